package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssalTome;
import net.jalvaza.abysstech.particle.particle_options.TargetedParticleOption;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.TomeInput;
import net.jalvaza.abysstech.recipe.TomeRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

//Block entity that Stores the items displayed above the book
public class AbyssalTomeBlockEntity extends AbstractEssenceMachine implements Container, WorldlyContainer {

    //Gets the Items from an Item Handler similar to an Inventory
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            AbyssalTomeBlockEntity.this.setChanged();
        }
        @Override
        public int getSlotLimit(int slot) {
            // Slot limit 1 matches getMaxStackSize, so the tome only ever shows a single item.
            return 1;}

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return super.extractItem(slot, amount, simulate);
        }
    };

    //Gets a generic IItemHandler directed by NeoForge, similar to energy utility
    public IItemHandler getItemHandler(@Nullable Direction side) {
        return itemHandler;
    }

    //When any internal data changes, set it to dirty and trigger a block update
    @Override
    public void setChanged() {
        super.setChanged();
        Level level = getLevel();
        if (level != null) {
            // Every dirty mark also syncs clients, so the item shown above the book updates right
            // away.
            level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    public AbyssalTomeBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.ABYSSAL_TOME_BLOCK_ENTITY.get(),pPos, blockstate);
    }

    //Gets the size of the container
    @Override
    public int getContainerSize() {
        return itemHandler.getSlots();
    }

    //The maximum number of items on the stack
    @Override
    public int getMaxStackSize() {
        return 1;
    }

    //Returns true if the the container is empty
    @Override
    public boolean isEmpty() {
        for (int i = 0; i < this.getContainerSize(); i++) {
            ItemStack stack = this.getItem(i);
            if (!stack.isEmpty())
                return false;
        }
        return true;
    }

    //Gets the Item in that slot
    @Override
    public ItemStack getItem(int slot) {
        return itemHandler.getStackInSlot(slot);
    }

    //Removes the item from the slot and returns it
    @Override
    public ItemStack removeItem(int slot, int amount) {
        return itemHandler.extractItem(slot, amount, false);
    }

    //Removes the item from the slot and returns it
    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Marked dirty before the extract; the extract triggers onContentsChanged as well.
        setChanged();
        return itemHandler.extractItem(slot, itemHandler.getStackInSlot(slot).getCount(), false);
    }

    //Set an item in the slot
    @Override
    public void setItem(int slot, ItemStack stack) {
        // Only one item is stored whatever count is given, since stack limits here are 1.
        itemHandler.setStackInSlot(slot, stack.copyWithCount(1));
        setChanged();
    }

    //Tries to place an item to the slot
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // With a limit of 1, a slot holding the same item never has room, so this only allows an
        // empty slot.
        return getItem(slot).isEmpty() || getItem(slot).getItem() == stack.getItem() && getItem(slot).getCount() < getMaxStackSize();
    }

    //Tries to take an item from the slot
    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        return !this.getItem(slot).isEmpty();
    }

    //Checks to see if Its still valid
    @Override
    public boolean stillValid(Player player) {
        setChanged();
        return Container.stillValidBlockEntity(this, player);
    }

    //Clears the contents of the container
    @Override
    public void clearContent() {
        itemHandler.setStackInSlot(0, ItemStack.EMPTY);
        setChanged();
    }

    //Saves the BE to an NBT tag
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Stored under its own key after super, so the parent's data and the inventory stay
        // separate in the tag.
        tag.put("inventory", itemHandler.serializeNBT(registries));
    }

    //Loads the BE from an NBT tag
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
    }

    //Creates the packet to send to the client
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    //Gets the encoded version of the NBT
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    //Number of crafting steps required to craft
    private final int maxCraftTicks = 20;
    //Crafting progress in steps
    private int craftTick = 0;

    //Number of ticks between crafting steps
    private final int tickRate = 5;

    //Counters of ticks for the ticking rate
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0,4);

    //Represents if the ritual is in a state of being crafted
    private boolean isCrafting = false;

    //Rotation of the Book Circle
    private float tomeCircleRotation = 0;

    //Scale of the circle
    private float tomeCircleScale = 0.05f;

    //Returns Circle rotation for Render Consumer
    public float rotateCircle() {
        this.tomeCircleRotation = this.tomeCircleRotation - 1f;
        if (this.tomeCircleRotation < 0) {
            // Wraps to 360 once it drops below zero, keeping the rotation within 0 to 360 degrees.
            this.tomeCircleRotation = 360;
        }
        return this.tomeCircleRotation;
    }

    //Returns Circle Scale for Render Consumer
    public float getTomeCircleScale() {
        return this.tomeCircleScale;
    }

    //Returns Circle Scale for Render Consumer, Scales down for circle exit
    public float scaleCircleExit() {
        // Never drops below 0.05, the same as the reset value.
        if (this.tomeCircleScale > 0.05f) {
            this.tomeCircleScale = this.tomeCircleScale - 0.05f;
        }
        return this.tomeCircleScale;
    }

    //Returns Circle Scale for Render Consumer, scales up
    public float scaleCircle() {
        // Grows by 0.05 per call up to about 4, so a full scale-up takes about 80 calls.
        if (this.tomeCircleScale < 4f) {
            this.tomeCircleScale = this.tomeCircleScale + 0.05f;
        }
        return this.tomeCircleScale;
    }

    //Resets the Scale of the circle for later use
    public void resetScale() {
        if (this.tomeCircleScale != 0.05f) {
            this.tomeCircleScale = 0.05f;
        }
    }

    //Runs the ritual: starts crafting when triggered, checks the pedestals and crafts after enough steps
    public void tick(Level level, BlockPos pos, BlockState state){
        if(!level.isClientSide()) {
            // Runs every server tick, not just every tickRate, but does nothing unless a craft is
            // in progress.
            sendCraftingEffects(level, pos, P_OFFSETS);
            // The ritual advances once every tickRate (5) ticks, so 20 steps take about 100 ticks.
            if (tickCounter >= tickRate) {
                tickCounter = 0;

                if (level.getBlockEntity(pos) instanceof AbyssalTomeBlockEntity tome) {

                    //Sets to crafting state if it's triggered
                    if ((state.getValue(AbyssalTome.CLICKED) || level.getBestNeighborSignal(pos) > 0) && state.getValue(AbyssalTome.IS_CRAFTING) == false) {
                        // The state captured at the start is still used below, so crafting begins
                        // on the next step, not this one.
                        level.setBlockAndUpdate(pos, state.setValue(AbyssalTome.IS_CRAFTING, true).setValue(AbyssalTome.CLICKED, false));
                    }

                    //If actively crafting
                    if(state.getValue(AbyssalTome.IS_CRAFTING)) {
                        //List of the pedestals around the central
                        List<SingleItemContainerBlockEntity> pedestals = new ArrayList<>();
                        //Cycles through all of the pedestals and makes sure they are Single Item Tiles
                        for (Vec3i v : P_OFFSETS) {
                            final BlockPos offPos = pos.offset(v);
                            // Every one of the eight offsets must hold a pedestal; one missing
                            // empties the list so the ritual resets.
                            if (!(level.getBlockEntity(offPos) instanceof SingleItemContainerBlockEntity)) {
                                pedestals.clear();
                                break;
                            }
                            //Adds the valid Pedestal to the ArrayList of a pedestal list
                            pedestals.add((SingleItemContainerBlockEntity) level.getBlockEntity(offPos));
                        }

                        //If pedestals are missing or there is an item in the slot then reset
                        if (pedestals.size() != 0 && tome.isEmpty()) {
                            //Advance crafting progress and start the effects
                            craftTick++;
                            setIsCraftingForEffects(level, pos);
                            if (craftTick >= maxCraftTicks) {
                                boolean success = false;
                                //When the number of crafting ticks has reached the max, craft

                                //Gets Items
                                List<ItemStack> in = new ArrayList<>();
                                for(SingleItemContainerBlockEntity pedestal : pedestals){
                                    in.add(pedestal.getItem(0));
                                }

                                //Crafts only if a recipe matches and the tome is empty
                                ItemStack out = getRecipe(in);
                                // getRecipe also sets essenceCost, so the search below must come
                                // after it.
                                if (out != null && tome.isEmpty()) {
                                    //Tries to search for essence of the given ritual, if not found then failure, if found success
                                    success = searchTakeEssence(level, pos, 6, essenceCost, 2);
                                    if(success){
                                        for (SingleItemContainerBlockEntity pedestal : pedestals) {
                                            // Pedestals are cleared only after essence is taken,
                                            // so a failed ritual keeps its inputs.
                                            pedestal.clearContent();
                                        }
                                        //Outputs the item, if the output is a spawnegg, spawn the mob, else put it in the tome
                                        if (out.getItem() instanceof  SpawnEggItem) {
                                            SpawnEggItem spawnEggItem = (SpawnEggItem) out.getItem();
                                            EntityType<?> eType = spawnEggItem.getType(out);
                                            // The spawn-egg result spawns its mob one block above
                                            // and is never stored in the tome.
                                            AbyssTechUtility.mobSimpleSpawn(level, pos.above(), eType.create(level), 0);
                                        } else {
                                            tome.setItem(0, out);
                                        }
                                    }
                                }
                                sendEndingEffects(level, pos, success);
                                // The reset follows every completed attempt, success or not, and
                                // returns essenceCost to 1.
                                resetState(level, pos, state);
                            }
                        } else {
                            resetState(level, pos, state);
                        }
                    }else if(craftTick > 0) {
                        // Progress is dropped once crafting stops, so an interrupted ritual starts
                        // over.
                        craftTick = 0;
                    }
                }
            }
            tickCounter++;
        }
    }

    //Essence cost of the current Ritual
    private int essenceCost = 1;

    //Points of Pedestals
    private static final Vec3i[] P_OFFSETS = {
            new Vec3i(3, 0, 0),
            new Vec3i(-3, 0, 0),
            new Vec3i(0, 0, 3),
            new Vec3i(0, 0, -3),
            new Vec3i(2, 0, 2),
            new Vec3i(2, 0, -2),
            new Vec3i(-2, 0, 2),
            new Vec3i(-2, 0, -2),
    };

    private void sendCraftingEffects(Level level, BlockPos pos, Vec3i[] offs) {
        if (!this.isCrafting){ return; }
        for (Vec3i v : offs) {
            BlockPos p = pos.offset(v);
            ((ServerLevel) level).sendParticles(new TargetedParticleOption(pos.getX(), (pos.getY() + 1.4f), pos.getZ(), 0.1, 0.025, 0.1, 2),  (p.getX() + 0.5f),  (p.getY() + 1.3), (p.getZ() + 0.5f), 1, 0, 0, 0, 0);
        }
        // Adds one extra particle drifting from a random spot within 8 blocks toward the book.
        BlockPos p = AbyssTechUtility.getRandomPosAroundBlock(pos, 8);
        ((ServerLevel) level).sendParticles(new TargetedParticleOption(pos.getX(), (pos.getY() + 1.4f), pos.getZ(), 0.1, 0.1, 0.1, 2), (p.getX() + 0.5f), (p.getY() + 0.5), (p.getZ() + 0.5f), 1, 0, 0, 0, 0);
    }

    private void setIsCraftingForEffects(Level level, BlockPos pos) {
        // Plays the start sound only once per ritual; isCrafting is cleared in resetState.
        if (this.isCrafting){ return; }
        level.playSound(null, pos, AbyssTechSounds.TOME_START.get(), SoundSource.BLOCKS);
        this.isCrafting = true;
    }

    private void sendEndingEffects(Level level, BlockPos pos, boolean success) {
        if (!success) {
            level.playSound(null, pos, AbyssTechSounds.TOME_FAIL.get(), SoundSource.BLOCKS);
        } else {
            level.playSound(null, pos, AbyssTechSounds.TOME_FINISH.get(), SoundSource.BLOCKS);
        }
    }

    private ItemStack getRecipe(List<ItemStack> in){
        //Gets the recipe matching the pedestal items, null if none
        Optional<RecipeHolder<TomeRecipe>> recipe = getCurrentRecipe(in);

        if(recipe.isEmpty()){
            // Null marks no match; the caller checks for it before reading the result.
            return null;
        }

        //Sets the essence cost to what is given by the recipe
        essenceCost = recipe.get().value().getEssenceCost();

        return recipe.get().value().getResultItem(level.registryAccess());
    }

    //Retrieve the Recipe Holder by passing a list of items to the tome recipe
    private Optional<RecipeHolder<TomeRecipe>> getCurrentRecipe(List<ItemStack> stackList) {
        return this.level.getRecipeManager().getRecipeFor(AbyssTechRecipes.TOME_TYPE.get(), new TomeInput(stackList), level);
    }

    //Resets the Tomes state before going back to normal
    private void resetState(Level level, BlockPos pos, BlockState state){
        // Only IS_CRAFTING is cleared here; CLICKED was already cleared when crafting began.
        level.setBlockAndUpdate(pos, state.setValue(AbyssalTome.IS_CRAFTING, false));
        this.essenceCost = 1;
        this.tickCounter = 0;
        this.isCrafting = false;
    }

    //Returns the Slots of the face
    @Override
    public int[] getSlotsForFace(Direction direction) {
        return new int[]{0};
    }

    //Return if it can Place an item through the slot and direction
    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction direction) {
        return canPlaceItem(slot, stack);
    }

    //Returns if it can take an item through the slot and direction
    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction direction) {
        // Ignores the side, so automation can pull the result from any face.
        return !itemHandler.getStackInSlot(slot).isEmpty();
    }
}
