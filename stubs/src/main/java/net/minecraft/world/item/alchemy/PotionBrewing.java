// Stand-in for the host's net.minecraft.world.item.alchemy.PotionBrewing (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** The brewing recipes: potion mixes and plain (input, reagent) to output recipes. */
public class PotionBrewing {
    public static final PotionBrewing EMPTY = new PotionBrewing(List.of(), List.of());

    private final List<Mix> potionMixes;
    private final List<BrewingRecipe> recipes;

    PotionBrewing(List<Mix> potionMixes, List<BrewingRecipe> recipes) {
        this.potionMixes = potionMixes;
        this.recipes = recipes;
    }

    public List<BrewingRecipe> getRecipes() {
        return recipes;
    }

    /** The output of brewing the reagent into the input, or EMPTY when no recipe matches. */
    public ItemStack mix(ItemStack reagent, ItemStack input) {
        // Only plain recipes are checked. Potion mixes are never applied, unlike the real mix.
        for (BrewingRecipe recipe : recipes) {
            if (recipe.input().test(input) && recipe.ingredient().test(reagent)) {
                return recipe.output().copy();
            }
        }
        return ItemStack.EMPTY;
    }

    public record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    public record BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
    }

    public static class Builder {
        private final List<Mix> potionMixes = new ArrayList<>();
        private final List<BrewingRecipe> recipes = new ArrayList<>();

        public void addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
            recipes.add(new BrewingRecipe(input, ingredient, output));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(potionMixes), List.copyOf(recipes));
        }
    }
}
