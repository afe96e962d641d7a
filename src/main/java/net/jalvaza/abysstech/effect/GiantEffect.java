/*
 * Enlarges an entity while it holds this effect. Every server tick it rebuilds a scale modifier
 * from the amplifier under one fixed id. Removing the effect deletes that id from the scale
 * attribute, returning the entity to its unmodified size.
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

public class GiantEffect extends MobEffect {
    public GiantEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);
        // Throws NullPointerException if the entity has no scale attribute.
        Objects.requireNonNull(attributeMap.getInstance(Attributes.SCALE)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_giant_scale"));
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        if (!level.isClientSide()) {
            MobEffectInstance giantEffect = livingEntity.getEffect(AbyssTechEffects.GIANT_EFFECT);
            if (giantEffect != null) {
                // Removing first lets an amplifier change take effect without a second modifier
                // under the same id.
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.SCALE)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_giant_scale"));
                // As a total multiplier of 1 + amplifier, amplifier 0 doubles the scale (times 1 +
                // 1) and amplifier 1 triples it.
                AttributeModifier giantScale = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_giant_scale"), 1 + amplifier, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.SCALE)).addTransientModifier(giantScale);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
