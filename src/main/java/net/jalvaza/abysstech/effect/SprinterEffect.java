/*
 * Raises the holder's movement speed by a multiplier tied to the effect's remaining duration. Each
 * server tick, applyEffectTick replaces a transient modifier under one fixed id, sized by
 * AbyssTechEffectUtility.setIncreasingStat. removeAttributeModifiers takes that id off when the
 * effect ends.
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
import net.jalvaza.abysstech.util.AbyssTechEffectUtility;
import org.jetbrains.annotations.NotNull;

public class SprinterEffect extends MobEffect {
    public SprinterEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void removeAttributeModifiers(@NotNull AttributeMap pAttributeMap) {
        super.removeAttributeModifiers(pAttributeMap);
        // requireNonNull throws if the map has no movement speed attribute. This id must stay
        // equal to the one added in applyEffectTick, or the bonus would outlast the effect.
        Objects.requireNonNull(pAttributeMap.getInstance(Attributes.MOVEMENT_SPEED))
                .removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_sprinter_speed"));
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {
            MobEffectInstance effectInstance = pLivingEntity.getEffect(AbyssTechEffects.SPRINTER_EFFECT);
            if (effectInstance != null) {
                int stackedDuration = effectInstance.getDuration();
                // replace the modifier each tick so its strength follows the remaining duration
                Objects.requireNonNull(pLivingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_sprinter_speed"));
                // Adding an id that is already present throws, so the removal above must come
                // first. The third argument grows by 3 per amplifier level: 30 at amplifier 0, 39
                // at amplifier 3.
                AttributeModifier sprinterSpeed = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_sprinter_speed"),
                        AbyssTechEffectUtility.setIncreasingStat(stackedDuration,3,30+3*pAmplifier), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                // ADD_MULTIPLIED_TOTAL multiplies the final speed by one plus the computed amount.
                Objects.requireNonNull(pLivingEntity.getAttribute(Attributes.MOVEMENT_SPEED)).addTransientModifier(sprinterSpeed);
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
