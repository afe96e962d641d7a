/*
 * Recipe that maps one ingredient to a list of possible result stacks. The MapCodec reads
 * "ingredient" and a "results" list that must not be empty. The hand-written StreamCodec writes
 * the ingredient, a VarInt count and each stack, then reads them back in that order. matches tests
 * slot 0 and only on the server. getOutputs exposes the whole list so a caller can choose among
 * the results, while assemble and getResultItem both use the first entry.
 */
package net.jalvaza.abysstech.recipe;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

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
 * Study recipe: one studied item and a list of possible results. The study block picks one of the
 * results at random when its mini-game starts; assemble and getResultItem give the first.
 */
public record StudyRecipe(Ingredient inputItem, List<ItemStack> outputs) implements Recipe<StudyInput> {

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // A fresh list on each call, containing only the input ingredient.
        var list = NonNullList.<Ingredient>create();
        list.add(inputItem);
        return list;
    }

    /**
     * Every possible result; the caller chooses among them.
     */
    public List<ItemStack> getOutputs() {
        // Returns the record's own list, not a copy.
        return outputs;
    }

    @Override
    public boolean matches(StudyInput pInput, Level pLevel) {
        if(pLevel.isClientSide()) return false;

        // Only the item is compared, not the stack size, and a client-side level never matches.
        return inputItem.test(pInput.getItem(0));
    }

    @Override
    public ItemStack assemble(StudyInput pInput, HolderLookup.Provider pRegistries) {
        // An empty list gives ItemStack.EMPTY instead of throwing. The JSON codec forbids an empty
        // list, but fromNetwork accepts a count of zero. Otherwise the first result is copied, so
        // a caller's changes cannot reach the stored list.
        return outputs.isEmpty() ? ItemStack.EMPTY : outputs.getFirst().copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        // Follows the same rule as assemble but returns the first stack uncopied, so callers must
        // not modify it.
        return outputs.isEmpty() ? ItemStack.EMPTY : outputs.getFirst();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.STUDY_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.STUDY_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<StudyRecipe> {

        /**
         * The results list must hold at least one stack; a recipe with none could never give the
         * study anything.
         */
        public static final MapCodec<StudyRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(StudyRecipe::inputItem),
                ItemStack.CODEC.listOf().fieldOf("results")
                        .flatXmap(results -> results.isEmpty()
                                ? DataResult.<List<ItemStack>>error(() -> "Study recipe requires at least 1 result")
                                : DataResult.success(results), DataResult::success)
                        .forGetter(StudyRecipe::outputs))
                .apply(inst, StudyRecipe::new));

        /**
         * Written by hand because the results have variable length. StreamCodec.of takes the
         * encoder first and the decoder second.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, StudyRecipe> STREAM_CODEC =
                StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);

        /**
         * Reads in the order toNetwork writes: ingredient, result count, then each result.
         */
        private static StudyRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
            Ingredient input = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
            // The count comes before the stacks. Two results arrive as 2 followed by two encoded
            // stacks, so the loop runs twice.
            int size = buf.readVarInt();
            List<ItemStack> results = new ArrayList<>();
            for(int i = 0; i < size; i++) {
                results.add(ItemStack.STREAM_CODEC.decode(buf));
            }
            return new StudyRecipe(input, results);
        }

        private static void toNetwork(RegistryFriendlyByteBuf buf, StudyRecipe recipe) {
            Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.inputItem);
            // Writing the count first tells fromNetwork how many stacks to read before the stream
            // moves on.
            buf.writeVarInt(recipe.outputs.size());
            for(var stack : recipe.outputs)
                ItemStack.STREAM_CODEC.encode(buf, stack);
        }

        @Override
        public MapCodec<StudyRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, StudyRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
