/*
 * Generates stone blocks beside the incubator on the server by spending essence. Each cycle it
 * rereads the cycle length and the essence search radius from tuning helpers, then checks the four
 * horizontal directions. A lively or vibrant reflector two blocks away, with air or cave air in
 * between, lets it take essence from within the radius and fill the gap with stone. With a growth
 * limiter below, the stone copies the block above when that block carries the TERRA_CAN_GEN tag
 * and is plain stone otherwise; without a limiter, it depends on the dimension and height.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class TerraIncubatorBlockEntity extends AbstractEssenceMachine {
    public TerraIncubatorBlockEntity(BlockPos position, BlockState state) {
        super(AbyssTechBlockEntities.TERRA_INCUBATOR_BLOCK_ENTITY.get(), position, state);
    }

    /* FUNCTIONAL STUFF */

    public static final ResourceKey<Level> VERDANT_ABYSS = AbyssTechUtility.VERDANT_ABYSS;
    public static final ResourceKey<Level> GRAVE_ABYSS = AbyssTechUtility.GRAVE_ABYSS;

    private final int tickRate = 160;
    /**
     * The interval used for the current cycle; it starts at tickRate and is recomputed each time a
     * cycle runs.
     */
    private int currentTickRate = tickRate;
    /**
     * A random starting offset spreads separate incubators across different ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        if (level.isClientSide()) {
            return;
        }

        tickCounter++;
        // The comparison is strict, so with currentTickRate 160 the body runs when the counter
        // reaches 161.
        if (tickCounter > currentTickRate) {
            // The flow helper gets the base rate and its fractions down to an eighth, 160, 80, 40
            // and 20, and its result passes through the instability helper. The new value times
            // the next cycle, since the counter resets just after.
            currentTickRate = AbyssTechUtility.valueSubtractFromInstability(level, blockPos, AbyssTechUtility.flowTuneDetect(level, blockPos, 1, tickRate, tickRate / 2, tickRate / 4, tickRate / 8));
            tickCounter = 0;
            // Radius 6 for the first tuning value and 9 for the other three.
            int searchRadius = AbyssTechUtility.embraceTuneDetect(level, blockPos, 1, 6, 9, 9, 9);
            // Each pass checks one direction. For i = 2, offsetZ is 2, so the reflector must be at
            // (0,0,2) and the stone lands in the gap at (0,0,1).
            for (int i = 0; i < 4; i++) {
                int offsetX = 0;
                int offsetZ = 0;
                switch (i) {
                    case 0:
                        offsetX = 2;
                        break;
                    case 1:
                        offsetX = -2;
                        break;
                    case 2:
                        offsetZ = 2;
                        break;
                    case 3:
                        offsetZ = -2;
                        break;
                    default:
                        break;
                }
                if ((level.getBlockState(blockPos.offset(offsetX, 0, offsetZ)).getBlock() == AbyssTechBlocks.REFLECTOR_LIVELY.get() || level.getBlockState(blockPos.offset(offsetX, 0, offsetZ)).getBlock() == AbyssTechBlocks.REFLECTOR_VIBRANT.get()) && (level.getBlockState(blockPos.offset(offsetX / 2, 0, offsetZ / 2)).getBlock() == Blocks.AIR || level.getBlockState(blockPos.offset(offsetX / 2, 0, offsetZ / 2)).getBlock() == Blocks.CAVE_AIR)) {
                    // Each direction draws essence separately, giving up to four stones and four
                    // sounds per cycle; when the take fails, that direction is skipped.
                    if (searchTakeEssence(level, blockPos, searchRadius, 2, 2)) {
                        // A GROWTH_LIMITER below switches to the limiter choice instead of the
                        // dimension-based one.
                        BlockState stoneGenerated = level.getBlockState(blockPos.below(1)).is(AbyssTechBlocks.GROWTH_LIMITER) ? getStonesLimiter(level, blockPos).defaultBlockState() : getStoneState(level, blockPos).defaultBlockState();
                        level.setBlockAndUpdate(blockPos.offset(offsetX / 2, 0, offsetZ / 2), stoneGenerated);
                        level.playSound(null, blockPos, AbyssTechSounds.STONE_GEN.get(), SoundSource.BLOCKS);
                    }
                }
            }
        }
    }

    /**
     * Copies the block above when it is tagged TERRA_CAN_GEN; otherwise it returns plain stone.
     */
    private Block getStonesLimiter(Level level, BlockPos blockPos) {
        if (level.getBlockState(blockPos.above(1)).is(AbyssTechTags.Blocks.TERRA_CAN_GEN)) {
            return level.getBlockState(blockPos.above(1)).getBlock();
        }
        return Blocks.STONE;
    }

    private Block getStoneState(Level level, BlockPos blockPos) {
        // The Nether gives blackstone, basalt or netherrack at random, and the End gives end
        // stone. The two abyss dimensions split at y 0: above it they give somber or twisted
        // stone, and at or below it boundary stone. Any other dimension falls through to
        // getDefaultStones.
        return switch (level.dimension()) {
            case ResourceKey<Level> d when d == Level.NETHER -> getStonesFromList(List.of(Blocks.BLACKSTONE, Blocks.BASALT, Blocks.NETHERRACK));
            case ResourceKey<Level> d when d == Level.END -> Blocks.END_STONE;
            case ResourceKey<Level> d when d == VERDANT_ABYSS ->
                    getStonesByDepth(blockPos, 0, AbyssTechBlocks.BOUNDARY_STONE.get(), AbyssTechBlocks.SOMBER_STONE.get());
            case ResourceKey<Level> d when d == GRAVE_ABYSS ->
                    getStonesByDepth(blockPos, 0, AbyssTechBlocks.BOUNDARY_STONE.get(), AbyssTechBlocks.TWISTED_STONE.get());
            default -> getDefaultStones(blockPos);
        };
    }

    private Block getDefaultStones(BlockPos blockPos) {
        // Above y 0 it picks one of four overworld stones at random; at y 0 or below it picks tuff
        // or deepslate with even odds.
        if (blockPos.getY() > 0) {
            return getStonesFromList(List.of(Blocks.ANDESITE, Blocks.DIORITE, Blocks.GRANITE, Blocks.STONE));
        } else {
            if (AbyssTechUtility.RANDOM.nextBoolean()) {
                return Blocks.TUFF;
            } else {
                return Blocks.DEEPSLATE;
            }
        }
    }

    /**
     * Only positions strictly above y give overYBlock, so y itself gives underYBlock.
     */
    private Block getStonesByDepth(BlockPos blockPos, int y, Block underYBlock, Block overYBlock) {
        if (blockPos.getY() > y) {
            return overYBlock;
        } else {
            return underYBlock;
        }
    }

    private Block getStonesFromList(List<Block> blockList) {
        // A one-element list is returned directly, without drawing from the random source.
        if (blockList.size() < 2) {
            return blockList.getFirst();
        } else {
            return blockList.get(AbyssTechUtility.RANDOM.nextInt(blockList.size()));
        }
    }
}
