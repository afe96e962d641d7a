/*
 * Connects the mod's recipes to JEI. JEI finds this class through its annotation and then calls
 * the overridden hooks. registerCategories creates one category object for each of the fourteen
 * recipe kinds. registerRecipes reads every recipe of each kind from the client world's recipe
 * manager and files them under the recipe type constant that the matching category exposes. A
 * recipe kind needs both halves: its category registered and its recipes added under that
 * category's type.
 */
package net.jalvaza.abysstech.compat;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.AmalgamatorRecipe;
import net.jalvaza.abysstech.recipe.BoilingRecipe;
import net.jalvaza.abysstech.recipe.DistillRecipe;
import net.jalvaza.abysstech.recipe.DreamingRecipe;
import net.jalvaza.abysstech.recipe.EntropicForgeRecipe;
import net.jalvaza.abysstech.recipe.EssenceLaserRecipe;
import net.jalvaza.abysstech.recipe.FermenterRecipe;
import net.jalvaza.abysstech.recipe.GazingRecipe;
import net.jalvaza.abysstech.recipe.MortarRecipe;
import net.jalvaza.abysstech.recipe.OilsRecipe;
import net.jalvaza.abysstech.recipe.ShatteringRecipe;
import net.jalvaza.abysstech.recipe.StudyRecipe;
import net.jalvaza.abysstech.recipe.TomeRecipe;
import net.jalvaza.abysstech.recipe.TransmutationRecipe;

/**
 * This annotation is how JEI discovers and instantiates the plugin. No other registration is
 * needed.
 */
@JeiPlugin
public class JEIAbyssTechPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // Identifies this plugin to JEI. It lives in the mod's own namespace, so it cannot collide
        // with another mod's plugin.
        return ResourceLocation.fromNamespaceAndPath("abysstech", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // Each category gets the GUI helper from JEI so that it can build its background and icon
        // drawables in its constructor.
        registration.addRecipeCategories(new EssenceLaserRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new FermenterRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new DistillRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new StudyRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new TomeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new AmalgamatorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new EntropicForgeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new OilsRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new DreamingRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        // The boiler category is the one that will receive the boiling recipes added further down.
        registration.addRecipeCategories(new BoilerRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new MortarRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new ShatteringRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new TransmutationRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new GazingRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(final IRecipeRegistration registration) {
        // Reads recipes from the client's loaded level. This hook therefore relies on a world
        // being present, because level is null when no world is loaded and the call would fail.
        final RecipeManager recipeManager = Minecraft.getInstance().level.getRecipeManager();

        // getAllRecipesFor returns RecipeHolder wrappers. The map unwraps each one to the recipe
        // itself, because the categories are typed on the recipe classes, not on holders.
        List<EssenceLaserRecipe> essenceLaserRecipes = recipeManager.getAllRecipesFor(AbyssTechRecipes.ESSENCE_LASER_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        // The type passed here must be the same constant the category returns from getRecipeType.
        // Otherwise JEI has no category to show these recipes in.
        registration.addRecipes(EssenceLaserRecipeCategory.ESSENCE_LASER_RECIPE_RECIPE_TYPE, essenceLaserRecipes);

        List<FermenterRecipe> fermentation = recipeManager.getAllRecipesFor(AbyssTechRecipes.FERMENTER_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        // Every block below repeats the same fetch, unwrap and add pattern, one block per recipe
        // kind.
        registration.addRecipes(FermenterRecipeCategory.FERMENTER_RECIPE_RECIPE_TYPE, fermentation);

        List<DistillRecipe> distill = recipeManager.getAllRecipesFor(AbyssTechRecipes.DISTILL_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(DistillRecipeCategory.DISTILL_RECIPE_RECIPE_TYPE, distill);

        List<StudyRecipe> study = recipeManager.getAllRecipesFor(AbyssTechRecipes.STUDY_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(StudyRecipeCategory.STUDY_RECIPE_RECIPE_TYPE, study);

        List<TomeRecipe> tome = recipeManager.getAllRecipesFor(AbyssTechRecipes.TOME_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(TomeRecipeCategory.TOME_RECIPE_RECIPE_TYPE, tome);

        List<AmalgamatorRecipe> amalgamating = recipeManager.getAllRecipesFor(AbyssTechRecipes.AMALGAMATOR_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(AmalgamatorRecipeCategory.AMALGAMATOR_RECIPE_RECIPE_TYPE, amalgamating);

        List<EntropicForgeRecipe> entropicForging = recipeManager.getAllRecipesFor(AbyssTechRecipes.ENTROPIC_FORGE_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(EntropicForgeRecipeCategory.ENTROPIC_FORGE_RECIPE_RECIPE_TYPE, entropicForging);

        List<OilsRecipe> oils = recipeManager.getAllRecipesFor(AbyssTechRecipes.OILS_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        // Oils recipes have their own category even though it shares the boiler's background
        // texture.
        registration.addRecipes(OilsRecipeCategory.OILS_RECIPE_RECIPE_TYPE, oils);

        List<DreamingRecipe> dreaming = recipeManager.getAllRecipesFor(AbyssTechRecipes.DREAMING_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(DreamingRecipeCategory.DREAMING_RECIPE_RECIPE_TYPE, dreaming);

        List<BoilingRecipe> boiling = recipeManager.getAllRecipesFor(AbyssTechRecipes.BOILING_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        // Boiling recipes go to the BoilerRecipeCategory type, so the class name and the recipe
        // name differ here.
        registration.addRecipes(BoilerRecipeCategory.BOILING_RECIPE_RECIPE_TYPE, boiling);

        List<MortarRecipe> mortar = recipeManager.getAllRecipesFor(AbyssTechRecipes.MORTAR_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(MortarRecipeCategory.MORTAR_RECIPE_RECIPE_TYPE, mortar);

        List<ShatteringRecipe> shattering = recipeManager.getAllRecipesFor(AbyssTechRecipes.SHATTERING_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(ShatteringRecipeCategory.SHATTERING_RECIPE_RECIPE_TYPE, shattering);

        List<TransmutationRecipe> transmutation = recipeManager.getAllRecipesFor(AbyssTechRecipes.TRANSMUTATION_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        registration.addRecipes(TransmutationRecipeCategory.TRANSMUTATION_RECIPE_RECIPE_TYPE, transmutation);

        List<GazingRecipe> gazing = recipeManager.getAllRecipesFor(AbyssTechRecipes.GAZING_TYPE.get()).stream()
                .map(RecipeHolder::value).toList();
        // Gazing is the last kind added. A new recipe kind needs a block like this one as well as
        // a line in registerCategories.
        registration.addRecipes(GazingRecipeCategory.GAZING_RECIPE_RECIPE_TYPE, gazing);

    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Only calls the interface default, so this plugin adds no GUI handlers of its own.
        IModPlugin.super.registerGuiHandlers(registration);
    }
}
