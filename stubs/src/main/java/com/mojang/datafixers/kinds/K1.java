// Stand-in for the host's com.mojang.datafixers.kinds.K1 (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.datafixers.kinds;

/** Marker for a type constructor of one argument. */
public interface K1 {
}
