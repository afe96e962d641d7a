package net.jalvaza.abysstech.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

/**
 * Recipe input for the abyssal tome: the items on its eight pedestals, empty stacks for empty
 * pedestals.
 */
public record TomeInput(List<ItemStack> input) implements RecipeInput {

    /**
     * Out-of-range indices give an empty stack, so callers may probe any index without a bounds
     * check.
     */
    @Override
    public ItemStack getItem(int index) {
        return index >= 0 && index < input.size() ? input.get(index) : ItemStack.EMPTY;
    }

    /**
     * Fixed at eight whatever the list length: the tome has eight pedestals.
     */
    @Override
    public int size() {
        // The default isEmpty() checks indices below size() only, so a short list reads as padded
        // with empty stacks and extra entries are ignored.
        return TomeRecipe.PEDESTALS;
    }
}
