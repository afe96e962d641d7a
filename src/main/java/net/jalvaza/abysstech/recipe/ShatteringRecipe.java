/*
 * Data-driven recipe that maps one ingredient to one fixed result stack. The MapCodec reads
 * "ingredient" and "result" from the recipe file, and the StreamCodec syncs the same pair to
 * clients. matches takes a ShatteringInput, whose getItem returns its single stack for any index,
 * and a match is then turned into output by assemble. Client-side matching always returns false,
 * so only the server produces results.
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
 * Shattering recipe for the crystal prep kit: the clicked block's item shatters into one fixed
 * result stack.
 */
public record ShatteringRecipe(Ingredient inputItem, ItemStack output) implements Recipe<ShatteringInput> {

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Builds a new one-element list on each call, holding the input ingredient.
        var list = NonNullList.<Ingredient>create();
        list.add(inputItem);
        return list;
    }

    @Override
    public boolean matches(ShatteringInput pInput, Level pLevel) {
        if(pLevel.isClientSide()) return false;

        // Slot 0 is the only stack. The item is tested but not the count.
        return inputItem.test(pInput.getItem(0));
    }

    @Override
    public ItemStack assemble(ShatteringInput pInput, HolderLookup.Provider pRegistries) {
        // Returns a copy so that using or editing the result leaves the recipe's stored stack
        // intact.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        // Returns the stored stack itself, so callers must not change it.
        return output;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.SHATTERING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.SHATTERING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<ShatteringRecipe>{

        /**
         * CODEC_NONEMPTY makes an empty ingredient a decoding error.
         */
        public static final MapCodec<ShatteringRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(ShatteringRecipe::inputItem),
                ItemStack.CODEC.fieldOf("result").forGetter(ShatteringRecipe::output))
                .apply(inst, ShatteringRecipe::new));

        /**
         * The ingredient travels first and the result second, read back in the same order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ShatteringRecipe> STREAM_CODEC =
                StreamCodec.composite(Ingredient.CONTENTS_STREAM_CODEC, ShatteringRecipe::inputItem, ItemStack.STREAM_CODEC, ShatteringRecipe::output, ShatteringRecipe::new);

        @Override
        public MapCodec<ShatteringRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ShatteringRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
