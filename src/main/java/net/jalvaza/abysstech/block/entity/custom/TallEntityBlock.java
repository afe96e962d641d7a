/*
 * Defines a block that fills two or three stacked cells, each tracked by a SEGMENT property and
 * sharing one horizontal FACING. Placing the bottom segment makes onPlace fill the cells above
 * with a MIDDLE state and, for three-high blocks, a TOP state copied from it. Breaking any segment
 * makes onRemove remove the others at the expected offsets. canSurvive requires the cells above to
 * be air, and validPlace exposes that check publicly.
 */
package net.jalvaza.abysstech.block.entity.custom;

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
import net.jalvaza.abysstech.block.custom.MultiBlockSegment;

import org.jetbrains.annotations.Nullable;

public class TallEntityBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<MultiBlockSegment> SEGMENT = EnumProperty.create("segment", MultiBlockSegment.class);

    /**
     * Chooses between two and three segments; onPlace, onRemove and canSurvive all branch on it.
     */
    private final boolean threeHigh;

    protected TallEntityBlock(BlockBehaviour.Properties properties, boolean threeHigh) {
        super(properties);
        this.threeHigh = threeHigh;
        // New placements start as the bottom segment, the only one whose onPlace builds the rest.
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
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        Level level = pContext.getLevel();

        if (!level.isClientSide()) {
            return this.defaultBlockState()
                    .setValue(FACING, pContext.getHorizontalDirection().getOpposite());
        }

        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Skipped when only the state changes within this block, so changing a property on one
        // segment does not tear down the structure; only the server removes anything.
        if (pState.getBlock() != pNewState.getBlock() && !pLevel.isClientSide()) {

            // A two-high block's upper cell is MIDDLE, not TOP, so MIDDLE only looks down when
            // threeHigh is false. TOP is only placed for three-high blocks and looks two cells
            // down.
            BlockPos[] positions = switch (pState.getValue(SEGMENT)) {
                case BOTTOM ->
                        threeHigh
                                ? new BlockPos[]{
                                pPos.above(1), pPos.above(2)
                        }
                                : new BlockPos[]{
                                pPos.above(1)
                        };

                case MIDDLE ->
                        threeHigh
                                ? new BlockPos[]{
                                pPos.below(1), pPos.above(1)
                        }
                                : new BlockPos[]{
                                pPos.below(1)
                        };

                default ->
                        new BlockPos[]{
                                pPos.below(1), pPos.below(2)
                        };
            };

            for (BlockPos p : positions) {
                // Only cells still holding this block are removed, so unrelated blocks are kept
                // and segments that are already gone are skipped when the removals set off each
                // other's onRemove.
                if (pLevel.getBlockState(p).is(pState.getBlock())) {
                    pLevel.removeBlock(p, false);
                }
            }
        }

        super.onRemove(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }

    @Override
    protected void onPlace(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        if (!pLevel.isClientSide()) {
            // The segments placed here are not BOTTOM, so their own onPlace calls place nothing
            // more.
            if (pState.getValue(SEGMENT) == MultiBlockSegment.BOTTOM) {
                pLevel.setBlockAndUpdate(
                        pPos.above(1),
                        pState.setValue(SEGMENT, MultiBlockSegment.MIDDLE)
                                .setValue(FACING, pState.getValue(FACING))
                );

                if (threeHigh) {
                    pLevel.setBlockAndUpdate(
                            pPos.above(2),
                            pState.setValue(SEGMENT, MultiBlockSegment.TOP)
                                    .setValue(FACING, pState.getValue(FACING))
                    );
                }
            }
        }
        super.onPlace(pState, pLevel, pPos, pOldState, pMovedByPiston);
    }

    @Override
    protected boolean canSurvive(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Checked against the cells the upper segments will fill; a two-high block only needs the
        // cell directly above to be air.
        if (threeHigh) {
            return pLevel.getBlockState(pPos.above(1)).isAir() && pLevel.getBlockState(pPos.above(2)).isAir();
        } else {
            return pLevel.getBlockState(pPos.above(1)).isAir();
        }
    }

    public boolean validPlace(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        return canSurvive(pState, pLevel, pPos);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return null;
    }
}
