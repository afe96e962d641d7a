/*
 * Defines the JEI page for crystal shattering recipes. It builds a 176 by 166 background from the
 * shattering texture and uses the crystal prep kit item as its icon. setRecipe lays out the
 * recipe's first ingredient above its result, the same slot positions the mortar and gazing pages
 * use.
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
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.recipe.ShatteringRecipe;

import org.jetbrains.annotations.Nullable;

public class ShatteringRecipeCategory implements IRecipeCategory<ShatteringRecipe> {
    /**
     * The plugin adds shattering recipes under the type built from this id, so this category lists
     * them.
     */
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "shattering");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_shattering.png");

    public static final RecipeType<ShatteringRecipe> SHATTERING_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, ShatteringRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public ShatteringRecipeCategory(IGuiHelper helper){
        this.background =  helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        // The icon comes from an item entry, not a block, unlike the other categories in this
        // package.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechItems.CRYSTAL_PREP_KIT.get()));
    }


    @Override
    public RecipeType<ShatteringRecipe> getRecipeType() {
        return SHATTERING_RECIPE_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        // A fixed English title that is not looked up through a translation key.
        return Component.literal("Crystal Shattering");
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
    public void setRecipe(IRecipeLayoutBuilder builder, ShatteringRecipe recipe, IFocusGroup focuses) {

        // Only index 0 is shown, so each shattering recipe needs at least one ingredient or get(0)
        // throws.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 43).addIngredients(recipe.getIngredients().get(0));

        // The output is placed 57 pixels below the input in the same x 80 column.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 100).addItemStack(recipe.getResultItem(null));

    }
}
