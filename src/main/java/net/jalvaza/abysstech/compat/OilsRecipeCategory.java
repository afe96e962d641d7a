/*
 * Defines the JEI page for the alchemical mixer's oil recipes. It reuses the alchemical boiler
 * texture as a 176 by 166 background and uses the mixer chamber block as its icon. setRecipe puts
 * four input slots in a left column and the result on the right.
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
import net.jalvaza.abysstech.recipe.OilsRecipe;

import org.jetbrains.annotations.Nullable;

public class OilsRecipeCategory implements IRecipeCategory<OilsRecipe> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "oils");
    /**
     * Shares the boiler's texture rather than having an image of its own, so any change to that
     * image also changes this page.
     */
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_alchemical_boiler.png");

    /**
     * The plugin files oils recipes under this constant, which ties them to this category.
     */
    public static final RecipeType<OilsRecipe> OILS_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, OilsRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public OilsRecipeCategory(IGuiHelper helper){
        this.background =  helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.MIXER_CHAMBER.get()));
    }


    @Override
    public RecipeType<OilsRecipe> getRecipeType() {
        return OILS_RECIPE_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.literal("Alchemical Mixer, Oils");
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
    public void setRecipe(IRecipeLayoutBuilder builder, OilsRecipe recipe, IFocusGroup focuses) {
        // The four slots below read indexes 0 to 3. A recipe with fewer than four ingredients
        // makes get throw. Any ingredients past the fourth are not shown.
        List<Ingredient> ins = recipe.getIngredients();
        // inputs stacked in the left column, bottom to top
        builder.addSlot(RecipeIngredientRole.INPUT, 52, 115).addIngredients(ins.get(0));
        // Rows are spaced 27, 27 and then 26 pixels apart: 115 to 88 to 61 to 35.
        builder.addSlot(RecipeIngredientRole.INPUT, 52,  88).addIngredients(ins.get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 52,  61).addIngredients(ins.get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 52,  35).addIngredients(ins.get(3));

        // The result sits at the same height as the first input (y 115), 59 pixels to its right.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 111, 115).addItemStack(recipe.getResultItem(null));

    }
}
