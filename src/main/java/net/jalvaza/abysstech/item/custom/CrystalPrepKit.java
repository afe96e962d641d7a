package net.jalvaza.abysstech.item.custom;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.ShatteringInput;
import net.jalvaza.abysstech.recipe.ShatteringRecipe;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.NotNull;

/**
 * Crystal work tool. Used on a dripstone block it prepares it to take a crystal starter; used on a
 * block with a shattering recipe it breaks the block into the recipe's result. Each use costs one
 * point of durability.
 */
public class CrystalPrepKit extends Item {
    public CrystalPrepKit(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        // The work needs a player to charge durability. Uses without one, and all client calls,
        // stop here with SUCCESS.
        if (level.isClientSide() || player == null) {
            return InteractionResult.SUCCESS;
        }

        BlockState state = level.getBlockState(pos);
        // Checked before the recipe lookup, so dripstone is always prepared, even if a shattering
        // recipe accepts it.
        if (state.is(Blocks.DRIPSTONE_BLOCK)) {
            // A prepared block waits for a starter; see DripStonePrep.
            level.setBlockAndUpdate(pos, AbyssTechBlocks.DRIP_STONE_PREP.get().defaultBlockState());
            level.playSound(null, pos, SoundEvents.SAND_STEP, SoundSource.BLOCKS);
            AbyssTechUtility.simpleDamageHeldItem(level, pos, player, context.getHand(), this);
            return InteractionResult.SUCCESS;
        }

        // The block is looked up by its item form. A block with no item is looked up as an air
        // stack.
        Optional<RecipeHolder<ShatteringRecipe>> recipe = level.getRecipeManager().getRecipeFor(
                AbyssTechRecipes.SHATTERING_TYPE.get(), new ShatteringInput(new ItemStack(state.getBlock().asItem())), level);
        if (recipe.isEmpty()) {
            // PASS leaves the block alone and costs no durability.
            return InteractionResult.PASS;
        }

        ItemStack result = recipe.get().value().getResultItem(level.registryAccess());
        // The block is removed without its own drops; only the recipe's result comes out.
        level.removeBlock(pos, false);
        // Only the result's item and count are passed on, so any other data on the result stack
        // does not reach the spawned items.
        AbyssTechUtility.itemSimpleSpawn(level, pos, result.getItem(), result.getCount());
        level.playSound(null, pos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS);
        AbyssTechUtility.simpleDamageHeldItem(level, pos, player, context.getHand(), this);
        return InteractionResult.SUCCESS;
    }
}
