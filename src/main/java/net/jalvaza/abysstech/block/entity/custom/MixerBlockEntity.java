/*
 * Holds one item in a single slot and, every 20 server ticks, works on it in one of two recipes.
 * An item carrying one of eleven echo tags is distilled over five cycles into the tear at the same
 * index in getTears, provided searchTakeEssence succeeds at the end. A Mantra is stained over ten
 * cycles from distillates held in up to three mixer chamber blocks directly above, and each of
 * those cycles needs searchTakeEssence to succeed. At the end the Mantra gets three stain
 * components and the matching chamber items are cleared. The Container methods keep the slot at a
 * count of 1 and only let a tear or a Mantra out, and craftTick is shared by both recipes.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.Mixer;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.item.custom.Mantra;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class MixerBlockEntity extends AbstractEssenceMachine implements Container {
    /**
     * clear() on a NonNullList built by withSize refills it with EMPTY rather than shrinking it,
     * so slot 0 stays valid after every clear.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);
    public MixerBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.MIXER_BLOCK_ENTITY.get(), pos, blockState);
    }

    public int getContainerSize() {
        return inventory.size();
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }


    @Override
    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = this.getItem(i);
            if (!stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {return inventory.get(slot);}

    /**
     * Ignores amount and empties the whole slot, returning the stack that was there; with a stack
     * limit of 1 that is all it could hold.
     */
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = inventory.get(slot);
        if (!stack.isEmpty() ) {
            inventory.clear();
            this.setChanged();
            return stack;
        }
        this.setChanged();
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        this.setChanged();
        return ContainerHelper.takeItem(inventory, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stores a one-count copy, so any extra count in the given stack is not placed here.
        inventory.set(slot, stack.copyWithCount(1));
        this.setChanged();
    }
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        this.setChanged();
        // Stored stacks always have count 1 and the limit is 1, so this accepts an item only while
        // the slot is empty.
        return getItem(slot).isEmpty() || (getItem(slot).getItem() == stack.getItem() && getItem(slot).getCount() < getMaxStackSize());
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        this.setChanged();
        // Taking out is allowed only for finished products, one of the tears or any Mantra, so a
        // raw echo item cannot be pulled out this way.
        return Arrays.asList(getTears()).contains(getItem(slot).getItem()) || getItem(slot).getItem() instanceof Mantra;
    }

    public boolean stillValid(Player player) {
        this.setChanged();
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        inventory.clear();
        this.setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider pRegistries) {
        super.saveAdditional(tag, pRegistries);
        // Only the slot is saved; craftTick is not written, so crafting progress starts again at 0
        // after a reload.
        ContainerHelper.saveAllItems(tag, inventory, pRegistries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider pRegistries) {
        super.loadAdditional(tag, pRegistries);
        ContainerHelper.loadAllItems(tag, inventory, pRegistries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider pRegistries) {
        // Clients receive the inventory through this tag, so client copies hold the same item as
        // the server.
        return saveWithoutMetadata(pRegistries);
    }

    Random random = new Random();
    private final int tickRate = 20;
    /**
     * A start of 0 to 18 spreads mixers over different ticks, and with the >= check the work runs
     * once every 20 calls.
     */
    private int currentTick = random.nextInt(0, tickRate-1);
    /**
     * Progress in cycles, shared by both recipes. It resets on completion or when the slot is
     * empty, not when the item is swapped.
     */
    private int craftTick = 0;
    /**
     * Ten cycles, about 200 ticks, for a Mantra, and five cycles, about 100 ticks, for a tear.
     */
    private final int maxCraftTick = 10;
    private final int maxCraftTickTears = 5;

    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        if (!level.isClientSide()) {
            currentTick++;
            if (currentTick >= tickRate) {
                currentTick = 0;
                if (level.getBlockEntity(blockPos) instanceof MixerBlockEntity mixerBase) {
                    if (!mixerBase.isEmpty()) {
                        if (!(mixerBase.getItem(0).getItem() instanceof Mantra)) {
                            // Tag order must match getTears, because a match at index i yields
                            // tears[i]; for example, HAS_SANGUINE_ECHO at index 1 becomes
                            // SANGUINE_TEAR.
                            List<TagKey<Item>> tags = List.of(AbyssTechTags.Items.HAS_FLOURISHING_ECHO, AbyssTechTags.Items.HAS_SANGUINE_ECHO, AbyssTechTags.Items.HAS_STRANGE_ECHO, AbyssTechTags.Items.HAS_MUNDANE_ECHO, AbyssTechTags.Items.HAS_INFERNAL_ECHO, AbyssTechTags.Items.HAS_EPHEMERAL_ECHO, AbyssTechTags.Items.HAS_DEEP_ECHO, AbyssTechTags.Items.HAS_MAGIC_ECHO, AbyssTechTags.Items.HAS_ALIEN_ECHO, AbyssTechTags.Items.HAS_AVARICE_ECHO, AbyssTechTags.Items.HAS_MAD_ECHO);
                            Item[] tears = this.getTears();
                            for (int i = 0; i < tags.size(); i++) {
                                // Only the first matching tag counts, and an item with none of
                                // these tags returns below without touching craftTick.
                                if (mixerBase.getItem(0).is(tags.get(i))) {
                                    craftTick++;
                                    // Sets function type 1 while craftTick is 1 to 4. At 5 the
                                    // threshold check skips this, and the reset below sets 0.
                                    this.setFunctionTypeProperty(level, blockState, blockPos, 1, 5);
                                    AbyssTechUtility.sendSimpleEffects(level,blockPos,2, 1.2, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLING.get());

                                    if (craftTick >= maxCraftTickTears) {
                                        craftTick = 0;
                                        this.setFunctionTypeProperty(level, blockState, blockPos, 0, 5);
                                        // craftTick is already reset, so if this search fails the
                                        // five cycles start over and the echo item stays.
                                        if (searchTakeEssence(level,blockPos,6,1,1)) {
                                            mixerBase.clearContent();
                                            // clearContent then setItem replaces the echo item
                                            // with a one-count default tear.
                                            mixerBase.setItem(0, tears[i].getDefaultInstance());
                                            AbyssTechUtility.sendSimpleEffects(level,blockPos,8, 1.2, ParticleTypes.CAMPFIRE_COSY_SMOKE, SoundEvents.FIRE_EXTINGUISH);
                                            break;
                                        }
                                    }
                                    // Returns after the first matched tag whether or not a tear
                                    // was made, so later tags are never checked.
                                    return;
                                }
                            }
                            return;
                        } else {
                            // This order fixes the stain codes: an item at index k is stored as k
                            // + 1, and 0 is kept for an empty chamber.
                            Item[] validIngredient = {AbyssTechItems.DISTILLATE_TORPOR.get(), AbyssTechItems.DISTILLATE_WEEPING.get(), AbyssTechItems.DISTILLATE_GUT.get(), AbyssTechItems.DISTILLATE_MUSH.get(), AbyssTechItems.DISTILLATE_CREEPING.get(), AbyssTechItems.DISTILLATE_SOL.get(), AbyssTechItems.DISTILLATE_VIBRANT.get(), AbyssTechItems.DISTILLATE_ROYAL.get()};
                            ItemStack[] chamberItems = this.getChamberItemsArray(level, blockPos);
                            // The chamber directly above must hold an item, while the second and
                            // third are optional. A cycle where searchTakeEssence fails neither
                            // advances nor resets craftTick.
                            if (chamberItems[0] != null && searchTakeEssence(level, blockPos, 6,1)) {
                                craftTick++;
                                this.setFunctionTypeProperty(level, blockState, blockPos, 2, 10);
                                AbyssTechUtility.sendSimpleEffects(level,blockPos,2, 4.2, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLING.get());
                                if (craftTick >= maxCraftTick) {
                                    craftTick = 0;
                                    this.setFunctionTypeProperty(level, blockState, blockPos, 0, 10);
                                    AbyssTechUtility.sendSimpleEffects(level,blockPos,8, 4.2, ParticleTypes.CAMPFIRE_COSY_SMOKE, SoundEvents.FIRE_EXTINGUISH);

                                    if (mixerBase.getItem(0).getItem() instanceof Mantra) {

                                        // Example: chamber one holds DISTILLATE_SOL (index 5),
                                        // chamber two is empty and chamber three holds
                                        // DISTILLATE_GUT (index 2), giving STAIN_TYPE 6,
                                        // STAIN_SCENT 0 and STAIN_SATURATION 3. An unlisted item
                                        // maps to index 0, the same as DISTILLATE_TORPOR.
                                        int stainType = ingredientIterator(chamberItems[0], validIngredient);
                                        int stainScent = -1;
                                        int stainSaturation = -1;
                                        if (chamberItems[1] != null) {
                                            stainScent = ingredientIterator(chamberItems[1], validIngredient);
                                        }
                                        if (chamberItems[2] != null) {
                                            stainSaturation = ingredientIterator(chamberItems[2], validIngredient);
                                        }
                                        mixerBase.getItem(0).set(AbyssTechDataComponentTypes.STAIN_TYPE, stainType + 1);
                                        mixerBase.getItem(0).set(AbyssTechDataComponentTypes.STAIN_SCENT, stainScent == -1 ? 0 : stainScent + 1);
                                        mixerBase.getItem(0).set(AbyssTechDataComponentTypes.STAIN_SATURATION, stainSaturation == -1 ? 0 : stainSaturation + 1);
                                    }
                                    // Chambers are cleared only when the craft completes, so
                                    // ingredients stay in place through all ten cycles.
                                    clearValidChamberItems(level, blockPos, chamberItems);
                                }
                            }
                        }
                    } else if (craftTick != 0) craftTick = 0;
                }
            }
        }
    }

    /**
     * Writes the block state only while craftTick is below tickThreshold and the value differs, so
     * repeated cycles issue no identical updates. It compares against the state that was passed to
     * tick.
     */
    private void setFunctionTypeProperty(Level level, BlockState blockState, BlockPos blockPos, int toSet, int tickThreshold) {
        if (craftTick < tickThreshold) {
            if (blockState.getValue(Mixer.functionType) != toSet) {
                level.setBlockAndUpdate(blockPos, blockState.setValue(Mixer.functionType, toSet));
            }
        }
    }

    /**
     * Returns the index of the first entry the stack matches, or 0 when nothing matches, so an
     * unknown item looks the same as the first entry.
     */
    private int ingredientIterator(ItemStack toCompare, Item[] arrayItems) {
        int toReturn = 0;
        for (int i = 0; i < arrayItems.length; i++) {
            if (toCompare.is(arrayItems[i])) {
                toReturn = i;
                break;
            }
        }
        return toReturn;
    }

    /**
     * Entry i reads the block i + 1 above the mixer and stays null unless that block is a mixer
     * chamber holding an item. Entries are independent, so a gap leaves a null between filled
     * entries.
     */
    private ItemStack[] getChamberItemsArray(Level level, BlockPos blockPos) {
        ItemStack[] itemArray = new ItemStack[]{null, null, null};
        for (int i = 0; i < 3; i++) {
            if (level.getBlockState(blockPos.above(i + 1)).is(AbyssTechBlocks.MIXER_CHAMBER) && level.getBlockEntity(blockPos.above(i + 1)) instanceof SingleItemContainerBlockEntity chamber && !chamber.isEmpty()) {
                itemArray[i] = chamber.getItem(0);
            }
        }
        return itemArray;
    }

    /**
     * Chamber m is compared only with ingredientsUsed[m], the item read from that same chamber,
     * and is cleared only if it still holds that item.
     */
    private void clearValidChamberItems(Level level, BlockPos blockPos, ItemStack[] ingredientsUsed) {
        for (int m = 0; m < 3; m++) {
            if (level.getBlockState(blockPos.above(m + 1)).is(AbyssTechBlocks.MIXER_CHAMBER) && level.getBlockEntity(blockPos.above(m + 1)) instanceof SingleItemContainerBlockEntity chamber) {
                if (!chamber.isEmpty()) {
                    for (int i = 0; i < ingredientsUsed.length; i++) {
                        if (chamber.getItem(0).is(ingredientsUsed[m].getItem())) {
                            chamber.clearContent();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new array on each call; its order must match the echo tag list in tick, because
     * both use the same index.
     */
    private Item[] getTears() {
        return new Item[]{AbyssTechItems.FLOURISHING_TEAR.get(), AbyssTechItems.SANGUINE_TEAR.get(), AbyssTechItems.STRANGE_TEAR.get(), AbyssTechItems.MUNDANE_TEAR.get(), AbyssTechItems.INFERNAL_TEAR.get(), AbyssTechItems.EPHEMERAL_TEAR.get(), AbyssTechItems.DEEP_TEAR.get(), AbyssTechItems.MAGIC_TEAR.get(), AbyssTechItems.ALIEN_TEAR.get(), AbyssTechItems.AVARICE_TEAR.get(), AbyssTechItems.MAD_TEAR.get()};
    }
}
