/*
 * Client-side registration for the mod. It runs on the mod event bus and only on the physical
 * client. Each static handler responds to one loading event and links an already-registered game
 * object to its client-side counterpart: entity types and block-entity types to renderers, fluid
 * types to their client extensions, particle types to providers, and a menu type to a screen.
 * Every handler reads its deferred holders with get(), so the holders' registries must be filled
 * before these events fire. None of the handlers share state, and none depends on another having
 * run first.
 */
package net.jalvaza.abysstech.event;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.renderer.AbyssalRfGenRenderer;
import net.jalvaza.abysstech.block.entity.renderer.AbyssalTomeBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.AmalgamatorBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.CoralStonesBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.CreativeVatBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.DisplacedVoidBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.EffigyBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.EntropicForgeBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.EphemeralPotBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.EssenceBankCoreBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.EssenceCoilBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.EssenceJarBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.MagGlassBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.MixableFourBlockStackBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.MortarBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.ScrubberBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.SealBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.SigilBaseBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.SingleItemContainerBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.StudyBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.TranslatorBlockEntityRenderer;
import net.jalvaza.abysstech.block.entity.renderer.XpMachineBlockEntityRenderer;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.entity.client.ChairRenderer;
import net.jalvaza.abysstech.entity.client.ChattererRenderer;
import net.jalvaza.abysstech.entity.client.DialogueEntityRenderer;
import net.jalvaza.abysstech.entity.client.GateKeeperRenderer;
import net.jalvaza.abysstech.entity.client.HomunculiRenderer;
import net.jalvaza.abysstech.entity.client.HuggingSludgeRenderer;
import net.jalvaza.abysstech.entity.client.LadybugRenderer;
import net.jalvaza.abysstech.entity.client.LampLightRenderer;
import net.jalvaza.abysstech.entity.client.SelfSentientStonesRenderer;
import net.jalvaza.abysstech.entity.client.SludgeSporeRenderer;
import net.jalvaza.abysstech.entity.client.WanderingWispRenderer;
import net.jalvaza.abysstech.entity.client.WaxyRenderer;
import net.jalvaza.abysstech.fluid.AbyssTechFluidTypes;
import net.jalvaza.abysstech.fluid.BaseFluidType;
import net.jalvaza.abysstech.item.custom.item_util.AbyssTechItemProperties;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.particle.ButterflyParticles;
import net.jalvaza.abysstech.particle.EffigyParticles;
import net.jalvaza.abysstech.particle.EssenceBeamParticles;
import net.jalvaza.abysstech.particle.EssenceParticles;
import net.jalvaza.abysstech.particle.RisingParticles;
import net.jalvaza.abysstech.particle.ShrinkingSuspendedParticles;
import net.jalvaza.abysstech.particle.SingleTickParticles;
import net.jalvaza.abysstech.particle.SoundWaveParticles;
import net.jalvaza.abysstech.particle.SoundWaveParticlesGrowing;
import net.jalvaza.abysstech.particle.SpinningSuspendedParticles;
import net.jalvaza.abysstech.particle.SuspendedParticles;
import net.jalvaza.abysstech.particle.TargetedParticles;
import net.jalvaza.abysstech.particle.TextParticles;
import net.jalvaza.abysstech.particle.WandParticles;
import net.jalvaza.abysstech.screen.AbyssTechMenuTypes;
import net.jalvaza.abysstech.screen.custom.GuideBookScreen;

@EventBusSubscriber(modid = "abysstech", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AbyssTechClientEventBusEvents {
    /**
     * Client setup comes after registration, so every get() below resolves to a registered type
     * rather than failing on an empty holder.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event){
        // This is called before the renderer registrations. What it registers is defined in
        // AbyssTechItemProperties, and nothing else in this handler depends on it.
        AbyssTechItemProperties.addCustomItemProperties();

        // Each registration stores a factory, not a renderer. The constructor reference runs
        // later, when the entity renderers are built, and receives the renderer context. An entity
        // type with no entry here has no renderer on the client.
        EntityRenderers.register(AbysstechEntities.CHAIR_ENTITY.get(), ChairRenderer::new);
        EntityRenderers.register(AbysstechEntities.DIALOGUE_ENTITY.get(), DialogueEntityRenderer::new);
        EntityRenderers.register(AbysstechEntities.LADYBUG.get(), LadybugRenderer::new);
        EntityRenderers.register(AbysstechEntities.WANDERING_WISP.get(), WanderingWispRenderer::new);
        EntityRenderers.register(AbysstechEntities.HUGGING_SLUDGE.get(), HuggingSludgeRenderer::new);
        EntityRenderers.register(AbysstechEntities.SLUDGE_SPORE.get(), SludgeSporeRenderer::new);
        EntityRenderers.register(AbysstechEntities.CHATTERER.get(), ChattererRenderer::new);
        EntityRenderers.register(AbysstechEntities.HOMUNCULI.get(), HomunculiRenderer::new);
        EntityRenderers.register(AbysstechEntities.WAXY.get(), WaxyRenderer::new);
        EntityRenderers.register(AbysstechEntities.LAMP_LIGHT.get(), LampLightRenderer::new);
        EntityRenderers.register(AbysstechEntities.SELF_SENTIENT_STONES.get(), SelfSentientStonesRenderer::new);
        // This is the last of the twelve entity renderer registrations. A new entity type needs
        // its own line here, or it cannot be drawn.
        EntityRenderers.register(AbysstechEntities.GATE_KEEPER.get(), GateKeeperRenderer::new);
    }

    /**
     * This is the block-entity counterpart of the entity renderers above. It uses the event's own
     * registration method, and the event hands each factory a context when renderers are created.
     */
    @SubscribeEvent
    public static void registerBER(EntityRenderersEvent.RegisterRenderers event){
        // Each factory's generic type has to match the block entity class of the type it is paired
        // with. A mismatch fails to compile rather than failing at runtime.
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.MORTAR_BLOCK_ENTITY.get(), MortarBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.ENTROPIC_FORGE_BLOCK_ENTITY.get(), EntropicForgeBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.SINGLE_ITEM_CONTAINER_BLOCK_ENTITY.get(), SingleItemContainerBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.DISPLACED_VOID_BLOCK_ENTITY.get(), DisplacedVoidBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.MIXABLE_FOUR_BLOCK_STACK_BLOCK_ENTITY.get(), MixableFourBlockStackBlockEntityRenderer::new);
        // The pairing is made through the registered type, so the renderer's class name does not
        // have to follow the block entity's name.
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.ABYSS_RF_GEN_BLOCK_ENTITY.get(), AbyssalRfGenRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.ESSENCE_JAR_BLOCK_ENTITY.get(), EssenceJarBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.CREATIVE_VAT_BLOCK_ENTITY.get(), CreativeVatBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.XP_MACHINE_BLOCK_ENTITY.get(), XpMachineBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.ESSENCE_COIL_BLOCK_ENTITY.get(), EssenceCoilBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.ABYSSAL_TOME_BLOCK_ENTITY.get(), AbyssalTomeBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.STUDY_BLOCK_ENTITY.get(), StudyBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.MAG_GLASS_BLOCK_ENTITY.get(), MagGlassBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.EFFIGY_BLOCK_ENTITY.get(), EffigyBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.AMALGAMATOR_BLOCK_ENTITY.get(), AmalgamatorBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.TRANSLATOR_BLOCK_ENTITY.get(), TranslatorBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.EPHEMERAL_POT_BLOCK_ENTITY.get(), EphemeralPotBlockEntityRenderer::new);
        // The instability stabilizer type is drawn by ScrubberBlockEntityRenderer. The renderer is
        // chosen by this pairing alone, so this is the line that links the two.
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.INSTABILITY_STABILIZER_BLOCK_ENTITY.get(), ScrubberBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.CORAL_STONES_BLOCK_ENTITY.get(), CoralStonesBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.SEAL_BLOCK_ENTITY.get(), SealBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.ESSENCE_BANK_CORE_BLOCK_ENTITY.get(), EssenceBankCoreBlockEntityRenderer::new);
        // This is the last block-entity renderer registration; 22 block-entity types get renderers
        // in this handler.
        event.registerBlockEntityRenderer(AbyssTechBlockEntities.SIGIL_BASE_BLOCK_ENTITY.get(), SigilBaseBlockEntityRenderer::new);
    }
    /**
     * Each fluid type provides its own client extensions through BaseFluidType. The cast throws
     * ClassCastException if a holder's value is a different FluidType subclass. The extension
     * object is then registered against the same fluid type it came from.
     */
    @SubscribeEvent
    public static void onClientExtensions(RegisterClientExtensionsEvent event) {
        // Register client fluid type extensions
        event.registerFluidType(
                ((BaseFluidType)AbyssTechFluidTypes.INK_FLUID_TYPE.get()).getClientFluidTypeExtensions(),
                AbyssTechFluidTypes.INK_FLUID_TYPE.get()
        );
        // This is the same pattern for the prismatic fluid. get() is called twice on the holder,
        // and both calls refer to the same registered type.
        event.registerFluidType(
                ((BaseFluidType)AbyssTechFluidTypes.PRISMATIC_FLUID_TYPE.get()).getClientFluidTypeExtensions(),
                AbyssTechFluidTypes.PRISMATIC_FLUID_TYPE.get()
        );
    }
    /**
     * registerSpriteSet pairs a particle type with a function that turns a SpriteSet into a
     * provider. Each Provider::new is a constructor that takes that SpriteSet. One provider class
     * can serve several types, and each type still gets its own sprites, loaded from the particle
     * definition named after that type's registry id.
     */
    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // If a particle type is never registered here, the particle engine finds no provider for
        // it, and spawning it on the client creates nothing.
        event.registerSpriteSet(AbyssTechParticles.BUTTERFLY_PARTICLES.get(), ButterflyParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.ESSENCE_PARTICLES.get(), EssenceParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.TEXT_PARTICLES.get(), TextParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.ESSENCE_BEAM_PARTICLES.get(), EssenceBeamParticles.Provider::new);
        // The lively and vibrant beam types reuse the essence beam provider. They differ only in
        // the sprites loaded for their own ids, so their behaviour is the same as the essence
        // beam.
        event.registerSpriteSet(AbyssTechParticles.LIVELY_BEAM_PARTICLES.get(), EssenceBeamParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get(), EssenceBeamParticles.Provider::new);

        // The growing sound wave and the plain sound wave have separate provider classes, so their
        // motion or scaling can differ, not just their sprites.
        event.registerSpriteSet(AbyssTechParticles.SOUND_WAVE_PARTICLES_GROWING.get(), SoundWaveParticlesGrowing.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.SOUND_WAVE_PARTICLES.get(), SoundWaveParticles.Provider::new);

        // All eight of the following types share EffigyParticles.Provider, and only their sprite
        // sets differ. A new type of the same kind needs both its own line here and its own
        // particle definition.
        event.registerSpriteSet(AbyssTechParticles.SHIVERING_PARTICLES.get(), EffigyParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.WRATHFUL_PARTICLES.get(), EffigyParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.LOVING_PARTICLES.get(), EffigyParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.HAUNTED_PARTICLES.get(), EffigyParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.TIRED_PARTICLES.get(), EffigyParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.INSPIRED_PARTICLES.get(), EffigyParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.DREAMING_PARTICLES.get(), EffigyParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.DIVIDED_PARTICLES.get(), EffigyParticles.Provider::new);

        // TargetedParticles serves both the tome particles here and the force particles below.
        event.registerSpriteSet(AbyssTechParticles.TOME_PARTICLES.get(), TargetedParticles.Provider::new);

        // The sludge, abyssal bubble and eidolon types all use the rising provider.
        event.registerSpriteSet(AbyssTechParticles.SLUDGE_PARTICLES.get(), RisingParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.ABYSSAL_BUBBLE_PARTICLES.get(), RisingParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.EIDOLON_PARTICLES.get(), RisingParticles.Provider::new);

        event.registerSpriteSet(AbyssTechParticles.FORCE_PARTICLES.get(), TargetedParticles.Provider::new);
        // SuspendedParticles is the most widely shared provider in this handler. It covers the
        // sparkles, looming figures, bubbles, mantra note, blue shine and gem sparkles.
        event.registerSpriteSet(AbyssTechParticles.SPARKLE_LUNAR.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.SPARKLE_SOL.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.SPARKLE_NORM.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.SPARKLE_OUTER.get(), SuspendedParticles.Provider::new);

        // The three flame types use a separate shrinking variant of the suspended provider.
        event.registerSpriteSet(AbyssTechParticles.RED_FLAME.get(), ShrinkingSuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.GREEN_FLAME.get(), ShrinkingSuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.STRANGE_FLAME.get(), ShrinkingSuspendedParticles.Provider::new);

        // The looming man and its second variant are separate types with separate sprite sets,
        // built by the same suspended provider.
        event.registerSpriteSet(AbyssTechParticles.LOOMING_MAN.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.LOOMING_MAN_TWO.get(), SuspendedParticles.Provider::new);

        event.registerSpriteSet(AbyssTechParticles.WAND_PARTICLES.get(), WandParticles.Provider::new);

        // The wax, oil and soap bubbles share one provider. Any difference between them comes from
        // their sprite sets.
        event.registerSpriteSet(AbyssTechParticles.WAX_BUBBLE_PARTICLES.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.OIL_BUBBLE_PARTICLES.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.SOAP_BUBBLE_PARTICLES.get(), SuspendedParticles.Provider::new);

        event.registerSpriteSet(AbyssTechParticles.MANTRA_NOTE_PARTICLES.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.BLUE_SHINE.get(), SuspendedParticles.Provider::new);
        // Each gem sparkle colour is its own particle type pointing at the same provider, so
        // adding a colour takes a new type, a definition and a line here.
        event.registerSpriteSet(AbyssTechParticles.GEM_SPARKLE_DEFAULT.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.GEM_SPARKLE_LIME.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.GEM_SPARKLE_MAGENTA.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.GEM_SPARKLE_MIDNIGHT.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.GEM_SPARKLE_RED.get(), SuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.GEM_SPARKLE_ORANGE.get(), SuspendedParticles.Provider::new);

        // The steam and the three marker types use the spinning suspended provider.
        event.registerSpriteSet(AbyssTechParticles.ESSENCE_STEAM_PARTICLES.get(), SpinningSuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.RED_MARKER_PARTICLES.get(), SpinningSuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.GREEN_MARKER_PARTICLES.get(), SpinningSuspendedParticles.Provider::new);
        event.registerSpriteSet(AbyssTechParticles.GOLD_MARKER_PARTICLES.get(), SpinningSuspendedParticles.Provider::new);

        // The grey link type is the only one built by SingleTickParticles.
        event.registerSpriteSet(AbyssTechParticles.GREY_LINK_PARTICLES.get(), SingleTickParticles.Provider::new);
    }

    /**
     * This binds a menu type to the screen the client opens when the server opens a menu of that
     * type. A menu type with no screen registered here cannot be shown on the client.
     */
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event){
        // The constructor reference has to match the screen-constructor shape, which takes the
        // menu instance, the player inventory and a title component.
        event.register(AbyssTechMenuTypes.GUIDE_BOOK_MENU.get(), GuideBookScreen::new);
    }
}
