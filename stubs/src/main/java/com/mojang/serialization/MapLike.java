// Stand-in for the host's com.mojang.serialization.MapLike (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import org.jetbrains.annotations.Nullable;

import java.util.Map;
import java.util.stream.Stream;

/** Read access to a serialized map. */
public interface MapLike<T> {
    /**
     * The library interface also has get(T) taking an encoded key, and further helpers; this stub
     * keeps only these two.
     */
    @Nullable T get(String key);

    Stream<Pair<T, T>> entries();
}
