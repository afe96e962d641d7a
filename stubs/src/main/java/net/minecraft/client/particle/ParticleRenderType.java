// Stand-in for the host's net.minecraft.client.particle.ParticleRenderType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.particle;

/** How a particle's quads are batched; the stand-in keeps only the name and translucency. */
public interface ParticleRenderType {
    /**
     * Unlike the real render types, these set up no render state before drawing.
     */
    ParticleRenderType TERRAIN_SHEET = new Named("TERRAIN_SHEET", false);
    ParticleRenderType PARTICLE_SHEET_OPAQUE = new Named("PARTICLE_SHEET_OPAQUE", false);
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new Named("PARTICLE_SHEET_TRANSLUCENT", true);
    ParticleRenderType PARTICLE_SHEET_LIT = new Named("PARTICLE_SHEET_LIT", false);
    ParticleRenderType CUSTOM = new Named("CUSTOM", false);
    ParticleRenderType NO_RENDER = new Named("NO_RENDER", false);

    default boolean isTranslucent() {
        return true;
    }

    record Named(String name, boolean translucent) implements ParticleRenderType {
        @Override
        public boolean isTranslucent() {
            return translucent;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
