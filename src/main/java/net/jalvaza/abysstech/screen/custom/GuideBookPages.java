/*
 * Defines the guide book's page entries as public static final GuideBookPageAsset constants and
 * gathers them into a list by reflection. Each constant is built once, when the class is first
 * initialized, from seven positional arguments: an int, a string key, two items, two more strings
 * and a final int. The item arguments are read from AbyssTechItems and AbyssTechBlocks through
 * asItem() during that same initialization. getAllPages then scans the public fields of this class
 * and returns every value whose declared type is exactly GuideBookPageAsset. It creates a new list
 * on each call but hands back the same shared page instances.
 */
package net.jalvaza.abysstech.screen.custom;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;

/**
 * Holds only static constants and one static method, so nothing here depends on an instance being
 * created. Adding a page means declaring another public static final GuideBookPageAsset field,
 * because getAllPages finds it automatically. A field that is not public, or that is declared with
 * a different type, is not picked up.
 */
public class GuideBookPages {
    /**
     * First argument is -1 here, while ordinary pages pass 0, chapter entries pass 1 to 6 and
     * endPage passes -2. This entry is the only one whose second argument, the key, is null. Only
     * its sixth argument is set.
     */
    public static final GuideBookPageAsset chapterKey = new GuideBookPageAsset(-1, null, null, null, null, "key_right", 0);
    /**
     * Chapter entries follow one pattern: a positive first argument, a key, both item slots null,
     * the fifth argument null and a non-null sixth argument. The same shape recurs at chapterTwo
     * through chapterSix, with first arguments 2 through 6.
     */
    public static final GuideBookPageAsset chapterOne = new GuideBookPageAsset(1, "getting_started_title", null, null, null, "getting_started_right", 0);
    /**
     * Both item arguments are filled here. Each asItem() call runs while this class is being
     * initialized, so the referenced item and block members are read at that moment and not when a
     * page is displayed.
     */
    public static final GuideBookPageAsset mortBlend = new GuideBookPageAsset(0, "mort_blend", AbyssTechItems.MORT_BLEND.asItem(), AbyssTechBlocks.MORT_BLEND_BLOCK.asItem(),null, null, 0);
    /**
     * Passes a key but leaves both item slots and both trailing strings null. Most of the pages
     * that continue a topic use this bare form.
     */
    public static final GuideBookPageAsset mortCopper = new GuideBookPageAsset(0, "mort_and_copper", null, null, null, null , 0);
    public static final GuideBookPageAsset untuned = new GuideBookPageAsset(0, "untuned", AbyssTechBlocks.PILLAR_UNTUNED.asItem(), AbyssTechItems.MORT_TUNING_WAND.asItem(), null, null , 0);
    public static final GuideBookPageAsset coalesce = new GuideBookPageAsset(0, "coalesce", null, null, null, null , 0);
    public static final GuideBookPageAsset conduct = new GuideBookPageAsset(0, "conduct", null, null, null, null , 0);
    /**
     * Only the first item slot is given. Several later entries (mag, seedingCore, the machine
     * pages, the crop pages) likewise fill one item and pass null for the second.
     */
    public static final GuideBookPageAsset knife = new GuideBookPageAsset(0, "knife", AbyssTechItems.MORT_KNIFE.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset inkLog = new GuideBookPageAsset(0, "ink_log", AbyssTechBlocks.ABYSSAL_INK_BOTTLE.asItem(), AbyssTechBlocks.OLD_OAK_LOG.asItem(), null, null, 0);
    public static final GuideBookPageAsset startNext = new GuideBookPageAsset(0, "start_next", null, null, null, null , 0);
    public static final GuideBookPageAsset studyHints = new GuideBookPageAsset(0, "study_hints", AbyssTechBlocks.TRANSLATOR_BLOCK.asItem(), null, null, null , 0);
    public static final GuideBookPageAsset onFarming = new GuideBookPageAsset(0, "on_farming", null, null, null, null, 0);
    /**
     * Second chapter entry, first argument 2. Its sixth argument follows the same pattern as
     * chapterOne.
     */
    public static final GuideBookPageAsset chapterTwo = new GuideBookPageAsset(2, "divination_title", null, null, null, "divination_right", 0);
    public static final GuideBookPageAsset mortarOne = new GuideBookPageAsset(0, "mortar_1", AbyssTechBlocks.MORTAR.asItem(), AbyssTechBlocks.PESTLE.asItem(), null , null, 0);
    public static final GuideBookPageAsset mortarTwo = new GuideBookPageAsset(0, "mortar_2", null, null, null , null, 0);
    public static final GuideBookPageAsset crystalsOne = new GuideBookPageAsset(0, "crystals_1", AbyssTechItems.CRYSTAL_PREP_KIT.asItem(), AbyssTechItems.CRYSTAL_STARTER_PURPLE.asItem(), null, null, 0);
    public static final GuideBookPageAsset crystalsTwo = new GuideBookPageAsset(0, "crystals_2", AbyssTechBlocks.CRYSTAL_SEED.asItem(), AbyssTechItems.REM_POWDER.asItem(), null , null, 0);
    /**
     * Unlike its neighbours, this page supplies the sixth string argument while keeping first
     * argument 0. That shows the sixth slot is not limited to chapter entries.
     */
    public static final GuideBookPageAsset crystalsThree = new GuideBookPageAsset(0, "crystals_3", null, null, null, "crystal_left", 0);
    public static final GuideBookPageAsset crystalsExtrasOne = new GuideBookPageAsset(0, "crystals_4", null, null, null, null, 0);
    public static final GuideBookPageAsset crystalsExtrasTwo = new GuideBookPageAsset(0, "crystals_5", null, null, null, null, 0);
    public static final GuideBookPageAsset crystalBudOne = new GuideBookPageAsset(0, "crystal_bud_1", AbyssTechBlocks.CRYSTAL_BUD_AMETHYST.asItem(), AbyssTechBlocks.CRYSTAL_BUD_ENDER.asItem(), null, null, 0);
    public static final GuideBookPageAsset crystalBudTwo = new GuideBookPageAsset(0, "crystal_bud_2", null, null, null, null, 0);
    public static final GuideBookPageAsset crystalBudThree = new GuideBookPageAsset(0, "crystal_bud_3", null, null, null, null, 0);
    /**
     * The final int is 1 here, while the other crystal-bud pages pass 0. Only a small set of
     * entries in this class pass a non-zero last argument: 1 here and on the limiter, memory
     * actualizer and verdant abyss pages, and 2 on the primordial ingot, singing stone, grave
     * abyss and boundary pages.
     */
    public static final GuideBookPageAsset crystalBudFour = new GuideBookPageAsset(0, "crystal_bud_4", null, null, null, null, 1);
    public static final GuideBookPageAsset staffOne = new GuideBookPageAsset(0, "staff_1", AbyssTechItems.MORT_STAFF.asItem(), AbyssTechItems.COPPER_FOCUS.asItem() , null , null, 0);
    public static final GuideBookPageAsset staffTwo = new GuideBookPageAsset(0, "staff_2", null, null, null , null, 0);
    public static final GuideBookPageAsset staffThree = new GuideBookPageAsset(0, "staff_3", null, null, null , null, 0);
    public static final GuideBookPageAsset staffFour = new GuideBookPageAsset(0, "staff_4", null, null, null , null, 0);
    public static final GuideBookPageAsset mag = new GuideBookPageAsset(0, "mag", AbyssTechBlocks.MAGNIFYING_GLASS.asItem(), null , null, null, 0);
    public static final GuideBookPageAsset studyOne = new GuideBookPageAsset(0, "study_1", AbyssTechBlocks.STUDY.asItem(), AbyssTechBlocks.MORT_PEDESTAL.asItem(), null, null, 0);
    public static final GuideBookPageAsset studyTwo = new GuideBookPageAsset(0, "study_2", null, null, null, null, 0);
    /**
     * Uses the key "no_text", which is shared with six other entries. Every entry keyed "no_text"
     * passes a non-null fifth argument. Because each one is a separate object, all of them appear
     * in getAllPages even though their keys are equal.
     */
    public static final GuideBookPageAsset studyThree = new GuideBookPageAsset(0, "no_text", null, null, "study_left", null, 0);
    public static final GuideBookPageAsset effigyHint = new GuideBookPageAsset(0, "effigy_hint", null, null, null, null, 0);
    public static final GuideBookPageAsset notesHint = new GuideBookPageAsset(0, "notes_hint", null, null, null, null, 0);
    public static final GuideBookPageAsset diffuserHint = new GuideBookPageAsset(0, "diffuser_hint", null, null, null, null, 0);
    public static final GuideBookPageAsset bigTomeHint = new GuideBookPageAsset(0, "big_tome_hint", null, null, null, null, 0);
    public static final GuideBookPageAsset diviningCandleOne = new GuideBookPageAsset(0, "divining_candle_1", AbyssTechItems.ENCHANTED_WAX.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset diviningCandleTwo = new GuideBookPageAsset(0, "divining_candle_2", null, null, null, null, 0);
    public static final GuideBookPageAsset diviningCandleThree = new GuideBookPageAsset(0, "divining_candle_3", null, null, null, null, 0);
    /**
     * Third chapter entry, first argument 3, with a non-null sixth argument like the other chapter
     * entries.
     */
    public static final GuideBookPageAsset chapterThree = new GuideBookPageAsset(3, "artifice", null, null, null , "artifice_right" , 0);
    public static final GuideBookPageAsset artificeStart = new GuideBookPageAsset(0, "artifice_start", AbyssTechBlocks.MORT_FRAME.asItem(), AbyssTechBlocks.ABYSSAL_GEAR.asItem(), null , null, 0);
    public static final GuideBookPageAsset seedingCore = new GuideBookPageAsset(0, "seeding_core", AbyssTechBlocks.MORT_SEEDING_CORE.asItem(), null, null , null, 0);
    public static final GuideBookPageAsset tearsOne = new GuideBookPageAsset(0, "tears_1", AbyssTechBlocks.MIXER_BASE.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset tearsTwo = new GuideBookPageAsset(0, "tears_2", null, null, null, null, 0);
    public static final GuideBookPageAsset amalgamatorOne = new GuideBookPageAsset(0, "amalgamator_1", AbyssTechBlocks.AMALGAMATOR.asItem(), AbyssTechBlocks.TEAR_VAT.asItem(), null, null, 0);
    public static final GuideBookPageAsset amalgamatorTwo = new GuideBookPageAsset(0, "amalgamator_2", null, null, null, null, 0);
    /**
     * Another "no_text" entry that carries only the fifth string argument. Its key is identical to
     * studyThree's, so nothing in this class can tell the two apart by key.
     */
    public static final GuideBookPageAsset amalgamatorThree = new GuideBookPageAsset(0, "no_text", null, null, "amalgamator_left", null, 0);
    public static final GuideBookPageAsset jarOne = new GuideBookPageAsset(0, "jar_1", AbyssTechBlocks.ESSENCE_JAR.asItem(), AbyssTechBlocks.JAR_STABILIZER.asItem(), null, null, 0);
    public static final GuideBookPageAsset jarTwo = new GuideBookPageAsset(0, "jar_2", AbyssTechItems.JAR_RELOCATOR.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset essenceGenOne = new GuideBookPageAsset(0, "e_gen_1", AbyssTechBlocks.ESSENCE_GEN.asItem(), AbyssTechBlocks.VOLATILE_CRYSTAL_CUBE.asItem() , null ,null, 0);
    public static final GuideBookPageAsset essenceGenTwo = new GuideBookPageAsset(0, "e_gen_2", null, null, null, null, 0);
    public static final GuideBookPageAsset detectorOne= new GuideBookPageAsset(0, "detector_1", AbyssTechItems.INSTABILITY_DETECTOR.asItem(), AbyssTechBlocks.INSTABILITY_DETECTOR_BLOCK.asItem(), null , null, 0);
    public static final GuideBookPageAsset detectorTwo= new GuideBookPageAsset(0, "detector_2", null, null, null , null, 0);
    public static final GuideBookPageAsset scrubberOne= new GuideBookPageAsset(0, "scrubber_1", AbyssTechBlocks.INSTABILITY_STABILIZER.asItem(), AbyssTechItems.SCRUBBER_FILTER.asItem(), null, null, 0);
    public static final GuideBookPageAsset scrubberTwo= new GuideBookPageAsset(0, "scrubber_2", null, null, null, null, 0);
    public static final GuideBookPageAsset plantGrower = new GuideBookPageAsset(0, "plant", AbyssTechBlocks.PLANT_GROWER.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset entropic = new GuideBookPageAsset(0, "entropic", AbyssTechBlocks.ENTROPIC_FORGE.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset hive = new GuideBookPageAsset(0, "hive", AbyssTechBlocks.HIVE_OVERSEER.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset reflectors = new GuideBookPageAsset(0, "reflectors", AbyssTechBlocks.REFLECTOR_LIVELY.asItem(), AbyssTechBlocks.REFLECTOR_VIBRANT.asItem(), null, null, 0);
    public static final GuideBookPageAsset engine = new GuideBookPageAsset(0, "engine", AbyssTechBlocks.ABYSSAL_ENGINE.asItem(), AbyssTechBlocks.GEM_TUBE_GREEN.asItem(), null, null, 0);

    public static final GuideBookPageAsset emitter = new GuideBookPageAsset(0, "emitter", AbyssTechBlocks.ETHEREAL_EMITTER.asItem(), null, null, null, 0);

    public static final GuideBookPageAsset breakerOne = new GuideBookPageAsset(0, "breaker_1", AbyssTechBlocks.BREAKER.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset breakerTwo = new GuideBookPageAsset(0, "breaker_2", null, null, null, null, 0);
    /**
     * This is the only "no_text" entry that sets both the fifth and the sixth string arguments.
     */
    public static final GuideBookPageAsset breakerThree = new GuideBookPageAsset(0, "no_text", null, null, "quarry_left", "quarry_right" , 0);


    public static final GuideBookPageAsset placerOne = new GuideBookPageAsset(0, "placer_1", AbyssTechBlocks.PLACER.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset placerTwo = new GuideBookPageAsset(0, "placer_2", null, null, null, null, 0);
    public static final GuideBookPageAsset mirror = new GuideBookPageAsset(0, "mirror", AbyssTechBlocks.ABYSS_MIRROR.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset terra = new GuideBookPageAsset(0, "terra", AbyssTechBlocks.TERRA_INCUBATOR.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset radiant = new GuideBookPageAsset(0, "radiant", AbyssTechBlocks.RADIANT_LAMP.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset hungry = new GuideBookPageAsset(0, "hungry", AbyssTechBlocks.HUNGRY_LAMP.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset aqua = new GuideBookPageAsset(0, "aqua", AbyssTechBlocks.AQUATIC_ACCLIMATOR.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset maw = new GuideBookPageAsset(0, "maw", AbyssTechBlocks.ARBOREAL_MAW.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset tubaOne = new GuideBookPageAsset(0, "tuba_1", AbyssTechBlocks.SKY_TUBA.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset tubaTwo = new GuideBookPageAsset(0, "tuba_2", null, null, null, null, 0);

    public static final GuideBookPageAsset funnel = new GuideBookPageAsset(0, "funnel", AbyssTechBlocks.ESSENCE_FUNNEL.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset extruder = new GuideBookPageAsset(0, "extruder", AbyssTechBlocks.ESSENCE_PACKER.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset extractor = new GuideBookPageAsset(0, "extractor", AbyssTechBlocks.ESSENCE_UNPACKER.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset XPMachineOne = new GuideBookPageAsset(0, "x_m_1", AbyssTechBlocks.XP_MACHINE.asItem(), null, null, null, 0);
    /**
     * A non-chapter page (first argument 0) that still sets the sixth string argument, as
     * crystalsThree does.
     */
    public static final GuideBookPageAsset XPMachineTwo = new GuideBookPageAsset(0, "x_m_2", null, null, null, "xp_right", 0);
    public static final GuideBookPageAsset XPGenerator = new GuideBookPageAsset(0, "x_g", AbyssTechBlocks.XP_ESSENCE_GEN.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset coil = new GuideBookPageAsset(0, "coil", AbyssTechBlocks.ESSENCE_COIL.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset pot = new GuideBookPageAsset(0, "pot", AbyssTechBlocks.EPHEMERAL_POT.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset suture = new GuideBookPageAsset(0, "suture", null, null, null, null, 0);
    public static final GuideBookPageAsset voidOne= new GuideBookPageAsset(0, "void_1", null, null, null, null, 0);
    public static final GuideBookPageAsset voidTwo= new GuideBookPageAsset(0, "void_2", null, null, null, null, 0);
    public static final GuideBookPageAsset voidThree= new GuideBookPageAsset(0, "void_3", null, null, null, null, 0);
    public static final GuideBookPageAsset driveOne = new GuideBookPageAsset(0, "drive_1", AbyssTechBlocks.ABYSS_RF_GEN.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset driveTwo = new GuideBookPageAsset(0, "drive_2", null, null, null, null, 0);
    /**
     * LimiterOne and LimiterTwo both pass 1 as the final int, so the two pages of this topic agree
     * on that value.
     */
    public static final GuideBookPageAsset LimiterOne = new GuideBookPageAsset(0, "limiter_1", AbyssTechBlocks.GROWTH_LIMITER.asItem(), null, null, null, 1);
    public static final GuideBookPageAsset LimiterTwo = new GuideBookPageAsset(0, "limiter_2", null, null, null, null, 1);

    public static final GuideBookPageAsset TNTOne = new GuideBookPageAsset(0, "tnt_1", AbyssTechBlocks.UNSTABLE_TNT.asItem(), AbyssTechBlocks.TUNED_TNT.asItem(), null, null, 0);
    public static final GuideBookPageAsset TNTTwo = new GuideBookPageAsset(0, "tnt_2", AbyssTechBlocks.STRANGE_TNT.asItem(), null, null, null, 0);

    /**
     * Fourth chapter entry, first argument 4, same argument shape as the other chapter entries.
     */
    public static final GuideBookPageAsset chapterFour = new GuideBookPageAsset(4, "alchemy", null, null, null , "alchemy_right" , 0);
    public static final GuideBookPageAsset mycelia = new GuideBookPageAsset(0, "mycelia", null, null, null, null, 0);

    public static final GuideBookPageAsset fermenter_page = new GuideBookPageAsset(0, "fermenter", AbyssTechBlocks.FERMENTATION_BARREL.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset alembic_page = new GuideBookPageAsset(0, "alembic", AbyssTechBlocks.ALEMBIC.asItem(), null, null, null, 0);
    /**
     * "no_text" entry with only the fifth argument set, placed after the alembic page.
     */
    public static final GuideBookPageAsset alembic_art = new GuideBookPageAsset(0, "no_text", null, null, "alembic_left", null, 0);
    public static final GuideBookPageAsset inscribeOne = new GuideBookPageAsset(0, "inscribe_1", AbyssTechBlocks.SIGIL_BASE.asItem(), AbyssTechBlocks.BRAZIER.asItem(), null, null, 0);
    public static final GuideBookPageAsset inscribeTwo = new GuideBookPageAsset(0, "inscribe_2", null, null, null, null, 0);
    public static final GuideBookPageAsset inscribeThree = new GuideBookPageAsset(0, "inscribe_3", null, null, null, null, 0);
    public static final GuideBookPageAsset inscribeFour = new GuideBookPageAsset(0, "inscribe_4", null, null, null, null, 0);
    public static final GuideBookPageAsset inscribeFive = new GuideBookPageAsset(0, "inscribe_5", null, null, null, null, 0);
    /**
     * Like breakerThree, this "no_text" entry supplies both the fifth and the sixth string
     * arguments.
     */
    public static final GuideBookPageAsset inscribeSix = new GuideBookPageAsset(0, "no_text", null, null, "inscribe_left" , "dreaming_right" , 0);
    public static final GuideBookPageAsset mantraOne = new GuideBookPageAsset(0, "mantras_1", AbyssTechItems.UNBOUND_MANTRA.asItem(), AbyssTechBlocks.MIXER_CHAMBER.asItem(), null, null, 0);
    public static final GuideBookPageAsset mantraTwo = new GuideBookPageAsset(0, "mantras_2", null, null, null, null, 0);
    public static final GuideBookPageAsset mantraThree = new GuideBookPageAsset(0, "mantras_3", null, null, null, null, 0);
    public static final GuideBookPageAsset mantraFour = new GuideBookPageAsset(0, "mantras_4", null, null, null, null, 0);
    public static final GuideBookPageAsset oilsPage = new GuideBookPageAsset(0, "oils", null, null, null, null, 0);
    /**
     * A "no_text" entry with only the fifth argument set. Its field name differs from its
     * fifth-argument string, and only the constructor arguments, not the field name, are passed
     * into the page.
     */
    public static final GuideBookPageAsset boiler = new GuideBookPageAsset(0, "no_text", null, null, "mixer_left", null, 0);

    public static final GuideBookPageAsset sealsOne = new GuideBookPageAsset(0, "seals_1", AbyssTechItems.SEAL_PRESS.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset sealsTwo = new GuideBookPageAsset(0, "seals_2", null, null, null, null, 0);
    public static final GuideBookPageAsset gazingOne = new GuideBookPageAsset(0, "gazing_1", null, null, null, null, 0);
    public static final GuideBookPageAsset gazingTwo = new GuideBookPageAsset(0, "gazing_2", null, null, null, null, 0);
    public static final GuideBookPageAsset corpsePetalOne = new GuideBookPageAsset(0, "corpse_petal_1", AbyssTechItems.CORPSE_PETAL_SEED.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset corpsePetalTwo = new GuideBookPageAsset(0, "corpse_petal_2", null, null, null, null, 0);
    public static final GuideBookPageAsset abyssBulb = new GuideBookPageAsset(0, "abyss_bulb", AbyssTechItems.ABYSS_BULB_SEED.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset greenBloom = new GuideBookPageAsset(0, "green_bloom", AbyssTechItems.GREEN_BLOOM_SEED.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset meatBloom = new GuideBookPageAsset(0, "meat_bloom", AbyssTechItems.MEAT_BLOOM_SEED.asItem(), null, null, null, 0);

    public static final GuideBookPageAsset juniperOne = new GuideBookPageAsset(0, "juniper_shrub_1", AbyssTechBlocks.JUNIPER_SHRUB.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset juniperTwo = new GuideBookPageAsset(0, "juniper_shrub_2", null, null, null, null, 0);

    public static final GuideBookPageAsset flemon_crop = new GuideBookPageAsset(0, "flemon", AbyssTechBlocks.FLEMON_STEM.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset mourd_crop = new GuideBookPageAsset(0, "mourd", AbyssTechBlocks.MOURD_STEM.asItem(), null, null, null, 0);
    /**
     * The key string passed here is what the page receives. The field name is used only by
     * getAllPages, and only in its error message when a read fails.
     */
    public static final GuideBookPageAsset gurrange_crop = new GuideBookPageAsset(0, "guurange", AbyssTechBlocks.GUURANGE_STEM.asItem(), null, null, null, 0);

    public static final GuideBookPageAsset strangeBulbOne = new GuideBookPageAsset(0, "strange_bulb_1", AbyssTechItems.STRANGE_BULB_SEED.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset strangeBulbTwo = new GuideBookPageAsset(0, "strange_bulb_2", null, null, null, null, 0);
    public static final GuideBookPageAsset mimicapPage = new GuideBookPageAsset(0, "mimicap", null, null, null, null, 0);
    public static final GuideBookPageAsset scion = new GuideBookPageAsset(0, "scion", null, null, null, null, 0);
    /**
     * Both primordial ingot pages pass 2 as the final int, matching each other.
     */
    public static final GuideBookPageAsset primordialIngotsOne = new GuideBookPageAsset(0, "primordial_ingots_1", AbyssTechBlocks.PRIMORDIAL_MIX.asItem(), null, null, null, 2);
    public static final GuideBookPageAsset primordialIngotsTwo = new GuideBookPageAsset(0, "primordial_ingots_2", null, null, null, null, 2);
    /**
     * Fifth chapter entry, first argument 5.
     */
    public static final GuideBookPageAsset chapterFive = new GuideBookPageAsset(5, "conjuration", null, null, null , "conjuration_right" , 0);
    public static final GuideBookPageAsset tomeOne = new GuideBookPageAsset(0, "tome_1", AbyssTechBlocks.TOME_ABYSS_BASE.asItem(), null, null, null, 0);
    public static final GuideBookPageAsset tomeTwo = new GuideBookPageAsset(0, "tome_2", null, null, null, null, 0);
    /**
     * "no_text" entry with only the fifth argument set, following the tome pages.
     */
    public static final GuideBookPageAsset tomeThree = new GuideBookPageAsset(0, "no_text", null, null, "tome_left", null, 0);
    public static final GuideBookPageAsset extraPoolOne = new GuideBookPageAsset(0, "extra_pool_1", null, null, null, null, 0);
    public static final GuideBookPageAsset extraPoolTwo = new GuideBookPageAsset(0, "extra_pool_2", null, null, null, null, 0);
    public static final GuideBookPageAsset tuningOne = new GuideBookPageAsset(0, "tuning_1", null, null, null, null, 0);
    public static final GuideBookPageAsset tuningTwo = new GuideBookPageAsset(0, "tuning_2", null, null, null, null, 0);
    public static final GuideBookPageAsset tuningThree = new GuideBookPageAsset(0, "tuning_3", null, null, null, null, 0);
    /**
     * All three memory actualizer pages pass 1 as the final int.
     */
    public static final GuideBookPageAsset memoryActualizerOne = new GuideBookPageAsset(0, "memory_actualizer_1", AbyssTechBlocks.MEMORY_ACTUALIZER.asItem(), null, null, null, 1);
    public static final GuideBookPageAsset memoryActualizerTwo = new GuideBookPageAsset(0, "memory_actualizer_2", null, null, null, null, 1);
    public static final GuideBookPageAsset memoryActualizerThree = new GuideBookPageAsset(0, "memory_actualizer_3", null, null, null, null, 1);
    /**
     * All three singing stone pages pass 2 as the final int.
     */
    public static final GuideBookPageAsset singingStonesOne = new GuideBookPageAsset(0, "singing_stone_page_1", null, null, null, null, 2);
    public static final GuideBookPageAsset singingStonesTwo = new GuideBookPageAsset(0, "singing_stone_page_2", null, null, null, null, 2);
    public static final GuideBookPageAsset singingStonesThree = new GuideBookPageAsset(0, "singing_stone_page_3", null, null, null, null, 2);
    /**
     * Sixth and last chapter entry, first argument 6.
     */
    public static final GuideBookPageAsset chapterSix = new GuideBookPageAsset(6, "insight", null, null, null, "insight_right" , 0);

    public static final GuideBookPageAsset thisBookOne = new GuideBookPageAsset(0, "this_book_1", null, null, null, null, 0);
    public static final GuideBookPageAsset thisBookTwo = new GuideBookPageAsset(0, "this_book_2", null, null, null, null, 0);
    public static final GuideBookPageAsset thisBookThree = new GuideBookPageAsset(0, "this_book_3", null, null, null, null, 0);

    public static final GuideBookPageAsset essenceLore = new GuideBookPageAsset(0, "essence_lore", null, null, null, null, 0);
    public static final GuideBookPageAsset dreamingStones = new GuideBookPageAsset(0, "dreaming_stones", null, null, null, null, 0);

    public static final GuideBookPageAsset materialsOne = new GuideBookPageAsset(0, "materials_1", null, null, null, null, 0);
    public static final GuideBookPageAsset materialsTwo = new GuideBookPageAsset(0, "materials_2", null, null, null, null, 0);
    public static final GuideBookPageAsset materialsThree = new GuideBookPageAsset(0, "materials_3", null, null, null, null, 0);

    public static final GuideBookPageAsset insights_on_big_tomes = new GuideBookPageAsset(0, "insights_on_big_tomes", null, null, null, null, 0);

    /**
     * Final int 1, unlike the surrounding insight pages, which pass 0.
     */
    public static final GuideBookPageAsset the_verdant_abyss = new GuideBookPageAsset(0, "the_verdant_abyss", null, null, null, null, 1);

    /**
     * This entry and the_boundary_between both pass 2 as the final int.
     */
    public static final GuideBookPageAsset the_grave_abyss = new GuideBookPageAsset(0, "the_grave_abyss", null, null, null, null, 2);
    public static final GuideBookPageAsset the_boundary_between = new GuideBookPageAsset(0, "the_boundary_between", null, null, null, null, 2);
    /**
     * The only entry with first argument -2. Apart from chapterKey (-1), it is the only entry with
     * a negative first argument.
     */
    public static final GuideBookPageAsset endPage =  new GuideBookPageAsset(-2, "end_page", null, null, null,null, 0);

    /**
     * Builds the page list by reflection instead of from a hand-written array. Any newly added
     * public GuideBookPageAsset field is included without further edits. The result can be empty
     * only if no field matches. A field whose read fails is left out, and the method still returns
     * normally.
     */
    public static List<GuideBookPageAsset> getAllPages() {
        // A fresh ArrayList on every call, so a caller may reorder or trim the returned list
        // without affecting other callers. The page objects inside it are still the shared static
        // instances.
        List<GuideBookPageAsset> pages = new ArrayList<>();
    
        // Class.getFields returns public fields only, including any inherited public ones. The
        // Java API documents no particular order for that array, so the list order is whatever the
        // runtime returns, not necessarily the order in which the fields are written here.
        Field[] fields = GuideBookPages.class.getFields();
        for (Field field : fields) {
            // Compares the declared field type by identity. A field declared as a subtype, a
            // supertype or a collection of pages is skipped even if its value is a
            // GuideBookPageAsset.
            if (field.getType() == GuideBookPageAsset.class) {
                // Field.get can throw IllegalAccessException. That checked exception is caught per
                // field, so one unreadable field is reported to standard error by name and skipped
                // while the loop goes on with the rest.
                try {
                    // Passing null as the receiver works because every matching field here is
                    // static. The value returned is the field's own object, so the list holds the
                    // same page instances as the constants.
                    GuideBookPageAsset page = (GuideBookPageAsset) field.get(null);
                    pages.add(page);
                } catch (IllegalAccessException e) {
                    // Handle the exception if field is not accessible
                    System.err.println("Failed to get guide book page: " + field.getName());
                }
            }
        }
    
        // Returns the collected pages. Duplicate keys (such as the seven "no_text" entries) are
        // all kept, because no de-duplication is done.
        return pages;
    }

    
}
