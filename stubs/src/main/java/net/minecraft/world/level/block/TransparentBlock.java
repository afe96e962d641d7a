// Stand-in for the host's net.minecraft.world.level.block.TransparentBlock (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;


/** Vanilla block type (plain stand-in behaviour). */
public class TransparentBlock extends HalfTransparentBlock {
    public static final MapCodec<TransparentBlock> CODEC = simpleCodec(TransparentBlock::new);

    public TransparentBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected MapCodec<? extends TransparentBlock> codec() { return CODEC; }

}
