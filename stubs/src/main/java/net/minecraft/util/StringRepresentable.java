// Stand-in for the host's net.minecraft.util.StringRepresentable (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.util;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** A value with a serialized (lower-case) name. */
public interface StringRepresentable {
    String getSerializedName();

    /** Codec by serialized name. */
    class EnumCodec<E extends StringRepresentable> implements Codec<E> {
        private final Map<String, E> byName = new HashMap<>();

        public EnumCodec(E[] values) {
            for (E e : values) byName.put(e.getSerializedName(), e);
        }

        public @Nullable E byName(@Nullable String name) {
            return name == null ? null : byName.get(name);
        }

        public E byName(@Nullable String name, E defaultValue) {
            E e = byName(name);
            return e != null ? e : defaultValue;
        }

        /**
         * Only the serialized name decodes, whereas Minecraft's enum codec also reads and writes
         * the ordinal when the ops are compressed.
         */
        @Override
        public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(s -> {
                E e = byName.get(s);
                return e != null ? DataResult.success(Pair.of(e, ops.empty())) : DataResult.error(() -> "Unknown element name: " + s);
            });
        }

        @Override
        public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createString(input.getSerializedName()));
        }
    }
}
