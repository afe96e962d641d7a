/*
 * Boosts an entity's movement speed by an amount recomputed every server tick from how much of the
 * effect remains and its amplifier. Each tick swaps out a multiplier modifier under one fixed id.
 * Removing the effect deletes that same id, so the tick and removal methods must agree on it.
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
import net.jalvaza.abysstech.util.AbyssTechEffectUtility;

public class EarlyBirdEffect extends MobEffect {
    public EarlyBirdEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);
        // Throws NullPointerException for an entity lacking a movement speed attribute, as do the
        // two lookups in the tick method.
        Objects.requireNonNull(attributeMap.getInstance(Attributes.MOVEMENT_SPEED)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_bird_speed"));
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        if (!level.isClientSide()) {
            MobEffectInstance earlyEffect = livingEntity.getEffect(AbyssTechEffects.EARLY_BIRD_EFFECT);
            if (earlyEffect != null) {
                int duration = earlyEffect.getDuration();
                // The stale modifier is removed before the new one is added, so the id holds a
                // single, current value.
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_bird_speed"));
                // As a total multiplier, a computed value of 0.2 makes final speed 1.2 times what
                // the other modifiers produce.
                AttributeModifier earlyBirdSpeed = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_bird_speed"), AbyssTechEffectUtility.setDecreasingStat(duration, 0.0016, amplifier, 4.0), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).addTransientModifier(earlyBirdSpeed);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
