// Stand-in for the host's net.minecraft.server.packs.resources.StandInClasspath (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Stand-in: an index of the {@code data/} and {@code assets/} files found on the classpath
 * (directories and jars of {@code java.class.path} and of the context class loader). The first
 * entry providing a path wins; {@link #all} gives every entry's copy, as the host's packs stack.
 */
public final class StandInClasspath {
    private static Map<String, IoSupplier<InputStream>> index;
    private static Map<String, List<IoSupplier<InputStream>>> all;

    private StandInClasspath() {
    }

    /** Every indexed path (e.g. {@code data/abysstech/recipe/x.json}) with its opener, sorted by path. */
    public static synchronized Map<String, IoSupplier<InputStream>> index() {
        // Built once and cached for the life of the process, so files added to the classpath later
        // are never seen. The game rebuilds its resource manager on each reload.
        if (index == null) {
            all = build();
            index = new TreeMap<>();
            all.forEach((path, copies) -> index.put(path, copies.getFirst()));
        }
        return index;
    }

    /** Every classpath entry's copy of {@code path}, in classpath order. */
    public static List<IoSupplier<InputStream>> all(String path) {
        index();
        return all.getOrDefault(path, List.of());
    }

    /** Paths (and openers) starting with {@code prefix}. */
    public static Map<String, IoSupplier<InputStream>> under(String prefix) {
        Map<String, IoSupplier<InputStream>> out = new LinkedHashMap<>();
        for (Map.Entry<String, IoSupplier<InputStream>> e : index().entrySet()) {
            if (e.getKey().startsWith(prefix)) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private static Map<String, List<IoSupplier<InputStream>>> build() {
        Set<File> roots = new LinkedHashSet<>();
        String cp = System.getProperty("java.class.path", "");
        for (String part : cp.split(File.pathSeparator)) {
            if (!part.isEmpty()) roots.add(new File(part).getAbsoluteFile());
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        while (loader != null) {
            if (loader instanceof URLClassLoader u) {
                for (URL url : u.getURLs()) {
                    if ("file".equals(url.getProtocol())) {
                        try {
                            roots.add(new File(url.toURI()).getAbsoluteFile());
                        } catch (Exception ignored) {
                            // not a plain file url
                        }
                    }
                }
            }
            loader = loader.getParent();
        }
        addResourceRoots(roots, "data/");
        addResourceRoots(roots, "assets/");
        Map<String, List<IoSupplier<InputStream>>> map = new TreeMap<>();
        for (File root : roots) {
            if (root.isDirectory()) scanDirectory(root.toPath(), map);
            else if (root.isFile() && root.getName().endsWith(".jar")) scanJar(root, map);
        }
        return map;
    }

    /** Adds the roots that the context class loader reports for a top-level folder (covers custom loaders). */
    private static void addResourceRoots(Set<File> roots, String folder) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = StandInClasspath.class.getClassLoader();
        try {
            var urls = loader.getResources(folder);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File dir = new File(url.toURI());
                    File parent = dir.getParentFile();
                    if (parent != null) roots.add(parent.getAbsoluteFile());
                } else if ("jar".equals(url.getProtocol())) {
                    String s = url.getPath();
                    int bang = s.indexOf("!/");
                    if (s.startsWith("file:") && bang > 0) roots.add(new File(new URL(s.substring(0, bang)).toURI()).getAbsoluteFile());
                }
            }
        } catch (Exception ignored) {
            // nothing more to add
        }
    }

    private static void scanDirectory(Path root, Map<String, List<IoSupplier<InputStream>>> map) {
        for (String top : new String[]{"data", "assets"}) {
            Path dir = root.resolve(top);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> files = Files.walk(dir)) {
                files.filter(Files::isRegularFile).forEach(p -> {
                    String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                    map.computeIfAbsent(rel, k -> new ArrayList<>()).add(() -> Files.newInputStream(p));
                });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static void scanJar(File jar, Map<String, List<IoSupplier<InputStream>>> map) {
        try (JarFile file = new JarFile(jar)) {
            List<String> names = new ArrayList<>();
            file.stream().filter(e -> !e.isDirectory()).map(JarEntry::getName)
                    .filter(n -> n.startsWith("data/") || n.startsWith("assets/")).forEach(names::add);
            for (String name : names) {
                map.computeIfAbsent(name, k -> new ArrayList<>()).add(() -> {
                    JarFile f = new JarFile(jar);
                    InputStream in = f.getInputStream(f.getEntry(name));
                    return new java.io.FilterInputStream(in) {
                        @Override
                        public void close() throws IOException {
                            super.close();
                            f.close();
                        }
                    };
                });
            }
        } catch (IOException e) {
            // unreadable jar: skipped
        }
    }

    /** Opens a stream; may throw. */
    @FunctionalInterface
    public interface IoSupplier<T> {
        T get() throws IOException;
    }
}
