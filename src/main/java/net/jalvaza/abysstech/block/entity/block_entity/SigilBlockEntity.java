/*
 * Server-side tick for a sigil block. A type-7 sigil gives off one gold marker particle four
 * blocks above its centre on every tick. While the COOLDOWN property is set, a saved tick counter,
 * filled in through setOnCooldown, counts down; when it reaches 0 the property is cleared and a
 * recharge sound plays.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.Sigil;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

public class SigilBlockEntity extends BlockEntity {
    public SigilBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(AbyssTechBlockEntities.SIGIL_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    // DATA
    private int onCooldown = 0;

    // MAIN METHODS
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            if (state.getValue(Sigil.SIGIL_TYPE) == 7) {
                ((ServerLevel) level).sendParticles(AbyssTechParticles.GOLD_MARKER_PARTICLES.get(), pos.above(4).getX() + 0.5F, pos.above(4).getY() + 0.5F, pos.above(4).getZ() + 0.5F, 1, 0, 0, 0, 0);
            }

            // The counter is saved, so a sigil whose state still says COOLDOWN after a reload
            // clears when it runs out.
            if (state.getValue(Sigil.COOLDOWN) && this.onCooldown > 0) {
                this.onCooldown--;
                // Only the step from 1 to 0 clears the property; a COOLDOWN state whose counter is
                // already 0 is left as it is.
                if (this.onCooldown == 0) {
                    // Reads the current state and changes only COOLDOWN, keeping SIGIL_TYPE and
                    // any other property.
                    level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(Sigil.COOLDOWN, false));
                    level.playSound(null, pos, AbyssTechSounds.SIGIL_RECHARGE.get(), SoundSource.BLOCKS, 1, 1);
                }
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("sigil.on_cooldown", this.onCooldown);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.onCooldown = tag.getInt("sigil.on_cooldown");
    }

    // UTILITIES
    public void setOnCooldown(int cooldown) {
        // Takes a tick count; a value of 0 or less gives no countdown.
        this.onCooldown = cooldown;
    }
}
