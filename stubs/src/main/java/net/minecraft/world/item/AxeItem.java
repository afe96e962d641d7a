// Stand-in for the host's net.minecraft.world.item.AxeItem (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Does not strip logs on use, unlike the real AxeItem.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, Properties properties) {
        super(tier, BlockTags.MINEABLE_WITH_AXE, properties);
    }
}
