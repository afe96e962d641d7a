/*
 * Applies attribute modifiers whose size is recomputed every server tick from the effect's
 * remaining duration and amplifier, one modifier for each configured EffectAndOperation entry.
 * Each tick replaces the modifier stored under an entry's key with a fresh transient one.
 * removeAttributeModifiers clears the same keys when the effect ends, so the tick and the removal
 * must keep using identical keys.
 */
package net.jalvaza.abysstech.effect;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.effect.effect_util.EffectAndOperation;

public class AttributeModifierEffect extends MobEffect {
    /**
     * One entry per attribute to modify; each supplies the attribute, the key, the calculation and
     * its tuning numbers.
     */
    private final List<EffectAndOperation> effectAndOperationList;

    public AttributeModifierEffect(MobEffectCategory category, int color, List<EffectAndOperation> effectAndOperationList) {
        super(category, color);

        this.effectAndOperationList = effectAndOperationList;
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);

        for (EffectAndOperation e : effectAndOperationList) {
            // Removes by the same key the tick adds with; an attribute the holder lacks is skipped.
            AttributeInstance instance = attributeMap.getInstance(e.getAttributeHolder());
            if (instance != null) {
                instance.removeModifier(ResourceLocation.withDefaultNamespace(e.getEffectKey()));
            }
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();

        if (!level.isClientSide()) {
            // Looks up the holder's instance of this very effect object to read how many ticks it
            // has left; if none is found, nothing is changed.
            MobEffectInstance effect = livingEntity.getActiveEffects().stream()
                    .filter(e -> e.getEffect().value() == this)
                    .findFirst()
                    .orElse(null);
            if (effect != null) {
                int duration = effect.getDuration();

                for (EffectAndOperation e : effectAndOperationList) {
                    // An attribute the holder lacks (attack damage on a passive mob) is skipped.
                    AttributeInstance instance = livingEntity.getAttribute(e.getAttributeHolder());
                    if (instance == null) {
                        continue;
                    }
                    // Removing first is required because adding a modifier whose id is already
                    // present on the attribute fails.
                    instance.removeModifier(ResourceLocation.withDefaultNamespace(e.getEffectKey()));

                    // The amplifier is scaled by the entry's own factor before the calculation, so
                    // amplifier 2 with factor 3 passes 6, together with the cap, multiplier and
                    // intensity.
                    AttributeModifier modifier = new AttributeModifier(ResourceLocation.withDefaultNamespace(e.getEffectKey()),
                            e.getEffectOperation()
                                    .effectOperation(duration, amplifier * e.getAmplifierModifier(), e.getCap(), e.getMultiplier(), e.getIntensity()),
                            e.getAttributeModifierOperation());

                    instance.addTransientModifier(modifier);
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
