/*
 * Runs a one-item machine that acts on its neighbours with the item it holds, paying essence for
 * each action. The slot is an ItemStackHandler, also exposed through the vanilla Container and
 * WorldlyContainer methods. Every change to the slot triggers a block update so clients receive
 * the contents through the update packet and tag. On the server, each timed cycle works out the
 * next interval and a search radius. It then runs three checks in a fixed order: pestle over a
 * mortar, scrubber filter under a stabilizer, and block placing or interaction beside reflectors.
 * Because the slot holds one item, a consuming action in an earlier check empties it for the later
 * ones.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.block.base.ThreeByThreeLargeDoor;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.InstabilityStabilizer;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class PlacerBlockEntity extends AbstractEssenceMachine implements Container, WorldlyContainer {

    /**
     * One slot with a limit of one item. Both the handler and the Container methods route through
     * it, so they share state.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            // This calls the outer setChanged, so every handler-side change also sends a block
            // update.
            setChanged();
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1; // Limit the slot to 1 item
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return super.extractItem(slot, amount, simulate);
        }
    };

    public IItemHandler getItemHandler(@Nullable Direction side) {
        return itemHandler;
    }

    @Override
    public void setChanged() {
        super.setChanged();
        Level level = getLevel();
        if (level != null) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    public PlacerBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.PLACER_BLOCK_ENTITY.get(), pPos, blockstate);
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
        // Unlike the name suggests, this marks the entity changed before extracting. It then
        // extracts the whole stack, which is at most one item.
        setChanged();
        return itemHandler.extractItem(slot, itemHandler.getStackInSlot(slot).getCount(), false);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Only one item of the given stack is stored. For example, passing a stack of 16 stores 1,
        // and the given stack itself is not shrunk here.
        itemHandler.setStackInSlot(slot, stack.copyWithCount(1)); // Limit to 1 item per slot
        setChanged();
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        // Returning false refuses Container-based transfers out of the slot. Face-based extraction
        // goes through canTakeItemThroughFace instead.
        return false;
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // Slot 0 is the only slot, so clearing it empties the machine.
        itemHandler.setStackInSlot(0, ItemStack.EMPTY);
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The handler contents are stored under "inventory" after the base class fields.
        // loadAdditional reads the same key back.
        tag.put("inventory", itemHandler.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved data, including the inventory, is sent to clients when the chunk loads
        // and in each update packet.
        return this.saveWithoutMetadata(registries);
    }

    private final int tickRate = 80;
    private int currentTickRate = tickRate;
    /**
     * The start is 0 to 78, so several placers fire on different ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0,tickRate-1);

    private final Supplier<Block> MirrorLively = AbyssTechBlocks.REFLECTOR_LIVELY;
    private final Supplier<Block> MirrorVibrant = AbyssTechBlocks.REFLECTOR_VIBRANT;

    /**
     * Each pair is {reflector position two blocks out, target position one block out} on one side:
     * up, down, +z, -z, +x, -x. The row index is also what getHorizontalDirection turns into a
     * door facing, so reordering rows changes door orientation.
     */
    private final Vec3i[][] CheckAndMirrorsOffsets = new Vec3i[][]{
            {new Vec3i(0,2,0),new Vec3i(0,1,0)},
            {new Vec3i(0,-2,0),new Vec3i(0,-1,0)},
            {new Vec3i(0,0,2),new Vec3i(0,0,1)},
            {new Vec3i(0,0,-2),new Vec3i(0,0,-1)},
            {new Vec3i(2,0,0),new Vec3i(1,0,0)},
            {new Vec3i(-2,0,0),new Vec3i(-1,0,0)},
    };

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;

                //PART 0: adjust the tick rate from tuning and instability
                currentTickRate = AbyssTechUtility.valueSubtractFromInstability(level, pos, AbyssTechUtility.flowTuneDetect(level, pos, 1, tickRate, (int)(tickRate*0.5), (int)(tickRate*0.25), (int)(tickRate*0.125)));

                // The radius passed to each essence search is 6, 9 or 12.
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, 6, 9, 12, 12);
                // The three interactions all run in the same cycle and each pays essence on its
                // own. The pestle is not consumed, so a mortar action can still leave the slot
                // full for the later checks.
                if (level.getBlockEntity(pos) instanceof PlacerBlockEntity placerBlockEntity) {

                    //PART 1:
                    //If above a mortar, grind.
                    //MORTAR
                    mortarInteraction(level, pos, placerBlockEntity, searchRadius);

                    //PART 2:
                    //If below a stabilizer, replace its filter.
                    //STABILIZER
                    stabilizerInteract(level, pos, placerBlockEntity, searchRadius);

                    //PART 3:
                    //If a reflector is near, place or interact. If none, ignore.
                    //MIRRORS
                    mirrorInteract(level, pos, placerBlockEntity, searchRadius);
                }
            }
        }
    }

    private void mirrorInteract(Level level, BlockPos pos, PlacerBlockEntity placerBlockEntity, int searchRadius) {
        // All six sides are checked in one cycle. After a placement empties the slot, the isEmpty
        // check makes the remaining lively sides skip.
        for (int i=0;i<CheckAndMirrorsOffsets.length;i++){
            BlockState mState = level.getBlockState(pos.offset(CheckAndMirrorsOffsets[i][0]));
            BlockPos tPos = pos.offset(CheckAndMirrorsOffsets[i][1]);
            BlockState tState = level.getBlockState(tPos);

            // A lively reflector places into an empty (air) target only. A vibrant reflector acts
            // on an occupied target through a simulated player, once essence is paid. Because &&
            // short-circuits, essence is taken only after the reflector and target checks pass.
            if (mState.is(MirrorLively.get()) && tState.isAir()){
                if (!placerBlockEntity.isEmpty() && placerBlockEntity.getItem(0).getItem() instanceof BlockItem blockItem){
                    checkAndPlace(level, pos, placerBlockEntity, tPos, i, blockItem,searchRadius);
                }
            }else if(mState.is(MirrorVibrant.get()) && !tState.isAir() && searchTakeEssence(level, pos, searchRadius, 1, 1)){
                AbyssTechUtility.dummyPlayerInteract(level, pos, tPos);
            }
        }
    }



    private void stabilizerInteract(Level level, BlockPos pos, PlacerBlockEntity placerBlockEntity, int searchRadius) {
        // The conditions short-circuit, with the essence search last. Essence is spent only when a
        // stabilizer above has a dirty filter and the slot holds a scrubber filter.
        if ((level.getBlockState(pos.above()).getBlock() instanceof InstabilityStabilizer stabilizer) &&
                !level.getBlockState(pos.above()).getValue(InstabilityStabilizer.CLEAN_FILTER) &&
                !placerBlockEntity.isEmpty() && placerBlockEntity.getItem(0).is(AbyssTechItems.SCRUBBER_FILTER) &&
                searchTakeEssence(level,pos,searchRadius,1)){

            // The filter item is used up, so the slot is empty for the reflector check that
            // follows in the same cycle.
            placerBlockEntity.removeItem(0,1);
            stabilizer.replaceFilter(level,pos.above());
        }
    }

    private void mortarInteraction(Level level, BlockPos pos, PlacerBlockEntity placerBlockEntity, int searchRadius) {
        // The mortar below must be idle and loaded, and the slot must hold a pestle, before any
        // essence is taken. The pestle stays in the slot.
        if ((level.getBlockEntity(pos.below()) instanceof MortarBlockEntity mortar) &&
                !mortar.inProgress() &&
                !mortar.isEmpty() &&
                placerBlockEntity.getItem(0).is(AbyssTechBlocks.PESTLE.asItem()) &&
                searchTakeEssence(level,pos,searchRadius,1)){

            level.playSound(null,pos, AbyssTechSounds.MORTAR_GRIND.get(), SoundSource.BLOCKS,
                    1.0F,AbyssTechUtility.RANDOM.nextFloat()+0.5F);
            mortar.activate(10);
        }
    }

    private void checkAndPlace(Level level, BlockPos breakerPos, PlacerBlockEntity placerBlockEntity, BlockPos targetBlockPos, int i, BlockItem toPlace,int searchRadius) {
        BlockState state = level.getBlockState(targetBlockPos);
        Direction direction = Direction.NORTH;

        // 0 - nope. 1 - normal single block. 2 - horizontal direction.
        int placementAction = 0;

        if (toPlace.getBlock() instanceof TallBlock tallBlock) {
            if (tallBlock.validPlace(state, level, targetBlockPos)) {
                placementAction = 1;
            }
        } else if (toPlace.getBlock() instanceof TallEntityBlock tallEntityBlock) {
            if (tallEntityBlock.validPlace(state, level, targetBlockPos)) {
                placementAction = 1;
            }
        } else if (toPlace.getBlock() instanceof ThreeByThreeLargeDoor threeByThreeLargeDoor) {
            direction = getHorizontalDirection(i);
            if (threeByThreeLargeDoor.validPlace(level, targetBlockPos, direction)) {
                placementAction = 2;
            }
        } else {
            placementAction = 1;
        }

        // Essence is taken only when a placement was allowed, so a failed validPlace costs
        // nothing.
        if (placementAction > 0 && searchTakeEssence(level, breakerPos, searchRadius, 1,1)) {
            Block toPlaceBlock = toPlace.getBlock();

            switch (placementAction) {
                // Normal block placement
                case 1 -> {
                    placerBlockEntity.removeItem(0, 1);
                    // The block's default state is used, so properties the item would normally set
                    // on placement are not applied. Only the door case sets FACING.
                    level.setBlockAndUpdate(targetBlockPos, toPlaceBlock.defaultBlockState());
                    level.playSound(null, breakerPos, AbyssTechSounds.MAGIC_PLACE.get(), SoundSource.BLOCKS, 1.0F, AbyssTechUtility.RANDOM.nextFloat() + 0.5F);
                }

                // Horizontal directional block placement (like ThreeByThreeLargeDoors)
                case 2 -> {
                    placerBlockEntity.removeItem(0, 1);
                    level.setBlockAndUpdate(targetBlockPos, toPlaceBlock.defaultBlockState().setValue(ThreeByThreeLargeDoor.FACING, direction));
                    level.playSound(null, breakerPos, AbyssTechSounds.MAGIC_PLACE.get(), SoundSource.BLOCKS, 1.0F, AbyssTechUtility.RANDOM.nextFloat() + 0.5F);
                }
            }
        }
    }

    private Direction getHorizontalDirection(int i) {
        Direction direction;
        // Rows 0 to 2 (up, down, +z) fall to NORTH. Row 3 (-z) gives SOUTH, row 4 (+x) gives WEST,
        // and row 5 (-x) gives EAST. For example, a reflector at (-2,0,0) places a door facing
        // EAST.
        direction = switch (i) {
            case 3 -> Direction.SOUTH;
            case 4 -> Direction.WEST;
            case 5 -> Direction.EAST;
            default -> Direction.NORTH;
        };
        return direction;
    }

    @Override
    public int[] getSlotsForFace(Direction direction) {
        // Every side reaches slot 0.
        return new int[]{0};
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction direction) {
        // Insertion from any side follows canPlaceItem; the one-item limit is enforced by the
        // handler.
        return this.canPlaceItem(slot, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack itemStack, Direction direction) {
        // Extraction is allowed from any side whenever the slot holds something.
        return !(this.itemHandler.getStackInSlot(slot).isEmpty());
    }
}
