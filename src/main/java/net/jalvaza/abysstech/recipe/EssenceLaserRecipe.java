/*
 * Describes a recipe that turns one matching item into a fixed result and carries an integer
 * intensity read from the recipe data. Matching happens only on the server and checks the item
 * alone, and assemble returns a copy of the result. The nested Serializer maps ingredient,
 * intensity and result from data files. It composes a stream codec in that same order for network
 * sync.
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

public record EssenceLaserRecipe(Ingredient inputItem, int intensity, ItemStack output) implements Recipe<EssenceLaserInput> {

    @Override
    public NonNullList<Ingredient> getIngredients() {
        var list = NonNullList.<Ingredient>create();
        list.add(inputItem);
        return list;
    }

    @Override
    public boolean matches(EssenceLaserInput pInput, Level pLevel) {
        // Client-side levels never match, so the decision is made on the server.
        if(pLevel.isClientSide()) return false;

        // Only the item is tested here; neither this recipe's intensity nor the intensity carried
        // by EssenceLaserInput takes part in the match.
        return inputItem.test(pInput.getItem(0));
    }

    @Override
    public ItemStack assemble(EssenceLaserInput pInput, HolderLookup.Provider pRegistries) {
        // A copy keeps the produced stack separate from the recipe's stored output.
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

    public int getIntensity(){
        return intensity;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.ESSENCE_LASER_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.ESSENCE_LASER_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<EssenceLaserRecipe>{

        /**
         * All three fields are required; ingredient must be non-empty and intensity may be any
         * integer.
         */
        public static final MapCodec<EssenceLaserRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(EssenceLaserRecipe::inputItem),
                Codec.INT.fieldOf("intensity").forGetter(EssenceLaserRecipe::intensity),
                ItemStack.CODEC.fieldOf("result").forGetter(EssenceLaserRecipe::output))
                .apply(inst, EssenceLaserRecipe::new));

        /**
         * Encodes the ingredient, a fixed-width int and the result stack in this order, and the
         * decoder rebuilds the record from the same three values in the same order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, EssenceLaserRecipe> STREAM_CODEC =
                StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC,
                        EssenceLaserRecipe::inputItem,
                        ByteBufCodecs.INT,
                        EssenceLaserRecipe::intensity,
                        ItemStack.STREAM_CODEC,
                        EssenceLaserRecipe::output,
                        EssenceLaserRecipe::new);

        @Override
        public MapCodec<EssenceLaserRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, EssenceLaserRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
