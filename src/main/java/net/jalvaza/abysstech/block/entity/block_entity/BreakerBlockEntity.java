/*
 * Runs a server-side cycle that first checks whether the quarry multiblock is formed and mirrors
 * the result into the QUARRY_FORMED block state. When the quarry is formed and active, each paid
 * cycle mines one block. A persisted cursor drives this, sweeping a square area layer by layer
 * downward from two below the machine to y -64. The first drop of each mined block goes into a
 * chest four blocks above. Otherwise each horizontal-or-vertical neighbour is handled according to
 * the reflector two blocks out. A lively reflector breaks the block between, and a vibrant
 * reflector transmutes it by recipe.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.MultiBlocks;
import net.jalvaza.abysstech.block.entity.block_entity_block.Breaker;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.TransmutationInput;
import net.jalvaza.abysstech.recipe.TransmutationRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

//Block entity module for the Breaker, a block that destroys solid blocks and Quarries them into items
public class BreakerBlockEntity extends AbstractEssenceMachine {
    /**
     * Quarry cursor: the next position to mine. It is saved in NBT, so a quarry resumes where it
     * stopped after a reload.
     */
    private int minePosX;
    private int minePosY;
    private int minePosZ;

    public BreakerBlockEntity(BlockPos blockPos, BlockState state) {
        super(AbyssTechBlockEntities.BREAKER_BLOCK_ENTITY.get(), blockPos, state);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // CompoundTag.getInt yields 0 for a missing key, so a fresh tag gives a cursor at the
        // origin until FIRST_QUARRY_CHECK resets it.
        minePosX = tag.getInt("mine_pos_x");
        minePosY = tag.getInt("mine_pos_y");
        minePosZ = tag.getInt("mine_pos_z");
        super.loadAdditional(tag, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("mine_pos_x", minePosX);
        tag.putInt("mine_pos_y", minePosY);
        tag.putInt("mine_pos_z", minePosZ);
        super.saveAdditional(tag, registries);
    }

    private final int tickRate = 80;
    private int currentTickRate = tickRate;
    /**
     * Random start offset so that neighbouring breakers do not all fire on the same tick.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);
    private final Block MirrorBlock = AbyssTechBlocks.REFLECTOR_LIVELY.get();
    private final Block MirrorBlockTwo = AbyssTechBlocks.REFLECTOR_VIBRANT.get();
    /**
     * Recomputed on every cycle from the multiblock check, so breaking the structure drops the
     * machine back to the reflector mode on the next cycle.
     */
    private boolean quarryFormed = false;

    /**
     * Advances the cursor like a raster scan. X runs first, then Z, then Y drops one layer.
     * Example with QUARRY_SIZE 2 at x 10: x goes 8 to 12, then wraps to 8 while z steps up. After
     * z passes its upper edge it wraps too and y decreases, giving 25 positions per layer.
     */
    private void iterateQuarryPos(BlockPos pos, BlockState state) {
        minePosX++;
        if (minePosX > pos.getX() + state.getValue(Breaker.QUARRY_SIZE)) {
            minePosX = pos.getX() - state.getValue(Breaker.QUARRY_SIZE);
            minePosZ++;
            if (minePosZ > pos.getZ() + state.getValue(Breaker.QUARRY_SIZE)) {
                minePosZ = pos.getZ() - state.getValue(Breaker.QUARRY_SIZE);
                minePosY--;
            }
        }
    }

    /**
     * Returns false only when the candidate is Mort Stone with an Amalgamator directly beneath it.
     * pos is the candidate's own position, not the breaker's.
     */
    private boolean exceptionsCheck(Level level, BlockPos pos, BlockState state) {
        //No Mort Stone-Amalgamators (the exception isn't enforced via block tag so if more are added elsewhere, they must manually be added and checked here)
        return !state.is(AbyssTechBlocks.MORT_STONE) || !level.getBlockState(pos.below(1)).is(AbyssTechBlocks.AMALGAMATOR);
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            // Unlike the strict check in similar machines, this fires once the counter reaches the
            // interval, so a cycle lasts exactly currentTickRate ticks.
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;
                quarryFormed = AbyssTechUtility.multiBlockCheck(level, pos, MultiBlocks.QUARRY_MULTI);
                // The state is written only when it differs, so the block update and sound happen
                // once per change rather than every cycle.
                if (state.getValue(Breaker.QUARRY_FORMED) != quarryFormed) {
                    level.setBlockAndUpdate(pos, state.setValue(Breaker.QUARRY_FORMED, quarryFormed));
                    level.playSound(null, pos, SoundEvents.COPPER_GRATE_PLACE, SoundSource.BLOCKS);
                }
                // A formed quarry uses the faster candidates 20, 10, 5 and 2 ticks, from integer
                // division of 80. Otherwise it uses 80, 40, 20 and 10. Both are then reduced by
                // instability.
                currentTickRate = AbyssTechUtility.valueSubtractFromInstability(level, pos, quarryFormed ? AbyssTechUtility.flowTuneDetect(level, pos, -1, tickRate / 4, tickRate / 8, tickRate / 16, tickRate / 40) : AbyssTechUtility.flowTuneDetect(level, pos, 1, tickRate, tickRate / 2, tickRate / 4, tickRate / 8));
                // A formed quarry uses the smaller radius set 3, 6, 9, 9. Otherwise it uses 6, 9,
                // 12, 12.
                int searchRadius = quarryFormed ? AbyssTechUtility.embraceTuneDetect(level, pos, -1, 3, 6, 9, 9) : AbyssTechUtility.embraceTuneDetect(level, pos, 1, 6, 9, 12, 12);
                if (quarryFormed && state.getValue(Breaker.QUARRY_ACTIVE)) {
                    // On the first active cycle, the cursor is placed at the low-X, low-Z corner
                    // two blocks below the machine. The flag in the block state then stops later
                    // cycles from resetting it.
                    if (!state.getValue(Breaker.FIRST_QUARRY_CHECK)) {
                        minePosX = pos.getX() - state.getValue(Breaker.QUARRY_SIZE);
                        minePosY = pos.getY() - 2;
                        minePosZ = pos.getZ() - state.getValue(Breaker.QUARRY_SIZE);
                        level.setBlockAndUpdate(pos, state.setValue(Breaker.FIRST_QUARRY_CHECK, true));
                    }
                    // Essence is taken before the air scan, so it is spent even if the scan
                    // reaches the floor without finding a block.
                    if (searchTakeEssence(level, pos, searchRadius, 1, 1)) {
                        BlockPos mineBlockPos = new BlockPos(minePosX, minePosY, minePosZ);
                        boolean isAir = level.getBlockState(mineBlockPos).isAir();
                        // Skips every air position within the same tick. The y -64 check ends the
                        // loop so it cannot run on below the world floor.
                        while (isAir) {
                            iterateQuarryPos(pos, state);
                            mineBlockPos = new BlockPos(minePosX, minePosY, minePosZ);
                            isAir = level.getBlockState(mineBlockPos).isAir();
                            if (mineBlockPos.getY() <= -64) {
                                break;
                            }
                        }
                        // Blocks tagged QUARRY_UNBREAKABLE are left in place. The cursor still
                        // advances past them below, so they are skipped rather than retried.
                        if (!level.getBlockState(mineBlockPos).isAir() && !level.getBlockState(mineBlockPos).is(AbyssTechTags.Blocks.QUARRY_UNBREAKABLE) && mineBlockPos.getY() > -64) {
                            ServerLevel serverLevel = ((ServerLevel) level).getLevel();
                            // The loot table is rolled as if mined with a plain netherite pickaxe,
                            // so blocks that need a pickaxe tier still give their drops.
                            LootParams.Builder lootBuilder = new LootParams.Builder(serverLevel)
                                    .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(mineBlockPos))
                                    .withParameter(LootContextParams.BLOCK_STATE, level.getBlockState(mineBlockPos))
                                    .withParameter(LootContextParams.TOOL, Items.NETHERITE_PICKAXE.getDefaultInstance());
                            List<ItemStack> drops = level.getBlockState(mineBlockPos).getDrops(lootBuilder);
                            // Only the item type of the first drop is used, and exactly one unit
                            // of it is delivered. Counts and any further stacks are discarded.
                            Item toDrop = drops.isEmpty() ? null : drops.getFirst().getItem();
                            AbyssTechUtility.drawPathToTarget(level, pos, mineBlockPos, 0.02f, AbyssTechParticles.LIVELY_BEAM_PARTICLES.get());
                            // The world drops nothing here because the item is routed by hand
                            // below.
                            level.destroyBlock(mineBlockPos, false);
                            if (toDrop != null) {
                                // Slots are scanned in order, and the first slot that is empty or
                                // holds a non-full stack of the same item receives the single
                                // item. Example: if slot 0 is full cobblestone and slot 1 is
                                // empty, slot 1 gets the item.
                                if (level.getBlockEntity(pos.above(4)) instanceof ChestBlockEntity chest) {
                                    boolean full = true;
                                    for (int i = 0; i < chest.getContainerSize(); i++) {
                                        ItemStack cStack = chest.getItem(i);
                                        if (cStack.isEmpty()) {
                                            chest.setItem(i, toDrop.getDefaultInstance());
                                            full = false;
                                            break;
                                        }
                                        if (cStack.is(toDrop) && cStack.getCount() < cStack.getMaxStackSize()) {
                                            chest.getItem(i).grow(1);
                                            full = false;
                                            break;
                                        }
                                    }
                                    // A chest with no room makes the item spawn one block above
                                    // the chest instead.
                                    if (full) {
                                        AbyssTechUtility.itemSimpleSpawn(level, pos.above(5), toDrop);
                                    }
                                } else {
                                    // With no chest at four above, the item spawns at that spot.
                                    AbyssTechUtility.itemSimpleSpawn(level, pos.above(4), toDrop);
                                }
                            }
                        }
                        // Reaching the floor stops the quarry and clears FIRST_QUARRY_CHECK, so
                        // the next activation starts again from the top corner.
                        if (mineBlockPos.getY() <= -64) {
                            level.setBlockAndUpdate(pos, state.setValue(Breaker.QUARRY_ACTIVE, false).setValue(Breaker.FIRST_QUARRY_CHECK, false));
                        }
                        // Always advanced after a mine or a skip, so the next cycle starts on a
                        // new position.
                        iterateQuarryPos(pos, state);
                        // Returning here ends the cycle so the reflector branch is not reached.
                        return;
                    }
                } else {
                    // The loop pairs entries by index, so both arrays must list the same
                    // directions in the same order: index i is the reflector spot two blocks out
                    // and the target one block out.
                    Vec3i[] mirrorVec3i = AbyssTechUtility.vec3IAdjacentBlockPosByOffset(2);
                    Vec3i[] blockVec3i = AbyssTechUtility.vec3IAdjacentBlockPosByOffset(1);
                    for (int i = 0; i < mirrorVec3i.length; i++) {
                        BlockPos mCheck = new BlockPos(pos.getX() + mirrorVec3i[i].getX(), pos.getY() + mirrorVec3i[i].getY(), pos.getZ() + mirrorVec3i[i].getZ());
                        BlockPos bCheck = new BlockPos(pos.getX() + blockVec3i[i].getX(), pos.getY() + blockVec3i[i].getY(), pos.getZ() + blockVec3i[i].getZ());
                        BlockState mState = level.getBlockState(mCheck);
                        BlockState bState = level.getBlockState(bCheck);
                        if (mState.is(MirrorBlock)) {
                            if (!bState.is(AbyssTechTags.Blocks.BREAKER_UNBREAKABLE) && exceptionsCheck(level, bCheck, bState)) {
                                if (searchTakeEssence(level, pos, searchRadius, 1, 1)) {
                                    level.destroyBlock(bCheck, true);
                                    // Reads the live block state rather than the state captured at
                                    // tick start.
                                    if (level.getBlockState(pos).getValue(Breaker.UPGRADED)) {
                                        // nextInt(12) < 2 gives a 2 in 12 (1 in 6) chance, then a
                                        // coin flip picks which of the two raw items appears at
                                        // the broken block's position.
                                        if (AbyssTechUtility.RANDOM.nextInt(12) < 2) {
                                            ItemStack extraDrop = AbyssTechUtility.RANDOM.nextBoolean() ? AbyssTechItems.RAW_THRIVING_MUSH.toStack() : AbyssTechItems.RAW_VISCERAL_HEAP.toStack();
                                            AbyssTechUtility.itemSimpleSpawn(level, bCheck, extraDrop.getItem());
                                        }
                                    }
                                    level.playSound(null, pos, AbyssTechSounds.MAGIC_BREAK.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                                }
                            }
                        } else if (mState.is(MirrorBlockTwo)) {
                            // Only blocks whose item form is a BlockItem can be looked up as
                            // recipe inputs.
                            if (bState.getBlock().asItem() instanceof BlockItem) {
                                ItemStack out = getRecipe(bState.getBlock().asItem().getDefaultInstance());
                                // The recipe result must also be a block item so it can be placed
                                // back into the world.
                                if (out != null && out.getItem() instanceof BlockItem blockItem) {
                                    if (searchTakeEssence(level, pos, searchRadius, 1, 1)) {
                                        // The new block is placed in its default state, so
                                        // properties of the old block, such as facing, are not
                                        // carried over.
                                        level.setBlockAndUpdate(bCheck, blockItem.getBlock().defaultBlockState());
                                        level.playSound(null, pos, AbyssTechSounds.MAGIC_BREAK.get(), SoundSource.BLOCKS, 1.0f, 2.0f);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //Returns the transmutation result for the given item, or null if no recipe matches
    private ItemStack getRecipe(ItemStack in) {
        Optional<RecipeHolder<TransmutationRecipe>> recipe = getCurrentRecipe(in);
        if (recipe.isEmpty()) return null;
        // getDefaultInstance keeps only the result's item type and drops its count and components.
        return recipe.get().value().getResultItem(null).getItem().getDefaultInstance();
    }

    /**
     * Queries the recipe manager of this block entity's level with the item wrapped as a
     * TransmutationInput, so it needs level to be set.
     */
    private Optional<RecipeHolder<TransmutationRecipe>> getCurrentRecipe(ItemStack stack) {
        return level.getRecipeManager().getRecipeFor((RecipeType) AbyssTechRecipes.TRANSMUTATION_TYPE.get(), new TransmutationInput(stack), level);
    }
}
