package net.jalvaza.abysstech.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

/**
 * Recipe input for the amalgamator: a list of item stacks plus a separate catalyst stack. The
 * catalyst is not one of the indexed slots.
 */
public record AmalgamatorInput(List<ItemStack> input, ItemStack catalystBlock) implements RecipeInput {

    /**
     * Out-of-range indices give an empty stack, so callers may probe any index without a bounds
     * check.
     */
    @Override
    public ItemStack getItem(int index) {
        // Returns the item at the given index, or an empty stack when out of range
        return index >= 0 && index < input.size() ? input.get(index) : ItemStack.EMPTY;
    }

    public ItemStack getCatalystBlock() {
        return catalystBlock;
    }

    /**
     * Fixed at four whatever the list length. A shorter list gives empty stacks for the missing
     * slots through getItem.
     */
    @Override
    public int size() {
        // The inventory has four slots
        return 4;
    }
}
