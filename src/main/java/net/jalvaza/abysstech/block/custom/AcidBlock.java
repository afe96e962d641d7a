/*
 * Models a corrosive block that harms whatever stands on it and slowly sinks through the ground.
 * Stepping on it deals one point of wither damage. Each random tick looks at the block beneath: a
 * dirt-tagged block is broken with drops and replaced by acid, air is filled with acid, glass
 * leaves the acid where it is, and anything else makes the acid vanish.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

public class AcidBlock extends Block {
    public AcidBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        entity.hurt(entity.damageSources().wither(), 1);
        super.stepOn(level, pos, state, entity);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.isClientSide()) {
            BlockState blockBelow = level.getBlockState(pos.below(1));
            if (blockBelow.is(BlockTags.DIRT)) {
                // Passing true breaks the dirt with its item drops, which clears the cell so the
                // acid can move into it on the next line.
                level.destroyBlock(pos.below(1),true);
                removeAndPlaceBelow(level, pos);
            } else if (blockBelow.isAir()) {
                removeAndPlaceBelow(level, pos);
            } else if (!blockBelow.is(Blocks.GLASS)) {
                level.removeBlock(pos, false);
            }
        }
        super.randomTick(state, level, pos, random);
    }

    private void removeAndPlaceBelow(Level level, BlockPos pos) {
        // Clears the current cell before filling the one below with a fresh default-state acid
        // block, so the acid moves down rather than copying itself.
        level.removeBlock(pos, false);
        level.setBlockAndUpdate(pos.below(1), AbyssTechBlocks.ACID_BLOCK.get().defaultBlockState());
    }
}
