// Stand-in for the host's net.minecraft.network.chat.ComponentContents (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.chat;

/** The content of a component (text or a translation). */
public interface ComponentContents {
    /** The plain text of this content alone (siblings excluded). */
    String text();
}
