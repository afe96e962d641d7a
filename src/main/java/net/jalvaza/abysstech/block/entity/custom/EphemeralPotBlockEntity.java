/*
 * Holds one item taken from nearby item entities and animates it drifting to the pot's centre.
 * pickupItem takes one item off a ground stack, filtered by a non-empty mort pedestal above, and
 * records that entity's position in targetLoc. moveItemToCenter then steps targetLoc toward the
 * block centre each server tick, at a speed given by the upgrade level. tick runs movement every
 * tick, and the upgrade check, hasItem state update and pickup every tenth tick. targetLoc,
 * upgrades and the inventory travel in NBT and update packets, and extraction waits until the item
 * is centred.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.EphemeralPot;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EphemeralPotBlockEntity extends BlockEntity implements Container {

    // region === Inventory Setup ===
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);

    public EphemeralPotBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.EPHEMERAL_POT_BLOCK_ENTITY.get(), pos, blockState);
    }
    // endregion

    private float itemRotation = 0.0F;
    /**
     * Vertical offset that bobRenderedItem swings between about 0 and 0.15.
     */
    private float itemBob = 0.0F;
    private boolean itemBobRising = true;
    /**
     * Speed multiplier passed to moveItemToCenter, recomputed by checkForUpgrade. It starts at 1.
     */
    private int upgrades = 1;

    /**
     * World coordinates of the held item's drawn position, not offsets within the block. They stay
     * at the origin until an item is picked up or loaded.
     */
    private float[] targetLoc = new float[]{0.0F, 0.0F, 0.0F};

    public float rotateRenderedItem() {
        // Adds 0.5 per call and resets to 0 once past 360.
        itemRotation += 0.5F;
        if (itemRotation > 360.0F) {
            itemRotation = 0.0F;
        }
        return itemRotation;
    }

    public float bobRenderedItem() {
        // The step shrinks toward the ends of the range: 0.004 within [0.05, 0.1], 0.003 within
        // [0.03, 0.12], 0.002 within [0.01, 0.14], otherwise 0.001. This eases the motion near top
        // and bottom; for example, 0.07 while rising becomes 0.074.
        float slow = !(itemBob < 0.05F || itemBob  > 0.1F)? 0.004F : !(itemBob < 0.03F || itemBob  > 0.12F)? 0.003F : !(itemBob < 0.01F || itemBob  > 0.14F)? 0.002F : 0.001F;

        itemBob = itemBobRising? itemBob + slow : itemBob - slow;

        // Direction flips to falling once above 0.15 and to rising once below 0, so each bound is
        // overshot by at most one step.
        itemBobRising = itemBob > 0.15F? false : itemBob < 0.0F? true : itemBobRising;
        return itemBob;
    }

    // region === Getters/Setters ===
    public int getContainerSize() {
        return inventory.size();
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        for(int i = 0; i < getContainerSize(); ++i) {
            ItemStack stack = getItem(i);
            if(!stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) { return inventory.get(slot); }

    @Override
    public ItemStack removeItem(int slot, int amount) {
            // The amount is ignored: a non-empty slot is emptied whole and its stack returned.
            ItemStack stack = inventory.get(slot);
            if(!stack.isEmpty()) {
                inventory.clear();
                setChanged();
                return stack;
            } else {
                setChanged();
                return ItemStack.EMPTY;
            }
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();
        return ContainerHelper.takeItem(inventory, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stores a one-item copy. pickupItem relies on this copy being taken before it shrinks the
        // ground stack.
        inventory.set(slot, stack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // Accepts only into an empty slot or onto the same item below the one-item limit.
        return this.getItem(slot).isEmpty() || (
                this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < this.getMaxStackSize()
        );
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        // Extraction needs targetLoc within 0.12 of the centre on every axis, looser than the 0.1
        // at which moveItemToCenter stops. An item the movement has brought within 0.1 can
        // therefore be taken.
        return isItemCentered(getBlockPos(), 0.12F) && !this.getItem(slot).isEmpty();
    }

    @Override
    public boolean stillValid(Player player){
        setChanged();
        return Container.stillValidBlockEntity(this, player);
    }
    // endregion

    // region === NBT ===
    @Override
    public void clearContent() {
        this.inventory.clear();
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Saving targetLoc keeps the drawn position across reloads and sends it to clients in the
        // update tag.
        tag.putFloat("ephemeral_pot.tar_x", this.targetLoc[0]);
        tag.putFloat("ephemeral_pot.tar_y", this.targetLoc[1]);
        tag.putFloat("ephemeral_pot.tar_z", this.targetLoc[2]);
        tag.putInt("ephemeral_pot.upgrades", this.upgrades);

        ContainerHelper.saveAllItems(tag, this.inventory, registries);
        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        this.targetLoc[0] = tag.getFloat("ephemeral_pot.tar_x");
        this.targetLoc[1] = tag.getFloat("ephemeral_pot.tar_y");
        this.targetLoc[2] = tag.getFloat("ephemeral_pot.tar_z");
        // A tag without this key reads as 0.
        this.upgrades = tag.getInt("ephemeral_pot.upgrades");

        ContainerHelper.loadAllItems(tag, this.inventory, registries);
        super.loadAdditional(tag, registries);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return this.saveWithoutMetadata(registries);
    }
    // endregion

    private int hasItemUpdateTick = 0;
    private final int tickRate = 10;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof EphemeralPotBlockEntity ephemeralPotBlockEntity) {
            // Runs every tick, using the current upgrade level as the speed multiplier.
            moveItemToCenter(level, pos, state, ephemeralPotBlockEntity, upgrades);

            // The check precedes the increment, so the first pass runs on the eleventh call and
            // then every tenth.
            if (hasItemUpdateTick >= 10) {
                hasItemUpdateTick = 0;
                checkForUpgrade(level, pos);
                AbyssTechUtility.updateItemRenderBooleanState(level, state, pos, EphemeralPot.hasItem, ephemeralPotBlockEntity);
                pickupItem(level, pos, 10, ephemeralPotBlockEntity);
            }
            hasItemUpdateTick++;
        }
    }

    private void checkForUpgrade(Level level, BlockPos pos) {
        // A mort pedestal above raises the potency passed to flowTuneDetect from 1 to 2. The
        // result, passed 1, 2 and 3, becomes the speed multiplier.
        int potency = level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MORT_PEDESTAL) ? 2 : 1;
        upgrades = AbyssTechUtility.flowTuneDetect(level, pos, potency, true, 1, 2, 3);
    }

    private boolean isItemCentered(BlockPos pos, float disposition) {
        // Tests a cube of half-width disposition around the block centre. For example, pos (10,
        // 64, 10) with 0.1 needs x and z in [10.4, 10.6] and y in [64.4, 64.6].
        return  targetLoc[0] <= (pos.getX() + 0.5F) + disposition && targetLoc[0] >= (pos.getX() + 0.5F) - disposition &&
                targetLoc[1] <= (pos.getY() + 0.5F) + disposition && targetLoc[1] >= (pos.getY() + 0.5F) - disposition &&
                targetLoc[2] <= (pos.getZ() + 0.5F) + disposition && targetLoc[2] >= (pos.getZ() + 0.5F) - disposition;
    }

    private void moveItemToCenter(Level level, BlockPos pos, BlockState state, EphemeralPotBlockEntity ephemeralPotBlockEntity, float speedMultiplayer) {
        if (!ephemeralPotBlockEntity.isEmpty() && !isItemCentered(pos, 0.1F)) {
            // Decreasing steps scale with the multiplier, such as 0.03 per tick at upgrade 3,
            // while increasing steps stay 0.01. An axis between centre minus 0.01×multiplier and
            // centre plus 0.1 is left alone.
            if (targetLoc[0] > pos.getX() + 0.5F + 0.1F) {
                targetLoc[0] -= 0.01F * speedMultiplayer;
            } else if (targetLoc[0] < pos.getX() + 0.5F - (0.01F * speedMultiplayer)){
                targetLoc[0] += 0.01F;
            }
            if (targetLoc[1] > pos.getY() + 0.5F + 0.1F) {
                targetLoc[1] -= 0.01F * speedMultiplayer;
            } else if (targetLoc[1] < pos.getY() + 0.5F - (0.01F * speedMultiplayer)){
                targetLoc[1] += 0.01F;
            }
            if (targetLoc[2] > pos.getZ() + 0.5F + 0.1F) {
                targetLoc[2] -= 0.01F * speedMultiplayer;
            } else if (targetLoc[2] < pos.getZ() + 0.5F - (0.01F * speedMultiplayer)){
                targetLoc[2] += 0.01F;
            }
            // Flag 3 sends a block update, so clients receive the new targetLoc through
            // getUpdatePacket on each tick the item moves.
            level.sendBlockUpdated(pos, state, state, 3);
        }
    }

    public float[] getGrabbedItemLoc() {
        // Returns the live array, so a caller writing into it changes the stored position.
        return targetLoc;
    }

    public void setGrabbedItemLoc(float x, float y, float z) {
        targetLoc = new float[]{x, y, z};
    }

    // region === Take In Items ===
    private void pickupItem(Level level, BlockPos pos, int range, EphemeralPotBlockEntity ephemeralPotBlockEntity) {
        // Only an empty pot picks up, so it holds one item at a time.
        if (ephemeralPotBlockEntity.isEmpty()) {
            List<ItemEntity> items = AbyssTechUtility.getEntitiesInArea(level, pos, ItemEntity.class, range);

            if (!items.isEmpty()) {
                boolean isFiltered = false;

                if (level.getBlockEntity(pos.above(1)) instanceof SingleItemContainerBlockEntity pedestal){
                    if (level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MORT_PEDESTAL)) {
                        if (!pedestal.isEmpty()) {
                            // Once a non-empty pedestal filter is present, the unfiltered fallback
                            // below is skipped even when no entity matches, so nothing is taken
                            // that pass.
                            isFiltered = true;

                            for (ItemEntity item: items) {
                                if (item.getItem().is(pedestal.getItem(0).getItem())) {
                                    // setItem copies one item before shrink removes it from the
                                    // ground stack. Reversed, a one-item stack would already be
                                    // empty and the copy would be empty too.
                                    ephemeralPotBlockEntity.setItem(0, item.getItem());
                                    targetLoc = new float[]{(float) item.getX(), (float) item.getY(), (float) item.getZ()};
                                    item.getItem().shrink(1);
                                    break;
                                }
                            }
                        }
                    }
                }

                if (!isFiltered) {
                    // Without a filter, the first entity the area query returns is taken, whatever
                    // its item.
                    ephemeralPotBlockEntity.setItem(0, items.getFirst().getItem());
                    targetLoc = new float[]{(float) items.getFirst().getX(), (float) items.getFirst().getY(), (float) items.getFirst().getZ()};
                    items.getFirst().getItem().shrink(1);
                }
            }
        }
    }
    // endregion
}
