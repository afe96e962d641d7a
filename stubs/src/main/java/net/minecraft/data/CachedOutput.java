// Stand-in for the host's net.minecraft.data.CachedOutput (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.data;

import java.nio.file.Files;

/** Sink for generated files; {@link #NO_CACHE} writes each file as it comes. */
public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data, hash) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void writeIfNeeded(java.nio.file.Path path, byte[] data, Object hash) throws java.io.IOException;
}
