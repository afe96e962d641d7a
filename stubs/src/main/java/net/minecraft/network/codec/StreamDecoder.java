// Stand-in for the host's net.minecraft.network.codec.StreamDecoder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.codec;

/** Reads a value from a buffer. */
@FunctionalInterface
public interface StreamDecoder<I, T> {
    T decode(I buffer);
}
