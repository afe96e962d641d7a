/*
 * Shoves nearby monsters sideways, away from the holder, on each server tick. It gathers every
 * Monster inside a cube around the holder's block position and adds a fixed horizontal push to
 * each one's velocity.
 */
package net.jalvaza.abysstech.effect;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.NotNull;

public class RepulsiveEffect extends MobEffect {
    public RepulsiveEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        double mobSearchRadius = 4;
        Level level = pLivingEntity.level();
        BlockPos pos = pLivingEntity.blockPosition();
        if (!level.isClientSide()) {
            // The cube reaches 4 plus the amplifier blocks each way from the block corner, so
            // amplifier 2 searches 6 blocks out on every axis.
            List<Monster> mobToMove = level.getEntitiesOfClass(Monster.class, new AABB(pos.getX() - (mobSearchRadius + pAmplifier),
                    pos.getY() - (mobSearchRadius + pAmplifier), pos.getZ() - (mobSearchRadius + pAmplifier),
                    pos.getX() + mobSearchRadius + pAmplifier, pos.getY() + mobSearchRadius + pAmplifier,
                    pos.getZ() + mobSearchRadius + pAmplifier));
            // push every nearby monster horizontally away from the affected entity
            for (Monster monster : mobToMove) {
                // A holder that is itself a Monster turns up in its own search and is skipped
                // here.
                if (monster != pLivingEntity) {
                    double moveStrength = 0.2;
                    // Only the sign of the offset counts, so each monster gets the same 0.2 push
                    // per axis whatever its distance, and an offset of exactly zero gives none.
                    // The push adds up tick after tick while the monster stays in range.
                    double moveX = Math.signum(monster.getX() - pos.getX()) * moveStrength;
                    double moveZ = Math.signum(monster.getZ() - pos.getZ()) * moveStrength;
                    monster.setDeltaMovement(monster.getDeltaMovement().add(moveX, 0, moveZ));
                }
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
