// Stand-in for the host's net.minecraft.world.level.levelgen.placement.PlacementModifier (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.placement;

/** A step of a placed feature's placement; world generation is not run here, so it only keeps its settings. */
public abstract class PlacementModifier {
}
