/*
 * Runs a one-item distilling step. An item held in the single slot is matched against a distill
 * recipe, and its result is moved into a mixer chamber's single-item container that sits
 * diagonally below. The server tick checks every 60 ticks and picks the chamber position from the
 * FACING property. chamberInPlace then advances alembicProgress while a campfire or soul campfire
 * is directly below. The Container and WorldlyContainer methods all go through the one-slot
 * ItemStackHandler, so hoppers, menus and the tick see the same stack, and progress and inventory
 * are saved in NBT and sent whole to clients.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.Alembic;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.DistillInput;
import net.jalvaza.abysstech.recipe.DistillRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class AlembicBlockEntity extends BlockEntity implements Container, WorldlyContainer {
    /**
     * Single slot capped at one item; every content change marks the block entity dirty so the
     * stack gets saved.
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
            return super.extractItem(slot, amount, simulate);
        }
    };

    /**
     * The side is ignored, so every face gets the same handler and slot.
     */
    public IItemHandler getItemHandler(@Nullable Direction side) {
        return itemHandler;
    }

    /**
     * Counts successful distilling steps, one per 60-tick check; set back to 0 on completion or
     * whenever a check fails to advance.
     */
    private int alembicProgress = 0;

    public AlembicBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.ALEMBIC_BLOCK_ENTITY.get(), pos, state);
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
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = getItem(i);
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
        return itemHandler.extractItem(slot, amount, false);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();

        // Extracts the slot's full count, which with the one-item cap is at most 1.
        return itemHandler.extractItem(slot, itemHandler.getStackInSlot(slot).getCount(), false);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stores a one-item copy whatever count the caller passes, e.g. a stack of 16 becomes a
        // stack of 1 in the slot; the caller's stack is not reduced here.
        itemHandler.setStackInSlot(slot, stack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // Accepts the stack when the slot is empty, or when it holds the same item below the
        // one-item cap.
        return getItem(slot).isEmpty() || (getItem(slot).getItem() == stack.getItem() && getItem(slot).getCount() < getMaxStackSize());
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        return !getItem(slot).isEmpty();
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
        super.saveAdditional(tag, registries);
        // Saved and loaded under these exact keys; renaming either loses stored progress or
        // inventory in existing worlds.
        tag.putInt("abyssal_alembic.progress", alembicProgress);

        tag.put("inventory", itemHandler.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        alembicProgress = tag.getInt("abyssal_alembic.progress");

        itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The update tag is the full saved data, so clients receive both the slot contents and the
        // progress.
        return saveWithoutMetadata(registries);
    }

    /**
     * To advance, all of these must hold in one call: a SingleItemContainerBlockEntity at
     * mixerPos, a non-empty alembic, an empty chamber, a campfire or soul campfire directly below
     * this block, and a matching distill recipe.
     */
    private void chamberInPlace(Level level, BlockPos pos, BlockPos mixerPos) {
        if (level.getBlockEntity(mixerPos) instanceof SingleItemContainerBlockEntity chamberBelow) {
            if (level.getBlockEntity(pos) instanceof AlembicBlockEntity alembic) {
                boolean validProgress = false;

                if (!alembic.isEmpty() && chamberBelow.isEmpty()) {
                    if (level.getBlockState(pos.below()).is(Blocks.CAMPFIRE) || level.getBlockState(pos.below()).is(Blocks.SOUL_CAMPFIRE)) {
                        ItemStack itemIn = alembic.getItem(0);
                        ItemStack out = getRecipe(itemIn);

                        if (out != null) {
                            alembicProgress++;
                            AbyssTechUtility.sendSimpleEffects(level, pos, 2, 1.2, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLING.get());
                            validProgress = true;
                            // A soul campfire halves the work: 25 steps at one step per 60 ticks
                            // is 1500 ticks, against 50 steps (3000 ticks) over a plain campfire.
                            int maxProgress = level.getBlockState(pos.below()).is(Blocks.CAMPFIRE) ? 50 : 25;

                            if (alembicProgress >= maxProgress) {
                                // Clearing the input before filling the chamber ends the recipe;
                                // the next check sees an empty alembic and leaves progress at 0.
                                alembic.clearContent();
                                chamberBelow.setItem(0, out);

                                alembicProgress = 0;
                                AbyssTechUtility.sendSimpleEffects(level, pos, 8, 1.2, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLED.get());
                            }
                        }
                    }
                }

                // Any check that did not advance drops accumulated progress, so removing the fire
                // or filling the chamber restarts the count from zero.
                if (!validProgress && alembicProgress > 0) {
                    alembicProgress = 0;
                }
            }
        }
    }

    private final int tickRate = 60;
    /**
     * The starting counter is random in 0..58 (upper bound exclusive), which staggers alembics
     * placed together so they do not all run on the same tick.
     */
    private int currentTick = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    public void tick(Level level, BlockPos pos, BlockState state) {
        // Only the server advances the process; clients get results through block updates.
        if (!level.isClientSide()) {
            // The counter is reset to 0 here and incremented at the end, so it reaches 60 again
            // after 60 ticks and checks run once per 60 ticks.
            if (currentTick >= tickRate) {
                currentTick = 0;

                // Each entry pairs with the direction at the same index: NORTH checks (-1,-1,0),
                // SOUTH (1,-1,0), EAST (0,-1,-1) and WEST (0,-1,1), all one block lower than the
                // alembic.
                BlockPos[] descendDirection = {pos.offset(-1, -1, 0), pos.offset(1, -1, 0),
                        pos.offset(0, -1, -1), pos.offset(0, -1, 1)};

                Direction[] directions = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};

                boolean validSetup = false;

                for (int i = 0; i < directions.length; i++) {
                    if (state.getValue(Alembic.FACING) == directions[i] && level.getBlockState(descendDirection[i]).is(AbyssTechBlocks.MIXER_CHAMBER)) {
                        chamberInPlace(level, pos, descendDirection[i]);
                        validSetup = true;
                        break;
                    }
                }

                // Progress is also cleared when no mixer chamber sits at the position for the
                // current facing.
                if (!validSetup && alembicProgress > 0) {
                    alembicProgress = 0;
                }
            }

            currentTick++;
        }
    }

    /**
     * Returns a default instance of the recipe's result item, so the output is one item with
     * default components whatever count the recipe declares; null means no recipe matches.
     */
    private @Nullable ItemStack getRecipe(ItemStack in) {
        Optional<RecipeHolder<DistillRecipe>> recipe = getCurrentRecipe(in);

        if (recipe.isEmpty()) {
            return null;
        }

        return recipe.get().value().getResultItem(null).getItem().getDefaultInstance();
    }

    /**
     * Reads the level field, so this only works once the block entity is placed in a level.
     */
    private Optional<RecipeHolder<DistillRecipe>> getCurrentRecipe(ItemStack stack) {
        return level.getRecipeManager()
                .getRecipeFor(AbyssTechRecipes.DISTILL_TYPE.get(), new DistillInput(stack), level);
    }

    @Override
    public int[] getSlotsForFace(Direction direction) {
        // Slot 0 is exposed on every face.
        return new int[] {0};
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction direction) {
        return canPlaceItem(slot, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction direction) {
        // Any non-empty slot may be pulled from any face, whatever stack is asked about.
        return !itemHandler.getStackInSlot(slot).isEmpty();
    }
}
