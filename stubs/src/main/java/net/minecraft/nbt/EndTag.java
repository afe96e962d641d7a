// Stand-in for the host's net.minecraft.nbt.EndTag (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.nbt;

import java.io.DataOutput;

/** The end / empty tag. */
public final class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {
    }

    @Override
    public byte getId() {
        return TAG_END;
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public void write(DataOutput output) {
    }

    @Override
    public String toString() {
        return "END";
    }
}
