/*
 * Shapeless recipe over eight pedestal slots with a list of ingredients, an integer essence cost
 * and one result. matches gathers the non-empty stacks from a TomeInput and lets each ingredient
 * in turn claim a stack it accepts. It succeeds only if every ingredient finds one and no stack is
 * left over. The MapCodec limits the list to 1 to 8 ingredients and reads "essence_cost" and
 * "result". The StreamCodec writes the count, each ingredient, the cost and the result, then reads
 * them back in that order.
 */
package net.jalvaza.abysstech.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Shapeless abyssal tome recipe: one to eight ingredients spread over the eight pedestals, an
 * essence cost and one result. Pedestals that no ingredient claims must be empty, because the tome
 * clears every pedestal when it crafts.
 */
public record TomeRecipe(List<Ingredient> inputItems, int essenceCost, ItemStack output) implements Recipe<TomeInput> {

    /**
     * Number of pedestal slots. TomeInput.size returns it, and getIngredients pads its list to
     * this length.
     */
    public static final int PEDESTALS = 8;

    /**
     * Always eight entries, one per pedestal, padded with Ingredient.EMPTY after the recipe's own
     * ingredients.
     */
    @Override
    public NonNullList<Ingredient> getIngredients() {
        NonNullList<Ingredient> list = NonNullList.withSize(PEDESTALS, Ingredient.EMPTY);
        // The i < PEDESTALS guard drops any ingredients past the eighth. The JSON codec caps the
        // list at eight, but fromNetwork does not.
        for (int i = 0; i < inputItems.size() && i < PEDESTALS; i++) {
            list.set(i, inputItems.get(i));
        }
        return list;
    }

    /**
     * The cost as read from "essence_cost". matches does not look at it.
     */
    public int getEssenceCost() {
        return essenceCost;
    }

    @Override
    public boolean matches(TomeInput tomeInput, Level level) {
        // Client-side checks always fail, so only the server decides whether a craft matches.
        if (level.isClientSide()) {
            return false;
        }

        // The pedestal items still free to be claimed; empty pedestals are left out.
        List<ItemStack> remaining = new ArrayList<>();
        // size() is always eight, and TomeInput.getItem returns ItemStack.EMPTY past the end of
        // its list, so a short list behaves like empty pedestals.
        for (int i = 0; i < tomeInput.size(); i++) {
            ItemStack stack = tomeInput.getItem(i);
            if (!stack.isEmpty()) {
                remaining.add(stack);
            }
        }

        // Each ingredient claims one matching pedestal item.
        for (Ingredient required : inputItems) {
            // Pedestal order does not matter. Ingredients [A, B] match pedestals holding B then A,
            // because each ingredient scans every remaining stack.
            boolean found = false;
            for (int i = 0; i < remaining.size(); i++) {
                // Removing the claimed stack means one stack satisfies at most one ingredient, so
                // two identical ingredients need two matching stacks. The loop breaks straight
                // after the removal, so it never continues over the shifted indices.
                if (required.test(remaining.get(i))) {
                    remaining.remove(i);
                    found = true;
                    break;
                }
            }
            // A single ingredient with no matching stack fails the whole recipe.
            if (!found) {
                return false;
            }
        }

        // A leftover item would be destroyed without being part of the recipe.
        return remaining.isEmpty();
    }

    @Override
    public ItemStack assemble(TomeInput tomeInput, HolderLookup.Provider provider) {
        // Returns a copy so the crafted stack is independent of the stored output.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        // Returns the stored stack uncopied, so it must be treated as read-only.
        return output;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.TOME_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.TOME_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<TomeRecipe> {
        public static final MapCodec<TomeRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
                instance.group(
                        Ingredient.CODEC_NONEMPTY.listOf()
                                .fieldOf("ingredients")
                                .flatXmap(ingredients -> {
                                    // Zero ingredients or more than eight fail decoding. Encoding
                                    // passes the list through unchecked via DataResult::success.
                                    if (ingredients.isEmpty() || ingredients.size() > PEDESTALS) {
                                        return DataResult.error(() -> "Tome recipe requires 1 to 8 ingredients");
                                    }
                                    return DataResult.success(ingredients);
                                }, DataResult::success)
                                .forGetter(TomeRecipe::inputItems),
                        Codec.INT.fieldOf("essence_cost").forGetter(TomeRecipe::essenceCost),
                        ItemStack.CODEC.fieldOf("result").forGetter(TomeRecipe::output)
                ).apply(instance, TomeRecipe::new));

        /**
         * Written by hand for the variable-length ingredient list. Unlike the JSON codec, it does
         * not check the 1 to 8 range.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, TomeRecipe> STREAM_CODEC =
                StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);

        /**
         * Reads in the order toNetwork writes: ingredient count, each ingredient, cost, result.
         */
        private static TomeRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
            // Three ingredients arrive as the count 3, three encoded ingredients, the cost and
            // then the result.
            int size = buf.readVarInt();
            List<Ingredient> inputs = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                inputs.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
            }
            // The cost is a fixed-width int, not a VarInt, to match ByteBufCodecs.INT in
            // toNetwork.
            int essenceCost = ByteBufCodecs.INT.decode(buf);
            ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
            return new TomeRecipe(inputs, essenceCost, result);
        }

        private static void toNetwork(RegistryFriendlyByteBuf buf, TomeRecipe recipe) {
            // The count is written first so fromNetwork knows how many ingredients precede the
            // cost.
            buf.writeVarInt(recipe.inputItems.size());
            for (Ingredient ingredient : recipe.inputItems) {
                Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ingredient);
            }
            ByteBufCodecs.INT.encode(buf, recipe.essenceCost);
            ItemStack.STREAM_CODEC.encode(buf, recipe.output);
        }

        @Override
        public MapCodec<TomeRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, TomeRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
