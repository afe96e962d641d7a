/*
 * Handles the recharge of a sigil: while the block state's cooldown flag is set, the entity counts
 * server ticks. Once the limit for its sigilType is reached, it clears the flag and plays the
 * recharge sound.
 */
package net.jalvaza.abysstech.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.custom.Sigil;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

public class SigilBlockEntity extends BlockEntity {
    public SigilBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.SIGIL_BLOCK_ENTITY.get(), pos, blockState);
    }

    /**
     * Ticks spent on cooldown so far. It lives only in memory, since the class writes nothing to
     * NBT, so a reload restarts the count.
     */
    private int onCooldown = 0;

    /**
     * Counts up while the sigil is on cooldown; once the type's cooldown has passed,
     * clears the cooldown state and plays the recharge sound
     */

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            if (level.getBlockState(pos).getValue(Sigil.cooldown)) {
                int sigilType = level.getBlockState(pos).getValue(Sigil.sigilType);
                // Limit by type: 0 and 3 wait 60 ticks, 1 and 2 wait 80, 4 waits 200, 5 waits 600,
                // and any other value waits 40. At 20 ticks per second, type 5 takes 30 seconds.
                int cooldownMax = switch (sigilType) {
                    case 0, 3 -> 60;
                    case 1, 2 -> 80;
                    case 4 -> 200;
                    case 5 -> 600;
                    default -> 40;
                };
                onCooldown++;
                if (onCooldown >= cooldownMax) {
                    level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(Sigil.cooldown, false));
                    level.playSound(null, pos, AbyssTechSounds.SIGIL_RECHARGE.get(), SoundSource.BLOCKS, 1f, 1f);
                    // Resetting here lets the next cooldown start counting from zero.
                    onCooldown = 0;
                }
            }
        }
    }
}
