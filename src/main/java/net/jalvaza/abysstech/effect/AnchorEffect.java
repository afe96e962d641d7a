/*
 * Sends an entity, when this effect runs out, back to where it stood at the effect's first server
 * tick. applyEffectTick records the anchor on that first tick, then on later ticks finds the
 * entity's active instance of this effect and, once its remaining duration is 1, clears the entry,
 * teleports and plays a sound at both ends. shouldApplyEffectTickThisTick returning true makes
 * every tick run, so the final one is never skipped.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import java.util.Map;
import java.util.WeakHashMap;

public class AnchorEffect extends MobEffect {
    /**
     * Anchor per entity. An entry is absent until that entity's first server tick, and it is
     * removed once the entity has been teleported back.
     */
    private final Map<LivingEntity, Vec3i> tpPositions = new WeakHashMap<>();

    public AnchorEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        // Captured before any teleport so the first sound plays at the departure point.
        BlockPos pos = livingEntity.getOnPos();
        if (!level.isClientSide()) {
            Vec3i tpPos = tpPositions.get(livingEntity);
            if (tpPos == null) {
                // An instance whose first server tick already has duration 1 only records the
                // anchor and does not teleport.
                tpPositions.put(livingEntity, livingEntity.getOnPos().above(1));
            } else {
                // Matched by identity against this instance; null if the effect is no longer
                // active.
                MobEffectInstance effect = livingEntity.getActiveEffects().stream().filter(e -> e.getEffect().value() == this).findFirst().orElse(null);
                if (effect != null) {
                    // An infinite-duration instance reports -1, never 1, so it never sends the
                    // entity back.
                    int duration = effect.getDuration();
                    // Teleport back to the anchor on the effect's last tick
                    if (duration == 1 && tpPos != null) {
                        // Cleared so a drop toward the anchor does not carry accumulated fall
                        // distance into fall damage.
                        livingEntity.resetFallDistance();
                        tpPositions.remove(livingEntity);
                        // Adding 0.5 on x and z lands the entity at the block's center.
                        livingEntity.teleportTo(tpPos.getX() + 0.5f, tpPos.getY(), tpPos.getZ() + 0.5f);
                        level.playSound(null, pos, SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 1.0f, 1.0f);
                        level.playSound(null, new BlockPos(tpPos.getX(), tpPos.getY(), tpPos.getZ()), SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 1.0f, 1.0f);
                    }
                }
            }
        }
        // The base class's result decides whether the effect stays active.
        return super.applyEffectTick(livingEntity, amplifier);
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
