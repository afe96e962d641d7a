/*
 * Runs a one-slot study station on the server. When the slot holds an item with a study recipe and
 * ink is stored, it picks a random recipe output and lays out a four-stage chain of pedestal
 * positions around the block. Each stage needs a given tear item and a given light level. Every
 * sixth call to tick it reads the light from a downward-facing MagGlass above, walks the chain to
 * count how many pedestals hold the right tear, and draws particle beams along the satisfied part.
 * Once all four stages are satisfied, the slot item is replaced by the output and one ink is
 * spent. Any slot change clears the pending chain, and a dirty flag batches block updates to
 * clients.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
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
import net.jalvaza.abysstech.block.entity.block_entity_block.MagGlass;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.StudyInput;
import net.jalvaza.abysstech.recipe.StudyRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class StudyBlockEntity extends AnimatedItemRenderingBlockEntity implements Container, WorldlyContainer {

    /**
     * Holds one item at most. Every content change wipes the pending mini-game through
     * resetMiniGame, so swapping the item forces a new recipe roll and a new chain.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            resetMiniGame();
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
     * The side is ignored, so every face and null get the same handler.
     */
    public IItemHandler getItemHandler(@Nullable Direction side) {
        return this.itemHandler;
    }

    @Override
    public void setChanged() {
        super.setChanged();
        hasChanged = true;
    }

    public StudyBlockEntity(BlockPos position, BlockState state) {
        super(AbyssTechBlockEntities.STUDY_BLOCK_ENTITY.get(), position, state);
    }

    /* INVENTORY */

    @Override
    public int getContainerSize() {
        return this.itemHandler.getSlots();
    }

    @Override
    public int getMaxStackSize() {
        // Matches the handler's per-slot limit of one.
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
        return this.itemHandler.getStackInSlot(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return this.itemHandler.extractItem(slot, amount, false);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        setChanged();
        // Extracts the whole stack in the slot, which here is at most one item.
        return this.itemHandler.extractItem(slot, this.itemHandler.getStackInSlot(slot).getCount(), false);
    }

    @Override
    public void setItem(int slot, ItemStack itemStack) {
        // Only one item is stored, whatever count is passed in. setStackInSlot fires
        // onContentsChanged, which resets the mini-game.
        this.itemHandler.setStackInSlot(slot, itemStack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // The slot holds at most one item and a non-empty stack has a count of at least one, so
        // the count test is false for any filled slot. Placement therefore succeeds only into an
        // empty slot.
        return this.getItem(slot).isEmpty() || (this.getItem(slot).getItem() == stack.getItem()
                && this.getItem(slot).getCount() < getMaxStackSize());
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        setChanged();
        // Any non-empty slot can be taken from; the target container and the stack are not
        // checked.
        return !this.getItem(slot).isEmpty();
    }

    @Override
    public boolean stillValid(Player player) {
        setChanged();
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        this.itemHandler.setStackInSlot(0, ItemStack.EMPTY);
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Only ink, the displayed tear, the display flag and the inventory are stored. The chosen
        // output and the pedestal chain are not, so after a reload the next cycle rolls a new
        // chain.
        super.saveAdditional(tag, registries);
        tag.putInt("study.ink_amount", inkAmount);
        tag.putInt("study.current_tear", currentTear);
        tag.putBoolean("study.valid_display", validDisplay);
        tag.put("inventory", this.itemHandler.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read back as 0 or false.
        inkAmount = tag.getInt("study.ink_amount");
        currentTear = tag.getInt("study.current_tear");
        validDisplay = tag.getBoolean("study.valid_display");

        this.itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
    }

    /* NETWORKING */
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet's contents come from getUpdateTag, so clients receive the same fields the
        // save writes.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved data, so the client copy of ink, current tear, display flag and
        // slot item mirrors the server.
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        super.onDataPacket(connection, packet, registries);
    }

    /* FUNCTIONAL STUFF */
    private final int tickRate = 5;
    /**
     * Gives each station a random starting offset within the interval, which spreads the cycles of
     * separate stations across different ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);
    /**
     * Set by setChanged and consumed by detectChange.
     */
    private boolean hasChanged = false;

    // tracker stuff
    private int inkAmount = 0;
    /**
     * Light reading from the MagGlass above, refreshed each cycle and compared with each stage's
     * required light.
     */
    private int lightAmount = 0;
    /**
     * Number of chain stages currently satisfied, from 0 to 4.
     */
    private int currentTearLink = 0;
    /**
     * Index into getTears of the tear that the first unsatisfied stage needs; it is saved and
     * synced for rendering.
     */
    private int currentTear = 0;
    private boolean validDisplay = false;
    /**
     * The pending chain and output; while either is null, a new chain is built on the next cycle.
     */
    private List<TearPos> tearPosList = null;
    private ItemStack itemOut = null;

    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        if (level.isClientSide()) {
            return;
        }
        // Looks up the block entity at this position and uses it as study for slot access and
        // output; anything else at the position ends the tick.
        if (!(level.getBlockEntity(blockPos) instanceof StudyBlockEntity study)) {
            return;
        }

        // The counter is checked after incrementing, so with tickRate 5 the body runs when it
        // reaches 6, which is every sixth call, and then resets.
        tickCounter++;
        if (tickCounter <= tickRate) {
            return;
        }

        // Flushes any pending change to clients before the early returns below.
        detectChange(level, blockPos, blockState);
        tickCounter = 0;

        if (study.isEmpty()) {
            resetMiniGame();
            return;
        }

        // Without ink, no chain is built or checked, though an existing chain is kept.
        if (inkAmount < 1) {
            return;
        }

        // Builds a chain only if none is pending.
        checkSetMiniGame(study, blockPos);

        if (itemOut != null && tearPosList != null) {
            // A height of 3 scans the three blocks directly above.
            getMagLightData(level, blockPos, 3);
            currentTearLink = checkTearPosChain(level, blockPos);

            updateTear();

            if (currentTearLink < 4) {
                return;
            }

            // Replacing the slot item triggers onContentsChanged, which already resets the game;
            // the explicit reset below repeats it.
            study.setItem(0, itemOut);
            resetMiniGame();
            // One ink is spent per completed study.
            inkAmount--;
            level.playSound(null, blockPos, AbyssTechSounds.MAGIC_WOW.get(), SoundSource.BLOCKS);
        }
    }

    /**
     * Clears the pending output and chain and hides the display. It marks the entity changed so
     * clients learn that the display flag is off.
     */
    private void resetMiniGame() {
        if (itemOut != null) {
            itemOut = null;
        }
        if (tearPosList != null) {
            tearPosList = null;
        }
        validDisplay = false;
        setChanged();
    }

    private void detectChange(Level level, BlockPos blockPos, BlockState blockState) {
        if (!hasChanged) {
            return;
        }
        // Cleared before sending, so each batch of changes produces one update.
        hasChanged = false;
        // UPDATE_ALL both notifies neighbours and sends the change to clients.
        level.sendBlockUpdated(blockPos, blockState, blockState, Block.UPDATE_ALL);
    }

    /**
     * Checks heights 1 up to height above the block, and only a MagGlass facing down counts. The
     * highest match wins because later hits overwrite amount. With no match the reading is 0,
     * which never equals a stage's required 1 to 3.
     */
    private void getMagLightData(Level level, BlockPos blockPos, int height) {
        int amount = 0;
        for (int i = 1; i < height + 1; i++) {
            if (level.getBlockEntity(blockPos.offset(0, i, 0)) instanceof MagGlassBlockEntity magBe) {
                Direction magDir = magBe.getBlockState().getValue(MagGlass.FACING);
                if (magDir == Direction.DOWN) {
                    amount = magBe.getLightAmount();
                }
            }
        }
        lightAmount = amount;
    }

    // mini-game stuff

    private record TearPos(BlockPos pos, int tear, int lightAmount) {}

    /**
     * When an item is present and no chain is pending, it asks getRecipe for an output; with none,
     * everything stays unset and the next cycle tries again. Otherwise it picks one of four
     * candidate positions in each of four rings at the block's height, in this order: diagonals at
     * (±1,±1), two rings of offsets such as (±1,±3) and (±3,±1), then corners at (±3,±3). Each
     * stage gets a random tear index and a required light of 1 to 3.
     */
    private void checkSetMiniGame(StudyBlockEntity study, BlockPos blockPos) {
        if (study.isEmpty()) {
            if (tearPosList != null) {
                tearPosList = null;
            }
            if (itemOut != null) {
                itemOut = null;
            }
            if (validDisplay) {
                validDisplay = false;
            }
        } else if (tearPosList == null || itemOut == null) {
            ItemStack out = getRecipe(study.getItem(0));
            if (out == null) {
                return;
            }

            List<TearPos> tearPosTempList = new ArrayList<>();
            BlockPos[][] tearPosChainPos =
            {
                    {
                            blockPos.offset(1, 0, 1),
                            blockPos.offset(-1, 0 ,1),
                            blockPos.offset(1, 0, -1),
                            blockPos.offset(-1, 0 ,-1)
                    },
                    {
                            blockPos.offset(-1, 0, 3),
                            blockPos.offset(-3, 0 ,1),
                            blockPos.offset(3, 0, -1),
                            blockPos.offset(1, 0 ,-3)
                    },
                    {
                            blockPos.offset(1, 0, 3),
                            blockPos.offset(3, 0 ,1),
                            blockPos.offset(-3, 0, -1),
                            blockPos.offset(-1, 0 ,-3)
                    },
                    {
                            blockPos.offset(3, 0, 3),
                            blockPos.offset(-3, 0 ,3),
                            blockPos.offset(3, 0, -3),
                            blockPos.offset(-3, 0 ,-3)
                    }
            };
            Item[] tears = getTears();

            for (int i = 0; i < tearPosChainPos.length; i++) {
                // The column index is drawn using the row count, which is also 4, the number of
                // positions per ring. The tear index covers all eleven entries of getTears.
                tearPosTempList.add(new TearPos(tearPosChainPos[i][AbyssTechUtility.RANDOM.nextInt(tearPosChainPos.length)], AbyssTechUtility.RANDOM.nextInt(tears.length), AbyssTechUtility.RANDOM.nextInt(3) + 1));
            }

            if (!validDisplay) {
                validDisplay = true;
            }
            tearPosList = tearPosTempList;
            itemOut = out;

            // Marks the entity changed so the raised display flag reaches clients.
            setChanged();
        }
    }

    /**
     * Walks the stages in order and returns the index of the first failing stage, meaning the
     * position is not a MORT_PEDESTAL, has no SingleItemContainerBlockEntity, is empty, or holds
     * the wrong tear; a return of 4 means every stage holds its tear. For each satisfied stage it
     * draws a beam to the previous one, starting from the study. Example: stages 0 and 1 correct
     * and stage 2 empty gives beams from study to 0 and from 0 to 1, then returns 2.
     */
    private int checkTearPosChain(Level level, BlockPos blockPos) {
        if (tearPosList == null) {
            return 0;
        }
        BlockPos lastPos = blockPos;
        for (int i = 0; i < tearPosList.size(); i++) {
            TearPos tempTear = tearPosList.get(i);

            // if its not our pedestals
            if (!level.getBlockState(tempTear.pos).is(AbyssTechBlocks.MORT_PEDESTAL)) {
                return spawnTargetParticlesAndReturn(level, i, tempTear.pos, tempTear.lightAmount);
            }

            // if the pedestal has no item container
            if (!(level.getBlockEntity(tempTear.pos) instanceof SingleItemContainerBlockEntity pedestal)) {
                return spawnTargetParticlesAndReturn(level, i, tempTear.pos, tempTear.lightAmount);
            }
            // if its empty
            if (pedestal.isEmpty()) {
                return spawnTargetParticlesAndReturn(level, i, tempTear.pos, tempTear.lightAmount);
            }

            // if the item is there but not the right item
            if (!pedestal.getItem(0).is(getTears()[tempTear.tear])) {
                return spawnTargetParticlesAndReturn(level, i, tempTear.pos, tempTear.lightAmount);
            }

            AbyssTechUtility.drawPathToTarget(level, tempTear.pos.above(), lastPos.above(), 0.05f, AbyssTechParticles.ESSENCE_BEAM_PARTICLES.get());
            lastPos = tempTear.pos;
        }

        return 4;
    }

    private void updateTear() {
        if (tearPosList == null) {
            return;
        }
        // Shows the tear of the first unsatisfied stage; min caps a full chain's 4 at the last
        // stage index, 3.
        int tear = tearPosList.get(Math.min(3, currentTearLink)).tear;
        if (tear != currentTear) {
            currentTear = tear;
            setChanged();
        }
    }

    /**
     * Marks the failing stage with flame particles only when the measured light equals that
     * stage's required light, then passes the stage index through.
     */
    private int spawnTargetParticlesAndReturn(Level level, int returnInt, BlockPos pos, int lightAmount) {
        if (this.lightAmount == lightAmount) {
            AbyssTechUtility.simpleParticle(level, pos, AbyssTechParticles.STRANGE_FLAME.get(), 2);
        }
        return returnInt;
    }

    /**
     * Builds a new array on each call. Stage tear indexes and the saved currentTear refer to these
     * positions, so reordering the array changes which item each index means.
     */
    public Item[] getTears() {
        return new Item[] {
                AbyssTechItems.MAD_TEAR.asItem(),        // 0 
                AbyssTechItems.INFERNAL_TEAR.asItem(),   // 1 
                AbyssTechItems.DEEP_TEAR.asItem(),       // 2 
                AbyssTechItems.SANGUINE_TEAR.asItem(),   // 3 
                AbyssTechItems.AVARICE_TEAR.asItem(),    // 4 
                AbyssTechItems.MUNDANE_TEAR.asItem(),    // 5 
                AbyssTechItems.FLOURISHING_TEAR.asItem(),// 6 
                AbyssTechItems.MAGIC_TEAR.asItem(),      // 7 
                AbyssTechItems.EPHEMERAL_TEAR.asItem(),  // 8 
                AbyssTechItems.ALIEN_TEAR.asItem(),      // 9 
                AbyssTechItems.DEVOID_TEAR.get()  // 10
        };
    }

    /**
     * Returns null when the item has no study recipe or the recipe lists no outputs; otherwise it
     * returns one output chosen uniformly at random.
     */
    private ItemStack getRecipe(ItemStack in) {
        Optional<RecipeHolder<StudyRecipe>> recipe = getCurrentRecipe(in); // check to see if the item has a recipe
        if (recipe.isEmpty()) { return null; }

        List<ItemStack> oList = recipe.get().value().getOutputs();
        if (oList.isEmpty()) { return null; }

        return oList.get(AbyssTechUtility.RANDOM.nextInt(oList.size()));
    }

    /**
     * Dereferences level, so it runs only once the entity is in a level. It matches on the slot
     * stack wrapped in StudyInput.
     */
    private Optional<RecipeHolder<StudyRecipe>> getCurrentRecipe(ItemStack stack) {
        return this.level.getRecipeManager()
                .getRecipeFor(AbyssTechRecipes.STUDY_TYPE.get(), new StudyInput(stack), this.level);
    }

    // ink stuff

    public void setInkAmount(int amount) {
        // Sets the stock directly; tick spends one per completed study and does nothing while the
        // stock is below 1.
        this.inkAmount = amount;
    }

    public int getInkAmount() {
        return this.inkAmount;
    }

    // rendering getters

    public int getCurrentTear() {
        return this.currentTear;
    }

    public boolean isValidDisplay() {
        return this.validDisplay;
    }

    @Override
    public int[] getSlotsForFace(Direction direction) {
        // Every face exposes the single slot 0.
        return new int[]{0};
    }

    @Override
    public boolean canPlaceItemThroughFace(int i, ItemStack itemStack, @Nullable Direction direction) {
        // Same rule as canPlaceItem, so only an empty slot accepts an item; the face is ignored.
        return this.canPlaceItem(i, itemStack);
    }

    @Override
    public boolean canTakeItemThroughFace(int i, ItemStack itemStack, Direction direction) {
        // Allows taking from any non-empty slot, regardless of face or stack.
        return !this.itemHandler.getStackInSlot(i).isEmpty();
    }
}
