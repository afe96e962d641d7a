package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;

/**
 * Sends a particle every tick and explodes at the last ticked position when modifiers are removed.
 */
public class ExplosiveExitEffect extends MobEffect {
    public ExplosiveExitEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    // Last known state from the ticking entity, used for the explosion when the effect ends
    private int amp = 0;
    /**
     * These fields live on the shared effect object, not per entity, so with several holders the
     * last one ticked wins.
     */
    private Level level = null;
    private BlockPos pos = null;

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);

        if (level != null && pos != null) {
            // Power is 2 plus the amplifier: amplifier 1 gives 3. Nothing happens if the effect
            // was never ticked server-side.
            level.explode(null, pos.getX(), pos.getY(), pos.getZ(), 2.0F + amp, Level.ExplosionInteraction.TNT);
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level currentLevel = livingEntity.level();
        BlockPos currentPos = livingEntity.blockPosition();

        if (!currentLevel.isClientSide()) {
            // Saves amplifier, level and position for the explosion in removeAttributeModifiers,
            // which gets no entity.
            amp = amplifier;
            level = currentLevel;
            pos = currentPos;

            ((ServerLevel)currentLevel).sendParticles(ParticleTypes.LAVA, currentPos.getX() + 0.5f, currentPos.getY() + 2.2f, currentPos.getZ() + 0.5f, 1, 0.0d, 0.0d, 0.0d, 0.0D);
        }

        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Every tick keeps the saved position current.
        return true;
    }
}
