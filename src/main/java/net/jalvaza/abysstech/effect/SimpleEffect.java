/*
 * Runs a supplied operation on the holder every server tick, passing the level, the block under
 * the holder, the entity and the amplifier.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.effect.effect_util.SimpleEffectOperations;

public class SimpleEffect extends MobEffect {
    /**
     * Called once per server tick; set at construction and never replaced.
     */
    private final SimpleEffectOperations onTickOperation;

    public SimpleEffect(MobEffectCategory category, int color, SimpleEffectOperations onTickOperation) {
        super(category, color);

        this.onTickOperation = onTickOperation;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.getOnPos();

        if (!level.isClientSide()) {
            // Client-side ticks skip the operation, so it only changes the world on the server.
            onTickOperation.effectOperation(level, pos, livingEntity, amplifier);
        }
        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
