/*
 * Gathers dropped items to the entity holding this effect: each server tick, every item entity in
 * a cube around the holder's block is teleported onto that block.
 */
package net.jalvaza.abysstech.effect;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GreedyGraspEffect extends MobEffect {
    public GreedyGraspEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // Amplifier 1 gives a 6-block half-width; each further level adds 2.
        double mobSearchRadius = 4 + 2 * amplifier;
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.blockPosition();
        if (!level.isClientSide()) {
            List<ItemEntity> itemToMove = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos.getX() - mobSearchRadius, pos.getY() - mobSearchRadius, pos.getZ() - mobSearchRadius, pos.getX() + mobSearchRadius, pos.getY() + mobSearchRadius, pos.getZ() + mobSearchRadius));
            for (ItemEntity entity : itemToMove) {
                // Integer block coordinates place items at the block's corner, not the holder's
                // exact position. Items left there stay inside the box, so they are teleported
                // again on later ticks.
                entity.teleportTo(pos.getX(), pos.getY(), pos.getZ());
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
