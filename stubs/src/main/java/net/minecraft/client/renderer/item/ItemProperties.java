// Stand-in for the host's net.minecraft.client.renderer.item.ItemProperties (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Item model property functions, generic and per item. */
public class ItemProperties {
    /**
     * Never filled in this stub, so no generic property is found; the host registers built-in
     * generic ones, such as lefthanded and cooldown, when the class loads.
     */
    private static final Map<ResourceLocation, ItemPropertyFunction> GENERIC_PROPERTIES = new HashMap<>();
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new LinkedHashMap<>();

    private ItemProperties() {
    }

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
    }

    @Nullable
    public static ItemPropertyFunction getProperty(ItemStack stack, ResourceLocation name) {
        return getProperty(stack.getItem(), name);
    }

    @Nullable
    public static ItemPropertyFunction getProperty(Item item, ResourceLocation name) {
        ItemPropertyFunction generic = GENERIC_PROPERTIES.get(name);
        if (generic != null) {
            return generic;
        }
        Map<ResourceLocation, ItemPropertyFunction> byName = PROPERTIES.get(item);
        return byName == null ? null : byName.get(name);
    }

    /** Stand-in: number of per-item property functions registered. */
    public static int count() {
        return PROPERTIES.values().stream().mapToInt(Map::size).sum();
    }
}
