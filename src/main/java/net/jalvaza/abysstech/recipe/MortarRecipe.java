/*
 * Data-driven recipe that maps one ingredient to a single fixed output stack. Recipe files supply
 * "ingredient" and "result" through the MapCodec, and the StreamCodec carries both fields to
 * clients. A lookup calls matches with a MortarInput whose slot 0 holds the item, and a hit then
 * calls assemble. The client never matches, so results are decided on the server.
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
 * Mortar grinding recipe (id "grinding") that turns one matching item into one fixed result stack.
 */
public record MortarRecipe(Ingredient inputItem, ItemStack output) implements Recipe<MortarInput> {

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // A fresh single-entry list on each call, holding the input ingredient.
        var list = NonNullList.<Ingredient>create();
        list.add(inputItem);
        return list;
    }

    @Override
    public boolean matches(MortarInput pInput, Level pLevel) {
        if(pLevel.isClientSide()) return false;

        // Tests only slot 0. The stack size is not compared, so one matching item is enough.
        return inputItem.test(pInput.getItem(0));
    }

    @Override
    public ItemStack assemble(MortarInput pInput, HolderLookup.Provider pRegistries) {
        // The result is copied so the stored output stays unchanged when the returned stack is
        // used or edited.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        // Returns the stored stack uncopied, so callers must treat it as read-only.
        return output;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.MORTAR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.MORTAR_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<MortarRecipe>{

        /**
         * An empty "ingredient" fails decoding because of CODEC_NONEMPTY.
         */
        public static final MapCodec<MortarRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(MortarRecipe::inputItem),
                ItemStack.CODEC.fieldOf("result").forGetter(MortarRecipe::output))
                .apply(inst, MortarRecipe::new));

        /**
         * The ingredient is written before the result, and the decoder reads them in that order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, MortarRecipe> STREAM_CODEC =
                StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC, MortarRecipe::inputItem, ItemStack.STREAM_CODEC, MortarRecipe::output, MortarRecipe::new);

        @Override
        public MapCodec<MortarRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, MortarRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
