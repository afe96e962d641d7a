package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.OldTVBlock;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

/**
 * Block entity of the old TV. While the TV is switched on (TOGGLE) it hisses with static now and
 * then; switched off it stays quiet.
 */
public class OldTVBlockEntity extends BlockEntity {
    public OldTVBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.OLD_TV_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * 200 ticks, which is 10 seconds at 20 ticks a second, between chances to hiss.
     */
    private final int tickRate = 200;
    /**
     * Random phase so several TVs placed together do not hiss on the same tick.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (level.isClientSide()) {
            return;
        }
        tickCounter++;
        if (tickCounter >= tickRate) {
            tickCounter = 0;
            // A TV that is switched off keeps counting and only skips the sound, so switching it
            // on keeps its phase.
            if (state.getValue(OldTVBlock.TOGGLE)) {
                // A null player means every nearby player hears the sound.
                level.playSound(null, pos, AbyssTechSounds.OLD_STATIC.get(), SoundSource.BLOCKS, 0.5f, 1f);
            }
        }
    }
}
