/*
 * Shoves living entities away from a point chosen from where the holder is looking. Each server
 * tick a helper supplies that block position. Every other living entity in a cube around it then
 * gains a fixed horizontal push pointing away, added to its velocity so pushes pile up.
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

public class HatefulEyeEffect extends MobEffect {
    public HatefulEyeEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // Half-width is 5 blocks plus half the amplifier: amplifier 3 gives 6.5.
        double mobSearchRadius = 5 + (double) amplifier / 2;
        Level level = livingEntity.level();
        if (!level.isClientSide()) {
            BlockPos lookPos = AbyssTechUtility.getLookBlockPosCollider(level, livingEntity, 0.5f, 5 + amplifier);
            List<LivingEntity> mobToMove = level.getEntitiesOfClass(LivingEntity.class, new AABB(lookPos.getX() - mobSearchRadius, lookPos.getY() - mobSearchRadius, lookPos.getZ() - mobSearchRadius, lookPos.getX() + mobSearchRadius, lookPos.getY() + mobSearchRadius, lookPos.getZ() + mobSearchRadius));
            for (LivingEntity entity : mobToMove) {
                if (entity != livingEntity) {
                    double moveStrength = 0.2;
                    // Signs are taken against the block's corner, not its centre. An entity at
                    // lookX + 0.3 is pushed +0.2, and only one exactly at lookX gets no push on
                    // that axis.
                    double moveX = Math.signum(entity.getX() - lookPos.getX()) * moveStrength;
                    double moveZ = Math.signum(entity.getZ() - lookPos.getZ()) * moveStrength;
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
