/*
 * Defines a block that stands as a vertical column of two or three segments of the same block,
 * tracked by the SEGMENT state. When the bottom is placed on the server, it fills the positions
 * above with a MIDDLE state and, when threeHigh, a TOP state, each with the same facing. When any
 * segment is removed on the server, the other segments that are still this block are cleared.
 * canSurvive, exposed through validPlace, reports whether the space above is air.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;

import org.jetbrains.annotations.Nullable;

public class TallEntityBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<MultiBlockSegment> SEGMENT = EnumProperty.create("segment", MultiBlockSegment.class);

    /**
     * True for a three-block column, false for a two-block one; a two-high column is BOTTOM plus
     * MIDDLE with no TOP.
     */
    private final boolean threeHigh;

    protected TallEntityBlock(BlockBehaviour.Properties properties, boolean threeHigh) {
        super(properties);
        this.threeHigh = threeHigh;
        // New states start as BOTTOM, so a placed block begins a column at its own position.
        this.registerDefaultState(this.stateDefinition.any().setValue(SEGMENT, MultiBlockSegment.BOTTOM));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return null;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        builder.add(SEGMENT);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Level level = context.getLevel();
        if (!level.isClientSide()) {
            // Faces the player, using the opposite of the horizontal direction they are looking
            // along.
            return this.defaultBlockState()
                    .setValue(FACING, context.getHorizontalDirection().getOpposite());
        }

        return this.defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.getBlock() != newState.getBlock() && !level.isClientSide()) {
            // Lists the other segment positions from this segment's place in the column. The
            // default case is TOP, which only exists in three-high columns, so it looks two blocks
            // down.
            BlockPos[] segmentPos = switch (state.getValue(SEGMENT)) {
                case BOTTOM -> threeHigh ? new BlockPos[] { pos.above(1), pos.above(2) } : new BlockPos[] { pos.above(1) };
                case MIDDLE -> threeHigh ? new BlockPos[] { pos.below(1), pos.above(1) } : new BlockPos[] { pos.below(1) };
                default -> new BlockPos[]{pos.below(1), pos.below(2)};
            };
            for (BlockPos segmentP : segmentPos) {
                // Only blocks still of this type are removed. This skips unrelated blocks, and it
                // skips segments already cleared when each removal triggers onRemove on the next
                // segment.
                if (level.getBlockState(segmentP).is(state.getBlock())) {
                    level.removeBlock(segmentP, false);
                }
            }
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (!level.isClientSide()) {
            // Only the bottom spawns the rest of the column, so the MIDDLE and TOP states placed
            // here do not spawn further segments.
            if (state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM) {
                level.setBlockAndUpdate(pos.above(1),
                                        state.setValue(SEGMENT, MultiBlockSegment.MIDDLE)
                                                .setValue(FACING, state.getValue(FACING)));
                if (threeHigh) {
                    level.setBlockAndUpdate(pos.above(2),
                                        state.setValue(SEGMENT, MultiBlockSegment.TOP)
                                                .setValue(FACING, state.getValue(FACING)));
                }
            }
        }
        super.onPlace(state, level, pos, oldState, movedByPiston);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        if (threeHigh) {
            // Requires both of the two positions above to be air.
            return level.getBlockState(pos.above(1)).isAir() && level.getBlockState(pos.above(2)).isAir();
        }
        // A two-high column needs only the position directly above to be air.
        return level.getBlockState(pos.above(1)).isAir();
    }

    public boolean validPlace(BlockState state, LevelReader levelReader, BlockPos pos) {
        return this.canSurvive(state, levelReader, pos);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return null;
    }
}
