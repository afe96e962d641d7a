// Stand-in for the host's net.neoforged.neoforge.common.Tags (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** The shared {@code c:} tags. Membership comes from tag data, as for any tag. */
public final class Tags {
    private Tags() {
    }

    /**
     * Only a few of NeoForge's c: tags are declared in this stub.
     */
    public static final class Blocks {
        public static final TagKey<Block> ORES = tag("ores");
        public static final TagKey<Block> STONES = tag("stones");
        public static final TagKey<Block> STORAGE_BLOCKS = tag("storage_blocks");
        public static final TagKey<Block> GLASS_BLOCKS = tag("glass_blocks");

        private Blocks() {
        }

        private static TagKey<Block> tag(String name) {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }

    public static final class Items {
        public static final TagKey<Item> ORES = tag("ores");
        public static final TagKey<Item> INGOTS = tag("ingots");
        public static final TagKey<Item> GEMS = tag("gems");
        public static final TagKey<Item> NUGGETS = tag("nuggets");
        public static final TagKey<Item> DUSTS = tag("dusts");
        public static final TagKey<Item> RAW_MATERIALS = tag("raw_materials");
        public static final TagKey<Item> FOODS = tag("foods");
        public static final TagKey<Item> SEEDS = tag("seeds");

        private Items() {
        }

        private static TagKey<Item> tag(String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }

    public static final class EntityTypes {
        public static final TagKey<EntityType<?>> BOSSES = TagKey.create(Registries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath("c", "bosses"));

        private EntityTypes() {
        }
    }
}
