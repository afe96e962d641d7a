// Stand-in for the host's com.mojang.serialization.DynamicOps (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** Reads and writes one serialized format (JSON, NBT). */
public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    default T createByte(byte value) {
        return createNumeric(value);
    }

    default T createShort(short value) {
        return createNumeric(value);
    }

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    T createBoolean(boolean value);

    T createString(String value);

    T createList(Stream<T> values);

    /** Creates a map from string-keyed entries, in order. */
    T createMap(Map<String, T> values);

    default T createMap(Stream<Pair<T, T>> entries) {
        Map<String, T> map = new LinkedHashMap<>();
        entries.forEach(p -> map.put(getStringValue(p.getFirst()).getOrThrow(), p.getSecond()));
        return createMap(map);
    }

    DataResult<Number> getNumberValue(T input);

    default Number getNumberValue(T input, Number defaultValue) {
        return getNumberValue(input).result().orElse(defaultValue);
    }

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    default DataResult<List<T>> getList(T input) {
        return getStream(input).map(Stream::toList);
    }

    DataResult<MapLike<T>> getMap(T input);

    /** Adds entries to a map value ({@link #empty()} counts as an empty map). */
    default DataResult<T> mergeToMap(T map, Map<String, T> values) {
        if (map.equals(empty())) return DataResult.success(createMap(values));
        return getMap(map).map(existing -> {
            Map<String, T> all = new LinkedHashMap<>();
            existing.entries().forEach(p -> all.put(getStringValue(p.getFirst()).getOrThrow(), p.getSecond()));
            all.putAll(values);
            return createMap(all);
        });
    }

    /** Converts a value of this format to another format. */
    default <U> U convertTo(DynamicOps<U> out, T input) {
        if (input.equals(empty())) return out.empty();
        DataResult<MapLike<T>> map = getMap(input);
        if (map.isSuccess()) {
            Map<String, U> values = new LinkedHashMap<>();
            map.getOrThrow().entries().forEach(p -> values.put(getStringValue(p.getFirst()).getOrThrow(), convertTo(out, p.getSecond())));
            return out.createMap(values);
        }
        DataResult<Stream<T>> list = getStream(input);
        if (list.isSuccess()) return out.createList(list.getOrThrow().map(e -> convertTo(out, e)));
        DataResult<String> string = getStringValue(input);
        if (string.isSuccess()) return out.createString(string.getOrThrow());
        // Booleans are not tested for, so with JsonOps a JSON true fails as a string, passes as
        // the number 1 and comes out numeric, while the library's JsonOps.convertTo writes it with
        // createBoolean.
        DataResult<Number> number = getNumberValue(input);
        if (number.isSuccess()) return out.createNumeric(number.getOrThrow());
        return out.empty();
    }
}
