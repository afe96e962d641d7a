/*
 * Turns this block into another one when a player uses a shovel or hoe on it while the space
 * directly above is air. useItemOn checks the space above, picks a target from the tool type and
 * the matching nullable field, and then, on the server only, replaces the block, plays the tool
 * sound and passes the hand and item to AbyssTechUtility.simpleDamageHeldItem. Any case it does
 * not handle falls through to the default item interaction.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

/**
 * Dirt-like block: a shovel turns it into its path block and a hoe into its farm block, when the
 * block above is air. A null path or farm type disables that tool.
 */
public class CustomDirtBlock extends Block {
    @Nullable
    protected final Block pathType;
    @Nullable
    protected final Block farmType;

    public CustomDirtBlock(Properties properties, @Nullable Block pathType, @Nullable Block farmType) {
        super(properties);
        this.pathType = pathType;
        this.farmType = farmType;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A covered block ignores every item, and this check runs before the tool is looked at.
        if (!level.getBlockState(pos.above(1)).isAir()) {
            return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
        }
        // Stays null when the item is neither a shovel nor a hoe, or when its target field is
        // null. For example, a hoe on a block built with a null farm type leaves it null, so the
        // use falls through.
        Block result = null;
        if (stack.getItem() instanceof ShovelItem && pathType != null) {
            result = pathType;
            if (!level.isClientSide()) level.playSound(null, pos, SoundEvents.SHOVEL_FLATTEN, SoundSource.BLOCKS);
        } else if (stack.getItem() instanceof HoeItem && farmType != null) {
            result = farmType;
            if (!level.isClientSide()) level.playSound(null, pos, SoundEvents.HOE_TILL, SoundSource.BLOCKS);
        }
        if (result == null) {
            return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
        }
        if (!level.isClientSide()) {
            // The new block gets its default state, so no property of this block carries over.
            level.setBlockAndUpdate(pos, result.defaultBlockState());
            AbyssTechUtility.simpleDamageHeldItem(level, pos, player, hand, stack.getItem());
        }
        // Returned on client and server alike, but only the server changed the world above.
        return ItemInteractionResult.SUCCESS;
    }
}
