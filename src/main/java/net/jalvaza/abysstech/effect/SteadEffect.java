/*
 * Changes two of the holder's attributes together, both fed the remaining duration of the holder's
 * own instance of this effect. Movement speed comes from AbyssTechEffectUtility.setDecreasingStat,
 * and attack damage from setIncreasingStat. Each server tick, applyEffectTick swaps both transient
 * modifiers under fixed ids, and removeAttributeModifiers takes both ids off when the effect ends.
 * Movement speed must exist, while attack damage is optional and skipped for entities without it.
 */
package net.jalvaza.abysstech.effect;

import java.util.Objects;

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

public class SteadEffect extends MobEffect {
    public SteadEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void removeAttributeModifiers(@NotNull AttributeMap pAttributeMap) {
        super.removeAttributeModifiers(pAttributeMap);
        // Both modifiers are removed when the effect ends. Their ids must match the ones used in
        // applyEffectTick. An entity with no attack damage attribute has no strength modifier.
        Objects.requireNonNull(pAttributeMap.getInstance(Attributes.MOVEMENT_SPEED))
                .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_steed_speed"));
        AttributeInstance attackDamage = pAttributeMap.getInstance(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_steed_strength"));
        }
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {
            MobEffectInstance effectInstance = pLivingEntity.getEffect(AbyssTechEffects.STEAD_EFFECT);
            if (effectInstance != null){
                int stackedDuration = effectInstance.getDuration();
                // replace both modifiers each tick so their strength follows the remaining duration
                Objects.requireNonNull(pLivingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_steed_speed"));
                // The old modifiers must be gone before the new ones are added, since adding an id
                // that is already present throws.
                AttributeInstance attackDamage = pLivingEntity.getAttribute(Attributes.ATTACK_DAMAGE);
                if (attackDamage != null) {
                    attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_steed_strength"));
                }
                // The speed value takes the raw amplifier as its own argument. The strength value
                // below folds the amplifier into its third argument as 20 plus 2 per level, which
                // is 26 at amplifier 3.
                AttributeModifier steadSpeed = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_steed_speed"),
                        AbyssTechEffectUtility.setDecreasingStat(stackedDuration,0.0018,pAmplifier,4), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                AttributeModifier steadStrength = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_steed_strength"),
                        AbyssTechEffectUtility.setIncreasingStat(stackedDuration,3,20+2*pAmplifier), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                // Both modifiers use ADD_MULTIPLIED_TOTAL, which scales each final value by one
                // plus its computed amount. Being transient, neither is saved with the entity.
                Objects.requireNonNull(pLivingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).addTransientModifier(steadSpeed);
                // Strength is re-added only when the attribute exists, matching the guarded
                // removal above.
                if (attackDamage != null) {
                    attackDamage.addTransientModifier(steadStrength);
                }
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
