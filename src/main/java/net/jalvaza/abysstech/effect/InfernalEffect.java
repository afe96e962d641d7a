/*
 * Sets nearby monsters on fire around the entity holding this effect. Each server tick, every
 * Monster in a cube around the holder's block, other than the holder, has its remaining fire time
 * set to 20 ticks. Monsters kept in range therefore keep burning, and ones that leave are no
 * longer refreshed.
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

public class InfernalEffect extends MobEffect {
    public InfernalEffect(MobEffectCategory category, int color) {
        super(category, color);
    }


    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.blockPosition();
        int mobSearchRadius = 4;
        if (!level.isClientSide()) {
            // Box is 8 blocks wide at amplifier zero; amplifier grows it equally on every
            // side.
            List<Monster> mobToIgnite = level.getEntitiesOfClass(Monster.class, new AABB(pos.getX() - mobSearchRadius - amplifier, pos.getY() - mobSearchRadius - amplifier, pos.getZ() - mobSearchRadius - amplifier, pos.getX() + mobSearchRadius + amplifier, pos.getY() + mobSearchRadius + amplifier, pos.getZ() + mobSearchRadius + amplifier));
            for (Monster monster : mobToIgnite) {
                if (monster != livingEntity) {
                    // Setting rather than adding holds the fire time at 20 ticks while in range
                    // instead of growing it each tick; a longer existing burn is cut to 20.
                    monster.setRemainingFireTicks(20);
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
