/*
 * Recipe data generator. buildRecipes adds nothing. Implementing IConditionBuilder makes its
 * helpers for building load conditions available to recipes written here.
 */
package net.jalvaza.abysstech.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class AbyssTechRecipeProvider extends RecipeProvider implements IConditionBuilder {
    public AbyssTechRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput pRecipeOutput) {

    }
}
