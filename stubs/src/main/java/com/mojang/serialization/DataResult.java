// Stand-in for the host's com.mojang.serialization.DataResult (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/** A result or an error message (with an optional partial result). */
public final class DataResult<R> {
    private final Optional<R> value;
    private final Optional<Error<R>> error;

    private DataResult(Optional<R> value, Optional<Error<R>> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(Optional.of(value), Optional.empty());
    }

    /**
     * The lifecycle argument is dropped, since results here carry none, unlike the library's
     * DataResult, which keeps a lifecycle and combines it through map and flatMap.
     */
    public static <R> DataResult<R> success(R value, Lifecycle lifecycle) {
        return success(value);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(Optional.empty(), Optional.of(new Error<>(message, Optional.empty())));
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) {
        return new DataResult<>(Optional.empty(), Optional.of(new Error<>(message, Optional.of(partial))));
    }

    public Optional<R> result() {
        return value;
    }

    public Optional<Error<R>> error() {
        return error;
    }

    public boolean isSuccess() {
        return error.isEmpty();
    }

    public boolean isError() {
        return error.isPresent();
    }

    public Optional<R> resultOrPartial() {
        return isSuccess() ? value : error.get().partialValue();
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isSuccess()) return value;
        onError.accept(error.get().message());
        return error.get().partialValue();
    }

    public R getOrThrow() {
        return getOrThrow(IllegalStateException::new);
    }

    public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (isSuccess()) return value.get();
        throw exception.apply(error.get().message());
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        if (isSuccess()) return success(f.apply(value.get()));
        Error<R> e = error.get();
        return new DataResult<>(Optional.empty(), Optional.of(new Error<>(e.messageSupplier(), e.partialValue().map(f))));
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) {
        if (isSuccess()) return f.apply(value.get());
        Error<R> e = error.get();
        if (e.partialValue().isPresent()) {
            DataResult<T> next = f.apply(e.partialValue().get());
            Optional<T> partial = next.resultOrPartial();
            Supplier<String> msg = next.isError() ? () -> e.message() + "; " + next.error.get().message() : e.messageSupplier();
            return new DataResult<>(Optional.empty(), Optional.of(new Error<>(msg, partial)));
        }
        return new DataResult<>(Optional.empty(), Optional.of(new Error<>(e.messageSupplier(), Optional.empty())));
    }

    public DataResult<R> mapError(UnaryOperator<String> f) {
        if (isSuccess()) return this;
        Error<R> e = error.get();
        return new DataResult<>(Optional.empty(), Optional.of(new Error<>(() -> f.apply(e.message()), e.partialValue())));
    }

    public DataResult<R> setPartial(R partial) {
        if (isSuccess()) return this;
        return new DataResult<>(Optional.empty(), Optional.of(new Error<>(error.get().messageSupplier(), Optional.of(partial))));
    }

    public DataResult<R> setPartial(Supplier<R> partial) {
        return isSuccess() ? this : setPartial(partial.get());
    }

    @Override
    public String toString() {
        return isSuccess() ? "DataResult.Success[" + value.get() + "]" : "DataResult.Error['" + error.get().message() + "'" + error.get().partialValue().map(p -> ": " + p).orElse("") + "]";
    }

    /** The error side: a lazily built message and maybe a partial value. */
    public record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue) {
        public String message() {
            return messageSupplier.get();
        }
    }
}
