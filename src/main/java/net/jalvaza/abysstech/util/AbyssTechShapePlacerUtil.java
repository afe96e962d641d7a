/*
 * Block placement helpers that fill flat discs and solid balls around a center position in a
 * level. Every shape method walks a square or cube of offsets and keeps those whose squared
 * distance is within the squared radius. It then writes each kept position through the same
 * three-way rule: overwrite everything, replace only a given block or tag, or fill only air. The
 * Mixed variants draw each block from the shared random source through getBlockFromChance, so two
 * calls give different patterns.
 */
package net.jalvaza.abysstech.util;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public class AbyssTechShapePlacerUtil {

    /**
     * Shared and unseeded, so mixed shapes can't be reproduced between runs.
     */
    static Random random = new Random();

    /**
     * Offsets run from -radius up to radius - 1, so the disc reaches the full radius on the
     * negative side but stops one short on the positive side. With radius 2, offset -2 along a is
     * placed but +2 never is. A radius of 0 or less places nothing.
     */
    public static void placeFilledCircleAxis(Level level, BlockPos pos, Block toPlace, @Nullable Block toReplace, boolean replaceAll, int radius, Direction.Axis axis) {
        for (int a = -radius; a < radius; a++) {
            for (int b = -radius; b < radius; b++) {
                int dSq = a * a + b * b;
                int rSq = radius * radius;

                if (dSq <= rSq) {
                    // Axis X fills the plane through pos that varies x and y, Y fills the
                    // horizontal x-z plane, and any other axis fills the y-z plane.
                    BlockPos tPos = switch (axis) {
                        case X -> pos.offset(a, b, 0);
                        case Y -> pos.offset(a, 0, b);
                        default -> pos.offset(0, a, b);
                    };

                    // replaceAll takes priority over toReplace; with neither, only air is filled
                    // and existing blocks stay. setBlockAndUpdate notifies neighbours and clients
                    // for every single block.
                    if (replaceAll) {
                        level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                    } else if (toReplace != null) {
                        if (level.getBlockState(tPos).is(toReplace)) {
                            level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        }
                    } else {
                        if (level.getBlockState(tPos).isAir()) {
                            level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        }
                    }
                }
            }
        }
    }


    /**
     * Same disc as placeFilledCircleAxis, but each placed block is rolled separately; in the
     * replace and air paths the roll happens only after the position passes its check.
     */
    public static void placeFilledCircleAxisMixed(Level level, BlockPos pos, Block toPlace, @Nullable Block altBlock, @Nullable Block toReplace, boolean replaceAll, int radius, Direction.Axis axis, float chanceForAlt) {
        for (int a = -radius; a < radius; a++) {
            for (int b = -radius; b < radius; b++) {
                int dSq = a * a + b * b;
                int rSq = radius * radius;

                if (dSq <= rSq) {
                    BlockPos tPos = switch (axis) {
                        case X -> pos.offset(a, b, 0);
                        case Y -> pos.offset(a, 0, b);
                        default -> pos.offset(0, a, b);
                    };

                    if (replaceAll) {
                        level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                    } else if (toReplace != null) {
                        if (level.getBlockState(tPos).is(toReplace)) {
                            level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                        }
                    } else {
                        if (level.getBlockState(tPos).isAir()) {
                            level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                        }
                    }
                }
            }
        }
    }

    /**
     * nextFloat gives a value in [0, 1), so the alternate block comes up with probability chance:
     * 0.25 gives about one block in four, 0 never, and 1 or more always. A null alternate means
     * air, which in replaceAll mode carves holes.
     */
    private static Block getBlockFromChance(Block mainBlock, Block altBlock, float chance) {
        if (altBlock == null) altBlock = Blocks.AIR;
        return random.nextFloat() >= chance ? mainBlock : altBlock;
    }


    /**
     * Sphere version of the same rule. The cube walked has (2 * radius)^3 positions, 4096 for
     * radius 8, and each is read from the level unless replaceAll is set.
     */
    public static void placeFilledSphere(Level level, BlockPos pos, Block toPlace, @Nullable Block toReplace, boolean replaceAll, int radius) {
        for (int a = -radius; a < radius; a++) {
            for (int b = -radius; b < radius; b++) {
                for (int c = -radius; c < radius; c++) {
                    int dSq = a * a + b * b + c * c;
                    int rSq = radius * radius;

                    if (dSq <= rSq) {
                        BlockPos tPos = pos.offset(a, b, c);

                        if (replaceAll) {
                            level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        } else if (toReplace != null) {
                            if (level.getBlockState(tPos).is(toReplace)) {
                                level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                            }
                        } else {
                            if (level.getBlockState(tPos).isAir()) {
                                level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Matches replacement targets by block tag instead of a single block. Its radius and
     * replaceAll parameters come in the opposite order to the Block overload.
     */
    public static void placeFilledSphere(Level level, BlockPos pos, Block toPlace, @Nullable TagKey<Block> toReplaceKey, int radius, boolean replaceAll) {
        for (int a = -radius; a < radius; a++) {
            for (int b = -radius; b < radius; b++) {
                for (int c = -radius; c < radius; c++) {
                    int dSq = a * a + b * b + c * c;
                    int rSq = radius * radius;

                    if (dSq <= rSq) {
                        BlockPos tPos = pos.offset(a, b, c);

                        if (replaceAll) {
                            level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                        } else if (toReplaceKey != null) {
                            if (level.getBlockState(tPos).is(toReplaceKey)) {
                                level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                            }
                        } else {
                            if (level.getBlockState(tPos).isAir()) {
                                level.setBlockAndUpdate(tPos, toPlace.defaultBlockState());
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Tag-matching sphere that chooses between toPlace and altBlock for each block, using the same
     * roll as the disc version.
     */
    public static void placeFilledSphereMixed(Level level, BlockPos pos, Block toPlace, @Nullable Block altBlock, @Nullable TagKey<Block> toReplace, boolean replaceAll, int radius, float chanceForAlt) {
        for (int a = -radius; a < radius; a++) {
            for (int b = -radius; b < radius; b++) {
                for (int c = -radius; c < radius; c++) {
                    int dSq = a * a + b * b + c * c;
                    int rSq = radius * radius;

                    if (dSq <= rSq) {
                        BlockPos tPos = pos.offset(a, b, c);

                        if (replaceAll) {
                            level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                        } else if (toReplace != null) {
                            if (level.getBlockState(tPos).is(toReplace)) {
                                level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                            }
                        } else {
                            if (level.getBlockState(tPos).isAir()) {
                                level.setBlockAndUpdate(tPos, getBlockFromChance(toPlace, altBlock, chanceForAlt).defaultBlockState());
                            }
                        }
                    }
                }
            }
        }
    }


}
