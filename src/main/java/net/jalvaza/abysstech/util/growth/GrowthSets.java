/*
 * Holds five shared GrowthSet instances, each pairing the ground that may be overwritten with what
 * grows on it.
 */
package net.jalvaza.abysstech.util.growth;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.util.AbyssTechTags;

public class GrowthSets {
    /**
     * Sludge spreads onto blocks in the sludge-spreadable tag as outer sludge. A successful
     * getRandomAltSpreadingBlock roll swaps in web, trap or cyst instead, six kinds of foliage are
     * offered, and bulb or sludge hole serve as rare foliage. Each lambda builds a fresh array per
     * call, so the registered blocks are read only when a getter runs.
     */
    public static GrowthSet SLUDGE_SET = new GrowthSet(AbyssTechBlocks.OUTER_SLUDGE, AbyssTechTags.Blocks.SLUDGE_SPREADABLE,
            () -> new Block[]{
                    AbyssTechBlocks.OUTER_SLUDGE_WEB.get(),
                    AbyssTechBlocks.OUTER_SLUDGE_TRAP.get(),
                    AbyssTechBlocks.OUTER_SLUDGE_CYST.get()
            }, () -> new Block[]{
            AbyssTechBlocks.OUTER_SLUDGE_CARPET.get(),
            AbyssTechBlocks.OUTER_SLUDGE_BRUSH.get(),
            AbyssTechBlocks.OUTER_SLUDGE_CURL.get(),
            AbyssTechBlocks.OUTER_SLUDGE_EMERGING.get(),
            AbyssTechBlocks.OUTER_SLUDGE_BALLOON.get(),
            AbyssTechBlocks.OUTER_SLUDGE_NUCLEUS.get()
    }, () -> new Block[]{
            AbyssTechBlocks.OUTER_BULB.get(),
            AbyssTechBlocks.SLUDGE_HOLE.get()
    });
    /**
     * These two sets have no main or alternative spreading block and no rare foliage, so
     * getRandomAltSpreadingBlock and getRandomRareFoliage always return null. They only test for
     * one dirt block and offer three foliage blocks.
     */
    public static GrowthSet REVERIE_SET = new GrowthSet(null, AbyssTechBlocks.LOAMY_DIRT, null, () -> new Block[]{AbyssTechBlocks.VERDANT_GRASS.get(), AbyssTechBlocks.VERDANT_SHORT_GRASS.get(), AbyssTechBlocks.STILL_FLOWER.get()}, null);
    public static GrowthSet MAROON_SET = new GrowthSet(null, AbyssTechBlocks.BURGUNDY_DIRT, null, () -> new Block[]{AbyssTechBlocks.GRAVE_GRASS.get(), AbyssTechBlocks.GRAVE_SHORT_GRASS.get(), AbyssTechBlocks.ROTTEN_EYE.get()}, null);
    /**
     * The verdant and grave sets share the moss-replaceable tag and differ only in their foliage,
     * each ending with its own moss carpet.
     */
    public static GrowthSet VERDANT_SET = new GrowthSet(null, BlockTags.MOSS_REPLACEABLE, null, () -> new Block[]{AbyssTechBlocks.VERDANT_GRASS.get(), AbyssTechBlocks.VERDANT_SHORT_GRASS.get(), AbyssTechBlocks.VERDANT_MOSS_CARPET.get()}, null);
    public static GrowthSet GRAVE_SET = new GrowthSet(null, BlockTags.MOSS_REPLACEABLE, null, () -> new Block[]{AbyssTechBlocks.GRAVE_GRASS.get(), AbyssTechBlocks.GRAVE_SHORT_GRASS.get(), AbyssTechBlocks.GRAVE_MOSS_CARPET.get()}, null);
}
