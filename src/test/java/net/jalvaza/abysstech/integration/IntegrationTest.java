/*
 * Checks how the mod plugs into other programs and into data generation. The JEI test reads the
 * first result the launcher gathered from the JEI run and matches its totals against the server's
 * recipe manager. The capability test places each listed machine in a row and asks the level for
 * item and energy handlers. The data test runs generation into a temporary folder. Every generated
 * world-gen file must be registered on the server and match the committed resource exactly, and
 * the loaded entries must refer to each other as expected.
 */
package net.jalvaza.abysstech.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.SingleItemContainerBlockEntity;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.worldgen.AbysstechBiomeModifiers;
import net.jalvaza.abysstech.worldgen.AbysstechConfiguredFeatures;
import net.jalvaza.abysstech.worldgen.AbysstechPlacedFeatures;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Integration and bootstrap for calling programs (the registries are checked in StartTest). */
class IntegrationTest {

	/** JEI gets 14 categories, and every recipe of the mod's types is shown and laid out in one of them. */
	@Test
	void jeiShowsEveryRecipeInItsCategory() {
		var server = TestHost.server();
		var jei = StandInLauncher.jeiResults().getFirst();
		assertTrue(jei.ok(), jei.toString());
		assertEquals(14, jei.categoryCount());
		// An empty map means every recipe was placed in some category.
		assertEquals(java.util.Map.of(), jei.recipesWithoutCategory());
		jei.categories().forEach(type -> {
			// Each category needs at least one recipe and one laid-out slot, so a category
			// registered with no recipes or an empty layout fails here.
			assertTrue(jei.recipeCount(type) > 0, "no recipes in " + type.getUid());
			assertTrue(jei.slotsPerCategory().getOrDefault(type, 0) > 0, "no slots laid out in " + type.getUid());
		});
		// Counts the server recipes whose recipe type is registered under the abysstech namespace;
		// JEI must show exactly that many.
		long modRecipes = server.getRecipeManager().getRecipes().stream()
				.filter(r -> BuiltInRegistries.RECIPE_TYPE.getKey(r.value().getType()).getNamespace().equals("abysstech")).count();
		assertEquals(modRecipes, jei.totalRecipes());
	}

	/** Hoppers and pipes find an item handler on each listed machine, and FE cables find the RF generator's storage. */
	@Test
	void machinesOfferItemAndEnergyCapabilities() {
		ServerLevel level = TestHost.level();
		List<BlockEntityType<?>> withItems = List.of(AbyssTechBlockEntities.SINGLE_ITEM_CONTAINER_BLOCK_ENTITY.get(),
				AbyssTechBlockEntities.MORTAR_BLOCK_ENTITY.get(), AbyssTechBlockEntities.ALEMBIC_BLOCK_ENTITY.get(),
				AbyssTechBlockEntities.STUDY_BLOCK_ENTITY.get(), AbyssTechBlockEntities.ABYSSAL_TOME_BLOCK_ENTITY.get(),
				AbyssTechBlockEntities.ESSENCE_GEN_BLOCK_ENTITY.get(), AbyssTechBlockEntities.PLACER_BLOCK_ENTITY.get(),
				AbyssTechBlockEntities.EPHEMERAL_POT_BLOCK_ENTITY.get(), AbyssTechBlockEntities.MIXER_BLOCK_ENTITY.get(),
				AbyssTechBlockEntities.FERMENTATION_BARREL_BLOCK_ENTITY.get(), AbyssTechBlockEntities.ENTROPIC_FORGE_BLOCK_ENTITY.get());
		// x advances by 3 before each placement, putting the 11 machines at x = 3, 6 … 33, so no
		// two touch.
		int x = 0;
		for (BlockEntityType<?> type : withItems) {
			BlockPos pos = new BlockPos(x += 3, 64, 0);
			// The first valid block of each type is placed; for a type shared by several blocks,
			// the set's iteration order picks which one.
			level.setBlockAndUpdate(pos, type.getValidBlocks().iterator().next().defaultBlockState());
			assertNotNull(level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null), type.toString());
		}

		// The single-item container is first in the list, so it stands at x = 3.
		BlockPos containerPos = new BlockPos(3, 64, 0);
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, containerPos, null);
		// insertItem with simulate set to false returns what was not taken, so an empty remainder
		// means the diamond was accepted.
		assertTrue(handler.insertItem(0, new ItemStack(Items.DIAMOND), false).isEmpty());
		SingleItemContainerBlockEntity container = (SingleItemContainerBlockEntity) level.getBlockEntity(containerPos);
		// The diamond then shows in slot 0 of the block entity, so the handler writes to the
		// container's own slot.
		assertTrue(container.getItem(0).is(Items.DIAMOND));

		// The generator goes at y 70, above the machine row.
		BlockPos genPos = new BlockPos(0, 70, 0);
		level.setBlockAndUpdate(genPos, AbyssTechBlocks.ABYSS_RF_GEN.get().defaultBlockState());
		var energy = level.getCapability(Capabilities.EnergyStorage.BLOCK, genPos, null);
		assertNotNull(energy);
		assertTrue(energy.getMaxEnergyStored() > 0);
	}

	/** The data run writes the trees, their placements and the spawn modifiers; the server loaded the same files, each tied to the one before. */
	@Test
	void dataRunWritesWorldGenThatTheServerLoads(@TempDir Path out) throws IOException {
		RegistryAccess access = TestHost.server().registryAccess();
		// Data generation writes into the temporary folder, while the registries were loaded by
		// the server beforehand.
		StandInLauncher.runData(out);
		Map<String, ResourceKey<? extends Registry<?>>> folders = Map.of("worldgen/configured_feature", Registries.CONFIGURED_FEATURE,
				"worldgen/placed_feature", Registries.PLACED_FEATURE, "neoforge/biome_modifier", NeoForgeRegistries.Keys.BIOME_MODIFIERS);
		for (Map.Entry<String, ResourceKey<? extends Registry<?>>> folder : folders.entrySet()) {
			Registry<?> registry = access.registryOrThrow(folder.getValue());
			try (Stream<Path> files = Files.list(out.resolve("data/abysstech/" + folder.getKey()))) {
				for (Path file : files.toList()) {
					// Removing .json leaves the registry path, which serves both for the registry
					// key and for the committed resource name.
					String name = file.getFileName().toString().replace(".json", "");
					assertTrue(registry.containsKey(ResourceLocation.fromNamespaceAndPath("abysstech", name)), folder.getKey() + "/" + name);
					try (var committed = getClass().getClassLoader().getResourceAsStream("data/abysstech/" + folder.getKey() + "/" + name + ".json")) {
						// Generated and committed text must be identical, so output that was
						// regenerated but not committed fails here.
						assertEquals(Files.readString(file), new String(committed.readAllBytes(), StandardCharsets.UTF_8));
					}
				}
			}
		}
		var configured = access.registryOrThrow(Registries.CONFIGURED_FEATURE);
		var placed = access.registryOrThrow(Registries.PLACED_FEATURE);
		// The registries must hold exactly 6 configured and 5 placed features.
		assertEquals(6, configured.keySet().size());
		assertEquals(5, placed.keySet().size());
		// The spiral placed feature must hold the very same configured instance the registry
		// returns, not an equal copy.
		assertSame(configured.get(AbysstechConfiguredFeatures.SPIRAL_KEY), placed.get(AbysstechPlacedFeatures.SPIRAL_PLACED_KEY).feature().value());
		var ladybugs = (BiomeModifiers.AddSpawnsBiomeModifier) access.registryOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS).get(AbysstechBiomeModifiers.SPAWN_LADYBUG);
		// The first spawner of the ladybug spawn modifier must be the mod's ladybug type.
		assertSame(AbysstechEntities.LADYBUG.get(), ladybugs.spawners().getFirst().type);
		assertEquals(3, access.registryOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS).keySet().size());
	}
}
