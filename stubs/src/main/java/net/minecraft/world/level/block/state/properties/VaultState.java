// Stand-in for the host's net.minecraft.world.level.block.state.properties.VaultState (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

/** Vanilla state values. */
public enum VaultState implements StringRepresentable {
    INACTIVE("inactive"),
    ACTIVE("active"),
    UNLOCKING("unlocking"),
    EJECTING("ejecting");

    private final String name;

    VaultState(String name) { this.name = name; }

    @Override
    public String getSerializedName() { return name; }

    @Override
    public String toString() { return name; }
}
