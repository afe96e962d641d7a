/*
 * Wraps one stack as a recipe input: every index returns that same stack, and size is always one.
 */
package net.jalvaza.abysstech.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record BoilingInput(ItemStack input) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return this.input;
    }

    @Override
    public int size() {
        return 1;
    }
}
