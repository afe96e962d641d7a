/*
 * Block that fills a 3×3 upright grid of cells lying across its facing, with every cell holding
 * this block and a SEGMENT number from 1 to 9. Placing segment 4 (bottom centre) spreads the other
 * eight cells from segmentList. The row runs along the x axis for north/south facing and along z
 * otherwise. Removing any segment maps its position back to segment 4 through removeOffsetPos and
 * clears the grid from there. segmentList and removeOffsetPos must stay inverse to each other, and
 * placeSegments relies on the list order matching segments 1–3 and 5–9.
 */
package net.jalvaza.abysstech.block.base;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ThreeByThreeMulti extends HorizontalBlock {

    public static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 16, 16);
    /**
     * Columns of three are numbered bottom to top: 1–3 on the negative x or z side, 4–6 in the
     * centre, 7–9 on the positive side. Segment 4 is the origin cell.
     */
    public static final IntegerProperty SEGMENT = IntegerProperty.create("segment", 1, 9);

    public ThreeByThreeMulti(BlockBehaviour.Properties properties) {
        super(properties);
        // Segment 4 is the default, and onPlace spreads the grid only from that value.
        registerDefaultState(stateDefinition.any().setValue(SEGMENT, 4));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(SEGMENT);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }


    /**
     * Returns the first (x-axis) list for north/south and the second (z-axis) list for every other
     * facing.
     */
    private List<Vec3i> getOffsetsByFacing(BlockState state) {
        return switch (state.getValue(FACING)) {
            case NORTH, SOUTH -> segmentList.getFirst();
            default -> segmentList.getLast();
        };
    }
    private void placeSegments(Level level, BlockPos pos, BlockState state) {
        List<Vec3i> dp = getOffsetsByFacing(state);
        // Segment number for the next offset. The list omits 4, so after writing 3 the counter
        // jumps from 4 to 5, giving 1,2,3,5,6,7,8,9 for the eight entries.
        int s = 1;
        for (Vec3i v : dp) {
            BlockPos op = pos.offset(v);
            // Only air is replaced; an occupied cell is left as it is and the grid stays
            // incomplete there.
            if (level.getBlockState(op).isAir()) {
                level.setBlockAndUpdate(op, state.setValue(SEGMENT, s).setValue(FACING, state.getValue(FACING)));
            }
            if (++s == 4) {s++;}
        }
    }

    /**
     * Inverse of segmentList: returns where segment 4 sits, given a segment's own position. For
     * example, facing north, segment 2 lies at (-1,1,0) from the centre, so its position plus
     * (1,-1,0) is the centre. Segment 4 returns pos unchanged.
     */
    private BlockPos removeOffsetPos(BlockPos pos, BlockState state) {
        int segment = state.getValue(SEGMENT);
        return switch (state.getValue(FACING)) {
            case NORTH, SOUTH ->
                    switch (segment) {
                        case 1 -> pos.offset(1, 0, 0);
                        case 2 -> pos.offset(1, -1, 0);
                        case 3 -> pos.offset(1, -2, 0);
                        case 5 -> pos.offset(0, -1, 0);
                        case 6 -> pos.offset(0, -2, 0);
                        case 7 -> pos.offset(-1, 0, 0);
                        case 8 -> pos.offset(-1, -1, 0);
                        case 9 -> pos.offset(-1, -2, 0);
                        default -> pos;
                    };
            default ->
                    switch (segment) {
                        case 1 -> pos.offset(0, 0, 1);
                        case 2 -> pos.offset(0, -1, 1);
                        case 3 -> pos.offset(0, -2, 1);
                        case 5 -> pos.offset(0, -1, 0);
                        case 6 -> pos.offset(0, -2, 0);
                        case 7 -> pos.offset(0, 0, -1);
                        case 8 -> pos.offset(0, -1, -1);
                        case 9 -> pos.offset(0, -2, -1);
                        default -> pos;
                    };
        };
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Only segment 4 spreads, so the cells it places (1–3, 5–9) do not start placement again;
        // this runs on the server side only.
        if (!level.isClientSide() && state.getValue(SEGMENT) == 4) {
            placeSegments(level, pos, state);
        }
        super.onPlace(state, level, pos, oldState, movedByPiston);
    }

    /**
     * Clears every grid cell that still holds this block, working from the centre that
     * removeOffsetPos finds.
     */
    protected void removeFullMulti(BlockState state, Level level, BlockPos pos) {
        List<Vec3i> dp = getOffsetsByFacing(state);
        BlockPos offPos = removeOffsetPos(pos, state);
        List<Vec3i> rList = new ArrayList<>();
        // Rebuild all nine offsets, inserting the center (segment 4) at index 3
        for (int i = 0; i < dp.size() + 1; i++) {
            if (i < 3) {rList.add(dp.get(i));}
            if (i == 3) {rList.add(new Vec3i(0,0,0));}
            if (i > 3) {rList.add(dp.get(i - 1));}
        }

        for (Vec3i v : rList) {
            BlockPos op = offPos.offset(v);
            // Cells holding another block, or already cleared, are skipped, so removal only
            // deletes this block's cells.
            if (level.getBlockState(op).is(state.getBlock())) {
                level.removeBlock(op, false);
            }
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Removing any one segment removes the whole group; a state change of the same block
        // (e.g. a door opening) keeps it.
        if (!level.isClientSide() && !state.is(newState.getBlock())) {
            removeFullMulti(state, level, pos);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }



    @Nullable
    public PushReaction getPistonPushReaction(BlockState state) {
        // Pistons treat every segment as immovable, keeping the cells together.
        return PushReaction.BLOCK;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // True only when the eight surrounding cells for the current facing are air; the centre
        // cell itself is not checked.
        List<Vec3i> dp = switch (state.getValue(FACING)) {
            case NORTH, SOUTH -> segmentList.getFirst();
            default -> segmentList.getLast();
        };

        for (Vec3i v : dp) {
            BlockPos op = pos.offset(v);
            if (!level.getBlockState(op).isAir()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same air check as canSurvive, but the facing comes from the direction argument instead of a
     * block state.
     */
    public boolean validPlace(LevelReader levelReader, BlockPos pos, Direction direction) {
        List<Vec3i> dp = switch (direction) {
            case NORTH, SOUTH -> segmentList.getFirst();
            default -> segmentList.getLast();
        };

        for (Vec3i v : dp) {
            BlockPos op = pos.offset(v);
            if (!levelReader.getBlockState(op).isAir()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Offsets from segment 4: index 0 spreads along x (north/south) and index 1 along z. Entries
     * are ordered by segment number with 4 omitted.
     */
    private final List<List<Vec3i>> segmentList = List.of(
            List.of(
                    /*  1 */ new Vec3i(-1, 0, 0),
                    /*  2 */ new Vec3i(-1, 1, 0),
                    /*  3 */ new Vec3i(-1, 2, 0),

                    /*  5 */ new Vec3i(0, 1, 0),
                    /*  6 */ new Vec3i(0, 2, 0),

                    /*  7 */ new Vec3i(1, 0, 0),
                    /*  8 */ new Vec3i(1, 1, 0),
                    /*  9 */ new Vec3i(1, 2, 0)

            ),
            List.of(
                    /*  1 */ new Vec3i(0, 0, -1),
                    /*  2 */ new Vec3i(0, 1, -1),
                    /*  3 */ new Vec3i(0, 2, -1),

                    /*  5 */ new Vec3i(0, 1, 0),
                    /*  6 */ new Vec3i(0, 2, 0),

                    /*  7 */ new Vec3i(0, 0, 1),
                    /*  8 */ new Vec3i(0, 1, 1),
                    /*  9 */ new Vec3i(0, 2, 1)
            )
    );

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Every segment is a full cube for both outline and collision.
        return SHAPE;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return Block.box(0, 0, 0, 16, 16, 16);
    }
}
