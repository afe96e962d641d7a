/*
 * Pulls one item from nearby dropped item entities and animates it toward the block centre before
 * anything may take it out. Every 10 server ticks an empty pot grabs one item from the first item
 * entity within range 10. When a MORT_PEDESTAL above holds an item, it grabs only an entity of
 * that item. It records the entity's position in targetLoc, and each server tick moveItemToCenter
 * steps targetLoc toward the centre by 0.01 times upgrades per axis. Extraction through the
 * handler, canTakeItem and sided access is allowed only once targetLoc is within 0.12 of the
 * centre on all three axes.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EphemeralPotBlockEntity extends AnimatedItemRenderingBlockEntity implements Container, WorldlyContainer {

    /**
     * Handles the one slot with a limit of 1; extractItem returns EMPTY until the item has reached
     * the centre.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            if (isItemCentered(0.12f)) {
                return super.extractItem(slot, amount, simulate);
            } else {
                return ItemStack.EMPTY;
            }
        }
    };

    public IItemHandler getItemHandler(@Nullable Direction side) {
        return itemHandler;
    }

    @Override
    public void setChanged() {
        // Sends a block update with unchanged states so clients re-read the tag holding the item,
        // targetLoc and upgrades.
        super.setChanged();
        Level level = getLevel();
        if (level != null) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    public EphemeralPotBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.EPHEMERAL_POT_BLOCK_ENTITY.get(), pPos, blockstate);
    }


    //Speeds up moving the grabbed item to the center
    private int upgrades = 1;
    /**
     * Holds absolute world coordinates of the held item, not offsets from the block.
     */
    private double[] targetLoc = { 0, 0, 0 };

    @Override
    public int getContainerSize() {
        return itemHandler.getSlots();
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        for(int i = 0; i < this.getContainerSize(); ++i) {
            ItemStack stack = this.getItem(i);
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return itemHandler.getStackInSlot(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // Has no direct setChanged, since the handler's onContentsChanged fires when something is
        // actually extracted.
        return itemHandler.extractItem(slot, amount, false);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();
        return itemHandler.extractItem(slot, itemHandler.getStackInSlot(slot).getCount(), false);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stores a one-count copy; pickupItem relies on this copy being taken before it shrinks
        // the entity's stack.
        itemHandler.setStackInSlot(slot, stack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // Effectively needs an empty slot, as max stack size is 1. Insertion does not touch
        // targetLoc, so an item inserted this way starts at the last position, which after a
        // finished item is the centre.
        return this.getItem(slot).isEmpty() || this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < getMaxStackSize();
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        return isItemCentered(0.12f) && !this.getItem(slot).isEmpty();
    }

    @Override
    public boolean stillValid(Player player) {
        setChanged();
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        itemHandler.setStackInSlot(0, ItemStack.EMPTY);
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // The keys must match loadAdditional. Missing keys read as 0, so a loaded upgrades of 0
        // holds the item still until the next checkForUpgrade.
        tag.putDouble("ephemeral_pot.tar_x", targetLoc[0]);
        tag.putDouble("ephemeral_pot.tar_y", targetLoc[1]);
        tag.putDouble("ephemeral_pot.tar_z", targetLoc[2]);
        tag.putInt("ephemeral_pot.upgrades", upgrades);
        tag.put("inventory", itemHandler.serializeNBT(registries));
        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        targetLoc[0] = tag.getDouble("ephemeral_pot.tar_x");
        targetLoc[1] = tag.getDouble("ephemeral_pot.tar_y");
        targetLoc[2] = tag.getDouble("ephemeral_pot.tar_z");
        upgrades = tag.getInt("ephemeral_pot.upgrades");
        itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
        super.loadAdditional(tag, registries);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    /**
     * Counts ticks between pickup and upgrade checks.
     */
    private int hasItemUpdateTick = 0;
    private final int tickRate = 10;
    /**
     * Movement runs every server tick. The counter starts at 0, so the first check lands on the
     * 11th tick; after that it resets to 0 and is incremented at once, so later checks come every
     * 10 ticks.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof EphemeralPotBlockEntity ephemeralPotBlockEntity) {
            moveItemToCenter(level, pos, state, ephemeralPotBlockEntity, upgrades);
            if (hasItemUpdateTick >= tickRate) {
                hasItemUpdateTick = 0;
                checkForUpgrade(level, pos);

                pickupItem(level, pos, 10, ephemeralPotBlockEntity);
            }
            hasItemUpdateTick++;
        }
    }

    private void checkForUpgrade(Level level, BlockPos pos) {
        // The result becomes the per-tick step multiplier. A MORT_PEDESTAL above swaps the 2 and 1
        // in the third and fourth arguments, and it is recomputed at each check, so removing the
        // pedestal takes effect within 10 ticks.
        upgrades = level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MORT_PEDESTAL) ? AbyssTechUtility.flowTuneDetect(level, pos, 2,
                1, 3, 6, 9) : AbyssTechUtility.flowTuneDetect(level, pos, 1,
                2, 3, 6, 9);
    }

    // Moving items to center
    private boolean isItemCentered(float disposition) {
        BlockPos pos = this.getBlockPos();
        // Uses an inclusive box of half-width disposition around the block centre. For a block at
        // x=10 with 0.12, x must lie in [10.38, 10.62], and the same holds on y and z.
        return targetLoc[0] <= pos.getX() + 0.5f + disposition &&
                targetLoc[0] >= pos.getX() + 0.5f - disposition &&
                targetLoc[1] <= pos.getY() + 0.5f + disposition &&
                targetLoc[1] >= pos.getY() + 0.5f - disposition &&
                targetLoc[2] <= pos.getZ() + 0.5f + disposition &&
                targetLoc[2] >= pos.getZ() + 0.5f - disposition;
    }

    /**
     * Each axis stops stepping once within 0.03 of centre, while stepping goes on until all axes
     * are within 0.1. For example, 2 blocks off on x with upgrades 3 gives steps of 0.03, so about
     * 63 ticks (1.88 / 0.03) to come within 0.12 and be extractable.
     */
    private void moveItemToCenter(Level level, BlockPos pos, BlockState state, EphemeralPotBlockEntity ephemeralPotBlockEntity, double speedMultiplayer) {
        if (!ephemeralPotBlockEntity.isEmpty()) {
            if (!isItemCentered(0.1f)) {
                if (targetLoc[0] > pos.getX() + 0.5 + 0.03) {
                    targetLoc[0] -= 0.01 * speedMultiplayer;
                } else if (targetLoc[0] < pos.getX() + 0.5 - 0.03) {
                    targetLoc[0] += 0.01 * speedMultiplayer;
                }

                if (targetLoc[1] > pos.getY() + 0.5 + 0.03) {
                    targetLoc[1] -= 0.01 * speedMultiplayer;
                } else if (targetLoc[1] < pos.getY() + 0.5 - 0.03) {
                    targetLoc[1] += 0.01 * speedMultiplayer;
                }

                if (targetLoc[2] > pos.getZ() + 0.5 + 0.03) {
                    targetLoc[2] -= 0.01 * speedMultiplayer;
                } else if (targetLoc[2] < pos.getZ() + 0.5 - 0.03) {
                    targetLoc[2] += 0.01 * speedMultiplayer;
                }
                level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
            }
        }
    }

    public double[] getGrabbedItemLoc() {
        // Returns the stored array itself, so writes by a caller change the pot's position.
        return targetLoc;
    }

    public void setGrabbedItemLoc(double x, double y, double z) {
        // Replaces the array rather than writing into it, so an array taken earlier from
        // getGrabbedItemLoc no longer tracks the position.
        targetLoc = new double[] {x, y, z};
    }

    /**
     * Runs only when the pot is empty. With a pedestal filter, matching is by item type, and if no
     * entity matches nothing is taken, even with other items nearby. setItem copies before
     * shrink(1), so a one-item entity stack is emptied without losing the grabbed item.
     */
    private void pickupItem(Level level, BlockPos pos, int range, EphemeralPotBlockEntity ephemeralPotBlockEntity) {
        if (ephemeralPotBlockEntity.isEmpty()) {
            List<ItemEntity> items = AbyssTechUtility.getEntitiesInArea(level, pos, ItemEntity.class, range);
            if (!items.isEmpty()) {
                boolean isFiltered = false;
                if (level.getBlockEntity(pos.above(1)) instanceof SingleItemContainerBlockEntity pedestal) {
                    if (level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MORT_PEDESTAL) && !pedestal.isEmpty()) {
                        isFiltered = true;
                        for (ItemEntity item : items) {
                            if (item.getItem().is(pedestal.getItem(0).getItem())) {
                                ephemeralPotBlockEntity.setItem(0, item.getItem());
                                targetLoc = new double[]{item.getX(), item.getY(), item.getZ()};
                                item.getItem().shrink(1);
                                break;
                            }
                        }
                    }
                }
                if (!isFiltered) {
                    ephemeralPotBlockEntity.setItem(0, items.getFirst().getItem());
                    targetLoc = new double[]{items.getFirst().getX(), items.getFirst().getY(), items.getFirst().getZ()};
                    items.getFirst().getItem().shrink(1);
                }
            }
        }
    }

    //Sided access

    @Override
    public int[] getSlotsForFace(Direction pSide) {
        return new int[]{0};
    }

    @Override
    public boolean canPlaceItemThroughFace(int pIndex, ItemStack pItemStack, @Nullable Direction pDirection) {
        return canPlaceItem(pIndex, pItemStack);
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack itemStack, Direction direction) {
        // Applies the same rule as canTakeItem: centred within 0.12 and a non-empty slot.
        if (!isItemCentered(0.12f)) {
            return false;
        }
        return !itemHandler.getStackInSlot(slot).isEmpty();
    }
}
