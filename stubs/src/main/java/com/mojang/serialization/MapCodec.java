// Stand-in for the host's com.mojang.serialization.MapCodec (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

/** Encodes a value as some fields of a map (a record codec, a field, a dispatch). */
public abstract class MapCodec<A> {
    /** Decodes from the fields of {@code input}. */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);

    /** Writes the fields of {@code input} into {@code out}. */
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out);

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                if (input == null) return DataResult.error(() -> "Missing map for " + self);
                return ops.getMap(input).flatMap(map -> self.decode(ops, map)).map(a -> Pair.of(a, input));
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return self.encode(input, ops, new LinkedHashMap<>()).flatMap(map -> ops.mergeToMap(prefix, map));
            }

            @Override
            public String toString() {
                return self.toString();
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public MapCodec<A> fieldOf(String name) {
        return codec().fieldOf(name);
    }

    /**
     * Lifecycles are not tracked in this stub, so the codec comes back unchanged; the library
     * wraps it so that it reports a stable lifecycle.
     */
    public MapCodec<A> stable() {
        return this;
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    @SuppressWarnings("unchecked")
    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, MapLike<T> input) {
                return self.decode(ops, input).flatMap(a -> (DataResult<S>) to.apply(a));
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> out) {
                return ((DataResult<A>) from.apply(input)).flatMap(a -> self.encode(a, ops, out));
            }

            @Override
            public String toString() {
                return self + "[flatXmapped]";
            }
        };
    }

    public MapCodec<A> validate(Function<A, DataResult<A>> checker) {
        return flatXmap(checker, checker);
    }

    public MapCodec<A> orElse(A value) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                DataResult<A> r = self.decode(ops, input);
                return r.isSuccess() ? r : DataResult.success(value);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out) {
                return self.encode(input, ops, out);
            }
        };
    }

    // ---- factories ----

    public static <A> MapCodec<A> unit(A value) {
        return unit(() -> value);
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                return DataResult.success(value.get());
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out) {
                return DataResult.success(out);
            }

            @Override
            public String toString() {
                return "UnitCodec[" + value.get() + "]";
            }
        };
    }

    /** A single required field. */
    public static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.error(() -> "No key " + name + " in " + input);
                return codec.parse(ops, value).mapError(e -> name + ": " + e);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out) {
                return codec.encodeStart(ops, input).map(v -> {
                    out.put(name, v);
                    return out;
                });
            }

            @Override
            public String toString() {
                return "Field[" + name + ": " + codec + "]";
            }
        };
    }

    /** A field that may be absent; a lenient one also ignores a value that fails to decode. */
    public static <A> MapCodec<Optional<A>> optionalField(String name, Codec<A> codec, boolean lenient) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.success(Optional.empty());
                DataResult<A> r = codec.parse(ops, value);
                if (r.isError() && lenient) return DataResult.success(Optional.empty());
                return r.map(Optional::of).mapError(e -> name + ": " + e);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> out) {
                if (input.isEmpty()) return DataResult.success(out);
                return codec.encodeStart(ops, input.get()).map(v -> {
                    out.put(name, v);
                    return out;
                });
            }

            @Override
            public String toString() {
                return "OptionalField[" + name + ": " + codec + "]";
            }
        };
    }

    /** Reads {@code typeKey} with {@code keyCodec}, then the rest of the map with the type's codec. */
    @SuppressWarnings("unchecked")
    public static <K, V> MapCodec<V> dispatch(String typeKey, Codec<K> keyCodec, Function<? super V, ? extends K> type,
                                              Function<? super K, ? extends MapCodec<? extends V>> codec) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<V> decode(DynamicOps<T> ops, MapLike<T> input) {
                T keyValue = input.get(typeKey);
                if (keyValue == null) return DataResult.error(() -> "Input does not contain a key [" + typeKey + "]: " + input);
                return keyCodec.parse(ops, keyValue).flatMap(k -> {
                    MapCodec<? extends V> c = codec.apply(k);
                    MapLike<T> rest = new MapLike<>() {
                        @Override
                        public @Nullable T get(String key) {
                            return key.equals(typeKey) ? null : input.get(key);
                        }

                        @Override
                        public Stream<Pair<T, T>> entries() {
                            return input.entries().filter(p -> !ops.getStringValue(p.getFirst()).result().map(typeKey::equals).orElse(false));
                        }
                    };
                    return ((MapCodec<V>) c).decode(ops, rest);
                });
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(V input, DynamicOps<T> ops, Map<String, T> out) {
                K k = type.apply(input);
                MapCodec<V> c = (MapCodec<V>) codec.apply(k);
                return keyCodec.encodeStart(ops, k).flatMap(kv -> {
                    out.put(typeKey, kv);
                    return c.encode(input, ops, out);
                });
            }

            @Override
            public String toString() {
                return "KeyDispatchCodec[" + typeKey + "]";
            }
        };
    }

    @Override
    public String toString() {
        return "MapCodec[" + getClass().getSimpleName() + "]";
    }
}
