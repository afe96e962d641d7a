/*
 * Builds the mod's six tree configured features, which bootstrap registers under keys made by
 * registerKey. Each feature pairs a log provider and trunk placer with a leaf provider and foliage
 * placer, plus a TwoLayersFeatureSize that sets how much clear space the tree needs. The trunk
 * placer lays the logs and returns foliage attachments, and the foliage placer grows leaves at
 * each one. register wraps a feature and its configuration into a ConfiguredFeature for the
 * bootstrap context.
 */
package net.jalvaza.abysstech.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.worldgen.tree.BarrowTrunkPlacer;
import net.jalvaza.abysstech.worldgen.tree.BigTrunkPlacer;
import net.jalvaza.abysstech.worldgen.tree.BulbedTrunkPlacer;
import net.jalvaza.abysstech.worldgen.tree.CrescentTrunkPlacer;
import net.jalvaza.abysstech.worldgen.tree.ShroomCapPlacer;
import net.jalvaza.abysstech.worldgen.tree.ShroomTrunkPlacer;
import net.jalvaza.abysstech.worldgen.tree.SpherePlacer;
import net.jalvaza.abysstech.worldgen.tree.SpiralTrunkPlacer;
import net.jalvaza.abysstech.worldgen.tree.StackedBlobPlacer;

/**
 * The mod's tree features. The keys are read by AbyssTechTreeGrowers (saplings) and the features
 * are written by AbysstechWorldGenProvider to data/abysstech/worldgen/configured_feature/.
 */
public class AbysstechConfiguredFeatures {

	/**
	 * Trunk height is baseHeight plus 0..heightRandA plus 0..heightRandB, so SpiralTrunkPlacer(24,
	 * 2, 1) gives 24 + 0..2 + 0..1.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> SPIRAL_KEY = registerKey("spiral");
	/**
	 * BarrowTrunkPlacer(14, 2, 1) gives heights 14..17, so its root height min(5, max(3, h / 4))
	 * is 3 for 14 or 15 and 4 for 16 or 17. The branch ends, with radius offset -1, get spheres of
	 * radius 3 against the crown's 4.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> BARROW_KEY = registerKey("barrow");
	/**
	 * BigTrunkPlacer(20, 4, 2) gives heights 20..26. Its TwoLayersFeatureSize has lower size 1
	 * instead of 0, so the clearance check near the ground is one block wider for the 2x2 trunk.
	 * It is the only key without a placed feature in AbysstechPlacedFeatures.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> GIANT_BARROW_KEY = registerKey("giant_barrow");
	/**
	 * CrescentTrunkPlacer(12, 2, 1, ...) gives heights 12..15; its fourth argument provides the
	 * exalted log.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> WINDSWEPT_KEY = registerKey("windswept");
	/**
	 * ShroomTrunkPlacer(7, 2, 1) gives stalks 7..10 high; the cap placer gets radius 5 and takes
	 * its gills from the third argument's provider.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> GARDEN_KEY = registerKey("garden");
	/**
	 * BulbedTrunkPlacer(8, 2, 1) gives heights 8..11, and bulbs go on layers 1, 4 and 7 while
	 * below h - 2: height 8 or 9 gets bulbs at 1 and 4, height 10 or 11 also at 7. Upper size 1,
	 * not 2, asks for less clearance above the limit.
	 */
	public static final ResourceKey<ConfiguredFeature<?, ?>> SINEW_KEY = registerKey("sinew");

	/**
	 * Trunk heights follow the older AbyssTechTreeTypes presets: spiral 24..27, barrow 14..17,
	 * windswept 12..15.
	 */
	public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
		// Winding trunk under three stacked, shrinking blobs that start at mid-height.
		register(context, SPIRAL_KEY, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
				BlockStateProvider.simple(AbyssTechBlocks.SPIRAL_LOG.get()),
				new SpiralTrunkPlacer(24, 2, 1),
				BlockStateProvider.simple(AbyssTechBlocks.SPIRAL_LEAVES.get()),
				new StackedBlobPlacer(ConstantInt.of(2), ConstantInt.of(0), 11),
				new TwoLayersFeatureSize(1, 0, 2)).build());

		// Rooted trunk with a crown sphere and four smaller spheres on the branch ends.
		register(context, BARROW_KEY, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
				BlockStateProvider.simple(AbyssTechBlocks.BARROW_LOG.get()),
				new BarrowTrunkPlacer(14, 2, 1),
				BlockStateProvider.simple(AbyssTechBlocks.BARROW_LEAVES.get()),
				new SpherePlacer(ConstantInt.of(4), ConstantInt.of(0)),
				new TwoLayersFeatureSize(1, 0, 2)).build());

		// 2x2 barrow trunk with one large crown.
		register(context, GIANT_BARROW_KEY, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
				BlockStateProvider.simple(AbyssTechBlocks.BARROW_LOG.get()),
				new BigTrunkPlacer(20, 4, 2),
				BlockStateProvider.simple(AbyssTechBlocks.BARROW_LEAVES.get()),
				new SpherePlacer(ConstantInt.of(6), ConstantInt.of(1)),
				new TwoLayersFeatureSize(1, 1, 2)).build());

		// Crescent trunk; about one log in a hundred is an exalted windswept log. The six crescent
		// attachments carry radius offsets -1..2, so the spheres have radius 2..5.
		register(context, WINDSWEPT_KEY, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
				BlockStateProvider.simple(AbyssTechBlocks.WINDSWEPT_LOG.get()),
				new CrescentTrunkPlacer(12, 2, 1, BlockStateProvider.simple(AbyssTechBlocks.EXALTED_WINDSWEPT_LOG.get())),
				BlockStateProvider.simple(AbyssTechBlocks.WINDSWEPT_LEAVES.get()),
				new SpherePlacer(ConstantInt.of(3), ConstantInt.of(0)),
				new TwoLayersFeatureSize(1, 0, 2)).build());

		// Thick plus-shaped stalk with a wide cap over gills.
		register(context, GARDEN_KEY, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
				BlockStateProvider.simple(AbyssTechBlocks.GARDEN_STALK.get()),
				new ShroomTrunkPlacer(7, 2, 1),
				BlockStateProvider.simple(AbyssTechBlocks.GARDEN_CAP.get()),
				new ShroomCapPlacer(ConstantInt.of(5), ConstantInt.of(0), BlockStateProvider.simple(AbyssTechBlocks.GARDEN_GILLS.get()), 4),
				new TwoLayersFeatureSize(1, 0, 2)).build());

		// Thin bulbed stalk with a smaller cap.
		register(context, SINEW_KEY, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
				BlockStateProvider.simple(AbyssTechBlocks.SINEW_STALK.get()),
				new BulbedTrunkPlacer(8, 2, 1),
				BlockStateProvider.simple(AbyssTechBlocks.SINEW_CAP.get()),
				new ShroomCapPlacer(ConstantInt.of(3), ConstantInt.of(0), BlockStateProvider.simple(AbyssTechBlocks.SINEW_GILLS.get()), 3),
				new TwoLayersFeatureSize(1, 0, 1)).build());
	}

	/**
	 * "spiral" becomes abysstech:spiral in the configured feature registry.
	 */
	public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
		return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("abysstech", name));
	}

	/**
	 * The type bounds tie the configuration to the feature's own type, so Feature.TREE accepts
	 * only a TreeConfiguration at compile time.
	 */
	private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
			ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
		context.register(key, new ConfiguredFeature<>(feature, configuration));
	}
}
