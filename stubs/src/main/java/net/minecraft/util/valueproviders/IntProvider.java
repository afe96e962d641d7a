// Stand-in for the host's net.minecraft.util.valueproviders.IntProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.util.valueproviders;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import net.minecraft.util.RandomSource;

/** An int drawn from some distribution. JSON: a number (constant) or {"type": ..., ...}. */
public abstract class IntProvider {
    private static final Codec<IntProvider> TYPED = Codec.STRING.dispatch("type", IntProvider::typeName, IntProvider::codecFor);
    public static final Codec<IntProvider> CODEC = Codec.either(Codec.INT, TYPED).xmap(
            e -> e.map(ConstantInt::of, p -> p),
            p -> p instanceof ConstantInt c ? Either.left(c.getValue()) : Either.right(p));
    public static final Codec<IntProvider> NON_NEGATIVE_CODEC = codec(0, Integer.MAX_VALUE);
    public static final Codec<IntProvider> POSITIVE_CODEC = codec(1, Integer.MAX_VALUE);

    public static Codec<IntProvider> codec(int min, int max) {
        return CODEC.validate(p -> p.getMinValue() < min ? DataResult.error(() -> "Value provider too low: " + min + " [" + p.getMinValue() + "-" + p.getMaxValue() + "]")
                : p.getMaxValue() > max ? DataResult.error(() -> "Value provider too high: " + max + " [" + p.getMinValue() + "-" + p.getMaxValue() + "]")
                : DataResult.success(p));
    }

    private static MapCodec<? extends IntProvider> codecFor(String type) {
        return switch (type.startsWith("minecraft:") ? type.substring(10) : type) {
            case "constant" -> ConstantInt.MAP_CODEC;
            case "uniform" -> UniformInt.MAP_CODEC;
            // Only constant and uniform are known here; the game resolves any registered type,
            // such as clamped or weighted_list, and reports an unknown one as a decode error
            // instead of throwing.
            default -> MapCodec.unit(() -> {
                throw new IllegalArgumentException("Unknown int provider type: " + type);
            });
        };
    }

    public abstract int sample(RandomSource random);

    public abstract int getMinValue();

    public abstract int getMaxValue();

    /** Stand-in: the type id written in JSON. */
    protected abstract String typeName();
}
