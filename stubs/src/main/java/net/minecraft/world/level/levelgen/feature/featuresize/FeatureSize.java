// Stand-in for the host's net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature.featuresize;

/** The space a tree needs (not checked by the stand-in). */
public abstract class FeatureSize {
}
