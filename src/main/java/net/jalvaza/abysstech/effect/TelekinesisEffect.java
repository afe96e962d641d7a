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

public class TelekinesisEffect  extends MobEffect {
    public TelekinesisEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap map) {
        super.removeAttributeModifiers(map);
        // These ids must match the ones used in applyEffectTick, or the range bonus stays on after
        // the effect ends. An entity without these attributes has no bonus to remove.
        AttributeInstance handRange = map.getInstance(Attributes.ENTITY_INTERACTION_RANGE);
        AttributeInstance blockRange = map.getInstance(Attributes.BLOCK_INTERACTION_RANGE);
        if (handRange != null) handRange.removeModifier(ResourceLocation.withDefaultNamespace("effect.telekinesis_effect_hand"));
        if (blockRange != null) blockRange.removeModifier(ResourceLocation.withDefaultNamespace("effect.telekinesis_effect_block"));
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();

        if (!level.isClientSide()) {
            // The ranges only change when the entity currently holds this registered effect and
            // has both range attributes; otherwise nothing is added that tick.
            MobEffectInstance effectInstance = livingEntity.getEffect(AbyssTechEffects.TELEKINESIS_EFFECT);
            AttributeInstance handRange = livingEntity.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
            AttributeInstance blockRange = livingEntity.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
            if(effectInstance != null && handRange != null && blockRange != null) {
                // Old modifiers come off first so each tick replaces rather than stacks, and the
                // add below never meets an id already on the attribute, which the attribute
                // instance rejects.
                handRange.removeModifier(ResourceLocation.withDefaultNamespace("effect.telekinesis_effect_hand"));
                blockRange.removeModifier(ResourceLocation.withDefaultNamespace("effect.telekinesis_effect_block"));
                // The bonus is 1 + 2 × amplifier blocks: amplifier 0 gives +1, amplifier 1 gives
                // +3, and amplifier 2 gives +5.
                AttributeModifier telekinesisHand = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.telekinesis_effect_hand"), (1.0D + amplifier * 2), AttributeModifier.Operation.ADD_VALUE);
                AttributeModifier telekinesisBlock = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.telekinesis_effect_block"), (1.0D + amplifier * 2), AttributeModifier.Operation.ADD_VALUE);
                handRange.addTransientModifier(telekinesisHand);
                blockRange.addTransientModifier(telekinesisBlock);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Running every tick lets a changed amplifier take effect on the next tick.
        return true;
    }
}
