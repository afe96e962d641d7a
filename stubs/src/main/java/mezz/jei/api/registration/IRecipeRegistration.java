// Stand-in for the host's mezz.jei.api.registration.IRecipeRegistration (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    IJeiHelpers getJeiHelpers();

    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
