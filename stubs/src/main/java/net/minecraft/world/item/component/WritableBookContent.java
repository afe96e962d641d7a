// Stand-in for the host's net.minecraft.world.item.component.WritableBookContent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.server.network.Filterable;

/** The pages of a book and quill. */
public record WritableBookContent(List<Filterable<String>> pages) {
    public static final WritableBookContent EMPTY = new WritableBookContent(List.of());

    public java.util.stream.Stream<String> getPages(boolean filtered) {
        return pages.stream().map(page -> page.get(filtered));
    }
}
