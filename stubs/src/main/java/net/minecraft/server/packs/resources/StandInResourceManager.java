// Stand-in for the host's net.minecraft.server.packs.resources.StandInResourceManager (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/** Stand-in: a {@link ResourceManager} over the classpath's {@code data/} (or {@code assets/}) files. */
public class StandInResourceManager implements ResourceManager {
    private final PackType type;

    public StandInResourceManager(PackType type) {
        this.type = type;
    }

    public StandInResourceManager() {
        this(PackType.SERVER_DATA);
    }

    private String root() {
        return type.getDirectory() + "/";
    }

    @Override
    public Set<String> getNamespaces() {
        Set<String> namespaces = new TreeSet<>();
        for (String path : StandInClasspath.under(root()).keySet()) {
            String rest = path.substring(root().length());
            int slash = rest.indexOf('/');
            if (slash > 0) namespaces.add(rest.substring(0, slash));
        }
        return namespaces;
    }

    @Override
    public Optional<Resource> getResource(ResourceLocation location) {
        String path = root() + location.getNamespace() + "/" + location.getPath();
        StandInClasspath.IoSupplier<InputStream> opener = StandInClasspath.index().get(path);
        // Every resource here carries the fixed pack id "classpath", where the host gives the id
        // of the pack it came from; the opener is that of the first classpath entry holding the
        // path.
        return opener == null ? Optional.empty() : Optional.of(new Resource("classpath", opener::get));
    }

    /** Every pack's copy of the resource, the lowest priority first (the host's order). */
    public List<Resource> getResourceStack(ResourceLocation location) {
        List<Resource> stack = new ArrayList<>();
        for (StandInClasspath.IoSupplier<InputStream> opener : StandInClasspath.all(root() + location.getNamespace() + "/" + location.getPath())) {
            // Adding each copy at the front treats later classpath entries as lower priority, so
            // the first entry's copy ends up last, as the top pack does in the host's stack.
            stack.addFirst(new Resource("classpath", opener::get));
        }
        return stack;
    }

    @Override
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        String folder = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        Map<ResourceLocation, Resource> out = new LinkedHashMap<>();
        for (Map.Entry<String, StandInClasspath.IoSupplier<InputStream>> e : StandInClasspath.under(root()).entrySet()) {
            String rest = e.getKey().substring(root().length());
            int slash = rest.indexOf('/');
            if (slash <= 0) continue;
            String namespace = rest.substring(0, slash);
            String inner = rest.substring(slash + 1);
            if (!inner.startsWith(folder + "/")) continue;
            ResourceLocation id = ResourceLocation.tryBuild(namespace, inner);
            if (id == null || !filter.test(id)) continue;
            StandInClasspath.IoSupplier<InputStream> opener = e.getValue();
            out.put(id, new Resource("classpath", opener::get));
        }
        return out;
    }
}
