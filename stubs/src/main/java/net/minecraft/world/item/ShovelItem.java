// Stand-in for the host's net.minecraft.world.item.ShovelItem (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, Properties properties) {
        // The real ShovelItem also makes paths on use; this stub doesn't.
        super(tier, BlockTags.MINEABLE_WITH_SHOVEL, properties);
    }
}
