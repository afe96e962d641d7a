/*
 * Defines a full-height pillar block whose state stores an essence level from 0 to 5 and which is
 * paired with a PillarConductingBlockEntity. The block supplies that entity when placed and a
 * ticker that drives it only on the server, and the ticker hands the entity its position and
 * current state on every tick.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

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
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;

import org.jetbrains.annotations.Nullable;

public class PillarConducting extends BaseEntityBlock {
    /**
     * Sixteenths of a block: 1 to 15 on X and Z and 0 to 16 on Y, a full-height column with a
     * one-pixel margin on each side.
     */
    public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 16, 15);
    /**
     * simpleCodec builds the codec from the Properties constructor; codec() returns it for block
     * serialization.
     */
    public static final MapCodec<PillarConducting> CODEC = simpleCodec(PillarConducting::new);
    /**
     * Six values, 0 through 5 inclusive, held in the block state so each level is its own state.
     */
    public static final IntegerProperty ESSENCE_LEVEL = IntegerProperty.create("essence_level", 0,5);

    public PillarConducting(Properties properties) {
        super(properties);
        // A newly placed pillar starts at essence level 0.
        this.registerDefaultState(this.stateDefinition.any().setValue(ESSENCE_LEVEL, 0));
    }
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The property must be registered here before the constructor's setValue can use it;
        // setting a property the definition lacks throws.
        builder.add(ESSENCE_LEVEL);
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
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Each placed pillar gets its own block entity at its position.
        return new PillarConductingBlockEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // No ticker on the client, so the entity's tick runs only on the server.
        if(level.isClientSide()){
            return null;
        }

        // createTickerHelper returns the lambda only when the requested type is the registered
        // conducting pillar type, and null for any other type.
        return createTickerHelper(blockEntityType, AbyssTechBlockEntities.PILLAR_CONDUCTING_BLOCK_ENTITY.get(),
                (level1, pos, state1, blockEntity) -> blockEntity.tick(level, pos, state1)
        );
    }
}
