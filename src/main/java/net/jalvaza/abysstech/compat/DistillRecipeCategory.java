/*
 * Presents Distillation recipes in JEI with an input on the left and an output lower right, drawn
 * over a 176 by 166 region of the distiller texture. The background and the Alembic icon are built
 * once in the constructor. setRecipe places the two slots for each recipe that JEI routes here
 * through DISTILL_RECIPE_RECIPE_TYPE.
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
import net.jalvaza.abysstech.recipe.DistillRecipe;

public class DistillRecipeCategory implements IRecipeCategory<DistillRecipe> {
    public final static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "distill");
    public final static ResourceLocation TEXTURE = ResourceLocation
            .fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_distiller.png");

    public final static RecipeType<DistillRecipe> DISTILL_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, DistillRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public DistillRecipeCategory(IGuiHelper helper) {
        // The region starts at the texture's top-left corner, and the slot coordinates in
        // setRecipe are measured from that same origin.
        background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.ALEMBIC.get()));
    }

    @Override public RecipeType<DistillRecipe> getRecipeType() { return DISTILL_RECIPE_RECIPE_TYPE; }
    @Override public Component getTitle() { return Component.literal("Distillation"); }
    @Override public IDrawable getBackground() { return background; }
    @org.jetbrains.annotations.Nullable @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DistillRecipe recipe, IFocusGroup focuses) {
        // Only ingredient 0 is used, so the recipe's ingredient list must not be empty.
        builder.addSlot(RecipeIngredientRole.INPUT, 49, 62).addIngredients(recipe.getIngredients().get(0));

        // The output sits 60 pixels right of and 47 pixels below the input: from (49, 62) to (109,
        // 109).
        builder.addSlot(RecipeIngredientRole.OUTPUT, 109, 109).addItemStack(recipe.getResultItem(null));
    }
}
