/*
 * Lets the holder stay underwater: every server tick it refills air and replaces a transient water
 * movement efficiency bonus that scales with the amplifier. removeAttributeModifiers drops that
 * bonus by the same key when the effect ends.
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

public class DiverEffect extends MobEffect {
    public DiverEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);

        // requireNonNull makes removal throw if the attribute map has no water movement efficiency
        // instance.
        Objects.requireNonNull(attributeMap.getInstance(Attributes.WATER_MOVEMENT_EFFICIENCY))
                .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_diver_swim"));
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();

        if (!level.isClientSide()) {
            MobEffectInstance effect = livingEntity.getEffect(AbyssTechEffects.DIVER_EFFECT);
            if (effect != null) {
                // Air is reset to 300 on every tick, so it never runs down while the effect lasts.
                livingEntity.setAirSupply(300);

                // The old modifier is removed first because adding one whose id is already present
                // fails.
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY))
                        .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_diver_swim"));

                // Flat bonus of 1.0 plus 0.6 per amplifier level: amplifier 0 adds 1.0 and
                // amplifier 2 adds 2.2.
                AttributeModifier diverSwimSpeed = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_diver_swim"),
                        1.000D + (amplifier * 0.600D), AttributeModifier.Operation.ADD_VALUE);

                Objects.requireNonNull(livingEntity.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY)).addTransientModifier(diverSwimSpeed);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
