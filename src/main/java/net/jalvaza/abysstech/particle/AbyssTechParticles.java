/*
 * Declares all of the mod's particle types in one deferred register under the abysstech namespace.
 * Each type is held as a Supplier that resolves only after register has attached the register to
 * the mod event bus and the registry event has run. Most entries are data-less SimpleParticleType
 * values. The essence, force, tome, text and wand types instead subclass ParticleType, so their
 * options can be read from serialized form through a MapCodec and sent to clients through a
 * StreamCodec.
 */
package net.jalvaza.abysstech.particle;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.particle.particle_options.TargetedParticleOption;
import net.jalvaza.abysstech.particle.particle_options.TextParticleOption;
import net.jalvaza.abysstech.particle.particle_options.WandParticleOption;

public class AbyssTechParticles {
    /**
     * Queue of registrations bound to the vanilla particle registry; each name passed to register
     * below becomes abysstech:<name>, so names must be unique in this class or registration fails
     * with a duplicate error.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(
            BuiltInRegistries.PARTICLE_TYPE, "abysstech");

    /**
     * The true argument sets the type's override-limiter flag, which lets these particles bypass
     * the client's usual particle limiting; every SimpleParticleType here passes true, while the
     * data-carrying types below pass false.
     */
    public static final Supplier<SimpleParticleType> BUTTERFLY_PARTICLES = PARTICLE_TYPES.register(
            "butterfly_particles", () -> new SimpleParticleType(true));

    /**
     * An anonymous subclass is needed because ParticleType leaves codec and streamCodec abstract;
     * the MapCodec reads and writes TargetedParticleOption in serialized form, and the StreamCodec
     * writes it to the network buffer when the server sends the particle. Force and tome particles
     * reuse the same option class and codecs, so any change to TargetedParticleOption affects all
     * three types.
     */
    public static final Supplier<ParticleType<TargetedParticleOption>> ESSENCE_PARTICLES = PARTICLE_TYPES.register(
            "essence_particles", () -> new ParticleType<TargetedParticleOption>(false) {
                public MapCodec<TargetedParticleOption> codec() {
                    return TargetedParticleOption.CODEC;
                }
                public StreamCodec<? super RegistryFriendlyByteBuf, TargetedParticleOption> streamCodec() {
                    return TargetedParticleOption.STREAM_CODEC;
                }
            }
    );

    /**
     * Same pattern as the essence type, but carrying TextParticleOption; false keeps these under
     * the normal particle limiter.
     */
    public static final Supplier<ParticleType<TextParticleOption>> TEXT_PARTICLES = PARTICLE_TYPES.register(
            "text_particles", () -> new ParticleType<TextParticleOption>(false) {
                public MapCodec<TextParticleOption> codec() {
                    return TextParticleOption.CODEC;
                }
                public StreamCodec<? super RegistryFriendlyByteBuf, TextParticleOption> streamCodec() {
                    return TextParticleOption.STREAM_CODEC;
                }
            }
    );

    /**
     * The three beam types differ here only by registry name.
     */
    public static final Supplier<SimpleParticleType> ESSENCE_BEAM_PARTICLES = PARTICLE_TYPES.register(
            "essence_beam_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> LIVELY_BEAM_PARTICLES = PARTICLE_TYPES.register(
            "lively_beam_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> VIBRANT_BEAM_PARTICLES = PARTICLE_TYPES.register(
            "vibrant_beam_particles", () -> new SimpleParticleType(true));
    /**
     * These are separate registry entries, so the growing and plain sound-wave effects are
     * distinct types that can be spawned and rendered independently.
     */
    public static final Supplier<SimpleParticleType> SOUND_WAVE_PARTICLES_GROWING = PARTICLE_TYPES.register(
            "sound_wave_particles_growing", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> SOUND_WAVE_PARTICLES = PARTICLE_TYPES.register(
            "sound_wave_particles", () -> new SimpleParticleType(true));

    //Mood Particles
    public static final Supplier<SimpleParticleType> SHIVERING_PARTICLES = PARTICLE_TYPES.register(
            "shivering_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> WRATHFUL_PARTICLES = PARTICLE_TYPES.register(
            "wrathful_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> HAUNTED_PARTICLES = PARTICLE_TYPES.register(
            "haunted_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> TIRED_PARTICLES = PARTICLE_TYPES.register(
            "tired_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> LOVING_PARTICLES = PARTICLE_TYPES.register(
            "loving_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> INSPIRED_PARTICLES = PARTICLE_TYPES.register(
            "inspired_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> DREAMING_PARTICLES = PARTICLE_TYPES.register(
            "dreaming_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> DIVIDED_PARTICLES = PARTICLE_TYPES.register(
            "divided_particles", () -> new SimpleParticleType(true));


    //Misc Particles
    public static final Supplier<SimpleParticleType> SLUDGE_PARTICLES = PARTICLE_TYPES.register(
            "sludge_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> ABYSSAL_BUBBLE_PARTICLES = PARTICLE_TYPES.register(
            "abyssal_bubble_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> EIDOLON_PARTICLES = PARTICLE_TYPES.register(
            "eidolon_particles", () -> new SimpleParticleType(true));
    /**
     * Uses TargetedParticleOption exactly as the essence type does, but is a distinct type, so it
     * can be bound to its own provider and sprites.
     */
    public static final Supplier<ParticleType<TargetedParticleOption>> FORCE_PARTICLES = PARTICLE_TYPES.register(
            "force_particles", () -> new ParticleType<TargetedParticleOption>(false) {
                public MapCodec<TargetedParticleOption> codec() {
                    return TargetedParticleOption.CODEC;
                }
                public StreamCodec<? super RegistryFriendlyByteBuf, TargetedParticleOption> streamCodec() {
                    return TargetedParticleOption.STREAM_CODEC;
                }
            }
    );
    /**
     * A third type sharing TargetedParticleOption and its codecs.
     */
    public static final Supplier<ParticleType<TargetedParticleOption>> TOME_PARTICLES = PARTICLE_TYPES.register(
            "tome_particles", () -> new ParticleType<TargetedParticleOption>(false) {
                public MapCodec<TargetedParticleOption> codec() {
                    return TargetedParticleOption.CODEC;
                }
                public StreamCodec<? super RegistryFriendlyByteBuf, TargetedParticleOption> streamCodec() {
                    return TargetedParticleOption.STREAM_CODEC;
                }
            }
    );


    //Gemstone Particles
    public static final Supplier<SimpleParticleType> SPARKLE_SOL = PARTICLE_TYPES.register(
            "sparkle_sol", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> SPARKLE_LUNAR = PARTICLE_TYPES.register(
            "sparkle_lunar", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> SPARKLE_NORM = PARTICLE_TYPES.register(
            "sparkle_norm", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> SPARKLE_OUTER = PARTICLE_TYPES.register(
            "sparkle_outer", () -> new SimpleParticleType(true));
    /**
     * The flame and shine entries sit in the gemstone group but are otherwise identical data-less
     * registrations.
     */
    public static final Supplier<SimpleParticleType> GREEN_FLAME = PARTICLE_TYPES.register(
            "green_flame", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> RED_FLAME = PARTICLE_TYPES.register(
            "red_flame", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> STRANGE_FLAME = PARTICLE_TYPES.register(
            "strange_flame", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> BLUE_SHINE = PARTICLE_TYPES.register(
            "blue_shine", () -> new SimpleParticleType(true));

    //Gem Dust Particles
    public static final Supplier<SimpleParticleType> GEM_SPARKLE_DEFAULT = PARTICLE_TYPES.register(
            "gem_sparkle_default", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> GEM_SPARKLE_LIME = PARTICLE_TYPES.register(
            "gem_sparkle_lime", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> GEM_SPARKLE_RED = PARTICLE_TYPES.register(
            "gem_sparkle_red", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> GEM_SPARKLE_MAGENTA = PARTICLE_TYPES.register(
            "gem_sparkle_magenta", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> GEM_SPARKLE_MIDNIGHT = PARTICLE_TYPES.register(
            "gem_sparkle_midnight", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> GEM_SPARKLE_ORANGE = PARTICLE_TYPES.register(
            "gem_sparkle_orange", () -> new SimpleParticleType(true));

    //Misc Green
    public static final Supplier<SimpleParticleType> LOOMING_MAN = PARTICLE_TYPES.register(
            "looming_man", () -> new SimpleParticleType(true));
    /**
     * A SimpleParticleType holds no per-instance data, so variants such as this one need their own
     * registered type rather than an option value.
     */
    public static final Supplier<SimpleParticleType> LOOMING_MAN_TWO = PARTICLE_TYPES.register(
            "looming_man_two", () -> new SimpleParticleType(true));

    /**
     * Carries WandParticleOption, with codecs supplied the same way as for the targeted types;
     * spawning one needs an instance of that option class, not the bare type.
     */
    public static final Supplier<ParticleType<WandParticleOption>> WAND_PARTICLES = PARTICLE_TYPES.register(
            "wand_particles", () -> new ParticleType<WandParticleOption>(false) {
                public MapCodec<WandParticleOption> codec() {
                    return WandParticleOption.CODEC;
                }
                public StreamCodec<? super RegistryFriendlyByteBuf, WandParticleOption> streamCodec() {
                    return WandParticleOption.STREAM_CODEC;
                }
            }
    );

    public static final Supplier<SimpleParticleType> WAX_BUBBLE_PARTICLES = PARTICLE_TYPES.register(
            "wax_bubble_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> OIL_BUBBLE_PARTICLES = PARTICLE_TYPES.register(
            "oil_bubble_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> SOAP_BUBBLE_PARTICLES = PARTICLE_TYPES.register(
            "soap_bubble_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> MANTRA_NOTE_PARTICLES = PARTICLE_TYPES.register(
            "mantra_note_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> ESSENCE_STEAM_PARTICLES = PARTICLE_TYPES.register(
            "essence_steam_particles", () -> new SimpleParticleType(true));
    /**
     * Each marker colour is a separate type because SimpleParticleType has no colour parameter.
     */
    public static final Supplier<SimpleParticleType> RED_MARKER_PARTICLES = PARTICLE_TYPES.register(
            "red_marker_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> GREEN_MARKER_PARTICLES = PARTICLE_TYPES.register(
            "green_marker_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> GOLD_MARKER_PARTICLES = PARTICLE_TYPES.register(
            "gold_marker_particles", () -> new SimpleParticleType(true));
    public static final Supplier<SimpleParticleType> GREY_LINK_PARTICLES = PARTICLE_TYPES.register(
            "grey_link_particles", () -> new SimpleParticleType(true));

    /**
     * Call this once with the mod event bus while the mod is being constructed; until the registry
     * event fires, calling get on any supplier above fails because nothing is bound yet.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
