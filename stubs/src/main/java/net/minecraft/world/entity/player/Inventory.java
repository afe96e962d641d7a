// Stand-in for the host's net.minecraft.world.entity.player.Inventory (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A player's inventory: 36 item slots (0-8 hotbar), 4 armor slots, 1 offhand slot; container slots run through
 * items, then armor, then offhand.
 */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    private static final int SELECTION_SIZE = 9;
    public static final int SLOT_OFFHAND = 40;
    public static final int NOT_FOUND_INDEX = -1;

    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;
    private int timesChanged;

    public Inventory(Player player) {
        this.player = player;
    }

    public static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < SELECTION_SIZE;
    }

    public ItemStack getSelected() {
        return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY;
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                return i;
            }
        }
        return NOT_FOUND_INDEX;
    }

    private int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(getSelected(), stack)) {
            return selected;
        }
        if (hasRemainingSpaceForItem(offhand.get(0), stack)) {
            return SLOT_OFFHAND;
        }
        for (int i = 0; i < items.size(); i++) {
            if (hasRemainingSpaceForItem(items.get(i), stack)) {
                return i;
            }
        }
        return NOT_FOUND_INDEX;
    }

    private boolean hasRemainingSpaceForItem(ItemStack destination, ItemStack origin) {
        return !destination.isEmpty() && ItemStack.isSameItemSameComponents(destination, origin) && destination.isStackable()
                && destination.getCount() < getMaxStackSize(destination);
    }

    /** Adds as much of the stack as fits (merging first, then empty slots); the stack's count shrinks by what went in. */
    public boolean add(ItemStack stack) {
        return add(NOT_FOUND_INDEX, stack);
    }

    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        // Damaged or unstackable stacks take a whole free slot; unlike the real inventory, no pop
        // time is set on the placed stack, and a creative player's stack is not used up when no
        // slot is free.
        if (stack.isDamaged() || !stack.isStackable()) {
            int target = slot == NOT_FOUND_INDEX ? getFreeSlot() : slot;
            if (target < 0) {
                return false;
            }
            items.set(target, stack.copyAndClear());
            setChanged();
            return true;
        }
        // Unlike the real class, creative players get no special case after this loop: any
        // leftover count stays in the stack instead of being set to zero with a true result.
        int before;
        do {
            before = stack.getCount();
            if (slot == NOT_FOUND_INDEX) {
                stack.setCount(addResource(stack));
            } else {
                stack.setCount(addResource(slot, stack));
            }
        } while (!stack.isEmpty() && stack.getCount() < before);
        setChanged();
        return stack.getCount() < before || stack.isEmpty();
    }

    private int addResource(ItemStack stack) {
        int slot = getSlotWithRemainingSpace(stack);
        if (slot == NOT_FOUND_INDEX) {
            slot = getFreeSlot();
        }
        return slot == NOT_FOUND_INDEX ? stack.getCount() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int remaining = stack.getCount();
        ItemStack current = getItem(slot);
        if (current.isEmpty()) {
            current = stack.copyWithCount(0);
            setItem(slot, current);
        }
        int room = Math.min(getMaxStackSize(current) - current.getCount(), remaining);
        if (room <= 0) {
            return remaining;
        }
        // The real class also sets this slot's pop time to 5 here for the pickup animation; this
        // stub does not.
        current.grow(room);
        return remaining - room;
    }

    public void removeItem(ItemStack stack) {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (int i = 0; i < compartment.size(); i++) {
                if (compartment.get(i) == stack) {
                    compartment.set(i, ItemStack.EMPTY);
                    return;
                }
            }
        }
    }

    public boolean contains(ItemStack stack) {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (ItemStack item : compartment) {
                if (!item.isEmpty() && ItemStack.isSameItemSameComponents(item, stack)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean contains(TagKey<Item> tag) {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (ItemStack item : compartment) {
                if (!item.isEmpty() && item.is(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    private NonNullList<ItemStack> compartmentOf(int[] slot) {
        for (NonNullList<ItemStack> compartment : compartments) {
            if (slot[0] < compartment.size()) {
                return compartment;
            }
            slot[0] -= compartment.size();
        }
        return null;
    }

    @Override
    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    @Override
    public boolean isEmpty() {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (ItemStack item : compartment) {
                if (!item.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        int[] index = {slot};
        NonNullList<ItemStack> compartment = compartmentOf(index);
        return compartment == null ? ItemStack.EMPTY : compartment.get(index[0]);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        int[] index = {slot};
        NonNullList<ItemStack> compartment = compartmentOf(index);
        if (compartment == null || compartment.get(index[0]).isEmpty()) {
            return ItemStack.EMPTY;
        }
        return compartment.get(index[0]).split(amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        int[] index = {slot};
        NonNullList<ItemStack> compartment = compartmentOf(index);
        if (compartment == null) {
            return ItemStack.EMPTY;
        }
        ItemStack old = compartment.get(index[0]);
        compartment.set(index[0], ItemStack.EMPTY);
        return old;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        int[] index = {slot};
        NonNullList<ItemStack> compartment = compartmentOf(index);
        if (compartment != null) {
            compartment.set(index[0], stack);
        }
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> getSelected();
            case OFFHAND -> offhand.get(0);
            case FEET, LEGS, CHEST, HEAD -> armor.get(slot.getIndex());
            case BODY -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setChanged() {
        timesChanged++;
    }

    @Override
    public boolean stillValid(Player player) {
        return player.isAlive();
    }

    @Override
    public void clearContent() {
        for (NonNullList<ItemStack> compartment : compartments) {
            compartment.clear();
        }
    }

    public void tick() {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (int i = 0; i < compartment.size(); i++) {
                ItemStack stack = compartment.get(i);
                if (!stack.isEmpty()) {
                    // Only main-inventory slots can pass true for the selected flag here; the real
                    // inventory compares the slot index with selected in every compartment, so an
                    // armor or offhand index equal to it is told it is selected too.
                    stack.inventoryTick(player.level(), player, i, compartment == items && i == selected);
                }
            }
        }
    }
}
