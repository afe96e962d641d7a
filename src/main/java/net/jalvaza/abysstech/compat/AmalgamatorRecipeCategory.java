/*
 * Lays out Amalgamator recipes for JEI. The constructor builds the background once, as a 176 by
 * 166 region from the top-left of the texture, and an icon from the Amalgamator block's item. JEI
 * matches recipes to this category through the RecipeType that pairs UID with AmalgamatorRecipe.
 * It then calls setRecipe for each recipe, which puts the catalyst block in the centre, four
 * ingredients in a cross around it, and one output further down.
 */
package net.jalvaza.abysstech.compat;

import java.util.List;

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
import net.minecraft.world.item.crafting.Ingredient;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.recipe.AmalgamatorRecipe;

public class AmalgamatorRecipeCategory implements IRecipeCategory<AmalgamatorRecipe> {
    public final static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "amalgamator");
    public final static ResourceLocation TEXTURE = ResourceLocation
            .fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_amalgamator.png");

    public final static RecipeType<AmalgamatorRecipe> AMALGAMATOR_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, AmalgamatorRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public AmalgamatorRecipeCategory(IGuiHelper helper) {
        background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.AMALGAMATOR.get()));
    }

    @Override public RecipeType<AmalgamatorRecipe> getRecipeType() { return AMALGAMATOR_RECIPE_RECIPE_TYPE; }
    /**
     * Component.literal shows this exact text without looking it up in language files, so the
     * title reads the same in every locale.
     */
    @Override public Component getTitle() { return Component.literal("Amalgamator"); }
    @Override public IDrawable getBackground() { return background; }
    @org.jetbrains.annotations.Nullable @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AmalgamatorRecipe recipe, IFocusGroup focuses) {
        // Indexes 0 to 3 are read below, so the recipe must supply at least four ingredients, or
        // List.get throws while JEI lays it out.
        List<Ingredient> ins = recipe.getIngredients();

        // The catalyst sits at the centre (81, 43). The ingredients form a cross about 27 pixels
        // out: left at x 54, right at x 107, above at y 16 and below at y 70.
        builder.addSlot(RecipeIngredientRole.INPUT, 81, 43).addIngredients(recipe.getCatalystBlock());

        builder.addSlot(RecipeIngredientRole.INPUT, 54, 43).addIngredients(ins.get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 107, 43).addIngredients(ins.get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 81, 16).addIngredients(ins.get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 81, 70).addIngredients(ins.get(3));


        // The output shares the centre column at x 81 but sits at y 130, below the lowest
        // ingredient at y 70 and still inside the 166-pixel-high background.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 81, 130).addItemStack(recipe.getResultItem(null));
    }
}
