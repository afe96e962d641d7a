// Stand-in for the host's net.minecraft.world.item.crafting.SimpleCookingSerializer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

/**
 * Reads cooking recipes: {"group", "category" (food/blocks/misc, default misc), "ingredient", "result" (an item stack),
 * "experience" (default 0), "cookingtime" (default per kind)}.
 */
public class SimpleCookingSerializer<T extends AbstractCookingRecipe> implements RecipeSerializer<T> {
    /**
     * An unknown category name makes valueOf throw, where the host's enum codec returns an error
     * result instead.
     */
    private static final Codec<CookingBookCategory> CATEGORY_CODEC = Codec.STRING.xmap(
            name -> CookingBookCategory.valueOf(name.toUpperCase(java.util.Locale.ROOT)),
            category -> category.name().toLowerCase(java.util.Locale.ROOT));

    private final MapCodec<T> codec;
    private final StreamCodec<RegistryFriendlyByteBuf, T> streamCodec;

    public SimpleCookingSerializer(AbstractCookingRecipe.Factory<T> factory, int defaultCookingTime) {
        this.codec = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> recipe.group),
                CATEGORY_CODEC.optionalFieldOf("category", CookingBookCategory.MISC).forGetter(recipe -> recipe.category),
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(recipe -> recipe.ingredient),
                ItemStack.CODEC.fieldOf("result").forGetter(recipe -> recipe.result),
                Codec.FLOAT.optionalFieldOf("experience", 0.0F).forGetter(recipe -> recipe.experience),
                Codec.INT.optionalFieldOf("cookingtime", defaultCookingTime).forGetter(recipe -> recipe.cookingTime)
        ).apply(instance, factory::create));
        // The category is not sent, so every recipe read back over the network is MISC; the host
        // writes the category.
        this.streamCodec = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, recipe -> recipe.group,
                Ingredient.CONTENTS_STREAM_CODEC, recipe -> recipe.ingredient,
                ItemStack.STREAM_CODEC, recipe -> recipe.result,
                ByteBufCodecs.FLOAT, recipe -> recipe.experience,
                ByteBufCodecs.VAR_INT, recipe -> recipe.cookingTime,
                (group, ingredient, result, experience, cookingTime) ->
                        factory.create(group, CookingBookCategory.MISC, ingredient, result, experience, cookingTime));
    }

    @Override
    public MapCodec<T> codec() {
        return codec;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() {
        return streamCodec;
    }
}
