// Stand-in for the host's net.neoforged.neoforge.common.world.BiomeModifiers (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.world;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

/** NeoForge's built-in biome modifiers (data only: the stand-in generates no world). */
public final class BiomeModifiers {
    private BiomeModifiers() {
    }

    /** Adds mob spawns to the given biomes. */
    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
    }
}
