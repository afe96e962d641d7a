// Stand-in for the host's net.minecraft.world.level.LightLayer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level;

/** The two light channels. */
public enum LightLayer { SKY, BLOCK }
