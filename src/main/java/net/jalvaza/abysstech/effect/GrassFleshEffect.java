/*
 * Grants Absorption to a holder standing on a block tagged as grass-like, checked on a schedule
 * that shortens as the amplifier grows.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.util.AbyssTechTags;

public class GrassFleshEffect extends MobEffect {
    public GrassFleshEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * Timing follows each entity's own tick count, since one effect instance serves every holder.
     */
    private final int tickRate = 100;

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.getOnPos();

        if (!level.isClientSide()) {
            // The interval shrinks by 2 ticks per amplifier level: amplifier 0 waits 100 ticks and
            // amplifier 10 waits 80. From amplifier 50 up the threshold is zero or less, so the
            // first test fires every tick and the modulo by zero is never reached.
            int threshold = tickRate-(amplifier*2);
            if (threshold <= 0 || livingEntity.tickCount % threshold == 0) {
                if (level.getBlockState(pos).is(AbyssTechTags.Blocks.GRASS_LIKE)) {
                    // Absorption lasts 80 plus 5 ticks per level, at the amplifier times 0.25
                    // truncated, so amplifiers 0 to 3 give level 0 and amplifier 4 gives 1.
                    livingEntity.addEffect(new MobEffectInstance(
                            MobEffects.ABSORPTION, 80+(amplifier*5), (int)(amplifier*0.25)
                    ));
                }
            }
        }

        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
