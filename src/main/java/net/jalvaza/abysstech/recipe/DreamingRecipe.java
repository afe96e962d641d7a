/*
 * Defines a recipe that matches a held item plus an optional block input and yields a list of
 * result stacks, with an essence cost attached. Matching runs only on the server. The item in slot
 * 0 must pass the main ingredient, and the block input is checked only when the block ingredient
 * is non-empty. The nested Serializer reads the recipe from data files through CODEC. It syncs the
 * recipe over the network through a hand-written stream codec whose read and write orders mirror
 * each other.
 */
package net.jalvaza.abysstech.recipe;

import com.mojang.serialization.Codec;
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

public record DreamingRecipe(Ingredient inputItem, Ingredient blockInput, int essenceCost, List<ItemStack> outputs) implements Recipe<DreamingInput> {

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Only the main item ingredient goes into this list; blockInput and the outputs are not
        // part of it.
        var list = NonNullList.<Ingredient>create();
        list.add(inputItem);
        return list;
    }

    public List<ItemStack> getOuts(){
        return outputs;
    }

    @Override
    public boolean matches(DreamingInput pInput, Level pLevel) {
        // Any client-side level makes every recipe fail to match, so lookups can succeed only on
        // the server.
        if(pLevel.isClientSide()) return false;

        if(!inputItem.test(pInput.getItem(0)))
            return false;

        // An empty block ingredient accepts any block input; CODEC supplies it when
        // block_ingredient is absent.
        if(blockInput.isEmpty())
            return true;
        else return blockInput.test(pInput.getBlockInput());
    }

    @Override
    public ItemStack assemble(DreamingInput pInput, HolderLookup.Provider pRegistries) {
        // Hands out a copy of the first result so callers can change it freely, and an empty
        // results list yields ItemStack.EMPTY. With results [A, B, C], only a copy of A comes back
        // here, while getAllResults and getOuts expose the whole list.
        return outputs.isEmpty() ? ItemStack.EMPTY : outputs.getFirst().copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        // Returns the stored first stack itself rather than a copy, so changing it changes the
        // recipe's own result.
        return outputs.isEmpty() ? ItemStack.EMPTY : outputs.get(0);
    }

    public List<ItemStack> getAllResults(){
        return outputs;
    }

    public ItemStack[] getBlockInput(){
        return blockInput.getItems();
    }

    public int getCost(){
        return essenceCost;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return AbyssTechRecipes.DREAMING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return AbyssTechRecipes.DREAMING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<DreamingRecipe>{

        /**
         * Data-file layout: ingredient must be a non-empty ingredient, block_ingredient may be
         * left out and then becomes Ingredient.EMPTY, essence_cost is a required integer and
         * results is a required list of stacks.
         */
        public static final MapCodec<DreamingRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(DreamingRecipe::inputItem),
                Ingredient.CODEC.optionalFieldOf("block_ingredient", Ingredient.EMPTY).forGetter(DreamingRecipe::blockInput),
                Codec.INT.fieldOf("essence_cost").forGetter(DreamingRecipe::essenceCost),
                ItemStack.CODEC.listOf().fieldOf("results").forGetter(DreamingRecipe::outputs))
                .apply(inst, DreamingRecipe::new));

        public static final StreamCodec<RegistryFriendlyByteBuf, DreamingRecipe > STREAM_CODEC =
                StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);

        /**
         * Reads fields in exactly the order toNetwork writes them: main ingredient, block
         * ingredient, cost, then a var-int count followed by that many stacks.
         */
        private static DreamingRecipe fromNetwork(RegistryFriendlyByteBuf buf){
            Ingredient input = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
            Ingredient blockInput = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
            int essenceCost = ByteBufCodecs.INT.decode(buf);

            // The count prefix tells how many stacks follow; with a count of 3, the loop decodes
            // three stacks in a row into a fresh list.
            int size = buf.readVarInt();
            List<ItemStack> results = new ArrayList<>();
            for(int i = 0; i < size; i++){
                results.add(ItemStack.STREAM_CODEC.decode(buf));
            }
            return new DreamingRecipe(input, blockInput, essenceCost, results);
        }

        /**
         * Writes the layout fromNetwork expects, so any change to the field order or the count
         * prefix here needs the same change there.
         */
        private static void toNetwork(RegistryFriendlyByteBuf buf, DreamingRecipe recipe){
            Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.inputItem);
            Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.blockInput);
            ByteBufCodecs.INT.encode(buf, recipe.essenceCost);
            buf.writeVarInt(recipe.outputs.size());
            for(var stack : recipe.outputs)
                ItemStack.STREAM_CODEC.encode(buf, stack);
        }

        @Override
        public MapCodec<DreamingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, DreamingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
