/*
 * Data-driven recipe that turns one matching item into a fixed result stack. The MapCodec reads
 * "ingredient" and "result" from the recipe file, and the StreamCodec sends the same two fields to
 * clients. The recipe manager calls matches with a BoilingInput whose slot 0 holds the candidate
 * item, then calls assemble for the output. Matching is refused on the client, so only the server
 * resolves this recipe.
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
 * Boiling recipe for the mixer base: an echo-bearing item boils down into one fixed result stack
 * (its tear).
 */
public record BoilingRecipe(Ingredient inputItem, ItemStack output) implements Recipe<BoilingInput> {

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // A new list is built on each call, holding only the single input ingredient.
        var list = NonNullList.<Ingredient>create();
        list.add(inputItem);
        return list;
    }

    @Override
    public boolean matches(BoilingInput pInput, Level pLevel) {
        if(pLevel.isClientSide()) return false;

        // Only slot 0 is tested. Ingredient.test checks the item, not the stack size, so a
        // matching item qualifies at any count.
        return inputItem.test(pInput.getItem(0));
    }

    @Override
    public ItemStack assemble(BoilingInput pInput, HolderLookup.Provider pRegistries) {
        // Returns a copy so the caller can insert or change the stack without altering the
        // recipe's stored output.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        // Returns the stored stack itself, not a copy, so callers must not modify it.
        return output;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.BOILING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.BOILING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<BoilingRecipe>{

        /**
         * Ingredient.CODEC_NONEMPTY rejects an empty ingredient when the recipe file is decoded.
         */
        public static final MapCodec<BoilingRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(BoilingRecipe::inputItem),
                ItemStack.CODEC.fieldOf("result").forGetter(BoilingRecipe::output))
                .apply(inst, BoilingRecipe::new));

        /**
         * Encodes the ingredient and then the result, and decodes them in the same order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, BoilingRecipe> STREAM_CODEC =
                StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC, BoilingRecipe::inputItem, ItemStack.STREAM_CODEC, BoilingRecipe::output, BoilingRecipe::new);

        @Override
        public MapCodec<BoilingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, BoilingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
