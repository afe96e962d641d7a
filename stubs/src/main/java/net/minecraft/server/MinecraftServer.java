// Stand-in for the host's net.minecraft.server.MinecraftServer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/** The stand-in server: its levels, recipes and registries; ticks its levels. */
public class MinecraftServer {
    @Nullable
    private static volatile MinecraftServer current;
    @Nullable
    private static RegistryAccess standInAccess;

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private int tickCount;

    /** Stand-in constructor; the newest server is the {@link #current()} one. */
    public MinecraftServer() {
        this.registryAccess = standInRegistryAccess();
        this.recipeManager = new RecipeManager(registryAccess);
        current = this;
    }

    @Nullable
    public static MinecraftServer current() { return current; }

    /** The registry access every stand-in level without a server shares (the built-in registries). */
    public static synchronized RegistryAccess standInRegistryAccess() {
        if (standInAccess == null) standInAccess = RegistryAccess.fromBuiltIn();
        return standInAccess;
    }

    public RegistryAccess registryAccess() { return registryAccess; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public ServerAdvancementManager getAdvancements() { return advancements; }

    /** Stand-in: creates (or returns) the level for the dimension. */
    public synchronized ServerLevel createLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, d -> new ServerLevel(this, d));
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public ServerLevel overworld() { return createLevel(Level.OVERWORLD); }

    public java.util.Set<ResourceKey<Level>> levelKeys() { return java.util.Collections.unmodifiableSet(levels.keySet()); }

    public boolean isDedicatedServer() { return false; }

    public boolean isSameThread() { return true; }

    /**
     * Runs the task at once on the caller's thread, while the real server queues it when called
     * from another thread.
     */
    public void execute(Runnable task) { task.run(); }
}
