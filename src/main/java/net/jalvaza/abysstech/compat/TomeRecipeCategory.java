/*
 * Tells JEI how to show an Abyssal Tome recipe on a 176 by 166 background with the tome block as
 * its icon. setRecipe puts the result at the centre and rings it with eight input slots. draw adds
 * the recipe's essence cost as text below the ring.
 */
package net.jalvaza.abysstech.compat;

import java.util.List;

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
import net.minecraft.world.item.crafting.Ingredient;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.recipe.TomeRecipe;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unchecked")
public class TomeRecipeCategory implements IRecipeCategory<TomeRecipe> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "tome");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_abyss_tome.png");
    /**
     * Pairs the tome id with the TomeRecipe class so that JEI routes tome recipes to this
     * category.
     */
    public static final RecipeType<TomeRecipe> TOME_RECIPE_RECIPE_TYPE = new RecipeType<>(UID, TomeRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;
    public TomeRecipeCategory(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.TOME_ABYSS.get()));
    }

    @Override
    public RecipeType<TomeRecipe> getRecipeType() {
        return TOME_RECIPE_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.literal("Abyssal Tome");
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

    /**
     * Writes the label and the cost on one line at y 139, in the same colour with a shadow. The
     * number starts at x 50, after the label.
     */
    @Override
    public void draw(TomeRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Essence cost
        guiGraphics.drawString(Minecraft.getInstance().font, "Essence:", 6, 139, 0x2E6B0B, true);
        guiGraphics.drawString(Minecraft.getInstance().font, String.valueOf(recipe.getEssenceCost()), 50, 139, 0x2E6B0B, true);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, TomeRecipe recipe, IFocusGroup focuses) {
        // The output slot is added before the length check, so it is shown even when the inputs
        // are not.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80,71).addItemStack(recipe.getResultItem(null));
        List<Ingredient> ins = recipe.getIngredients();
        // When the recipe has fewer ingredients than TomeRecipe.PEDESTALS, it shows only its
        // output, with no input slots.
        if(ins.size() < TomeRecipe.PEDESTALS)
            return;
        // Inputs run clockwise from the top: indices 0 to 7 land at top, upper right, right, lower
        // right, bottom, lower left, left and upper left. Each pair of positions mirrors about x
        // 80 and y 71; for example 118 and 42 are both 38 pixels from 80, so the result slot sits
        // in the centre of the ring.
        builder.addSlot(RecipeIngredientRole.INPUT, 80,16).addIngredients(ins.get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 118,33).addIngredients(ins.get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 135,71).addIngredients(ins.get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 118,109).addIngredients(ins.get(3));
        builder.addSlot(RecipeIngredientRole.INPUT, 80,126).addIngredients(ins.get(4));
        builder.addSlot(RecipeIngredientRole.INPUT, 42,109).addIngredients(ins.get(5));
        builder.addSlot(RecipeIngredientRole.INPUT, 25,71).addIngredients(ins.get(6));
        builder.addSlot(RecipeIngredientRole.INPUT, 42,33).addIngredients(ins.get(7));
    }
}
