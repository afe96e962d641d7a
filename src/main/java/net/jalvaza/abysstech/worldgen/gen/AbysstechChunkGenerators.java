/*
 * Registers the noise chunk generator's codec in the chunk-generator registry under the abysstech
 * namespace with the id abyss_noise. register must be given the mod event bus, or the deferred
 * entry is never created.
 */
package net.jalvaza.abysstech.worldgen.gen;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AbysstechChunkGenerators {
	public static final DeferredRegister<MapCodec<? extends ChunkGenerator>> GENERATORS = DeferredRegister.create(Registries.CHUNK_GENERATOR, "abysstech");

	public static final DeferredHolder<MapCodec<? extends ChunkGenerator>, MapCodec<AbysstechChunkNoiseGenerator>> ABYSS_NOISE = GENERATORS
			.register("abyss_noise", () -> AbysstechChunkNoiseGenerator.CODEC);

	public static void register(IEventBus eventBus) {
		GENERATORS.register(eventBus);
	}
}
