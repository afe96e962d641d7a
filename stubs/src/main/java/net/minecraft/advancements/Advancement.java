// Stand-in for the host's net.minecraft.advancements.Advancement (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

import java.util.Optional;
import java.util.Set;

/** An advancement: its parent and the criteria it requires (display and rewards are not kept). */
public record Advancement(Optional<ResourceLocation> parent, Set<String> criteria, AdvancementRequirements requirements) {
}
