/*
 * Displays Entropic Forge Imbuement recipes in JEI as a single input above a single output, over a
 * 176 by 166 region of the entropic forge texture. The background and the forge-block icon are
 * created once in the constructor. JEI sends EntropicForgeRecipe instances here through
 * ENTROPIC_FORGE_RECIPE_RECIPE_TYPE and calls setRecipe for each one.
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
import net.jalvaza.abysstech.recipe.EntropicForgeRecipe;

public class EntropicForgeRecipeCategory implements IRecipeCategory<EntropicForgeRecipe> {
    /**
     * This id, not the texture name, is what the RecipeType below carries, so recipes registered
     * for this category must use that same type.
     */
    public final static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "entropic_forge_special");
    public final static ResourceLocation TEXTURE = ResourceLocation
            .fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_entropic_forge.png");

    public final static RecipeType<EntropicForgeRecipe> ENTROPIC_FORGE_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, EntropicForgeRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public EntropicForgeRecipeCategory(IGuiHelper helper) {
        background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.ENTROPIC_FORGE.get()));
    }

    @Override public RecipeType<EntropicForgeRecipe> getRecipeType() { return ENTROPIC_FORGE_RECIPE_RECIPE_TYPE; }
    /**
     * Literal text is shown as written rather than translated.
     */
    @Override public Component getTitle() { return Component.literal("Entropic Forge Imbuement"); }
    @Override public IDrawable getBackground() { return background; }
    @org.jetbrains.annotations.Nullable @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, EntropicForgeRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient is displayed, so the recipe must have at least one ingredient
        // for get(0) to succeed.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 43).addIngredients(recipe.getIngredients().get(0));

        // The output sits straight below the input in column x 80, 57 pixels lower.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 100).addItemStack(recipe.getResultItem(null));
    }
}
