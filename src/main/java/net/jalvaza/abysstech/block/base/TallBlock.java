/*
 * A block two or three blocks tall whose parts are separate states marked BOTTOM, MIDDLE or TOP,
 * all sharing one facing. When a BOTTOM is placed on the server, it writes the parts above it.
 * Removing any part removes the other parts that still hold this block. canSurvive requires air
 * above the position. placeInNonAirBlock writes all parts without update flags and then sends
 * render updates. getShape picks the outline from an optional array by facing.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class TallBlock extends HorizontalBlock {
    public final boolean threeHigh;
    /**
     * Null gives a full cube; one entry serves every facing; two entries are used for north/south
     * and for east/west.
     */
    public final VoxelShape[] shape;
    /**
     * A two-high block uses BOTTOM and MIDDLE; TOP appears only when threeHigh is set.
     */
    public static final EnumProperty<MultiBlockSegment> SEGMENT = EnumProperty.create("segment", MultiBlockSegment.class);

    public TallBlock(Properties properties, boolean threeHigh, @Nullable VoxelShape[] shape) {
        super(properties);
        this.threeHigh = threeHigh;
        this.shape = shape;
        registerDefaultState(stateDefinition.any().setValue(SEGMENT, MultiBlockSegment.BOTTOM));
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

    @Override
    protected void onRemove(BlockState State, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Acts only when the block is replaced by a different block, so a state change of this
        // same block, such as a facing change, leaves the other parts alone.
        if (State.getBlock() != newState.getBlock() && !world.isClientSide()) {
            // BOTTOM clears the parts above; MIDDLE clears the part below and, when three high,
            // the part above; any other segment clears the two below.
            BlockPos[] poss = switch (State.getValue(SEGMENT)) {
                case BOTTOM -> threeHigh ? new BlockPos[]{pos.above(1), pos.above(2)} : new BlockPos[]{pos.above(1)};
                case MIDDLE -> threeHigh ? new BlockPos[]{pos.below(1), pos.above(1)} : new BlockPos[]{pos.below(1)};
                default -> new BlockPos[]{pos.below(1), pos.below(2)};
            };
            for (BlockPos segmentPos : poss) {
                // A position is removed only if it still holds this block, so another block now
                // standing there is left alone.
                if (world.getBlockState(segmentPos).is(State.getBlock())) world.removeBlock(segmentPos, false);
            }
        }
        super.onRemove(State, world, pos, newState, isMoving);
    }

    @Override
    protected void onPlace(BlockState state, Level world, BlockPos pos, BlockState state2, boolean bl) {
        if (!world.isClientSide()) {
            if (state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM) {
                // The parts above copy the bottom state with a new SEGMENT; their own onPlace
                // calls do nothing more, because only BOTTOM places parts.
                world.setBlockAndUpdate(pos.above(1), state.setValue(SEGMENT, MultiBlockSegment.MIDDLE)
                        .setValue(FACING, state.getValue(FACING)));
                if (threeHigh) world.setBlockAndUpdate(pos.above(2), state.setValue(SEGMENT, MultiBlockSegment.TOP)
                        .setValue(FACING, state.getValue(FACING)));
            }
        }
        super.onPlace(state, world, pos, state2, bl);
    }

    @Nullable
    @Override
    public PushReaction getPistonPushReaction(BlockState pState) {
        // Pistons cannot move any part, so the parts cannot be pushed apart.
        return PushReaction.BLOCK;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
        // Checks the one or two positions above this one, according to the block's height.
        if (this.threeHigh) return world.getBlockState(pos.above(1)).isAir() && world.getBlockState(pos.above(2)).isAir();
        return world.getBlockState(pos.above(1)).isAir();
    }

    /**
     * Public access to canSurvive, which is protected.
     */
    public boolean validPlace(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        return canSurvive(blockState, levelReader, blockPos);
    }

    public void placeInNonAirBlock(Level world, BlockPos pos) {
        // Flag 0 writes each part without updating neighbours or notifying clients, so the
        // sendBlockUpdated calls below are what make clients redraw.
        world.setBlock(pos, defaultBlockState(), 0x00);
        // The second part is MIDDLE even in a two-high block, where it is the top.
        world.setBlock(pos.above(), defaultBlockState().setValue(TallBlock.SEGMENT, MultiBlockSegment.MIDDLE), 0x00);
        if (this.threeHigh) world.setBlock(pos.above(2), defaultBlockState().setValue(TallBlock.SEGMENT, MultiBlockSegment.TOP), 0x00);
        world.sendBlockUpdated(pos, world.getBlockState(pos), world.getBlockState(pos), Block.UPDATE_ALL);
        world.sendBlockUpdated(pos.above(), world.getBlockState(pos.above()), world.getBlockState(pos.above()), Block.UPDATE_ALL);
        if (this.threeHigh) world.sendBlockUpdated(pos.above(2), world.getBlockState(pos.above(2)), world.getBlockState(pos.above(2)), Block.UPDATE_ALL);
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        if (this.shape != null) {
            // A two-entry array picks by facing; any other length uses entry 0, so an empty array
            // cannot be used.
            return switch (this.shape.length) {
                case 2 -> switch (pState.getValue(FACING)) {
                    case NORTH, SOUTH -> this.shape[0];
                    default -> this.shape[1];
                };
                default -> this.shape[0];
            };
        }
        // Full cube used when no shape array was given.
        return Block.box(0.0,0.0,0.0,16.0,16.0,16.0);
    }
}
