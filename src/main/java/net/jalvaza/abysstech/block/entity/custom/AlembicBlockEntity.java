/*
 * Drives a one-slot still that turns a fermented item into its distillate. On the server, tick
 * wakes every 60 game ticks, looks one block down at the side that the FACING value selects for a
 * mixer chamber, and passes it to chamberInPlace. That method adds one progress point per wake-up
 * while a campfire or soul campfire sits directly below, the stored item is a key of
 * DISTILATION_MAP and the chamber is empty. It moves the mapped distillate into the chamber at 50
 * or 25 points. Any wake-up that fails these checks drops progress to zero, and progress is saved
 * with the inventory.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.Alembic;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

/**
 * Container over a single slot capped at one item; setItem stores a one-item copy, and removeItem
 * empties the slot whatever amount is asked.
 */
public class AlembicBlockEntity extends BlockEntity implements Container {
    // Stores the item to be distilled
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);

    // Tracks how distilled the stored item is, to a max of 25 or 50 depending on source heat
    private int alembicProgress = 0;
    public AlembicBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.ALEMBIC_BLOCK_ENTITY.get(), pos, blockState);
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
        inventory.set(slot, stack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        return getItem(slot).isEmpty() || getItem(slot).getItem() == stack.getItem() && getItem(slot).getCount() < getMaxStackSize();
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        // Extraction needs a stored item, and the offered stack's item must be one of the map's
        // distillate values, not a fermented key.
        return !getItem(slot).isEmpty() && DISTILATION_MAP.containsValue(stack.getItem());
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
        // Progress is written beside the items so a reload keeps a partly finished distillation; a
        // tag without this key loads as 0.
        nbt.putInt("abyssal_alembic.progress", alembicProgress);
        ContainerHelper.saveAllItems(nbt, inventory, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.loadAdditional(nbt, registries);
        alembicProgress = nbt.getInt("abyssal_alembic.progress");
        ContainerHelper.loadAllItems(nbt, inventory, registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // Clients get the saved tag, with progress and the stored item, through this packet and
        // getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    // Checks for a mixer chamber under this alembic
    private void chamberInPlace(Level level, BlockPos pos, BlockPos mixerPos) {
        // Does nothing unless mixerPos holds a SingleItemContainerBlockEntity and pos holds an
        // alembic block entity; the alembic is looked up from the level rather than used through
        // this.
        if (level.getBlockEntity(mixerPos) instanceof SingleItemContainerBlockEntity chamberBelow && level.getBlockEntity(pos) instanceof AlembicBlockEntity alembic) {
            // Records whether this wake-up advanced; a false value at the end zeroes progress, so
            // any gap in fuel, ingredient or chamber space restarts the count.
            boolean validProgress = false;
            // Only if there is a fermented item in the alembic, a campfire below it and no item in the chamber...
            if (!alembic.isEmpty() && (level.getBlockState(pos.below()).is(Blocks.CAMPFIRE) || level.getBlockState(pos.below()).is(Blocks.SOUL_CAMPFIRE)) && DISTILATION_MAP.containsKey(alembic.getItem(0).getItem()) && chamberBelow.isEmpty()) {
                // ...progress this distilling item and play effects.
                alembicProgress++;
                AbyssTechUtility.sendSimpleEffects(level, pos, 2, 1.2D, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLING.get());
                validProgress = true;
                // When the distilled item reaches max progress...
                int maxProgress = level.getBlockState(pos.below()).is(Blocks.CAMPFIRE) ? 50 : 25;
                // Worked numbers: at one point per 60-tick wake-up, a campfire needs 50 × 60 =
                // 3000 ticks and a soul campfire 25 × 60 = 1500 ticks; only the block type is
                // checked, not whether it is lit.
                if (alembicProgress >= maxProgress) {
                    // ...gather the fermented item
                    ItemStack itemResult = alembic.getItem(0);
                    alembic.clearContent();
                    // ...and insert product, then play product-insert effects
                    chamberBelow.setItem(0, DISTILATION_MAP.get(itemResult.getItem()).getDefaultInstance());
                    alembicProgress = 0;
                    AbyssTechUtility.sendSimpleEffects(level, pos, 8, 1.2D, ParticleTypes.BUBBLE, AbyssTechSounds.DISTILLED.get());
                }
            }
            // If distilling is interrupted, reset progress
            if (!validProgress && alembicProgress > 0) {
                alembicProgress = 0;
            }
        }
    }

    // A list of valid fermented items and their distilations
    private static final Map<Item, Item> DISTILATION_MAP = Map.ofEntries(
            Map.entry(AbyssTechItems.TORPOR_CAP_FERMENTED.get(), AbyssTechItems.DISTILLATE_TORPOR.asItem()),
            Map.entry(AbyssTechItems.SOL_MOREL_FERMENTED.get(), AbyssTechItems.DISTILLATE_SOL.asItem()),
            Map.entry(AbyssTechItems.CREEPING_MOREL_FERMENTED.get(), AbyssTechItems.DISTILLATE_CREEPING.asItem()),
            Map.entry(AbyssTechItems.GUT_PUFFBALL_FERMENTED.get(), AbyssTechItems.DISTILLATE_GUT.asItem()),
            Map.entry(AbyssTechItems.MUSH_PUFFBALL_FERMENTED.get(), AbyssTechItems.DISTILLATE_MUSH.asItem()),
            Map.entry(AbyssTechItems.WEEPING_CAP_FERMENTED.get(), AbyssTechItems.DISTILLATE_WEEPING.asItem()),
            Map.entry(AbyssTechItems.VIBRANT_WHEAT_FERMENTED.get(), AbyssTechItems.DISTILLATE_VIBRANT.get()),
            Map.entry(AbyssTechItems.ROYAL_HONEY_FERMENTED.get(), AbyssTechItems.DISTILLATE_ROYAL.get())
    );

    /**
     * Used only to pick the starting tick.
     */
    Random random = new Random();
    private final int tickRate = 60;
    /**
     * A random start of 0 to 58 staggers alembics placed together; the counter is compared before
     * the increment at the end of tick, so after a reset it fires again 60 ticks later.
     */
    private int currentTick = random.nextInt(0, 59);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            if (currentTick >= tickRate) {
                // Check the below location for a mixer chamber when tickRate has elapsed
                currentTick = 0;
                // Candidate chamber positions one block down and one to the side, paired by index
                // with directions: NORTH checks −X, SOUTH +X, EAST −Z and WEST +Z.
                BlockPos[] descendDirection = {pos.offset(-1, -1, 0), pos.offset(1, -1, 0), pos.offset(0, -1, -1), pos.offset(0, -1, 1)};
                Direction[] directions = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
                boolean validSetup = false;
                for (int i = 0; i < directions.length; i++) {
                    // Only the position matching the current FACING is tried, and it must be the
                    // MIXER_CHAMBER block; its block entity is checked later in chamberInPlace.
                    if (state.getValue(Alembic.FACING) == directions[i] && level.getBlockState(descendDirection[i]).is(AbyssTechBlocks.MIXER_CHAMBER)) {
                        chamberInPlace(level, pos, descendDirection[i]);
                        validSetup = true;
                        break;
                    }
                }
                // Interrupt progress if there is no chamber below.
                if (!validSetup && alembicProgress > 0) {
                    alembicProgress = 0;
                }
            }
            currentTick++;
        }
    }
}
