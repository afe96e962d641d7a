package net.jalvaza.abysstech.block.entity.custom;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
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
import net.jalvaza.abysstech.block.custom.Mortar;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;

import org.jetbrains.annotations.Nullable;

/**
 * Single-slot container that grinds one item at a time; the slot holds at most one item, and
 * hoppers use the same inventory as players.
 */
public class MortarBlockEntity extends BlockEntity implements Container {

    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);

    public MortarBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.MORTAR_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override public int getContainerSize() {return this.inventory.size();}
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
        // The slot holds one item at most, so any removal takes the whole stack whatever amount is
        // asked for.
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
        return ContainerHelper.takeItem(inventory, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) // set last item on inventory shared with hopper.
    {
        // Only one item is ever stored; a larger incoming stack is cut down to a copy of count 1.
        this.inventory.set(slot, stack.copyWithCount(1));
        this.setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) // accept certain item if slot is empty on inventory shared with hopper.
    {
        this.setChanged();
        // With a max stack size of 1 the second clause can never hold, so in practice only an
        // empty slot accepts an item.
        return this.getItem(slot).isEmpty() || (this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < getMaxStackSize());
    }

    @Override
    public boolean canTakeItem(Container pTarget, int pIndex, ItemStack pStack) // allow taking a processed result if slot is not empty on inventory shared with hopper.
    {
        this.setChanged();
        // Only ground results (values of MORTAR_MAP) can be pulled out this way, so raw
        // ingredients stay in until processed.
        return !this.getItem(pIndex).isEmpty() && MORTAR_MAP.containsValue(pStack.getItem());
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
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) {
        super.onDataPacket(connection, pkt, registries);
    }

    /**
     * Ingredient to result table. An item that is not a key can sit in the mortar but never turns
     * into anything, and results cannot be ground again unless they are also keys.
     */
    private static final Map<Item, Item> MORTAR_MAP =
            Map.ofEntries(
                    Map.entry(AbyssTechItems.ROTTING_GEM.get(), AbyssTechItems.DECAYING_POWDER.get()),
                    Map.entry(AbyssTechItems.ROOTING_GEM.get(), AbyssTechItems.SPROUTING_POWDER.get()),
                    Map.entry(AbyssTechItems.BOUNDARY_GEM.get(), AbyssTechItems.STRANGE_POWDER.get()),
                    Map.entry(AbyssTechBlocks.CHRYSANTHEMUM.asItem(), AbyssTechItems.CHRYSANTHEMUM_PASTE.get()),
                    Map.entry(Items.GLOW_INK_SAC, AbyssTechItems.RADIANT_OOZE.get()),
                    Map.entry(Items.CRYING_OBSIDIAN, AbyssTechItems.STYGIAN_OOZE.get()),
                    Map.entry(Items.DIAMOND, AbyssTechItems.DIAMOND_POWDER.get()),
                    Map.entry(AbyssTechBlocks.DAHLIA.asItem(), AbyssTechItems.DAHLIA_PASTE.get()),
                    Map.entry(AbyssTechItems.FADED_TEAR.get(), AbyssTechItems.FADED_TEAR_POWDER.get()),
                    Map.entry(AbyssTechBlocks.CRYSTAL_DREAMING.asItem(), AbyssTechItems.DREAMING_CRYSTAL_POWDER.get()),
                    Map.entry(AbyssTechBlocks.TORPOR_CAP.asItem(), AbyssTechItems.TORPOR_SPORES.get()),
                    Map.entry(AbyssTechBlocks.EIDOLON_CREEP.asItem(), AbyssTechItems.EIDOLON_POWDER.get())
            );

    private int cooldown = 0;
    private int hasItemUpdateTick = 0;

    /**
     * Server-only tick. Grinding advances only while the block state's progressCooldown flag is
     * set, and each advance clears that flag again, so something else has to keep setting it.
     */
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (!pLevel.isClientSide()) {
            MortarBlockEntity MORTARBlockEntity;
            if (!(pLevel.getBlockEntity(pPos) instanceof MortarBlockEntity)) {
                return;
            } else MORTARBlockEntity = (MortarBlockEntity) pLevel.getBlockEntity(pPos);

            updateHasItem(pLevel, pPos, pState, MORTARBlockEntity);
            // The flag is read from the live block state rather than pState, which may be stale
            // after updateHasItem wrote a new state this tick.
            if (pLevel.getBlockState(pPos).getValue(Mortar.progressCooldown)) {
                cooldown++;

                if (!MORTARBlockEntity.isEmpty())
                    ((ServerLevel) pLevel).sendParticles(new ItemParticleOption(ParticleTypes.ITEM, MORTARBlockEntity.getItem(0)), pPos.getX() + 0.5f, pPos.getY() + 0.6f, pPos.getZ() + 0.5f, 1, 0, 0, 0, 0.05f);
                // Twenty flagged ticks make one progress step. Example: from progress 0, four
                // steps bring it to 4, and the fifth step swaps the ingredient for its result and
                // resets progress to 0.
                if (cooldown >= 20) {
                    cooldown = 0;

                    int processProgress = pState.getValue(Mortar.ingredientProgress);

                    if (!MORTARBlockEntity.isEmpty()) {
                        // An item that is not a key stays at progress 4 and is never converted.
                        if (processProgress < 4) {
                            processProgress += 1;
                        } else if (MORTAR_MAP.containsKey(MORTARBlockEntity.getItem(0).getItem())) {
                            ItemStack itemResult = MORTARBlockEntity.getItem(0);
                            MORTARBlockEntity.clearContent();
                            MORTARBlockEntity.setItem(0, MORTAR_MAP.get(itemResult.getItem()).getDefaultInstance());
                            processProgress = 0;
                        }
                    }
                    // This is written even when the slot is empty, which resets the cooldown flag
                    // while leaving progress unchanged.
                    pLevel.setBlockAndUpdate(pPos, pState.setValue(Mortar.progressCooldown, false).setValue(Mortar.ingredientProgress, processProgress));
                }
            }
        }
    }

    /**
     * Syncs the hasItem block property every 10 ticks instead of every tick, which cuts down block
     * updates. The state is rebuilt from the pState passed in.
     */
    private void updateHasItem(Level pLevel, BlockPos pPos, BlockState pState, MortarBlockEntity MORTARBlockEntity) {
        if (hasItemUpdateTick >= 10) {
            pLevel.setBlockAndUpdate(pPos, pState.setValue(Mortar.hasItem, !MORTARBlockEntity.isEmpty()));
            hasItemUpdateTick = 0;
        }
        hasItemUpdateTick++;
    }
}
