// Stand-in for the host's net.minecraft.core.particles.BlockParticleOption (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core.particles;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Particle options carrying a block state (block dust). */
public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    public static MapCodec<BlockParticleOption> codec(ParticleType<BlockParticleOption> type) {
        // Only the block id is written, and it is read back as that block's default state, so the
        // properties of the given state are lost; the host's codecs carry the full block state.
        return BuiltInRegistries.BLOCK.byNameCodec().xmap(b -> new BlockParticleOption(type, b.defaultBlockState()), o -> o.state.getBlock())
                .fieldOf("block_state");
    }

    public static StreamCodec<? super RegistryFriendlyByteBuf, BlockParticleOption> streamCodec(ParticleType<BlockParticleOption> type) {
        StreamCodec<RegistryFriendlyByteBuf, Block> blocks = ByteBufCodecs.registry(Registries.BLOCK);
        return blocks.map(b -> new BlockParticleOption(type, b.defaultBlockState()), o -> o.state.getBlock());
    }

    @Override
    public ParticleType<BlockParticleOption> getType() {
        return type;
    }

    public BlockState getState() {
        return state;
    }
}
