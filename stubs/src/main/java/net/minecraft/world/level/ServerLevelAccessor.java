// Stand-in for the host's net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/** A level backed by a server level. */
public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
}
