/*
 * Fills circles and spheres of blocks around a centre position, writing straight into the level
 * through setBlockAndUpdate. Each method walks every offset in a square or cube from -radius up to
 * radius - 1 and keeps those whose squared distance is at most radius squared. The plain methods
 * place one block type, while the Mixed methods call getBlockFromChance for each position, so
 * every placed block is drawn on its own. All of them share one replacement rule: overwrite
 * everything, overwrite only a given block or tag, or fill only air.
 */
package net.jalvaza.abysstech.util.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class AbyssTechShapePlacerUtil {
    /**
     * Draws a disc one block thick through pos, lying in the plane that axis selects. Example with
     * radius 3: offset (2, 2) gives 8 <= 9 and is filled, (-3, 1) gives 10 > 9 and is skipped, and
     * u and v only reach 2 because the upper bound is exclusive.
     */
    public static void placeFilledCircleAxis(Level level, BlockPos pos, Block toPlace, @Nullable Block toReplace, boolean replaceAll, int radius, Direction.Axis axis) {
        for (int u = -radius; u < radius; u++) {
            for (int v = -radius; v < radius; v++) {
                int dSq = u * u + v * v;
                int rSq = radius * radius;
                if (dSq <= rSq) {
                    // X lays the disc in the X-Y plane and Y lays it in the X-Z plane. Any other
                    // axis, which here means Z, falls to default and uses the Y-Z plane. Where the
                    // default label sits among the cases does not change which case matches.
                    BlockPos axisPos = switch (axis) {
                        case X -> pos.offset(u, v, 0);
                        default -> pos.offset(0, u, v);
                        case Y -> pos.offset(u, 0, v);
                    };
                    BlockPos tPos = axisPos;
                    // replaceAll takes priority over toReplace. Without replaceAll, a non-null
                    // toReplace limits placement to that block, and a null toReplace limits it to
                    // air.
                    if (replaceAll) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                    else if (toReplace != null) {
                        if (level.getBlockState(tPos).is(toReplace)) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                    }
                    else {
                        if (level.getBlockState(tPos).isAir()) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                    }
                }
            }
        }
    }

    /**
     * Uses the same disc as placeFilledCircleAxis, but picks the block separately for each
     * position. The result is a random mix of toPlace and altBlock, or of toPlace and air when
     * altBlock is null.
     */
    public static void placeFilledCircleAxisMixed(Level level, BlockPos pos, Block toPlace, @Nullable Block altBlock, @Nullable Block toReplace, boolean replaceAll, int radius, Direction.Axis axis, float chanceForAlt) {
        for (int u = -radius; u < radius; u++) {
            for (int v = -radius; v < radius; v++) {
                int dSq = u * u + v * v;
                int rSq = radius * radius;
                if (dSq <= rSq) {
                    BlockPos axisPos = switch (axis) {
                        case X -> pos.offset(u, v, 0);
                        default -> pos.offset(0, u, v);
                        case Y -> pos.offset(u, 0, v);
                    };
                    BlockPos tPos = axisPos;
                    if (replaceAll) level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                    else if (toReplace != null) {
                        if (level.getBlockState(tPos).is(toReplace)) level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                    }
                    else {
                        if (level.getBlockState(tPos).isAir()) level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                    }
                }
            }
        }
    }

    /**
     * The main block is returned when the random float is at least chance, so chance is the share
     * of alt picks. With a float uniform over [0, 1), chance 0 always gives mainBlock and 0.25
     * gives altBlock about a quarter of the time. A null altBlock becomes air, which leaves gaps
     * in the shape.
     */
    private static Block getBlockFromChance(Block mainBlock, Block altBlock, float chance) {
        if (altBlock == null) altBlock = Blocks.AIR;
        return AbyssTechUtility.RANDOM.nextFloat() >= chance ? mainBlock : altBlock;
    }

    /**
     * Fills a ball around pos, with the same exclusive upper bound on all three axes. For radius 1
     * only offsets -1 and 0 are tested on each axis: (-1, 0, 0) is filled and (-1, -1, 0) is not.
     */
    public static void placeFilledSphere(Level level, BlockPos pos, Block toPlace, @Nullable Block toReplace, boolean replaceAll, int radius) {
        for (int dx = -radius; dx < radius; dx++) {
            for (int dy = -radius; dy < radius; dy++) {
                for (int dz = -radius; dz < radius; dz++) {
                    int dSq = dx * dx + dy * dy + dz * dz;
                    int rSq = radius * radius;
                    if (dSq <= rSq) {
                        BlockPos tPos = pos.offset(dx, dy, dz);
                        if (replaceAll) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        else if (toReplace != null) {
                            if (level.getBlockState(tPos).is(toReplace)) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        }
                        else {
                            if (level.getBlockState(tPos).isAir()) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        }
                    }
                }
            }
        }
    }

    /**
     * In this tag-based overload, a non-null key limits placement to blocks in that tag. Its
     * parameter list ends with radius and then replaceAll, the reverse of the Block overload. When
     * the fourth argument is a literal null, the order of the last two arguments decides which
     * overload is called.
     */
    public static void placeFilledSphere(Level level, BlockPos pos, Block toPlace, @Nullable TagKey<Block> toReplaceKey, int radius, boolean replaceAll) {
        for (int dx = -radius; dx < radius; dx++) {
            for (int dy = -radius; dy < radius; dy++) {
                for (int dz = -radius; dz < radius; dz++) {
                    int dSq = dx * dx + dy * dy + dz * dz;
                    int rSq = radius * radius;
                    if (dSq <= rSq) {
                        BlockPos tPos = pos.offset(dx, dy, dz);
                        if (replaceAll) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        else if (toReplaceKey != null) {
                            if (level.getBlockState(tPos).is(toReplaceKey)) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        }
                        else {
                            if (level.getBlockState(tPos).isAir()) level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills a sphere filtered by tag, choosing between toPlace and altBlock at random for each
     * position. Unlike the tag overload above, replaceAll comes before radius here.
     */
    public static void placeFilledSphereMixed(Level level, BlockPos pos, Block toPlace, @Nullable Block altBlock, @Nullable TagKey<Block> toReplace, boolean replaceAll, int radius, float chanceForAlt) {
        for (int dx = -radius; dx < radius; dx++) {
            for (int dy = -radius; dy < radius; dy++) {
                for (int dz = -radius; dz < radius; dz++) {
                    int dSq = dx * dx + dy * dy + dz * dz;
                    int rSq = radius * radius;
                    if (dSq <= rSq) {
                        BlockPos tPos = pos.offset(dx, dy, dz);
                        if (replaceAll) level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                        else if (toReplace != null) {
                            if (level.getBlockState(tPos).is(toReplace)) level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                        }
                        else {
                            if (level.getBlockState(tPos).isAir()) level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                        }
                    }
                }
            }
        }
    }
}
