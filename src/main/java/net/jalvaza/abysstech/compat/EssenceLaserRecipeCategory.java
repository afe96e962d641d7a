/*
 * Shows Essence Coil Laser recipes in JEI. setRecipe places one input above one output. draw
 * writes a "Chain:" caption with the recipe's intensity beneath it. Both are drawn over a 176 by
 * 166 region of the essence coil texture. The background and icon are built once in the
 * constructor, and the intensity is read from the recipe on each render.
 */
package net.jalvaza.abysstech.compat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.recipe.EssenceLaserRecipe;

public class EssenceLaserRecipeCategory implements IRecipeCategory<EssenceLaserRecipe> {
    public final static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "essence_lasering");
    public final static ResourceLocation TEXTURE = ResourceLocation
            .fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_essence_coil.png");

    public final static RecipeType<EssenceLaserRecipe> ESSENCE_LASER_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, EssenceLaserRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public EssenceLaserRecipeCategory(IGuiHelper helper) {
        background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.ESSENCE_COIL.get()));
    }

    @Override public RecipeType<EssenceLaserRecipe> getRecipeType() { return ESSENCE_LASER_RECIPE_RECIPE_TYPE; }
    @Override public Component getTitle() { return Component.literal("Essence Coil Laser"); }
    @Override public IDrawable getBackground() { return background; }
    @org.jetbrains.annotations.Nullable @Override public IDrawable getIcon() { return icon; }

    @Override
    public void draw(EssenceLaserRecipe recipe, IRecipeSlotsView iRecipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
        // The caption and the value on the next line use the same colour and shadow, so they read
        // as one block.
        graphics.drawString(Minecraft.getInstance().font, "Chain:", 33, 92, 0x2E6B0B, true);
        // String.valueOf turns the intensity into text. It is drawn 10 pixels right of and 12
        // pixels below the caption, so it sits under it.
        graphics.drawString(Minecraft.getInstance().font, String.valueOf(recipe.getIntensity()), 43, 104, 0x2E6B0B, true);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, EssenceLaserRecipe recipe, IFocusGroup focuses) {
        // Only ingredient 0 is displayed, so an empty ingredient list would make get throw.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 43).addIngredients(recipe.getIngredients().get(0));

        // The output sits in the same column as the input, 57 pixels lower at y 100, clear of the
        // caption text on the left.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 100).addItemStack(recipe.getResultItem(null));
    }
}
