/*
 * Runs a one-slot barrel that turns a listed input item into its fermented result over time.
 * Hoppers and menus reach the slot through the Container methods, which force every stored stack
 * down to one item and allow extraction only of finished results. On the server, tick advances a
 * progress counter once every 60 ticks while a mapped input sits in the slot. At 100 steps it
 * swaps the input for its result. It also keeps the block's hasItem property in step with the
 * slot. Progress is saved with the items and sent to clients through the update tag.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.FermentationBarrel;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class FermentationBarrelBlockEntity extends BlockEntity implements Container {
    /**
     * Single slot; setItem copies any incoming stack down to a count of one, so the slot never
     * holds more than one item.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);
    private int fermentingProgress = 0;

    public FermentationBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.FERMENTATION_BARREL_BLOCK_ENTITY.get(), pos, state);
    }

    public int getContainerSize() {
        return inventory.size();
    }

    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); ++i) {
            ItemStack stack = getItem(i);
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public ItemStack getItem(int slot) {
        return inventory.get(slot);
    }

    /**
     * The amount is ignored: any non-empty slot is cleared whole, and the stack that was in it is
     * returned.
     */
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = inventory.get(slot);
        if (!stack.isEmpty()) {
            inventory.clear();
            setChanged();
            return stack;
        }
        setChanged();
        return ItemStack.EMPTY;
    }

    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();
        return ContainerHelper.takeItem(inventory, slot);
    }

    public void setItem(int slot, ItemStack stack) {
        // copyWithCount leaves the caller's stack untouched and stores a fresh one-item copy.
        inventory.set(slot, stack.copyWithCount(1));
        setChanged();
    }

    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // A non-empty stack has a count of at least 1, and the max is 1, so in practice only an
        // empty slot accepts an item.
        return getItem(slot).isEmpty() || getItem(slot).getItem() == stack.getItem() && getItem(slot).getCount() < getMaxStackSize();
    }

    // Only finished (fermented) items may be extracted
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        // None of the listed inputs appear as results, so a raw input stays locked in the barrel
        // until it has been converted.
        return !getItem(slot).isEmpty() && FERMENTATION_MAP.containsValue(stack.getItem());
    }

    public boolean stillValid(Player player) {
        setChanged();
        return Container.stillValidBlockEntity(this, player);
    }

    public void clearContent() {
        inventory.clear();
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Saved next to the items so partial fermentation survives reloads and reaches clients
        // through getUpdateTag.
        tag.putInt("abyssal_fermenting_progress", fermentingProgress);
        ContainerHelper.saveAllItems(tag, inventory, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        fermentingProgress = tag.getInt("abyssal_fermenting_progress");
        ContainerHelper.loadAllItems(tag, inventory, registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved tag, progress and inventory, is what clients receive.
        return saveWithoutMetadata(registries);
    }

    // Input item -> fermented result
    private static final Map<Item, Item> FERMENTATION_MAP =
            Map.ofEntries(
                    Map.entry(AbyssTechBlocks.TORPOR_CAP.asItem(), AbyssTechItems.TORPOR_CAP_FERMENTED.get()),
                    Map.entry(AbyssTechBlocks.SOL_MOREL.asItem(), AbyssTechItems.SOL_MOREL_FERMENTED.get()),
                    Map.entry(AbyssTechBlocks.CREEPING_MOREL.asItem(), AbyssTechItems.CREEPING_MOREL_FERMENTED.get()),
                    Map.entry(AbyssTechBlocks.GUT_PUFFBALL.asItem(), AbyssTechItems.GUT_PUFFBALL_FERMENTED.get()),
                    Map.entry(AbyssTechBlocks.MUSH_PUFFBALL.asItem(), AbyssTechItems.MUSH_PUFFBALL_FERMENTED.get()),
                    Map.entry(AbyssTechBlocks.WEEPING_CAP.asItem(), AbyssTechItems.WEEPING_CAP_FERMENTED.get()),
                    Map.entry(AbyssTechItems.VIBRANT_WHEAT.get(), AbyssTechItems.VIBRANT_WHEAT_FERMENTED.get()),
                    Map.entry(AbyssTechItems.ROYAL_HONEY_DROP.get(), AbyssTechItems.ROYAL_HONEY_FERMENTED.get()),
                    Map.entry(Items.MILK_BUCKET, AbyssTechItems.CHEESE.get())
            );

    Random random = new Random();
    private final int tickRate = 60;
    /**
     * nextInt(0, 59) yields 0 to 58, so barrels placed together start at different points in their
     * 60-tick cycle.
     */
    private int currentTick = random.nextInt(0, 59);
    /**
     * 100 steps of one per 60-tick cycle means a full fermentation takes 6000 ticks.
     */
    private final int fermentingProgressMax = 100;

    public void tick(Level level, BlockPos pos, BlockState state) {
        // Server only; the pattern match confirms the block entity at pos is still a barrel before
        // anything is changed.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof FermentationBarrelBlockEntity fermentationBarrelBe) {
            // The check runs before the increment at the end, so after a reset the next step comes
            // 60 ticks later.
            if (currentTick >= tickRate) {
                currentTick = 0;
                if (!fermentationBarrelBe.isEmpty()) {
                    // The property is written only when it differs, which avoids a block update on
                    // every cycle.
                    if (!state.getValue(FermentationBarrel.hasItem)) {
                        level.setBlockAndUpdate(pos, state.setValue(FermentationBarrel.hasItem, true));
                    }
                    ItemStack itemInBarrel = fermentationBarrelBe.getItem(0);
                    // Items that are not inputs, such as a finished result, leave the progress
                    // unchanged.
                    if (FERMENTATION_MAP.containsKey(itemInBarrel.getItem())) {
                        fermentingProgress++;
                        AbyssTechUtility.sendSimpleEffects(level, pos, 2, 1.2, ParticleTypes.BUBBLE, AbyssTechSounds.FERMENTING.get());
                        if (fermentingProgress >= fermentingProgressMax) {
                            ItemStack itemResult = fermentationBarrelBe.getItem(0);
                            // Milk returns its empty bucket
                            if (itemResult.is(Items.MILK_BUCKET)) {
                                AbyssTechUtility.ItemSimpleSpawn(level, pos, Items.BUCKET, 0, -1.0, 0);
                            }
                            // The slot is cleared, then the result is written and progress goes
                            // back to 0, so the result is not processed again.
                            fermentationBarrelBe.clearContent();
                            fermentationBarrelBe.setItem(0, FERMENTATION_MAP.get(itemResult.getItem()).getDefaultInstance());
                            fermentingProgress = 0;
                            AbyssTechUtility.sendSimpleEffects(level, pos, 8, 1.2, ParticleTypes.BUBBLE, AbyssTechSounds.FERMENTED.get());
                        }
                    }
                } else {
                    // Taking the item out before it finishes throws away any partial progress.
                    if (fermentingProgress > 0) {
                        fermentingProgress = 0;
                    }
                    if (state.getValue(FermentationBarrel.hasItem)) {
                        level.setBlockAndUpdate(pos, state.setValue(FermentationBarrel.hasItem, false));
                    }
                }
            }
            // The counter keeps rising every tick; it is reset only inside the cycle branch.
            currentTick++;
        }
    }
}
