/*
 * Defines the JEI page for gazing recipes. The constructor builds a 176 by 166 background from the
 * gazing texture and an icon from the magnifying glass block. JEI gets these through the getters.
 * For each recipe, setRecipe places one input slot above one output slot, and draw writes a text
 * label for the recipe's light type underneath.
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
import net.jalvaza.abysstech.recipe.GazingRecipe;

import org.jetbrains.annotations.Nullable;

public class GazingRecipeCategory implements IRecipeCategory<GazingRecipe> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("abysstech", "gazing");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/jei/jei_gui_gazing.png");

    /**
     * The plugin adds the gazing recipes under this same constant, which is how they end up in
     * this category rather than another one.
     */
    public static final RecipeType<GazingRecipe> GAZING_RECIPE_RECIPE_TYPE =
            new RecipeType<>(UID, GazingRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public GazingRecipeCategory(IGuiHelper helper){
        // Takes the 176 by 166 region that starts at the texture's top-left corner (0, 0).
        this.background =  helper.createDrawable(TEXTURE, 0, 0, 176, 166);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(AbyssTechBlocks.MAGNIFYING_GLASS.get()));
    }


    @Override
    public RecipeType<GazingRecipe> getRecipeType() {
        return GAZING_RECIPE_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.literal("Gazing");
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
    public void draw(GazingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Only light types 1 to 4 have their own label. Any other value, such as 0 or 5, falls to
        // the default and shows "Unknown casted".
        String lightType = switch (recipe.getLightType()) {
            case 1 -> "Sol casted";
            case 2 -> "Lunar casted";
            case 3 -> "Home casted";
            case 4 -> "Outer casted";
            default -> "Unknown casted";
        };

        // Drawn at (60, 130) in a light green with a shadow. That is below the output slot at y
        // 100, so the label does not cover either slot.
        guiGraphics.drawString(Minecraft.getInstance().font, lightType, 60, 130, 0x91ff7a, true);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, GazingRecipe recipe, IFocusGroup focuses) {

        // Shows only the first ingredient. The recipe must have at least one, since get(0) on an
        // empty list throws.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 43).addIngredients(recipe.getIngredients().get(0));

        // The output sits in the same column as the input (x 80), 57 pixels lower.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 100).addItemStack(recipe.getResultItem(null));

    }
}
