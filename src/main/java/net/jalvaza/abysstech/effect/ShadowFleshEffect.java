/*
 * Gives the holder Resistance on the server whenever the block at its feet cannot see the sky or
 * it is not day.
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
import org.jetbrains.annotations.NotNull;

public class ShadowFleshEffect extends MobEffect {
    public ShadowFleshEffect(MobEffectCategory pCategory, int pColor) {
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
            // getOnPos is the block under the entity, so above(1) is the block at its feet, and
            // that block is the one tested for sky view.
            if (!level.canSeeSky(pos.above(1)) || !level.isDay()){
                // Resistance is re-added each tick for 40 ticks, so it holds while the condition
                // does and fades 40 ticks after. Its amplifier is 35% of this effect's, rounded
                // down: amplifier 3 gives 1.
                pLivingEntity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE,40,(int)(pAmplifier*0.35)));
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
