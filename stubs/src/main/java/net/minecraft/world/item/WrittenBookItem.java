// Stand-in for the host's net.minecraft.world.item.WrittenBookItem (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

/**
 * No use override; the real item opens the book on use.
 */
public class WrittenBookItem extends Item {
    public static final int MAX_GENERATION = 2;

    public WrittenBookItem(Properties properties) {
        super(properties);
    }
}
