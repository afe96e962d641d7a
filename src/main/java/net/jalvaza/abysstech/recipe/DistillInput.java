/*
 * Holds the single stack a DistillRecipe tests; getItem ignores its index, and size is fixed at
 * one.
 */
package net.jalvaza.abysstech.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record DistillInput(ItemStack input) implements RecipeInput {
    @Override
    public ItemStack getItem(int i) {
        return this.input;
    }

    @Override
    public int size() {
        return 1;
    }
}
