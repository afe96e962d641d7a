/*
 * Turns off gravity for the holder on the server while more than a few ticks of this effect
 * remain, and lets a sneaking player steer up or down by looking. The remaining duration is read
 * from the holder's own instance of this effect. The look target comes from
 * AbyssTechUtility.getLookPos three units ahead. Fall distance is cleared each tick so the
 * floating time does not add up to a fall.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import org.jetbrains.annotations.NotNull;

public class NullPullEffect extends MobEffect {
    public NullPullEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        Vec3 pos = pLivingEntity.position();
        if (!level.isClientSide()) {
            MobEffectInstance effectInstance = pLivingEntity.getEffect(AbyssTechEffects.NULL_PULL_EFFECT);
            if (effectInstance != null) {
                int stackedDuration = effectInstance.getDuration();
                // restore gravity just before the effect runs out
                if (stackedDuration < 5){
                    pLivingEntity.setNoGravity(false);
                } else{
                    pLivingEntity.setNoGravity(true);
                    Vec3 lookPos = AbyssTechUtility.getLookPos(pLivingEntity, 3.0f);
                    // sneaking players drift up or down toward where they look, up to a speed cap
                    if (pLivingEntity instanceof Player player){
                        if (player.isShiftKeyDown()){
                            if (lookPos.y > pos.y){
                                // Each tick this adds an upward push of 0.003 plus 0.003 per
                                // amplifier level, but only while upward speed is at most 0.3 plus
                                // 0.2 per level. For example, amplifier 1 adds 0.006 per tick
                                // until speed passes 0.5.
                                player.setDeltaMovement(player.getDeltaMovement().add(0,
                                        player.getDeltaMovement().y > 0.3f+pAmplifier*0.2f? 0 :0.003f +pAmplifier *0.003f
                                        ,0));
                                AbyssTechUtility.syncMovement(player);
                            } else if (lookPos.y < pos.y) {
                                // This mirrors the upward case with a negated step and cap. When
                                // the look point is level with the entity, neither branch runs and
                                // speed is left as is.
                                player.setDeltaMovement(player.getDeltaMovement().add(0,
                                        player.getDeltaMovement().y < -0.3f-pAmplifier*0.2f? 0 :-(0.003f +pAmplifier *0.003f),0));
                                AbyssTechUtility.syncMovement(player);
                            }
                        }
                    }
                    // Keeps the fall distance at zero while floating, so drifting does not count
                    // toward fall damage.
                    pLivingEntity.resetFallDistance();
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
