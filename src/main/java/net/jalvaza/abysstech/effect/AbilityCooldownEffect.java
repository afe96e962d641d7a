/*
 * Defines a status effect with no behaviour of its own: removal only runs the base-class cleanup,
 * and the tick hook, though enabled every tick, keeps the inherited default.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class AbilityCooldownEffect extends MobEffect {
    public AbilityCooldownEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

}
