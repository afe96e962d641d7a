/*
 * Serves as the upper half of a two-block structure whose lower block is given as type, so
 * breaking the top also removes the bottom. When the lower block is the entropic forge with its
 * block entity, its inventory is dropped into the world before removal. Pistons cannot move the
 * top. Its outline comes from c_shape, or is a full cube when c_shape is null.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EntropicForgeBlockEntity;
import net.jalvaza.abysstech.block.base.HorizontalBlock;

import org.jetbrains.annotations.Nullable;

public class UpperDummyBlock extends HorizontalBlock {
    public static final VoxelShape SHAPE_CUBE = Block.box(0, 0, 0, 16, 16, 16);
    private final Block type;
    public final int[] c_shape;

    public UpperDummyBlock(BlockBehaviour.Properties properties, Block type, int @Nullable [] c_shape) {
        super(properties);
        this.type = type;
        this.c_shape = c_shape;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only on the server and only if the block directly below is still of type, so a top
        // standing alone removes nothing else.
        if (!level.isClientSide() && level.getBlockState(pos.below()).is(this.type)) {
            BlockEntity blockEntity = level.getBlockEntity(pos.below(1));
            if (blockEntity instanceof EntropicForgeBlockEntity entropicForgeBlockEntity && level.getBlockState(pos.below(1)).getBlock() == AbyssTechBlocks.ENTROPIC_FORGE.get()) {
                // The contents drop before removeBlock runs on the block below, while the block
                // entity still exists to read from.
                Containers.dropContents(level, pos.below(1), entropicForgeBlockEntity);
            }
            level.removeBlock(pos.below(1), false);
            // Notifies comparators next to this position of the change.
            level.updateNeighbourForOutputSignal(pos, this);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public @Nullable PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.BLOCK;
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return c_shape != null ? Block.box(c_shape[0], c_shape[1], c_shape[2], c_shape[3], c_shape[4], c_shape[5]) : SHAPE_CUBE;
    }
}
