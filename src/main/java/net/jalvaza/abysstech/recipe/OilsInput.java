/*
 * Presents a list of stacks as a four-slot recipe input.
 */
package net.jalvaza.abysstech.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record OilsInput(List<ItemStack> input) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        // An index outside the list gives ItemStack.EMPTY, so a two-stack list reads slots 2 and 3
        // as empty even though size reports 4.
        return index >= 0 && index < input.size() ? input.get(index) : ItemStack.EMPTY;
    }

    @Override
    public int size() {
        return 4;
    }
}
