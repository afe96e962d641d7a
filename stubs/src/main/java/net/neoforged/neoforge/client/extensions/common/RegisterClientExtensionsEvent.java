// Stand-in for the host's net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.client.extensions.common;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.fluids.FluidType;

/** Mod-bus event binding client extensions to fluid types, items and blocks. A second binding throws. */
public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new IdentityHashMap<>();
    static final Map<Item, IClientItemExtensions> ITEMS = new IdentityHashMap<>();
    static final Map<Block, IClientBlockExtensions> BLOCKS = new IdentityHashMap<>();

    private int fluidTypeCount;
    private int itemCount;
    private int blockCount;

    public RegisterClientExtensionsEvent() {
    }

    /**
     * Here an empty list binds nothing without complaint, and so do the item and block methods
     * below. NeoForge throws when no target is given.
     */
    public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... fluidTypes) {
        for (FluidType type : fluidTypes) {
            if (FLUID_TYPES.putIfAbsent(type, extensions) != null) {
                throw new IllegalStateException("Duplicate client extensions for fluid type " + type);
            }
            fluidTypeCount++;
        }
    }

    public void registerItem(IClientItemExtensions extensions, Item... items) {
        for (Item item : items) {
            if (ITEMS.putIfAbsent(item, extensions) != null) {
                throw new IllegalStateException("Duplicate client extensions for item " + item);
            }
            itemCount++;
        }
    }

    public void registerBlock(IClientBlockExtensions extensions, Block... blocks) {
        for (Block block : blocks) {
            if (BLOCKS.putIfAbsent(block, extensions) != null) {
                throw new IllegalStateException("Duplicate client extensions for block " + block);
            }
            blockCount++;
        }
    }

    public boolean isBlockRegistered(Block block) {
        return BLOCKS.containsKey(block);
    }
}
