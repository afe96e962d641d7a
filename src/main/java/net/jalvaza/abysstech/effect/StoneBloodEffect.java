/*
 * Below height 20, gives the holder Haste that grows with depth, on the server. It is refreshed
 * every tick for 40 ticks, so it lapses shortly after the holder rises to 20 or above.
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

public class StoneBloodEffect extends MobEffect {
    public StoneBloodEffect(MobEffectCategory pCategory, int pColor) {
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
            if (pos.getY() < 20){
                // haste bonus rises with depth
                int amp = pos.getY() < 0 ? pos.getY() < -30 ? pos.getY() < -50 ? 3:2:1 : 0;
                pLivingEntity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED,40, amp+(int)(pAmplifier*0.35)));
            }
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
