// Stand-in for the host's net.minecraft.world.level.block.RenderShape (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

/** How a block is drawn. */
public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
