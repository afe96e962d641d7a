/*
 * Spends essence to grow plants near the block on a tuned timer, server side only. Each cycle
 * computes the next interval and an essence search radius, then picks targets. With a growth
 * limiter directly below, the targets are the four horizontal neighbours; otherwise the target is
 * one random position nearby. Each target costs essence before it is grown. growPlant either swaps
 * certain vanilla flowers for mapped flowers or applies simulated bone meal, then always plays
 * particles and a sound at the target.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class PlantGrowerBlockEntity extends AbstractEssenceMachine {

    public PlantGrowerBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.PLANT_GROWER_BLOCK_ENTITY.get(), pos, blockState);
    }

    /**
     * An immutable map from six vanilla flowers to their replacements. Lookup uses the target's
     * Block, so block state properties do not matter.
     */
    private static final Map<Block, Block> GROWING_MAP = Map.of(
            Blocks.DANDELION, AbyssTechBlocks.COWS_LIP.get(),
            Blocks.POPPY, AbyssTechBlocks.CHRYSANTHEMUM.get(),
            Blocks.CORNFLOWER, AbyssTechBlocks.GLOBE_THISTLE.get(),
            Blocks.ALLIUM, AbyssTechBlocks.HYDRANGEA.get(),
            Blocks.LILY_OF_THE_VALLEY, AbyssTechBlocks.GHOST_PIPE.get(),
            Blocks.OXEYE_DAISY, AbyssTechBlocks.MARIGOLD.get()
    );

    private final int tickRate = 200;
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0,tickRate-1);
    private int currentTickRate = tickRate;

    public void tick(Level level, BlockPos pos, BlockState pState) {
        if (!level.isClientSide()) {
            this.tickCounter++;
            if (this.tickCounter >= currentTickRate) {
                // The candidate intervals are 200, 100, 50 and 25 ticks, adjusted by instability.
                currentTickRate = AbyssTechUtility.valueSubtractFromInstability(level, pos, AbyssTechUtility.flowTuneDetect(level, pos, 1, tickRate, (int)(tickRate*0.5), (int)(tickRate*0.25), (int)(tickRate*0.125)));
                this.tickCounter = 0;
                // The radius passed to each essence search is 6 or 9.
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, 6, 9, 9 ,9);

                if (level.getBlockState(pos.below()).is(AbyssTechBlocks.GROWTH_LIMITER)) {
                    // Search for surrounding blocks
                    limiterBlockSearch(level, pos, searchRadius);
                } else {
                    // Pick a random nearby block position
                    randomBlockSearch(level, pos, searchRadius);
                }
            }
        }
    }

    private void limiterBlockSearch(Level level, BlockPos pos, int searchRadius) {
        // Each of the four neighbours pays for its own essence search. This happens whether or not
        // the block there can grow, because the block is only inspected later in growPlant.
        BlockPos[] aPos = {pos.north(), pos.east(), pos.south(), pos.west()};
        for (BlockPos p : aPos) {
            Block blockToGrow = level.getBlockState(p).getBlock();
            if (searchTakeEssence(level, pos, searchRadius, 2,1)) {
                growPlant(level, blockToGrow, p);
            }
        }
    }

    private void randomBlockSearch(Level level, BlockPos pos, int searchRadius) {
        // X and Z land in -2..2, and Y is -1 or 0 (nextInt(2) gives 0 or 1). So the target is in
        // the plant grower's own layer or the one below, within a 5x5 square. For example, rolls
        // 4, 0, 1 give offset (2, -1, -1).
        int randomOffsetX = AbyssTechUtility.RANDOM.nextInt(5) - 2;
        int randomOffsetY = AbyssTechUtility.RANDOM.nextInt(2) - 1;
        int randomOffsetZ = AbyssTechUtility.RANDOM.nextInt(5) - 2;
        BlockPos randPos = pos.offset(randomOffsetX, randomOffsetY, randomOffsetZ);
        Block blockToGrow = level.getBlockState(randPos).getBlock();
        // Without essence the cycle ends and nothing is grown.
        if (!searchTakeEssence(level, pos, searchRadius, 2,1)) return;
        growPlant(level, blockToGrow, randPos);
    }

    private void growPlant(Level level, Block blockToGrow, BlockPos targetPos) {
        if (GROWING_MAP.containsKey(blockToGrow)) {
            // Replace with mapped block if available
            level.setBlockAndUpdate(targetPos, GROWING_MAP.get(blockToGrow).defaultBlockState());
        } else if (BoneMealItem.applyBonemeal(new ItemStack(Items.BONE_MEAL), level, targetPos, null) || BoneMealItem.growWaterPlant(new ItemStack(Items.BONE_MEAL), level, targetPos, null)) {
            // Simulate bone meal for normal plants
            level.levelEvent(2005, targetPos, 0); // Bone meal particle effect
        }
        ((ServerLevel) level).sendParticles(ParticleTypes.HAPPY_VILLAGER, targetPos.getX() + 0.5F, targetPos.getY() + 1.5F, targetPos.getZ() + 0.5F, 4, 0.0, 0.0, 0.0, 0.08F);
        // The particles above and this sound play even when nothing grew.
        level.playSound(null, targetPos, AbyssTechSounds.MAGIC_GROW.get(), SoundSource.BLOCKS);
    }
}
