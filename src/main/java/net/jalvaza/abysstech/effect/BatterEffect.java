/*
 * Raises an entity's attack knockback while it holds this effect. Every server tick the flat bonus
 * is rebuilt from the current amplifier under one fixed id. When the effect is removed, that same
 * id is taken off the knockback attribute, so both methods must keep using an identical id.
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

public class BatterEffect extends MobEffect {
    public BatterEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);
        // Throws NullPointerException if the entity has no knockback attribute; otherwise strips
        // the bonus that the tick method added.
        Objects.requireNonNull(attributeMap.getInstance(Attributes.ATTACK_KNOCKBACK)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_batter_knockback"));
    }


    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        if (!level.isClientSide()) {
            MobEffectInstance batterEffect = livingEntity.getEffect(AbyssTechEffects.BATTER_EFFECT);
            if (batterEffect != null) {
                // Removing the old modifier first lets a changed amplifier replace the bonus
                // rather than clash with the modifier already held under this id.
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.ATTACK_KNOCKBACK)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_batter_knockback"));
                // Amplifier 0 adds 1.0 knockback; amplifier 2 adds 1.0 + 0.8 = 1.8.
                AttributeModifier batterKnockback = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_batter_knockback"), 1.0 + 0.4 * amplifier, AttributeModifier.Operation.ADD_VALUE);
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.ATTACK_KNOCKBACK)).addTransientModifier(batterKnockback);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
