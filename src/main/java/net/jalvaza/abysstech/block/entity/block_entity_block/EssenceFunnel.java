/*
 * Defines the funnel block, whose state carries a six-way FACING and a 0 to 2 ESSENCE_LEVEL. Each
 * placed block gets its own EssenceFunnelBlockEntity, which is ticked only on the server.
 * Placement takes FACING from the player's horizontal look, so a newly placed funnel points
 * sideways, and UP or DOWN is reached only through a later state change. Nothing in this class
 * changes ESSENCE_LEVEL after placement, so it starts at 0.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceFunnelBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Essence funnel: moves essence from the jar below along FACING (six directions; the tuning wand
 * turns it). ESSENCE_LEVEL shows what it holds.
 */
public class EssenceFunnel extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, matching the one-argument
     * constructor.
     */
    public static final MapCodec<EssenceFunnel> CODEC = simpleCodec(EssenceFunnel::new);
    /**
     * Six-direction facing; the tuning wand cycles it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    /**
     * Allowed values are 0, 1 and 2; setValue with any other number throws
     * IllegalArgumentException.
     */
    public static final IntegerProperty ESSENCE_LEVEL = IntegerProperty.create("essence_level", 0, 2);

    public EssenceFunnel(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is NORTH with level 0; getStateForPlacement replaces only FACING, so
        // ESSENCE_LEVEL stays 0 on placement.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(ESSENCE_LEVEL, 0));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // A property must be registered here before setValue can use it, and the default state in
        // the constructor sets both of them.
        builder.add(FACING);
        builder.add(ESSENCE_LEVEL);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Sends essence the way the placing player looks horizontally.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The engine calls this when the block is placed or loaded; the entity is bound to this
        // position and state.
        return new EssenceFunnelBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock defaults to INVISIBLE, so MODEL is needed for the block model to render.
        return RenderShape.MODEL;
    }

    /**
     * createTickerHelper yields the lambda only if the requested type is the registered funnel
     * entity type, otherwise null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ESSENCE_FUNNEL_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
