// Stand-in for the host's net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Picks a block state for a position. The stand-in codec reads the simple form {"state": {"Name": "ns:id"}}. */
public abstract class BlockStateProvider {
    /**
     * Reads no Properties, so states decode as the block default, unlike Minecraft.
     */
    private static final Codec<BlockState> STATE_CODEC = ResourceLocation.CODEC.fieldOf("Name").codec()
            .xmap(id -> BuiltInRegistries.BLOCK.get(id).defaultBlockState(), state -> BuiltInRegistries.BLOCK.getKey(state.getBlock()));
    /**
     * Always decodes to a simple provider; Minecraft dispatches on the provider type.
     */
    public static final Codec<BlockStateProvider> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            STATE_CODEC.fieldOf("state").forGetter(p -> p.getState(RandomSource.create(), BlockPos.ZERO))
    ).apply(instance, SimpleStateProvider::new));

    public abstract BlockState getState(RandomSource random, BlockPos pos);

    public static SimpleStateProvider simple(Block block) { return simple(block.defaultBlockState()); }

    public static SimpleStateProvider simple(BlockState state) { return new SimpleStateProvider(state); }

    /** Always the same state. */
    public static class SimpleStateProvider extends BlockStateProvider {
        private final BlockState state;

        protected SimpleStateProvider(BlockState state) { this.state = state; }

        @Override
        public BlockState getState(RandomSource random, BlockPos pos) { return state; }
    }
}
