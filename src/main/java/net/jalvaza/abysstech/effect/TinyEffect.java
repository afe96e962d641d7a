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

public class TinyEffect extends MobEffect {
    public TinyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap map) {
        super.removeAttributeModifiers(map);
        Objects.requireNonNull(map.getInstance(Attributes.SCALE)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_tiny_scale"));
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();

        if (!level.isClientSide()) {
            MobEffectInstance effectInstance = livingEntity.getEffect(AbyssTechEffects.TINY_EFFECT);
            if(effectInstance != null) {
                // Removing the previous modifier first keeps a single one on the attribute, so the
                // shrink does not compound tick after tick.
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.SCALE)).removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_tiny_scale"));
                // ADD_MULTIPLIED_TOTAL multiplies the final scale by 1 plus this amount: amplifier
                // 0 gives 0.9×, amplifier 4 gives 0.5×, and amplifier 9 or more gives a factor of
                // zero or less.
                AttributeModifier tinyScale = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_tiny_scale"), -(0.1D + amplifier * 0.1), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.SCALE)).addTransientModifier(tinyScale);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
