/*
 * Shows Boiling recipes in JEI as one input slot above one output slot, on a 176 by 166 region of
 * the boiler texture. The constructor builds the background and icon once. JEI uses getRecipeType
 * to route BoilingRecipe instances here and calls setRecipe for each one to place its slots.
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
import net.jalvaza.abysstech.recipe.BoilingRecipe;

public class BoilerRecipeCategory implements IRecipeCategory<BoilingRecipe> {
    public final static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "boiling");
    public final static ResourceLocation TEXTURE = ResourceLocation
            .fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_boiler.png");

    public final static RecipeType<BoilingRecipe> BOILING_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, BoilingRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public BoilerRecipeCategory(IGuiHelper helper) {
        background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        // The tab icon is drawn from the MIXER_BASE block's item stack, built once here and reused
        // on every call to getIcon.
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.MIXER_BASE.get()));
    }

    @Override public RecipeType<BoilingRecipe> getRecipeType() { return BOILING_RECIPE_RECIPE_TYPE; }
    @Override public Component getTitle() { return Component.literal("Boiling"); }
    @Override public IDrawable getBackground() { return background; }
    @org.jetbrains.annotations.Nullable @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, BoilingRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient is shown and any further entries are ignored. An empty
        // ingredient list makes get(0) throw.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 43).addIngredients(recipe.getIngredients().get(0));

        // The output keeps the input's x of 80, so the two slots line up in one column, 57 pixels
        // apart (100 minus 43).
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 100).addItemStack(recipe.getResultItem(null));
    }
}
