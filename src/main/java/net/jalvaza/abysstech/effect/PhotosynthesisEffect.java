package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

/**
 * Mob effect that gives regeneration while the entity stands under open sky during the day.
 */
public class PhotosynthesisEffect extends MobEffect {
    public PhotosynthesisEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void removeAttributeModifiers(@NotNull AttributeMap pAttributeMap) {
        super.removeAttributeModifiers(pAttributeMap);
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        BlockPos pos = pLivingEntity.getOnPos();
        if (!level.isClientSide()) {
            // The sky check uses the block above the one the entity stands on.
            if (level.canSeeSky(pos.above(1)) && level.isDay()){
                // The regeneration is given again once the previous one has run out, lasting at
                // least 40 ticks and at least its heal interval, so it heals while the conditions hold.
                // The amplifier is 35% of this effect's amplifier, rounded down:
                // amp 2 gives 0, amp 3 gives 1.
                int regenAmplifier = (int)(pAmplifier*0.35);
                if (!pLivingEntity.hasEffect(MobEffects.REGENERATION)) {
                    pLivingEntity.addEffect(new MobEffectInstance(MobEffects.REGENERATION,Math.max(40, 50 >> regenAmplifier),regenAmplifier));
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
