/*
 * Defines a one-ingredient recipe that turns a single matching stack into a copy of its result.
 * CODEC reads the ingredient and result keys from data files, and STREAM_CODEC sends the same two
 * fields to clients, ingredient first.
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

public record DistillRecipe(Ingredient inputItem, ItemStack output) implements Recipe<DistillInput> {
    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Builds a fresh one-element list on each call, so callers cannot alter the recipe through
        // the returned list.
        NonNullList<Ingredient> list = NonNullList.create();
        list.add(inputItem);
        return list;
    }

    @Override
    public boolean matches(DistillInput DistillInput, Level level) {
        // As in AmalgamatorRecipe, client-side calls never match, so lookups select this recipe
        // only on the server.
        if (level.isClientSide) {
            return false;
        }
        // DistillInput returns its one stack for any index, so index 0 is simply that stack.
        return inputItem.test(DistillInput.getItem(0));
    }

    @Override
    public ItemStack assemble(DistillInput DistillInput, HolderLookup.Provider provider) {
        // Copies the result so each craft gets its own stack.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        return output;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.DISTILL_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.DISTILL_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<DistillRecipe> {
        /**
         * The ingredient must be non-empty; a data file with an empty ingredient fails to decode.
         */
        public static final MapCodec<DistillRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(DistillRecipe::inputItem),
                ItemStack.CODEC.fieldOf("result").forGetter(DistillRecipe::output)
                ).apply(inst, DistillRecipe::new)
        );

        /**
         * The field order here, ingredient then result, defines the wire format that both sides
         * read and write.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, DistillRecipe> STREAM_CODEC = StreamCodec.composite(
                Ingredient.CONTENTS_STREAM_CODEC, DistillRecipe::inputItem,
                ItemStack.STREAM_CODEC, DistillRecipe::output,
                DistillRecipe::new
        );

        @Override
        public MapCodec<DistillRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, DistillRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
