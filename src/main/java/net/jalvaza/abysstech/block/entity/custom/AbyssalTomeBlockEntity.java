/*
 * Runs a sacrifice altar that holds one crafted item in a single slot. On the server, tick does
 * its work once every five game ticks. It keeps the hasItem block state in step with the inventory
 * and turns a click or a redstone signal into the isCrafting state. While crafting, it checks the
 * four diagonal pedestal block entities and calls searchTakeEssence each cycle. After ten
 * successful cycles, sacRec matches the pedestal items against the AbyssTomeRecipe list, and a
 * match empties the pedestals and stores the output here. The rotation and bob fields are separate
 * per-instance state that each call of the two render helpers advances.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.custom.AbyssalTome;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.util.special_recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.util.special_recipe.AbyssTomeRecipe;

import org.jetbrains.annotations.Nullable;

/**
 * Container over a single slot capped at one item; the mutators and also the canPlaceItem,
 * canTakeItem and stillValid checks call setChanged so the block entity is marked changed.
 */
public class AbyssalTomeBlockEntity extends AbstractEssenceMachine implements Container {
    // Stores the crafted item
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);
    public AbyssalTomeBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.ABYSSAL_TOME_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    public int getContainerSize() {
        return inventory.size();
    }

    @Override
    public int getMaxStackSize() {
        // The cap of one matches setItem, which stores a copy with count 1 whatever count the
        // caller passes.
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
        return inventory.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = inventory.get(slot);
        if (!stack.isEmpty()) {
            // The amount is ignored: with one slot holding at most one item, clearing the whole
            // list removes the stored stack, and that same stack object is returned.
            inventory.clear();
            setChanged();
            return stack;
        }
        setChanged();
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();
        return ContainerHelper.takeItem(inventory, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Stores a one-item copy, so a stack of 16 offered here becomes a single item in the slot.
        inventory.set(slot, stack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // With the cap at one, the second clause needs a non-empty stack with a count below 1, so
        // in practice only an empty slot accepts an item.
        return getItem(slot).isEmpty() || getItem(slot).getItem() == stack.getItem() && getItem(slot).getCount() < getMaxStackSize();
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        // Extraction is allowed whenever the slot holds anything; the target container and the
        // offered stack are not inspected.
        return !getItem(slot).isEmpty();
    }

    @Override
    public boolean stillValid(Player player) {
        setChanged();
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        inventory.clear();
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.saveAdditional(nbt, registries);
        // Items are written into the same tag after the superclass data, and loadAdditional reads
        // them back in the same order.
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
        // Clients receive the full saved tag, including the stored item, through this packet and
        // getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    private final Random random = new Random();
    /**
     * Number of successful five-tick cycles a craft needs: 10 cycles, so about 50 game ticks from
     * the first cycle that sees isCrafting set.
     */
    private final int maxCraftTicks = 10;
    /**
     * Counts the successful cycles of the current craft; it is not written by saveAdditional, so
     * after a reload any running craft counts again from zero.
     */
    private int craftTick = 0;
    private final int tickRate = 5;
    /**
     * A random start of 0 to 3 offsets this tome's five-tick cycle from other tomes placed at the
     * same moment.
     */
    private int tickCounter = random.nextInt(0, 4);

    public void tick(Level level, BlockPos pos, BlockState state) {
        // All crafting runs on the server only; pedestalParticles relies on this when it casts
        // level to ServerLevel.
        if (!level.isClientSide()) {
            // The counter is compared before the increment at the end of the method, so after a
            // reset to 0 it reaches 5 again five ticks later, giving one work cycle every five
            // ticks.
            if (tickCounter >= tickRate) {
                tickCounter = 0;
                // tome is the block entity the level holds at pos, and the inventory checks and
                // the final setItem go through it.
                if (level.getBlockEntity(pos) instanceof AbyssalTomeBlockEntity tome) {
                    // Update blockstate based on inventory
                    if (state.getValue(AbyssalTome.hasItem)) {
                        if (tome.isEmpty()) {
                            // hasItem is rewritten only when it differs from the inventory, so an
                            // unchanged tome causes no block update here.
                            level.setBlockAndUpdate(pos, state.setValue(AbyssalTome.hasItem, false));
                        }
                    } else if (!state.getValue(AbyssalTome.hasItem)){
                        if (!tome.isEmpty()) {
                            level.setBlockAndUpdate(pos, state.setValue(AbyssalTome.hasItem, true));
                        }
                    }
                    // Start crafting when clicked or powered by redstone
                    if (state.getValue(AbyssalTome.clicked) || (level.getBestNeighborSignal(pos) > 0 && !state.getValue(AbyssalTome.isCrafting))) {
                        // A click starts or restarts a craft even while one is running and is
                        // consumed here, while a redstone signal only starts one when none is
                        // running. The later isCrafting check still reads the state passed in, so
                        // a fresh craft first counts on the next five-tick cycle.
                        level.setBlockAndUpdate(pos, state.setValue(AbyssalTome.isCrafting, true).setValue(AbyssalTome.clicked, false));
                    }
                    if (state.getValue(AbyssalTome.isCrafting)) {
                        // Get all pedestal blockentities. If any of the four pedestals is missing, the list is emptied.
                        BlockPos[] pedestalPos = {pos.offset(1, 0, 1), pos.offset(1, 0, -1), pos.offset(-1, 0, 1), pos.offset(-1, 0, -1)};
                        // Pedestals are read in the order +X+Z, +X−Z, −X+Z, −X−Z, which is also
                        // the ingredient order given to sacRec, although matching there does not
                        // depend on order.
                        List<SingleItemContainerBlockEntity> pedestals = new ArrayList<>();
                        for (BlockPos offPos : pedestalPos) {
                            if (level.getBlockEntity(offPos) instanceof SingleItemContainerBlockEntity) {
                                pedestals.add((SingleItemContainerBlockEntity) level.getBlockEntity(offPos));
                            } else {
                                pedestals.clear();
                                break;
                            }
                        }
                        if (!pedestals.isEmpty()) {
                            // Continue crafting sequence if there are four pedestals and enough essence
                            if (searchTakeEssence(level, pos, 2, 1)) {
                                // Only cycles where searchTakeEssence returns true count, and the
                                // first false cancels the whole craft through resetState.
                                craftTick++;
                                // Add particles around pedestals to represent crafting in progress
                                pedestalParticles(level, pos, pedestalPos, AbyssTechParticles.UNSTABLE_PARTICLES.get(), false);
                                // When enough crafting ticks have occured...
                                if (craftTick >= maxCraftTicks) {
                                    // ...gather the items on the pedestals
                                    List<Item> sacIngredients = new ArrayList<>();
                                    for (SingleItemContainerBlockEntity pedestal : pedestals) {
                                        // An empty pedestal contributes air rather than being
                                        // skipped, so four entries always reach sacRec.
                                        sacIngredients.add(pedestal.getItem(0).getItem());
                                    }
                                    // ...get result and clear the sacrifices
                                    Item result = sacRec(sacIngredients.toArray(new Item[0]));
                                    // If no recipe matches or the tome already holds an item, the
                                    // pedestals keep their items and the craft just ends.
                                    if (result != null && tome.isEmpty()) {
                                        for (SingleItemContainerBlockEntity pedestal : pedestals) {
                                            pedestal.clearContent();
                                        }
                                        // ...and insert product, then play product-insert effects
                                        tome.setItem(0, result.getDefaultInstance());
                                        pedestalParticles(level, pos, pedestalPos, AbyssTechParticles.STRANGE_FLAME.get(), true);
                                    }
                                    // No matter the result of crafting, cancel out of the state
                                    resetState(level, pos, state);
                                }
                            } else {
                                // Cancel crafting early if not enough essence
                                resetState(level, pos, state);
                            }
                        } else {
                            // Cancel crafting early if missing pedestal blockentities
                            resetState(level, pos, state);
                        }
                    } else if (craftTick > 0) {
                        // craftTick is cleared here, on the first cycle after isCrafting goes
                        // false, rather than inside resetState.
                        craftTick = 0;
                    }
                }
            }
            tickCounter++;
        }
    }

    // Returns the result of a sacrifice
    private Item sacRec(Item[] ingredients) {
        // Walks the AbyssTomeRecipe list and returns the output of the first recipe whose inputs
        // cover all four ingredients, or null when none does.
        List<AbyssTomeRecipe> tomeRecList = AbyssTechRecipes.getAllRecipesOfType(AbyssTomeRecipe.class);
        for (AbyssTomeRecipe abyssTomeRecipe : tomeRecList) {
            // A mutable copy of the recipe inputs, so each matched input is removed and cannot
            // match twice. For example, ingredients A, B, A, C against inputs A, A, B, C make 4
            // matches, while A, A, A, C make only 3 (the third A finds nothing) and that recipe is
            // skipped.
            List<Item> toIterate = new ArrayList<>(Arrays.asList(abyssTomeRecipe.getInput()));
            int matches = 0;
            for (int i = 0; i < ingredients.length; i++) {
                for (int m = 0; m < toIterate.size(); m++) {
                    // Compares through a default stack, so only the item type matters, not any
                    // components on the pedestal stacks.
                    if (ingredients[i].getDefaultInstance().is(toIterate.get(m))) {
                        toIterate.remove(m);
                        matches++;
                        break;
                    }
                }
                // Checked after each ingredient, but with four ingredients the count can only
                // reach 4 after the last one; a recipe with fewer than four inputs never reaches
                // it.
                if (matches >= 4) {
                    return abyssTomeRecipe.getOutput();
                }
            }
        }
        return null;
    }

    // Sets this BlockState to a non-crafting state and resets tickCounter
    private void resetState(Level level, BlockPos pos, BlockState state) {
        // Clears only isCrafting; craftTick is zeroed later by the else branch in tick once it
        // sees the non-crafting state.
        level.setBlockAndUpdate(pos, state.setValue(AbyssalTome.isCrafting, false));
        tickCounter = 0;
    }

    // Sends particles to a set of blocks
    private void pedestalParticles(Level level, BlockPos centerPos, BlockPos[] posArray, SimpleParticleType particle, Boolean finishingEffects) {
        // Each pedestal position gets particles centred on the block and 1.2 above its base: one
        // still particle per progress cycle, or six spread by 0.3 on each axis at the finish.
        for (BlockPos pos : posArray) {
            ((ServerLevel) level).sendParticles(particle, pos.getX() + 0.5F, pos.getY() + 1.2F, pos.getZ() + 0.5F, finishingEffects ? 6 : 1, finishingEffects ? 0.3F : 0.0D, finishingEffects ? 0.3F : 0.0D, finishingEffects ? 0.3F : 0.0D, 0.0D);
        }
        if (finishingEffects) {
            // The finishing sound plays once at the tome, not at each pedestal; a null player
            // means no player is excluded from hearing it.
            level.playSound(null, centerPos, SoundEvents.FIREWORK_ROCKET_BLAST, SoundSource.BLOCKS);
        }
    }

    // The stored item is rendered, so that its rotation and bobbing can be offset.
    private float itemRotation = 0.0F;
    /**
     * Vertical offset that bobRenderedItem keeps roughly between 0 and 0.15.
     */
    private float itemBob = 0.0F;
    private boolean itemBobRising = true;

    // Returns the current value for rendered item rotation and then updates it.
    public float rotateRenderedItem() {
        // Advances 0.5 degrees per call, so a full turn takes 720 calls; the value returns to 0
        // only after passing 360.
        itemRotation += 0.5F;
        if (itemRotation > 360) {
            itemRotation = 0.0F;
        }
        return itemRotation;
    }

    // Returns the current value for rendered item bobbing and then updates it.
    public float bobRenderedItem() {
        // The step eases with height: 0.004 inside 0.05–0.1, 0.003 out to 0.03–0.12, 0.002 out to
        // 0.01–0.14, and 0.001 near the ends, so the item moves fastest mid-bob and slows near the
        // top and bottom.
        float slow = itemBob >= 0.05F && itemBob <= 0.1F ? 0.004F : itemBob >= 0.03F && itemBob <= 0.12F ? 0.003F : itemBob >= 0.01F && itemBob <= 0.14F ? 0.002F : 0.001F;
        itemBob = itemBobRising ? (itemBob + slow) : (itemBob - slow);
        // Direction flips to falling once the value exceeds 0.15 and back to rising once it drops
        // below 0; for example, 0.1495 + 0.001 = 0.1505 sets falling, and the next call returns
        // 0.1495.
        itemBobRising = itemBob > 0.15F ? false : itemBobRising || itemBob < 0.0F;
        return itemBob;
    }
}
