// Stand-in for the host's net.minecraft.world.item.crafting.ShapedRecipePattern (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** A width x height grid of ingredients (row by row); matches a grid as placed or mirrored. */
public record ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients) {
    public boolean matches(CraftingInput input) {
        if (input.width() != width || input.height() != height) {
            return false;
        }
        return matches(input, false) || matches(input, true);
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Ingredient ingredient = mirrored ? ingredients.get(width - x - 1 + y * width) : ingredients.get(x + y * width);
                ItemStack stack = input.getItem(x, y);
                if (!ingredient.test(stack)) {
                    return false;
                }
            }
        }
        return true;
    }
}
