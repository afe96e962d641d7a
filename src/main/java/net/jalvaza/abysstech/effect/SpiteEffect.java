/*
 * Raises a living entity's attack damage by an amount that grows with the health it has lost. On
 * the server, the bonus is recomputed on every tick. It is kept as one transient modifier, and
 * removeAttributeModifiers strips that same id when the effect ends.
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

public class SpiteEffect extends MobEffect {
    public SpiteEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap pAttributeMap) {
        super.removeAttributeModifiers(pAttributeMap);
        // Drops the bonus when the effect ends; an entity with no attack damage attribute has none.
        AttributeInstance attackDamage = pAttributeMap.getInstance(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_spite_strength"));
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        // Only the server changes the attribute, so the client never computes its own bonus.
        if (!level.isClientSide()) {
            // The work is done only while the entity still carries this effect.
            MobEffectInstance effect = pLivingEntity.getEffect(AbyssTechEffects.SPITE_EFFECT);
            if (effect != null) {
                float lostHealth = pLivingEntity.getMaxHealth() - pLivingEntity.getHealth();
                // Lost health sets the base, and each amplifier level adds five percent of that
                // base. For example, with max health 20, health 10 and amplifier 2, the bonus is
                // 10*0.01 + 2*(10*0.0005) = 0.11.
                float modifier = lostHealth * 0.01f + pAmplifier * (lostHealth * 0.0005f);

                AttributeInstance attackDamage = pLivingEntity.getAttribute(Attributes.ATTACK_DAMAGE);
                if (attackDamage != null) {
                    // The old bonus is cleared before the new one is added, so one bonus under
                    // this id always matches the current lost health.
                    attackDamage.removeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_spite_strength"));

                    AttributeModifier spiteStrength = new AttributeModifier(ResourceLocation.withDefaultNamespace("effect.abyssal_spite_strength"), modifier, AttributeModifier.Operation.ADD_VALUE);
                    attackDamage.addTransientModifier(spiteStrength);
                }
            }
        }

        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        // Returning true runs applyEffectTick every tick, so the bonus follows health changes
        // without lag.
        return true;
    }
}
