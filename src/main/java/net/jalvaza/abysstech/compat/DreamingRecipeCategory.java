/*
 * Shows Dreaming Pool recipes in JEI: an optional block input, one item input, and a row of five
 * outputs, each with a number drawn under it. Both setRecipe and draw take their x positions from
 * xt, so the output slots and their labels stay aligned. setRecipe places the slots once per
 * recipe. draw overlays the labels whenever JEI renders the recipe.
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
import net.jalvaza.abysstech.recipe.DreamingRecipe;

public class DreamingRecipeCategory implements IRecipeCategory<DreamingRecipe> {
    public final static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "dreaming");
    public final static ResourceLocation TEXTURE = ResourceLocation
            .fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_dreaming_pool.png");

    public final static RecipeType<DreamingRecipe> DREAMING_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, DreamingRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public DreamingRecipeCategory(IGuiHelper helper) {
        background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        // The icon uses the THRESHOLD_NORMALIZER block's item.
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.THRESHOLD_NORMALIZER.get()));
    }

    @Override public RecipeType<DreamingRecipe> getRecipeType() { return DREAMING_RECIPE_RECIPE_TYPE; }
    @Override public Component getTitle() { return Component.literal("Dreaming Pool"); }
    @Override public IDrawable getBackground() { return background; }
    @org.jetbrains.annotations.Nullable @Override public IDrawable getIcon() { return icon; }

    // x positions of the output slots and the labels drawn under them
    private static final int[] xt = new int[] {40,60,80,100,120};
    /**
     * Label text for each output slot. draw loops over this array's length and reads xt at the
     * same index, so xt needs at least as many entries.
     */
    private static final String[] nc = new String[]{"0", "1", "2", "3", "4"};

    @Override
    public void draw(DreamingRecipe recipe, IRecipeSlotsView iRecipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
        for (int i = 0; i < nc.length; i++) {
            // Each label sits 5 pixels right of its slot's x at y 130, below the slots at y 110.
            // For example, i = 2 draws "2" at x 85. The final true turns on the text shadow.
            graphics.drawString(Minecraft.getInstance().font, nc[i], xt[i]+5, 130, 0x404040, true);
        }
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DreamingRecipe recipe, IFocusGroup focuses) {
        ItemStack[] blockInputs = recipe.getBlockInput();
        // Only the first block stack is shown, wrapped into an Ingredient. With an empty array, no
        // block slot is added at all.
        if(blockInputs.length > 0) {
            builder.addSlot(RecipeIngredientRole.INPUT, 15, 35).addIngredients(Ingredient.of(blockInputs[0]));
        }
        // getFirst throws on an empty list, so the recipe needs at least one ingredient.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 43).addIngredients(recipe.getIngredients().getFirst());

        List<ItemStack> outs = recipe.getOuts();

        // Adds one output slot per xt entry, so outs must hold at least five stacks or get throws.
        // Slot i lines up with label nc[i].
        for (int i = 0; i < xt.length; i++) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, xt[i], 110).addItemStack(outs.get(i));
        }
    }
}
