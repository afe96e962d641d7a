/*
 * Single-slot generator that holds one item and turns a volatile crystal cube into essence. Every
 * 20 ticks on the server it checks the inherited validPillar. If that passes and the slot holds
 * the cube, it calls pushEssence with 2 and empties the slot only when the push succeeds. The
 * Container methods keep the slot to one item, and the saved inventory also serves as the client
 * update tag.
 */
package net.jalvaza.abysstech.block.entity.custom;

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
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

import org.jetbrains.annotations.Nullable;

public class EssenceGenBlockEntity extends AbstractEssenceGen implements Container {
    /**
     * One slot; getContainerSize and isEmpty follow its size.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);

    public EssenceGenBlockEntity (BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.ESSENCE_GEN_BLOCK_ENTITY.get(), pos, blockState);

    }

    @Override
    public int getContainerSize() {
        return inventory.size();
    }
    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        for(int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
            if(!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int pSlot) {
        return inventory.get(pSlot);
    }

    /**
     * count is ignored: a non-empty slot is taken whole and cleared, and the stack reference read
     * before the clear is returned.
     */
    public ItemStack removeItem(int pSlot, int count) {
        ItemStack stack = inventory.get(pSlot);
        if(!stack.isEmpty()){
            inventory.clear();
            setChanged();
            return stack;
        }
        setChanged();
        return ItemStack.EMPTY;
    }

    public ItemStack removeItemNoUpdate(int pSlot) {
        setChanged();
        return ContainerHelper.takeItem(inventory, pSlot);
    }

    @Override
    public void setItem(int pSlot, ItemStack pStack) {
        // Stores a one-item copy, so a larger stack passed in becomes a single item here; the
        // caller's stack is not reduced by this call.
        inventory.set(pSlot, pStack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int pIndex, ItemStack stack) {
        setChanged();
        // With a cap of one, a non-empty slot holds at least one item, so the same-item test never
        // passes and placing is allowed only into an empty slot.
        return getItem(pIndex).isEmpty() || (getItem(pIndex).getItem() == stack.getItem() && getItem(pIndex).getCount() < getMaxStackSize());
    }

    @Override
    public boolean canTakeItem(Container pTarget, int pIndex, ItemStack pStack) {
        setChanged();
        // Taking is allowed whenever the slot holds something.
        return !getItem(pIndex).isEmpty();
    }

    @Override
    public boolean stillValid(Player player) {
        setChanged();
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent(){
        inventory.clear();
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.saveAdditional(nbt, registries);
        // Items are written after the superclass data, and loadAdditional reads them back in the
        // same order.
        ContainerHelper.saveAllItems(nbt, inventory, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.loadAdditional(nbt, registries);
        ContainerHelper.loadAllItems(nbt, inventory, registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Full saved data, including the slot contents, is what clients receive.
        return saveWithoutMetadata(registries);
    }

    // ticks
    Random random = new Random();
    private final int tickRate = 20;
    /**
     * Starts between 0 and 18 to offset generators placed together.
     */
    private int currentTick = random.nextInt(0, 19);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            // Work goes through the block entity found at pos, and currentTick advances only when
            // that lookup succeeds.
            if(level.getBlockEntity(pos) instanceof EssenceGenBlockEntity essenceGenBe) {
                // The counter is checked before it is incremented. On firing it goes from 20 to 0
                // and then to 1, so the next firing comes 20 ticks later.
                if (currentTick >= tickRate) {
                    // reset tick
                    currentTick = 0;

                    // only works on a valid pillar
                    if (validPillar(level, pos)) {
                        // instant energize cube
                        if(!essenceGenBe.isEmpty()) {
                            ItemStack itemInGen = essenceGenBe.getItem(0);

                            // Only a volatile crystal cube is used; any other item stays in the
                            // slot untouched.
                            if( itemInGen.is(AbyssTechBlocks.VOLATILE_CRYSTAL_CUBE.asItem())){
                                // The cube is consumed only when pushEssence reports success, so
                                // after a failed push it stays for the next cycle.
                                if (pushEssence(level, pos, 2)) {
                                    // consume cube
                                    essenceGenBe.clearContent();
                                }
                            }
                        }
                    }
                }
                currentTick++;
            }
        }
    }
}
