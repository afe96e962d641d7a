/*
 * Pulls living entities toward a point chosen from where the holder is looking. Each server tick a
 * helper supplies that block position. Every other living entity in a cube around it then gets a
 * fixed horizontal push added to its current velocity, so pulls pile up over successive ticks.
 */
package net.jalvaza.abysstech.effect;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class GraspingEyeEffect extends MobEffect {
    public GraspingEyeEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // Amplifier 1 gives a half-width of 5.5 blocks; the cast keeps the half step that integer
        // division would drop.
        double mobSearchRadius = 5 + (double) amplifier / 2;
        Level level = livingEntity.level();
        if (!level.isClientSide()) {
            BlockPos lookPos = AbyssTechUtility.getLookBlockPosCollider(level, livingEntity, 0.5f, 5 + amplifier);
            List<LivingEntity> mobToMove = level.getEntitiesOfClass(LivingEntity.class, new AABB(lookPos.getX() - mobSearchRadius, lookPos.getY() - mobSearchRadius, lookPos.getZ() - mobSearchRadius, lookPos.getX() + mobSearchRadius, lookPos.getY() + mobSearchRadius, lookPos.getZ() + mobSearchRadius));
            for (LivingEntity entity : mobToMove) {
                if (entity != livingEntity) {
                    double moveStrength = 0.2;
                    // Comparing against the block's centre (corner plus 0.5) and negating the sign
                    // steers toward it. An entity at lookX + 3 gets -0.2, while one exactly on the
                    // centre line gets no push on that axis.
                    double moveX = -Math.signum(entity.getX() - lookPos.getX() - 0.5F) * moveStrength;
                    double moveZ = -Math.signum(entity.getZ() - lookPos.getZ() - 0.5F) * moveStrength;
                    entity.setDeltaMovement(entity.getDeltaMovement().add(moveX, 0.0, moveZ));
                }
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
