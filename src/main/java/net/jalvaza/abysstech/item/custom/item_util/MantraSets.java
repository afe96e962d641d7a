/*
 * Defines eight fixed MantraSet constants. Each is built from a map of eight slots keyed 1 through
 * 8, and each slot holds a MantraEffectHolder that pairs a mob effect with an int and a boolean.
 * The effects come from vanilla MobEffects or from AbyssTechEffects. The fields are set once, in
 * declaration order, when the class is first loaded. There are no methods, so other code reads the
 * fields directly. Several slots in WHIMSICAL_SET, STRANGE_SET and STONE_SET hold a holder whose
 * effect is null, so code that reads a slot's effect can receive null.
 */
package net.jalvaza.abysstech.item.custom.item_util;

import java.util.Map;

import net.minecraft.world.effect.MobEffects;
import net.jalvaza.abysstech.effect.AbyssTechEffects;

/**
 * Map.of throws during class initialisation if a key repeats or if any key or value is null, so a
 * new slot needs a key that is not already in its map.
 */
public class MantraSets {
    /**
     * Every vanilla effect in these sets gets an int of 3. Every mod effect and every null-effect
     * holder gets 1, except the single holder in STONE_SET noted there.
     */
    public static MantraSet MARATHON_SET = new MantraSet(Map.of(
            1,new MantraEffectHolder(MobEffects.MOVEMENT_SLOWDOWN,3,false),
            2,new MantraEffectHolder(AbyssTechEffects.EARLY_BIRD_EFFECT,1,false),
            3,new MantraEffectHolder(AbyssTechEffects.SPRINTER_EFFECT,1,false),
            4,new MantraEffectHolder(MobEffects.MOVEMENT_SPEED,3,false),
            5,new MantraEffectHolder(AbyssTechEffects.PANIC_EFFECT,1,false),
            6,new MantraEffectHolder(AbyssTechEffects.WITH_THE_WIND_EFFECT,1,false),
            7,new MantraEffectHolder(AbyssTechEffects.STEAD_EFFECT,1,false),
            8,new MantraEffectHolder(AbyssTechEffects.DIVER_EFFECT,1,false)
    ));
    /**
     * Slot 4 is one of only two holders built with the boolean set to true. The other is slot 3 of
     * PASSIONATE_SET, and both wrap vanilla instant effects (HARM here, HEAL there).
     */
    public static MantraSet ANGRY_SET = new MantraSet(Map.of(
            1,new MantraEffectHolder(AbyssTechEffects.RAGE_EFFECT,1,false),
            2,new MantraEffectHolder(AbyssTechEffects.DESPERATION_EFFECT,1,false),
            3,new MantraEffectHolder(AbyssTechEffects.SPITE_EFFECT,1,false),
            4,new MantraEffectHolder(MobEffects.HARM,3,true),
            5,new MantraEffectHolder(AbyssTechEffects.DWELLER_EFFECT,1,false),
            6,new MantraEffectHolder(AbyssTechEffects.INFERNAL_EFFECT,1,false),
            7,new MantraEffectHolder(AbyssTechEffects.BATTER_EFFECT,1,false),
            8,new MantraEffectHolder(MobEffects.DAMAGE_BOOST,3,false)
    ));

    /**
     * Map.of returns an unmodifiable map, so the slot-to-holder pairs passed in here cannot be
     * changed through that map afterwards.
     */
    public static MantraSet PASSIONATE_SET = new MantraSet(Map.of(
            1,new MantraEffectHolder(MobEffects.WEAKNESS,3,false),
            2,new MantraEffectHolder(AbyssTechEffects.SECOND_WIND_EFFECT,1,false),
            3,new MantraEffectHolder(MobEffects.HEAL,3,true),
            4,new MantraEffectHolder(AbyssTechEffects.PHOTOSYNTHESIS_EFFECT,1,false),
            5,new MantraEffectHolder(AbyssTechEffects.STONE_BLOOD_EFFECT,1,false),
            6,new MantraEffectHolder(AbyssTechEffects.SKY_BLOOD_EFFECT,1,false),
            7,new MantraEffectHolder(AbyssTechEffects.FIRE_BLOOD_EFFECT,1,false),
            8,new MantraEffectHolder(MobEffects.REGENERATION,3,false)
    ));

    /**
     * Slots 2 and 3 are the vanilla effects in this set, each at 3, and the other six are mod
     * effects at 1.
     */
    public static MantraSet SOFT_SET = new MantraSet(Map.of(
            1,new MantraEffectHolder(AbyssTechEffects.BREACH_BANE_EFFECT,1,false),
            2,new MantraEffectHolder(MobEffects.ABSORPTION,3,false),
            3,new MantraEffectHolder(MobEffects.DAMAGE_RESISTANCE,3,false),
            4,new MantraEffectHolder(AbyssTechEffects.GRASS_FLESH_EFFECT,1,false),
            5,new MantraEffectHolder(AbyssTechEffects.SHADOW_FLESH_EFFECT,1,false),
            6,new MantraEffectHolder(AbyssTechEffects.SUN_FLESH_EFFECT,1,false),
            7,new MantraEffectHolder(AbyssTechEffects.IRON_STOMACH_EFFECT,1,false),
            8,new MantraEffectHolder(AbyssTechEffects.TITANIUM_LEGS_EFFECT,1,false)
    ));

    /**
     * All eight effects here are non-null mod effects at 1. From WHIMSICAL_SET onward, some slots
     * carry a null effect.
     */
    public static MantraSet CAPTIVATING_SET = new MantraSet(Map.of(
            1,new MantraEffectHolder(AbyssTechEffects.REPULSIVE_EFFECT,1,false),
            2,new MantraEffectHolder(AbyssTechEffects.HATEFUL_EYE_EFFECT,1,false),
            3,new MantraEffectHolder(AbyssTechEffects.GREEDY_GRASP_EFFECT,1,false),
            4,new MantraEffectHolder(AbyssTechEffects.CAPTIVATING_EFFECT,1,false),
            5,new MantraEffectHolder(AbyssTechEffects.NULL_PULL_EFFECT,1,false),
            6,new MantraEffectHolder(AbyssTechEffects.SKIES_EYE_EFFECT,1,false),
            7,new MantraEffectHolder(AbyssTechEffects.GRASPING_EYE_EFFECT,1,false),
            8,new MantraEffectHolder(AbyssTechEffects.ELECTRIFYING_EFFECT,1,false)
    ));

    /**
     * Slots 2, 3 and 7 carry a null effect. The holder object itself is non-null, which is why
     * Map.of accepts it as a value.
     */
    public static MantraSet WHIMSICAL_SET = new MantraSet(Map.of(
            1,new MantraEffectHolder(AbyssTechEffects.GREASED_EFFECT,1,false),
            2,new MantraEffectHolder(null,1,false),
            3,new MantraEffectHolder(null,1,false),
            4,new MantraEffectHolder(AbyssTechEffects.WHIMSICAL_EFFECT,1,false),
            5,new MantraEffectHolder(AbyssTechEffects.TINY_EFFECT,1,false),
            6,new MantraEffectHolder(AbyssTechEffects.GIANT_EFFECT,1,false),
            7,new MantraEffectHolder(null,1,false),
            8,new MantraEffectHolder(AbyssTechEffects.EXPLOSIVE_EXIT_EFFECT,1,false)
    ));

    /**
     * Half of the slots (1, 4, 5 and 6) have a null effect.
     */
    public static MantraSet STRANGE_SET = new MantraSet(Map.of(
            1,new MantraEffectHolder(null,1,false),
            2,new MantraEffectHolder(AbyssTechEffects.TELEKINESIS_EFFECT,1,false),
            3,new MantraEffectHolder(AbyssTechEffects.DREAM_EATER_EFFECT,1,false),
            4,new MantraEffectHolder(null,1,false),
            5,new MantraEffectHolder(null,1,false),
            6,new MantraEffectHolder(null,1,false),
            7,new MantraEffectHolder(AbyssTechEffects.ANCHORED_EFFECT,1,false),
            8,new MantraEffectHolder(AbyssTechEffects.GUILE_EFFECT,1,false)
    ));

    /**
     * Slot 6 is the only holder in any set built with an int of 2. Slots 1, 2, 4 and 8 have null
     * effects.
     */
    public static MantraSet STONE_SET = new MantraSet(Map.of(
            1,new MantraEffectHolder(null,1,false),
            2,new MantraEffectHolder(null,1,false),
            3,new MantraEffectHolder(AbyssTechEffects.HEARTY_EFFECT,1,false),
            4,new MantraEffectHolder(null,1,false),
            5,new MantraEffectHolder(AbyssTechEffects.DESECRATING_EFFECT,1,false),
            6,new MantraEffectHolder(AbyssTechEffects.READIED_EFFECT,2,false),
            7,new MantraEffectHolder(AbyssTechEffects.PURIFYING_EFFECT,1,false),
            8,new MantraEffectHolder(null,1,false)
    ));
}
