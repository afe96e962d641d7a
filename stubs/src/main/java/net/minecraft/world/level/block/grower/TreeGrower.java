// Stand-in for the host's net.minecraft.world.level.block.grower.TreeGrower (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.grower;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import org.jetbrains.annotations.Nullable;

/** Names the configured features a sapling grows into. */
public final class TreeGrower {
    public static final TreeGrower OAK = new TreeGrower("oak", Optional.empty(), Optional.empty(), Optional.empty());
    private final String name;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers;

    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
            Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.name = name;
        this.megaTree = megaTree;
        this.tree = tree;
        this.flowers = flowers;
    }

    public String name() { return name; }

    public Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree() { return tree; }

    /** Places the tree's configured feature from the level's registries in the sapling's place; without one the sapling stays. */
    public boolean growTree(ServerLevel level, @Nullable ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        // Only tree is consulted; the game also tries megaTree on a 2x2 of saplings and may choose
        // a flowers variant.
        Optional<Holder.Reference<ConfiguredFeature<?, ?>>> feature = tree.flatMap(key -> level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).getHolder(key));
        if (feature.isEmpty()) return false;
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 4);
        // A failed placement leaves air here; the game puts the sapling's state back.
        return feature.get().value().place(level, generator, random, pos);
    }

    @Override
    public String toString() { return "TreeGrower[" + name + "]"; }
}
