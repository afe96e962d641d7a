// Stand-in for the host's net.minecraft.util.ExtraCodecs (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** More codecs. */
public final class ExtraCodecs {
    public static final Codec<Integer> NON_NEGATIVE_INT = intRangeWithMessage(0, Integer.MAX_VALUE, "Value must be non-negative");
    public static final Codec<Integer> POSITIVE_INT = intRangeWithMessage(1, Integer.MAX_VALUE, "Value must be positive");
    public static final Codec<Float> POSITIVE_FLOAT = Codec.FLOAT.validate(f -> f > 0 ? DataResult.success(f) : DataResult.error(() -> "Value must be positive: " + f));
    public static final Codec<String> NON_EMPTY_STRING = Codec.STRING.validate(s -> s.isEmpty() ? DataResult.error(() -> "Expected non-empty string") : DataResult.success(s));

    private ExtraCodecs() {
    }

    public static Codec<Integer> intRange(int min, int max) {
        return Codec.intRange(min, max);
    }

    private static Codec<Integer> intRangeWithMessage(int min, int max, String message) {
        return Codec.INT.validate(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> message + ": " + v));
    }
}
