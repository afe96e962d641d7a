// Stand-in for the host's net.minecraft.locale.Language (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.server.packs.resources.StandInClasspath;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** en_us translations read from {@code assets/<ns>/lang/en_us.json} on the classpath. */
public class Language {
    private static Language instance;
    private final Map<String, String> entries;

    protected Language(Map<String, String> entries) {
        this.entries = entries;
    }

    /**
     * The language is loaded lazily on the first call and is never replaced, whereas the game's
     * Language loads its default at class initialisation and lets another be injected.
     */
    public static synchronized Language getInstance() {
        if (instance == null) instance = loadDefault();
        return instance;
    }

    private static Language loadDefault() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, StandInClasspath.IoSupplier<InputStream>> e : StandInClasspath.under("assets/").entrySet()) {
            String[] parts = e.getKey().split("/");
            if (parts.length != 4 || !parts[2].equals("lang") || !parts[3].equals("en_us.json")) continue;
            try (InputStream in = e.getValue().get()) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> t : json.entrySet()) {
                    if (t.getValue().isJsonPrimitive()) map.put(t.getKey(), t.getValue().getAsString());
                }
            } catch (Exception ex) {
                System.err.println("Failed to load language file " + e.getKey() + ": " + ex);
            }
        }
        return new Language(map);
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    public String getOrDefault(String key, String fallback) {
        return entries.getOrDefault(key, fallback);
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }
}
