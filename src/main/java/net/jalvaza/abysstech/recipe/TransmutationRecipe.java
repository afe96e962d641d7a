/*
 * Defines a one-input recipe: matches tests the single stack of a TransmutationInput against
 * inputItem, only on the server, and assemble hands out a copy of output. The nested Serializer
 * reads the recipe from the JSON fields "ingredient" and "result" and syncs it over the network
 * with its stream codec; both decode straight into the record constructor. The serializer and type
 * are taken from AbyssTechRecipes.
 */
package net.jalvaza.abysstech.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Transmutation recipe for the breaker: one matching block item turns into one fixed result, which
 * must be a block item to have any effect in the world.
 */
public record TransmutationRecipe(Ingredient inputItem, ItemStack output) implements Recipe<TransmutationInput> {

    /**
     * Builds a new one-element list on each call rather than returning a stored list.
     */
    @Override
    public NonNullList<Ingredient> getIngredients() {
        var list = NonNullList.<Ingredient>create();
        list.add(inputItem);
        return list;
    }

    @Override
    public boolean matches(TransmutationInput pInput, Level pLevel) {
        // On the client this recipe never matches, whatever the input.
        if(pLevel.isClientSide()) return false;

        // Only index 0 is asked for; TransmutationInput returns its one stack for any index.
        return inputItem.test(pInput.getItem(0));
    }

    @Override
    public ItemStack assemble(TransmutationInput pInput, HolderLookup.Provider pRegistries) {
        // A copy, so the caller can change or use up the result without altering the stack stored
        // in the recipe.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        // There is no crafting grid, so every size is accepted.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        // Returns the stored stack itself, not a copy as assemble does, so callers must not modify
        // it.
        return output;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.TRANSMUTATION_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.TRANSMUTATION_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<TransmutationRecipe>{

        /**
         * CODEC_NONEMPTY rejects an empty ingredient, so every loaded recipe has something to
         * match.
         */
        public static final MapCodec<TransmutationRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(TransmutationRecipe::inputItem),
                ItemStack.CODEC.fieldOf("result").forGetter(TransmutationRecipe::output))
                .apply(inst, TransmutationRecipe::new));

        /**
         * Writes the ingredient's contents, then the result stack, and reads them back in the same
         * order into the constructor.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, TransmutationRecipe> STREAM_CODEC =
                StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC, TransmutationRecipe::inputItem, ItemStack.STREAM_CODEC, TransmutationRecipe::output, TransmutationRecipe::new);

        @Override
        public MapCodec<TransmutationRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, TransmutationRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
