/*
 * Registers three foliage placer types, each wrapping its placer's codec, in the foliage placer
 * registry under the abysstech namespace. The holders resolve only after register has hooked this
 * deferred register to the mod event bus.
 */
package net.jalvaza.abysstech.worldgen.tree;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AbysstechFoliagePlacerType {
	public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS = DeferredRegister.create(Registries.FOLIAGE_PLACER_TYPE, "abysstech");

	/**
	 * The string is the registry path, so data files refer to this type as
	 * abysstech:stacked_blob_placer; the supplier runs only at registration.
	 */
	public static final DeferredHolder<FoliagePlacerType<?>, FoliagePlacerType<StackedBlobPlacer>> STACKED_BLOB_FOLIAGE = FOLIAGE_PLACERS.register("stacked_blob_placer",
			() -> new FoliagePlacerType<>(StackedBlobPlacer.CODEC));
	public static final DeferredHolder<FoliagePlacerType<?>, FoliagePlacerType<SpherePlacer>> SPHERE_FOLIAGE = FOLIAGE_PLACERS.register("sphere_placer",
			() -> new FoliagePlacerType<>(SpherePlacer.CODEC));
	public static final DeferredHolder<FoliagePlacerType<?>, FoliagePlacerType<ShroomCapPlacer>> SHROOM_CAP_FOLIAGE = FOLIAGE_PLACERS.register("shroom_cap_placer",
			() -> new FoliagePlacerType<>(ShroomCapPlacer.CODEC));

	public static void register(IEventBus eventBus) {
		FOLIAGE_PLACERS.register(eventBus);
	}
}
