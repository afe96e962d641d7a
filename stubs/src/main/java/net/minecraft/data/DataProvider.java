// Stand-in for the host's net.minecraft.data.DataProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

/** A data generator step. */
public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    String getName();
}
