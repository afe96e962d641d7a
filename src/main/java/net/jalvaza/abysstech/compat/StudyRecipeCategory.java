/*
 * Tells JEI how to show a study recipe. The constructor builds a 176 by 166 background and a
 * study-block icon once. For each recipe, setRecipe lays out the first ingredient as the input,
 * the study block as a display-only slot, and the recipe's outputs in centred rows below.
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
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.recipe.StudyRecipe;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unchecked")
public class StudyRecipeCategory implements IRecipeCategory<StudyRecipe> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "study");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_study.png");
    /**
     * Pairs the category id with the StudyRecipe class so that JEI routes study recipes to this
     * category.
     */
    public static final RecipeType<StudyRecipe> STUDY_RECIPE_RECIPE_TYPE = new RecipeType<>(UID, StudyRecipe.class);
    private final IDrawable background;
    private final IDrawable icon;
    public StudyRecipeCategory(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.STUDY.get()));
    }

    @Override
    public RecipeType<StudyRecipe> getRecipeType() {
        return STUDY_RECIPE_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.literal("Study");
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
     * Column x positions for output slots. They start at the centre column 80 and step 15 pixels
     * alternately left and right, so a row of three outputs sits at 65, 80 and 95, under the
     * input.
     */
    private static final int[] xTranslators = new int[] {80, 65, 95, 50, 110, 35, 125, 20, 140};
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, StudyRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 80,43).addIngredients(recipe.getIngredients().get(0));
        builder.addSlot(RecipeIngredientRole.RENDER_ONLY, 80,95).addItemStack(AbyssTechBlocks.STUDY.toStack());
        List<ItemStack> outs = recipe.getOutputs();
        // xt indexes xTranslators and yt is the row offset. After nine outputs fill a row, the
        // next output wraps to a new row 20 pixels lower, at y 135.
        int xt = 0;
        int yt = 0;
        for(int i = 0; i < outs.size(); i++) {
            if(xt >= xTranslators.length) {
                xt = 0;
                yt += 20;
                // At most two rows are drawn. At i = 9 the first wrap continues, but at i = 18 the
                // second wrap returns, so outputs past the eighteenth are not shown.
                if(i > 17)
                    return;
            }
            builder.addSlot(RecipeIngredientRole.OUTPUT, xTranslators[xt], 115 + yt).addItemStack(outs.get(i));
            xt++;
        }
    }
}
