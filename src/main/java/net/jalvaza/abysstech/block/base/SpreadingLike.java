/*
 * A block that spreads on random ticks once the threshold integrity from AbyssTechUtility at its
 * position reaches a configured minimum. randomTick checks the side, the loaded area and that
 * minimum, then placeSpreadingAndFoliage makes spreadDensity tries at random neighbours. A
 * neighbour in the spreadTo tag becomes a copy of this block or, less often, an alternate block.
 * Each converted block may then sprout common or rare foliage through placeFoliage, which also
 * handles two-tall plants. The three block lists may be empty, which disables the matching choice.
 */
package net.jalvaza.abysstech.block.base;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.jalvaza.abysstech.util.AbyssTechUtility;

/**
 * Ability to spread via integrity
 */
public class SpreadingLike extends Block {
    /**
     * A tick spreads only when getThresholdIntegrity is at least this value.
     */
    private final int instabilityToSpread;
    private final TagKey<Block> spreadTo;
    /**
     * The number of random tries per tick, not of guaranteed conversions; 0 disables spreading and
     * foliage.
     */
    private final int spreadDensity;
    private final List<Supplier<Block>> altBlocks;
    private final List<Supplier<Block>> foliage;
    private final List<Supplier<Block>> rareFoliage;

    public SpreadingLike(Properties pProperties, int instabilityToSpread, TagKey<Block> spreadTo, int spreadDensity, List<Supplier<Block>> altBlocks, List<Supplier<Block>> foliage, List<Supplier<Block>> rareFoliage) {
        super(pProperties);
        this.instabilityToSpread = instabilityToSpread;
        this.spreadDensity = spreadDensity;
        this.spreadTo = spreadTo;
        this.altBlocks = altBlocks;
        this.foliage = foliage;
        this.rareFoliage = rareFoliage;
    }

    private boolean canSpread(Level world, BlockPos pos) {
        int currentInstability = AbyssTechUtility.getThresholdIntegrity(world, pos);
        return currentInstability >= instabilityToSpread;
    }

    private Block getRandomBlockFromList(List<Supplier<Block>> list, RandomSource random) {
        // Returns null for an empty list, which callers treat as nothing to place.
        if (list.isEmpty()) return null;
        return list.get(random.nextInt(list.size())).get();
    }

    private void placeSpreadingAndFoliage(Level world, BlockPos pos, BlockState state, RandomSource srandom) {
        for (int i = 0; i < spreadDensity; i++) { // adjacent spread
            // Each axis moves by -1, 0 or 1, so the target is one of 27 positions in the 3 by 3 by
            // 3 cube, including this block's own position.
            BlockPos tPos = pos.offset(srandom.nextInt(3) - 1, srandom.nextInt(3) - 1, srandom.nextInt(3) - 1);
            if (world.getBlockState(tPos).is(spreadTo)) {
                Block altPlace = getRandomBlockFromList(altBlocks, srandom);
                // nextInt(14) <= 1 holds for 0 or 1, so with a non-empty alt list 2 in 14
                // conversions use an alternate block and the rest copy this block's current state.
                BlockState toPlace = altPlace != null
                        ? srandom.nextInt(14) <= 1 ? altPlace.defaultBlockState() : state
                        : state;
                world.setBlockAndUpdate(tPos, toPlace);
                placeFoliage(world, tPos, 14, 64, srandom);
            }
        }
    }

    private void placeFoliage(Level world, BlockPos pos, int chanceOutOf, int rareChanceOutOf, RandomSource srandom) {
        // Foliage needs air directly above the converted block.
        if (!world.getBlockState(pos.above(1)).isAir()) return;
        // Passes only when the roll is 0 or 1; with chanceOutOf 14 that is 2 chances in 14.
        if (srandom.nextInt(chanceOutOf) > 1) return; // chance check
        // With rareChanceOutOf 64 the rare list is used 2 times in 64. If the chosen list is empty
        // nothing grows, and the other list is not tried instead.
        Block foliage = srandom.nextInt(rareChanceOutOf) <= 1
                ? getRandomBlockFromList(this.rareFoliage, srandom)
                : getRandomBlockFromList(this.foliage, srandom);
        if (foliage == null) return;

        // A two-tall plant needs air two blocks up, and both halves are written with matching HALF
        // values.
        if (foliage instanceof DoublePlantBlock) { // double block checks
            if (!world.getBlockState(pos.above(2)).isAir()) return;
            world.setBlock(pos.above(1), foliage.defaultBlockState()
                    .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER), Block.UPDATE_ALL);
            world.setBlock(pos.above(2), foliage.defaultBlockState()
                    .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
        } else {
            world.setBlockAndUpdate(pos.above(1), foliage.defaultBlockState());
        }
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.isClientSide()) return;
        // Skips the tick unless blocks within 3 are loaded, which covers the one-block neighbours
        // and foliage up to two above them.
        if (!level.isAreaLoaded(pos, 3)) return;
        if (!canSpread(level, pos)) return;
        placeSpreadingAndFoliage(level, pos, state, random);
        // The parent's random tick runs only on ticks that passed every check above.
        super.randomTick(state, level, pos, random);
    }
}
