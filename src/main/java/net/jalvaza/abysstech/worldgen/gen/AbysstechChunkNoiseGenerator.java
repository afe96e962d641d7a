/*
 * A noise-based chunk generator whose only addition is its own codec, so worlds can name this
 * generator and save its biome source and noise settings.
 */
package net.jalvaza.abysstech.worldgen.gen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public class AbysstechChunkNoiseGenerator extends NoiseBasedChunkGenerator {
	/**
	 * Kept here because the codec's settings getter reads it from this class.
	 */
	private final Holder<NoiseGeneratorSettings> settings;

	public AbysstechChunkNoiseGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
		super(biomeSource, settings);

		this.settings = settings;
	}

	/**
	 * Reads and writes the biome_source and settings fields and rebuilds the generator through the
	 * constructor; codec() hands this back for serialisation.
	 */
	public static final MapCodec<AbysstechChunkNoiseGenerator> CODEC = RecordCodecBuilder.mapCodec(
			instance -> instance.group(BiomeSource.CODEC.fieldOf("biome_source").forGetter(g -> g.biomeSource),
					NoiseGeneratorSettings.CODEC.fieldOf("settings").forGetter(g -> g.settings))
					.apply(instance, instance.stable(AbysstechChunkNoiseGenerator::new)));

	@Override
	public MapCodec<? extends ChunkGenerator> codec() {
		return CODEC;

	}
}
