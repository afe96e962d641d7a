// Stand-in for the host's net.minecraft.data.worldgen.placement.PlacementUtils (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.data.worldgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

public class PlacementUtils {
    /** A count of {@code count}, with {@code extraCount} more at chance {@code extraChance}. */
    public static PlacementModifier countExtra(int count, float extraChance, int extraCount) {
        // Takes any extraChance here, while Minecraft's version throws unless 1/extraChance is
        // whole and builds a weighted count.
        return new CountExtra(count, extraChance, extraCount);
    }

    public static final class CountExtra extends PlacementModifier {
        public static final MapCodec<CountExtra> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.INT.fieldOf("count").forGetter(c -> c.count),
                Codec.FLOAT.fieldOf("extra_chance").forGetter(c -> c.extraChance),
                Codec.INT.fieldOf("extra_count").forGetter(c -> c.extraCount)
        ).apply(instance, CountExtra::new));
        public final int count;
        public final float extraChance;
        public final int extraCount;

        CountExtra(int count, float extraChance, int extraCount) {
            this.count = count;
            this.extraChance = extraChance;
            this.extraCount = extraCount;
        }

        @Override
        public PlacementModifierType<?> type() { return PlacementModifierType.COUNT_EXTRA; }
    }
}
