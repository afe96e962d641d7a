/*
 * Calls lightning down at random spots around the entity holding this effect, on the server only,
 * with a chance rolled every tick.
 */
package net.jalvaza.abysstech.effect;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class ElectrifyingEffect extends MobEffect {
    public ElectrifyingEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    Random random = new Random();

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.blockPosition();
        if (!level.isClientSide()) {
            // nextInt(10) yields 0 to 9 and only 8 or 9 pass, so a strike happens on about 2 ticks
            // in 10.
            if (random.nextInt(10) > 7) {
                int range = 30 + 3 * amplifier;
                // At amplifier 0 the range is 30, so each horizontal offset runs from 0 - 15 = -15
                // to 29 - 15 = 14. The bolt always lands at the holder's block height.
                BlockPos radiusPos = pos.offset(random.nextInt(range) - range / 2, 0, random.nextInt(range) - range / 2);
                AbyssTechUtility.mobSimpleSpawn(level, radiusPos, EntityType.LIGHTNING_BOLT.create(level), 0.0F);
            }
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
