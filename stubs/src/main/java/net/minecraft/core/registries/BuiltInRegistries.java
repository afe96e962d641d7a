// Stand-in for the host's net.minecraft.core.registries.BuiltInRegistries (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.material.Fluid;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The built-in registries, created in the host's order. {@link #all()} lists them in that order
 * (stand-in registries added through {@link #registerStandIn} come first) after registering the
 * vanilla constants ({@link #bootstrap()}).
 */
public final class BuiltInRegistries {
    /**
     * The game keeps every built-in registry, NeoForge's included, in a root registry of
     * registries; this stub has no such registry and instead searches these two plain lists by
     * location.
     */
    private static final List<Registry<?>> STAND_IN = new ArrayList<>();
    private static final List<Registry<?>> CREATED = new ArrayList<>();

    /**
     * Only these twenty-one registries exist here, far fewer than the game's, so byLocation and
     * byKey return null for any other registry key.
     */
    public static final MappedRegistry<DataComponentType<?>> DATA_COMPONENT_TYPE = make(Registries.DATA_COMPONENT_TYPE);
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT);
    public static final DefaultedMappedRegistry<Fluid> FLUID = makeDefaulted("empty", Registries.FLUID);
    public static final MappedRegistry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT);
    public static final DefaultedMappedRegistry<Block> BLOCK = makeDefaulted("air", Registries.BLOCK);
    public static final DefaultedMappedRegistry<EntityType<?>> ENTITY_TYPE = makeDefaulted("pig", Registries.ENTITY_TYPE);
    public static final MappedRegistry<ArmorMaterial> ARMOR_MATERIAL = make(Registries.ARMOR_MATERIAL);
    public static final DefaultedMappedRegistry<Item> ITEM = makeDefaulted("air", Registries.ITEM);
    public static final MappedRegistry<Potion> POTION = make(Registries.POTION);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = make(Registries.PARTICLE_TYPE);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE);
    public static final MappedRegistry<MenuType<?>> MENU = make(Registries.MENU);
    public static final MappedRegistry<RecipeType<?>> RECIPE_TYPE = make(Registries.RECIPE_TYPE);
    public static final MappedRegistry<RecipeSerializer<?>> RECIPE_SERIALIZER = make(Registries.RECIPE_SERIALIZER);
    public static final MappedRegistry<Attribute> ATTRIBUTE = make(Registries.ATTRIBUTE);
    public static final MappedRegistry<Feature<?>> FEATURE = make(Registries.FEATURE);
    public static final MappedRegistry<TrunkPlacerType<?>> TRUNK_PLACER_TYPE = make(Registries.TRUNK_PLACER_TYPE);
    public static final MappedRegistry<FoliagePlacerType<?>> FOLIAGE_PLACER_TYPE = make(Registries.FOLIAGE_PLACER_TYPE);
    public static final MappedRegistry<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPE = make(Registries.PLACEMENT_MODIFIER_TYPE);
    public static final MappedRegistry<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATOR = make(Registries.CHUNK_GENERATOR);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB);

    /** Classes whose static init registers the vanilla constants, in registry order. */
    private static final String[] VANILLA_CONSTANTS = {
            "net.minecraft.core.component.DataComponents",
            "net.minecraft.sounds.SoundEvents",
            "net.minecraft.world.level.material.Fluids",
            "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.item.ArmorMaterials",
            "net.minecraft.world.item.Items",
            "net.minecraft.world.item.alchemy.Potions",
            "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.inventory.MenuType",
            "net.minecraft.world.item.crafting.RecipeType",
            "net.minecraft.world.item.crafting.RecipeSerializer",
            "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.world.level.levelgen.feature.Feature",
            "net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType",
            "net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType",
            "net.minecraft.world.level.levelgen.placement.PlacementModifierType",
            "net.minecraft.world.item.CreativeModeTabs",
    };
    private static boolean bootstrapped;

    private BuiltInRegistries() {
    }

    private static <T> MappedRegistry<T> make(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        CREATED.add(registry);
        return registry;
    }

    private static <T> DefaultedMappedRegistry<T> makeDefaulted(String defaultId, ResourceKey<? extends Registry<T>> key) {
        DefaultedMappedRegistry<T> registry = new DefaultedMappedRegistry<>(defaultId, key);
        CREATED.add(registry);
        return registry;
    }

    /** Stand-in hook: adds a registry created elsewhere (NeoForge's) ahead of the vanilla ones. */
    public static synchronized <T extends Registry<?>> T registerStandIn(T registry) {
        if (byLocation(registry.key().location()) != null) {
            throw new IllegalStateException("Registry already present: " + registry.key().location());
        }
        STAND_IN.add(registry);
        return registry;
    }

    /**
     * Stand-in: registers the vanilla constants (initialises each constants class that exists) and
     * NeoForge's registries. Idempotent.
     */
    public static synchronized void bootstrap() {
        // Unlike the game's registry bootstrap, which also freezes and validates the built-in
        // registries, this only loads the constants classes, so the registries stay open to later
        // registrations.
        if (bootstrapped) return;
        bootstrapped = true;
        ClassLoader loader = BuiltInRegistries.class.getClassLoader();
        tryInit("net.neoforged.neoforge.registries.NeoForgeRegistries", loader);
        for (String name : VANILLA_CONSTANTS) tryInit(name, loader);
    }

    private static void tryInit(String name, ClassLoader loader) {
        try {
            // A constants class that is not on the classpath is skipped silently, but an error
            // thrown while an existing class initialises still propagates.
            Class.forName(name, true, loader);
        } catch (ClassNotFoundException ignored) {
            // that family of constants is not part of the stand-in
        }
    }

    /** Stand-in: every registry in creation order (NeoForge's stand-in registries first). */
    public static synchronized Collection<Registry<?>> all() {
        bootstrap();
        List<Registry<?>> list = new ArrayList<>(STAND_IN);
        list.addAll(CREATED);
        return Collections.unmodifiableList(list);
    }

    /** Stand-in: the registry for a key, or null. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> @Nullable Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) byLocation(key.location());
    }

    /** Stand-in: the registry whose key has this location, or null. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> @Nullable Registry<T> byLocation(ResourceLocation location) {
        for (Registry<?> r : STAND_IN) {
            if (r.key().location().equals(location)) return (Registry<T>) r;
        }
        for (Registry<?> r : CREATED) {
            if (r.key().location().equals(location)) return (Registry<T>) r;
        }
        return null;
    }
}
