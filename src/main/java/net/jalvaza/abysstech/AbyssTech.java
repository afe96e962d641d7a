/*
 * Control enters only through this constructor, which the platform calls once at load with the
 * mod's own bus; it reads no world state, subscribes eighteen static registry holders from
 * creative tabs through chunk generators, and adds one listener for a later setup phase.
 */
package net.jalvaza.abysstech;

import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.event.AbyssTechFMLCommonSetupEvent;
import net.jalvaza.abysstech.fluid.AbyssTechFluidTypes;
import net.jalvaza.abysstech.fluid.AbyssTechFluids;
import net.jalvaza.abysstech.item.AbyssTechArmorMaterials;
import net.jalvaza.abysstech.item.AbyssTechCreativeModeTabs;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.screen.AbyssTechMenuTypes;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;
import net.jalvaza.abysstech.worldgen.gen.AbysstechChunkGenerators;
import net.jalvaza.abysstech.worldgen.tree.AbysstechFoliagePlacerType;
import net.jalvaza.abysstech.worldgen.tree.AbysstechTrunkPlacerType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point. The host constructs it with the mod event bus; it hands every registry
 * of the mod to that bus and attaches the setup listener that nothing else wires.
 */
@Mod(AbyssTech.MOD_ID)
public class AbyssTech {
	/**
	 * Namespace for the mod's ids; AbyssTechBlocks passes the literal "abysstech" to createBlocks
	 * instead of reading this constant, so renaming the mod means changing both.
	 */
	public static final String MOD_ID = "abysstech";

	public AbyssTech(IEventBus modEventBus, ModContainer modContainer) {
		// These calls only subscribe each registry to the bus; RegisterEvent fires per registry in
		// the platform's own order, so reordering the lines does not make items fill before
		// blocks. All of them must run here, in the constructor, before those events fire.
		AbyssTechCreativeModeTabs.register(modEventBus);
		AbyssTechItems.register(modEventBus);
		AbyssTechBlocks.register(modEventBus);
		AbyssTechBlockEntities.register(modEventBus);
		AbyssTechDataComponentTypes.register(modEventBus);
		AbyssTechAttachmentType.register(modEventBus);
		AbyssTechMenuTypes.register(modEventBus);
		AbyssTechSounds.register(modEventBus);
		AbyssTechEffects.register(modEventBus);
		AbyssTechParticles.register(modEventBus);
		AbysstechEntities.register(modEventBus);
		AbyssTechFluidTypes.register(modEventBus);
		AbyssTechFluids.register(modEventBus);
		AbyssTechRecipes.register(modEventBus);
		AbyssTechArmorMaterials.register(modEventBus);
		AbysstechFoliagePlacerType.register(modEventBus);
		AbysstechTrunkPlacerType.register(modEventBus);
		AbysstechChunkGenerators.register(modEventBus);

		// The bus works out which event to deliver from flowerPotSetup's parameter type; that
		// setup phase runs after registration, when blocks such as the potted plants already
		// exist.
		modEventBus.addListener(AbyssTechFMLCommonSetupEvent::flowerPotSetup);
	}
}
