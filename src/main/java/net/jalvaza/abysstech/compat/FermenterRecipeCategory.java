/*
 * Displays Fermentation recipes in JEI as an input and an output side by side, over a 176 by 166
 * region of the fermenter texture. The constructor builds the background and the fermentation
 * barrel icon once. JEI matches FermenterRecipe instances through FERMENTER_RECIPE_RECIPE_TYPE and
 * calls setRecipe for each one to place the two slots.
 */
package net.jalvaza.abysstech.compat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.recipe.FermenterRecipe;

public class FermenterRecipeCategory implements IRecipeCategory<FermenterRecipe> {
    public final static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "fermenter");
    public final static ResourceLocation TEXTURE = ResourceLocation
            .fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_fermenter.png");

    public final static RecipeType<FermenterRecipe> FERMENTER_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, FermenterRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public FermenterRecipeCategory(IGuiHelper helper) {
        background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        // The icon comes from the FERMENTATION_BARREL block's item stack.
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.FERMENTATION_BARREL.get()));
    }

    @Override public RecipeType<FermenterRecipe> getRecipeType() { return FERMENTER_RECIPE_RECIPE_TYPE; }
    /**
     * Component.literal shows this exact text without going through language files.
     */
    @Override public Component getTitle() { return Component.literal("Fermentation"); }
    @Override public IDrawable getBackground() { return background; }
    @org.jetbrains.annotations.Nullable @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FermenterRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient is shown, placed on the left at (51, 91). The ingredient list
        // must not be empty.
        builder.addSlot(RecipeIngredientRole.INPUT, 51, 91).addIngredients(recipe.getIngredients().get(0));

        // The output is on the same row, y 91, and 56 pixels to the right of the input (107 minus
        // 51).
        builder.addSlot(RecipeIngredientRole.OUTPUT, 107, 91).addItemStack(recipe.getResultItem(null));
    }
}
