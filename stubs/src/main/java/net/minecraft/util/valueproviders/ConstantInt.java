// Stand-in for the host's net.minecraft.util.valueproviders.ConstantInt (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.util.RandomSource;

/** Always the same int. */
public class ConstantInt extends IntProvider {
    public static final ConstantInt ZERO = new ConstantInt(0);
    public static final MapCodec<ConstantInt> MAP_CODEC = Codec.INT.fieldOf("value").xmap(ConstantInt::of, ConstantInt::getValue);
    /**
     * Reads only a bare int, whereas Minecraft's ConstantInt.CODEC also accepts the object form
     * with a value field.
     */
    public static final Codec<ConstantInt> CODEC = Codec.INT.xmap(ConstantInt::of, ConstantInt::getValue);
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    public static ConstantInt of(int value) {
        return value == 0 ? ZERO : new ConstantInt(value);
    }

    public int getValue() {
        return value;
    }

    @Override
    public int sample(RandomSource random) {
        return value;
    }

    @Override
    public int getMinValue() {
        return value;
    }

    @Override
    public int getMaxValue() {
        return value;
    }

    @Override
    protected String typeName() {
        return "minecraft:constant";
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
