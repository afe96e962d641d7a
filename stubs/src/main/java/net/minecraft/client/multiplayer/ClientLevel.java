// Stand-in for the host's net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.multiplayer;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

/** The client's copy of a level: a plain {@link Level} with {@code isClientSide} true. */
public class ClientLevel extends Level {
    @Nullable
    private RecipeManager recipeManager;

    public ClientLevel(ResourceKey<Level> dimension) {
        this(dimension, null);
    }

    /** Stand-in: the recipe manager the server sent (null: the running server's, else the level's own). */
    public ClientLevel(ResourceKey<Level> dimension, @Nullable RecipeManager recipeManager) {
        super(true, dimension);
        this.recipeManager = recipeManager;
    }

    @Override
    public RecipeManager getRecipeManager() {
        if (recipeManager != null) {
            return recipeManager;
        }
        MinecraftServer server = MinecraftServer.current();
        return server != null ? server.getRecipeManager() : super.getRecipeManager();
    }
}
