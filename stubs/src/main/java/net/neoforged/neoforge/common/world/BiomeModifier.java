// Stand-in for the host's net.neoforged.neoforge.common.world.BiomeModifier (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.world;

/** A data-driven change to biomes. The stand-in generates no world, so it applies nothing. */
public interface BiomeModifier {
}
