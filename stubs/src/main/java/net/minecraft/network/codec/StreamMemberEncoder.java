// Stand-in for the host's net.minecraft.network.codec.StreamMemberEncoder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.codec;

/** Writes a value to a buffer, as a member of the value. */
@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
