/*
 * A server-side machine that, once per cycle, either quarries or works on its six neighbours. In
 * quarry mode it mines one block of a square layer and steps down layer by layer. In breaker mode
 * it destroys or transmutes each neighbour, depending on the reflector two blocks beyond it. Every
 * action first pays essence through searchTakeEssence, and tuner detection sets both the cycle
 * length and the search radius. Quarry mode needs the multiblock check to pass and the
 * quarryActive property; the mining cursor persists in NBT between loads.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.AbyssalEngine;
import net.jalvaza.abysstech.block.custom.Breaker;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class BreakerBlockEntity extends AbstractEssenceMachine {

    /**
     * The mining cursor, in absolute world coordinates, marks the next block the quarry will try.
     * It is seeded on the first quarry cycle after activation and then moved only by
     * iterateQuarryPos.
     */
    private int minePosX;
    private int minePosY;
    private int minePosZ;

    public BreakerBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.BREAKER_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider pRegistries) {
        // The cursor is read before the superclass data. Absent keys read as 0, so a freshly
        // placed machine has no useful cursor until the first quarry cycle seeds it.
        minePosX = tag.getInt("mine_pos_x");
        minePosY = tag.getInt("mine_pos_y");
        minePosZ = tag.getInt("mine_pos_z");
        super.loadAdditional(tag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider pRegistries) {
        // These keys must match the ones read in loadAdditional, or the cursor resets after a
        // reload.
        tag.putInt("mine_pos_x", minePosX);
        tag.putInt("mine_pos_y", minePosY);
        tag.putInt("mine_pos_z", minePosZ);
        super.saveAdditional(tag, pRegistries);
    }

    /**
     * Each key turns into its value one step per transmuting cycle. Cobblestone therefore needs
     * two cycles to become sand (cobblestone, then gravel, then sand). Only targets in the
     * BREAKER_TRANSMUTABLE tag that face a vibrant reflector are looked up here.
     */
    private static final Map<Block, Block> TRANSMUTING_MAP =
            Map.of(
                    Blocks.COBBLESTONE, Blocks.GRAVEL,
                    Blocks.GRAVEL, Blocks.SAND,
                    Blocks.BLUE_ICE, Blocks.PACKED_ICE,
                    Blocks.PACKED_ICE, Blocks.ICE,
                    Blocks.MAGMA_BLOCK, Blocks.OBSIDIAN,
                    Blocks.OBSIDIAN, Blocks.CRYING_OBSIDIAN,
                    Blocks.GRASS_BLOCK, Blocks.DIRT
            );

    private final Random random = new Random();

    /**
     * This is the base cycle length in ticks; each cycle replaces currentTickRate with the flow
     * tuner result. The counter starts at a random value from 0 to 78, so machines placed together
     * fire on different ticks.
     */
    private final int tickRate = 80;
    private int currentTickRate = tickRate;
    private int tickCounter = random.nextInt(0, tickRate - 1);

    /**
     * Moves the cursor in raster order. X rises, and past pos.x + size it wraps to pos.x - size
     * and Z rises; past the Z edge, Z wraps and Y drops by one. Example: with size 2 at x = 10, X
     * runs 8 to 12, so each layer is a 5×5 square. The size is re-read from the block state on
     * every call.
     */
    private void iterateQuarryPos(BlockPos pos, BlockState state) {
        int newMinePosX = minePosX + 1;
        minePosX = newMinePosX;

        if(minePosX > pos.getX() + state.getValue(Breaker.quarrySize)) {
            minePosX = pos.getX() - state.getValue(Breaker.quarrySize);
            minePosZ = minePosZ + 1;
            if(minePosZ > pos.getZ() + state.getValue(Breaker.quarrySize)) {
                minePosZ = pos.getZ() - state.getValue(Breaker.quarrySize);
                minePosY = minePosY - 1;
            }
        }
    }

    /**
     * Returns true only when all of these hold: an engine sits directly above with hasTube set, an
     * emitter sits two above, and lively reflectors are on the north, south, east and west faces.
     * Vibrant reflectors do not satisfy this check.
     */
    private boolean multiBlockQuarryCheck(Level level, BlockPos pos) {
        boolean isFormed = false;

        if(level.getBlockState(pos.above(1)).is(AbyssTechBlocks.ABYSSAL_ENGINE)
                && level.getBlockState(pos.above(2)).is(AbyssTechBlocks.ETHEREAL_EMITTER)
                && level.getBlockState(pos.above(1)).getValue(AbyssalEngine.hasTube)
                && level.getBlockState(pos.north(1)).is(MirrorBlock)
                && level.getBlockState(pos.south(1)).is(MirrorBlock)
                && level.getBlockState(pos.east(1)).is(MirrorBlock)
                && level.getBlockState(pos.west(1)).is(MirrorBlock)) {

            isFormed = true;
        }
        return isFormed;
    }

    /**
     * The lively reflector selects breaking and the vibrant one selects transmuting. Both are
     * resolved once per instance at construction, so their registry entries must already exist by
     * then.
     */
    private final Block MirrorBlock = AbyssTechBlocks.REFLECTOR_LIVELY.get();
    private final Block MirrorBlockTwo = AbyssTechBlocks.REFLECTOR_VIBRANT.get();

    /**
     * Runs only on the server. It counts ticks and does one cycle of work each time the counter
     * reaches currentTickRate.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;

            if (tickCounter >= currentTickRate) {
                tickCounter = 0;
                boolean quarryFormed = multiBlockQuarryCheck(level, pos);
                //Tuners:
                int searchRadius;
                // Quarry mode passes -1 to the tuner detectors and chooses a cycle length from 20,
                // 10 or 5 ticks and a radius from 3, 6 or 9. Breaker mode passes 1 and chooses
                // from 80, 40 or 20 ticks and a radius from 6, 9 or 12.
                if(quarryFormed) {
                    //Quarry tuners
                    currentTickRate = AbyssTechUtility.flowTuneDetect(level, pos, -1, true,
                            20, 10, 5);
                    searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, -1, true,
                            3, 6, 9);
                }else{
                    //Breaker tuners
                    currentTickRate = AbyssTechUtility.flowTuneDetect(level, pos, 1, true,
                            80, 40, 20);
                    searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, true,
                            6, 9, 12);
                }

                // Each row pairs the block two steps out (the reflector) with the block one step
                // out (the target), in the order up, down, south, north, east, west. That order
                // must match targetBlockPos index for index.
                BlockState[][] checkMirrorAndToChange = {
                        {level.getBlockState(pos.above(2)), level.getBlockState(pos.above(1))},
                        {level.getBlockState(pos.below(2)), level.getBlockState(pos.below(1))},
                        {level.getBlockState(pos.south(2)), level.getBlockState(pos.south(1))},
                        {level.getBlockState(pos.north(2)), level.getBlockState(pos.north(1))},
                        {level.getBlockState(pos.east(2)), level.getBlockState(pos.east(1))},
                        {level.getBlockState(pos.west(2)), level.getBlockState(pos.west(1))},

                };
                //These are the targets that get destroyed or transmuted, set 1 block away from the corresponding array of block states.
                //This ONLY works if they line up, put the block state arrays in the same order for each index.
                BlockPos[] targetBlockPos = {
                        pos.offset(0, 1, 0),
                        pos.offset(0, -1, 0),
                        pos.offset(0, 0, 1),
                        pos.offset(0, 0, -1),
                        pos.offset(1, 0, 0),
                        pos.offset(-1, 0, 0),
                };

                // A formed but inactive multiblock falls through to breaker mode.
                if(quarryFormed && state.getValue(Breaker.quarryActive)) {
                    // On the first cycle after activation, the cursor moves to the lowest-X,
                    // lowest-Z corner of the square one layer below the machine. Setting
                    // firstQuarryCheck keeps later cycles from reseeding it.
                    if (!state.getValue(Breaker.firstQuarryCheck)) {
                        minePosX = pos.getX() - state.getValue(Breaker.quarrySize);
                        minePosY = pos.getY() - 1;
                        minePosZ = pos.getZ() - state.getValue(Breaker.quarrySize);
                        level.setBlockAndUpdate(pos, state.setValue(Breaker.firstQuarryCheck, true));
                    }
                    // The cursor advances only when essence was paid, so without essence the
                    // quarry stalls in place. Air and unminable blocks still use up the cycle and
                    // its essence.
                    if(searchTakeEssence(level, pos, searchRadius, 1, 1)) {
                        BlockPos mineBlockPos = new BlockPos(minePosX, minePosY, minePosZ);
                        // Air, blocks tagged QUARRY_CANT_MINE and positions at Y -64 or below are
                        // skipped without being mined.
                        if(!level.getBlockState(mineBlockPos).isAir() && !level.getBlockState(mineBlockPos).is(AbyssTechTags.Blocks.QUARRY_CANT_MINE) && mineBlockPos.getY() > -64) {
                            ServerLevel serverLevel = ((ServerLevel) level).getLevel();
                            // Drops are rolled as if the block were mined with a netherite
                            // pickaxe.
                            LootParams.Builder builder = new LootParams.Builder((ServerLevel) serverLevel)
                                    .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(mineBlockPos))
                                    .withParameter(LootContextParams.BLOCK_STATE, level.getBlockState(mineBlockPos))
                                    .withParameter(LootContextParams.TOOL, Items.NETHERITE_PICKAXE.getDefaultInstance());

                            List<ItemStack> drops = level.getBlockState(mineBlockPos).getDrops(builder);

                            Item toDrop = null;
                            if(!drops.isEmpty()) {
                                // Only the item of the first drop is kept; its stack count and any
                                // further drops are discarded.
                                toDrop = drops.getFirst().getItem();
                            }

                            AbyssTechUtility.drawPathToTarget(level, pos, mineBlockPos, 0.02F, AbyssTechParticles.LIVELY_BEAM_PARTICLES.get());
                            // The block is removed without dropping its own loot, since the single
                            // chosen item is instead spawned four blocks above the machine.
                            level.destroyBlock(mineBlockPos, false);
                            if(toDrop != null) {
                                AbyssTechUtility.ItemSimpleSpawn(level, pos.above(4), toDrop);
                            }
                        }
                        // When the cursor reaches Y -64, quarrying switches off. Clearing
                        // firstQuarryCheck makes the next activation reseed the cursor. The cursor
                        // still advances once after this.
                        if(mineBlockPos.getY() == -64) {
                            level.setBlockAndUpdate(pos, state.setValue(Breaker.quarryActive, false).setValue(Breaker.firstQuarryCheck, false));
                        }
                        iterateQuarryPos(pos, state);
                    }
                }else {
                    // For each direction, a lively reflector paired with a BREAKER_BREAKABLE
                    // target, or a vibrant reflector paired with a BREAKER_TRANSMUTABLE target,
                    // qualifies. Each qualifying side pays its own essence, so up to six actions
                    // can happen in one cycle.
                    for (int i = 0; i < checkMirrorAndToChange.length; i++) {
                        //Checks if any of the reflectors match what check they're doing
                        if ((checkMirrorAndToChange[i][0].is(MirrorBlock) || checkMirrorAndToChange[i][0].is(MirrorBlockTwo))
                                && (checkMirrorAndToChange[i][1].is(AbyssTechTags.Blocks.BREAKER_BREAKABLE) && checkMirrorAndToChange[i][0].is(MirrorBlock)
                                    || checkMirrorAndToChange[i][1].is(AbyssTechTags.Blocks.BREAKER_TRANSMUTABLE) && checkMirrorAndToChange[i][0].is(MirrorBlockTwo))) {

                            if(searchTakeEssence(level, pos, searchRadius, 1, 1)) {
                                if (checkMirrorAndToChange[i][1].is(AbyssTechTags.Blocks.BREAKER_BREAKABLE) && checkMirrorAndToChange[i][0].is(MirrorBlock)) {
                                    level.destroyBlock(targetBlockPos[i], true);
                                    // This reads the live block state. random.nextInt(20) < 2
                                    // gives a 2 in 20 (10%) chance, and then a coin flip picks one
                                    // of the two raw items, spawned at the broken block's
                                    // position.
                                    if (level.getBlockState(pos).getValue(Breaker.upgraded)) {
                                        //Extra drop chance for upgraded breakers
                                        if (random.nextInt(20) < 2) {
                                            ItemStack extraDrop;
                                            if (random.nextBoolean()) {
                                                extraDrop = AbyssTechItems.RAW_THRIVING_MUSH.toStack();
                                            } else {
                                                extraDrop = AbyssTechItems.RAW_VISCERAL_HEAP.toStack();
                                            }
                                            AbyssTechUtility.ItemSimpleSpawn(level, targetBlockPos[i], extraDrop.getItem());
                                        }
                                    }
                                    level.playSound(null, pos, AbyssTechSounds.MAGIC_BREAK.get(), SoundSource.BLOCKS, 1f, 1f);
                                } else if (checkMirrorAndToChange[i][1].is(AbyssTechTags.Blocks.BREAKER_TRANSMUTABLE) && checkMirrorAndToChange[i][0].is(MirrorBlockTwo)) {
                                    // Replaces the target with the default state of its mapped
                                    // block, so any properties of the old block are not carried
                                    // over.
                                    level.setBlockAndUpdate(targetBlockPos[i], TRANSMUTING_MAP.get(checkMirrorAndToChange[i][1].getBlock()).defaultBlockState());
                                    level.playSound(null, pos, AbyssTechSounds.MAGIC_BREAK.get(), SoundSource.BLOCKS, 1f, 1f);
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
