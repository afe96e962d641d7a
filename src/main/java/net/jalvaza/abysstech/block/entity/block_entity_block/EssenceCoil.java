package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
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
import net.jalvaza.abysstech.block.entity.block_entity.EssenceCoilBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Essence coil. FIRE_STATE 0 charges, 1 fires on the next cycle, 2 cools down. A redstone signal
 * rising on an idle coil sets it to fire.
 */
public class EssenceCoil extends BaseEntityBlock {
    /**
     * Codec built from Properties alone through the one-argument constructor.
     */
    public static final MapCodec<EssenceCoil> CODEC = simpleCodec(EssenceCoil::new);
    /**
     * Six-direction facing: the coil fires along it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    /**
     * Three values only: 0 charging, 1 about to fire, 2 cooling down. setValue rejects 3 or more.
     */
    public static final IntegerProperty FIRE_STATE = IntegerProperty.create("fire_state", 0, 2);

    public EssenceCoil(BlockBehaviour.Properties properties) {
        super(properties);
        // New coils start charging. FACING keeps whatever any() picked until getStateForPlacement
        // sets it.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FIRE_STATE, 0));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties have to be registered here, or every setValue on them throws.
        builder.add(FACING);
        builder.add(FIRE_STATE);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Points the way the placing player looks, up and down included.
        return this.defaultBlockState().setValue(FACING, context.getNearestLookingDirection());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new EssenceCoilBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // Only an idle coil reacts; a charging coil that is not yet full resets in its block
        // entity.
        if (!level.isClientSide() && level.hasNeighborSignal(pos) && state.getValue(FIRE_STATE) == 0) {
            // This fires only from a neighbour update while powered. A signal still held when the
            // coil returns to 0 does nothing until some neighbour changes again.
            level.setBlockAndUpdate(pos, state.setValue(FIRE_STATE, 1));
        }
        // The parent call runs whether or not the coil was triggered.
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ESSENCE_COIL_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
