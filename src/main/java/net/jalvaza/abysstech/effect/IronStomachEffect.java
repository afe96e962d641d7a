/*
 * Strips harmful vanilla effects from the holder on every server tick, and the amplifier decides
 * how far down a fixed list the stripping reaches. The list runs confusion, hunger, slowness,
 * weakness, poison, then wither. Weakness and poison each take two slots, so an amplifier of 8 is
 * needed to reach wither.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class IronStomachEffect extends MobEffect {
    public IronStomachEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {
            // each amplifier level clears one more kind of harmful effect
            for (int effectPosition = 0;effectPosition< pAmplifier; effectPosition++){
                // The loop index, not the amplifier, picks the case. Amplifier 0 runs no pass,
                // amplifier 3 clears confusion, hunger and slowness, and amplifier 5 is the first
                // to add weakness.
                switch (effectPosition) {
                    case 0 -> {
                        if (pLivingEntity.hasEffect(MobEffects.CONFUSION)) pLivingEntity.removeEffect(MobEffects.CONFUSION);
                    }
                    case 1 -> {
                        if (pLivingEntity.hasEffect(MobEffects.HUNGER)) pLivingEntity.removeEffect(MobEffects.HUNGER);
                    }
                    case 2 -> {
                        if (pLivingEntity.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)) pLivingEntity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
                    }
                    case 3, 4 -> {
                        if (pLivingEntity.hasEffect(MobEffects.WEAKNESS)) pLivingEntity.removeEffect(MobEffects.WEAKNESS);
                    }
                    case 5, 6 -> {
                        if (pLivingEntity.hasEffect(MobEffects.POISON)) pLivingEntity.removeEffect(MobEffects.POISON);
                    }
                    case 7 -> {
                        if (pLivingEntity.hasEffect(MobEffects.WITHER)) pLivingEntity.removeEffect(MobEffects.WITHER);
                    }
                    // This is reached only with an amplifier above 8, after indices 0 to 7 have
                    // all run, and it leaves the method at once.
                    default -> {
                        return super.applyEffectTick(pLivingEntity, pAmplifier);
                    }
                }
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
