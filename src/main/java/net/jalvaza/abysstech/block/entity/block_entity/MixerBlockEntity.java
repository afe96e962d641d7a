/*
 * Runs a one-slot mixer that, once per second on the server, chooses one of three crafts from the
 * item in its slot. A Mantra is stained with distillates from mixer chambers stacked above it. An
 * item tagged HAS_ECHO is boiled into a tear through a boiling recipe. Anything else is brewed
 * into an oil from the slot plus all three chamber items through an oils recipe. The three crafts
 * share the craftTick progress counter, call searchTakeEssence before producing output, and drive
 * the block's FUNCTION_TYPE property. The Container, WorldlyContainer and IItemHandler views all
 * read and write the same ItemStackHandler, and every change is pushed to clients so the rendered
 * item stays current.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.Mixer;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.item.custom.Mantra;
import net.jalvaza.abysstech.item.custom.Oils;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.BoilingInput;
import net.jalvaza.abysstech.recipe.BoilingRecipe;
import net.jalvaza.abysstech.recipe.OilsInput;
import net.jalvaza.abysstech.recipe.OilsRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

/**
 * Mixer with one slot that holds a single item. Tears, mantras and oils are the only results; any
 * other item in the slot can be put in but not taken back out.
 */
public class MixerBlockEntity extends AbstractEssenceMachine implements Container, WorldlyContainer {
    /**
     * Slot limit 1 and the extract guard mean hoppers, pipes and players can only pull a tear, a
     * mantra or an oil, never an ingredient.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        // Routes handler writes through this entity's setChanged override, so inserts from pipes
        // or hoppers also send a block update to clients.
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
        @Override
        public int getSlotLimit(int slot) {
            // An insert of a 16-item stack takes only one item and hands the other 15 back to the
            // caller.
            return 1;
        }
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // The same isResult check as the Container methods, so the item-handler path cannot
            // pull ingredients either.
            if (!isResult(slot)) {
                return ItemStack.EMPTY;
            }
            return super.extractItem(slot, amount, simulate);
        }
    };

    /**
     * The side is ignored, and every face gets the one shared handler.
     */
    public IItemHandler getItemHandler(@Nullable Direction side) {
        return this.itemHandler;
    }

    /**
     * Called from most container methods, including read-only checks such as stillValid, so each
     * of them also sends a block update.
     */
    public void setChanged() {
        super.setChanged();
        Level level = this.getLevel();
        // UPDATE_ALL both notifies neighbours and syncs to clients, so the rendered item follows
        // every change.
        if (level != null) level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
    }

    /**
     * Builds a fresh tear array on every call and checks only the item type, not the stack size.
     */
    private boolean isResult(int slot) {
        // A finished result is any listed tear, any Mantra, whatever its components, or any oil.
        return Arrays.asList(getTears()).contains(getItem(slot).getItem()) || getItem(slot).getItem() instanceof Mantra || getItem(slot).getItem() instanceof Oils;
    }

    public MixerBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.MIXER_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    /**
     * Always 1, the size given to the handler.
     */
    public int getContainerSize() {
        return this.itemHandler.getSlots();
    }

    public int getMaxStackSize() {
        return 1;
    }

    public boolean isEmpty() {
        for (int i = 0; i < this.getContainerSize(); ++i) {
            ItemStack itemstack = this.getItem(i);
            if (!itemstack.isEmpty()) { return false; }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return itemHandler.getStackInSlot(slot);
    }

    /**
     * Marks the entity changed even when the guard returns EMPTY, so a refused ingredient pull
     * still sends an update.
     */
    public ItemStack removeItem(int slot, int amount) {
        setChanged();
        if (!isResult(slot)) return ItemStack.EMPTY;
        else return itemHandler.extractItem(slot, amount, false);
    }

    /**
     * Pulls the whole stack, which is at most 1 item, and applies the same result-only guard as
     * removeItem.
     */
    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();
        if (!isResult(slot)) return ItemStack.EMPTY;
        else return itemHandler.extractItem(slot, this.itemHandler.getStackInSlot(slot).getCount(), false);
    }

    /**
     * Stores only a one-item copy, so a larger stack passed in is never placed whole.
     */
    public void setItem(int slot, ItemStack stack) {
        itemHandler.setStackInSlot(slot, stack.copyWithCount(1));
        setChanged();
    }

    /**
     * Stacks never exceed 1, so a filled slot always holds a count of 1 and fails the count check.
     * In practice only an empty slot accepts an item.
     */
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        return this.getItem(slot).isEmpty() || (this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < this.getMaxStackSize());
    }

    /**
     * Lets containers take only finished results and ignores the target and the stack passed in.
     */
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        return isResult(slot);
    }

    public boolean stillValid(Player player) {
        setChanged();
        return Container.stillValidBlockEntity(this, player);
    }

    /**
     * Writes the handler directly and skips the extract guard, which lets a finished craft delete
     * its ingredient.
     */
    @Override
    public void clearContent() {
        itemHandler.setStackInSlot(0, ItemStack.EMPTY);
        setChanged();
    }

    /**
     * The slot is saved under the "inventory" key, after the data written by the superclass.
     */
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("inventory", itemHandler.serializeNBT(registries));
    }
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
    }

    /**
     * The packet carries getUpdateTag, which is the full save including the slot, so the client
     * can render the item.
     */
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithoutMetadata(registries); }

    /**
     * Logic runs once every 20 game ticks, so each craft limit below counts one-second logic
     * cycles.
     */
    private final int tickRate = 20; //base tick rate, once per second
    /**
     * nextInt(0,19) gives 0 to 18, spreading the first logic cycle across different game ticks.
     */
    private int currentTick = AbyssTechUtility.RANDOM.nextInt(0,19); //randomized start tick so machines don't all run their logic on the same tick
    private int craftTick = 0; // keeps track of craft progress, may reset
    private final int maxCraftTick = 10; //ten seconds
    private final int maxCraftTickTears = 5; //five seconds
    private final int maxCraftTickOils = 8; //eight seconds

    /**
     * The checks run in order: Mantra, then a HAS_ECHO item when recipeDifferentiator allows it,
     * then oil. craftTick is not reset when the slot item changes, only when the slot is empty.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            currentTick++;
            if (currentTick >= tickRate) {
                currentTick = 0;
                // Fetches this entity again from the level and works on that instance.
                if (level.getBlockEntity(pos) instanceof MixerBlockEntity mixerBase) {
                    if (!mixerBase.isEmpty()) {
                        if (mixerBase.getItem(0).getItem() instanceof Mantra) {
                            mantraStain(mixerBase, level, state, pos);
                        }
                        else if (mixerBase.getItem(0).is(AbyssTechTags.Items.HAS_ECHO) && recipeDifferentiator(level, pos)) {
                            // A HAS_ECHO item with a filled mixer chamber above falls through to
                            // oilBrew instead of being boiled.
                            tearBoil(mixerBase, level, state, pos);
                        }
                        else {
                            oilBrew(mixerBase, level, state, pos);
                        }
                    }
                    else {
                        if (craftTick != 0) craftTick = 0;
                    }
                }
            }
        }
    }

    /**
     * Returns false only when the block directly above is a mixer chamber whose container is
     * non-empty. With no container above, or a non-chamber container, it returns true.
     */
    private boolean recipeDifferentiator(Level level, BlockPos pos) {
        if (level.getBlockEntity( pos.above(1)) instanceof SingleItemContainerBlockEntity chamber) {
            return !level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MIXER_CHAMBER.get()) || chamber.isEmpty();
        }
        return true;
    }

    private void mantraStain(MixerBlockEntity mixerBase, Level level, BlockState state, BlockPos pos) {
        Item[] validIngredient = getDistillates();
        ItemStack[] chamberItems = getChamberItemsArray(level, pos);
        // Only chamber slot 0 is required, and it must hold a distillate. The comparison is by
        // identity with EMPTY, which relies on getChamberItemsArray filling unused slots with that
        // instance.
        if (chamberItems[0] != ItemStack.EMPTY && ingredientIterator(chamberItems[0], validIngredient) != -1 && searchTakeEssence(level, pos, 6, 1)) {
            // searchTakeEssence must return true on every cycle before progress advances. A false
            // result stalls the craft without resetting craftTick.
            craftTick++;
            // At the last cycle craftTick already equals 10, so setFunctionTypeProperty skips the
            // change and the completion call below sets the property to 0.
            setFunctionTypeProperty(level, state, pos, 2, maxCraftTick);
            AbyssTechUtility.sendSimpleEffects(level, pos, 2, 4.2d, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLING.get());
            // Completes after ten cycles in which the chamber check and searchTakeEssence both
            // passed.
            if (craftTick >= maxCraftTick) {
                craftTick = 0;
                setFunctionTypeProperty(level, state, pos, 0, maxCraftTick);
                AbyssTechUtility.sendSimpleEffects(level, pos, 8, 4.2d, ParticleTypes.CAMPFIRE_COSY_SMOKE, SoundEvents.FIRE_EXTINGUISH);
                //                            apply the stain components to the mantra
                if (mixerBase.getItem(0).getItem() instanceof Mantra) {
//                    find stain type in additives
                    int stainType = ingredientIterator(chamberItems[0], validIngredient);
                    int stainScent = -1; // -1 means no ingredient
                    int stainSaturation = -1; // -1 means no ingredient
                    // Empty chambers are skipped and keep -1, so a mantra can be stained with only
                    // a type.
                    if (!chamberItems[1].isEmpty()) stainScent = ingredientIterator(chamberItems[1], validIngredient);
                    if (!chamberItems[2].isEmpty()) stainSaturation = ingredientIterator(chamberItems[2], validIngredient);
                    // Components are stored 1-based: distillate index 0 becomes 1, and 0 means no
                    // scent or saturation. An unlisted scent or saturation ingredient also maps
                    // to 0.
                    mixerBase.getItem(0).set(AbyssTechDataComponentTypes.STAIN_TYPE, stainType + 1);
                    mixerBase.getItem(0).set(AbyssTechDataComponentTypes.STAIN_SCENT, stainScent == -1 ? 0 : stainScent + 1);
                    mixerBase.getItem(0).set(AbyssTechDataComponentTypes.STAIN_SATURATION, stainSaturation == -1 ? 0 : stainSaturation + 1);
                }
                // Removes only chamber items that still match what was read at the start of this
                // cycle.
                clearValidChamberItems(level, pos, chamberItems);
            }
        }
    }

    private void tearBoil(MixerBlockEntity mixerBase, Level level, BlockState state, BlockPos pos) {
        // A null result means no boiling recipe matched, and craftTick does not advance.
        ItemStack out = getTearRecipe(mixerBase.getItem(0));
        if (out != null) {
            craftTick++;
            setFunctionTypeProperty(level, state, pos, 1, maxCraftTickTears);
            AbyssTechUtility.sendSimpleEffects(level, pos, 2, 1.2d, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLING.get());
            if (craftTick >= maxCraftTickTears) {
                craftTick = 0;
                setFunctionTypeProperty(level, state, pos, 0, maxCraftTickTears);
                // Essence is checked only when the boil completes. If the check fails, craftTick
                // has already been reset, so the boil restarts from zero.
                if (searchTakeEssence(level, pos, 6, 1, 1)) {
                    mixerBase.clearContent();
                    // nextInt(30) gives 0 to 29. Values 2 to 29, or 28 in 30, yield the recipe
                    // output, and 0 or 1, or 2 in 30, yield an unbridled tear.
                    if (AbyssTechUtility.RANDOM.nextInt(30) > 1) mixerBase.setItem(0, out);
                    else mixerBase.setItem(0, AbyssTechItems.UNBRIDLED_TEAR.toStack());
                    AbyssTechUtility.sendSimpleEffects(level, pos, 8, 1.2d, ParticleTypes.CAMPFIRE_COSY_SMOKE, SoundEvents.FIRE_EXTINGUISH);
                }
            }
        }
    }

    private void oilBrew(MixerBlockEntity mixerBase, Level level, BlockState state, BlockPos pos) {
        ItemStack[] chamberItems = getChamberItemsArray(level, pos);
        // All three chambers must hold an item, otherwise nothing happens and craftTick is left
        // unchanged.
        for (ItemStack stack : chamberItems) {
            if (stack.isEmpty()) return;
        }
        // Recipe input order is the mixer slot first, then the chambers from the lowest to the
        // highest.
        List<ItemStack> mixerIn = List.of(mixerBase.getItem(0), chamberItems[0], chamberItems[1], chamberItems[2]);
        ItemStack out = getOilRecipe(mixerIn);
        if (out != null) {
            // The limit is tested before the increment. Eight passing cycles raise craftTick to 8,
            // and the craft happens on the ninth.
            if (craftTick >= maxCraftTickOils) {
                craftTick = 0;
                setFunctionTypeProperty(level, state, pos, 0, maxCraftTickOils);
                // If essence is missing here, craftTick is already 0 and the brew starts over with
                // its ingredients kept.
                if (searchTakeEssence(level, pos, 6, 10, 5)) {
                    mixerBase.clearContent();
                    clearValidChamberItems(level, pos, chamberItems);
                    mixerBase.setItem(0, out);
                    AbyssTechUtility.sendSimpleEffects(level, pos, 8, 4.2d, ParticleTypes.CAMPFIRE_COSY_SMOKE, SoundEvents.FIRE_EXTINGUISH);
                }
            }
            // These lines also run on the cycle that finishes a brew, so FUNCTION_TYPE goes back
            // to 2 and craftTick restarts at 1.
            setFunctionTypeProperty(level, state, pos, 2, maxCraftTickOils);
            AbyssTechUtility.sendSimpleEffects(level, pos, 2, 4.2d, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLING.get());
            craftTick++;
        }
    }

    private ItemStack getOilRecipe(List<ItemStack> in) {
        Optional<RecipeHolder<OilsRecipe>> recipe = getCurrentOilRecipe(in);
        if (recipe.isEmpty()) return null;
        // Uses the entity's own level field rather than a parameter, so it needs the entity to be
        // placed in a level.
        return recipe.get().value().getResultItem(level.registryAccess());
    }
    private Optional<RecipeHolder<OilsRecipe>> getCurrentOilRecipe(List<ItemStack> stackList) {
        return level.getRecipeManager().getRecipeFor(AbyssTechRecipes.OILS_TYPE.get(), new OilsInput(stackList), level);
    }
    private ItemStack getTearRecipe(ItemStack in) {
        Optional<RecipeHolder<BoilingRecipe>> recipe = getCurrentTearRecipe(in);
        if (recipe.isEmpty()) return null;
        return recipe.get().value().getResultItem(level.registryAccess());
    }
    private Optional<RecipeHolder<BoilingRecipe>> getCurrentTearRecipe(ItemStack stack) {
        return level.getRecipeManager().getRecipeFor(AbyssTechRecipes.BOILING_TYPE.get(), new BoilingInput(stack), level);
    }

    /**
     * Changes the block state only while craftTick is below the threshold and the value actually
     * differs. This avoids a block update every cycle. Completion paths reset craftTick to 0 first
     * so the change to 0 passes.
     */
    private void setFunctionTypeProperty(Level level, BlockState state, BlockPos pos, int toSet, int tickThreshold) {
        if (craftTick < tickThreshold && state.getValue(Mixer.FUNCTION_TYPE) != toSet) {
            level.setBlockAndUpdate(pos, state.setValue(Mixer.FUNCTION_TYPE, toSet));
        }
    }

    /**
     * Returns the index of the first match, or -1 when nothing matches.
     */
    private int ingredientIterator(ItemStack toCompare, Item[] arrayItems) {
        // The first match wins, so an item listed twice always maps to its lower index.
        int toReturn = -1;
        for (int i = 0; i < arrayItems.length; i ++) {
            if (toCompare.is(arrayItems[i])) {
                toReturn = i;
                break;
            }
        }
        return toReturn;
    }

    /**
     * Index i holds the chamber i+1 blocks above. Levels are checked on their own, so a missing
     * chamber at one level does not stop the levels above it from being read. Unfilled entries
     * stay the shared EMPTY instance.
     */
    private ItemStack[] getChamberItemsArray(Level level, BlockPos pos) {
        ItemStack[] itemArray = new ItemStack[]{ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};
        for (int i = 0; i < 3; i ++) {
            if (level.getBlockState(pos.above(i + 1)).is(AbyssTechBlocks.MIXER_CHAMBER) && level.getBlockEntity(pos.above(i + 1)) instanceof SingleItemContainerBlockEntity chamber && !chamber.isEmpty()) {
                itemArray[i] = chamber.getItem(0);
            }
        }
        return itemArray;
    }

    /**
     * Checks only the block entity type, not the chamber block, and clears a chamber only if its
     * item and components still equal the recorded one.
     */
    private void clearValidChamberItems(Level level, BlockPos pos, ItemStack[] ingredientsUsed) {
        for (int i = 0; i < 3; i ++) {
            BlockPos p = pos.above(i + 1);
            if (level.getBlockEntity(p) instanceof SingleItemContainerBlockEntity chamber && ItemStack.isSameItemSameComponents(chamber.getItem(0), ingredientsUsed[i])) {
                chamber.clearContent();
            }
        }
    }

    /**
     * Includes the unbridled tear, so the rare boiling outcome is also extractable.
     */
    private Item[] getTears(){
        return new Item[]{
                AbyssTechItems.FLOURISHING_TEAR.get(), AbyssTechItems.SANGUINE_TEAR.get(), AbyssTechItems.STRANGE_TEAR.get(), AbyssTechItems.MUNDANE_TEAR.get(),
                AbyssTechItems.INFERNAL_TEAR.get(), AbyssTechItems.EPHEMERAL_TEAR.get(), AbyssTechItems.DEEP_TEAR.get(), AbyssTechItems.MAGIC_TEAR.get(),
                AbyssTechItems.ALIEN_TEAR.get(), AbyssTechItems.AVARICE_TEAR.get(), AbyssTechItems.MAD_TEAR.get(), AbyssTechItems.DEVOID_TEAR.get(),
                AbyssTechItems.UNBRIDLED_TEAR.get()
        };
    }

    /**
     * The array order sets stain values: the first distillate is stored as 1 and the eighth as 8.
     */
    private Item[] getDistillates(){
        return new Item[]{
                AbyssTechItems.DISTILLATE_TORPOR.get(), AbyssTechItems.DISTILLATE_WEEPING.get(), AbyssTechItems.DISTILLATE_GUT.get(), AbyssTechItems.DISTILLATE_MUSH.get(),
                AbyssTechItems.DISTILLATE_CREEPING.get(), AbyssTechItems.DISTILLATE_SOL.get(), AbyssTechItems.DISTILLATE_VIBRANT.get(), AbyssTechItems.DISTILLATE_ROYAL.get()
        };
    }

    /**
     * Every face, including a null direction, exposes the single slot 0.
     */
    @Override
    public int[] getSlotsForFace(Direction direction) {
        return new int[]{0};
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction direction) {
        return canPlaceItem(slot, stack);
    }

    /**
     * An empty slot is air, which isResult rejects, so the emptiness test only matters for a
     * non-empty result.
     */
    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack itemStack, Direction direction) {
        if (isResult(slot)) {
            return !itemHandler.getStackInSlot(slot).isEmpty();
        }
        else return false;
    }
}
