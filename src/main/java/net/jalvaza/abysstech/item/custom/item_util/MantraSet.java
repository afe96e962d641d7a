/*
 * Turns a mantra's three attributes into an applied potion effect. Stain selects the effect holder
 * from the map, scent selects who receives it, and saturation sets the amplifier. cast is the only
 * public entry point. When the stain is unmapped or its effect is null, cast shows a fizzle
 * message and returns without consuming anything. Otherwise it applies the effect, plays a sound
 * and particles, and shrinks the main-hand stack by one.
 */
package net.jalvaza.abysstech.item.custom.item_util;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class MantraSet {
    private final Map<Integer, MantraEffectHolder> mantraEffectMap;
    public MantraSet(Map<Integer, MantraEffectHolder> mantraEffectMap) {
        this.mantraEffectMap = mantraEffectMap;
    }

    /**
     * Maps scent to a target mode: 3–4 means everyone in range, 5–6 means around the looked-at
     * spot, and 7–8 means everyone except the user. Any other value, including 0 or negatives,
     * means the user alone.
     */
    private int getTarget(int targetType) {
        return switch (targetType) {
            case 3, 4 -> //TargetAll
                    2;
            case 5, 6 -> //apply to target
                    3;
            case 7, 8 -> //apply to all except user
                    4;
            default -> // applying to self
                    1;
        };
    }

    private MantraEffectHolder getEffect(int effectType) {
        return this.mantraEffectMap.getOrDefault(effectType, null);
    }


    public void cast(Level level, Player player, int stain, int scent, int saturation) {
        MantraEffectHolder effectType = MantraSet.this.getEffect(stain);
        if(effectType==null){
            fizzle(player, "Stain the mantra properly to bring out its effects.");
            return;
        }
        int targetType = MantraSet.this.getTarget(scent);

        Holder<MobEffect> effect = effectType.getEffectHolder();
        int divisionModifier = effectType.getDivisionModifier();
        // The amplifier comes from integer division: saturation 7 with divisor 2 gives amplifier
        // 2, which is a level III effect.
        int amplify = saturation/ Math.max(1, divisionModifier);
        boolean isInstant = effectType.isInstant();
        if(effect==null){
            fizzle(player, "This specific effect has not yet been implemented.");
            return;
        }
        switch(targetType) {
            // No default case is needed, because getTarget only returns values from 1 to 4.
            case 1 -> useOnSelf(player, effect, amplify, isInstant);
            case 2 -> useAllRange(level, player, effect, amplify, isInstant, false);
            case 3 -> useOnTarget(level, player, effect, amplify, isInstant);
            case 4 -> useAllRange(level, player, effect, amplify, isInstant, true);
        }
            level.playSound(null, player.getOnPos(), AbyssTechSounds.MANTRA_USE.get(), SoundSource.BLOCKS, 1f, AbyssTechUtility.RANDOM.nextFloat(2));
            AbyssTechUtility.simpleParticle(level, player.getOnPos(), AbyssTechParticles.MANTRA_NOTE_PARTICLES.get(), 16, 4, 3, 4);
            // The main-hand stack is consumed whether or not any entity was actually affected.
            player.getMainHandItem().shrink(1);
    }

    private void useOnSelf(Player player, Holder<MobEffect> effect, int amplify, boolean instant) {
        // Instant effects last 1 tick; all others last 800 ticks, which is 40 seconds.
        int duration = instant ? 1 : 800;
        player.addEffect(new MobEffectInstance(effect, duration, amplify));
    }

    private void useAllRange(Level level, Player player, Holder<MobEffect> effect, int amplify, boolean instant, boolean notEffectUser) {
        BlockPos pos = player.blockPosition();
        int duration = instant ? 1 : 800;
        // The search radius is 6 around the player's block. In mode 2 the player is affected too
        // if the search returns them, while mode 4 passes the player in to be skipped.
        List<LivingEntity> entityToEffect = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, 6);
        effectAllEntitiesFromList(entityToEffect, effect, notEffectUser ? player : null, duration, amplify);
    }

    private void useOnTarget(Level level, Player player, Holder<MobEffect> effect, int amplify, boolean instant) {
        int duration = instant ? 1 : 800;
        // The look range grows with the amplifier, so amplifier 2 reaches 7 blocks. Entities
        // within 3 of the hit position are affected, and no one is excluded, not even the user.
        BlockPos targetPos = AbyssTechUtility.getLookBlockPosCollider(level, player, 0.5f, 5+amplify);
        List<LivingEntity> targetEntities = AbyssTechUtility.getEntitiesInArea(level, targetPos, LivingEntity.class, 3);
        effectAllEntitiesFromList(targetEntities, effect, null, duration, amplify);
    }

    private void effectAllEntitiesFromList(List<LivingEntity> entityList, Holder<MobEffect> effect, @Nullable Player playerToNotEffect, int duration, int amplifier) {
        for (LivingEntity livingEntity : entityList) {
            // Entities are compared by identity, and a null playerToNotEffect lets every entity in
            // the list be affected.
            if (playerToNotEffect == null || livingEntity != playerToNotEffect) {
                livingEntity.addEffect(new MobEffectInstance(effect, duration, amplifier));
            }
        }
    }
    private void fizzle(Player player, String fizzleReason) {
        player.displayClientMessage(Component.literal("The Mantra Fizzles out... " + fizzleReason), true);
    }

}
