package net.jalvaza.abysstech.worldgen;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.jalvaza.abysstech.entity.AbysstechEntities;

/**
 * Adds the mod's mobs to overworld biomes; nothing else puts them in any biome. The monsters'
 * spawn placements (AbyssTechEventBusEvents) still require an unstable chunk, so listing them
 * here only lets them be tried. Written by AbysstechWorldGenProvider to
 * data/abysstech/neoforge/biome_modifier/.
 */
public class AbysstechBiomeModifiers {

	/**
	 * Keys name the modifier files, for example abysstech:spawn_ladybug.json.
	 */
	public static final ResourceKey<BiomeModifier> SPAWN_LADYBUG = registerKey("spawn_ladybug");
	public static final ResourceKey<BiomeModifier> SPAWN_WANDERING_WISP = registerKey("spawn_wandering_wisp");
	public static final ResourceKey<BiomeModifier> SPAWN_UNSTABLE_MONSTERS = registerKey("spawn_unstable_monsters");

	public static void bootstrap(BootstrapContext<BiomeModifier> context) {
		HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
		// Resolved once and shared by the wisp and monster modifiers, so both cover exactly the
		// biomes in the overworld tag.
		HolderSet<Biome> overworld = biomes.getOrThrow(BiomeTags.IS_OVERWORLD);

		// Ladybugs seek out leaves, so they live in forests.
		context.register(SPAWN_LADYBUG, new BiomeModifiers.AddSpawnsBiomeModifier(biomes.getOrThrow(BiomeTags.IS_FOREST),
				List.of(spawn(AbysstechEntities.LADYBUG.get(), 8, 1, 3))));

		// Weight 4 with groups of one or two. Unlike the ladybug, this is not limited to forests.
		context.register(SPAWN_WANDERING_WISP, new BiomeModifiers.AddSpawnsBiomeModifier(overworld,
				List.of(spawn(AbysstechEntities.WANDERING_WISP.get(), 4, 1, 2))));

		// The five monsters that have instability-gated spawn placements.
		context.register(SPAWN_UNSTABLE_MONSTERS, new BiomeModifiers.AddSpawnsBiomeModifier(overworld, List.of(
				spawn(AbysstechEntities.SLUDGE_SPORE.get(), 20, 1, 2),
				spawn(AbysstechEntities.CHATTERER.get(), 15, 1, 1),
				spawn(AbysstechEntities.HUGGING_SLUDGE.get(), 10, 1, 1),
				spawn(AbysstechEntities.WAXY.get(), 20, 1, 3),
				spawn(AbysstechEntities.SELF_SENTIENT_STONES.get(), 15, 1, 1))));
	}

	private static MobSpawnSettings.SpawnerData spawn(EntityType<?> type, int weight, int min, int max) {
		// Arguments are spawn weight, then the smallest and largest group size. For example, (8,
		// 1, 3) spawns ladybugs in groups of one to three.
		return new MobSpawnSettings.SpawnerData(type, weight, min, max);
	}

	public static ResourceKey<BiomeModifier> registerKey(String name) {
		return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("abysstech", name));
	}
}
