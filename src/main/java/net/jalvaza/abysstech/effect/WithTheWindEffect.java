/*
 * Boosts attack speed and block break speed by a flat amount taken from the entity's current
 * getSpeed value, scaled up by the amplifier. Each server tick removes both transient modifiers
 * and adds them again, under separate ids but with the same computed amount.
 * removeAttributeModifiers clears both ids when the effect ends. Any entity lacking either
 * attribute simply skips that one.
 */
package net.jalvaza.abysstech.effect;


import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class WithTheWindEffect extends MobEffect {
    public WithTheWindEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap pAttributeMap) {
        super.removeAttributeModifiers(pAttributeMap);
        // Each attribute is looked up and null-checked on its own, so an entity that has only one
        // of them still loses that modifier.
        AttributeInstance attackSpeed = pAttributeMap.getInstance(Attributes.ATTACK_SPEED);
        AttributeInstance breakSpeed = pAttributeMap.getInstance(Attributes.BLOCK_BREAK_SPEED);
        if (attackSpeed != null) attackSpeed.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_wind_swing"));
        if (breakSpeed != null) breakSpeed.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_wind_haste"));
    }

    /**
     * The result is currentSpeed * (1 + 0.3 * amplifier). For example, speed 0.1 with amplifier 2
     * gives 0.1 + 0.1*0.6 = 0.16, and amplifier 0 returns the speed unchanged.
     */
    private double setEntityActionSpeed(double currentSpeed, int amplifier) {
        return currentSpeed + (currentSpeed * (amplifier * 0.3));
    }

    @Override
    public boolean applyEffectTick(LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {
            MobEffectInstance effect = pLivingEntity.getEffect(AbyssTechEffects.WITH_THE_WIND_EFFECT);
            if (effect != null) {
                // The speed is read fresh each tick, so the bonus follows any change in it.
                double currentSpeed = pLivingEntity.getSpeed();

                AttributeInstance attackSpeed = pLivingEntity.getAttribute(Attributes.ATTACK_SPEED);
                AttributeInstance breakSpeed = pLivingEntity.getAttribute(Attributes.BLOCK_BREAK_SPEED);
                // Both ids are cleared first, so re-adding them replaces last tick's values
                // instead of stacking them.
                if (attackSpeed != null) attackSpeed.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_wind_swing"));
                if (breakSpeed != null) breakSpeed.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_wind_haste"));

                AttributeModifier windSwing = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_wind_swing"), setEntityActionSpeed(currentSpeed, pAmplifier), AttributeModifier.Operation.ADD_VALUE);
                AttributeModifier windHaste = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_wind_haste"), setEntityActionSpeed(currentSpeed, pAmplifier), AttributeModifier.Operation.ADD_VALUE);
                if (attackSpeed != null) attackSpeed.addTransientModifier(windSwing);
                if (breakSpeed != null) breakSpeed.addTransientModifier(windHaste);
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        // Returning true makes applyEffectTick run every tick, so the bonus always tracks the
        // entity's speed.
        return true;
    }
}
