// Stand-in for the host's net.minecraft.data.recipes.RecipeProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.data.recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;

import java.util.concurrent.CompletableFuture;

/** Data generation of recipes: each recipe the provider builds is written through its serializer's codec to {@code data/<ns>/recipe/}. */
public abstract class RecipeProvider implements DataProvider {
    private static final Codec<Recipe<?>> RECIPE_CODEC = BuiltInRegistries.RECIPE_SERIALIZER.byNameCodec().dispatch(Recipe::getSerializer, RecipeSerializer::codec);
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        // The advancement passed with each recipe is ignored, whereas the game's provider also
        // writes it as an advancement file and rejects duplicate recipe ids.
        buildRecipes((id, recipe, advancement) -> DataProvider.saveStable(cache, RECIPE_CODEC.encodeStart(JsonOps.INSTANCE, recipe).getOrThrow(), paths.json(id)));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Recipes";
    }
}
