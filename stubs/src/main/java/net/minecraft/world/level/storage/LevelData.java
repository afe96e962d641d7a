// Stand-in for the host's net.minecraft.world.level.storage.LevelData (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.storage;

/** The level's saved settings: weather and clocks. */
public interface LevelData {
    boolean isRaining();

    void setRaining(boolean raining);

    boolean isThundering();

    long getGameTime();

    long getDayTime();
}
