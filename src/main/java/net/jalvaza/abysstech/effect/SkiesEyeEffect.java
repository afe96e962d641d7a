/*
 * Calls down lightning on the server at the block the holder is looking at, on a per-entity
 * rhythm. Each entity's tick count lives in a weak map keyed by the entity. When the count reaches
 * the threshold, a bolt is spawned at the block that getLookBlockPosCollider finds.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.WeakHashMap;

public class SkiesEyeEffect extends MobEffect {
    public SkiesEyeEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    /**
     * This is the base number of ticks between strikes, and each amplifier level takes 6 off.
     * Amplifier 0 strikes every 60 ticks, and amplifier 10 strikes every tick.
     */
    private final int tickRate = 60;
    /**
     * Tick counters are kept per entity, so each entity with this effect advances and resets its own.
     */
    private final Map<LivingEntity, Integer> entityTicks = new WeakHashMap<>();

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {
            int currentTick = entityTicks.getOrDefault(pLivingEntity, 0);
            // strike lightning where the entity looks; higher amplifiers strike more often and farther
            if (currentTick >= (tickRate - pAmplifier * 6)) {
                // The reset comes before the increment below, so the counter is stored as 1 after
                // a strike and the next strike comes the full threshold later.
                currentTick = 0;
                // Reach grows by 3 per level: 8 at amplifier 0 and 14 at amplifier 2.
                BlockPos lookPos = AbyssTechUtility.getLookBlockPosCollider(level,pLivingEntity,0.5f,8+pAmplifier*3);
                AbyssTechUtility.mobSimpleSpawn(level,lookPos,EntityType.LIGHTNING_BOLT.create(level), 0.0F);
            }
            currentTick++;
            entityTicks.put(pLivingEntity, currentTick);
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
