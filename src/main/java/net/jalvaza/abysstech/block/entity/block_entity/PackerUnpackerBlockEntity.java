/*
 * Turns abyssal essence into ampoules and back on a fixed interval, while acting as a one-slot
 * container for hoppers and players. The same class serves two blocks. When the block state is the
 * essence packer, it draws essence from a jar directly above into an ampoule or, with no jar
 * there, drains a displaced void two blocks up. Any other block state unpacks an ampoule in the
 * slot into the jar. tick drives all of this and reads and writes the slot through the Container
 * methods, and setItem always stores a single item.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Random;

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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity_block.DisplacedVoid;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

import org.jetbrains.annotations.Nullable;

public class PackerUnpackerBlockEntity extends BlockEntity implements Container {

    /**
     * Single slot. An empty slot holds ItemStack.EMPTY rather than null, so the
     * getItem(...).isEmpty() checks never see null.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);

    public PackerUnpackerBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.PACKER_UNPACKER_BLOCK_ENTITY.get(), pos, blockState);
    }


    @Override public int getContainerSize() {return this.inventory.size();}
    /**
     * Caps each slot at one item for hopper inserts, which with the one-slot list caps the whole
     * container at one item.
     */
    @Override public int getMaxStackSize() {return 1;}

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < this.getContainerSize(); ++i) {
            ItemStack itemstack = this.getItem(i);
            if (!itemstack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) // get last item from inventory shared with hopper.
    {
        return this.inventory.get(slot);
    }

    /** Used by hopper as well. */
    @Override
    public ItemStack removeItem(int slot, int amount) {
        // The amount is ignored: a non-empty slot is emptied whole, and with a single slot
        // clearing the list empties exactly that slot.
        ItemStack itemstack = (this.inventory.get(slot));
        if (!itemstack.isEmpty()) {
            this.inventory.clear();
            setChanged();
            return itemstack;
        } else {
            setChanged();
            return ItemStack.EMPTY;
        }
    }

    /** Used by hopper as well. */
    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        this.setChanged();
        // ContainerHelper.takeItem sets the slot to empty and hands back the stack that was there.
        return ContainerHelper.takeItem(inventory, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) // set last item on inventory shared with hopper.
    {
        // Only one item of the offered stack is stored, as a copy, so the count of the caller's
        // stack does not decide what ends up in the slot.
        this.inventory.set(slot, stack.copyWithCount(1));
        this.setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) // accept certain item if slot is empty on inventory shared with hopper.
    {
        this.setChanged();
        // Since getMaxStackSize is 1, a matching item passes the count test only at count 0, so in
        // practice only an empty slot accepts an insert.
        return this.getItem(slot).isEmpty() || (this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < getMaxStackSize());
    }

    @Override
    public boolean canTakeItem(Container pTarget, int pIndex, ItemStack pStack) // allow item taking if slot is not empty on inventory shared with hopper.
    {
        this.setChanged();
        // Any non-empty slot may be pulled, whether it holds an ampoule or anything else.
        return !this.getItem(pIndex).isEmpty();
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        this.setChanged();
        return Container.stillValidBlockEntity(this, pPlayer);
    }

    @Override
    public void clearContent() {
        this.inventory.clear();
        this.setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Writes the slot list into the block entity tag, and loadAdditional reads it back into
        // the same fixed-size list.
        ContainerHelper.saveAllItems(tag, this.inventory, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider registries) {
        super.loadAdditional(pTag, registries);
        ContainerHelper.loadAllItems(pTag, this.inventory, registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Clients get the full saved tag, slot contents included, both with chunk data and in the
        // packet built by getUpdatePacket.
        return saveWithoutMetadata(registries);
    }


    Random random = new Random();

    /**
     * tickRate is the number of ticks between work passes. currentTick starts at a random 0 to 8
     * so that blocks placed together do not all act on the same tick.
     */
    private final int tickRate = 10;
    private int currentTick = random.nextInt(0, tickRate - 1);

    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (!pLevel.isClientSide()) {
            PackerUnpackerBlockEntity BlockEntity;
            if (!(pLevel.getBlockEntity(pPos) instanceof PackerUnpackerBlockEntity)) {
                return;
            } else BlockEntity = (PackerUnpackerBlockEntity) pLevel.getBlockEntity(pPos);

            // The counter is reset here and then incremented at the end of tick, so it climbs from
            // 1 back to 10 and work runs once every 10 ticks.
            if (currentTick >= tickRate) {
                currentTick = 0;  // twice a second
                // An essence jar directly above takes priority; the displaced void branch runs
                // only when there is no jar.
                if (pLevel.getBlockEntity(pPos.above(1)) instanceof EssenceJarBlockEntity essenceJarBlock) {
                    int jarEssence = essenceJarBlock.getEssence();

                    ItemStack itemInInventory = BlockEntity.getItem(0);

                    // Packer: one essence becomes one ampoule, and only while the slot is empty,
                    // so packing halts until the ampoule is taken out.
                    if (pState.is(AbyssTechBlocks.ESSENCE_PACKER)) {
                        if (jarEssence > 0 && BlockEntity.isEmpty()) {
                            essenceJarBlock.setEssence(jarEssence - 1);
                            BlockEntity.setItem(0, AbyssTechBlocks.ABYSSAL_ESSENCE_AMPULE.toStack());
                        }
                    } else {
                        // Unpacker: an ampoule in the slot is consumed for one essence, but only
                        // while the jar holds under 500, so at 500 the ampoule stays put.
                        if (jarEssence < 500 && itemInInventory.is(AbyssTechBlocks.ABYSSAL_ESSENCE_AMPULE.asItem())) {
                            BlockEntity.clearContent();
                            essenceJarBlock.setEssence(jarEssence + 1);
                        }
                    }
                } else {
                    BlockState blockTwoAbove = pLevel.getBlockState(pPos.above(2));
                    // With no jar, a packer with an empty slot drains the displaced void two
                    // blocks up by one UNSTABLE step per pass.
                    if (pState.is(AbyssTechBlocks.ESSENCE_PACKER) && blockTwoAbove.is(AbyssTechBlocks.DISPLACED_VOID) && BlockEntity.isEmpty()) {
                        int unstableAmount = blockTwoAbove.getValue(DisplacedVoid.UNSTABLE);
                        // Example: UNSTABLE 3 drops to 2. At 1 the void is destroyed instead, with
                        // drops, so a void lasts as many passes as its starting value.
                        if (unstableAmount > 1) {
                            pLevel.setBlockAndUpdate(pPos.above(2), blockTwoAbove.setValue(DisplacedVoid.UNSTABLE, unstableAmount - 1));
                        } else pLevel.destroyBlock(pPos.above(2), true);

                        // The void is drained on every such pass, but an ampoule appears only when
                        // nextInt(10) returns 0.
                        if (random.nextInt(10) < 1) { // 10% chance to pack an ampoule from the displaced void.
                            BlockEntity.setItem(0, AbyssTechBlocks.ABYSSAL_ESSENCE_AMPULE.toStack());
                        }
                    }
                }
            }
            currentTick++;
        }
    }
}
