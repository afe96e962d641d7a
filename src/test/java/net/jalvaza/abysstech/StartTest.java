/*
 * Boots the mod once through TestHost.server() and then checks the result in two ways. The first
 * test uses reflection over a fixed list of holder classes: it matches every static
 * DeferredRegister field against the built-in registry for its key and requires each entry to
 * resolve by id to the same object. The second test reads the creative tabs, the server's level
 * keys and the first of the launcher's jeiResults. Both tests share the one server that TestHost
 * caches, so they need launch to have run but not any order between them.
 */
package net.jalvaza.abysstech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.entity.AbysstechEntities;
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
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

/** The start, as the host runs it: the launcher loads the mod and every registry holds the mod's entries by id. */
class StartTest {
	/**
	 * Only these classes are scanned. A register field in a class left off this list is never
	 * checked, and a listed class with no static DeferredRegister field adds nothing to the count.
	 */
	private static final List<Class<?>> REGISTRY_CLASSES = List.of(AbyssTechBlocks.class, AbyssTechItems.class,
			AbyssTechBlockEntities.class, AbysstechEntities.class, AbyssTechEffects.class, AbyssTechParticles.class,
			AbyssTechSounds.class, AbyssTechRecipes.class, AbyssTechCreativeModeTabs.class,
			AbyssTechDataComponentTypes.class, AbyssTechAttachmentType.class, AbyssTechMenuTypes.class,
			AbyssTechFluids.class, AbyssTechFluidTypes.class, AbyssTechArmorMaterials.class,
			AbysstechTrunkPlacerType.class, AbysstechFoliagePlacerType.class, AbysstechChunkGenerators.class);

	@Test
	void everyDeclaredEntryIsRegisteredUnderItsId() throws Exception {
		// The call comes first so that launch, and with it registration, has happened before any
		// register is read. The returned server is not needed here.
		TestHost.server();
		int checked = 0;
		for (Class<?> cls : REGISTRY_CLASSES) {
			for (Field field : cls.getDeclaredFields()) {
				// Instance fields and fields of any other type are skipped, so one class may hold
				// several registers and each is checked on its own.
				if (!Modifier.isStatic(field.getModifiers()) || !DeferredRegister.class.isAssignableFrom(field.getType())) {
					continue;
				}
				// setAccessible lets private register fields be read, and get(null) works because
				// the field is static.
				field.setAccessible(true);
				DeferredRegister<?> register = (DeferredRegister<?>) field.get(null);
				// The raw ResourceKey cast bridges the wildcard type of getRegistryKey to byKey. A
				// null result means no built-in registry exists for that key.
				Registry<?> registry = BuiltInRegistries.byKey((net.minecraft.resources.ResourceKey) register.getRegistryKey());
				assertNotNull(registry, "no registry " + register.getRegistryName());
				// An empty register fails here, with the class and field name as the message,
				// instead of passing with nothing checked.
				assertFalse(register.getEntries().isEmpty(), cls.getSimpleName() + "." + field.getName());
				for (DeferredHolder<?, ?> holder : register.getEntries()) {
					assertEquals("abysstech", holder.getId().getNamespace());
					// assertSame, not assertEquals: the holder's value must be the very object the
					// registry returns for that id.
					assertSame(holder.get(), registry.get(holder.getId()), holder.getId().toString());
					checked++;
				}
			}
		}
		// The lower bound catches a scan that silently matched few or no registers. The count sums
		// every entry across all registers found.
		assertTrue(checked > 2000, "entries checked: " + checked);
		// These spot checks look up ids directly in the global registries, apart from the
		// reflective scan. The last one shows that the block's item is registered under the
		// block's own id.
		assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("abysstech", "magic_carve")));
		assertSame(AbyssTechBlocks.MORT_STONE.get(), BuiltInRegistries.BLOCK.get(AbyssTechBlocks.MORT_STONE.getId()));
		assertSame(AbyssTechBlocks.MORT_STONE.get().asItem(), BuiltInRegistries.ITEM.get(AbyssTechBlocks.MORT_STONE.getId()));
	}

	@Test
	void creativeTabsBuildTheirContentsAndServerHasTheAbyssDimensions() {
		MinecraftServer server = TestHost.server();
		// creativeTabs maps each tab id to the number of stacks it built. Exactly three tabs are
		// expected, and each must hold more than 100.
		Map<ResourceLocation, Integer> tabs = StandInLauncher.creativeTabs();
		assertEquals(3, tabs.size(), tabs.toString());
		tabs.forEach((id, count) -> assertTrue(count > 100, id + " holds " + count));
		assertNotNull(server.getLevel(Level.OVERWORLD));
		// Dimensions are matched by path only, so the namespace of each level key is not checked.
		assertTrue(server.levelKeys().stream().anyMatch(k -> k.location().getPath().equals("the_verdant_abyss")));
		assertTrue(server.levelKeys().stream().anyMatch(k -> k.location().getPath().equals("the_grave_abyss")));
		// Only the first recorded jeiResults entry is read, and its category count must be exactly
		// 14.
		assertEquals(14, StandInLauncher.jeiResults().getFirst().categoryCount());
	}
}
