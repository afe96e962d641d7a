// Stand-in for the host's net.minecraft.server.packs.resources.IoSupplier (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server.packs.resources;

import java.io.IOException;

/** Supplies a value that may fail with an I/O error. */
@FunctionalInterface
public interface IoSupplier<T> {
    T get() throws IOException;
}
