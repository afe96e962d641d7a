/*
 * Runs a server-side mini-game that turns the one item on this block into a random output of the
 * first study recipe whose input it matches. Each cycle it reads the light from a downward-facing
 * magnifying glass up to three blocks above. When light, an item and ink are all present, it first
 * picks random light and tear targets. On later cycles it pulls one tear from an adjacent mort
 * pedestal whenever the light matches, adding that tear's value, and reaching the exact tear
 * target spends one ink and swaps the item.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.MagGlass;
import net.jalvaza.abysstech.block.custom.Study;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.jalvaza.abysstech.util.special_recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.util.special_recipe.StudyRecipe;

import org.jetbrains.annotations.Nullable;

public class StudyBlockEntity extends BlockEntity implements Container {
    /**
     * A single slot; removeItem and clearContent clear the whole list, which for one slot is the
     * same as emptying that slot.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(1, ItemStack.EMPTY);

    public StudyBlockEntity(BlockPos pos, BlockState blockstate) {
        super(AbyssTechBlockEntities.STUDY_BLOCK_ENTITY.get(), pos, blockstate);
    }

    //Current render rotation of the displayed item, starts at 0
    private float itemRotation = 0.0f;

    private float itemBob = 0.0f;
    private boolean itemBobRising = true;
    //Gets the render rotation for the item render
    public float rotateRenderedItem() {
        // Half a degree per call, wrapping to 0 once the value passes 360.
        itemRotation += 0.5f;
        if (itemRotation > 360.0f) {
            itemRotation = 0.0f;
        }
        return itemRotation;
    }

    /**
     * Same easing as the single-item container: steps of 0.004 in the 0.05 to 0.1 band, shrinking
     * toward 0.001 near the ends, with the direction flipping above 0.15 or below 0. Example:
     * falling at 0.13 misses the first two bands and steps by 0.002 to 0.128.
     */
    public float bobRenderedItem() {
        float bobAmount;
        if ((itemBob >= 0.05f) && (itemBob <= 0.1f)) {
            bobAmount = 0.004f;
        } else if ((itemBob >= 0.03f) && (itemBob <= 0.12f)) {
            bobAmount = 0.003f;
        } else if ((itemBob >= 0.01f) && (itemBob <= 0.14f)) {
            bobAmount = 0.002f;
        } else {
            bobAmount = 0.001f;
        }

        if (itemBobRising) itemBob += bobAmount;
        else itemBob -= bobAmount;
        if (itemBob > 0.15f) itemBobRising = false;
        else if (itemBob < 0.0f) itemBobRising = true;
        return itemBob;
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
    public ItemStack getItem(int pSlot) {
        return inventory.get(pSlot);
    }

    @Override
    public ItemStack removeItem(int pSlot, int pAmount) {
        // The amount is ignored; the held stack is returned after the list is cleared.
        ItemStack itemstack = inventory.get(pSlot);
        if (!itemstack.isEmpty()) {
            inventory.clear();
            setChanged();
            return itemstack;
        }
        setChanged();
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItemNoUpdate(int pSlot) {
        this.setChanged();
        return ContainerHelper.takeItem(this.inventory, pSlot);
    }

    @Override
    public void setItem(int pSlot, ItemStack pStack) {
        // Only one item is kept, as a copy, whatever the incoming count.
        inventory.set(pSlot, pStack.copyWithCount(1));
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        setChanged();
        // With a max stack size of 1 the second clause cannot hold for a filled slot, so in effect
        // an item is accepted only into an empty slot.
        return getItem(slot).isEmpty() || (getItem(slot).getItem() == stack.getItem() && getItem(slot).getCount() < getMaxStackSize());
    }

    @Override
    public boolean canTakeItem(Container pTarget, int pIndex, ItemStack pStack) {
        setChanged();
        // Any non-empty item may be taken here, with no per-block filter.
        return !getItem(pIndex).isEmpty();
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        setChanged();
        return Container.stillValidBlockEntity(this, pPlayer);
    }

    @Override
    public void clearContent() {
        inventory.clear();
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.saveAdditional(pTag, pRegistries);
        // Ink, tear value, targets and the toggle are saved so a running mini-game survives reloads
        // and reaches clients; the win flag is not saved.
        pTag.putInt("study.ink_amount", inkAmount);
        pTag.putInt("study.light_target_value", targetLightAmount);
        pTag.putInt("study.tear_value", tearValue);
        pTag.putInt("study.tear_target_value", targetTearValue);
        pTag.putBoolean("study.mini_game_toggle", miniGameToggle);
        ContainerHelper.saveAllItems(pTag, inventory, pRegistries);
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.loadAdditional(pTag, pRegistries);
        // Missing keys read as 0 or false, so a tag without them starts with no ink and no running
        // game. Light type and amount are not stored because every cycle reads them again from the
        // glass.
        inkAmount = pTag.getInt("study.ink_amount");
        tearValue = pTag.getInt("study.tear_value");
        targetTearValue = pTag.getInt("study.tear_target_value");
        targetLightAmount = pTag.getInt("study.light_target_value");
        miniGameToggle = pTag.getBoolean("study.mini_game_toggle");
        ContainerHelper.loadAllItems(pTag, inventory, pRegistries);
    }

    //Block Entity sync

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider pRegistries) {
        // The update carries the same fields and item as the saved data, so the client copy can be
        // filled with ink, targets, tear value, toggle and item.
        return saveWithoutMetadata(pRegistries);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
        super.onDataPacket(net, pkt, lookupProvider);
    }

    //TICK FUNCTIONS
    private final Random random = new Random();
    private final int tickRate = 5;
    /**
     * Starts at a random value from 0 to 3, because the bound tickRate - 1 is exclusive; this
     * spreads the cycles of different studies across ticks.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);
    private int inkAmount = 0;
    //Mag light
    private int lightType = 0;
    private int lightAmount = 0;
    /**
     * Running sum of gathered tear values, negated by a strange tear and compared with
     * targetTearValue for the win.
     */
    private int tearValue = 0;
    //Minigame
    private int targetLightAmount = 0;
    private int targetTearValue = 0;
    /**
     * Set on a win and cleared by resetMiniGame in the same cycle, so it is only true between the
     * check and the item swap.
     */
    private boolean winState = false;
    private boolean miniGameToggle = false;

    /**
     * Server only. The counter is raised first and the cycle runs once it exceeds tickRate, so a
     * cycle runs every sixth call: a counter of 5 becomes 6, fires and resets to 0.
     */
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (pLevel.isClientSide()) return;

        StudyBlockEntity studyBe;
        if (pLevel.getBlockEntity(pPos) instanceof StudyBlockEntity tempEntity) {
            studyBe = tempEntity;
            tickCounter++;
            if (tickCounter > tickRate) {
                tickCounter = 0;

                final int magSearchHeight = 3;
                getMagLightData(pLevel, pPos, magSearchHeight);
                // All three are needed to keep a game going; losing any of them resets the targets
                // and tear value, but an item that matches no recipe leaves the state unchanged.
                if (lightType != 0 && !studyBe.isEmpty() && inkAmount > 0) {
                    ItemStack itemIn = studyBe.getItem(0);
                    List<StudyRecipe> recipes = AbyssTechRecipes.getAllRecipesOfType(StudyRecipe.class);
                    for (StudyRecipe studyRecipe : recipes) {
                        // Only the first matching recipe is used, because of the break below.
                        if (itemIn.is(studyRecipe.getInput())) {
                            startAndCheckMiniGame(pLevel, pPos, pState);
                            if (winState) {
                                // The output is picked uniformly from the recipe's output array
                                // and stored as that item's default stack, replacing the input.
                                studyBe.setItem(0, studyRecipe.getOutput()[random.nextInt(studyRecipe.getOutput().length)].getDefaultInstance());
                                resetMiniGame();
                                // Flag 3 notifies neighbours and sends the change to clients,
                                // carrying the new item and the reset values.
                                getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
                                pLevel.playSound(null, pPos, AbyssTechSounds.MAGIC_WOW.get(), SoundSource.BLOCKS);
                            }
                            break;
                        }
                    }
                } else resetMiniGame();
                //Check item state
                AbyssTechUtility.updateItemRenderBooleanState(pLevel, pState, pPos, Study.hasItem, studyBe);
            }
        }
    }

    /**
     * Works in two phases: the first call after a reset only arms the game and picks targets, so
     * no tears are gathered until the next cycle. After that, each cycle with the light at its
     * target gathers at most one tear and then tests for an exact match, so a matching light alone
     * never wins.
     */
    private void startAndCheckMiniGame(Level pLevel, BlockPos pPos, BlockState pState) {
        if (!miniGameToggle) {
            miniGameToggle = true;
            randomizeTargets();
        } else { //mini-game start
            if (lightAmount == targetLightAmount) { //light set
                gatherTears(pLevel, pPos);
                ((ServerLevel) pLevel).sendParticles(ParticleTypes.END_ROD, pPos.getX() + 0.5f, pPos.getY() + 1.5f, pPos.getZ() + 0.5f, 2, 0.5d, 0.5d, 0.5d, 0);
                if (tearValue == targetTearValue) { //tear dial set
                    winState = true;
                    // Ink is only spent on a win; failed cycles cost none.
                    inkAmount--;
                }
            }
        }
    }

    /**
     * Checks the four horizontal neighbours in the order north, east, south, west and takes one
     * item from the first mort pedestal holding a usable tear, then stops. Pedestals holding other
     * items are passed over. tearValues[i] is the value of tears[i]: a mad tear adds -5 and an
     * alien tear +5, so from 3 a deep tear gives 0.
     */
    private void gatherTears(Level pLevel, BlockPos pPos) {
        int[] tearValues = {-5, -4, -3, -2, -1, 1, 2, 3, 4, 5};
        Item[] tears = {
                AbyssTechItems.MAD_TEAR.asItem(),
                AbyssTechItems.INFERNAL_TEAR.asItem(),
                AbyssTechItems.DEEP_TEAR.asItem(),
                AbyssTechItems.SANGUINE_TEAR.asItem(),
                AbyssTechItems.AVARICE_TEAR.asItem(),
                AbyssTechItems.MUNDANE_TEAR.asItem(),
                AbyssTechItems.FLOURISHING_TEAR.asItem(),
                AbyssTechItems.MAGIC_TEAR.asItem(),
                AbyssTechItems.EPHEMERAL_TEAR.asItem(),
                AbyssTechItems.ALIEN_TEAR.asItem()
        };
        SingleItemContainerBlockEntity pedestal;
        //looking all directions
        BlockPos[] directions = new BlockPos[]{pPos.north(1), pPos.east(1), pPos.south(1), pPos.west(1)};
        for (BlockPos directionPos : directions) {
            if (pLevel.getBlockEntity(directionPos) instanceof SingleItemContainerBlockEntity tempBlockEntity) {
                pedestal = tempBlockEntity;
                // Only pedestal blocks count; other blocks backed by the same block entity class
                // are ignored.
                if (pLevel.getBlockState(directionPos).is(AbyssTechBlocks.MORT_PEDESTAL)) {
                    if (pedestal.isEmpty()) continue;
                    //A Strange Tear flips the sign of the gathered tear value
                    if (pedestal.getItem(0).is(AbyssTechItems.STRANGE_TEAR)) {
                        // Example: a running value of 7 becomes -7; a value of 0 stays 0, yet the
                        // strange tear is still used up.
                        tearValue *= -1;
                        pedestal.removeItem(0, 1);
                        // Sends the study's own block update so clients get the new tear value.
                        getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
                        //Sound
                        pLevel.playSound(null, pPos, AbyssTechSounds.STUDY_FOCUS.get(), SoundSource.BLOCKS);
                        return;
                    } else {
                        //Positive and negative tears outside of strange tear
                        for (int i = 0; i < tears.length; i++) {
                            if (pedestal.getItem(0).is(tears[i])) {
                                pedestal.removeItem(0, 1);
                                tearValue += tearValues[i];
                                getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
                                //Sound
                                pLevel.playSound(null, pPos, AbyssTechSounds.STUDY_FOCUS.get(), SoundSource.BLOCKS);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    private void randomizeTargets() {
        targetLightAmount = random.nextInt(3) + 1; //1, 2, or 3
        // nextInt(40) gives 0 to 39, so the tear target ranges from -20 to 19.
        targetTearValue = random.nextInt(40) - 20;
    }

    /**
     * Ink is left alone, so spent ink stays spent across resets.
     */
    private void resetMiniGame() {
        miniGameToggle = false;
        winState = false;
        targetTearValue = 0;
        targetLightAmount = 0;
        tearValue = 0;
    }

    /**
     * Scans the blocks 1 to height above. If several downward glasses are stacked, the highest one
     * wins because later hits overwrite earlier ones. Glasses facing any other way are ignored,
     * and with none found both values fall back to 0, which stops the game in tick.
     */
    private void getMagLightData(Level pLevel, BlockPos pPos, int height) {
        int amount = 0;
        int type = 0;

        for (int i = 1; i < height + 1; i++) {
            if (pLevel.getBlockEntity(pPos.offset(0, i, 0)) instanceof MagGlassBlockEntity magBe) {
                final Direction magDir = magBe.getBlockState().getValue(MagGlass.FACING);
                if (magDir == Direction.DOWN) {
                    type = magBe.getLightType();
                    amount = magBe.getLightAmount();
                }
            }
        }

        this.lightAmount = amount;
        this.lightType = type;
    }

    /**
     * Any value is stored as given; tick only needs it above 0 to play.
     */
    public void setInkAmount(int amount) {
        this.inkAmount = amount;
    }

    public int getInkAmount() {
        return this.inkAmount;
    }

    public boolean getMiniGameToggle() {
        return this.miniGameToggle;
    }

    public int getTearValue() {
        return this.tearValue;
    }

    public int getTargetTearValue() {
        return this.targetTearValue;
    }
}
