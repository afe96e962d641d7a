/*
 * Speeds the holder up in proportion to the health it has lost. Every server tick it recomputes
 * the bonus and replaces the transient movement speed modifier under a fixed key.
 * removeAttributeModifiers removes that key when the effect ends.
 */
package net.jalvaza.abysstech.effect;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class PanicEffect extends MobEffect {
    public PanicEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);

        // Throws if the attribute map has no movement speed instance.
        Objects.requireNonNull(attributeMap.getInstance(Attributes.MOVEMENT_SPEED))
                .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_panic_speed"));
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();

        if (!level.isClientSide()) {
            MobEffectInstance effect = livingEntity.getEffect(AbyssTechEffects.PANIC_EFFECT);
            if (effect != null) {
                float lostHealth = livingEntity.getMaxHealth() - livingEntity.getHealth();
                // The bonus is 1% of lost health plus 0.05% of lost health per amplifier level.
                // With max health 20 at health 10, lost health is 10, giving 0.1 at amplifier 0
                // and 0.11 at amplifier 2; at full health the bonus is 0.
                float modifier = ((lostHealth * 0.01F) + (amplifier * (lostHealth * 0.0005F)));

                // Removal comes first because adding a modifier whose id is already on the
                // attribute fails.
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED))
                        .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_panic_speed"));

                AttributeModifier panicSpeed = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_panic_speed"),
                        modifier, AttributeModifier.Operation.ADD_VALUE);

                Objects.requireNonNull(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).addTransientModifier(panicSpeed);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
