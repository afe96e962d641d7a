// Stand-in for the host's net.neoforged.neoforge.items.IItemHandler (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

/** A slotted inventory that can be inserted into and extracted from. */
public interface IItemHandler {
    int getSlots();

    /** The stack in the slot; callers must not modify it. */
    ItemStack getStackInSlot(int slot);

    /** Inserts the stack; returns what is left over (EMPTY if all fit). */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Extracts up to {@code amount} from the slot; returns what was (or would be) extracted. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
