/*
 * Describes a recipe that needs four ingredients, each matched against the stack in the same slot
 * of an OilsInput, and yields one fixed result. CODEC enforces the count of four when data files
 * are decoded, and everything else assumes it: getIngredients, matches and toNetwork each index
 * slots 0 to 3 directly. The network format carries no count, so fromNetwork and toNetwork must
 * agree on exactly four ingredients followed by the result.
 */
package net.jalvaza.abysstech.recipe;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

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

public record OilsRecipe(List<Ingredient> inputItems, ItemStack output) implements Recipe<OilsInput> {

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Starts with four empty slots and overwrites each with the ingredient at the same index,
        // so inputItems needs at least four entries or get throws.
        var list = NonNullList.withSize(4, Ingredient.EMPTY);
        for (int i = 0; i < list.size(); i++){
            list.set(i, inputItems.get(i));
        }
        return list;
    }

    @Override
    public boolean matches(OilsInput pInput, Level pLevel) {
        // Client-side levels never match, so the result is decided on the server.
        if(pLevel.isClientSide()) return false;
        if(pInput.size() != 4) return false;

        // Matching is by position: slot i must pass ingredient i. With ingredients A and B at
        // indexes 0 and 1, stacks placed as B then A fail unless each ingredient also accepts the
        // other item.
        for(int i = 0; i < 4; i++){
            if(!inputItems.get(i).test(pInput.getItem(i)))
                return false;
        }

        return true;
    }

    @Override
    public ItemStack assemble(OilsInput pInput, HolderLookup.Provider pRegistries) {
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        return output;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.OILS_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.OILS_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<OilsRecipe>{

        public static final MapCodec<OilsRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.listOf().fieldOf("ingredients").flatXmap(list -> {
                    if(list.size() != 4)
                        return DataResult.error(() -> "Oil recipe requires 4 ingredients");
                    else return DataResult.success(list);
                }, DataResult::success)
                .forGetter(OilsRecipe::inputItems),
                ItemStack.CODEC.fieldOf("result").forGetter(OilsRecipe::output))
                .apply(inst, OilsRecipe::new));

        public static final StreamCodec<RegistryFriendlyByteBuf, OilsRecipe> STREAM_CODEC =
                StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);

        private static OilsRecipe fromNetwork(RegistryFriendlyByteBuf buf){
            // Four decodes in a fixed order rebuild the ingredients as an unmodifiable List.of; no
            // count prefix is read before them.
            List<Ingredient> inputs = List.of(Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
                    Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
                    Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
                    Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
            ItemStack output = ItemStack.STREAM_CODEC.decode(buf);

            return new OilsRecipe(inputs, output);
        }
        private static void toNetwork(RegistryFriendlyByteBuf buf, OilsRecipe recipe){
            // Writes exactly the first four ingredients and then the result, the layout
            // fromNetwork reads back.
            for(int i = 0; i < 4; i++)
                Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.inputItems.get(i));

            ItemStack.STREAM_CODEC.encode(buf, recipe.output);
        }

        @Override
        public MapCodec<OilsRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, OilsRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
