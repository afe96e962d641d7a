// Stand-in for the host's com.mojang.datafixers.util.Unit (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.datafixers.util;

/** The single unit value. */
public enum Unit {
    INSTANCE
}
