/*
 * Declares the mod's tag keys for blocks, items and entity types, all under the "abysstech"
 * namespace, so Java code and data-pack files can name the same tags. Each of three nested holder
 * classes pairs public static final constants with its own private createTag factory bound to one
 * registry. The constants are built when their nested class is first initialized. A key only names
 * a tag; which blocks, items or entity types belong to it comes from data files with the matching
 * namespace and path.
 */
package net.jalvaza.abysstech.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * The outer class has no members of its own and only groups the three holders, so a key is reached
 * as, for example, AbyssTechTags.Blocks.GRASS_LIKE.
 */
public class AbyssTechTags {
    /**
     * Field initializers run in textual order during class initialization; calling the static
     * createTag before its declaration is legal because it is a method, not a field.
     */
    public static class Blocks {
        /**
         * Each tool tier has two keys whose paths differ only in the prefix. A path that doesn't
         * match its data file gives a tag with no members instead of an error, so checks against
         * it quietly return false.
         */
        public static final TagKey<Block> INCORRECT_FOR_VIBRANT_TOOL = createTag("incorrect_for_vibrant_tool");
        public static final TagKey<Block> NEEDS_VIBRANT_TOOL = createTag("needs_vibrant_tool");

        public static final TagKey<Block> INCORRECT_FOR_LIVELY_TOOL = createTag("incorrect_for_lively_tool");
        public static final TagKey<Block> NEEDS_LIVELY_TOOL = createTag("needs_lively_tool");

        public static final TagKey<Block> INCORRECT_FOR_BOUNDARY_TOOL = createTag("incorrect_for_boundary_tool");
        public static final TagKey<Block> NEEDS_BOUNDARY_TOOL = createTag("needs_boundary_tool");

        public static final TagKey<Block> INCORRECT_FOR_ROOTING_TOOL = createTag("incorrect_for_rooting_tool");
        public static final TagKey<Block> NEEDS_ROOTING_TOOL = createTag("needs_rooting_tool");

        public static final TagKey<Block> INCORRECT_FOR_ROTTING_TOOL = createTag("incorrect_for_rotting_tool");
        public static final TagKey<Block> NEEDS_ROTTING_TOOL = createTag("needs_rotting_tool");

        public static final TagKey<Block> INCORRECT_FOR_MELD_TOOL = createTag("incorrect_for_meld_tool");
        public static final TagKey<Block> NEEDS_MELD_TOOL = createTag("needs_meld_tool");

        public static final TagKey<Block> INCORRECT_FOR_VERDANT_TOOL = createTag("incorrect_for_verdant_tool");
        public static final TagKey<Block> NEEDS_VERDANT_TOOL = createTag("needs_verdant_tool");

        public static final TagKey<Block> INCORRECT_FOR_GRAVE_TOOL = createTag("incorrect_for_grave_tool");
        public static final TagKey<Block> NEEDS_GRAVE_TOOL = createTag("needs_grave_tool");

        public static final TagKey<Block> INCORRECT_FOR_ABYSSAL_TOOL = createTag("incorrect_for_abyssal_tool");
        public static final TagKey<Block> NEEDS_ABYSSAL_TOOL = createTag("needs_abyssal_tool");

        public static final TagKey<Block> INCORRECT_FOR_PRIMORDIAL_TOOL = createTag("incorrect_for_primordial_tool");
        public static final TagKey<Block> NEEDS_PRIMORDIAL_TOOL = createTag("needs_primordial_tool");

        /**
         * Keys from here on are single-purpose groupings; the tier pattern above does not apply to
         * them.
         */
        public static final TagKey<Block> CAN_USE_ABYSS_ESSENCE = createTag("can_use_abyss_essence");

        public static final TagKey<Block> USES_REFLECTOR = createTag("uses_reflector");

        public static final TagKey<Block> GRASS_LIKE = createTag("grass_like");
        public static final TagKey<Block> JAR_STABILIZER_LIKE = createTag("jar_stabilizer_like");

        public static final TagKey<Block> RARE_ORE_BLOCK = createTag("rare_ore_block");
        public static final TagKey<Block> RAW_ORE_BLOCK = createTag("raw_ore_block");

        public static final TagKey<Block> SLUDGE_SPREADABLE = createTag("sludge_spreadable");
        public static final TagKey<Block> SLUDGE_LIKE = createTag("sludge_like");
        public static final TagKey<Block> SLUDGE_STEMS = createTag("sludge_stems");

        public static final TagKey<Block> PROSPECT_DETECT = createTag("prospect_detect");

        public static final TagKey<Block> ABYSS_CORAL_LIKE = createTag("abyss_coral_like");

        public static final TagKey<Block> FARMLANDS = createTag("farmlands");

        public static final TagKey<Block> FIRE_LIKE = createTag("fire_like");

        public static final TagKey<Block> TERRA_CAN_GEN = createTag("terra_can_gen");

        /**
         * Three separate unbreakable keys exist so that each can be filled independently in data
         * files; nothing in this class links them.
         */
        public static final TagKey<Block> BREAKER_UNBREAKABLE = createTag("breaker_unbreakable");
        public static final TagKey<Block> QUARRY_UNBREAKABLE = createTag("quarry_unbreakable");
        public static final TagKey<Block> DEFAULT_UNBREAKABLE = createTag("default_unbreakable");

        public static final TagKey<Block> IS_HOMEY = createTag("is_homey");
        public static final TagKey<Block> IS_VERY_HOMEY = createTag("is_very_homey");

        /**
         * Paths must be valid resource paths (lowercase letters, digits and characters such as
         * "_", "/", "." and "-"). fromNamespaceAndPath throws on an invalid one, which would fail
         * the whole Blocks class initialization.
         */
        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("abysstech", name));
        }
    }

    /**
     * Item tags follow the same pattern as Blocks, but they are built by ItemTags.create so they
     * resolve against the item registry.
     */
    public static class Items {
        public static final TagKey<Item> CRYSTAL_STARTER = createTag("crystal_starter");
        public static final TagKey<Item> BIG_BOOK_LIKE = createTag("big_book_like");
        public static final TagKey<Item> HAS_ASPECT = createTag("has_aspect");
        public static final TagKey<Item> RADIANT_MARK_CAN_USE = createTag("radiant_mark_can_use");
        public static final TagKey<Item> HAS_SANGUINE_ECHO = createTag("has_sanguine_echo");
        public static final TagKey<Item> HAS_FLOURISHING_ECHO = createTag("has_flourishing_echo");
        public static final TagKey<Item> HAS_STRANGE_ECHO = createTag("has_strange_echo");
        public static final TagKey<Item> HAS_MUNDANE_ECHO = createTag("has_mundane_echo");
        public static final TagKey<Item> HAS_INFERNAL_ECHO = createTag("has_infernal_echo");
        public static final TagKey<Item> HAS_EPHEMERAL_ECHO = createTag("has_ephemeral_echo");
        public static final TagKey<Item> HAS_DEEP_ECHO = createTag("has_deep_echo");
        public static final TagKey<Item> HAS_MAGIC_ECHO = createTag("has_magic_echo");
        public static final TagKey<Item> HAS_ALIEN_ECHO = createTag("has_alien_echo");
        public static final TagKey<Item> HAS_AVARICE_ECHO = createTag("has_avarice_echo");
        public static final TagKey<Item> HAS_MAD_ECHO = createTag("has_mad_echo");
        public static final TagKey<Item> HAS_DEVOID_ECHO = createTag("has_devoid_echo");
        /**
         * HAS_ECHO is a separate key from the specific HAS_*_ECHO keys. Any overlap between them
         * must be set up in data files, because this code does not derive one from the others.
         */
        public static final TagKey<Item> HAS_ECHO = createTag("has_echo");
        public static final TagKey<Item> STAFF_FOCUS = createTag("staff_focus");
        public static final TagKey<Item> OUTER_GLASS_LIKE = createTag("outer_glass_like");
        public static final TagKey<Item> STONE_LIKE = createTag("stone_like");

        public static final TagKey<Item> TEAR_LIKE = createTag("tear_like");

        public static final TagKey<Item> DISTILLATES = createTag("distillates");

        public static final TagKey<Item> ESSENCE_FUELS = createTag("essence_fuels");

        /**
         * The namespace literal is repeated here and in the other factories rather than shared, so
         * changing it means editing all three.
         */
        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("abysstech", name));
        }
    }

    /**
     * Entity type tags use the wildcard type EntityType<?> because the registry holds entity types
     * of every entity class.
     */
    public static class Entities {
        public static final TagKey<EntityType<?>> SIGIL_CANT_SUMMON = createTag("sigil_cant_summon");

        private static TagKey<EntityType<?>> createTag(String name) {
            // TagKey.create is given Registries.ENTITY_TYPE directly instead of going through a
            // tags helper class as the other two factories do. The result is the same kind of
            // registry-scoped key.
            return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("abysstech", name));
        }
    }
}
