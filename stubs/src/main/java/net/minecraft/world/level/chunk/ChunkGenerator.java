// Stand-in for the host's net.minecraft.world.level.chunk.ChunkGenerator (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.biome.BiomeSource;

/** Generates terrain for a dimension (terrain generation is empty in the stand-in). */
public abstract class ChunkGenerator {
    protected final BiomeSource biomeSource;

    public ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

    protected abstract MapCodec<? extends ChunkGenerator> codec();

    public BiomeSource getBiomeSource() { return biomeSource; }
}
