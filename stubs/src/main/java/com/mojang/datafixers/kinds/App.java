// Stand-in for the host's com.mojang.datafixers.kinds.App (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.datafixers.kinds;

/** A value of type {@code F<A>}. */
public interface App<F extends K1, A> {
}
