// Stand-in for the host's net.minecraft.server.ServerAdvancementManager (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

/** The server's advancements by id (the stand-in loads none itself; data loaders or tests add them). */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    @Nullable
    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }

    /** Stand-in: adds or replaces an advancement. */
    public void standInPut(ResourceLocation id, AdvancementHolder advancement) { advancements.put(id, advancement); }
}
