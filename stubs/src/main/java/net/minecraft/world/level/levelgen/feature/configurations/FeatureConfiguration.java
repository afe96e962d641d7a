// Stand-in for the host's net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature.configurations;

/** Configuration of a feature. */
public interface FeatureConfiguration {
}
