// Stand-in for the host's net.minecraft.world.Clearable (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world;

public interface Clearable {
    void clearContent();
}
