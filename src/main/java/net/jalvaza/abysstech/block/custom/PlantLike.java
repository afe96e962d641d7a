/*
 * Defines a plant that survives only above a block in the vanilla dirt tag or the mod's grass-like
 * tag. When a neighbour update finds that support gone, it breaks with drops on the server.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.util.AbyssTechTags;

/**
 * Plant that stands on dirt or grass-like blocks and breaks when the block below no longer
 * holds it.
 */
public class PlantLike extends Block {

    public PlantLike(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below(1));
        // Either tag is enough; a block in neither tag, air included, fails.
        return below.is(BlockTags.DIRT) || below.is(AbyssTechTags.Blocks.GRASS_LIKE);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if (!level.isClientSide() && !canSurvive(state, level, pos)) {
            level.destroyBlock(pos, true);
        }
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }
}
