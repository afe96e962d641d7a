/*
 * Defines the JEI page for mortar recipes. The page uses a 176 by 166 background and the mortar
 * block as its icon. setRecipe shows the recipe's first ingredient above its result.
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
import net.jalvaza.abysstech.recipe.MortarRecipe;

import org.jetbrains.annotations.Nullable;

public class MortarRecipeCategory implements IRecipeCategory<MortarRecipe> {
    /**
     * The id path is "grinding", not "mortar". The plugin always refers to
     * MORTAR_RECIPE_RECIPE_TYPE, so this string has to change only here.
     */
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "grinding");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_mortar.png");

    /**
     * The plugin adds every mortar recipe under this constant, which links those recipes to this
     * category.
     */
    public static final RecipeType<MortarRecipe> MORTAR_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, MortarRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public MortarRecipeCategory(IGuiHelper helper){
        this.background =  helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        // Uses the mortar block's item form as the icon shown on this category's tab.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.MORTAR.get()));
    }


    @Override
    public RecipeType<MortarRecipe> getRecipeType() {
        return MORTAR_RECIPE_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.literal("Mortar Grinding");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MortarRecipe recipe, IFocusGroup focuses) {

        // Only the first ingredient gets a slot, so the recipe must have at least one. On an empty
        // list, get(0) throws.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 43).addIngredients(recipe.getIngredients().get(0));

        // The output is in the same column as the input (x 80) and 57 pixels lower, so the page
        // reads top to bottom.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 100).addItemStack(recipe.getResultItem(null));

    }
}
