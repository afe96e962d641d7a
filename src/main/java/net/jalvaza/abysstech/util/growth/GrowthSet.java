/*
 * Describes one kind of ground spread: which blocks it may overwrite and which blocks it may place
 * there. A position is tested by isReplaceableAtPos against either a block tag or a single block.
 * The three getters then pick a block to place, all drawing from one Random shared by every call
 * on the instance. Block arrays come from suppliers that are resolved on each call, so nothing is
 * looked up when the set is built.
 */
package net.jalvaza.abysstech.util.growth;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class GrowthSet {
    /**
     * Each constructor sets exactly one of replaceable and replaceableBlock, and the other stays
     * null.
     */
    private final TagKey<Block> replaceable;
    private final Supplier<Block> replaceableBlock;
    private final Supplier<Block[]> foliage;
    private final Supplier<Block[]> rareFoliage;
    private final Supplier<Block> mainSpreadingBlock;
    private final Supplier<Block[]> altBlocks;


    public GrowthSet(@Nullable Supplier<Block> mainSpreadingBlock, Supplier<Block> replaceable, @Nullable Supplier<Block[]> altSpreadingBlocks, @Nullable Supplier<Block[]> foliage, @Nullable Supplier<Block[]> rareFoliage) {
        this.mainSpreadingBlock = mainSpreadingBlock;
        this.replaceable = null;
        this.replaceableBlock = replaceable;
        this.altBlocks = altSpreadingBlocks;
        this.foliage = foliage;
        this.rareFoliage = rareFoliage;
    }

    public GrowthSet(@Nullable Supplier<Block> mainSpreadingBlock, TagKey<Block> replaceable, @Nullable Supplier<Block[]> altSpreadingBlocks, @Nullable Supplier<Block[]> foliage, @Nullable Supplier<Block[]> rareFoliage) {
        this.mainSpreadingBlock = mainSpreadingBlock;
        this.replaceable = replaceable;
        this.replaceableBlock = null;
        this.altBlocks = altSpreadingBlocks;
        this.foliage = foliage;
        this.rareFoliage = rareFoliage;
    }

    Random random = new Random();

    public boolean isReplaceableAtPos(Level level, BlockPos pos) {
        boolean toReturn = false;
        if (replaceable != null) {
            toReturn = level.getBlockState(pos).is(replaceable);
        }
        // If both were set, the block check would override the tag result; with neither set, the
        // answer is false.
        if (replaceableBlock != null) {
            toReturn = level.getBlockState(pos).is(replaceableBlock.get());
        }
        return toReturn;
    }

    // Picks one of the alternative blocks with a one-in-chance roll, otherwise the main spreading block
    public Block getRandomAltSpreadingBlock(int chance) {
        // chance must be positive or nextInt throws; with chance 4 the roll hits 1 in one case out
        // of four. The supplier is called twice, so it must give arrays of equal, non-zero length.
        if (altBlocks != null && random.nextInt(chance) == 1) {
            return altBlocks.get()[random.nextInt(altBlocks.get().length)];
        }
        // Returns null when the roll misses and no main block was given.
        return mainSpreadingBlock != null ? mainSpreadingBlock.get() : null;
    }

    public Block getRandomFoliage() {
        if (foliage != null) {
            // An empty array makes nextInt(0) throw; with no foliage supplier the method returns
            // null, as getRandomRareFoliage does with no rare foliage.
            return foliage.get()[random.nextInt(foliage.get().length)];
        }
        return null;
    }

    public Block getRandomRareFoliage() {
        if (rareFoliage != null) {
            return rareFoliage.get()[random.nextInt(rareFoliage.get().length)];
        }
        return null;
    }

}
