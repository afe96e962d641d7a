/*
 * Runs only on the server and turns each log directly beside it on the four horizontal sides into
 * Wooden Flesh. A counter fires a cycle after an interval that is recomputed each time from flow
 * tuning and local instability. The essence search radius is recomputed at the same point. Each
 * conversion needs the inherited searchTakeEssence call to return true, and the replaced log's
 * state is handed to the new block entity.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.WoodenFlesh;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

//Block entity module for the Arboreal Maw, an essence machine which spreads Wooden Flesh to logs adjacent to itself
public class ArborealMawBlockEntity extends AbstractEssenceMachine {

    public ArborealMawBlockEntity(BlockPos blockPos, BlockState state) {
        super(AbyssTechBlockEntities.ARBOREAL_MAW_BLOCK_ENTITY.get(), blockPos, state);
    }

    private final int tickRate = 1200;
    private int currentTickRate = tickRate;
    /**
     * Starts at a random point below tickRate so that machines placed together spread their
     * firings over different ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            // The comparison is strict, so after a reset to 0 a cycle lasts currentTickRate + 1
            // ticks.
            if (tickCounter > currentTickRate) {
                tickCounter = 0;
                // The next interval is chosen from the candidates 1200, 600, 300 and 150, then
                // reduced by instability. It applies from the following cycle.
                currentTickRate = AbyssTechUtility.valueSubtractFromInstability(level, pos, AbyssTechUtility.flowTuneDetect(level, pos, 1, tickRate, tickRate / 2, tickRate / 4, tickRate / 8));
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, 6, 9, 9, 9);
                // Only the four horizontal neighbours are tested. offY stays 0, so logs above or
                // below are never converted.
                for (int i = 0; i < 4; i++) {
                    int offX = 0;
                    int offY = 0;
                    int offZ = 0;
                    switch (i) {
                        case 0 -> offX = 1;
                        case 1 -> offX = -1;
                        case 2 -> offZ = 1;
                        case 3 -> offZ = -1;
                    }
                    BlockPos tarPos = pos.offset(offX, offY, offZ);
                    if (level.getBlockState(tarPos).is(BlockTags.LOGS)) {
                        // Essence is taken once per log found, so four adjacent logs may cost four
                        // payments in one cycle, and no logs cost nothing.
                        if (searchTakeEssence(level, pos, searchRadius, 4, 2)) {
                            // Captured before setBlockAndUpdate overwrites the log.
                            BlockState logState = level.getBlockState(tarPos);
                            level.setBlockAndUpdate(tarPos, AbyssTechBlocks.WOODEN_FLESH.get().defaultBlockState().setValue(WoodenFlesh.SPREAD_SEARCH, 30));
                            // The instanceof check skips the hand-over if no
                            // WoodenFleshBlockEntity exists at the target.
                            if (level.getBlockEntity(tarPos) instanceof WoodenFleshBlockEntity woodenFlesh) {
                                woodenFlesh.setLogState(logState);
                            }
                            level.playSound(null, pos, AbyssTechSounds.HOLLOW_LOG.get(), SoundSource.BLOCKS);
                        }
                    }
                }
            }
        }
    }
}
