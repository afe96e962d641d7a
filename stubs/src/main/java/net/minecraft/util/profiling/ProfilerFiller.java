// Stand-in for the host's net.minecraft.util.profiling.ProfilerFiller (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.util.profiling;

import java.util.function.Supplier;

/** Profiler sections (recorded nowhere here). */
public interface ProfilerFiller {
    default void startTick() {
    }

    default void endTick() {
    }

    default void push(String name) {
    }

    default void push(Supplier<String> name) {
    }

    default void pop() {
    }

    default void popPush(String name) {
    }

    default void incrementCounter(String name) {
    }
}
