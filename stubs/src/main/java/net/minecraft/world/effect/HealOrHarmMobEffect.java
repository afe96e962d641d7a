// Stand-in for the host's net.minecraft.world.effect.HealOrHarmMobEffect (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** Instant health or damage: acts on the first effect tick (heals 4 or hurts 6, doubled per amplifier level), then ends. */
class HealOrHarmMobEffect extends MobEffect {
    private final boolean isHarm;

    HealOrHarmMobEffect(MobEffectCategory category, int color, boolean isHarm) {
        super(category, color);
        this.isHarm = isHarm;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration >= 1;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // Undead not inverted here; vanilla swaps heal and harm.
        if (isHarm) {
            livingEntity.hurt(livingEntity.damageSources().magic(), 6 << amplifier);
        } else {
            livingEntity.heal(4 << amplifier);
        }
        return true;
    }
}
