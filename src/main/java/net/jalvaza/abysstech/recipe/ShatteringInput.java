/*
 * Single-slot recipe input that holds one stack. getItem ignores the index and returns that stack
 * for any value.
 */
package net.jalvaza.abysstech.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record ShatteringInput(ItemStack input) implements RecipeInput {

    @Override
    public ItemStack getItem(int i) {
        return input;
    }

    @Override
    public int size() {
        return 1;
    }
}
