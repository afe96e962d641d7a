// Stand-in for the host's net.minecraft.world.level.biome.BiomeSource (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

/**
 * Where biomes come from. Biome placement is world generation, which the stand-in leaves empty; the codec reads
 * the source's {@code type} and keeps it.
 */
public abstract class BiomeSource {
    /**
     * Keeps only the type; the game decodes the whole source.
     */
    public static final Codec<BiomeSource> CODEC = Codec.STRING.fieldOf("type").codec()
            .xmap(NamedBiomeSource::new, BiomeSource::typeName);

    /** The source's type id, as written in data. */
    public abstract String typeName();

    /** A source known only by its type id. */
    public static final class NamedBiomeSource extends BiomeSource {
        private final String type;

        public NamedBiomeSource(String type) { this.type = type; }

        @Override
        public String typeName() { return type; }
    }
}
