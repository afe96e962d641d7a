/*
 * Above height 100, gives the holder Slow Falling and a Speed boost that grows with height, on the
 * server. Both are refreshed every tick for 40 ticks, so they lapse shortly after the holder drops
 * to 100 or below.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class SkyBloodEffect extends MobEffect {
    public SkyBloodEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void removeAttributeModifiers(@NotNull AttributeMap pAttributeMap) {
        super.removeAttributeModifiers(pAttributeMap);
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        BlockPos pos = pLivingEntity.getOnPos();
        if (!level.isClientSide()) {
            if (pos.getY() > 100){
                // speed bonus rises with altitude
                int amp = pos.getY() > 120 ? pos.getY() > 140 ? pos.getY() > 180 ? 3:2:1 : 0;
                pLivingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED,40, amp+(int)(pAmplifier*0.35)));
                pLivingEntity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING,40, 0));
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
