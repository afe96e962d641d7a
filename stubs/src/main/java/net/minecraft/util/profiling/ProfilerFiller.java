// Stand-in for the host's net.minecraft.util.profiling.ProfilerFiller (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.util.profiling;

import java.util.function.Supplier;

/** Profiler sections (recorded nowhere here). */
public interface ProfilerFiller {

    default void push(String name) {
    }

    default void push(Supplier<String> name) {
    }
}
