/*
 * Maps each sapling grower name to one configured tree feature from AbysstechConfiguredFeatures.
 * Only the second optional slot is filled, so none of these growers has a feature in the first or
 * last slot.
 */
package net.jalvaza.abysstech.worldgen.tree;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;
import net.jalvaza.abysstech.worldgen.AbysstechConfiguredFeatures;

public class AbyssTechTreeGrowers {
	/**
	 * The first argument names the grower; the key in the second Optional picks the feature it
	 * places.
	 */
	public static final TreeGrower SPIRAL = new TreeGrower("abysstech:spiral", Optional.empty(),
			Optional.of(AbysstechConfiguredFeatures.SPIRAL_KEY), Optional.empty());
	public static final TreeGrower GIANT_SPIRAL = new TreeGrower("abysstech:giant_spiral", Optional.empty(),
			Optional.of(AbysstechConfiguredFeatures.GIANT_BARROW_KEY), Optional.empty());
	public static final TreeGrower BARROW = new TreeGrower("abysstech:barrow", Optional.empty(),
			Optional.of(AbysstechConfiguredFeatures.BARROW_KEY), Optional.empty());
	public static final TreeGrower GIANT_BARROW = new TreeGrower("abysstech:giant_barrow", Optional.empty(),
			Optional.of(AbysstechConfiguredFeatures.GIANT_BARROW_KEY), Optional.empty());
	public static final TreeGrower WINDSWEPT = new TreeGrower("abysstech:windswept", Optional.empty(),
			Optional.of(AbysstechConfiguredFeatures.WINDSWEPT_KEY), Optional.empty());
	public static final TreeGrower GARDEN_CAP = new TreeGrower("abysstech:garden_cap", Optional.empty(),
			Optional.of(AbysstechConfiguredFeatures.GARDEN_KEY), Optional.empty());
	public static final TreeGrower SINEW_CAP = new TreeGrower("abysstech:sinew_cap", Optional.empty(),
			Optional.of(AbysstechConfiguredFeatures.SINEW_KEY), Optional.empty());
}
