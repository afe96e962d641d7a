package net.jalvaza.abysstech.effect;

import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.effect.effect_util.EffectAndOperation;

/**
 * Mob effect that rebuilds one attribute modifier per list entry every tick, each valued from the
 * effect's remaining duration and amplifier.
 */
public class AttributeModifierEffect extends MobEffect {
    private final List<EffectAndOperation> effectAndOperationList;

    public AttributeModifierEffect(MobEffectCategory category, int color, List<EffectAndOperation> effectAndOperationList) {
        super(category, color);

        this.effectAndOperationList = effectAndOperationList;
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);

        for (EffectAndOperation e : effectAndOperationList) {
            // Removes by the same key the tick adds with; requireNonNull throws if the holder's
            // map has no such attribute.
            Objects.requireNonNull(attributeMap.getInstance(e.getAttributeHolder())).removeModifier(ResourceLocation.withDefaultNamespace(e.getEffectKey()));
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();

        if (!level.isClientSide()) {
            // Finds this instance by identity, so its remaining duration can feed the modifier
            // value.
            MobEffectInstance effect = livingEntity.getActiveEffects().stream()
                    .filter(e -> e.getEffect().value() == this)
                    .findFirst()
                    .orElse(null);
            if (effect != null) {
                int duration = effect.getDuration();

                for (EffectAndOperation e : effectAndOperationList) {
                    // Removing before adding keeps at most one modifier per key; adding a second
                    // modifier under an existing key would be rejected.
                    Objects.requireNonNull(livingEntity.getAttribute(e.getAttributeHolder()))
                            .removeModifier(ResourceLocation.withDefaultNamespace(e.getEffectKey()));

                    AttributeModifier giantScale = new AttributeModifier(ResourceLocation.withDefaultNamespace(e.getEffectKey()),
                            e.getEffectOperation()
                                    .effectOperation(duration, amplifier * e.getAmplifierModifier(), e.getCap(), e.getMultiplier(), e.getIntensity()),
                            e.getAttributeModifierOperation());

                    Objects.requireNonNull(livingEntity.getAttribute(e.getAttributeHolder())).addTransientModifier(giantScale);
                }
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Ticks every game tick so duration-driven values stay current.
        return true;
    }
}
