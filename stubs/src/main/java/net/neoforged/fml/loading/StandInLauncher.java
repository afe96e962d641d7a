// Stand-in for the host's net.neoforged.fml.loading.StandInLauncher (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.StandInJeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.StandInDataLoader;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Plays the host's part: finds the {@code @Mod} class among the compiled classes on the class
 * path, builds its mod bus, constructs it, registers the {@code @EventBusSubscriber} classes,
 * posts the registry and setup events in the host's order, then starts a server with the data
 * from the class path and prints a summary. The data run ({@link #runData}) loads the mod the same
 * way and runs its data providers instead.
 *
 * <p>The mod side (construction, registration, setup) runs once per JVM; each {@link #launch}
 * starts a fresh server. A later client launch adds what a client adds.
 */
public final class StandInLauncher {
    /** Host packages: never scanned for mod classes. */
    private static final List<String> HOST_PREFIXES = List.of("net.minecraft.", "com.mojang.", "net.neoforged.", "mezz.jei.");

    private static final List<ModContainer> MODS = new ArrayList<>();
    private static final List<Class<?>> SCANNED = new ArrayList<>();
    private static final List<String> LOG = new ArrayList<>();
    private static final List<String> SKIPPED = new ArrayList<>();
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    private static final Map<EntityType<?>, RegisterSpawnPlacementsEvent.Placement<?>> SPAWN_PLACEMENTS = new LinkedHashMap<>();
    private static final List<Class<?>> SUBSCRIBERS_GAME = new ArrayList<>();
    private static final List<Class<?>> SUBSCRIBERS_MOD = new ArrayList<>();
    private static boolean commonDone;
    private static boolean clientDone;
    private static boolean loadedAsClient;
    private static final List<StandInJeiRuntime.Result> JEI_RESULTS = new ArrayList<>();
    @Nullable
    private static PotionBrewing potionBrewing;
    @Nullable
    private static StandInDataLoader.Summary dataSummary;
    private static final Map<ResourceLocation, Integer> CREATIVE_TABS = new LinkedHashMap<>();

    private StandInLauncher() {
    }

    /** Starts as a client would and prints the summary; {@code --data <folder>} makes the data run instead. */
    public static void main(String[] args) {
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Path.of(args[1]));
        } else {
            launch(true);
        }
    }

    /**
     * The host's data run (client and server data): loads the mod, posts {@link GatherDataEvent} with a
     * generator writing to {@code output}, then runs each provider the mods added. Returns their names.
     */
    public static synchronized List<String> runData(Path output) {
        if (MODS.isEmpty()) {
            loadMods(Dist.CLIENT);
            loadedAsClient = true;
        }
        DataGenerator generator = new DataGenerator(output);
        CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(RegistryAccess.fromBuiltIn());
        // One event instance goes to every mod's bus, with client and server data both switched
        // on; NeoForge's data run builds a separate event for each mod.
        postToMods(new GatherDataEvent(generator, new ExistingFileHelper(), lookup, true, true));
        List<String> providers = generator.run();
        System.out.println("Data run: " + providers + " wrote to " + output);
        return providers;
    }

    /** Loads the mod (once), starts a server and returns it. */
    public static synchronized MinecraftServer launch(boolean client) {
        if (!commonDone) {
            if (MODS.isEmpty()) {
                loadMods(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
                loadedAsClient = client;
            }
            commonSetup();
            commonDone = true;
        }
        if (client && !clientDone) {
            if (!loadedAsClient) {
                registerSubscribers(Dist.CLIENT, true);
            }
            clientSetup();
            clientDone = true;
        }
        MinecraftServer server = startServer(client);
        printSummary(System.out, server);
        return server;
    }

    /** The loaded mods (after the first launch). */
    public static List<ModContainer> mods() {
        return List.copyOf(MODS);
    }

    /** The spawn rules the mods set. */
    public static Map<EntityType<?>, RegisterSpawnPlacementsEvent.Placement<?>> spawnPlacements() {
        return Map.copyOf(SPAWN_PLACEMENTS);
    }

    // ---------------------------------------------------------------- loading

    private static void loadMods(Dist dist) {
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            // the event bus logs through log4j-api; without log4j-core, use its simple logger quietly
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
        BuiltInRegistries.bootstrap();
        touch(NeoForgeRegistries.class);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = StandInLauncher.class.getClassLoader();
        }
        for (String name : compiledClassNames()) {
            try {
                SCANNED.add(Class.forName(name, false, loader));
            } catch (Throwable e) {
                SKIPPED.add(name + " (" + e + ")");
            }
        }
        // Mods are constructed, and later posted to, in the sorted class-name order that
        // compiledClassNames returns, not in an order sorted by declared dependencies as NeoForge
        // does.
        for (Class<?> cls : SCANNED) {
            Mod mod = annotation(cls, Mod.class);
            if (mod != null) {
                constructMod(cls, mod.value(), dist);
            }
        }
        if (MODS.isEmpty()) {
            throw new IllegalStateException("No @Mod class found in the class path directories");
        }
        registerSubscribers(dist, false);
        postRegisterEvents();
    }

    /** Names of every class in the class path directories (not jars), outside the host packages. */
    private static List<String> compiledClassNames() {
        List<String> names = new ArrayList<>();
        List<String> entries = new ArrayList<>(List.of(System.getProperty("java.class.path", "").split(File.pathSeparator)));
        for (ClassLoader l = Thread.currentThread().getContextClassLoader(); l != null; l = l.getParent()) {
            if (l instanceof java.net.URLClassLoader u) {
                for (java.net.URL url : u.getURLs()) {
                    if ("file".equals(url.getProtocol())) {
                        entries.add(Paths.get(java.net.URI.create(url.toString())).toString());
                    }
                }
            }
        }
        for (String entry : entries) {
            Path root = Paths.get(entry.isEmpty() ? "." : entry);
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    String rel = root.relativize(p).toString();
                    String name = rel.substring(0, rel.length() - ".class".length()).replace(File.separatorChar, '.');
                    if (!name.endsWith("module-info") && !name.endsWith("package-info")
                            && HOST_PREFIXES.stream().noneMatch(name::startsWith) && !names.contains(name)) {
                        names.add(name);
                    }
                });
            } catch (IOException e) {
                throw new IllegalStateException("Cannot scan " + root, e);
            }
        }
        names.sort(null);
        return names;
    }

    private static void constructMod(Class<?> cls, String modId, Dist dist) {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId, modBus);
        Constructor<?> ctor = Arrays.stream(cls.getConstructors())
                .filter(c -> Arrays.stream(c.getParameterTypes())
                        .allMatch(t -> t == IEventBus.class || t == ModContainer.class || t == Dist.class))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No usable constructor on @Mod class " + cls.getName()));
        Object[] args = Arrays.stream(ctor.getParameterTypes())
                .map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : dist)
                .toArray();
        try {
            container.setMod(ctor.newInstance(args));
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing mod " + modId + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Constructing mod " + modId + " failed", e);
        }
        MODS.add(container);
        LOG.add("constructed mod " + modId + " (" + cls.getName() + ")");
    }

    /**
     * Registers the {@code @EventBusSubscriber} classes whose side list contains {@code dist}. With
     * {@code onlyClientOnly}, registers only those that a client has and a dedicated server lacks.
     */
    private static void registerSubscribers(Dist dist, boolean onlyClientOnly) {
        for (Class<?> cls : SCANNED) {
            EventBusSubscriber sub = annotation(cls, EventBusSubscriber.class);
            if (sub == null) {
                continue;
            }
            List<Dist> sides = Arrays.asList(sub.value());
            if (!sides.contains(dist) || onlyClientOnly && sides.contains(Dist.DEDICATED_SERVER)) {
                continue;
            }
            // With an empty modid the first loaded mod takes the subscriber, whereas NeoForge
            // assigns it to the mod whose file contains the class.
            ModContainer container = MODS.stream()
                    .filter(m -> sub.modid().isEmpty() || m.getModId().equals(sub.modid()))
                    .findFirst().orElse(null);
            if (container == null) {
                LOG.add("skipped subscriber " + cls.getName() + " (mod " + sub.modid() + " not loaded)");
                continue;
            }
            if (sub.bus() == EventBusSubscriber.Bus.MOD) {
                container.getEventBus().register(cls);
                SUBSCRIBERS_MOD.add(cls);
            } else {
                NeoForge.EVENT_BUS.register(cls);
                SUBSCRIBERS_GAME.add(cls);
            }
            LOG.add("registered " + cls.getName() + " on the " + sub.bus() + " bus");
        }
    }

    /** Posts {@link RegisterEvent} for each registry, in the order the registries were created. */
    private static void postRegisterEvents() {
        int registries = 0;
        for (Registry<?> registry : BuiltInRegistries.all()) {
            int before = registry.keySet().size();
            RegisterEvent event = new RegisterEvent(registry.key(), registry);
            for (ModContainer mod : MODS) {
                mod.getEventBus().post(event);
            }
            registries++;
            int added = registry.keySet().size() - before;
            if (added > 0) {
                LOG.add("posted RegisterEvent for " + registry.key().location() + ": " + added + " entries added");
            }
        }
        LOG.add("posted RegisterEvent for " + registries + " registries");
    }

    private static void commonSetup() {
        postToMods(new RegisterCapabilitiesEvent());
        postToMods(new EntityAttributeCreationEvent(ATTRIBUTES));
        applyEntityAttributes();
        postToMods(new RegisterSpawnPlacementsEvent(SPAWN_PLACEMENTS));
        for (ModContainer mod : MODS) {
            // Each mod's queued setup work runs on this thread right after its own post, one mod
            // at a time; NeoForge dispatches setup events to mods in parallel and runs queued work
            // on the main thread after that phase.
            postWithWork(mod, new FMLCommonSetupEvent(mod));
        }
        buildCreativeTabs();
    }

    /** Builds the contents of the mods' creative tabs (as opening the inventory would). */
    private static void buildCreativeTabs() {
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> entry : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            ResourceLocation id = entry.getKey().location();
            if (MODS.stream().noneMatch(m -> m.getModId().equals(id.getNamespace()))) {
                continue;
            }
            try {
                CREATIVE_TABS.put(id, entry.getValue().buildContents().size());
            } catch (RuntimeException e) {
                LOG.add("creative tab " + id + " failed: " + e);
            }
        }
    }

    /** The number of stacks in each of the mods' creative tabs. */
    public static Map<ResourceLocation, Integer> creativeTabs() {
        return Map.copyOf(CREATIVE_TABS);
    }

    private static void clientSetup() {
        for (ModContainer mod : MODS) {
            postWithWork(mod, new FMLClientSetupEvent(mod));
        }
        postToMods(new EntityRenderersEvent.RegisterRenderers());
        postToMods(new EntityRenderersEvent.RegisterLayerDefinitions());
        postToMods(new RegisterParticleProvidersEvent());
        postToMods(new RegisterMenuScreensEvent());
        postToMods(new RegisterClientExtensionsEvent());
    }

    private static void applyEntityAttributes() {
        ATTRIBUTES.forEach(DefaultAttributes::put);
    }

    private static void postWithWork(ModContainer mod, ParallelDispatchEvent event) {
        mod.getEventBus().post(event);
        int work = event.runEnqueuedWork();
        LOG.add("posted " + eventName(event) + " to " + mod.getModId() + ": " + listenerCount(event, true)
                + " subscriber method(s), " + work + " enqueued task(s) run");
    }

    /** Posts a mod-bus event to every mod's bus. */
    static <E extends Event & IModBusEvent> E postToMods(E event) {
        for (ModContainer mod : MODS) {
            mod.getEventBus().post(event);
        }
        LOG.add("posted " + eventName(event) + ": " + listenerCount(event, true) + " subscriber method(s)");
        return event;
    }

    /** Posts a game-bus event. */
    static <E extends Event> E postToGame(E event) {
        NeoForge.EVENT_BUS.post(event);
        LOG.add("posted " + eventName(event) + ": " + listenerCount(event, false) + " subscriber method(s)");
        return event;
    }

    private static String eventName(Event event) {
        String name = event.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1).replace('$', '.');
    }

    /** The number of subscriber methods (of annotated classes) that take this event. */
    private static int listenerCount(Event event, boolean modBus) {
        int count = 0;
        for (Class<?> cls : modBus ? SUBSCRIBERS_MOD : SUBSCRIBERS_GAME) {
            for (Method m : cls.getDeclaredMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class)
                        && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                    count++;
                }
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- server

    /**
     * Starts a server: data from the class path, the overworld and each dimension in
     * {@code data/<ns>/dimension/}, the brewing table; on a client also a client level and JEI.
     */
    private static MinecraftServer startServer(boolean client) {
        MinecraftServer server = new MinecraftServer();
        RegistryDataLoader.load(server.registryAccess());
        dataSummary = StandInDataLoader.load(server);
        server.overworld();
        for (ResourceLocation id : dataSummary.dimensions()) {
            server.createLevel(ResourceKey.create(Registries.DIMENSION, id));
        }
        PotionBrewing.Builder brewing = new PotionBrewing.Builder();
        postToGame(new RegisterBrewingRecipesEvent(brewing, server.registryAccess()));
        potionBrewing = brewing.build();
        if (client) {
            Minecraft.getInstance().level = new ClientLevel(Level.OVERWORLD, server.getRecipeManager());
            runJeiPlugins();
        }
        return server;
    }

    /** The brewing table built at the last server start. */
    @Nullable
    public static PotionBrewing potionBrewing() {
        return potionBrewing;
    }

    /** What each JEI plugin registered at the last client launch. */
    public static List<StandInJeiRuntime.Result> jeiResults() {
        return List.copyOf(JEI_RESULTS);
    }

    private static void runJeiPlugins() {
        JEI_RESULTS.clear();
        for (Class<?> cls : SCANNED) {
            if (annotation(cls, JeiPlugin.class) == null || !IModPlugin.class.isAssignableFrom(cls)) {
                continue;
            }
            try {
                IModPlugin plugin = (IModPlugin) cls.getDeclaredConstructor().newInstance();
                JEI_RESULTS.add(StandInJeiRuntime.run(plugin));
            } catch (ReflectiveOperationException | LinkageError e) {
                LOG.add("JEI plugin " + cls.getName() + " could not be created: " + e);
            }
        }
    }

    // ---------------------------------------------------------------- summary

    private static void printSummary(PrintStream out, MinecraftServer server) {
        out.println("=== Stand-in host summary ===");
        for (ModContainer mod : MODS) {
            out.println("Mod " + mod.getModId() + ": entries per registry");
            for (Registry<?> registry : BuiltInRegistries.all()) {
                long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(mod.getModId())).count();
                if (count > 0) {
                    out.println("  " + registry.key().location() + ": " + count);
                }
            }
        }
        out.println("Subscriber classes: " + SUBSCRIBERS_MOD.size() + " on the mod bus, " + SUBSCRIBERS_GAME.size()
                + " on the game bus");
        out.println("Loader log:");
        LOG.forEach(line -> out.println("  " + line));
        if (!SKIPPED.isEmpty()) {
            out.println("Classes that could not be loaded: " + SKIPPED.size());
        }
        out.println("Data registries:");
        RegistryDataLoader.WORLDGEN_REGISTRIES.forEach(data -> out.println("  " + data.key().location() + ": "
                + server.registryAccess().registryOrThrow(data.key()).keySet().size()));
        out.println("Levels: " + server.levelKeys().stream().map(k -> k.location().toString()).toList());
        Map<String, Integer> recipesPerType = new TreeMap<>();
        for (RecipeHolder<?> holder : server.getRecipeManager().getRecipes()) {
            ResourceLocation type = BuiltInRegistries.RECIPE_TYPE.getKey(holder.value().getType());
            recipesPerType.merge(String.valueOf(type), 1, Integer::sum);
        }
        out.println("Recipes per type:");
        recipesPerType.forEach((type, n) -> out.println("  " + type + ": " + n));
        if (dataSummary != null) {
            out.println("Recipes skipped: " + dataSummary.recipesSkipped() + ", recipe errors: " + dataSummary.recipeErrors().size());
            dataSummary.recipeErrors().forEach(error -> out.println("  " + error));
            out.println("Reload listeners run: " + dataSummary.listenersRun());
            out.println("Advancements: " + dataSummary.advancements());
        }
        out.println("Tags loaded:");
        for (Registry<?> registry : BuiltInRegistries.all()) {
            int tags = registry.getTagNames().size();
            if (tags > 0) {
                out.println("  " + registry.key().location() + ": " + tags);
            }
        }
        out.println("Creative tabs (items):");
        CREATIVE_TABS.forEach((tab, n) -> out.println("  " + tab + ": " + n));
        if (potionBrewing != null) {
            out.println("Brewing table built");
        }
        JEI_RESULTS.forEach(out::println);
    }

    // ---------------------------------------------------------------- helpers

    @Nullable
    private static <A extends java.lang.annotation.Annotation> A annotation(Class<?> cls, Class<A> type) {
        try {
            return cls.getAnnotation(type);
        } catch (Throwable e) {
            SKIPPED.add(cls.getName() + " (annotations: " + e + ")");
            return null;
        }
    }

    private static void touch(Class<?> cls) {
        try {
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
