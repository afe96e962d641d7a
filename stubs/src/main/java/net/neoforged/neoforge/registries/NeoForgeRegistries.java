// Stand-in for the host's net.neoforged.neoforge.registries.NeoForgeRegistries (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.fluids.FluidType;

/** NeoForge's own registries. */
public final class NeoForgeRegistries {
    public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = standIn(Keys.ATTACHMENT_TYPES);
    public static final Registry<FluidType> FLUID_TYPES = standIn(Keys.FLUID_TYPES);
    public static final Registry<MapCodec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = standIn(Keys.BIOME_MODIFIER_SERIALIZERS);

    static {
        // Only add_spawns is put in, eagerly at class load; NeoForge registers several more biome
        // modifier codecs, such as add_features and remove_spawns, during mod loading.
        Registry.register(BIOME_MODIFIER_SERIALIZERS, ResourceLocation.fromNamespaceAndPath("neoforge", "add_spawns"), BiomeModifiers.AddSpawnsBiomeModifier.CODEC);
    }

    private NeoForgeRegistries() {
    }

    private static <T> Registry<T> standIn(ResourceKey<Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        BuiltInRegistries.registerStandIn(registry);
        return registry;
    }

    /** Keys of NeoForge's registries (static and datapack ones). */
    public static final class Keys {
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES = key("attachment_types");
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = key("fluid_type");
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = key("biome_modifier");
        public static final ResourceKey<Registry<MapCodec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = key("biome_modifier_serializers");

        private Keys() {
        }

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", name));
        }
    }
}
