/*
 * Loads lists of items from JSON data files and serves them by id after each data reload. prepare
 * reads every .json file under the custom_loot folder of any namespace into a fresh map. apply
 * then replaces the contents of the static cache that getItems reads, so lookups keep seeing the
 * old lists until a reload finishes.
 */
package net.jalvaza.abysstech.util.custom;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;

public class CustomLootLoader extends SimplePreparableReloadListener<Map<ResourceLocation, List<Item>>> {
    private static final Gson GSON = new Gson();

    // Folder under "data/<namespace>/custom_loot/"
    private static final String FOLDER = "custom_loot";

    // Runtime cache for custom loot
    private static final Map<ResourceLocation, List<Item>> LOOT_ITEMS = new HashMap<>();

    @Override
    protected Map<ResourceLocation, List<Item>> prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<ResourceLocation, List<Item>> loot = new HashMap<>();

        resourceManager.listResources(FOLDER, path -> path.getPath().endsWith(".json"))
                .forEach((fileId, resourceSupplier) -> {
                    String path = fileId.getPath();
                    // Remove FOLDER prefix and .json extension
                    String lootPath = path.substring((FOLDER + "/").length()).replace(".json", "");
                    ResourceLocation lootId = ResourceLocation.fromNamespaceAndPath(fileId.getNamespace(), lootPath);
                    List<Item> items = new ArrayList<>();
                    // Each file must hold an object with a "values" array of item id strings. If
                    // reading fails partway, the error is printed and the items read so far are
                    // still stored under the id.
                    try (InputStream resource = resourceSupplier.open()) {
                        JsonObject json = GSON.fromJson(new InputStreamReader(resource), JsonObject.class);
                        JsonArray values = json.getAsJsonArray("values");
                        for (int i = 0; i < values.size(); i++) {
                            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(values.get(i).getAsString()));
                            items.add(item);
                        }
                    } catch (Exception e) {
                        System.err.println("Failed to load loot file: " + lootId);
                    }

                    loot.put(lootId, items);
                });

        return loot;
    }

    public static List<Item> getItems(ResourceLocation id) {
        // Returns an immutable empty list for any id that has no loaded file.
        return LOOT_ITEMS.getOrDefault(id, List.of());
    }

    @Override
    protected void apply(Map<ResourceLocation, List<Item>> data, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Clearing before putAll drops ids whose files are gone after the reload.
        LOOT_ITEMS.clear();
        LOOT_ITEMS.putAll(data);
    }
}
