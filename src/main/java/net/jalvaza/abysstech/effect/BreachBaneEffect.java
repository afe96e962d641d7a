/*
 * Punishes a holder carrying a shield in the offhand by refreshing Weakness and the mod's batter
 * effect every server tick while the shield stays there.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class BreachBaneEffect extends MobEffect {
    public BreachBaneEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);

    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();

        if (!level.isClientSide()) {
            if (livingEntity.getOffhandItem().is(Items.SHIELD)) {
                // Both effects last 40 ticks and are re-added every tick, so they lapse about two
                // seconds after the shield leaves the offhand or this effect ends. The Weakness
                // level is the amplifier times 0.35, truncated: amplifier 2 gives 0 and amplifier
                // 3 gives 1.
                livingEntity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, (int)(amplifier*0.35)));
                livingEntity.addEffect(new MobEffectInstance(AbyssTechEffects.BATTER_EFFECT, 40, amplifier));
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
