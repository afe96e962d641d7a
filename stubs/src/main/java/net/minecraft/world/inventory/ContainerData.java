// Stand-in for the host's net.minecraft.world.inventory.ContainerData (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.inventory;

/** A few ints a menu keeps in step with its source. */
public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
