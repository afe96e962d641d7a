// Stand-in for the host's net.minecraft.world.item.component.WrittenBookContent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;

/** A signed book: title, author, generation, pages. */
public record WrittenBookContent(Filterable<String> title, String author, int generation, List<Filterable<Component>> pages, boolean resolved) {
    public static final WrittenBookContent EMPTY = new WrittenBookContent(Filterable.passThrough(""), "", 0, List.of(), true);

    public List<Component> getPages(boolean filtered) {
        return pages.stream().map(page -> page.get(filtered)).toList();
    }
}
