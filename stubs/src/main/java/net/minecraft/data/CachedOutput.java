// Stand-in for the host's net.minecraft.data.CachedOutput (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.data;

/** Sink for generated files (the stand-in writes nothing). */
public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data, hash) -> {
    };

    void writeIfNeeded(java.nio.file.Path path, byte[] data, Object hash) throws java.io.IOException;
}
