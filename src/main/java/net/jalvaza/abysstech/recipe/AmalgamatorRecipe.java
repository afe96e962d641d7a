/*
 * Defines a recipe that needs four ingredients plus a catalyst block and carries an essence cost
 * alongside its result. CODEC decodes data files and rejects any ingredient list whose length is
 * not four. STREAM_CODEC sends the recipe to clients in a fixed field order. matches checks the
 * side, then the size, then the catalyst, and finally pairs each required ingredient with a
 * distinct input stack in any slot order.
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

public record AmalgamatorRecipe(List<Ingredient> inputItems, Ingredient catalystBlock, int essenceCost, ItemStack output) implements Recipe<AmalgamatorInput> {

    /**
     * Copies the ingredients into a fresh four-slot list; inputItems needs at least four entries
     * or get throws, which CODEC and fromNetwork both provide.
     */
    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Creates a list that contains exactly four elements - to match our four input slots.
        NonNullList<Ingredient> list = NonNullList.withSize(4, Ingredient.EMPTY);

        // Fill the list with the ingredients
        for (int i = 0; i < list.size(); i++) {
            list.set(i, inputItems.get(i));
        }

        return list;
    }

    public Ingredient getCatalystBlock() {
        return catalystBlock;
    }

    @Override
    public boolean matches(AmalgamatorInput amalgamatorInput, Level level) {
        // Client-side calls never match, so only server-side lookups can select this recipe.
        if (level.isClientSide()) {
            return false;
        }

        // Check if the sizes match first
        if (amalgamatorInput.size() != inputItems.size()) {
            return false;
        }

        // Check the catalyst block
        if (!catalystBlock.test(amalgamatorInput.getCatalystBlock())) {
            return false;
        }

        // Create a mutable copy of the input items for tracking
        List<ItemStack> remainingInputs = new ArrayList<>();
        for (int i = 0; i < amalgamatorInput.size(); i++) {
            ItemStack stack = amalgamatorInput.getItem(i);
            remainingInputs.add(stack);
        }

        // For each required ingredient in the recipe
        for (Ingredient requiredIngredient : inputItems) {
            boolean foundMatch = false;

            // Find a matching item in the remaining inputs
            for (int i = 0; i < remainingInputs.size(); i++) {
                ItemStack inputStack = remainingInputs.get(i);

                if (requiredIngredient.test(inputStack)) {
                    // Remove this item from consideration - it's "used up" for this ingredient
                    remainingInputs.remove(i);
                    foundMatch = true;
                    break;
                }
            }

            if (!foundMatch) {
                // If any required ingredient isn't found, the recipe doesn't match
                return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack assemble(AmalgamatorInput amalgamatorInput, HolderLookup.Provider provider) {
        // Returns a copy so the caller can change the crafted stack without altering the stored
        // result.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        // Returns the stored stack itself, not a copy, so callers must not modify it.
        return output;
    }

    public int getCost() {
        return essenceCost;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.AMALGAMATOR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.AMALGAMATOR_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<AmalgamatorRecipe> {
        /**
         * Reads the JSON keys ingredients, catalyst_block, essence_cost and result; the catalyst
         * uses Ingredient.CODEC, so unlike the slot ingredients it is not limited to non-empty
         * ingredients.
         */
        public static final MapCodec<AmalgamatorRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
                instance.group(
                        Ingredient.CODEC_NONEMPTY.listOf()
                                .fieldOf("ingredients")
                                .flatXmap(ingredients -> {
                                    // Only decoding is checked here; encoding passes the list
                                    // through unchanged via DataResult::success.
                                    if (ingredients.size() != 4) {
                                        // We MUST have four ingredients to match our four slots.
                                        return DataResult.error(() -> "Amalgamator recipe requires 4 ingredients, and 1 catalyst block");
                                    }
                                    return DataResult.success(ingredients);
                                }, DataResult::success)
                                .forGetter(AmalgamatorRecipe::inputItems),
                        Ingredient.CODEC.fieldOf("catalyst_block").forGetter(AmalgamatorRecipe::catalystBlock),
                        Codec.INT.fieldOf("essence_cost").forGetter(AmalgamatorRecipe::essenceCost),
                        ItemStack.CODEC.fieldOf("result").forGetter(AmalgamatorRecipe::output)
                ).apply(instance, AmalgamatorRecipe::new));

        // Stream Codec built from the read and write methods below
        public static final StreamCodec<RegistryFriendlyByteBuf, AmalgamatorRecipe> STREAM_CODEC = StreamCodec.of(
                (buf, recipe) -> toNetwork(buf, recipe), (buf) -> fromNetwork(buf));

        /**
         * Reads the fields in exactly the order toNetwork writes them: four ingredients, the
         * catalyst, the essence cost as an int, then the result. A change to either side must be
         * mirrored in the other, or the client misreads the buffer.
         */
        private static AmalgamatorRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
            // Read our 4 ingredients
            List<Ingredient> inputs = List.of(
                    Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
                    Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
                    Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
                    Ingredient.CONTENTS_STREAM_CODEC.decode(buf)
            );

            // Read catalyst block ingredient
            Ingredient catalystBlock = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);

            // Read essence cost
            int essenceCost = ByteBufCodecs.INT.decode(buf);

            // Read Item (Recipe Result)
            ItemStack result = ItemStack.STREAM_CODEC.decode(buf);

            // Create the recipe object
            return new AmalgamatorRecipe(inputs, catalystBlock, essenceCost, result);
        }

        /**
         * Writes exactly four ingredients, matching the fixed count that fromNetwork reads back.
         */
        private static void toNetwork(RegistryFriendlyByteBuf pBuffer, AmalgamatorRecipe pRecipe) {
            // Write each ingredient
            for (int i = 0; i < 4; i++) {
                Ingredient.CONTENTS_STREAM_CODEC.encode(pBuffer, pRecipe.inputItems.get(i));
            }

            // Write catalyst block
            Ingredient.CONTENTS_STREAM_CODEC.encode(pBuffer, pRecipe.catalystBlock);

            // Write essence cost
            ByteBufCodecs.INT.encode(pBuffer, pRecipe.essenceCost);

            // Write Item (Recipe Result)
            ItemStack.STREAM_CODEC.encode(pBuffer, pRecipe.output);
        }

        @Override
        public MapCodec<AmalgamatorRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, AmalgamatorRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }

}
