// Stand-in for the host's net.minecraft.world.item.HoeItem (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * A hoe used on dirt passes here, where Minecraft's tills it.
 */
public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, Properties properties) {
        super(tier, BlockTags.MINEABLE_WITH_HOE, properties);
    }
}
