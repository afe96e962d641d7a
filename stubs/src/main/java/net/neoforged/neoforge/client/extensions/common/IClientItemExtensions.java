// Stand-in for the host's net.neoforged.neoforge.client.extensions.common.IClientItemExtensions (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.item.Item;

/** Client-side extras of an item (custom renderers, arm poses); nothing is drawn by the stand-in. */
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() { };

    static IClientItemExtensions of(Item item) {
        IClientItemExtensions ext = RegisterClientExtensionsEvent.ITEMS.get(item);
        return ext != null ? ext : DEFAULT;
    }
}
