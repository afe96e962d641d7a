/*
 * Defines a full-height pillar block whose state stores an essence level from 0 to 20 and which is
 * paired with a PillarCoalescingBlockEntity. The block supplies that entity when placed and a
 * ticker that drives it only on the server. The ticker calls the entity's tick with the position
 * and the current state, so the entity works from, and can update, the essence level stored here.
 */
package net.jalvaza.abysstech.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.PillarCoalescingBlockEntity;

import org.jetbrains.annotations.Nullable;

public class PillarCoalescing extends BaseEntityBlock {
    /**
     * Box coordinates are in sixteenths of a block: 1 to 15 on X and Z and 0 to 16 on Y, so a
     * full-height column with a one-pixel margin on each side.
     */
    public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 16, 15);
    /**
     * simpleCodec builds the codec from the Properties constructor; codec() hands it back for
     * block serialization.
     */
    public static final MapCodec<PillarCoalescing> CODEC = simpleCodec(PillarCoalescing::new);
    /**
     * Gives 21 values, 0 through 20 inclusive, held in the block state so each level is a distinct
     * state.
     */
    public static final IntegerProperty essenceLevel = IntegerProperty.create("essence_level", 0,20);

    public PillarCoalescing(Properties properties) {
        super(properties);
        // A newly placed pillar starts at essence level 0.
        this.registerDefaultState(this.stateDefinition.any().setValue(essenceLevel, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The property has to be registered here before the constructor's setValue can use it;
        // setting a property the state definition lacks throws.
        builder.add(essenceLevel);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // MODEL makes the block render through its baked block model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState blockState) {
        return new PillarCoalescingBlockEntity(pos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Returning null on the client means no ticker there, so the entity ticks only on the
        // server.
        if(level.isClientSide()){ return null; }

        // createTickerHelper returns the lambda only when the requested type is the registered
        // coalescing pillar type, and null for any other type.
        return createTickerHelper(blockEntityType, AbyssTechBlockEntities.PILLAR_COALESCING_BLOCK_ENTITY.get(),
                (level1, pos, state1, blockEntity) ->blockEntity.tick(level, pos, state1));
    }
}
