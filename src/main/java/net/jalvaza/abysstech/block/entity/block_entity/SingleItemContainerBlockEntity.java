/*
 * Holds at most one item in a one-slot NeoForge item handler and exposes that same slot through
 * the vanilla Container interface, so capability-based access and Container callers share one
 * stack. Extraction through the handler is filtered by canTakeItem, which on a tear vat only
 * releases faded tear blocks. The slot is saved under the "inventory" key, and the same data is
 * sent to clients so they can show the held item; rotateRenderedItem and bobRender supply per-call
 * animation values. On the server, tick regularly copies whether the slot is filled into the
 * block's HAS_ITEM state property.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity_block.SingleItemContainer;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

import org.jetbrains.annotations.Nullable;

public class SingleItemContainerBlockEntity extends BlockEntity implements Container {
    /**
     * Every content change made through the handler marks the block entity dirty so it gets saved,
     * and the slot limit of 1 caps any insert at one item whatever the incoming count.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            SingleItemContainerBlockEntity.this.setChanged();
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Pipes and hoppers follow the same rule as canTakeItem (tear vats only give faded
            // tear blocks).
            if (!SingleItemContainerBlockEntity.this.canTakeItem(SingleItemContainerBlockEntity.this, slot, getStackInSlot(slot))) {
                return ItemStack.EMPTY;
            }
            // Only reached when canTakeItem allows it; with simulate set, the default handler
            // reports what would be taken without removing it.
            return super.extractItem(slot, amount, simulate);
        }
    };

    /**
     * The side is ignored: every face, and a null side, gets the same handler and so the same
     * slot.
     */
    public IItemHandler getItemHandler(@Nullable Direction side) {
        return inventory;
    }

    public SingleItemContainerBlockEntity(BlockPos pos, BlockState blockstate) {
        super(AbyssTechBlockEntities.SINGLE_ITEM_CONTAINER_BLOCK_ENTITY.get(), pos, blockstate);
    }
    //Current render rotation of the displayed item, starts at 0
    private float itemRotation = 0.0f;

    private float itemBob = 0.0f;
    private boolean itemBobRising = true;
    //Gets the render rotation for the item render
    public float rotateRenderedItem() {
        // Adds half a degree per call, so the spin speed follows how often the caller invokes it;
        // from 0 it reaches 360 after 720 calls, and the next call's 360.5 wraps back to 0, so 0
        // is returned rather than 360.5.
        itemRotation += 0.5f;
        if (itemRotation > 360.0f) {
            itemRotation = 0.0f;
        }
        return itemRotation;
    }

    /**
     * Moves the bob offset up or down between about 0 and 0.15, with larger steps near the middle
     * to ease the motion at both ends. Example: rising at 0.06 falls in the first band and steps
     * by 0.004 to 0.064; rising at 0.005 falls through to the 0.001 step.
     */
    public float bobRender() {
        float bobAmount;
        if ((itemBob >= 0.05f) && (itemBob <= 0.1f)) {
            bobAmount = 0.004f;
        } else if ((itemBob >= 0.03f) && (itemBob <= 0.12f)) {
            bobAmount = 0.003f;
        } else if ((itemBob >= 0.01f) && (itemBob <= 0.14f)) {
            bobAmount = 0.002f;
        } else {
            bobAmount = 0.001f;
        }
        if (itemBobRising) itemBob += bobAmount;
        else itemBob -= bobAmount;
        // The direction is flipped only after the step, so the value can overshoot 0.15 or dip
        // slightly below 0 for one call before it turns.
        if (itemBob > 0.15f) itemBobRising = false;
        else if (itemBob < 0.0f) itemBobRising = true;
        return itemBob;
    }

    @Override
    public int getContainerSize() {
        return inventory.getSlots();
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int pSlot) {
        return inventory.getStackInSlot(pSlot);
    }

    @Override
    public ItemStack removeItem(int pSlot, int pAmount) {
        // The amount is ignored: the whole stack, at most one item, is returned and the slot
        // emptied.
        ItemStack itemstack = inventory.getStackInSlot(pSlot);
        if (!itemstack.isEmpty()) {
            inventory.setStackInSlot(pSlot, ItemStack.EMPTY);
            setChanged();
            return itemstack;
        }
        setChanged();
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItemNoUpdate(int pSlot) {
        this.setChanged();
        ItemStack itemstack = inventory.getStackInSlot(pSlot);
        inventory.setStackInSlot(pSlot, ItemStack.EMPTY);
        return itemstack;
    }

    @Override
    public void setItem(int pSlot, ItemStack pStack) {
        // copyWithCount(1) stores a one-item copy, so a larger incoming stack never fills the slot
        // past one and the caller's stack is not the stored instance.
        inventory.setStackInSlot(pSlot, pStack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // With a max stack size of 1, the second clause needs a count below 1 in a non-empty slot,
        // so placement is in effect allowed only when the slot is empty.
        return getItem(slot).isEmpty() || (getItem(slot).getItem() == stack.getItem() && getItem(slot).getCount() < getMaxStackSize());
    }

    @Override
    public boolean canTakeItem(Container pTarget, int pIndex, ItemStack pStack) {
        setChanged();
        // Without a level nothing can be taken. The vat check reads the block state at this
        // entity's own position, so the same class gives different rules depending on which block
        // it belongs to.
        if (level != null) {
            if (level.getBlockState(getBlockPos()).is(AbyssTechBlocks.TEAR_VAT)) {
                return getItem(pIndex).is(AbyssTechBlocks.FADED_TEAR_BLOCK.asItem());
            } else
                return !getItem(pIndex).isEmpty();
        } else return false;
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        setChanged();
        return Container.stillValidBlockEntity(this, pPlayer);
    }

    @Override
    public void clearContent() {
        inventory.setStackInSlot(0, ItemStack.EMPTY);
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.saveAdditional(pTag, pRegistries);
        // The handler writes its own compound, which loadAdditional reads back from the same key.
        pTag.put("inventory", inventory.serializeNBT(pRegistries));
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.loadAdditional(pTag, pRegistries);
        inventory.deserializeNBT(pRegistries, pTag.getCompound("inventory"));
    }

    //Block Entity sync
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider pRegistries) {
        // The client copy gets the full inventory data, which lets it show the held item.
        return saveWithoutMetadata(pRegistries);
    }

    //TICK FUNCTIONS
    private int hasItemUpdateTick = 0;

    /**
     * Server only. The state check runs every fifth call after the first: calls 1 to 5 raise the
     * counter from 0 to 5, call 6 checks and resets it, then calls 7 to 10 bring it back to 5 for
     * the check on call 11.
     */
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (pLevel.isClientSide()) return;

        SingleItemContainerBlockEntity singleItemContainerBlockEntity;
        if (pLevel.getBlockEntity(pPos) instanceof SingleItemContainerBlockEntity tempEntity) {
            singleItemContainerBlockEntity = tempEntity;
            if (hasItemUpdateTick >= 5) {
                hasItemUpdateTick = 0;
                boolean hasItem = !singleItemContainerBlockEntity.isEmpty();
                // The block state is only rewritten when HAS_ITEM disagrees with the slot, which
                // avoids a block update on every check.
                if (pState.getValue(SingleItemContainer.HAS_ITEM) != hasItem) {
                    pLevel.setBlockAndUpdate(pPos, pState.setValue(SingleItemContainer.HAS_ITEM, hasItem));
                }
            }
            hasItemUpdateTick++;
        }
    }
}
