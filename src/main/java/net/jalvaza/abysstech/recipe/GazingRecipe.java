/*
 * Describes a recipe that turns one matching item into a fixed result and carries an integer light
 * type read from the recipe data. matches runs only on the server and checks the item alone, and
 * assemble returns a copy of the result. The nested Serializer maps ingredient, light_type and
 * result from data files. It composes a stream codec with the same three values in the same order.
 */
package net.jalvaza.abysstech.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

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

public record GazingRecipe(Ingredient inputItem, int lightType, ItemStack output) implements Recipe<GazingInput> {

    @Override
    public NonNullList<Ingredient> getIngredients() {
        var list = NonNullList.<Ingredient>create();
        list.add(inputItem);
        return list;
    }

    @Override
    public boolean matches(GazingInput pInput, Level pLevel) {
        // Client-side levels never match, so only the server decides on a result.
        if(pLevel.isClientSide()) return false;

        // Only the item is tested; the recipe's lightType and the lightType carried by GazingInput
        // are not compared here.
        return inputItem.test(pInput.getItem(0));
    }

    @Override
    public ItemStack assemble(GazingInput pInput, HolderLookup.Provider pRegistries) {
        // A copy keeps the produced stack independent of the recipe's stored output.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        // Returns the stored stack itself, not a copy, so changing it changes the recipe.
        return output;
    }

    public int getLightType(){
        return lightType;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.GAZING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.GAZING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<GazingRecipe>{

        /**
         * All three fields are required; ingredient must be non-empty and light_type may be any
         * integer.
         */
        public static final MapCodec<GazingRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(GazingRecipe::inputItem),
                Codec.INT.fieldOf("light_type").forGetter(GazingRecipe::lightType),
                ItemStack.CODEC.fieldOf("result").forGetter(GazingRecipe::output))
                .apply(inst, GazingRecipe::new));

        /**
         * Encodes the ingredient, a fixed-width int and the result in this order, and decoding
         * feeds the same values in the same order to the record constructor.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, GazingRecipe> STREAM_CODEC =
                StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC,
                        GazingRecipe::inputItem,
                        ByteBufCodecs.INT,
                        GazingRecipe::lightType,
                        ItemStack.STREAM_CODEC,
                        GazingRecipe::output,
                        GazingRecipe::new);

        @Override
        public MapCodec<GazingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, GazingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
