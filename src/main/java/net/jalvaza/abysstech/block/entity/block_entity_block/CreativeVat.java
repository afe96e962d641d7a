/*
 * Creative vat block: a click in the main hand stores a copy of the held stack in a
 * CreativeVatBlockEntity slot and mirrors whether that slot is filled in the HAS_ITEM state. An
 * empty-hand click stores ItemStack.EMPTY and sets HAS_ITEM to false. All changes happen on the
 * server; the client only reports success. The block has no ticker and no removal handling.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.block_entity.CreativeVatBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Creative vat: a click with an item sets the item it hands out without end; an empty-hand click
 * clears it. HAS_ITEM drives the renderer.
 */
public class CreativeVat extends BaseEntityBlock {
    public static final MapCodec<CreativeVat> CODEC = simpleCodec(CreativeVat::new);
    /**
     * HAS_ITEM must match the template slot: useItemOn writes both together from the same stack.
     */
    public static final BooleanProperty HAS_ITEM = BooleanProperty.create("has_item");

    public CreativeVat(BlockBehaviour.Properties properties) {
        super(properties);
        // A new vat starts with HAS_ITEM false, matching its empty template slot.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(HAS_ITEM, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HAS_ITEM);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new CreativeVatBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Off-hand clicks are passed on, so one click can't set the template twice, once per hand.
        if (hand != InteractionHand.MAIN_HAND || !(level.getBlockEntity(pos) instanceof CreativeVatBlockEntity vat)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The client skips the write and only returns SUCCESS, so the slot, the state and the
        // sound all come from the server.
        if (!level.isClientSide()) {
            // The held stack is only copied, never used up.
            vat.setItem(CreativeVatBlockEntity.TEMPLATE_SLOT, stack.isEmpty() ? ItemStack.EMPTY : stack.copy());
            // setBlockAndUpdate keeps the same block, so the block entity stays; for example, a
            // click with a stack of stone sets HAS_ITEM true, and an empty hand sets it false.
            level.setBlockAndUpdate(pos, state.setValue(HAS_ITEM, !stack.isEmpty()));
            // Passing null as the player plays the sound to everyone nearby, the clicker included;
            // pitch 2 marks setting an item, and pitch 1 marks clearing it.
            level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 1f, stack.isEmpty() ? 1f : 2f);
        }
        return ItemInteractionResult.SUCCESS;
    }
}
