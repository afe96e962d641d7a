// Stand-in for the host's net.minecraft.server.packs.resources.StandInDataLoader (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.tags.TagKey;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * Stand-in: loads server data from the classpath as the host does when a server starts: tags for
 * every built-in registry, recipes, advancements, loot tables, and the reload listeners that
 * {@link AddReloadListenerEvent} collects; also lists the dimension files.
 */
public final class StandInDataLoader {
    private static final Executor DIRECT = Runnable::run;

    private StandInDataLoader() {
    }

    /** What a load found, for the launcher's summary. */
    public record Summary(int tags, Map<ResourceLocation, Integer> recipesByType, int recipesSkipped, List<String> recipeErrors,
                          int advancements, List<String> listenersRun, List<ResourceLocation> dimensions) {
        public int recipes() {
            return recipesByType.values().stream().mapToInt(Integer::intValue).sum();
        }

        @Override
        public String toString() {
            return "tags=" + tags + ", recipes=" + recipesByType + " (skipped " + recipesSkipped + ", errors " + recipeErrors.size()
                    + "), advancements=" + advancements + ", listeners=" + listenersRun + ", dimensions=" + dimensions;
        }
    }

    /**
     * Loads everything for {@code server}: posts {@link AddReloadListenerEvent} on the game bus (so
     * callers need not post it), binds tags, fills the recipe manager and the advancements, runs the
     * listeners.
     */
    public static Summary load(MinecraftServer server) {
        AddReloadListenerEvent event = new AddReloadListenerEvent(server.registryAccess());
        NeoForge.EVENT_BUS.post(event);
        return load(server, event.getListeners());
    }

    /** As {@link #load(MinecraftServer)}, with the reload listeners given by the caller. */
    public static Summary load(MinecraftServer server, Collection<? extends PreparableReloadListener> listeners) {
        int tags = loadTags();
        RecipeResult recipes = loadRecipes(server.getRecipeManager());
        int advancements = loadAdvancements(server.getAdvancements());
        loadLootTables();
        List<String> run = runReloadListeners(listeners);
        return new Summary(tags, recipes.byType, recipes.skipped, recipes.errors, advancements, run, findDimensions());
    }

    // ---- tags ----

    /** Binds the tags of every registry in {@link BuiltInRegistries#all()}; returns the number of tags bound. */
    public static int loadTags() {
        int count = 0;
        for (Registry<?> registry : BuiltInRegistries.all()) count += loadTags(registry);
        return count;
    }

    /** Reads {@code data/<ns>/tags/<folder>/**.json} of every pack and binds the resolved tags into {@code registry}. */
    public static <T> int loadTags(Registry<T> registry) {
        String folder = "tags/" + Registries.elementsDirPath(registry.key());
        Map<ResourceLocation, JsonElement> files = new TreeMap<>();
        StandInResourceManager manager = new StandInResourceManager();
        SimpleJsonResourceReloadListener.scanDirectory(manager, folder, files);
        files.replaceAll((id, json) -> stacked(manager, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), folder + "/" + id.getPath() + ".json")));
        if (registry instanceof MappedRegistry<T> mapped) mapped.resetTags();
        Map<ResourceLocation, List<T>> resolved = new LinkedHashMap<>();
        for (ResourceLocation id : files.keySet()) resolveTag(registry, id, files, resolved, new LinkedHashSet<>());
        for (Map.Entry<ResourceLocation, List<T>> e : resolved.entrySet()) {
            registry.bindTag(TagKey.create(registry.key(), e.getKey()), e.getValue());
        }
        return resolved.size();
    }

    /** A tag's files of every pack joined in pack order, as the host joins them: a {@code replace} file drops the values before it. */
    private static JsonElement stacked(StandInResourceManager manager, ResourceLocation file) {
        JsonArray values = new JsonArray();
        for (Resource resource : manager.getResourceStack(file)) {
            try (Reader reader = resource.openAsReader()) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) values = new JsonArray();
                if (json.has("values")) values.addAll(json.getAsJsonArray("values"));
            } catch (Exception e) {
                System.err.println("Couldn't parse tag file " + file + ": " + e);
            }
        }
        JsonObject joined = new JsonObject();
        joined.add("values", values);
        return joined;
    }

    private static <T> List<T> resolveTag(Registry<T> registry, ResourceLocation id, Map<ResourceLocation, JsonElement> files,
                                          Map<ResourceLocation, List<T>> resolved, Set<ResourceLocation> visiting) {
        List<T> done = resolved.get(id);
        if (done != null) return done;
        if (!visiting.add(id)) {
            System.err.println("Tag cycle through " + id + " in " + registry.key().location());
            return List.of();
        }
        List<T> values = new ArrayList<>();
        JsonElement json = files.get(id);
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has("values")) {
            for (JsonElement entry : json.getAsJsonObject().getAsJsonArray("values")) {
                String ref;
                boolean required = true;
                if (entry.isJsonObject()) {
                    ref = entry.getAsJsonObject().get("id").getAsString();
                    if (entry.getAsJsonObject().has("required")) required = entry.getAsJsonObject().get("required").getAsBoolean();
                } else {
                    ref = entry.getAsString();
                }
                if (ref.startsWith("#")) {
                    ResourceLocation tagId = ResourceLocation.parse(ref.substring(1));
                    if (files.containsKey(tagId)) {
                        values.addAll(resolveTag(registry, tagId, files, resolved, visiting));
                    } else {
                        List<T> bound = registry.getTagValues(TagKey.create(registry.key(), tagId));
                        values.addAll(bound);
                    }
                } else {
                    ResourceLocation valueId = ResourceLocation.parse(ref);
                    if (registry.containsKey(valueId)) {
                        values.add(registry.get(valueId));
                    } else if (required) {
                        // A missing required entry is only printed and the tag is still bound with
                        // its other values, unlike the host, which refuses to load a tag whose
                        // required references are missing.
                        System.err.println("Tag " + id + " (" + registry.key().location() + ") names unknown entry " + valueId);
                    }
                }
            }
        }
        visiting.remove(id);
        List<T> distinct = List.copyOf(new LinkedHashSet<>(values));
        resolved.put(id, distinct);
        return distinct;
    }

    // ---- recipes ----

    /** Recipes found per recipe type id, recipes skipped (no serializer registered for their type) and decode errors. */
    public record RecipeResult(Map<ResourceLocation, Integer> byType, int skipped, List<String> errors, List<RecipeHolder<?>> recipes) {
    }

    /** Reads {@code data/<ns>/recipe/**.json}, decodes each with its serializer's codec and gives them to {@code manager}. */
    public static RecipeResult loadRecipes(RecipeManager manager) {
        Map<ResourceLocation, JsonElement> files = new TreeMap<>();
        SimpleJsonResourceReloadListener.scanDirectory(new StandInResourceManager(), "recipe", files);
        List<RecipeHolder<?>> holders = new ArrayList<>();
        Map<ResourceLocation, Integer> byType = new TreeMap<>();
        List<String> errors = new ArrayList<>();
        int skipped = 0;
        for (Map.Entry<ResourceLocation, JsonElement> e : files.entrySet()) {
            ResourceLocation id = e.getKey();
            if (!e.getValue().isJsonObject() || !e.getValue().getAsJsonObject().has("type")) {
                errors.add(id + ": no type");
                continue;
            }
            JsonObject json = e.getValue().getAsJsonObject();
            ResourceLocation typeId = ResourceLocation.tryParse(json.get("type").getAsString());
            RecipeSerializer<?> serializer = typeId == null ? null : BuiltInRegistries.RECIPE_SERIALIZER.get(typeId);
            // A type with no registered serializer is only counted as skipped and goes into no
            // error list, whereas the host logs such a recipe as a parsing error.
            if (serializer == null) {
                skipped++;
                continue;
            }
            DataResult<? extends Recipe<?>> result = decode(serializer, json);
            if (result.isError()) {
                errors.add(id + ": " + result.error().get().message());
                continue;
            }
            Recipe<?> recipe = result.getOrThrow();
            holders.add(new RecipeHolder<>(id, recipe));
            RecipeType<?> type = recipe.getType();
            ResourceLocation typeKey = type == null ? null : BuiltInRegistries.RECIPE_TYPE.getKey(type);
            byType.merge(typeKey != null ? typeKey : typeId, 1, Integer::sum);
        }
        for (String error : errors) System.err.println("Recipe not loaded: " + error);
        manager.replaceRecipes(holders);
        return new RecipeResult(byType, skipped, errors, holders);
    }

    private static <R extends Recipe<?>> DataResult<R> decode(RecipeSerializer<R> serializer, JsonObject json) {
        MapCodec<R> codec = serializer.codec();
        return codec.codec().parse(JsonOps.INSTANCE, json);
    }

    // ---- advancements ----

    /** Reads {@code data/<ns>/advancement/**.json} (criteria names and requirements) into {@code manager}. */
    public static int loadAdvancements(ServerAdvancementManager manager) {
        Map<ResourceLocation, JsonElement> files = new TreeMap<>();
        SimpleJsonResourceReloadListener.scanDirectory(new StandInResourceManager(), "advancement", files);
        int count = 0;
        for (Map.Entry<ResourceLocation, JsonElement> e : files.entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            JsonObject json = e.getValue().getAsJsonObject();
            Optional<ResourceLocation> parent = json.has("parent") ? Optional.ofNullable(ResourceLocation.tryParse(json.get("parent").getAsString())) : Optional.empty();
            Set<String> criteria = new LinkedHashSet<>();
            if (json.has("criteria") && json.get("criteria").isJsonObject()) criteria.addAll(json.getAsJsonObject("criteria").keySet());
            AdvancementRequirements requirements;
            if (json.has("requirements") && json.get("requirements").isJsonArray()) {
                List<List<String>> groups = new ArrayList<>();
                for (JsonElement group : json.getAsJsonArray("requirements")) {
                    List<String> names = new ArrayList<>();
                    for (JsonElement name : group.getAsJsonArray()) names.add(name.getAsString());
                    groups.add(List.copyOf(names));
                }
                requirements = new AdvancementRequirements(List.copyOf(groups));
            } else {
                requirements = AdvancementRequirements.allOf(criteria);
            }
            // Only the parent, the criterion names and the requirements are read; display, rewards
            // and each criterion's trigger and conditions are dropped, unlike the host, which
            // decodes the whole advancement.
            manager.standInPut(e.getKey(), new AdvancementHolder(e.getKey(), new Advancement(parent, Set.copyOf(criteria), requirements)));
            count++;
        }
        return count;
    }

    // ---- loot tables ----

    /** Reads {@code data/<ns>/loot_table/**.json} into the tables that blocks' drops roll; returns how many. */
    public static int loadLootTables() {
        Map<ResourceLocation, JsonElement> files = new TreeMap<>();
        SimpleJsonResourceReloadListener.scanDirectory(new StandInResourceManager(), "loot_table", files);
        return LootTable.replaceAll(files);
    }

    // ---- reload listeners ----

    /** Runs each listener's prepare and apply steps now, in order; returns the names of those that ran. */
    public static List<String> runReloadListeners(Collection<? extends PreparableReloadListener> listeners) {
        ResourceManager manager = new StandInResourceManager();
        List<String> run = new ArrayList<>();
        PreparableReloadListener.PreparationBarrier barrier = new PreparableReloadListener.PreparationBarrier() {
            @Override
            public <T> CompletableFuture<T> wait(T value) {
                return CompletableFuture.completedFuture(value);
            }
        };
        for (PreparableReloadListener listener : listeners) {
            // The barrier completes at once and both executors run tasks on this thread, so each
            // listener finishes its prepare and apply before the next starts; the host prepares
            // every listener in the background before any apply step runs on the game thread.
            listener.reload(barrier, manager, InactiveProfiler.INSTANCE, InactiveProfiler.INSTANCE, DIRECT, DIRECT).join();
            run.add(listener.getName());
        }
        return run;
    }

    // ---- dimensions ----

    /** The ids of {@code data/<ns>/dimension/*.json}. */
    public static List<ResourceLocation> findDimensions() {
        List<ResourceLocation> out = new ArrayList<>();
        new StandInResourceManager().listResources("dimension", id -> id.getPath().endsWith(".json")).keySet().forEach(id -> {
            String path = id.getPath();
            out.add(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), path.substring("dimension/".length(), path.length() - 5)));
        });
        return out;
    }
}
