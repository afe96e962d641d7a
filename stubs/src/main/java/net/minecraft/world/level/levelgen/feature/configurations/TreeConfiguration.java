// Stand-in for the host's net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

/** What a tree feature places: trunk and foliage providers and placers. */
public class TreeConfiguration implements FeatureConfiguration {
    /**
     * Unlike the real codec, this reads no minimum_size or decorators field and no optional
     * root_placer.
     */
    public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockStateProvider.CODEC.fieldOf("trunk_provider").forGetter(c -> c.trunkProvider),
            TrunkPlacer.CODEC.fieldOf("trunk_placer").forGetter(c -> c.trunkPlacer),
            BlockStateProvider.CODEC.fieldOf("foliage_provider").forGetter(c -> c.foliageProvider),
            FoliagePlacer.CODEC.fieldOf("foliage_placer").forGetter(c -> c.foliagePlacer),
            BlockStateProvider.CODEC.fieldOf("dirt_provider").forGetter(c -> c.dirtProvider),
            Codec.BOOL.fieldOf("ignore_vines").forGetter(c -> c.ignoreVines),
            Codec.BOOL.fieldOf("force_dirt").forGetter(c -> c.forceDirt)
    ).apply(instance, TreeConfiguration::new));
    public final BlockStateProvider trunkProvider;
    public final TrunkPlacer trunkPlacer;
    public final BlockStateProvider foliageProvider;
    public final FoliagePlacer foliagePlacer;
    public final BlockStateProvider dirtProvider;
    public final boolean ignoreVines;
    public final boolean forceDirt;

    protected TreeConfiguration(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
            FoliagePlacer foliagePlacer, BlockStateProvider dirtProvider, boolean ignoreVines, boolean forceDirt) {
        this.trunkProvider = trunkProvider;
        this.trunkPlacer = trunkPlacer;
        this.foliageProvider = foliageProvider;
        this.foliagePlacer = foliagePlacer;
        this.dirtProvider = dirtProvider;
        this.ignoreVines = ignoreVines;
        this.forceDirt = forceDirt;
    }

    /** Builds a configuration. */
    public static class TreeConfigurationBuilder {
        public final BlockStateProvider trunkProvider;
        private final TrunkPlacer trunkPlacer;
        public final BlockStateProvider foliageProvider;
        private final FoliagePlacer foliagePlacer;
        private BlockStateProvider dirtProvider = BlockStateProvider.simple(net.minecraft.world.level.block.Blocks.DIRT);
        /**
         * The real builder sets these through ignoreVines() and forceDirt(); with no such methods
         * here, each built configuration has both false.
         */
        private boolean ignoreVines;
        private boolean forceDirt;

        /**
         * minimumSize is dropped; the real builder keeps it for the configuration.
         */
        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
                FoliagePlacer foliagePlacer, net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
        }

        public TreeConfiguration build() {
            return new TreeConfiguration(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer, dirtProvider, ignoreVines, forceDirt);
        }
    }
}
