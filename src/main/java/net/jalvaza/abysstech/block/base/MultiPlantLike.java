/*
 * Defines a small cluster plant whose state holds an AMOUNT value and which breaks with its drops
 * once the block beneath becomes air. neighborChanged reuses canSurvive, so the support check and
 * the break check share the one air-below rule.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Small plant that grows in clusters (mushrooms and the like). AMOUNT 0..3 is how many extra
 * plants share the block (mycelia set it when they spread one). It breaks when the block below
 * is air.
 */
public class MultiPlantLike extends Block {
    public static final IntegerProperty AMOUNT = IntegerProperty.create("amount", 0, 3);
    /**
     * Coordinates are in sixteenths, from 3 to 13 on x and z and from 0 to 8 on y. That gives a
     * ten-by-ten footprint centred in the block and half a block high.
     */
    public static final VoxelShape SHAPE = Block.box(3, 0, 3, 13, 8, 13);

    public MultiPlantLike(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(AMOUNT, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AMOUNT);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Any non-air block below counts as support, including liquids and other plants.
        return !level.getBlockState(pos.below(1)).isAir();
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if (!level.isClientSide() && !canSurvive(state, level, pos)) {
            // Runs on the server only, and the true flag drops the block's loot.
            level.destroyBlock(pos, true);
        }
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
