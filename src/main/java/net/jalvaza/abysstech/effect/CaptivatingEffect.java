/*
 * Drags nearby monsters along with the entity holding this effect. Each server tick it finds every
 * Monster in a cube around the holder's block. It then copies the holder's latest known movement
 * onto each one as its velocity, so they move in step with the holder.
 */
package net.jalvaza.abysstech.effect;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class CaptivatingEffect extends MobEffect {
    public CaptivatingEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // Worked example: at amplifier 2 the cube reaches 4 + 2 = 6 blocks each way from the
        // holder's block.
        double mobSearchRadius = 4;
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.blockPosition();
        if (!level.isClientSide()) {
            // The amplifier widens the search box by one block on every side per level.
            List<Monster> mobToMove = level.getEntitiesOfClass(Monster.class, new AABB(pos.getX() - mobSearchRadius - amplifier, pos.getY() - mobSearchRadius - amplifier, pos.getZ() - mobSearchRadius - amplifier, pos.getX() + mobSearchRadius + amplifier, pos.getY() + mobSearchRadius + amplifier, pos.getZ() + mobSearchRadius + amplifier));
            for (Monster monster : mobToMove) {
                // A holder that is itself a Monster falls inside its own box and is skipped here.
                if (monster != livingEntity) {
                    double xMov = livingEntity.getKnownMovement().x;
                    double yMov = livingEntity.getKnownMovement().y;
                    double zMov = livingEntity.getKnownMovement().z;
                    // Fall distance is cleared every tick so the imposed motion does not build up
                    // fall damage on the monster.
                    monster.resetFallDistance();
                    monster.setDeltaMovement(xMov, yMov, zMov);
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
