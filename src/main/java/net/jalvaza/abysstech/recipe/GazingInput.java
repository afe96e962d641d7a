/*
 * Wraps a single stack plus a light type value as a one-slot recipe input; getItem ignores the
 * index.
 */
package net.jalvaza.abysstech.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record GazingInput(ItemStack input, int lightType) implements RecipeInput {

    @Override
    public ItemStack getItem(int index) {
        return input;
    }

    @Override
    public int size() {
        return 1;
    }
}
