// Stand-in for the host's com.mojang.datafixers.types.Type (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.datafixers.types;

/** A data-fixer type description (unused by the stand-in; callers pass null). */
public abstract class Type<A> {
}
