/*
 * Acts as a server-side sensor that samples a reading from AbyssTechUtility every 40 ticks. It
 * turns that reading into two block-state values: a redstone power from 0 to 15 and a display
 * level from 0 to 3. While NOISY is set, it also plays a sound when the last shown level was above
 * zero.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.InstabilityDetectorBlock;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class InstabilityDetectorBlockEntity extends BlockEntity {

    public InstabilityDetectorBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.INSTABILITY_DETECTOR_BLOCK_ENTITY.get(), pos, state);
    }

    private final int tickRate = 40;
    /**
     * The random starting count keeps detectors placed together from all sampling on the same
     * tick.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if(!level.isClientSide()) {
            tickCounter++;

            if(tickCounter < tickRate)
                return;

            tickCounter = 0;

            // Read from the level before any write, so the sound check below uses the previous
            // display level.
            int currentDisplayValue = level.getBlockState(pos).getValue(InstabilityDetectorBlock.INSTABILITY_AMOUNT);
            int currentInstability = AbyssTechUtility.getThresholdIntegrity(level, pos);
            // The reading is sorted into bands: below 1000 gives 0, below 5000 gives 1, below
            // 10000 gives 2, and anything higher gives 3. For example, 4200 shows 1.
            int displayInstability = currentInstability < 1000 ? 0 : currentInstability < 5000 ? 1 : currentInstability < 10000 ? 2 : 3;
            // Integer division gives one power level per 100, clamped to the 0 to 15 range. For
            // example, 750 gives 7 and 2000 gives 15.
            int redstonePower = Math.max(0, Math.min(15, (int) Math.floor(currentInstability / 100)));

            if(redstonePower != state.getValue(InstabilityDetectorBlock.REDSTONE_POWER))
                level.setBlockAndUpdate(pos, state.setValue(InstabilityDetectorBlock.REDSTONE_POWER, redstonePower));

            if(currentDisplayValue != displayInstability)
                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(InstabilityDetectorBlock.INSTABILITY_AMOUNT, displayInstability));

            // Because currentDisplayValue predates the update, the sound lags one sample. For
            // example, a reading that rises from 500 to 2000 first sounds on the following sample.
            if(level.getBlockState(pos).getValue(InstabilityDetectorBlock.NOISY) && currentDisplayValue != 0)
                level.playSound(null, pos, AbyssTechSounds.UNSTABLE_DETECT.get(), SoundSource.BLOCKS, 1f, 0.5f);
        }
    }
}
