/*
 * Keeps nearby monsters from holding a target. Every server tick, each Monster in a cube around
 * the holder's block has its target cleared, so any target chosen between ticks is dropped on the
 * next one.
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

public class GuileEffect extends MobEffect {
    public GuileEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.blockPosition();
        if (!level.isClientSide()) {
            // Radius grows with amplifier, equally on every side of the holder.
            int mobSearchRadius = 5 + amplifier;
            // At amplifier 2 the cube reaches 7 blocks each way from the holder's block, giving a
            // 14-block span per axis.
            List<Monster> mobEffected = level.getEntitiesOfClass(Monster.class, new AABB(pos.getX() - mobSearchRadius, pos.getY() - mobSearchRadius, pos.getZ() - mobSearchRadius, pos.getX() + mobSearchRadius, pos.getY() + mobSearchRadius, pos.getZ() + mobSearchRadius));
            for (Monster monster : mobEffected) {
                // No check skips the holder, so a holder that is a Monster also loses its target.
                monster.setTarget(null);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
