// Stand-in for the host's net.minecraft.world.level.block.CarpetBlock (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;


/** Vanilla block type (plain stand-in behaviour). */
public class CarpetBlock extends Block {
    public static final MapCodec<CarpetBlock> CODEC = simpleCodec(CarpetBlock::new);

    public CarpetBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected MapCodec<? extends CarpetBlock> codec() { return CODEC; }

    private static final net.minecraft.world.phys.shapes.VoxelShape SHAPE = box(0, 0, 0, 16, 1, 16);

    @Override
    protected net.minecraft.world.phys.shapes.VoxelShape getShape(net.minecraft.world.level.block.state.BlockState state,
            net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.phys.shapes.CollisionContext context) {
        return SHAPE;
    }

    /**
     * Unlike the real class, no updateShape override here runs this check, so losing the block
     * below does not break the carpet.
     */
    @Override
    protected boolean canSurvive(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.LevelReader level,
            net.minecraft.core.BlockPos pos) {
        return !level.isEmptyBlock(pos.below());
    }
}
