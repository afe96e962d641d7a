// Stand-in for the host's net.minecraft.world.level.block.AirBlock (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;


/** Vanilla block type (plain stand-in behaviour). */
public class AirBlock extends Block {
    public static final MapCodec<AirBlock> CODEC = simpleCodec(AirBlock::new);

    public AirBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected MapCodec<? extends AirBlock> codec() { return CODEC; }

    @Override
    protected RenderShape getRenderShape(net.minecraft.world.level.block.state.BlockState state) { return RenderShape.INVISIBLE; }

    @Override
    protected net.minecraft.world.phys.shapes.VoxelShape getShape(net.minecraft.world.level.block.state.BlockState state,
            net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.phys.shapes.CollisionContext context) {
        return net.minecraft.world.phys.shapes.Shapes.empty();
    }
}
