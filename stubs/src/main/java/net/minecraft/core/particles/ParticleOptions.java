// Stand-in for the host's net.minecraft.core.particles.ParticleOptions (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core.particles;

/** Parameters of one particle kind. */
public interface ParticleOptions {
    ParticleType<?> getType();
}
