/*
 * Each cycle the machine either grinds a mortar directly below it or, when no mortar is there,
 * works on the six blocks next to it by looking two blocks further out in each direction for a
 * reflector. A lively reflector with air in between makes it place the single stored block item
 * there. A vibrant reflector with a block in between makes it use that block, or refit an
 * instability stabilizer with a held scrubber filter. Each of these actions first draws essence
 * through searchTakeEssence within a radius read on the same cycle. The one-slot inventory is
 * saved to NBT and sent in the update tag, so clients see the held item.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.BaseDirectionalBlock;
import net.jalvaza.abysstech.block.custom.InstabilityStabilizer;
import net.jalvaza.abysstech.block.custom.Mortar;
import net.jalvaza.abysstech.block.custom.TallBlock;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

/**
 * Places the held block item next to it where a lively reflector points, interacts with blocks
 * where a vibrant reflector points (replacing stabilizer filters with a held scrubber filter),
 * and drives a mortar below it when holding a pestle
 */
public class PlacerBlockEntity extends AbstractEssenceMachine implements Container {

    /**
     * Inventory related code
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);

    public PlacerBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.PLACER_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    public int getContainerSize() {
        return inventory.size();
    }
    /**
     * Limits every slot to one item; setItem also trims any incoming stack to a count of one, so
     * the slot never holds more.
     */
    @Override
    public int getMaxStackSize() {return 1; }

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
        setChanged();
        return inventory.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        setChanged();
        // tick calls this with amount 1, which shrinks the one-item stored stack to empty in
        // place, so isEmpty then reports true.
        ItemStack stack = inventory.get(slot);
        stack.shrink(amount);
        return inventory.set(slot, stack);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();
        // Returns the whole stored stack and leaves the slot empty, as the ContainerHelper call
        // does.
        return ContainerHelper.takeItem(inventory, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        setChanged();
        // copyWithCount(1) stores a one-item copy whatever count the caller passes, so a stack of
        // 16 cobblestone is kept as 1; the caller's own stack is not shrunk here.
        inventory.set(slot, stack.copyWithCount(1));
    }
    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        // Always refuses, so no other container can pull the stored item out through this check.
        return false;
    }
    @Override
    public boolean stillValid(Player player) { return Container.stillValidBlockEntity(this, player); }
    @Override
    public void clearContent() {
        inventory.clear();
    }
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // ContainerHelper writes the slot list into the same tag after the parent's data, and
        // loadAdditional reads it back with the matching helper.
        ContainerHelper.saveAllItems(tag, inventory, registries);
    }
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        ContainerHelper.loadAllItems(tag, inventory, registries);
    }
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The update packet carries this result, the full saved data without metadata, so the
        // client's copy of the held item matches the server's.
        return saveWithoutMetadata(registries);
    }



    /**
     * Core machine logic
     */
    private final Random random = new Random();
    /**
     * Default interval in ticks between machine cycles.
     */
    private final int tickRate = 80;
    /**
     * Interval actually in use; tick replaces it every cycle, so it can differ from tickRate.
     */
    private int currentTickRate = tickRate;
    /**
     * Starting the counter at a random value in 0..78 spreads the first cycle of many placers over
     * different ticks instead of having them all fire together.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);

    /**
     * Reflector blocks are resolved once when the entity is created, and tick compares the blocks
     * two away against these.
     */
    private final Block MirrorLively = AbyssTechBlocks.REFLECTOR_LIVELY.get();
    private final Block MirrorVibrant = AbyssTechBlocks.REFLECTOR_VIBRANT.get();

    /**
     * Runs only on the server. It counts ticks, does all its work once the counter reaches
     * currentTickRate, then resets it, so with the default 80 it acts once every 80 ticks.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;
                // The next interval comes from flowTuneDetect with 80, 40 and 20 as arguments; the
                // new value governs the following cycle, not this one.
                currentTickRate = AbyssTechUtility.flowTuneDetect(level, pos, 1, true, 80, 40, 20);
                // Radius for the essence search, taken from embraceTuneDetect with 6, 9 and 12 as
                // arguments.
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, true, 6, 9, 12);

                BlockState bellowState = level.getBlockState(pos.below(1));

                if (level.getBlockEntity(pos) instanceof PlacerBlockEntity placerBlockEntity) {
                    // A mortar below takes priority: when one is present, the reflector branch is
                    // not reached at all this cycle.
                    if (bellowState.is(AbyssTechBlocks.MORTAR)) {
                        if (level.getBlockEntity(pos.below(1)) instanceof MortarBlockEntity mortarBlockEntity) {
                            // Grinding is skipped while the mortar's progressCooldown is true, and
                            // each grind sets it to true, so the mortar must clear it before the
                            // next grind.
                            if (!bellowState.getValue(Mortar.progressCooldown)) {
                                if(!mortarBlockEntity.isEmpty()) {
                                    // The pestle is only checked, not consumed.
                                    if (placerBlockEntity.getItem(0).is(AbyssTechBlocks.PESTLE.asItem())) {
                                        // Essence is drawn only after every check passes, so an
                                        // empty or cooling mortar costs nothing.
                                        if (searchTakeEssence(level, pos, searchRadius, 1)) {
                                            level.playSound(null, pos, AbyssTechSounds.MORTAR_GRIND.get(), SoundSource.BLOCKS, 1F, 1F);
                                            level.setBlockAndUpdate(pos.below(1), bellowState.setValue(Mortar.progressCooldown, true));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //Per direction i: [i][0] is the block two away (the mirror), [i][1] the block in between (the target)
                        BlockState[][] checkMirrorAndToChange = new BlockState[][]{
                                {level.getBlockState(pos.above(2)), level.getBlockState(pos.above(1))}, {level.getBlockState(pos.below(2)), level.getBlockState(pos.below(1))},//up, down
                                {level.getBlockState(pos.south(2)), level.getBlockState(pos.south(1))}, {level.getBlockState(pos.north(2)), level.getBlockState(pos.north(1))},//south, north
                                {level.getBlockState(pos.east(2)), level.getBlockState(pos.east(1))}, {level.getBlockState(pos.west(2)), level.getBlockState(pos.west(1))}//east, west
                        };
                        // Same order as the rows above: up, down, south (+z), north (-z), east
                        // (+x), west (-x). Index i must name the same direction in both arrays.
                        BlockPos[] targetBlockPos = new BlockPos[]{
                                pos.offset(0, 1, 0), pos.offset(0, -1, 0),
                                pos.offset(0, 0, 1), pos.offset(0, 0, -1),
                                pos.offset(1, 0, 0), pos.offset(-1, 0, 0)
                        };

                        // All six directions are handled in the same cycle, so several reflectors
                        // can each act and each draw essence; once the single item is placed,
                        // later lively directions find the slot empty.
                        for (int i = 0; i < checkMirrorAndToChange.length; i++) {
                            //Place a block, or interact with the target / replace a scrubber filter
                            if (checkMirrorAndToChange[i][0].is(MirrorLively) || checkMirrorAndToChange[i][0].is(MirrorVibrant)) {
                                // Lively only acts into air. A lively reflector facing a solid
                                // block, or a vibrant one facing air, does nothing.
                                if (checkMirrorAndToChange[i][0].is(MirrorLively) && checkMirrorAndToChange[i][1].isAir()) {
                                    //place [1] with item in PlacerBlockEntity
                                    if (!placerBlockEntity.isEmpty()) {
                                        if (placerBlockEntity.getItem(0).getItem() instanceof BlockItem blockItem) {
                                            // Tall blocks must pass their own placement test at
                                            // the target; every other block passes.
                                            if (validCheck(level, targetBlockPos, i, blockItem)) {
                                                if (searchTakeEssence(level, pos, searchRadius, 1, 1)) {
                                                    Block toPlace = blockItem.getBlock();
                                                    // The item is removed before placing, and the block
                                                    // placed is the item's block in its default state,
                                                    // changed only for gem tubes.
                                                    placerBlockEntity.removeItem(0, 1);
                                                    //Place Block
                                                    level.setBlockAndUpdate(targetBlockPos[i], placeBlockCheckForTube(level, targetBlockPos[i], toPlace.defaultBlockState()));
                                                    level.playSound(null, pos, AbyssTechSounds.MAGIC_PLACE.get(), SoundSource.BLOCKS, 1F, 1F);
                                                }
                                            }
                                        }
                                    }
                                } else if (checkMirrorAndToChange[i][0].is(MirrorVibrant) && !checkMirrorAndToChange[i][1].isAir()) {
                                    // Here essence is drawn before the target is inspected, so it
                                    // is spent whether or not a filter swap or interaction then
                                    // does anything.
                                    if (searchTakeEssence(level, pos, searchRadius, 1, 1)) {
                                        // Stabilizers are only refitted, never interacted with;
                                        // every other block goes to dummyPlayerInteract at the
                                        // target position.
                                        if (checkMirrorAndToChange[i][1].getBlock() instanceof InstabilityStabilizer stabilizer) {
                                            //Replace scrubber filter
                                            if (!checkMirrorAndToChange[i][1].getValue(InstabilityStabilizer.cleanFilter)) {
                                                // A filter is swapped only when cleanFilter is false
                                                // and the slot holds a scrubber filter; the filter
                                                // item is consumed.
                                                if (!placerBlockEntity.isEmpty() && placerBlockEntity.getItem(0).is(AbyssTechItems.SCRUBBER_FILTER)) {
                                                    placerBlockEntity.removeItem(0, 1);
                                                    stabilizer.replaceFilter(level, targetBlockPos[i]);
                                                }
                                            }
                                        } else {
                                            //Activate components
                                            AbyssTechUtility.dummyPlayerInteract(level, pos, targetBlockPos[i]);
                                        }
                                    }
                                } //else no operation
                            } //else no operation
                        }

                    }

                }
            }
        }
    }

    /**
     * Decides placement by block type: TallBlock and TallEntityBlock delegate to their validPlace
     * with the current state at the target, and anything else returns true.
     */
    private boolean validCheck(Level level, BlockPos[] targetBlockPos, int i, BlockItem blockItem) {
        BlockState state = level.getBlockState(targetBlockPos[i]);
        if (blockItem.getBlock() instanceof TallBlock tallBlock) {
            return tallBlock.validPlace(state, level, targetBlockPos[i]);
        } else if (blockItem.getBlock() instanceof TallEntityBlock tallEntityBlock) {
            return tallEntityBlock.validPlace(state, level, targetBlockPos[i]);
        } else
            return true;
    }

    /**
     * A red, yellow or green gem tube placed with an abyssal engine directly east or west of it
     * gets FACING set to WEST; for example, a red tube at x=10 beside an engine at x=11 faces
     * west. Every other case returns the block's default state.
     */
    private BlockState placeBlockCheckForTube(Level level, BlockPos posToPlace, BlockState blockState) {
        if (blockState.is(AbyssTechBlocks.GEM_TUBE_RED) ||
                blockState.is(AbyssTechBlocks.GEM_TUBE_YELLOW) ||
                blockState.is(AbyssTechBlocks.GEM_TUBE_GREEN)) {
           if (level.getBlockState(posToPlace.offset(1, 0, 0)).is(AbyssTechBlocks.ABYSSAL_ENGINE) ||
                   level.getBlockState(posToPlace.offset(-1, 0, 0)).is(AbyssTechBlocks.ABYSSAL_ENGINE)) {
               return blockState.setValue(BaseDirectionalBlock.FACING, Direction.WEST);
           }
        }
        return blockState.getBlock().defaultBlockState();
    }
}
