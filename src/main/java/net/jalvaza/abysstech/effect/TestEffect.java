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

public class TestEffect extends MobEffect {
    public TestEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap map) {
        super.removeAttributeModifiers(map);
        // The id here must match the one in applyEffectTick, or the step bonus outlives the
        // effect.
        Objects.requireNonNull(map.getInstance(Attributes.STEP_HEIGHT)).removeModifier(ResourceLocation.withDefaultNamespace("effect.test_effect"));
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos blockPos = livingEntity.blockPosition();

        if (!level.isClientSide()) {
            MobEffectInstance effectInstance = livingEntity.getEffect(AbyssTechEffects.TEST_EFFECT);
            if(effectInstance != null) {
                // Removing first keeps one modifier at a time instead of stacking; amplifier 0
                // then adds +1 block of step height, and amplifier 1 adds +3.
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.STEP_HEIGHT)).removeModifier(ResourceLocation.withDefaultNamespace("effect.test_effect"));
                AttributeModifier testE = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.test_effect"), (1.0D + amplifier * 2), AttributeModifier.Operation.ADD_VALUE);
                Objects.requireNonNull(livingEntity.getAttribute(Attributes.STEP_HEIGHT)).addTransientModifier(testE);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returning true runs the tick every game tick at any duration.
        return true;
    }
}
