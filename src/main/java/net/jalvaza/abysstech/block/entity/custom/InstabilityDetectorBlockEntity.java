/*
 * On the server, every 40 ticks this samples the threshold integrity value at its position and
 * writes it into two block properties. One is a redstone power level from 0 to 15; the other is a
 * coarse display level from 0 to 3. If the noisy property is set, it also plays a sound.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.custom.InstabilityDetectorBlock;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class InstabilityDetectorBlockEntity extends BlockEntity {
    public InstabilityDetectorBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.INSTABILITY_DETECTOR_BLOCK_ENTITY.get(), pos, state);
    }

    private final Random random = new Random();
    private final int tickRate = 40;
    /**
     * Starts between 0 and 38 so detectors placed together do not all sample on the same tick.
     */
    private int tickCounter = random.nextInt(0, 39);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter >= tickRate) {
                tickCounter = 0;
                // The display value is read before any update; the sound check below uses this old
                // value.
                int currentDisplayValue = level.getBlockState(pos).getValue(InstabilityDetectorBlock.instabilityAmount);
                int currentInstability = AbyssTechUtility.getThresholdIntegrity(level, pos);
                // Map raw instability to a display level of 0..3
                int displayInstability = (currentInstability < 1000) ? 0 :
                        (currentInstability < 5000) ? 1 :
                                (currentInstability < 10000) ? 2 : 3;
                // One power level per 100 units, clamped: 750 gives 7, anything from 1500 up gives
                // 15, and negatives give 0.
                int redstonePower = Math.max(0, Math.min(15, currentInstability / 100));
                if (redstonePower != state.getValue(InstabilityDetectorBlock.redstonePower)) {
                    level.setBlockAndUpdate(pos, state.setValue(InstabilityDetectorBlock.redstonePower, redstonePower));
                }
                if (currentDisplayValue != displayInstability) {
                    // The state is read again here so the redstone change just written is not
                    // overwritten by the older state.
                    level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(InstabilityDetectorBlock.instabilityAmount, displayInstability));
                }
                // Uses the value from before this update, so the sound reflects the previous
                // sample.
                if (level.getBlockState(pos).getValue(InstabilityDetectorBlock.noisy) && currentDisplayValue != 0) {
                    level.playSound(null, pos, AbyssTechSounds.UNSTABLE_DETECT.get(), SoundSource.BLOCKS, 1f, 0.5f);
                }
            }
        }
    }
}
