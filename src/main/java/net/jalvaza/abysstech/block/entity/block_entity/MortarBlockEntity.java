package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.Mortar;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.MortarInput;
import net.jalvaza.abysstech.recipe.MortarRecipe;

import org.jetbrains.annotations.Nullable;

/**
 * Single-slot container that grinds one item at a time; the slot holds at most one item, and
 * hoppers use the same inventory as players.
 */
public class MortarBlockEntity extends BlockEntity implements Container {

    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            MortarBlockEntity.this.setChanged();
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Pipes and hoppers follow canTakeItem: an ingredient stays in until it is ground.
            if (!MortarBlockEntity.this.canTakeItem(MortarBlockEntity.this, slot, getStackInSlot(slot))) {
                return ItemStack.EMPTY;
            }
            return super.extractItem(slot, amount, simulate);
        }
    };

    public IItemHandler getItemHandler(@Nullable Direction side) {
        return inventory;
    }

    public MortarBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.MORTAR_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override public int getContainerSize() {return this.inventory.getSlots();}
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
        return this.inventory.getStackInSlot(slot);
    }

    /** Used by hopper as well. */
    @Override
    public ItemStack removeItem(int slot, int amount) {
        // The slot holds one item at most, so any removal takes the whole stack whatever amount is
        // asked for.
        ItemStack itemstack = (this.inventory.getStackInSlot(slot));
        if (!itemstack.isEmpty()) {
            this.inventory.setStackInSlot(slot, ItemStack.EMPTY);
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
        ItemStack itemstack = this.inventory.getStackInSlot(slot);
        this.inventory.setStackInSlot(slot, ItemStack.EMPTY);
        return itemstack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) // set last item on inventory shared with hopper.
    {
        // Only one item is ever stored; a larger incoming stack is cut down to a copy of count 1.
        this.inventory.setStackInSlot(slot, stack.copyWithCount(1));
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
        // Only items with no grinding recipe (ground results) can be pulled out this way, so raw
        // ingredients stay in until processed.
        return !this.getItem(pIndex).isEmpty() && getRecipe(pStack).isEmpty();
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        this.setChanged();
        return Container.stillValidBlockEntity(this, pPlayer);
    }

    @Override
    public void clearContent() {
        this.inventory.setStackInSlot(0, ItemStack.EMPTY);
        this.setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("inventory", this.inventory.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider registries) {
        super.loadAdditional(pTag, registries);
        this.inventory.deserializeNBT(registries, pTag.getCompound("inventory"));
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
     * The grinding recipe ("abysstech:grinding") for the stack, if any. An item with no recipe can
     * sit in the mortar but never turns into anything.
     */
    private Optional<RecipeHolder<MortarRecipe>> getRecipe(ItemStack stack) {
        if (this.level == null || stack.isEmpty()) {
            return Optional.empty();
        }
        return this.level.getRecipeManager().getRecipeFor(AbyssTechRecipes.MORTAR_TYPE.get(), new MortarInput(stack), this.level);
    }

    private int cooldown = 0;
    /**
     * Flagged ticks that make one progress step: 20 for a pestle in hand, shorter when a placer
     * drives the mortar.
     */
    private int stepTicks = 20;
    private int hasItemUpdateTick = 0;

    /**
     * True while a progress step is running (PROGRESS_COOLDOWN set and not yet cleared by tick).
     */
    public boolean inProgress() {
        return this.level != null && this.level.getBlockState(this.worldPosition).getValue(Mortar.PROGRESS_COOLDOWN);
    }

    /**
     * Starts one progress step that takes the given number of flagged ticks. Called by the mortar
     * block on a pestle use and by a placer holding a pestle.
     */
    public void activate(int ticks) {
        if (this.level == null || this.level.isClientSide()) {
            return;
        }
        this.stepTicks = Math.max(1, ticks);
        this.cooldown = 0;
        BlockState state = this.level.getBlockState(this.worldPosition);
        if (state.getBlock() instanceof Mortar && !state.getValue(Mortar.PROGRESS_COOLDOWN)) {
            this.level.setBlockAndUpdate(this.worldPosition, state.setValue(Mortar.PROGRESS_COOLDOWN, true));
        }
    }

    /**
     * Server-only tick. Grinding advances only while the block state's PROGRESS_COOLDOWN flag is
     * set, and each advance clears that flag again, so activate has to keep setting it.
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
            if (pLevel.getBlockState(pPos).getValue(Mortar.PROGRESS_COOLDOWN)) {
                cooldown++;

                if (!MORTARBlockEntity.isEmpty())
                    ((ServerLevel) pLevel).sendParticles(new ItemParticleOption(ParticleTypes.ITEM, MORTARBlockEntity.getItem(0)), pPos.getX() + 0.5f, pPos.getY() + 0.6f, pPos.getZ() + 0.5f, 1, 0, 0, 0, 0.05f);
                // stepTicks flagged ticks make one progress step. Example: from progress 0, four
                // steps bring it to 4, and the fifth step swaps the ingredient for its result and
                // resets progress to 0.
                if (cooldown >= stepTicks) {
                    cooldown = 0;
                    pState = pLevel.getBlockState(pPos);

                    int processProgress = pState.getValue(Mortar.INGREDIENT_PROGRESS);

                    if (!MORTARBlockEntity.isEmpty()) {
                        // An item with no recipe stays at progress 4 and is never converted.
                        Optional<RecipeHolder<MortarRecipe>> recipe = getRecipe(MORTARBlockEntity.getItem(0));
                        if (processProgress < 4) {
                            processProgress += 1;
                        } else if (recipe.isPresent()) {
                            ItemStack itemResult = recipe.get().value().getResultItem(pLevel.registryAccess());
                            MORTARBlockEntity.clearContent();
                            MORTARBlockEntity.setItem(0, itemResult.copy());
                            processProgress = 0;
                        }
                    }
                    // This is written even when the slot is empty, which resets the cooldown flag
                    // while leaving progress unchanged.
                    pLevel.setBlockAndUpdate(pPos, pState.setValue(Mortar.PROGRESS_COOLDOWN, false).setValue(Mortar.INGREDIENT_PROGRESS, processProgress));
                }
            }
        }
    }

    /**
     * Syncs the HAS_ITEM block property every 10 ticks instead of every tick, and only when it
     * differs, which cuts down block updates. The state is rebuilt from the live block state.
     */
    private void updateHasItem(Level pLevel, BlockPos pPos, BlockState pState, MortarBlockEntity MORTARBlockEntity) {
        if (hasItemUpdateTick >= 10) {
            BlockState current = pLevel.getBlockState(pPos);
            if (current.getValue(Mortar.HAS_ITEM) == MORTARBlockEntity.isEmpty()) {
                pLevel.setBlockAndUpdate(pPos, current.setValue(Mortar.HAS_ITEM, !MORTARBlockEntity.isEmpty()));
            }
            hasItemUpdateTick = 0;
        }
        hasItemUpdateTick++;
    }
}
