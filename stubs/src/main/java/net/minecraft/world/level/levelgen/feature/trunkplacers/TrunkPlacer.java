// Stand-in for the host's net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

/** Places a tree's trunk through a block setter. */
public abstract class TrunkPlacer {
    /** Any trunk placer, by its registered type. */
    public static final Codec<TrunkPlacer> CODEC = BuiltInRegistries.TRUNK_PLACER_TYPE.byNameCodec().dispatch(TrunkPlacer::type, TrunkPlacerType::codec);
    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    protected static <P extends TrunkPlacer> Products.P3<RecordCodecBuilder.Mu<P>, Integer, Integer, Integer> trunkPlacerParts(
            RecordCodecBuilder.Instance<P> instance) {
        return instance.group(
                Codec.intRange(0, 32).fieldOf("base_height").forGetter(p -> p.baseHeight),
                Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter(p -> p.heightRandA),
                Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter(p -> p.heightRandB));
    }

    protected abstract TrunkPlacerType<?> type();

    public abstract List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
            RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config);

    public int getTreeHeight(RandomSource random) {
        return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1);
    }

    private static boolean isDirt(LevelSimulatedReader level, BlockPos pos) {
        return level.isStateAtPosition(pos, state -> state.is(BlockTags.DIRT) && !state.is(net.minecraft.world.level.block.Blocks.GRASS_BLOCK));
    }

    /** Puts the dirt provider's state below the trunk where the ground is not plain dirt already. */
    protected static void setDirtAt(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random,
            BlockPos pos, TreeConfiguration config) {
        if (config.forceDirt || !isDirt(level, pos)) blockSetter.accept(pos, config.dirtProvider.getState(random, pos));
    }

    protected boolean placeLog(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random,
            BlockPos pos, TreeConfiguration config) {
        if (!validTreePos(level, pos)) return false;
        blockSetter.accept(pos, config.trunkProvider.getState(random, pos));
        return true;
    }

    protected boolean validTreePos(LevelSimulatedReader level, BlockPos pos) {
        // Wider than the real check, which accepts only air or the REPLACEABLE_BY_TREES tag; here
        // any replaceable state, such as water, also passes.
        return level.isStateAtPosition(pos, state -> state.isAir() || state.canBeReplaced() || state.is(BlockTags.REPLACEABLE_BY_TREES));
    }
}
