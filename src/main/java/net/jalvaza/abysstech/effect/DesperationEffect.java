/*
 * Scales an entity's attack damage by a bonus recalculated every server tick from the effect's
 * remaining duration and amplifier. The tick method replaces a multiplier modifier stored under
 * one fixed id. removeAttributeModifiers deletes that id when the effect ends, so both methods
 * depend on the id matching. Entities without an attack damage attribute are skipped in both
 * places rather than failing.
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
import net.jalvaza.abysstech.util.AbyssTechEffectUtility;

public class DesperationEffect extends MobEffect {
    public DesperationEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);
        AttributeInstance attackDamage = attributeMap.getInstance(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_desperation_strength"));
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        if (!level.isClientSide()) {
            // Reading this effect's own instance gives the remaining duration, which the tick
            // arguments do not supply.
            MobEffectInstance desperationEffect = livingEntity.getEffect(AbyssTechEffects.DESPERATION_EFFECT);
            AttributeInstance attackDamage = livingEntity.getAttribute(Attributes.ATTACK_DAMAGE);
            if (desperationEffect != null && attackDamage != null) {
                int duration = desperationEffect.getDuration();
                attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_desperation_strength"));
                // ADD_MULTIPLIED_TOTAL multiplies the final attack damage by one plus the computed
                // value, so a value of 0.5 means half again as much damage.
                AttributeModifier desperationStrength = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_desperation_strength"), AbyssTechEffectUtility.setDecreasingStat(duration, 0.002, amplifier, 4.0), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                attackDamage.addTransientModifier(desperationStrength);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
