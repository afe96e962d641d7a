// Stand-in for the host's mezz.jei.api.registration.IRecipeCatalystRegistration (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public interface IRecipeCatalystRegistration {
    IJeiHelpers getJeiHelpers();

    void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes);

    default void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... recipeTypes) {
        addRecipeCatalyst(new ItemStack(ingredient), recipeTypes);
    }
}
