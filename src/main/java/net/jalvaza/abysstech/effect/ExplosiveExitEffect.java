/*
 * Makes the holder explode when the effect ends. Each server tick records the holder's amplifier,
 * level and block position under its attribute map and shows a lava particle.
 * removeAttributeModifiers, called on removal, takes that record and detonates at the last
 * recorded spot.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;

import java.util.Map;
import java.util.WeakHashMap;

public class ExplosiveExitEffect extends MobEffect {
    public ExplosiveExitEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    // Last known state of each ticking entity, used for its explosion when the effect ends
    private record ExitState(int amp, Level level, BlockPos pos) {}
    /**
     * State per holder, keyed by its attribute map, since one effect object serves every holder
     * and removeAttributeModifiers gets only the map.
     */
    private final Map<AttributeMap, ExitState> exits = new WeakHashMap<>();

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);

        // Removing the entry means a later call for the same map cannot explode again; a holder
        // that never ticked on the server has no entry and causes no explosion.
        ExitState exit = exits.remove(attributeMap);
        if (exit != null) {
            // Explosion power is 2 plus the amplifier, so amplifier 0 gives 2 and amplifier 3
            // gives 5. The explosion has no source entity and uses TNT-style block interaction.
            exit.level().explode(null, exit.pos().getX(), exit.pos().getY(), exit.pos().getZ(), 2.0F + exit.amp(), Level.ExplosionInteraction.TNT);
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level currentLevel = livingEntity.level();
        BlockPos currentPos = livingEntity.blockPosition();

        if (!currentLevel.isClientSide()) {
            // Overwritten every tick so the record always holds the latest position; the
            // ServerLevel cast holds because this branch runs only on the server.
            exits.put(livingEntity.getAttributes(), new ExitState(amplifier, currentLevel, currentPos));

            ((ServerLevel)currentLevel).sendParticles(ParticleTypes.LAVA, currentPos.getX() + 0.5f, currentPos.getY() + 2.2f, currentPos.getZ() + 0.5f, 1, 0.0d, 0.0d, 0.0d, 0.0D);
        }

        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
