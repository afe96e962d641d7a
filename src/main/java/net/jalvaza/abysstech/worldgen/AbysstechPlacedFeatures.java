/*
 * Turns five of the configured tree features into placed features. bootstrap looks each configured
 * feature up by key, trees builds its placement list from a per-chunk count plus the vanilla tree
 * filters tied to a sapling, and register stores the pair. The configured features must be
 * registered in the same data run, because getOrThrow fails on a missing key.
 */
package net.jalvaza.abysstech.worldgen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

/**
 * Placed versions of the tree features: a count per chunk, kept only where the tree's sapling
 * could survive. Written by AbysstechWorldGenProvider to data/abysstech/worldgen/placed_feature/.
 */
public class AbysstechPlacedFeatures {

	/**
	 * The giant barrow has no placed key here, so these features never place it.
	 */
	public static final ResourceKey<PlacedFeature> SPIRAL_PLACED_KEY = registerKey("spiral_placed");
	public static final ResourceKey<PlacedFeature> BARROW_PLACED_KEY = registerKey("barrow_placed");
	public static final ResourceKey<PlacedFeature> WINDSWEPT_PLACED_KEY = registerKey("windswept_placed");
	public static final ResourceKey<PlacedFeature> GARDEN_PLACED_KEY = registerKey("garden_placed");
	public static final ResourceKey<PlacedFeature> SINEW_PLACED_KEY = registerKey("sinew_placed");

	public static void bootstrap(BootstrapContext<PlacedFeature> context) {
		// The lookup yields holders, so each placed feature refers to its configured feature by
		// key instead of holding a copy.
		HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

		// countExtra(base, chance, extra): base trees per chunk, plus extra more with the chance.
		register(context, SPIRAL_PLACED_KEY, configuredFeatures.getOrThrow(AbysstechConfiguredFeatures.SPIRAL_KEY),
				trees(1, 0.1f, 1, AbyssTechBlocks.SPIRAL_SAPLING.get()));
		// As with spiral: one tree per chunk, or two with chance 0.1, which averages 1.1.
		register(context, BARROW_PLACED_KEY, configuredFeatures.getOrThrow(AbysstechConfiguredFeatures.BARROW_KEY),
				trees(1, 0.1f, 1, AbyssTechBlocks.BARROW_SAPLING.get()));
		// Base 0: a chunk gets no windswept tree or one tree, each half the time.
		register(context, WINDSWEPT_PLACED_KEY, configuredFeatures.getOrThrow(AbysstechConfiguredFeatures.WINDSWEPT_KEY),
				trees(0, 0.5f, 1, AbyssTechBlocks.WINDSWEPT_SAPLING.get()));
		// One garden tree, or three with chance 0.2, which averages 1.4.
		register(context, GARDEN_PLACED_KEY, configuredFeatures.getOrThrow(AbysstechConfiguredFeatures.GARDEN_KEY),
				trees(1, 0.2f, 2, AbyssTechBlocks.GARDEN_SPORE.get()));
		// Same counts as garden, one or three sinew trees.
		register(context, SINEW_PLACED_KEY, configuredFeatures.getOrThrow(AbysstechConfiguredFeatures.SINEW_KEY),
				trees(1, 0.2f, 2, AbyssTechBlocks.SINEW_SPORE.get()));
	}

	/**
	 * countExtra needs 1 / extraChance to be a whole number; 0.1, 0.5 and 0.2 become weights of
	 * 9:1, 1:1 and 4:1 between base and base plus extra.
	 */
	private static List<PlacementModifier> trees(int count, float extraChance, int extraCount, Block sapling) {
		// treePlacement also spreads each tree within the chunk, rejects spots under water, moves
		// it to the surface and applies the biome filter before the sapling check.
		return VegetationPlacements.treePlacement(PlacementUtils.countExtra(count, extraChance, extraCount), sapling);
	}

	/**
	 * "spiral_placed" becomes abysstech:spiral_placed in the placed feature registry.
	 */
	public static ResourceKey<PlacedFeature> registerKey(String name) {
		return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("abysstech", name));
	}

	private static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
			Holder<ConfiguredFeature<?, ?>> configuration, List<PlacementModifier> modifiers) {
		// List.copyOf stores an unmodifiable list and throws on a null modifier.
		context.register(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
	}
}
