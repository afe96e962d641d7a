/*
 * Runs on the server every currentTickRate ticks and picks one random block in the 5 by 5 layer
 * around it. If that block is a seed block and searchTakeEssence succeeds, the block is
 * transformed. Mort stone becomes lively or vibrant ore at even odds, a cocoon is removed and a
 * ladybug spawned in its place, and a hay block becomes vibrant wheat. The cycle length starts at
 * 600 and is recomputed every cycle by flowTuneDetect and tickRateThresholdDivider, and
 * embraceTuneDetect picks the search radius.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class MortSeedingCoreBlockEntity extends AbstractEssenceMachine {

    public MortSeedingCoreBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.MORT_SEEDING_CORE_BLOCK_ENTITY.get(), pos, blockState);
    }

    private final Random random = new Random();
    private final int tickRate = 600;
    private int currentTickRate = tickRate;
    /**
     * A start of 0 to 598 keeps cores placed together from firing on the same tick.
     */
    private int tickCounter = random.nextInt(0, tickRate-1);

    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;
                // Candidate rates of 600, 300 and 150 go in, and tickRateThresholdDivider then
                // adjusts the result. The new value governs the next cycle, since the counter was
                // already reset against the old one.
                currentTickRate = AbyssTechUtility.flowTuneDetect(level, blockPos, 1,true, tickRate,tickRate/2,tickRate/4);
                currentTickRate = AbyssTechUtility.tickRateThresholdDivider(level, blockPos, currentTickRate, 500, 0.95f, 60);

                // Radius candidates 6, 9 and 9 for the essence search below.
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, blockPos,1,false,6,9,9);

                // nextInt(5) - 2 yields -2 to 2, so there are 25 positions at the core's own
                // height, the core's own position included.
                int randomOffsetX = random.nextInt(5) - 2;
                int randomOffsetY = 0;
                int randomOffsetZ = random.nextInt(5) - 2;

                BlockPos randPos = blockPos.offset(randomOffsetX, randomOffsetY, randomOffsetZ);
                BlockState randBlock = level.getBlockState(randPos);

                // The array index picks the switch branch: 0 through default, 1 for cocoon, 2 for
                // hay.
                Block[] seedBlocks = {AbyssTechBlocks.MORT_STONE.get(), AbyssTechBlocks.COCOON.get(), Blocks.HAY_BLOCK};

                for (int i = 0; i < seedBlocks.length; i++) {
                    if (randBlock.is(seedBlocks[i])) {
                        // searchTakeEssence is called only after a seed block is found, never for
                        // other blocks.
                        if (searchTakeEssence(level,blockPos,searchRadius,5,1)) {
                            switch (i) {
                                //Create Ore Seeds
                                default -> {
                                    BlockState toPlace =  random.nextBoolean() ? AbyssTechBlocks.LIVELY_ORE.get().defaultBlockState() : AbyssTechBlocks.VIBRANT_ORE.get().defaultBlockState();
                                    level.setBlockAndUpdate(randPos, toPlace);
                                }
                                //Sprout Ladybugs
                                case 1-> {
                                    level.removeBlock(randPos, false);
                                    AbyssTechUtility.MobSimpleSpawn(level, randPos, AbysstechEntities.LADYBUG.get().create(level));
                                }
                                //Harvest Vibrant Wheat
                                case 2-> {
                                    level.setBlockAndUpdate(randPos, AbyssTechBlocks.VIBRANT_WHEAT_BLOCK.get().defaultBlockState());
                                }
                            }
                            level.playSound(null,blockPos,AbyssTechSounds.MORT_SEEDING.get(),SoundSource.BLOCKS);
                            // No other seed block can match the same state, so this only ends the
                            // loop, and at most one block changes per cycle.
                            break;
                        }
                    }
                }
            }
        }
    }
}
