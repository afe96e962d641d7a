/*
 * Declares the mob effects of this list as lazily built entries in one deferred register under the
 * abysstech namespace, and attaches that register to a mod event bus. Each constant is a Holder
 * handed out when the class loads, while its supplier only constructs the MobEffect once the
 * registry is populated, so no effect object exists until register has been called with the bus
 * and registration has run. The entries come in groups: attribute-modifier effects configured by
 * lists of EffectAndOperation, per-tick SimpleEffect entries wrapping one SimpleEffectOperations
 * method, timed variants taking two such methods, dedicated subclasses, aroma effects told apart
 * by an integer key, and EmptyEffect entries.
 */
package net.jalvaza.abysstech.effect;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.effect.effect_util.AttributeEffectOperations;
import net.jalvaza.abysstech.effect.effect_util.EffectAndOperation;
import net.jalvaza.abysstech.effect.effect_util.SimpleEffectOperations;

public class AbyssTechEffects {
    /**
     * Shared register for every entry below; the second argument is the namespace, so each entry's
     * id becomes abysstech:<name>, for example abysstech:stead. Registering the same name twice in
     * one DeferredRegister throws, so each name string must stay unique, and renaming one changes
     * the id that saved data and commands refer to.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "abysstech");

    //Equipment Effects
    public static final Holder<MobEffect> STEAD_EFFECT = MOB_EFFECTS.register("stead", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0xA6BEFF,
                    List.of(
                            new EffectAndOperation(Attributes.MOVEMENT_SPEED, "abyssal_steed_speed", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL,
                                    AttributeEffectOperations::decreasing, 4, 1.0f, 0.0018f, 0),
                            new EffectAndOperation(Attributes.ATTACK_DAMAGE, "abyssal_steed_strength", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL,
                                    AttributeEffectOperations::increasing, 3, 2.0f, 0.0018f, 20)
                    )
            )
    );
    /**
     * Same shape as STEAD_EFFECT but with a single movement-speed entry; the list given to
     * AttributeModifierEffect may hold one EffectAndOperation or several, as STEAD_EFFECT pairs
     * speed with attack damage.
     */
    public static final Holder<MobEffect> EARLY_BIRD_EFFECT = MOB_EFFECTS.register("early_bird", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0xABE2FF,
                    List.of(
                            new EffectAndOperation(Attributes.MOVEMENT_SPEED, "abyssal_bird_speed", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL,
                                    AttributeEffectOperations::decreasing, 4, 1.0f, 0.0016f, 0)
                    )
            )
    );

    /**
     * Uses ADD_VALUE, so whatever amount its operation yields is added to knockback as a flat
     * number instead of scaling the total as ADD_MULTIPLIED_TOTAL does in the entries around it.
     */
    public static final Holder<MobEffect> BATTER_EFFECT = MOB_EFFECTS.register("batter", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0xFFD000,
                    List.of(
                            new EffectAndOperation(Attributes.ATTACK_KNOCKBACK, "abyssal_batter_knockback", AttributeModifier.Operation.ADD_VALUE,
                                    AttributeEffectOperations::simpleAdd, 0, 0.4f, 0f, 0)
                    )
            )
    );
    /**
     * With ADD_MULTIPLIED_TOTAL, separate modifiers on one attribute multiply rather than add: if
     * two are applied with amounts 0.5 and 0.2, speed becomes base × 1.5 × 1.2 = base × 1.8, so
     * stacking this with another speed entry compounds.
     */
    public static final Holder<MobEffect> SPRINTER_EFFECT = MOB_EFFECTS.register("sprinter", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0xD1FFFB,
                    List.of(
                            new EffectAndOperation(Attributes.MOVEMENT_SPEED, "abyssal_sprinter_speed", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL,
                                    AttributeEffectOperations::increasing, 3, 3.0f, 0f, 30)
                    )
            )
    );
    /**
     * Same attribute and operation as RAGE_EFFECT below but built with decreasing instead of
     * increasing, and with different numeric arguments.
     */
    public static final Holder<MobEffect> DESPERATION_EFFECT = MOB_EFFECTS.register("desperation", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0xD19D90,
                    List.of(
                            new EffectAndOperation(Attributes.ATTACK_DAMAGE, "abyssal_desperation_strength", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                                    , AttributeEffectOperations::decreasing, 4, 1.0f, 0.002f, 0)
                    )
            )
    );
    /**
     * The registry name carries an _effect suffix unlike most entries, and the id is used exactly
     * as written. On SCALE with ADD_MULTIPLIED_TOTAL, an amount of 1 would double the size, since
     * 1 × (1 + 1) = 2.
     */
    public static final Holder<MobEffect> GIANT_EFFECT = MOB_EFFECTS.register("giant_effect", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0x0004FF,
                    List.of(
                            new EffectAndOperation(Attributes.SCALE, "abyssal_giant_scale", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL,
                                    AttributeEffectOperations::simpleAdd, 0, 1f, 0f, 0)
                    )
            )
    );
    /**
     * Attack damage through increasing, the counterpart of DESPERATION_EFFECT; both use
     * ADD_MULTIPLIED_TOTAL, so if both are applied their factors multiply.
     */
    public static final Holder<MobEffect> RAGE_EFFECT = MOB_EFFECTS.register("rage", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0xBF2600,
                    List.of(
                            new EffectAndOperation(Attributes.ATTACK_DAMAGE, "abyssal_rage_strength", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                                    , AttributeEffectOperations::increasing, 4, 3.0f, 0f, 30)
                    )
            )
    );
    /**
     * Shrinks through descendingFromOne on SCALE; with ADD_MULTIPLIED_TOTAL an amount of -0.5
     * would halve the size (1 × (1 - 0.5) = 0.5), and the attribute's own range clamps the final
     * value.
     */
    public static final Holder<MobEffect> TINY_EFFECT = MOB_EFFECTS.register("tiny_effect", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0x00FFF7,
                    List.of(
                            new EffectAndOperation(Attributes.SCALE, "abyssal_tiny_scale", AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL,
                                    AttributeEffectOperations::descendingFromOne, 0, 0.1f, 0f, 0)
                    )
            )
    );
    /**
     * Two ADD_VALUE entries so both reach attributes grow together: entity interaction range
     * governs hitting and using entities, block interaction range governs breaking and placing
     * blocks, and raising only one would leave the other at its normal reach.
     */
    public static final Holder<MobEffect> TELEKINESIS_EFFECT = MOB_EFFECTS.register("telekinesis", () -> new AttributeModifierEffect(
                    MobEffectCategory.NEUTRAL,
                    0xB3FF00,
                    List.of(
                            new EffectAndOperation(Attributes.ENTITY_INTERACTION_RANGE, "telekinesis_effect_hand", AttributeModifier.Operation.ADD_VALUE,
                                    AttributeEffectOperations::simpleAdd, 0, 2.0f, 0f, 0),
                            new EffectAndOperation(Attributes.BLOCK_INTERACTION_RANGE, "telekinesis_effect_block", AttributeModifier.Operation.ADD_VALUE,
                                    AttributeEffectOperations::simpleAdd, 0, 2.0f, 0f, 0)
                    )
            )
    );


            //-----------------------------------------------------------------
            //TICK CHECK EFFECTS
            //-----------------------------------------------------------------
    public static final Holder<MobEffect> ELECTRIFYING_EFFECT = MOB_EFFECTS.register("electrifying",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xFBFF00, SimpleEffectOperations::electrifying));

    /**
     * Like ELECTRIFYING_EFFECT above, each SimpleEffect pairs a category and color with one
     * SimpleEffectOperations method reference; a method whose signature does not fit the
     * constructor's parameter fails at compile time rather than at registration.
     */
    public static final Holder<MobEffect> GRASPING_EYE_EFFECT = MOB_EFFECTS.register("grasping_eye",
                () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x27076E, SimpleEffectOperations::grasping));

    public static final Holder<MobEffect> CORONA_EFFECT = MOB_EFFECTS.register("corona",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xFFFC57, SimpleEffectOperations::corona));
    public static final Holder<MobEffect> CAPTIVATING_EFFECT = MOB_EFFECTS.register("captivating",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x6C7872, SimpleEffectOperations::captivating));
    public static final Holder<MobEffect> FIRE_BLOOD_EFFECT = MOB_EFFECTS.register("fire_blood",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xFFA600, SimpleEffectOperations::fireBlood));
    public static final Holder<MobEffect> GRAVITY_WELL_EFFECT = MOB_EFFECTS.register("gravity_well",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x320063, SimpleEffectOperations::gravityWell));
    public static final Holder<MobEffect> GREASED_EFFECT = MOB_EFFECTS.register("greased",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xC9B781, SimpleEffectOperations::greased));
    public static final Holder<MobEffect> GREEDY_GRASP_EFFECT = MOB_EFFECTS.register("greedy_grasp",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xFFE347, SimpleEffectOperations::greedyGrasp));
    public static final Holder<MobEffect> GREEN_STEP_EFFECT = MOB_EFFECTS.register("green_step",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x2C540D, SimpleEffectOperations::greenStep));
    /**
     * Color 0 is black; DWELLER_EFFECT below uses the same value written as 0x0.
     */
    public static final Holder<MobEffect> GUILE_EFFECT = MOB_EFFECTS.register("guile",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0, SimpleEffectOperations::guile));
    public static final Holder<MobEffect> REPULSIVE_EFFECT = MOB_EFFECTS.register("repulsive",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x8C756B, SimpleEffectOperations::repulsive));
    public static final Holder<MobEffect> WHIMSICAL_EFFECT = MOB_EFFECTS.register("whimsical",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x70FFCD, SimpleEffectOperations::whimsical));


    /**
     * These entries follow the same pattern as the group above; their behavior sits entirely in
     * the referenced SimpleEffectOperations methods, so changing one effect means editing that
     * method rather than this registration.
     */
    public static final Holder<MobEffect> INFERNAL_EFFECT = MOB_EFFECTS.register("infernal",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xFFAE00, SimpleEffectOperations::infernal));
    public static final Holder<MobEffect> PHOTOSYNTHESIS_EFFECT = MOB_EFFECTS.register("photosynthesis",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xD5FF87, SimpleEffectOperations::photosynthesis));
    public static final Holder<MobEffect> STONE_BLOOD_EFFECT = MOB_EFFECTS.register("stone_blood",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x787878, SimpleEffectOperations::stoneBlood));
    public static final Holder<MobEffect> SKY_BLOOD_EFFECT = MOB_EFFECTS.register("sky_blood",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xD6FCFF, SimpleEffectOperations::skyBlood));
    public static final Holder<MobEffect> SECOND_WIND_EFFECT = MOB_EFFECTS.register("second_wind",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x9BC9C1, SimpleEffectOperations::secondWind));
    public static final Holder<MobEffect> HEARTY_EFFECT = MOB_EFFECTS.register("hearty",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x2A5C15, SimpleEffectOperations::hearty));
    public static final Holder<MobEffect> HATEFUL_EYE_EFFECT = MOB_EFFECTS.register("hateful_eye",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x290003, SimpleEffectOperations::hatefulEye));
    /**
     * The registry name is null_pull as written; the Java constant name is independent of it, so
     * renaming the constant does not change the id.
     */
    public static final Holder<MobEffect> NULL_PULL_EFFECT = MOB_EFFECTS.register("null_pull",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x6F0BB3, SimpleEffectOperations::nullPull));
    public static final Holder<MobEffect> SHADOW_FLESH_EFFECT = MOB_EFFECTS.register("shadow_flesh",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x0C0514, SimpleEffectOperations::shadowFlesh));
    public static final Holder<MobEffect> SUN_FLESH_EFFECT = MOB_EFFECTS.register("sun_flesh",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xFFF959, SimpleEffectOperations::sunFlesh));
    public static final Holder<MobEffect> IRON_STOMACH_EFFECT = MOB_EFFECTS.register("iron_stomach",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x7D7970, SimpleEffectOperations::ironStomach));
    public static final Holder<MobEffect> SACRIFICIAL_EFFECT = MOB_EFFECTS.register("sacrificial",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x8C0028, SimpleEffectOperations::sacrificial));
    public static final Holder<MobEffect> INCINERATION_EFFECT = MOB_EFFECTS.register("incineration",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xFF8C00, SimpleEffectOperations::incineration));
    public static final Holder<MobEffect> TRENCH_EFFECT = MOB_EFFECTS.register("trench",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0x0B002E, SimpleEffectOperations::trench));
    public static final Holder<MobEffect> MIDAS_EFFECT = MOB_EFFECTS.register("midas",
            () -> new SimpleEffect(MobEffectCategory.NEUTRAL, 0xD4A928, SimpleEffectOperations::midas));




    //Timed Simple Effects
    public static final Holder<MobEffect> SKIES_EYE_EFFECT = MOB_EFFECTS.register("skies_eye",
            () -> new SimpleTimedEffect(MobEffectCategory.NEUTRAL, 0xFFFEA8, SimpleEffectOperations::skiesEye, SimpleEffectOperations::skiesEyeConstant,
                    60, 5, true));
    /**
     * Passes null as the second operation where SKIES_EYE_EFFECT passes skiesEyeConstant; the
     * trailing numbers and flag are forwarded unchanged to SimpleTimedEffect, and all four timed
     * entries share 60, 5 and true.
     */
    public static final Holder<MobEffect> DESECRATING_EFFECT = MOB_EFFECTS.register("desecrating",
            () -> new SimpleTimedEffect(MobEffectCategory.NEUTRAL, 0x241818, SimpleEffectOperations::desecrating, null,
                    60, 5, true));
    public static final Holder<MobEffect> PURIFYING_EFFECT = MOB_EFFECTS.register("purifying",
            () -> new SimpleTimedEffect(MobEffectCategory.NEUTRAL, 0xFFFFFF, SimpleEffectOperations::purifying, null,
                    60, 5, true));
    /**
     * Same argument shape as DESECRATING_EFFECT and PURIFYING_EFFECT, including the null second
     * operation.
     */
    public static final Holder<MobEffect> DREAM_EATER_EFFECT = MOB_EFFECTS.register("dream_eater",
            () -> new SimpleTimedEffect(MobEffectCategory.NEUTRAL, 0x51008F, SimpleEffectOperations::dreamEater, null,
                    60, 5, true));

    //Complex Effects
    public static final Holder<MobEffect> SPITE_EFFECT = MOB_EFFECTS.register("spite",
            () -> new SpiteEffect(MobEffectCategory.NEUTRAL, 0x942804));

    /**
     * From here down, dedicated MobEffect subclasses carry their own logic; this file only fixes
     * their registry name, category and color.
     */
    public static final Holder<MobEffect> DWELLER_EFFECT = MOB_EFFECTS.register("dweller",
            () -> new DwellerEffect(MobEffectCategory.NEUTRAL, 0x0));
    public static final Holder<MobEffect> PANIC_EFFECT = MOB_EFFECTS.register("panic",
            () -> new PanicEffect(MobEffectCategory.NEUTRAL, 0xFF638F));
    public static final Holder<MobEffect> WITH_THE_WIND_EFFECT = MOB_EFFECTS.register("with_the_wind",
            () -> new WithTheWindEffect(MobEffectCategory.NEUTRAL, 0xF2FFFF));
    public static final Holder<MobEffect> DIVER_EFFECT = MOB_EFFECTS.register("diver",
            () -> new DiverEffect(MobEffectCategory.NEUTRAL, 0x32E));
    /**
     * Built like the other dedicated subclasses, from a category and a color only.
     */
    public static final Holder<MobEffect> EXPLOSIVE_EXIT_EFFECT = MOB_EFFECTS.register("explosive_exit",
            () -> new ExplosiveExitEffect(MobEffectCategory.NEUTRAL, 0xFFD500));
    public static final Holder<MobEffect> BREACH_BANE_EFFECT = MOB_EFFECTS.register("breach_bane",
            () -> new BreachBaneEffect(MobEffectCategory.NEUTRAL, 0x8FB3C4));
    public static final Holder<MobEffect> TITANIUM_LEGS_EFFECT = MOB_EFFECTS.register("titanium_legs",
            () -> new TitaniumLegsEffect(MobEffectCategory.NEUTRAL, 0x444759));








    //Power Effects!
    public static final Holder<MobEffect> GRASS_FLESH_EFFECT = MOB_EFFECTS.register("grass_flesh",
            () -> new GrassFleshEffect(MobEffectCategory.NEUTRAL, 0x34A315));
    public static final Holder<MobEffect> SCARLET_EFFECT = MOB_EFFECTS.register("scarlet",
            () -> new ScarletEffect(MobEffectCategory.NEUTRAL, 0xFF002B));

    /**
     * DeferredRegister calls each supplier once, so a single AnchorEffect instance serves every
     * entity carrying the effect, and the per-entity map inside it is shared by all of them.
     */
    public static final Holder<MobEffect> ANCHORED_EFFECT = MOB_EFFECTS.register("anchored",
            () -> new AnchorEffect(MobEffectCategory.NEUTRAL, 0xFFA6));

    /**
     * The last argument is the aroma key; the eight aroma entries use 1 through 8, each exactly
     * once, so code that tells aromas apart by key can distinguish all of them.
     */
    public static final Holder<MobEffect> TORPOR_AROMA_EFFECT = MOB_EFFECTS.register("torpor_aroma",
            () -> new AromaBaseEffect(MobEffectCategory.NEUTRAL, 0x7D, 1));
    public static final Holder<MobEffect> WEEPING_AROMA_EFFECT = MOB_EFFECTS.register("weeping_aroma",
            () -> new AromaBaseEffect(MobEffectCategory.NEUTRAL, 0xFF9900, 2));
    public static final Holder<MobEffect> GUT_AROMA_EFFECT = MOB_EFFECTS.register("gut_aroma",
            () -> new AromaBaseEffect(MobEffectCategory.NEUTRAL, 0x820000, 3));
    public static final Holder<MobEffect> MUSH_AROMA_EFFECT = MOB_EFFECTS.register("mush_aroma",
            () -> new AromaBaseEffect(MobEffectCategory.NEUTRAL, 0x0D8200, 4));
    public static final Holder<MobEffect> CREEPING_AROMA_EFFECT = MOB_EFFECTS.register("creeping_aroma",
            () -> new AromaBaseEffect(MobEffectCategory.NEUTRAL, 0xEE00FF, 5));
    public static final Holder<MobEffect> SOL_AROMA_EFFECT = MOB_EFFECTS.register("sol_aroma",
            () -> new AromaBaseEffect(MobEffectCategory.NEUTRAL, 0xFFFB00, 6));
    public static final Holder<MobEffect> VIBRANT_AROMA_EFFECT = MOB_EFFECTS.register("vibrant_aroma",
            () -> new AromaBaseEffect(MobEffectCategory.NEUTRAL, 0xAAFF00, 7));
    /**
     * Key 8 is the highest key used; adding another aroma means choosing a key not already taken
     * by the entries above.
     */
    public static final Holder<MobEffect> ROYAL_AROMA_EFFECT = MOB_EFFECTS.register("royal_aroma",
            () -> new AromaBaseEffect(MobEffectCategory.NEUTRAL, 0x9000FF, 8));

    /**
     * The three EmptyEffect entries from here on differ only by registry name and color.
     */
    public static final Holder<MobEffect> STAFF_DELAY_EFFECT = MOB_EFFECTS.register("staff_delay",
            () -> new EmptyEffect(MobEffectCategory.NEUTRAL, 0xC70CC7));

    public static final Holder<MobEffect> PARRY_EFFECT = MOB_EFFECTS.register("parry",
            () -> new EmptyEffect(MobEffectCategory.NEUTRAL, 0xFFBB00));

    public static final Holder<MobEffect> READIED_EFFECT = MOB_EFFECTS.register("readied",
            () -> new EmptyEffect(MobEffectCategory.NEUTRAL, 0xFF998A));



    /**
     * Must be called with the mod's event bus during mod construction; until the registry event
     * fires, every holder above is unbound and asking it for its value fails.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
