/*
 * Registers six trunk placer types, each wrapping its placer's codec, in the trunk placer registry
 * under the abysstech namespace. CrescentTrunkPlacer.type() reads CRESCENT_TRUNK through get(), so
 * register must have hooked this deferred register to the mod event bus before trees using it
 * generate.
 */
package net.jalvaza.abysstech.worldgen.tree;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AbysstechTrunkPlacerType {
	public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACERS = DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "abysstech");

	/**
	 * Registry paths are the ids data files use, such as abysstech:spiral_trunk_placer; each
	 * supplier runs only when the registry event fires.
	 */
	public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<SpiralTrunkPlacer>> SPIRAL_TRUNK = TRUNK_PLACERS.register("spiral_trunk_placer",
			() -> new TrunkPlacerType<>(SpiralTrunkPlacer.CODEC));
	public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<BarrowTrunkPlacer>> BARROW_TRUNK = TRUNK_PLACERS.register("barrow_trunk_placer",
			() -> new TrunkPlacerType<>(BarrowTrunkPlacer.CODEC));
	public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<BulbedTrunkPlacer>> BULBED_TRUNK = TRUNK_PLACERS.register("bulbed_trunk_placer",
			() -> new TrunkPlacerType<>(BulbedTrunkPlacer.CODEC));
	public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<CrescentTrunkPlacer>> CRESCENT_TRUNK = TRUNK_PLACERS.register("crescent_trunk_placer",
			() -> new TrunkPlacerType<>(CrescentTrunkPlacer.CODEC));
	public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<ShroomTrunkPlacer>> SHROOM_TRUNK = TRUNK_PLACERS.register("shroom_trunk_placer",
			() -> new TrunkPlacerType<>(ShroomTrunkPlacer.CODEC));
	public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<BigTrunkPlacer>> BIG_TRUNK = TRUNK_PLACERS.register("big_trunk_placer",
			() -> new TrunkPlacerType<>(BigTrunkPlacer.CODEC));

	public static void register(IEventBus eventBus) {
		TRUNK_PLACERS.register(eventBus);
	}
}
