// Stand-in for the host's net.minecraft.server.network.Filterable (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server.network;

import java.util.Optional;
import java.util.function.Function;

/** A text with an optional filtered variant (book pages). */
public record Filterable<T>(T raw, Optional<T> filtered) {
    public static <T> Filterable<T> passThrough(T value) {
        return new Filterable<>(value, Optional.empty());
    }

    public T get(boolean filtered) {
        return filtered ? this.filtered.orElse(raw) : raw;
    }

    public <U> Filterable<U> map(Function<T, U> mapper) {
        return new Filterable<>(mapper.apply(raw), filtered.map(mapper));
    }
}
