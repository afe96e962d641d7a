/*
 * Grows a tree into a Level block by block, using a shape type and block and size settings fixed
 * at construction. growTree dispatches on the type. Each grow routine rolls a trunk height as a
 * base plus a random extra. It returns without placing anything if quickYSpaceCheck finds a
 * non-air block, then lays logs and, when a leaf block was given, leaves, mostly through
 * AbyssTechShapePlacerUtil. One Random per instance feeds every roll, so repeated calls give
 * different trees.
 */
package net.jalvaza.abysstech.util.trees;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.jalvaza.abysstech.util.AbyssTechShapePlacerUtil;

import org.jetbrains.annotations.Nullable;

public class AbyssTreeGrower {

    private final AbyssTreeGrowType growType;
    private final Block logType;
    private final Block leafType;
    private final Block fruitType;

    /**
     * trunkAddRandHeight and leafAddRandMinHeight go to Random.nextInt, which throws unless they
     * are positive, and the extra ranges from 0 to one less than them.
     */
    private final int trunkHeight;
    private final int trunkAddRandHeight;
    private final int leafMinHeight;
    private final int leafAddRandMinHeight;
    private final int leafRadius;
    Random random = new Random();

    public AbyssTreeGrower(AbyssTreeGrowType growType, Block logType, @Nullable Block leafType,
                           @Nullable Block fruitType, int trunkHeight, int trunkAddRandHeight,
                           int leafMinHeight, int leafAddRandMinHeight, int leafRadius) {
        this.growType = growType;
        this.logType = logType;
        this.leafType = leafType;
        this.fruitType = fruitType;
        this.trunkHeight = trunkHeight;
        this.trunkAddRandHeight = trunkAddRandHeight;
        this.leafMinHeight = leafMinHeight;
        this.leafAddRandMinHeight = leafAddRandMinHeight;
        this.leafRadius = leafRadius;
    }

    /**
     * The default branch runs only for a grow type that has no case above.
     */
    public void growTree(Level level, BlockPos pos) {
        switch (growType) {
            case SPIRAL -> growSpiral(level, pos);
            case WINDSWEPT -> growWindswept(level, pos);
            case BARROW -> growBarrow(level, pos);
            default -> noTreeType(pos);
        }
    }

    private void growSpiral(Level level, BlockPos pos) {
        // For SPIRAL_TREE, 24 + nextInt(4) gives a trunk of 24 to 27.
        int trunkHeight = this.trunkHeight + random.nextInt(trunkAddRandHeight);

        if (!quickYSpaceCheck(level, pos, trunkHeight)) { return; }

        AbyssTechShapePlacerUtil.placeSpiral(level, pos, trunkHeight, logType, true);

        if (leafType != null) {
            // The cone gets the rolled height plus 3 and a leaf start of leafMinHeight plus a
            // random extra, which is 6 or 7 for SPIRAL_TREE.
            AbyssTechShapePlacerUtil.placeTaperedBulbedCone(level, pos, trunkHeight + 3,
                    leafMinHeight + random.nextInt(leafAddRandMinHeight), leafRadius, 5,
                    leafType, true);
        }
    }

    private void growWindswept(Level level, BlockPos pos) {
        int height = this.trunkHeight + random.nextInt(trunkAddRandHeight);

        if (!quickYSpaceCheck(level, pos, height)) { return; }

        Direction.Axis randAxis = random.nextBoolean() ? Direction.Axis.X : Direction.Axis.Z;

        BlockPos placePos = pos.below(1);

        AbyssTechShapePlacerUtil.placeCrescent(level, placePos, height, logType, randAxis,
                height / 3);

        // The two flanking crescents sit one block to each side along the axis and one block up.
        // They are shorter by height/7 and take a last argument one larger, so for height 14 the
        // centre gets 14 and 4 and the flanks get 12 and 5.
        AbyssTechShapePlacerUtil.placeCrescent(level,
                (randAxis == Direction.Axis.X) ? placePos.offset(1, 1, 0) : placePos.offset(0, 1, 1),
                height - (height / 7), logType, randAxis, (height / 3) + 1);
        AbyssTechShapePlacerUtil.placeCrescent(level,
                (randAxis == Direction.Axis.X) ? placePos.offset(-1, 1, 0) : placePos.offset(0, 1, -1),
                height - (height / 7), logType, randAxis, (height / 3) + 1);

        if (leafType != null) {
            int leafHeight = this.leafMinHeight + random.nextInt(leafAddRandMinHeight);

            // Four spheres are spread along the horizontal axis that was not chosen, at -5, -1, 4
            // and 8. Their radii are leafRadius twice, then three quarters and half of it, so
            // WINDSWEPT_TREE's radius of 4 gives 4, 4, 3 and 2.
            AbyssTechShapePlacerUtil.placeSphere(level,
                    (randAxis == Direction.Axis.X) ? pos.offset(0, leafHeight - 2, -5) : pos.offset(-5, leafHeight - 2, 0),
                    leafType, leafRadius, randAxis, true);
            AbyssTechShapePlacerUtil.placeSphere(level,
                    (randAxis == Direction.Axis.X) ? pos.offset(0, leafHeight, -1) : pos.offset(-1, leafHeight, 0),
                    leafType, leafRadius, randAxis, true);
            AbyssTechShapePlacerUtil.placeSphere(level,
                    (randAxis == Direction.Axis.X) ? pos.offset(0, leafHeight - 1, 4) : pos.offset(4, leafHeight - 1, 0),
                    leafType, leafRadius - (leafRadius / 4), randAxis, true);
            AbyssTechShapePlacerUtil.placeSphere(level,
                    (randAxis == Direction.Axis.X) ? pos.offset(0, leafHeight - 2, 8) : pos.offset(8, leafHeight - 2, 0),
                    leafType, leafRadius / 2, randAxis, true);
        }
    }

    private void growBarrow(Level level, BlockPos pos) {
        int height = this.trunkHeight + random.nextInt(trunkAddRandHeight);

        if (!quickYSpaceCheck(level, pos, height)) { return; }

        placeGnarledRootTrunk(level, pos, height, logType);

        AbyssTechShapePlacerUtil.placeCross(level, pos.above(height - 4), 1,
                0, logType, true);
        AbyssTechShapePlacerUtil.placeCross(level, pos.above(height - 3), 4,
                1, logType, true);

        if (leafType != null) {
            // The canopy reaches three above the rolled height, with bulb height 5 and a starting
            // width of leafRadius minus a quarter, which is 5 for BARROW_TREE.
            placeBulbTopWithStemFrills(level, pos, height + 3, 5,
                    leafRadius - (leafRadius / 4));
        }
    }

    private void noTreeType(BlockPos pos) {
        // ANSI red and reset codes colour this warning on standard output, and nothing is placed.
        System.out.println("\u001B[31m" + "ABYSSTECH MOD: " + "Tried to grow tree with invalid type at " + pos + "\u001B[0m");
    }

    private void placeGnarledRootTrunk(Level level, BlockPos pos, int height, Block block) {
        // Root columns stand two blocks out on each horizontal axis, plus one at the centre.
        int[][] pattern = {{2, 0}, {-2, 0}, {0, 2}, {0, -2}, {0, 0}};

        // height/4 is clamped to 3..5, so BARROW_TREE's heights of 14 to 17 give 3 or 4.
        int rootHeight = Math.min(5, Math.max(3, height / 4));

        // For height 14 and rootHeight 3, layers 0 to 3 get root columns, which only fill air,
        // layers 2 to 5 get a circle, and layers 6 to 13 get a bumpy pillar.
        for(int i = 0; i < height; i++) {
            if (i <= rootHeight) {
                for(int p = 0; p < pattern.length; p++) {
                    if (level.getBlockState(pos.offset(pattern[p][0], i, pattern[p][1])).isAir()) {
                        level.setBlockAndUpdate(pos.offset(pattern[p][0], i, pattern[p][1]), block.defaultBlockState());
                    }
                }
            }

            if (i < rootHeight - 1) {
                continue;
            }

            if (i <= rootHeight + 2) {
                AbyssTechShapePlacerUtil.placeFilledCircleAxis(level, pos.above(i), block, null,
                        1,false, Direction.Axis.Y);
            } else {
                AbyssTechShapePlacerUtil.placeBumpyPillar(level, pos.above(i), block, 1);

                if (level.getBlockState(pos.above(i)).isAir()) {
                    level.setBlockAndUpdate(pos.above(i), block.defaultBlockState());
                }
            }
        }
    }

    /**
     * The bulb starts at the base trunkHeight field plus 3 minus bulbHeight, not at the rolled
     * height, so for BARROW_TREE it starts at layer 12. Below that, even layers from leafMinHeight
     * get frills, which are layers 8 and 10.
     */
    private void placeBulbTopWithStemFrills(Level level, BlockPos pos, int leafHeight, int bulbHeight, int bulbWidth) {
        int bulbHeightAt = 0;

        for(int i = 0; i < leafHeight; i++) {
            if (i < leafMinHeight) { continue; }

            if(i >= trunkHeight + 3 - bulbHeight) {
                AbyssTechShapePlacerUtil.placeFilledCircleAxis(level, pos.above(i), leafType,
                        null, bulbWidth, true, Direction.Axis.Y);

                // Width grows while bulbHeightAt is at most bulbHeight/3, so from width 5 the
                // layers go 5, 6, 7, 6, 5, 4 and on down.
                if (bulbHeightAt <= bulbHeight / 3) {
                    bulbWidth++;
                } else {
                    bulbWidth--;
                }
                bulbHeightAt++;
            } else if (i % 2 == 0) {
                // leafRadius minus a random 0 to leafRadius-1, floored at 1 and capped at
                // leafRadius-2, gives 1 to 4 for radius 6.
                AbyssTechShapePlacerUtil.placeFilledCircleAxis(level, pos.above(i), leafType,
                        null, Math.min(leafRadius - 2,
                        Math.max(leafRadius - random.nextInt(leafRadius), 1)), true,
                        Direction.Axis.Y);
            }
        }
    }

    /**
     * Checks only the centre column, from pos itself up to height/2-1, so pos must be air. Height
     * 14 checks pos and the six blocks above it, and height 1 checks nothing.
     */
    private boolean quickYSpaceCheck(Level level, BlockPos pos, int height) {
        for(int i = 0; i < height / 2; i++) {
            if (!level.getBlockState(pos.above(i)).isAir()) {
                return false;
            }
        }
        return true;
    }
}
