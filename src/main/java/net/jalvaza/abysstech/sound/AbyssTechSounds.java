/*
 * Declares the mod's sound events as lazily created registry entries in the abysstech namespace,
 * plus five block sound types that each bundle five of those events. Each static field calls
 * registerSoundEvent during class initialization, which only queues an entry on SOUND_EVENTS. The
 * SoundEvent objects are built when the register, attached to an event bus by register, handles
 * its registration event. Resolving any of these suppliers with get is valid only after that
 * registration has run, so nothing should call get while the class is loading.
 */
package net.jalvaza.abysstech.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.util.DeferredSoundType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AbyssTechSounds {
    /**
     * Must stay above every field that calls registerSoundEvent. Static fields initialize in
     * textual order, so a field declared earlier would see SOUND_EVENTS as null and class
     * initialization would fail.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "abysstech");

    /**
     * Each constant's registry name is the string passed in, which also becomes the path of its
     * id; for example, magic_carve becomes abysstech:magic_carve. The field name is only the Java
     * handle and can differ, as the COMPUTER and DEEP fields further down show.
     */
    public static final Supplier<SoundEvent> MAGIC_CARVE = registerSoundEvent("magic_carve");
    public static final Supplier<SoundEvent> MORTAR_GRIND = registerSoundEvent("mortar_grind");
    public static final Supplier<SoundEvent> SIGIL_CHARGE = registerSoundEvent("sigil_charge");
    public static final Supplier<SoundEvent> PARCHMENT_WRITE = registerSoundEvent("parchment_write");
    public static final Supplier<SoundEvent> SIGIL_RECHARGE = registerSoundEvent("sigil_recharge");
    public static final Supplier<SoundEvent> SIGIL_USE = registerSoundEvent("sigil_use");
    public static final Supplier<SoundEvent> TUBA = registerSoundEvent("tuba");
    public static final Supplier<SoundEvent> MIRROR_TELEPORT = registerSoundEvent("mirror_teleport");
    public static final Supplier<SoundEvent> MIRROR_TUNE = registerSoundEvent("mirror_tune");
    public static final Supplier<SoundEvent> MAGIC_BREAK = registerSoundEvent("magic_break");
    public static final Supplier<SoundEvent> MAGIC_PLACE = registerSoundEvent("magic_place");
    public static final Supplier<SoundEvent> AMALGAMATE = registerSoundEvent("amalgamate");
    public static final Supplier<SoundEvent> MAGIC_FORGE = registerSoundEvent("magic_forge");
    public static final Supplier<SoundEvent> MAGIC_WOW = registerSoundEvent("magic_wow");
    public static final Supplier<SoundEvent> ETHEREAL = registerSoundEvent("ethereal");
    public static final Supplier<SoundEvent> WRENCH = registerSoundEvent("wrench");
    public static final Supplier<SoundEvent> ESSENCE_RING = registerSoundEvent("essence_ring");
    public static final Supplier<SoundEvent> TUBA_BIG = registerSoundEvent("tuba_big");
    public static final Supplier<SoundEvent> UNSTABLE_DETECT = registerSoundEvent("unstable_detect");
    public static final Supplier<SoundEvent> WISP_AMBIENT = registerSoundEvent("wisp_ambient");
    public static final Supplier<SoundEvent> WISP_HURT = registerSoundEvent("wisp_hurt");
    public static final Supplier<SoundEvent> WISP_DEATH = registerSoundEvent("wisp_death");
    public static final Supplier<SoundEvent> WOODEN_SKIN_CONSUME = registerSoundEvent("wooden_skin_consume");
    public static final Supplier<SoundEvent> BULB_EAT = registerSoundEvent("bulb_eat");
    public static final Supplier<SoundEvent> GONG_PLAY = registerSoundEvent("gong_play");
    public static final Supplier<SoundEvent> GRAVE_BELL_IMPACT = registerSoundEvent("grave_bell_impact");
    public static final Supplier<SoundEvent> LADYBUG_WALK = registerSoundEvent("ladybug_walk");
    public static final Supplier<SoundEvent> MORT_SEEDING = registerSoundEvent("mort_seeding");
    public static final Supplier<SoundEvent> HOLLOW_LOG = registerSoundEvent("hollow_log");
    public static final Supplier<SoundEvent> STONE_GEN = registerSoundEvent("stone_gen");
    /**
     * VOID_HUM, VOID_HUM_ONE and VOID_HUM_TWO are three independent entries, and nothing here
     * picks between them; a caller that wants variation has to choose one itself.
     */
    public static final Supplier<SoundEvent> VOID_HUM = registerSoundEvent("void_hum");
    public static final Supplier<SoundEvent> VOID_HUM_ONE = registerSoundEvent("void_hum_one");
    public static final Supplier<SoundEvent> VOID_HUM_TWO = registerSoundEvent("void_hum_two");
    public static final Supplier<SoundEvent> FERMENTING = registerSoundEvent("fermenting");
    public static final Supplier<SoundEvent> FERMENTED = registerSoundEvent("fermented");
    public static final Supplier<SoundEvent> DISTILLING = registerSoundEvent("distilling");
    public static final Supplier<SoundEvent> DISTILLED = registerSoundEvent("distilled");
    public static final Supplier<SoundEvent> STUDY_MAG = registerSoundEvent("study_mag");
    public static final Supplier<SoundEvent> STUDY_FOCUS = registerSoundEvent("study_focus");
    public static final Supplier<SoundEvent> COIL_HUM = registerSoundEvent("coil_hum");
    public static final Supplier<SoundEvent> COIL_FIRE = registerSoundEvent("coil_fire");
    /**
     * Renaming a string here changes the id, so data or assets that name the old id stop
     * resolving. Renaming only the field affects nothing but Java references.
     */
    public static final Supplier<SoundEvent> WHISPERS = registerSoundEvent("whispers");
    public static final Supplier<SoundEvent> ARTIFACT_STRANGE = registerSoundEvent("artifact_strange");
    public static final Supplier<SoundEvent> MAGIC_GROW = registerSoundEvent("magic_grow");
    public static final Supplier<SoundEvent> SMALL_FLAME = registerSoundEvent("small_flame");
    public static final Supplier<SoundEvent> GEODE_CRACK = registerSoundEvent("geode_crack");
    public static final Supplier<SoundEvent> SCRAP_SHUFFLE = registerSoundEvent("scrap_shuffle");
    public static final Supplier<SoundEvent> MANTRA_USE = registerSoundEvent("mantra_use");
    public static final Supplier<SoundEvent> KNIFE_HIT = registerSoundEvent("knife_hit");
    public static final Supplier<SoundEvent> SKIN = registerSoundEvent("skin");
    public static final Supplier<SoundEvent> MONSTER_MOAN = registerSoundEvent("monster_moan");
    public static final Supplier<SoundEvent> MONSTER_MOAN_TWO = registerSoundEvent("monster_moan_two");
    public static final Supplier<SoundEvent> MONSTER_HURT = registerSoundEvent("monster_hurt");
    public static final Supplier<SoundEvent> MONSTER_SCREECH = registerSoundEvent("monster_screech");
    public static final Supplier<SoundEvent> MONSTER_DEATH = registerSoundEvent("monster_death");
    public static final Supplier<SoundEvent> MONSTER_DEATH_TWO = registerSoundEvent("monster_death_two");
    public static final Supplier<SoundEvent> CHATTER = registerSoundEvent("chatter");
    public static final Supplier<SoundEvent> LADYBUG_HURT = registerSoundEvent("ladybug_hurt");
    public static final Supplier<SoundEvent> LADYBUG_DEATH = registerSoundEvent("ladybug_death");
    public static final Supplier<SoundEvent> SPORE_MOAN = registerSoundEvent("spore_moan");
    public static final Supplier<SoundEvent> SPORE_HURT = registerSoundEvent("spore_hurt");
    public static final Supplier<SoundEvent> SPORE_DEATH = registerSoundEvent("spore_death");
    public static final Supplier<SoundEvent> SPORE_POP = registerSoundEvent("spore_pop");
    /**
     * A new sound is one more line of this form anywhere below SOUND_EVENTS. Its place among these
     * fields does not change its id; it only matters for a sound type that refers to it.
     */
    public static final Supplier<SoundEvent> ZAP = registerSoundEvent("zap");
    public static final Supplier<SoundEvent> THUMP = registerSoundEvent("thump");
    public static final Supplier<SoundEvent> DULL_CHIMES = registerSoundEvent("dull_chimes");
    public static final Supplier<SoundEvent> BOTTLE_CLINK = registerSoundEvent("bottle_clink");
    public static final Supplier<SoundEvent> FOCUS_SOCKET = registerSoundEvent("focus_socket");
    public static final Supplier<SoundEvent> FOCUS_CHARGE = registerSoundEvent("focus_charge");
    public static final Supplier<SoundEvent> STAFF_USE = registerSoundEvent("staff_use");
    public static final Supplier<SoundEvent> JOLLY_JINGLE = registerSoundEvent("jolly_jingle");
    public static final Supplier<SoundEvent> SPOOKY_BANG = registerSoundEvent("spooky_bang");
    public static final Supplier<SoundEvent> SEAL_MELT = registerSoundEvent("seal_melt");
    public static final Supplier<SoundEvent> SEAL_TRIGGER = registerSoundEvent("seal_trigger");
    public static final Supplier<SoundEvent> WAX_MELTS = registerSoundEvent("wax_melts");
    public static final Supplier<SoundEvent> MANTRA_BIND = registerSoundEvent("mantra_bind");
    public static final Supplier<SoundEvent> GEN_HUM = registerSoundEvent("gen_hum");
    public static final Supplier<SoundEvent> ESSENCE_STEAM = registerSoundEvent("essence_steam");
    public static final Supplier<SoundEvent> FOG_THUNDER = registerSoundEvent("fog_thunder");
    public static final Supplier<SoundEvent> TOME_START = registerSoundEvent("tome_start");
    public static final Supplier<SoundEvent> TOME_FINISH = registerSoundEvent("tome_finish");
    public static final Supplier<SoundEvent> TOME_FAIL = registerSoundEvent("tome_fail");
    public static final Supplier<SoundEvent> SWORD_DRAW = registerSoundEvent("sword_draw");
    /**
     * One DeferredRegister rejects the same name twice, so every string in this list must be
     * unique, even where field names differ.
     */
    public static final Supplier<SoundEvent> SWORD_DRAW_REVERSE = registerSoundEvent("sword_draw_reverse");
    public static final Supplier<SoundEvent> OLD_STATIC = registerSoundEvent("old_static");
    public static final Supplier<SoundEvent> WHISPER_AMBIENT = registerSoundEvent("whisper_ambient");
    public static final Supplier<SoundEvent> WHISPER_HURT = registerSoundEvent("whisper_hurt");
    public static final Supplier<SoundEvent> WHISPER_DEATH = registerSoundEvent("whisper_death");
    public static final Supplier<SoundEvent> CREEPY_SOUNDS_ONE = registerSoundEvent("creepy_sounds_one");
    public static final Supplier<SoundEvent> CREEPY_SOUNDS_TWO = registerSoundEvent("creepy_sounds_two");
    public static final Supplier<SoundEvent> SHUFFLE = registerSoundEvent("shuffle");
    public static final Supplier<SoundEvent> EQUIPMENT_HIT = registerSoundEvent("equipment_hit");
    public static final Supplier<SoundEvent> LAMP_LIGHT_HIT = registerSoundEvent("lamp_light_hit");
    public static final Supplier<SoundEvent> LAMP_LIGHT_WALK = registerSoundEvent("lamp_light_walk");
    public static final Supplier<SoundEvent> AMBIENT_STONES = registerSoundEvent("ambient_stones");
    public static final Supplier<SoundEvent> HURT_STONES = registerSoundEvent("hurt_stones");
    public static final Supplier<SoundEvent> WAKE_STONES = registerSoundEvent("wake_stones");
    public static final Supplier<SoundEvent> DEATH_STONES = registerSoundEvent("death_stones");
    public static final Supplier<SoundEvent> WALK_STONES = registerSoundEvent("walk_stones");
    public static final Supplier<SoundEvent> SMASH_STONES = registerSoundEvent("smash_stones");
    public static final Supplier<SoundEvent> STONE_SLIDE = registerSoundEvent("stone_slide");
    public static final Supplier<SoundEvent> ROOT_CREAK = registerSoundEvent("root_creak");
    public static final Supplier<SoundEvent> FLUTE_SOUND = registerSoundEvent("flute_sound");
    /**
     * The next five events feed SLUDGE_SOUNDS and must be declared before it. The sound type takes
     * these field values when it is constructed, so any field declared later would still be null
     * at that point.
     */
    public static final Supplier<SoundEvent> SLUDGE_BREAK = registerSoundEvent("sludge_break");
    public static final Supplier<SoundEvent> SLUDGE_STEP = registerSoundEvent("sludge_step");
    public static final Supplier<SoundEvent> SLUDGE_PLACE = registerSoundEvent("sludge_place");
    public static final Supplier<SoundEvent> SLUDGE_HIT = registerSoundEvent("sludge_hit");
    public static final Supplier<SoundEvent> SLUDGE_FALL = registerSoundEvent("sludge_fall");
    /**
     * Arguments are volume, pitch, then the break, step, place, hit and fall events in that order;
     * swapping two suppliers swaps which block action plays which sound. The suppliers are stored,
     * not resolved, so building the type before registration is allowed.
     */
    public static final DeferredSoundType SLUDGE_SOUNDS = new DeferredSoundType(1.0f, 1.0f, SLUDGE_BREAK, SLUDGE_STEP, SLUDGE_PLACE, SLUDGE_HIT, SLUDGE_FALL);
    /**
     * Same five-event pattern as the sludge group, feeding ETHEREAL_SOUNDS, with the same
     * declare-before-use rule.
     */
    public static final Supplier<SoundEvent> ETHEREAL_BREAK = registerSoundEvent("ethereal_break");
    public static final Supplier<SoundEvent> ETHEREAL_STEP = registerSoundEvent("ethereal_step");
    public static final Supplier<SoundEvent> ETHEREAL_PLACE = registerSoundEvent("ethereal_place");
    public static final Supplier<SoundEvent> ETHEREAL_HIT = registerSoundEvent("ethereal_hit");
    public static final Supplier<SoundEvent> ETHEREAL_FALL = registerSoundEvent("ethereal_fall");
    public static final DeferredSoundType ETHEREAL_SOUNDS = new DeferredSoundType(1.0f, 1.0f, ETHEREAL_BREAK, ETHEREAL_STEP, ETHEREAL_PLACE, ETHEREAL_HIT, ETHEREAL_FALL);
    public static final Supplier<SoundEvent> TEAR_BELL_BREAK = registerSoundEvent("tear_bell_break");
    public static final Supplier<SoundEvent> TEAR_BELL_STEP = registerSoundEvent("tear_bell_step");
    public static final Supplier<SoundEvent> TEAR_BELL_PLACE = registerSoundEvent("tear_bell_place");
    public static final Supplier<SoundEvent> TEAR_BELL_HIT = registerSoundEvent("tear_bell_hit");
    public static final Supplier<SoundEvent> TEAR_BELL_FALL = registerSoundEvent("tear_bell_fall");
    /**
     * Uses a pitch of 0.5 instead of the 1.0 of the sludge and ethereal types, so this type
     * reports half their pitch factor; the phantasmal and construct types below use the same
     * value.
     */
    public static final DeferredSoundType TEAR_BELL_SOUNDS = new DeferredSoundType(1.0f, 0.5f, TEAR_BELL_BREAK, TEAR_BELL_STEP, TEAR_BELL_PLACE, TEAR_BELL_HIT, TEAR_BELL_FALL);
    public static final Supplier<SoundEvent> PHANTASMAL_BREAK = registerSoundEvent("phantasmal_break");
    public static final Supplier<SoundEvent> PHANTASMAL_STEP = registerSoundEvent("phantasmal_step");
    public static final Supplier<SoundEvent> PHANTASMAL_PLACE = registerSoundEvent("phantasmal_place");
    public static final Supplier<SoundEvent> PHANTASMAL_HIT = registerSoundEvent("phantasmal_hit");
    public static final Supplier<SoundEvent> PHANTASMAL_FALL = registerSoundEvent("phantasmal_fall");
    public static final DeferredSoundType PHANTASMAL_SOUNDS = new DeferredSoundType(1.0f, 0.5f, PHANTASMAL_BREAK, PHANTASMAL_STEP, PHANTASMAL_PLACE, PHANTASMAL_HIT, PHANTASMAL_FALL);
    /**
     * These five events feed CONSTRUCT_HEAVY_SOUNDS, the last bundled type, and follow the same
     * ordering rule as the groups above.
     */
    public static final Supplier<SoundEvent> CONSTRUCT_HEAVY_BREAK = registerSoundEvent("construct_heavy_break");
    public static final Supplier<SoundEvent> CONSTRUCT_HEAVY_STEP = registerSoundEvent("construct_heavy_step");
    public static final Supplier<SoundEvent> CONSTRUCT_HEAVY_PLACE = registerSoundEvent("construct_heavy_place");
    public static final Supplier<SoundEvent> CONSTRUCT_HEAVY_HIT = registerSoundEvent("construct_heavy_hit");
    public static final Supplier<SoundEvent> CONSTRUCT_HEAVY_FALL = registerSoundEvent("construct_heavy_fall");
    public static final DeferredSoundType CONSTRUCT_HEAVY_SOUNDS = new DeferredSoundType(1.0f, 0.5f, CONSTRUCT_HEAVY_BREAK, CONSTRUCT_HEAVY_STEP, CONSTRUCT_HEAVY_PLACE, CONSTRUCT_HEAVY_HIT, CONSTRUCT_HEAVY_FALL);
    public static final Supplier<SoundEvent> DEFAULT_TEXT_VOICE = registerSoundEvent("default_text_voice");
    /**
     * These four fields and the DEEP fields below use shortened names, while their ids carry the
     * full strings; for example, COMPUTER_A is abysstech:computer_text_voice_a.
     */
    public static final Supplier<SoundEvent> COMPUTER_A = registerSoundEvent("computer_text_voice_a");
    public static final Supplier<SoundEvent> COMPUTER_OW = registerSoundEvent("computer_text_voice_ow");
    public static final Supplier<SoundEvent> COMPUTER_MUSE = registerSoundEvent("computer_text_voice_muse");
    public static final Supplier<SoundEvent> COMPUTER_ALL = registerSoundEvent("computer_text_voice_all");
    public static final Supplier<SoundEvent> DEEP_WUH = registerSoundEvent("deep_text_voice_wuh");
    public static final Supplier<SoundEvent> DEEP_TO = registerSoundEvent("deep_text_voice_to");
    public static final Supplier<SoundEvent> DEEP_I = registerSoundEvent("deep_text_voice_i");
    public static final Supplier<SoundEvent> DEEP_M = registerSoundEvent("deep_text_voice_m");
    public static final Supplier<SoundEvent> MOLD_START = registerSoundEvent("mold_start");
    public static final Supplier<SoundEvent> MOLD_RUN = registerSoundEvent("mold_run");
    public static final Supplier<SoundEvent> MOLD_END = registerSoundEvent("mold_end");

    /**
     * Registers a factory rather than a finished event, so each SoundEvent is created only during
     * registration. createVariableRangeEvent makes the audible range follow the volume the sound
     * is played at rather than a fixed distance.
     */
    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        // The path must hold only characters a ResourceLocation accepts, such as lowercase
        // letters, digits and underscores; otherwise this throws during class initialization and
        // no sound in the class registers.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("abysstech", name);
        // The returned holder is what each field keeps, and once registration has run it resolves
        // to the registered SoundEvent.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Call once with the event bus that fires registry events, before it fires them. Without this
     * call none of the sounds above are created and get on their suppliers is invalid.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
