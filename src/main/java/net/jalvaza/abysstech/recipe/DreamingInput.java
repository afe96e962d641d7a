package net.jalvaza.abysstech.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

/**
 * The block input is reachable only through getBlockInput, never through getItem or size, so
 * generic slot iteration sees only the item.
 */
public record DreamingInput(ItemStack input, ItemStack blockInput) implements RecipeInput {

    /**
     * The index is ignored, so any index, including out-of-range ones, returns the input item.
     */
    @Override
    public ItemStack getItem(int index) {
        // Every index returns the single input item
        return input;
    }

    public ItemStack getBlockInput() {
        return blockInput;
    }

    @Override
    public int size() {
        // The inventory has one slot
        return 1;
    }
}
