/*
 * Runs a one-slot forge that converts its held item on the bottom multiblock segment only, by
 * spending essence found nearby. Coal becomes anthracite, and anything with a smelting recipe
 * becomes one item of its smelting result, each through its own essence search. tick drives a
 * cycle whose length and search radius are recomputed from nearby tuning each time. It also sets
 * forgeFired on conversion, clears it when the slot is empty, and refreshes hasItem every ten
 * ticks. The Container methods allow insertion and extraction only on the bottom segment, and
 * extraction waits until the item can no longer be smelted. The NBT and update-packet methods
 * carry the inventory to disk and to clients.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.custom.EntropicForge;
import net.jalvaza.abysstech.block.custom.MultiBlockSegment;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EntropicForgeBlockEntity extends AbstractEssenceMachine implements Container {
    /**
     * Single slot. Every write through setItem stores a one-item copy.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);
    private float rotation = 0.0F;

    public EntropicForgeBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.ENTROPIC_FORGE_BLOCK_ENTITY.get(), pos, blockState);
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
        // The amount is ignored: a non-empty slot is emptied whole and its stack returned, which
        // fits the one-item limit.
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
        setChanged();
        // copyWithCount(1) means the caller's stack is never stored itself. A smelting result with
        // count 4 is stored as one item.
        inventory.set(slot, stack.copyWithCount(1));
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // Only the bottom segment accepts items, so insertion through an upper segment's entity is
        // refused.
        if (validSegment(this.getBlockState())) {
            return this.getItem(slot).isEmpty() || (
                this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < this.getMaxStackSize()
            );
        }
        return false;
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        // Extraction is refused while the stack still has a smelting recipe or is coal, so
        // unprocessed input stays until tick converts it. A null level also refuses.
        if (level != null && validSegment(getBlockState())) {
            Optional<RecipeHolder<SmeltingRecipe>> optional = level
                    .getRecipeManager()
                    .getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(stack), level);
            setChanged();
            return !this.getItem(slot).isEmpty() && optional.isEmpty() && !stack.is(Items.COAL);
        }
        return false;
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    public float entropicForgeItemRotation() {
        // Advances 0.2 per call and wraps to 0 at 360, so a full turn takes 1800 calls.
        rotation += 0.2f;
        if (rotation >= 360.0f) {
            rotation = 0.0f;
        }
        return rotation;
    }


    // region === NBT ===
    @Override
    public void clearContent() {
        this.inventory.clear();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, this.inventory, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        ContainerHelper.loadAllItems(tag, this.inventory, registries);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        // Built from getUpdateTag, which writes the full saved data including the inventory, so
        // the client can see the held item.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return this.saveWithoutMetadata(registries);
    }
    // endregion

    // region === Ticking and other Functions ===
    private boolean validSegment(BlockState state) {
        // Processing and item exchange happen only where SEGMENT is BOTTOM.
        return state.getValue(EntropicForge.SEGMENT) == MultiBlockSegment.BOTTOM;
    }

    private final Random random = new Random();
    private final int tickRate = 80;
    private int currentTickRate = tickRate;
    /**
     * The random start in 0..78 spreads forges' cycles across ticks, while currentTickRate begins
     * at the full 80.
     */
    private int tickCounter = random.nextInt(0, tickRate -1);
    private int hasItemUpdateTick = 0;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide() && validSegment(state) && level.getBlockEntity(pos) instanceof EntropicForgeBlockEntity entropicForgeBlockEntity) {
            tickCounter++;

            // With >=, a cycle lasts exactly currentTickRate ticks counted from the reset.
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;
                // The interval is recomputed from flowTuneDetect, passed 80, 60 and 30, so a
                // tuning change only applies once the current cycle ends.
                currentTickRate = AbyssTechUtility.flowTuneDetect(level, pos, 2, true, tickRate, tickRate - 20, tickRate - 50);
                // The essence search radius is recomputed the same way from embraceTuneDetect,
                // passed 6, 9 and 9.
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 2, false, 6, 9, 9);

                if (!entropicForgeBlockEntity.isEmpty()) {
                    ItemStack toCook = entropicForgeBlockEntity.getItem(0);
                    Optional<RecipeHolder<SmeltingRecipe>> optional = level
                            .getRecipeManager()
                            .getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(toCook), level);

                    // Coal is tested before the recipe result, so coal always takes the anthracite
                    // path whatever recipe lookup returned.
                    if (entropicForgeBlockEntity.getItem(0).is(Items.COAL)) {
                        // If no essence is found, the coal stays and the attempt repeats next
                        // cycle.
                        boolean foundEssence = searchTakeEssence(level, pos, searchRadius, 5, 2);
                        if (foundEssence) {
                            entropicForgeBlockEntity.setItem(0, AbyssTechItems.ANTHRACITE.toStack());
                            // Reads the current state rather than the tick's state argument, so
                            // other properties set since then are kept.
                            level.setBlockAndUpdate(pos, level
                                    .getBlockState(pos)
                                    .setValue(EntropicForge.forgeFired, true));
                            level.playSound(null, pos, AbyssTechSounds.MAGIC_FORGE.get(), SoundSource.BLOCKS);
                        }
                    } else if (optional.isPresent()) {
                            ItemStack cookingResult = optional.get().value().getResultItem(level.registryAccess());

                            // A recipe with an empty result leaves the item untouched.
                            if (!cookingResult.isEmpty()) {
                                boolean foundEssence = searchTakeEssence(level, pos, searchRadius, 3, 1);

                                if (foundEssence) {
                                    entropicForgeBlockEntity.setItem(0, cookingResult);
                                    level.setBlockAndUpdate(pos, level
                                            .getBlockState(pos)
                                            .setValue(EntropicForge.forgeFired, true));
                                    level.playSound(null, pos, AbyssTechSounds.MAGIC_FORGE.get(), SoundSource.BLOCKS);
                                }
                            }
                        }
                } else {
                    // forgeFired is cleared only here, when the slot is empty. A held item with no
                    // recipe leaves the flag as it was.
                    level.setBlockAndUpdate(pos, level
                            .getBlockState(pos)
                            .setValue(EntropicForge.forgeFired, false));
                }
            }

            // The counter is checked before it is incremented, so the first refresh runs on the
            // eleventh call and then every tenth. The refresh writes from the state passed into
            // tick.
            if (hasItemUpdateTick >= 10) {
                level.setBlockAndUpdate(pos, state.setValue(EntropicForge.hasItem, !entropicForgeBlockEntity.isEmpty()));
                hasItemUpdateTick = 0;
            }
            hasItemUpdateTick++;
        }
    }
    // endregion
}
