// Stand-in for the host's net.neoforged.neoforge.client.extensions.common.IClientBlockExtensions (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.level.block.Block;

/** Client-side extras of a block (particles, fog); nothing is drawn by the stand-in. */
public interface IClientBlockExtensions {
    IClientBlockExtensions DEFAULT = new IClientBlockExtensions() { };

    static IClientBlockExtensions of(Block block) {
        IClientBlockExtensions ext = RegisterClientExtensionsEvent.BLOCKS.get(block);
        return ext != null ? ext : DEFAULT;
    }
}
