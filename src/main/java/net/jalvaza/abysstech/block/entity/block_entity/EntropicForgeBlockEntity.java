/*
 * Runs a one-item forge on the bottom segment of a multiblock. On a server timer it turns the held
 * item into an entropic forge recipe result or, failing that, a smelting result, and it pays
 * essence through searchTakeEssence. Hoppers and other handlers may insert only into an empty
 * bottom-segment slot. They may take the item out only once it matches no smelting or forge
 * recipe, so a result that is itself a recipe input stays locked in. Each slot change goes through
 * setChanged, which also pushes a block update so clients receive the full saved tag from
 * getUpdateTag, and FORGE_FIRED records whether the last cycle produced output or found the slot
 * empty.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.EntropicForge;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.EntropicForgeInput;
import net.jalvaza.abysstech.recipe.EntropicForgeRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EntropicForgeBlockEntity extends AbstractEssenceMachine implements Container, WorldlyContainer {

    /**
     * Holds the one slot used by the Container methods and returned by getItemHandler for every
     * side; its limit of 1 caps any inserted count.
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

        // Returns EMPTY while the held stack still matches a smelting or forge recipe, so uncooked
        // items cannot be pulled out. isEmptyRec is also false with no level or on the middle
        // segment, so nothing is extracted there either.
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            ItemStack current = getStackInSlot(slot);
            if (!isEmptyRec(current)) {
                return ItemStack.EMPTY;
            }
            return super.extractItem(slot, amount, simulate);
        }
    };

    public IItemHandler getItemHandler(@Nullable Direction side) {
        return itemHandler;
    }

    /**
     * Sends a block update with unchanged states after marking the entity dirty, so the client
     * re-reads getUpdateTag and sees the new slot contents.
     */
    @Override
    public void setChanged() {
        super.setChanged();
        Level level = getLevel();
        if (level != null) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * True only when a level exists, the block is not the forge's middle segment, and the stack
     * matches neither a smelting recipe nor an entropic forge recipe; every extraction path is
     * gated on this test.
     */
    private boolean isEmptyRec(ItemStack stack) {
        Level level = getLevel();
        if (level == null) {
            return false;
        } else if (getBlockState().is(AbyssTechBlocks.ENTROPIC_FORGE) && level.getBlockState(getBlockPos()).getValue(EntropicForge.SEGMENT) == MultiBlockSegment.MIDDLE) {
            return false;
        }
        Optional<RecipeHolder<SmeltingRecipe>> regRec = level.getRecipeManager().getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(stack), level);
        Optional<RecipeHolder<EntropicForgeRecipe>> rec = level.getRecipeManager().getRecipeFor(AbyssTechRecipes.ENTROPIC_FORGE_TYPE.get(), new EntropicForgeInput(stack), level);
        return regRec.isEmpty() && rec.isEmpty();
    }

    public EntropicForgeBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.ENTROPIC_FORGE_BLOCK_ENTITY.get(), pPos, blockstate);
    }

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

    /**
     * Goes through the handler's extractItem, so an item that still has a recipe stays put and
     * EMPTY is returned.
     */
    @Override
    public ItemStack removeItem(int slot, int amount) {
        setChanged();
        return itemHandler.extractItem(slot, amount, false);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();
        return itemHandler.extractItem(slot, itemHandler.getStackInSlot(slot).getCount(), false);
    }

    /**
     * Stores a one-count copy, so a result of 4 items is kept as 1; the caller's stack is not
     * shrunk here.
     */
    @Override
    public void setItem(int slot, ItemStack stack) {
        itemHandler.setStackInSlot(slot, stack.copyWithCount(1));
        setChanged();
    }

    /**
     * Only the bottom segment accepts items. With a max stack size of 1, the same-item branch can
     * hold only at count 0, so in practice placement needs an empty slot.
     */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        if (validSegment(getBlockState())) {
            return this.getItem(slot).isEmpty() || this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < getMaxStackSize();
        }
        return false;
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        // Tests the offered stack against recipes, not the slot; the slot must also be non-empty.
        return !this.getItem(slot).isEmpty() && isEmptyRec(stack);
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        itemHandler.setStackInSlot(0, ItemStack.EMPTY);
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("inventory", itemHandler.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Reads the same "inventory" key that saveAdditional writes; clients load the getUpdateTag
        // data here too.
        itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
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
     * Requires a state that carries the SEGMENT property.
     */
    private boolean validSegment(BlockState state) {
        return state.getValue(EntropicForge.SEGMENT) == MultiBlockSegment.BOTTOM;
    }

    //Every 4 secs
    private final int tickRate = 4 * 20;
    /**
     * Interval in ticks between forge cycles, recomputed at the end of each cycle; it starts at
     * 80.
     */
    private int currentTickRate = tickRate;
    /**
     * nextInt's upper bound is exclusive, so the counter starts between 0 and 78 and forges loaded
     * together reach their first cycle on different ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    /**
     * Runs only on the server for the bottom segment. When the counter reaches the interval, the
     * next interval comes from flowTuneDetect given 80, 60, 30 and 10 (80*3/4, 80*3/8, 80/8) and
     * then passes through valueSubtractFromInstability.
     */
    public void tick(Level level, BlockPos pPos, BlockState state) {
        if (!level.isClientSide() && validSegment(state)) {
            if (level.getBlockEntity(pPos) instanceof EntropicForgeBlockEntity entropicForgeBlockEntity) {
                tickCounter++;
                if (tickCounter >= currentTickRate) {
                    tickCounter = 0;
                    //Flow tune increases speed of item interaction
                    currentTickRate = AbyssTechUtility.valueSubtractFromInstability(level, pPos, AbyssTechUtility.flowTuneDetect(level, pPos, 2, tickRate, tickRate * 3 / 4, tickRate * 3 / 8, tickRate / 8));
                    // The essence search radius comes from embraceTuneDetect with candidates 6 and
                    // 9.
                    int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pPos, 2, 6, 9, 9, 9);
                    // Forge recipes win over smelting and cost 5 essence, against 2 for smelting,
                    // both with instability 1. If the essence search fails, the item and
                    // FORGE_FIRED stay as they are and the attempt repeats next cycle.
                    if (!entropicForgeBlockEntity.isEmpty()) {
                        ItemStack toCook = entropicForgeBlockEntity.getItem(0);
                        ItemStack out = getAltRecipe(toCook);
                        if (out != null) {
                            if (searchEssence(level, pPos, searchRadius, 5, 1)) {
                                setAndEffects(level, pPos, entropicForgeBlockEntity, out);
                            }
                        } else {
                            out = getRegRecipes(toCook);
                            if (out != null) {
                                if (searchEssence(level, pPos, searchRadius, 2, 1)) {
                                    setAndEffects(level, pPos, entropicForgeBlockEntity, out);
                                }
                            }
                        }
                    } else {
                        //Turns off if item empty
                        level.setBlockAndUpdate(pPos, level.getBlockState(pPos).setValue(EntropicForge.FORGE_FIRED, false));
                    }
                }
            }
        }
    }

    //Effects

    private void setAndEffects(Level level, BlockPos pos, EntropicForgeBlockEntity be, ItemStack out) {
        // setItem keeps one item of the result and calls setChanged, so clients see the swap along
        // with the fired state.
        be.setItem(0, out);
        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(EntropicForge.FORGE_FIRED, true));
        level.playSound(null, pos, AbyssTechSounds.MAGIC_FORGE.get(), SoundSource.BLOCKS);
    }

    //Essence search

    private boolean searchEssence(Level level, BlockPos pos, int searchRadius, int cost, int instability) {
        // Returns the inherited searchTakeEssence result; true is what lets tick replace the item.
        return searchTakeEssence(level, pos, searchRadius, cost, instability);
    }

    //Recipe check alt

    private ItemStack getAltRecipe(ItemStack in) {
        // A null result means no forge recipe matched, and tick then falls back to smelting.
        Optional<RecipeHolder<EntropicForgeRecipe>> recipe = getCurrentRecipe(in);
        if (recipe.isEmpty()) {
            return null;
        }
        return recipe.get().value().getResultItem(null);
    }

    private Optional<RecipeHolder<EntropicForgeRecipe>> getCurrentRecipe(ItemStack stack) {
        return this.level.getRecipeManager().getRecipeFor(AbyssTechRecipes.ENTROPIC_FORGE_TYPE.get(), new EntropicForgeInput(stack), level);
    }

    //Recipe check regular

    private ItemStack getRegRecipes(ItemStack in) {
        net.minecraft.world.item.crafting.RecipeManager recipeManager = this.level.getRecipeManager();
        // Uses the same smelting lookup as isEmptyRec, so anything cooked here stays locked until
        // its result matches no recipe.
        Optional<RecipeHolder<net.minecraft.world.item.crafting.SmeltingRecipe>> recipe = recipeManager.getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(in), this.level);
        if (recipe.isEmpty()) {
            return null;
        }
        return recipe.get().value().getResultItem(this.level.registryAccess());
    }

    //Sided access

    @Override
    public int[] getSlotsForFace(Direction pSide) {
        // Every face exposes the single slot 0.
        return new int[]{0};
    }

    @Override
    public boolean canPlaceItemThroughFace(int pIndex, ItemStack pItemStack, @Nullable Direction pDirection) {
        return canPlaceItem(pIndex, pItemStack);
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction direction) {
        // Applies the same rule as canTakeItem, checking the recipe test before emptiness.
        if (!isEmptyRec(stack)) {
            return false;
        }
        return !itemHandler.getStackInSlot(slot).isEmpty();
    }
}
