/*
 * Changes the holder's movement speed and attack damage by time of day and surroundings: under
 * open sky in daytime it applies small penalties, and anywhere else it applies bonuses. Each
 * server tick removes both modifiers and adds fresh transient ones under fixed keys, so switching
 * between the two cases swaps the values instead of stacking them. removeAttributeModifiers clears
 * the same keys when the effect ends.
 */
package net.jalvaza.abysstech.effect;

import java.util.Objects;

import net.minecraft.core.BlockPos;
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

public class DwellerEffect extends MobEffect {
    public DwellerEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);

        // Movement speed is required here and throws if missing; attack damage is optional because
        // many entities have no such attribute.
        Objects.requireNonNull(attributeMap.getInstance(Attributes.MOVEMENT_SPEED))
                .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_speed"));

        AttributeInstance attackDamage = attributeMap.getInstance(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_strength"));
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        // getOnPos is the block under the entity, so above(1) is the block at its feet, which the
        // sky check uses.
        BlockPos pos = livingEntity.getOnPos();

        if (!level.isClientSide()) {

            MobEffectInstance effect = livingEntity.getEffect(AbyssTechEffects.DWELLER_EFFECT);
            // Null for entities without attack damage; every use of it below is guarded.
            AttributeInstance attackDamage = livingEntity.getAttribute(Attributes.ATTACK_DAMAGE);

            if (effect != null) {
                // Both conditions must hold for the penalty; at night or under any cover, the
                // bonus branch runs.
                if (level.canSeeSky(pos.above(1)) && level.isDay()) {
                    // Old modifiers are removed before adding, since adding an id that is already
                    // present fails and the value may differ from the previous tick's branch.
                    Objects.requireNonNull(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED))
                            .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_speed"));

                    if (attackDamage != null) {
                        attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_strength"));
                    }

                    // The penalty is -0.003 minus 0.005 per amplifier level: amplifier 0 gives
                    // -0.003 and amplifier 2 gives -0.013. Speed and damage get the same amount.
                    AttributeModifier dwellerSpeed = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_speed"),
                            -0.003D - (amplifier * 0.005D), AttributeModifier.Operation.ADD_VALUE);

                    AttributeModifier dwellerStrength = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_strength"),
                            -0.003D - (amplifier * 0.005D), AttributeModifier.Operation.ADD_VALUE);

                    Objects.requireNonNull(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).addTransientModifier(dwellerSpeed);
                    if (attackDamage != null) attackDamage.addTransientModifier(dwellerStrength);

                } else {

                    Objects.requireNonNull(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED))
                            .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_speed"));

                    if (attackDamage != null) {
                        attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_strength"));
                    }

                    // The bonus is 0.030 plus 0.015 per amplifier level: amplifier 0 gives 0.030
                    // and amplifier 2 gives 0.060, again identical for speed and damage.
                    AttributeModifier dwellerSpeed = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_speed"),
                            0.030D + (amplifier * 0.015D), AttributeModifier.Operation.ADD_VALUE);

                    AttributeModifier dwellerStrength = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_dweller_strength"),
                            0.030D + (amplifier * 0.015D), AttributeModifier.Operation.ADD_VALUE);

                    Objects.requireNonNull(livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).addTransientModifier(dwellerSpeed);
                    if (attackDamage != null) attackDamage.addTransientModifier(dwellerStrength);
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
