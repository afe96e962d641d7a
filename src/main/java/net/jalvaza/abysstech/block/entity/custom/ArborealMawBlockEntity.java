/*
 * Turns logs next to the block into wooden flesh. On the server it wakes after currentTickRate
 * ticks and recomputes that rate and a search radius through flowTuneDetect and embraceTuneDetect.
 * For each log among the four horizontal neighbours it calls searchTakeEssence. On success it
 * replaces the log with WOODEN_FLESH and hands the original log state to the new block entity.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.WoodenFlesh;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class ArborealMawBlockEntity extends AbstractEssenceMachine {
    public ArborealMawBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.ARBOREAL_MAW_BLOCK_ENTITY.get(), pos, blockState);
    }

    private final Random random = new Random();
    private final int tickRate = 1200;
    /**
     * The interval in force; it starts at 1200 and is replaced on each wake-up by flowTuneDetect
     * called with 1200, 600 and 300, so a change takes effect from the next interval.
     */
    private int currentTickRate = tickRate;
    /**
     * Random start of 0 to 1198; with the increment before the > test, an interval of 1200 means a
     * wake-up every 1201 ticks.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter > currentTickRate) {
                tickCounter = 0;
                // Detect for Torpor (tickrate) and Vigor (range)
                currentTickRate = AbyssTechUtility.flowTuneDetect(level, pos, 1, true, tickRate, tickRate / 2, tickRate / 4);
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, false, 6, 9,9);
                // Cases 0 to 3 give +X, −X, +Z and −Z; offY stays 0, so only logs level with the
                // block are converted.
                for (int i = 0; i < 4; i++) {
                    int offX = 0;
                    int offY = 0;
                    int offZ = 0;
                    switch (i) {
                        case 0: offX = 1; break;
                        case 1: offX = -1; break;
                        case 2: offZ = 1; break;
                        case 3: offZ = -1; break;
                        default: break;
                    }
                    BlockPos tarPos = pos.offset(offX, offY, offZ);
                    // Because of &&, searchTakeEssence runs only when the neighbour is a log, and
                    // once per log, so four adjacent logs need four successful calls in one
                    // wake-up.
                    if (level.getBlockState(tarPos).is(BlockTags.LOGS) && searchTakeEssence(level, pos, searchRadius, 4, 3)) {
                        // Captured before the replacement, since setBlockAndUpdate overwrites the
                        // log state at tarPos.
                        BlockState logState = level.getBlockState(tarPos);
                        // Replace the log with wooden flesh
                        level.setBlockAndUpdate(tarPos, ((Block) AbyssTechBlocks.WOODEN_FLESH.get()).defaultBlockState().setValue(WoodenFlesh.spreadSearch, 30));
                        // Copy over wood block state so that wood texture does not change
                        if (level.getBlockEntity(tarPos) instanceof WoodenFleshBlockEntity woodenFlesh) {
                            woodenFlesh.setLogState(logState);
                        }
                        // The sound plays at the maw, once per converted log.
                        level.playSound(null, pos, AbyssTechSounds.HOLLOW_LOG.get(), SoundSource.BLOCKS);
                    }
                }
            }
        }
    }
}
