// Stand-in for the host's net.minecraft.client.renderer.FogRenderer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.renderer;

public class FogRenderer {
    public enum FogMode {
        FOG_SKY,
        FOG_TERRAIN
    }
}
