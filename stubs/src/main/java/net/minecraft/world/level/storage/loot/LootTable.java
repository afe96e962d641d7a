// Stand-in for the host's net.minecraft.world.level.storage.loot.LootTable (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import org.jetbrains.annotations.Nullable;

/**
 * A loot table from {@code data/<ns>/loot_table/**.json}: pools rolled {@code rolls} times, each roll taking one of the
 * pool's entries by weight; item entries with {@code set_count}; the conditions {@code survives_explosion} and
 * {@code block_state_property} on pools, entries and functions.
 */
public class LootTable {
    private static final Map<ResourceLocation, LootTable> LOADED = new HashMap<>();
    private final JsonObject json;

    private LootTable(JsonObject json) {
        this.json = json;
    }

    /** Replaces the loaded tables with {@code files} (table id to JSON), as a data load does; returns how many there are. */
    public static int replaceAll(Map<ResourceLocation, JsonElement> files) {
        LOADED.clear();
        files.forEach((id, json) -> {
            for (JsonElement pool : array(json.getAsJsonObject(), "pools")) {
                for (JsonElement entry : array(pool.getAsJsonObject(), "entries")) {
                    JsonElement name = entry.getAsJsonObject().get("name");
                    if (name != null && !BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(name.getAsString()))) {
                        System.err.println("Loot table " + id + " names unknown item " + name.getAsString());
                    }
                }
            }
            LOADED.put(id, new LootTable(json.getAsJsonObject()));
        });
        return LOADED.size();
    }

    @Nullable
    public static LootTable get(ResourceLocation id) {
        return LOADED.get(id);
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        RandomSource random = params.getLevel().getRandom();
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement p : array(json, "pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!test(pool, params, random)) continue;
            // Pool rolls here, and set_count below, read a uniform range by rounding a float
            // between min and max, so min 1 and max 3 give 1 a quarter of the time, 2 half and 3 a
            // quarter; Minecraft's uniform generator picks a whole number between the bounds with
            // equal odds, a third each.
            for (int roll = number(pool.get("rolls"), random); roll > 0; roll--) {
                List<JsonObject> entries = new ArrayList<>();
                int total = 0;
                for (JsonElement e : array(pool, "entries")) {
                    if (test(e.getAsJsonObject(), params, random)) {
                        entries.add(e.getAsJsonObject());
                        total += weight(e.getAsJsonObject());
                    }
                }
                if (total == 0) continue;
                int pick = random.nextInt(total);
                JsonObject entry = entries.getFirst();
                for (JsonObject e : entries) {
                    entry = e;
                    if ((pick -= weight(e)) < 0) break;
                }
                // Only item entries yield anything in this stub; tag, loot_table and composite
                // entries such as alternatives give nothing, whereas Minecraft expands them into
                // items.
                if (!entry.get("type").getAsString().equals("minecraft:item")) continue;
                ResourceLocation item = ResourceLocation.parse(entry.get("name").getAsString());
                if (!BuiltInRegistries.ITEM.containsKey(item)) continue;
                int count = 1;
                for (JsonElement f : array(entry, "functions")) {
                    JsonObject function = f.getAsJsonObject();
                    // Functions other than set_count are skipped in this stub, whereas Minecraft
                    // applies them, such as explosion_decay or apply_bonus.
                    if (function.get("function").getAsString().equals("minecraft:set_count") && test(function, params, random)) {
                        boolean add = function.has("add") && function.get("add").getAsBoolean();
                        count = (add ? count : 0) + number(function.get("count"), random);
                    }
                }
                if (count > 0) out.add(new ItemStack(BuiltInRegistries.ITEM.get(item), count));
            }
        }
        return out;
    }

    private static JsonArray array(JsonObject owner, String key) {
        return owner.has(key) ? owner.getAsJsonArray(key) : new JsonArray();
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    /** A constant, or {@code {"type": "minecraft:uniform", "min", "max"}} rounded as the host rounds it. */
    private static int number(JsonElement value, RandomSource random) {
        if (value.isJsonPrimitive()) return Math.round(value.getAsFloat());
        JsonObject o = value.getAsJsonObject();
        if (o.has("value")) return Math.round(o.get("value").getAsFloat());
        float min = o.get("min").getAsFloat();
        return Math.round(min + random.nextFloat() * (o.get("max").getAsFloat() - min));
    }

    private static boolean test(JsonObject owner, LootParams params, RandomSource random) {
        for (JsonElement c : array(owner, "conditions")) {
            JsonObject condition = c.getAsJsonObject();
            boolean holds = switch (condition.get("condition").getAsString()) {
                case "minecraft:survives_explosion" -> {
                    Float radius = params.getOptionalParameter(LootContextParams.EXPLOSION_RADIUS);
                    yield radius == null || random.nextFloat() <= 1.0F / radius;
                }
                case "minecraft:block_state_property" -> matches(params.getParameter(LootContextParams.BLOCK_STATE), condition);
                default -> throw new IllegalStateException("Loot condition the stand-in does not know: " + condition);
            };
            if (!holds) return false;
        }
        return true;
    }

    private static boolean matches(BlockState state, JsonObject condition) {
        if (!ResourceLocation.parse(condition.get("block").getAsString()).equals(BuiltInRegistries.BLOCK.getKey(state.getBlock()))) return false;
        for (Map.Entry<String, JsonElement> e : condition.getAsJsonObject("properties").entrySet()) {
            Property<?> property = state.getBlock().getStateDefinition().getProperty(e.getKey());
            if (property == null || !valueName(state, property).equals(e.getValue().getAsString())) return false;
        }
        return true;
    }

    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) {
        return property.getName(state.getValue(property));
    }
}
