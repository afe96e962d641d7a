/*
 * Runs one operation every server tick and another on an interval that can shorten with the
 * amplifier. A per-entity counter counts ticks up to the interval and resets to zero when the
 * timed operation fires.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.effect.effect_util.SimpleEffectOperations;

import org.jetbrains.annotations.Nullable;

import java.util.Map;
import java.util.WeakHashMap;

public class SimpleTimedEffect extends MobEffect {
    private final SimpleEffectOperations operation;
    /**
     * Optional; when null, only the timed operation runs.
     */
    private final SimpleEffectOperations constantOperation;
    private final int baseRate;
    private final int minRate;
    private final boolean rateEffectedByAmp;

    /**
     * Tick counter for each entity holding this effect.
     */
    private final Map<LivingEntity, Integer> tickCounters = new WeakHashMap<>();

    public SimpleTimedEffect(MobEffectCategory category, int color, SimpleEffectOperations operation, @Nullable SimpleEffectOperations constantOperation,
                             int baseRate, int minRate, boolean rateEffectedByAmp) {
        super(category, color);

        this.operation = operation;
        this.constantOperation = constantOperation;
        this.baseRate = baseRate;
        this.minRate = minRate;
        this.rateEffectedByAmp = rateEffectedByAmp;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.getOnPos();

        if (!level.isClientSide()) {
            if (constantOperation != null) {
                constantOperation.effectOperation(level, pos, livingEntity, amplifier);
            }

            int currentTick = tickCounters.getOrDefault(livingEntity, 0) + 1;
            // The interval is baseRate divided by the amplifier (at least 1) when
            // rateEffectedByAmp is set, and never below minRate. With baseRate 40 and minRate 10,
            // amplifier 0 or 1 gives 40, amplifier 2 gives 20, and amplifier 8 gives 5, which is
            // raised to 10.
            if (currentTick >= Math.max(minRate, (baseRate / (rateEffectedByAmp ? Math.max(amplifier, 1) : 1)))) {
                currentTick = 0;

                operation.effectOperation(level, pos, livingEntity, amplifier);
            }
            // The count is stored even on ticks where it resets, and nothing clears it when the
            // effect ends, so a later application resumes from the stored count.
            tickCounters.put(livingEntity, currentTick);
        }

        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
