// Stand-in for the host's net.minecraft.network.chat.contents.PlainTextContents (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

/** Literal text. */
public record PlainTextContents(String text) implements ComponentContents {
    public static final PlainTextContents EMPTY = new PlainTextContents("");

    public static PlainTextContents create(String text) {
        return text.isEmpty() ? EMPTY : new PlainTextContents(text);
    }

    @Override
    public String toString() {
        return "literal{" + text + "}";
    }
}
