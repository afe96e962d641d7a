// Stand-in for the host's com.mojang.serialization.Lifecycle (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.serialization;

/** Stability marker of a decoded value (always stable here). */
public class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();
    private static final Lifecycle EXPERIMENTAL = new Lifecycle();

    /**
     * Only stable() exists in this stub; the library Lifecycle also offers experimental() and
     * deprecated versions.
     */
    public static Lifecycle stable() {
        return STABLE;
    }
}
