/*
 * Raises the holder's attack damage by a multiplier tied to how much of the effect remains. On
 * every server tick, applyEffectTick swaps in a transient modifier under one fixed id. Its size
 * comes from AbyssTechEffectUtility.setIncreasingStat, fed the remaining duration and the
 * amplifier. removeAttributeModifiers takes that same id off when the effect ends, and the shared
 * id is what ties the two methods together.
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
import org.jetbrains.annotations.NotNull;

public class RageEffect extends MobEffect {
    public RageEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void removeAttributeModifiers(@NotNull AttributeMap pAttributeMap) {
        super.removeAttributeModifiers(pAttributeMap);
        // Runs when the effect ends. It removes the modifier that applyEffectTick adds under this
        // same id, so no damage bonus remains. An entity with no attack damage attribute has none.
        AttributeInstance attackDamage = pAttributeMap.getInstance(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_rage_strength"));
        }
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {
            MobEffectInstance effectInstance = pLivingEntity.getEffect(AbyssTechEffects.RAGE_EFFECT);
            AttributeInstance attackDamage = pLivingEntity.getAttribute(Attributes.ATTACK_DAMAGE);
            // Nothing is applied when the holder lacks the attack damage attribute or no longer
            // carries this effect.
            if (effectInstance != null && attackDamage != null) {
                int stackedDuration = effectInstance.getDuration();
                // replace the modifier each tick so its strength follows the remaining duration
                attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_rage_strength"));
                // Adding a modifier whose id is already on the attribute throws, so the removal
                // above must come first. The amplifier raises the third argument by 3 per level:
                // 30 at amplifier 0, 36 at amplifier 2.
                AttributeModifier rageStrength = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_rage_strength"),
                        AbyssTechEffectUtility.setIncreasingStat(stackedDuration,4,30+3*pAmplifier), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                // ADD_MULTIPLIED_TOTAL scales the final attack damage by one plus the computed
                // amount. Being transient, the modifier is not saved with the entity.
                attackDamage.addTransientModifier(rageStrength);
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
