// Stand-in for the host's net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/** Places a tree's leaves around the trunk's attachment points. */
public abstract class FoliagePlacer {
    /** Any foliage placer, by its registered type. */
    public static final Codec<FoliagePlacer> CODEC = BuiltInRegistries.FOLIAGE_PLACER_TYPE.byNameCodec().dispatch(FoliagePlacer::type, FoliagePlacerType::codec);
    protected final IntProvider radius;
    protected final IntProvider offset;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    protected static <P extends FoliagePlacer> Products.P2<RecordCodecBuilder.Mu<P>, IntProvider, IntProvider> foliagePlacerParts(
            RecordCodecBuilder.Instance<P> instance) {
        return instance.group(
                IntProvider.codec(0, 16).fieldOf("radius").forGetter(p -> p.radius),
                IntProvider.codec(0, 16).fieldOf("offset").forGetter(p -> p.offset));
    }

    protected abstract FoliagePlacerType<?> type();

    public void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config,
            int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius) {
        createFoliage(level, setter, random, config, maxFreeTreeHeight, attachment, foliageHeight, foliageRadius, offset(random));
    }

    protected abstract void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config,
            int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset);

    public abstract int foliageHeight(RandomSource random, int height, TreeConfiguration config);

    public int foliageRadius(RandomSource random, int radius) { return Math.max(0, radius + this.radius.sample(random)); }

    private int offset(RandomSource random) { return offset.sample(random); }

    /**
     * The real class also has placeLeavesRow and tryPlaceLeaf helpers that subclasses use to set
     * leaves; this stub has neither, so subclasses must call the setter themselves.
     */
    protected abstract boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large);

    /** Where foliage goes, with a radius offset. */
    public static final class FoliageAttachment {
        private final BlockPos pos;
        private final int radiusOffset;
        /**
         * Stored with no getter; the real FoliageAttachment exposes it as doubleTrunk(), which
         * foliage placers read.
         */
        private final boolean doubleTrunk;

        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
            this.pos = pos;
            this.radiusOffset = radiusOffset;
            this.doubleTrunk = doubleTrunk;
        }

        public BlockPos pos() { return pos; }

        public int radiusOffset() { return radiusOffset; }
    }

    /** Receives leaf placements. */
    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);

        boolean isSet(BlockPos pos);
    }
}
