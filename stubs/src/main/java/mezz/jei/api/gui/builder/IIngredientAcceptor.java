// Stand-in for the host's mezz.jei.api.gui.builder.IIngredientAcceptor (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface IIngredientAcceptor<THIS extends IIngredientAcceptor<THIS>> {
    <I> THIS addIngredients(IIngredientType<I> ingredientType, List<I> ingredients);

    <I> THIS addIngredient(IIngredientType<I> ingredientType, I ingredient);

    THIS addIngredients(Ingredient ingredient);

    THIS addItemStack(ItemStack itemStack);

    THIS addItemStacks(List<ItemStack> itemStacks);
}
