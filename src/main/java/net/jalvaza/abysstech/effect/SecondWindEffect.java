/*
 * Acts as a one-time rescue on the server. It is checked every tick and waits until the holder's
 * health falls below 4. It then heals the holder to full, grants Speed and removes itself.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class SecondWindEffect extends MobEffect {
    public SecondWindEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {
            float currentHealth = pLivingEntity.getHealth();
            MobEffectInstance effectInstance = pLivingEntity.getEffect(AbyssTechEffects.SECOND_WIND_EFFECT);
            if (effectInstance != null){
                // on low health: heal fully, grant speed and consume the effect
                if (currentHealth < 4){
                    pLivingEntity.setHealth(pLivingEntity.getMaxHealth());
                    // Speed lasts 200 ticks. Its amplifier is 30% of this effect's amplifier,
                    // rounded down, so amplifier 3 gives 0 and amplifier 4 gives 1.
                    pLivingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED,
                            200,(int)(pAmplifier * 0.30)));
                    // Removing the effect makes it single use; otherwise the holder would be
                    // healed again on every drop below 4.
                    pLivingEntity.removeEffect(AbyssTechEffects.SECOND_WIND_EFFECT);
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
