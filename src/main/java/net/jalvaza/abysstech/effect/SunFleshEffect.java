/*
 * On the server, every tick, grants Resistance to an entity standing under open sky during the
 * day. The Resistance lasts 40 ticks, so it is kept alive while the conditions hold and runs out
 * about two seconds after they stop.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;

public class SunFleshEffect extends MobEffect {
    public SunFleshEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap map) {
        super.removeAttributeModifiers(map);
    }

    // Apply the effect to the entity each tick. If it is day and the entity can see the sky. Apply damage resistance based on the amplifier.
    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos blockPos = livingEntity.getOnPos();

        if (!level.isClientSide()) {
            // getOnPos is the block under the entity, so above(1) checks the block at its feet.
            if (level.canSeeSky(blockPos.above(1)) && level.isDay()) {
                // The level is the amplifier times 0.35, truncated: amplifier 0 to 2 give
                // Resistance I, 3 to 5 give II, and 6 gives III.
                livingEntity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, (int)(amplifier * 0.35)));
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
