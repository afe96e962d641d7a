// Stand-in for the host's com.mojang.serialization.codecs.RecordCodecBuilder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * One field (or a group of fields) of a record codec for {@code O}: how to decode it and how to
 * read it back from a whole {@code O} when encoding.
 */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    /** Decodes a field value from a map. */
    interface Reader<F> {
        <T> DataResult<F> read(DynamicOps<T> ops, MapLike<T> input);
    }

    /** Writes the fields for a whole object. */
    interface Writer<O> {
        <T> DataResult<Map<String, T>> write(O whole, DynamicOps<T> ops, Map<String, T> out);
    }

    private final Reader<F> reader;
    private final Writer<O> writer;

    private RecordCodecBuilder(Reader<F> reader, Writer<O> writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public static final class Mu<O> implements K1 {
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O> Instance<O> instance() {
        return new Instance<>();
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, String name, Codec<F> codec) {
        return of(getter, codec.fieldOf(name));
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(new Reader<>() {
            @Override
            public <T> DataResult<F> read(DynamicOps<T> ops, MapLike<T> input) {
                return codec.decode(ops, input);
            }
        }, new Writer<>() {
            @Override
            public <T> DataResult<Map<String, T>> write(O whole, DynamicOps<T> ops, Map<String, T> out) {
                return codec.encode(getter.apply(whole), ops, out);
            }
        });
    }

    public static <O, F> RecordCodecBuilder<O, F> point(F value) {
        return new RecordCodecBuilder<>(new Reader<>() {
            @Override
            public <T> DataResult<F> read(DynamicOps<T> ops, MapLike<T> input) {
                return DataResult.success(value);
            }
        }, new Writer<>() {
            @Override
            public <T> DataResult<Map<String, T>> write(O whole, DynamicOps<T> ops, Map<String, T> out) {
                return DataResult.success(out);
            }
        });
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> built = unbox(builder.apply(instance()));
        return new MapCodec<>() {
            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, MapLike<T> input) {
                return built.reader.read(ops, input);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> out) {
                return built.writer.write(input, ops, out);
            }

            @Override
            public String toString() {
                return "RecordCodec";
            }
        };
    }

    /** Builds record codecs: {@code instance.group(fields...).apply(instance, Constructor::new)}. */
    public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
        public static final class Mu<O> implements Applicative.Mu {
        }

        @Override
        public <A> App<RecordCodecBuilder.Mu<O>, A> point(A value) {
            return RecordCodecBuilder.point(value);
        }

        public <A> App<RecordCodecBuilder.Mu<O>, A> stable(A value) {
            return point(value);
        }

        @Override
        public <R> App<RecordCodecBuilder.Mu<O>, R> standInApply(Function<List<Object>, R> function,
                                                                 List<? extends App<RecordCodecBuilder.Mu<O>, ?>> args) {
            List<RecordCodecBuilder<O, ?>> parts = new ArrayList<>();
            for (App<RecordCodecBuilder.Mu<O>, ?> a : args) parts.add((RecordCodecBuilder<O, ?>) a);
            return new RecordCodecBuilder<>(new Reader<>() {
                @Override
                public <T> DataResult<R> read(DynamicOps<T> ops, MapLike<T> input) {
                    List<Object> values = new ArrayList<>();
                    List<String> errors = new ArrayList<>();
                    for (RecordCodecBuilder<O, ?> part : parts) {
                        DataResult<?> r = part.reader.read(ops, input);
                        if (r.isSuccess()) values.add(r.getOrThrow());
                        else errors.add(r.error().get().message());
                    }
                    if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
                    // A constructor that throws becomes an error result here, whereas the
                    // library's record codecs let the exception reach the caller of decode.
                    try {
                        return DataResult.success(function.apply(values));
                    } catch (RuntimeException e) {
                        return DataResult.error(() -> "Failed to build record: " + e);
                    }
                }
            }, new Writer<>() {
                @Override
                public <T> DataResult<Map<String, T>> write(O whole, DynamicOps<T> ops, Map<String, T> out) {
                    for (RecordCodecBuilder<O, ?> part : parts) {
                        DataResult<Map<String, T>> r = part.writer.write(whole, ops, out);
                        if (r.isError()) return r;
                    }
                    return DataResult.success(out);
                }
            });
        }

        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3) {
            return new Products.P3<>(t1, t2, t3);
        }

        public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }

        public <T1, T2, T3, T4, T5> Products.P5<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5) {
            return new Products.P5<>(t1, t2, t3, t4, t5);
        }

        public <T1, T2, T3, T4, T5, T6> Products.P6<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6) {
            return new Products.P6<>(t1, t2, t3, t4, t5, t6);
        }

        /**
         * Groups stop at seven fields here; the library has group overloads up to sixteen, so a
         * record with more fields will not compile against this stub.
         */
        public <T1, T2, T3, T4, T5, T6, T7> Products.P7<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4, T5, T6, T7> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4, App<RecordCodecBuilder.Mu<O>, T5> t5, App<RecordCodecBuilder.Mu<O>, T6> t6, App<RecordCodecBuilder.Mu<O>, T7> t7) {
            return new Products.P7<>(t1, t2, t3, t4, t5, t6, t7);
        }
    }
}
