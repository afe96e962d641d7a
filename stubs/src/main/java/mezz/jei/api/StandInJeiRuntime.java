// Stand-in for the host's mezz.jei.api.StandInJeiRuntime (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Stand-in for JEI's plugin loading: runs a plugin's registration methods in JEI's order
 * (categories, recipes, catalysts, GUI handlers) against recording registrations, then lays out
 * every recipe once through its category's {@code setRecipe}, as JEI does when showing it. A
 * failure in one step is recorded and the next step still runs.
 */
public final class StandInJeiRuntime {
    private StandInJeiRuntime() {
    }

    public static Result run(IModPlugin plugin) {
        Recorder rec = new Recorder();
        ResourceLocation uid = null;
        try {
            uid = plugin.getPluginUid();
        } catch (RuntimeException e) {
            rec.fail("getPluginUid", e);
        }
        try {
            plugin.registerCategories(rec.categoryRegistration());
        } catch (RuntimeException e) {
            rec.fail("registerCategories", e);
        }
        try {
            plugin.registerRecipes(rec.recipeRegistration());
        } catch (RuntimeException e) {
            rec.fail("registerRecipes", e);
        }
        try {
            plugin.registerRecipeCatalysts(rec.catalystRegistration());
        } catch (RuntimeException e) {
            rec.fail("registerRecipeCatalysts", e);
        }
        try {
            plugin.registerGuiHandlers(rec.guiHandlerRegistration());
        } catch (RuntimeException e) {
            rec.fail("registerGuiHandlers", e);
        }
        rec.layOutRecipes();
        return rec.result(uid);
    }

    /** What one plugin registered. */
    public record Result(ResourceLocation pluginUid,
                         List<RecipeType<?>> categories,
                         Map<RecipeType<?>, Integer> recipesPerCategory,
                         Map<RecipeType<?>, Integer> recipesWithoutCategory,
                         Map<RecipeType<?>, Integer> slotsPerCategory,
                         int catalystCount,
                         int guiClickAreaCount,
                         List<String> errors,
                         List<Throwable> failures) {

        public int categoryCount() {
            return categories.size();
        }

        public int recipeCount(RecipeType<?> type) {
            return recipesPerCategory.getOrDefault(type, 0);
        }

        public int totalRecipes() {
            return recipesPerCategory.values().stream().mapToInt(Integer::intValue).sum();
        }

        public boolean ok() {
            return errors.isEmpty();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("JEI plugin ").append(pluginUid).append(": ").append(categoryCount())
                    .append(" categories, ").append(totalRecipes()).append(" recipes");
            recipesPerCategory.forEach((type, n) -> sb.append("\n  ").append(type.getUid()).append(": ").append(n));
            recipesWithoutCategory.forEach((type, n) -> sb.append("\n  (no category) ").append(type.getUid()).append(": ").append(n));
            errors.forEach(e -> sb.append("\n  error: ").append(e));
            return sb.toString();
        }
    }

    /** A laid-out slot: role, position and the ingredients put in it. */
    public static final class RecordedSlot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<Object> ingredients = new ArrayList<>();
        public String name;

        RecordedSlot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> ingredientType, List<I> list) {
            ingredients.addAll(list);
            return this;
        }

        @Override
        public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> ingredientType, I ingredient) {
            ingredients.add(ingredient);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            // The Ingredient is stored as one entry, while JEI expands it into the item stacks it
            // matches, so one ingredient counts as a single element of ingredients here where JEI
            // would show several stacks.
            ingredients.add(ingredient);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            ingredients.add(itemStack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
            ingredients.addAll(itemStacks);
            return this;
        }

        @Override
        public IRecipeSlotBuilder setSlotName(String slotName) {
            this.name = slotName;
            return this;
        }
    }

    /** Records the slots one {@code setRecipe} call adds. */
    public static final class RecordingLayoutBuilder implements IRecipeLayoutBuilder {
        public final List<RecordedSlot> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            RecordedSlot slot = new RecordedSlot(role, x, y);
            slots.add(slot);
            return slot;
        }
    }

    /** A drawable of a given size; drawing does nothing. */
    public record SizedDrawable(ResourceLocation texture, int u, int v, int width, int height, Object ingredient)
            implements IDrawableStatic {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        }

        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset, int maskTop, int maskBottom, int maskLeft, int maskRight) {
        }
    }

    static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        @Override
        public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
            return new SizedDrawable(resourceLocation, u, v, width, height, null);
        }

        @Override
        public IDrawableStatic createBlankDrawable(int width, int height) {
            return new SizedDrawable(null, 0, 0, width, height, null);
        }

        @Override
        public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
            return new SizedDrawable(null, 0, 0, 16, 16, ingredient);
        }

        @Override
        public IDrawable createDrawableItemStack(ItemStack stack) {
            return new SizedDrawable(null, 0, 0, 16, 16, stack);
        }
    };

    static final IJeiHelpers JEI_HELPERS = () -> GUI_HELPER;

    private static final IFocusGroup EMPTY_FOCUS = () -> true;

    private static final class Recorder {
        final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
        final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
        final Map<RecipeType<?>, Integer> slots = new LinkedHashMap<>();
        final List<String> errors = new ArrayList<>();
        final List<Throwable> failures = new ArrayList<>();
        int catalysts;
        int clickAreas;

        void fail(String step, Throwable t) {
            errors.add(step + ": " + t);
            failures.add(t);
        }

        IRecipeCategoryRegistration categoryRegistration() {
            return new IRecipeCategoryRegistration() {
                @Override
                public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
                    for (IRecipeCategory<?> category : recipeCategories) {
                        RecipeType<?> type = category.getRecipeType();
                        if (categories.containsKey(type)) {
                            throw new IllegalArgumentException("A RecipeCategory with uid " + type.getUid() + " has already been registered");
                        }
                        categories.put(type, category);
                    }
                }

                @Override
                public IJeiHelpers getJeiHelpers() {
                    return JEI_HELPERS;
                }
            };
        }

        IRecipeRegistration recipeRegistration() {
            return new IRecipeRegistration() {
                @Override
                public IJeiHelpers getJeiHelpers() {
                    return JEI_HELPERS;
                }

                @Override
                public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
                    for (T recipe : list) {
                        if (!recipeType.getRecipeClass().isInstance(recipe)) {
                            throw new IllegalArgumentException("Recipe " + recipe + " is not a " + recipeType.getRecipeClass().getName());
                        }
                    }
                    recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
                }
            };
        }

        IRecipeCatalystRegistration catalystRegistration() {
            return new IRecipeCatalystRegistration() {
                @Override
                public IJeiHelpers getJeiHelpers() {
                    return JEI_HELPERS;
                }

                @Override
                public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
                    // Only the number of recipe types is counted and the item is dropped; JEI
                    // keeps the item and shows it as a catalyst of each listed category.
                    catalysts += recipeTypes.length;
                }
            };
        }

        IGuiHandlerRegistration guiHandlerRegistration() {
            return new IGuiHandlerRegistration() {
                @Override
                public IJeiHelpers getJeiHelpers() {
                    return JEI_HELPERS;
                }

                @Override
                public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> guiContainerClass, int xPos,
                                                                                      int yPos, int width, int height,
                                                                                      RecipeType<?>... recipeTypes) {
                    // Only a count is kept; the screen class, the rectangle and the recipe types
                    // are ignored, whereas JEI uses them to make that area of the screen open
                    // those recipe categories when clicked.
                    clickAreas++;
                }
            };
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void layOutRecipes() {
            recipes.forEach((type, list) -> {
                IRecipeCategory category = categories.get(type);
                if (category == null) {
                    return;
                }
                int count = 0;
                for (Object recipe : list) {
                    try {
                        if (!category.isHandled(recipe)) {
                            continue;
                        }
                        RecordingLayoutBuilder builder = new RecordingLayoutBuilder();
                        category.setRecipe(builder, recipe, EMPTY_FOCUS);
                        count += builder.slots.size();
                    } catch (RuntimeException e) {
                        fail("setRecipe " + type.getUid(), e);
                    }
                }
                slots.put(type, count);
            });
        }

        Result result(ResourceLocation uid) {
            Map<RecipeType<?>, Integer> perCategory = new LinkedHashMap<>();
            Map<RecipeType<?>, Integer> without = new LinkedHashMap<>();
            categories.keySet().forEach(type -> perCategory.put(type, recipes.getOrDefault(type, List.of()).size()));
            recipes.forEach((type, list) -> {
                if (!categories.containsKey(type)) {
                    without.put(type, list.size());
                    errors.add("registerRecipes: no category registered for " + type.getUid());
                }
            });
            return new Result(uid, List.copyOf(categories.keySet()), Collections.unmodifiableMap(perCategory),
                    Collections.unmodifiableMap(without), Collections.unmodifiableMap(slots), catalysts, clickAreas,
                    List.copyOf(errors), List.copyOf(failures));
        }
    }
}
