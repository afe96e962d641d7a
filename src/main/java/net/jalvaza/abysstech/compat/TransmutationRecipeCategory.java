/*
 * Tells JEI how to show a disintegration transmutation recipe: one input slot above one output
 * slot on a 176 by 166 background, with the breaker block as the category icon.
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
import net.jalvaza.abysstech.recipe.TransmutationRecipe;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unchecked")
public class TransmutationRecipeCategory implements IRecipeCategory<TransmutationRecipe> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "transmutation");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_transmutation.png");
    /**
     * Links the transmutation id to the TransmutationRecipe class so that JEI sends those recipes
     * to this category.
     */
    public static final RecipeType<TransmutationRecipe> TRANSMUTATION_RECIPE_RECIPE_TYPE = new RecipeType<>(UID, TransmutationRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;
    public TransmutationRecipeCategory(IGuiHelper helper) {
        // Uses the top-left 176 by 166 region of the texture as the background; the slot
        // coordinates in setRecipe are measured from this area's corner.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.BREAKER.get()));
    }

    @Override
    public RecipeType<TransmutationRecipe> getRecipeType() {
        return TRANSMUTATION_RECIPE_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.literal("Disintegration Transmutation");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, TransmutationRecipe recipe, IFocusGroup focuses) {
        // Only the first ingredient is shown, centred at x 80. The result sits in the same column,
        // 57 pixels lower, from 43 down to 100.
        builder.addSlot(RecipeIngredientRole.INPUT, 80,43).addIngredients(recipe.getIngredients().get(0));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80,100).addItemStack(recipe.getResultItem(null));
    }
}
