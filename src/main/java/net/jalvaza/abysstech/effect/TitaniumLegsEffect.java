/*
 * Clears a living entity's fall distance on the server at intervals, and higher amplifiers make
 * the interval shorter.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class TitaniumLegsEffect extends MobEffect {
    public TitaniumLegsEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    private final int tickRate = 40;

    @Override
    public boolean applyEffectTick(LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {

            // The interval is 40 ticks minus 4 per amplifier level: amplifier 0 gives 40 and
            // amplifier 5 gives 20. From amplifier 10 upward the interval is 0 or less, which
            // resets every tick and also avoids a modulo by zero.
            int limit = tickRate - pAmplifier * 4;
            if (limit <= 0 || pLivingEntity.tickCount % limit == 0) {
                pLivingEntity.resetFallDistance();
            }
        }

        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        // The effect ticks every tick, so the tickCount check alone sets the reset rate.
        return true;
    }
}
