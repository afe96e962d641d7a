// Stand-in for the host's net.minecraft.world.item.WritableBookItem (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

/**
 * No use override; the real item opens the book screen.
 */
public class WritableBookItem extends Item {
    public WritableBookItem(Properties properties) {
        super(properties);
    }
}
