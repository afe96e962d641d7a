/*
 * Defines an effect with no tick logic or attribute changes of its own, relying entirely on
 * MobEffect's base behaviour.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class EmptyEffect extends MobEffect {
    public EmptyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);
    }

    /**
     * Requests a tick every game tick, though nothing here overrides what a tick does.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
