// Stand-in for the host's net.minecraft.world.level.pathfinder.PathComputationType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.pathfinder;

/** The kind of path a mob wants. */
public enum PathComputationType { LAND, WATER, AIR }
