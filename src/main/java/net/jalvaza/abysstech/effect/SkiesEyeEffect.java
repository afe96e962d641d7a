package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import org.jetbrains.annotations.NotNull;

/**
 * Mob effect that calls lightning down where the entity is looking, at regular intervals.
 */
public class SkiesEyeEffect extends MobEffect {
    public SkiesEyeEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    private final int tickRate = 60;
    /**
     * This counter lives on the effect object, not on each entity. Every entity with this effect
     * advances the same counter and resets it.
     */
    private int currentTick = 0;

    @Override
    public boolean applyEffectTick(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        Level level = pLivingEntity.level();
        if (!level.isClientSide()) {
            // strike lightning where the entity looks; higher amplifiers strike more often and farther
            if (currentTick >= (tickRate - pAmplifier * 6)) {
                currentTick = 0;
                // The reach is 8+3*amp blocks, so amp 2 reaches 14 blocks.
                BlockPos lookPos = AbyssTechUtility.getLookBlockPosCollider(level,pLivingEntity,0.5f,8+pAmplifier*3);
                AbyssTechUtility.mobSimpleSpawn(level,lookPos,EntityType.LIGHTNING_BOLT.create(level), 0.0F);
            }
            currentTick++;
        }
        return super.applyEffectTick(pLivingEntity, pAmplifier);
    }
    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        return true;
    }
}
