/*
 * Keeps four slots of one item each as a Container and keeps clients in step with them. Every
 * changing method ends in setChanged, which marks the entity dirty and sends a block update.
 * getUpdateTag reuses the saved form, so the client receives the whole item list. Slot indices run
 * 0..3.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the books of a book stack, one per slot (slot 0 is the bottom book). Each slot keeps a
 * single item; clients get the contents for the renderer.
 */
public class MixableFourBlockStackBlockEntity extends BlockEntity implements Container {
    /**
     * Fixed at four entries; clear() resets each entry to EMPTY rather than shrinking the list.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(4, ItemStack.EMPTY);

    public MixableFourBlockStackBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.MIXABLE_FOUR_BLOCK_STACK_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public void setChanged() {
        super.setChanged();
        Level level = getLevel();
        if (level != null) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public int getMaxStackSize() {
        // Reported to callers that respect the container limit, and setItem also stores only one
        // item.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // Splits up to amount off the slot. setChanged runs even when the slot was empty and
        // nothing came out.
        ItemStack removed = ContainerHelper.removeItem(items, slot, amount);
        setChanged();
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Takes the whole stack and leaves the slot empty; despite the method's name, this still
        // sends an update.
        ItemStack removed = ContainerHelper.takeItem(items, slot);
        setChanged();
        return removed;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // A copy of one item is stored, so the caller may shrink its own stack afterwards.
        items.set(slot, stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        items.clear();
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, items, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // loadAllItems writes only the slots present in the tag, so clearing first empties the
        // slots that the tag leaves out.
        items.clear();
        ContainerHelper.loadAllItems(tag, items, registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Uses the saved form, so a client update carries all four slots.
        return saveWithoutMetadata(registries);
    }
}
