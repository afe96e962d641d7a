// Stand-in for the host's net.minecraft.world.level.levelgen.feature.TreeFeature (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import org.jetbrains.annotations.Nullable;

/** A tree in plain form: the trunk placer's height and trunk, then foliage at each of its attachments (no size checks, no decorators). */
public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

    @Override
    public boolean place(TreeConfiguration config, ServerLevel level, @Nullable ChunkGenerator generator, RandomSource random, BlockPos origin) {
        int height = config.trunkPlacer.getTreeHeight(random);
        Set<BlockPos> leaves = new HashSet<>();
        FoliagePlacer.FoliageSetter foliage = new FoliagePlacer.FoliageSetter() {
            @Override
            public void set(BlockPos pos, BlockState state) {
                leaves.add(pos.immutable());
                level.setBlock(pos, state, 19);
            }

            @Override
            public boolean isSet(BlockPos pos) { return leaves.contains(pos); }
        };
        // Trunk height goes in unchecked, and foliage height and radius are drawn per attachment;
        // the real TreeFeature draws them once and returns false when the free height is too
        // short.
        for (FoliagePlacer.FoliageAttachment top : config.trunkPlacer.placeTrunk(level, (pos, state) -> level.setBlock(pos, state, 19), random, height, origin, config)) {
            config.foliagePlacer.createFoliage(level, foliage, random, config, height, top, config.foliagePlacer.foliageHeight(random, height, config),
                    config.foliagePlacer.foliageRadius(random, top.radiusOffset()));
        }
        return true;
    }
}
