// Stand-in for the host's net.minecraft.tags.ItemTags (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Vanilla item tags (their values come from data/<ns>/tags/ on the classpath). */
public final class ItemTags {
    /**
     * Only some vanilla tags are declared here. Minecraft's ItemTags has more, such as
     * WOODEN_DOORS.
     */
    public static final TagKey<Item> LOGS = create("logs");
    public static final TagKey<Item> LOGS_THAT_BURN = create("logs_that_burn");
    public static final TagKey<Item> PLANKS = create("planks");
    public static final TagKey<Item> WOOL = create("wool");
    public static final TagKey<Item> SAPLINGS = create("saplings");
    public static final TagKey<Item> LEAVES = create("leaves");
    public static final TagKey<Item> FLOWERS = create("flowers");
    public static final TagKey<Item> SMALL_FLOWERS = create("small_flowers");
    public static final TagKey<Item> SAND = create("sand");
    public static final TagKey<Item> COALS = create("coals");
    public static final TagKey<Item> STONE_TOOL_MATERIALS = create("stone_tool_materials");
    public static final TagKey<Item> STONE_CRAFTING_MATERIALS = create("stone_crafting_materials");
    public static final TagKey<Item> ARROWS = create("arrows");
    public static final TagKey<Item> BEDS = create("beds");
    public static final TagKey<Item> BOATS = create("boats");
    public static final TagKey<Item> BOOKSHELF_BOOKS = create("bookshelf_books");
    public static final TagKey<Item> CANDLES = create("candles");
    public static final TagKey<Item> CREEPER_DROP_MUSIC_DISCS = create("creeper_drop_music_discs");
    public static final TagKey<Item> DIRT = create("dirt");
    public static final TagKey<Item> FISHES = create("fishes");
    public static final TagKey<Item> LECTERN_BOOKS = create("lectern_books");
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> PICKAXES = create("pickaxes");
    public static final TagKey<Item> AXES = create("axes");
    public static final TagKey<Item> SHOVELS = create("shovels");
    public static final TagKey<Item> HOES = create("hoes");
    public static final TagKey<Item> FOOT_ARMOR = create("foot_armor");
    public static final TagKey<Item> LEG_ARMOR = create("leg_armor");
    public static final TagKey<Item> CHEST_ARMOR = create("chest_armor");
    public static final TagKey<Item> HEAD_ARMOR = create("head_armor");
    public static final TagKey<Item> DURABILITY_ENCHANTABLE = create("durability_enchantable");
    public static final TagKey<Item> MINING_ENCHANTABLE = create("mining_enchantable");
    public static final TagKey<Item> WEAPON_ENCHANTABLE = create("weapon_enchantable");
    public static final TagKey<Item> REPAIRS_IRON_ARMOR = create("repairs_iron_armor");
    public static final TagKey<Item> REPAIRS_NETHERITE_ARMOR = create("repairs_netherite_armor");
    public static final TagKey<Item> REPAIRS_DIAMOND_ARMOR = create("repairs_diamond_armor");
    public static final TagKey<Item> BEACON_PAYMENT_ITEMS = create("beacon_payment_items");
    public static final TagKey<Item> TRIM_MATERIALS = create("trim_materials");
    public static final TagKey<Item> DYEABLE = create("dyeable");
    public static final TagKey<Item> STAIRS = create("stairs");
    public static final TagKey<Item> SLABS = create("slabs");
    public static final TagKey<Item> WALLS = create("walls");
    public static final TagKey<Item> FENCES = create("fences");
    public static final TagKey<Item> DOORS = create("doors");
    public static final TagKey<Item> TRAPDOORS = create("trapdoors");
    public static final TagKey<Item> BUTTONS = create("buttons");

    private ItemTags() {
    }

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
    }

    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.create(Registries.ITEM, name);
    }
}
