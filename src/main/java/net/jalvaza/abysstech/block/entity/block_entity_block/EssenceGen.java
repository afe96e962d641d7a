/*
 * Defines the generator block, with a boolean ACTIVE property that starts false. Each placed block
 * gets an EssenceGenBlockEntity, which is ticked only on the server. A click with an item passes
 * the held stack and that entity to SingleItemContainer.placeOrTake, which decides the outcome.
 * When another block replaces the generator, whatever the entity holds as a Container is dropped
 * into the world before the entity goes away.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceGenBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Essence generator: burns one essence_fuels item at a time into the coalescing pillar above. A
 * click puts fuel in or takes it out.
 */
public class EssenceGen extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, matching the one-argument
     * constructor.
     */
    public static final MapCodec<EssenceGen> CODEC = simpleCodec(EssenceGen::new);
    /**
     * ACTIVE starts false in the default state, and no code in this class changes it.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public EssenceGen(BlockBehaviour.Properties properties) {
        super(properties);
        // Every newly placed generator starts inactive, because there is no placement hook to
        // change this default.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(ACTIVE, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // BaseEntityBlock requires codec() to hand back this block's own CODEC.
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // ACTIVE must be registered here, or the setValue in the constructor would throw.
        builder.add(ACTIVE);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The engine calls this on placement or load; useItemOn and onRemove later find this
        // entity through level.getBlockEntity.
        return new EssenceGenBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock defaults to INVISIBLE, so MODEL is needed for the block model to render.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The pattern match checks the entity's type and binds it in one step, so a missing or
        // different entity falls through to the default interaction instead of failing a cast.
        if (level.getBlockEntity(pos) instanceof EssenceGenBlockEntity blockEntity) {
            // This block only finds the entity; the result from placeOrTake goes back to the
            // engine unchanged.
            return SingleItemContainer.placeOrTake(level, pos, state, blockEntity, stack, player, hand, true);
        }
        // Returning PASS lets the engine go on to the block's plain use action, as if no item were
        // involved.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            // dropContents spawns each stored stack as item entities at pos.
            Containers.dropContents(level, pos, container);
        }
        // super.onRemove removes the block entity when the block changes, so the drop above has to
        // run first while the entity can still be reached.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * createTickerHelper yields the lambda only if the requested type is the registered generator
     * entity type, otherwise null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ESSENCE_GEN_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
