/*
 * Describes which blocks foliage may grow on and which foliage blocks can grow there. The ground
 * test uses either a block tag or a single block supplier. Two optional supplier arrays provide
 * common and rare foliage, picked at random.
 */
package net.jalvaza.abysstech.util.custom;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class FoliageGrowthSet {
    private final TagKey<Block> replaceable;
    private final Supplier<Block> replaceableBlock;
    private final Supplier<Block[]> foliage;
    private final Supplier<Block[]> rareFoliage;

    /**
     * Each constructor sets exactly one of replaceable and replaceableBlock and leaves the other
     * null.
     */
    public FoliageGrowthSet(Supplier<Block> replaceable, @Nullable Supplier<Block[]> foliage, @Nullable Supplier<Block[]> rareFoliage) {
        this.replaceable = null;
        this.replaceableBlock = replaceable;
        this.foliage = foliage;
        this.rareFoliage  = rareFoliage;
    }

    public FoliageGrowthSet(TagKey<Block> replaceable, @Nullable Supplier<Block[]> foliage, @Nullable Supplier<Block[]> rareFoliage) {
        this.replaceable = replaceable;
        this.replaceableBlock = null;
        this.foliage = foliage;
        this.rareFoliage = rareFoliage;
    }

    /**
     * The tag is checked first; when neither a tag nor a block is set, no position counts as
     * replaceable.
     */
    public boolean isReplaceableAtPos(Level level, BlockPos pos) {
        if (this.replaceable != null) {
            return level.getBlockState(pos).is(this.replaceable);
        } else if (this.replaceableBlock != null) {
            return level.getBlockState(pos).is(this.replaceableBlock.get());
        }
        return false;
    }

    public Block getRandomFoliage() {
        // Picks uniformly from the supplied array and returns null when no supplier was given. The
        // supplier is called twice, once for the element and once for the length.
        if (foliage != null) return this.foliage.get()[AbyssTechUtility.RANDOM.nextInt(this.foliage.get().length)];
        return null;
    }

    public Block getRandomRareFoliage() {
        if (rareFoliage != null) return this.rareFoliage.get()[AbyssTechUtility.RANDOM.nextInt(this.rareFoliage.get().length)];
        return null;
    }
}
