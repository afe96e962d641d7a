/*
 * Holds fixed multiblock layouts as unmodifiable maps. Each map takes an offset, relative to an
 * origin, to the block (or in one case the block state) expected at that offset. CAP_MULTI,
 * JAR_MULTI and the eight arm maps stack downward: the cap covers y = 1 and y = -1 to -3, the jar
 * spans y = -4 to -10, and each arm runs outward along y = -10 with one port a level above its
 * outer end. None of those ten maps repeats an offset found in another. QUARRY_MULTI is a small
 * layout of its own and lists (0,1,0) as CAP_MULTI does, with a different value. No map lists
 * (0,0,0), and every value is fetched through AbyssTechBlocks once, while the class initialises.
 */
package net.jalvaza.abysstech.block.entity;

import java.util.Map;

import net.minecraft.core.Vec3i;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.AbyssalEngine;

/**
 * Has no components and no methods, so an instance holds no data and all instances are equal under
 * the generated equals. The value type is a wildcard because QUARRY_MULTI mixes a block state with
 * blocks. A reader therefore gets each value as Object and has to check which kind it is before
 * using it as either.
 */
public record MultiBlocks() {
    /**
     * Holds 28 entries: one stabilizer at (0,1,0), then three 3x3 layers centred on x = z = 0 at y
     * = -1, -2 and -3. Layers -1 and -3 are all stabilizers. Layer -2 has a stabilizer only at
     * (0,-2,0), with the eight cells around it set to MORT_FRAME_STRANGE, so the column x = z = 0
     * is stabilizer from y = -1 down to -3. Map.ofEntries throws IllegalArgumentException on a
     * repeated offset and NullPointerException on a null value. Either failure happens during
     * class initialisation and takes every field of the class down with it. The map is
     * unmodifiable and has no fixed iteration order.
     */
    public static final Map<Vec3i,?> CAP_MULTI = Map.ofEntries(
            Map.entry(new Vec3i(0,1,0), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),

            //Level -3 nine
            Map.entry(new Vec3i(0,-3,1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(0,-3,0), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(0,-3,-1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(1,-3,1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(1,-3,0), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(1,-3,-1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(-1,-3,1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(-1,-3,0), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(-1,-3,-1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),

            //Level -1 nine
            Map.entry(new Vec3i(0,-1,1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(0,-1,0), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(0,-1,-1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(1,-1,1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(1,-1,0), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(1,-1,-1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(-1,-1,1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(-1,-1,0), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(-1,-1,-1), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),

            //Level -2 nine
            Map.entry(new Vec3i(0,-2,1), AbyssTechBlocks.MORT_FRAME_STRANGE.get()),
            Map.entry(new Vec3i(0,-2,0), AbyssTechBlocks.ESSENCE_FIELD_STABILIZER.get()),
            Map.entry(new Vec3i(0,-2,-1), AbyssTechBlocks.MORT_FRAME_STRANGE.get()),
            Map.entry(new Vec3i(1,-2,1), AbyssTechBlocks.MORT_FRAME_STRANGE.get()),
            Map.entry(new Vec3i(1,-2,0), AbyssTechBlocks.MORT_FRAME_STRANGE.get()),
            Map.entry(new Vec3i(1,-2,-1), AbyssTechBlocks.MORT_FRAME_STRANGE.get()),
            Map.entry(new Vec3i(-1,-2,1), AbyssTechBlocks.MORT_FRAME_STRANGE.get()),
            Map.entry(new Vec3i(-1,-2,0), AbyssTechBlocks.MORT_FRAME_STRANGE.get()),
            Map.entry(new Vec3i(-1,-2,-1), AbyssTechBlocks.MORT_FRAME_STRANGE.get())
            );
    /**
     * Holds 110 crystal glass entries filling y = -4 to -10, directly under the cap's lowest
     * layer. The top and bottom layers (y = -4, -10) are 3x3 squares with |x| and |z| at most 1.
     * Layers y = -6, -7 and -8 each hold 20 cells: x = ±3 with z from -2 to 2, plus z = ±3 with x
     * from -2 to 2, leaving out the corners (±3,±3). Layers y = -5 and -9 each hold 16 cells: x =
     * ±3 or z = ±3 with the other coordinate from -1 to 1, plus the four diagonals (±2,±2). The
     * count traces as 9 + 16 + 3·20 + 16 + 9 = 110. Interior cells such as (0,-7,0) are not
     * listed, so this map places no requirement on them.
     */
    public static final Map<Vec3i,?> JAR_MULTI = Map.ofEntries(
            //first plane
            Map.entry(new Vec3i(0,-4,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-4,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-4,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-4,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-4,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-4,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-4,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-4,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-4,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            //second plane
            Map.entry(new Vec3i(3,-5,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-5,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-5,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-5,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-5,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-5,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(1,-5,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-5,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-5,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-5,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-5,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-5,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(2,-5,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(2,-5,-2),AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-5,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-5,-2), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            //third plane

            Map.entry(new Vec3i(3,-6,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-6,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-6,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-6,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-6,-2), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(-3,-6,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-6,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-6,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-6,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-6,-2), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(2,-6,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-6,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-6,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-6,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-6,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(2,-6,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-6,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-6,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-6,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-6,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            //fourth plane

            Map.entry(new Vec3i(3,-7,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-7,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-7,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-7,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-7,-2), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(-3,-7,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-7,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-7,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-7,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-7,-2), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(2,-7,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-7,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-7,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-7,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-7,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(2,-7,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-7,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-7,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-7,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-7,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            //fifth plane

            Map.entry(new Vec3i(3,-8,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-8,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-8,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-8,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-8,-2), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(-3,-8,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-8,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-8,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-8,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-8,-2), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(2,-8,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-8,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-8,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-8,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-8,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(2,-8,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-8,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-8,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-8,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-8,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),


            //sixth plane
            Map.entry(new Vec3i(3,-9,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-9,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(3,-9,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-9,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-9,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-3,-9,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(1,-9,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-9,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-9,3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-9,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-9,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-9,-3), AbyssTechBlocks.CRYSTAL_GLASS.get()),

            Map.entry(new Vec3i(2,-9,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(2,-9,-2),AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-9,2), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-2,-9,-2), AbyssTechBlocks.CRYSTAL_GLASS.get()),

                //3x3
            Map.entry(new Vec3i(0,-10,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-10,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(0,-10,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-10,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-10,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(1,-10,-1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-10,1), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-10,0), AbyssTechBlocks.CRYSTAL_GLASS.get()),
            Map.entry(new Vec3i(-1,-10,-1), AbyssTechBlocks.CRYSTAL_GLASS.get())
            );

    /**
     * Places three matrices in a row along -x at y = -10, from x = -3 to -5, with the port stacked
     * on the outermost one. The inner cell (-3,-10,0) sits directly under the jar wall cell
     * (-3,-9,0). Because (-2,-10,0) appears neither here nor in JAR_MULTI, the arm connects to the
     * jar only through that wall cell, not through the 3x3 base.
     */
    public static final Map<Vec3i,?> ARM_ONE_MULTI = Map.ofEntries(
            //core -5 -10 0
            Map.entry(new Vec3i(-3,-10,0), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(-4,-10,0), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(-5,-10,0), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),

            Map.entry(new Vec3i(-5,-9,0), AbyssTechBlocks.ESSENCE_BANK_PORT.get())
    );
    /**
     * Mirrors ARM_ONE_MULTI across x = 0 by negating every x. Its inner matrix (3,-10,0) lies
     * under the jar wall cell (3,-9,0), and its port sits above the outermost matrix at x = 5.
     */
    public static final Map<Vec3i,?> ARM_TWO_MULTI = Map.ofEntries(
            //core 5 -10 0
            Map.entry(new Vec3i(3,-10,0), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(4,-10,0), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(5,-10,0), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(5,-9,0), AbyssTechBlocks.ESSENCE_BANK_PORT.get())
    );
    /**
     * Matches ARM_ONE_MULTI with x and z swapped, so the arm runs along -z. The inner matrix
     * (0,-10,-3) lies under the jar wall cell (0,-9,-3), and the port at (0,-9,-5) tops the
     * outermost matrix.
     */
    public static final Map<Vec3i,?> ARM_THREE_MULTI = Map.ofEntries(
            //core 0 -10 -5
            Map.entry(new Vec3i(0,-10,-3), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(0,-10,-4), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(0,-10,-5), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(0,-9,-5), AbyssTechBlocks.ESSENCE_BANK_PORT.get())
    );
    /**
     * Mirrors ARM_THREE_MULTI across z = 0, so it runs along +z. It starts under the jar wall cell
     * (0,-9,3) and ends with the port at (0,-9,5).
     */
    public static final Map<Vec3i,?> ARM_FOUR_MULTI = Map.ofEntries(
            //core 0 -10 5
            Map.entry(new Vec3i(0,-10,3), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(0,-10,4), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(0,-10,5), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(0,-9,5), AbyssTechBlocks.ESSENCE_BANK_PORT.get())
    );
    /**
     * Runs diagonally in steps of (-1,0,-1), from (-2,-10,-2) to (-4,-10,-4). Its first cell
     * touches the base corner (-1,-10,-1) only along an edge and lies under the jar's diagonal
     * cell (-2,-9,-2). The port sits above the last matrix. Diagonal arms therefore reach 4 along
     * each axis, while the straight arms reach 5 along one axis.
     */
    public static final Map<Vec3i,?> ARM_FIVE_MULTI = Map.ofEntries(
            //corner -1 -10 -1
            Map.entry(new Vec3i(-2,-10,-2), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(-3,-10,-3), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(-4,-10,-4), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(-4,-9,-4), AbyssTechBlocks.ESSENCE_BANK_PORT.get())
    );
    /**
     * Takes the same diagonal pattern as ARM_FIVE_MULTI with z made positive, stepping by (-1,0,1)
     * from (-2,-10,2). The port ends up at (-4,-9,4).
     */
    public static final Map<Vec3i,?> ARM_SIX_MULTI = Map.ofEntries(
            //corner -1 -10 1
            Map.entry(new Vec3i(-2,-10,2), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(-3,-10,3), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(-4,-10,4), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(-4,-9,4), AbyssTechBlocks.ESSENCE_BANK_PORT.get())
    );
    /**
     * Takes the same diagonal pattern as ARM_FIVE_MULTI with x made positive, stepping by (1,0,-1)
     * from (2,-10,-2). The port ends up at (4,-9,-4).
     */
    public static final Map<Vec3i,?> ARM_SEVEN_MULTI = Map.ofEntries(
            //corner 1 -10 -1
            Map.entry(new Vec3i(2,-10,-2), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(3,-10,-3), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(4,-10,-4), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(4,-9,-4), AbyssTechBlocks.ESSENCE_BANK_PORT.get())
    );
    /**
     * Places the last diagonal arm with both x and z positive, stepping by (1,0,1) from (2,-10,2)
     * under the jar cell (2,-9,2). The port ends up at (4,-9,4).
     */
    public static final Map<Vec3i,?> ARM_EIGHT_MULTI = Map.ofEntries(
            //corner 1 -10 1
            Map.entry(new Vec3i(2,-10,2), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(3,-10,3), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(4,-10,4), AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX.get()),
            Map.entry(new Vec3i(4,-9,4), AbyssTechBlocks.ESSENCE_BANK_PORT.get())
    );

    // The engine entry is a full block state; the other entries are plain blocks
    public static final Map<Vec3i,?> QUARRY_MULTI = Map.of(new Vec3i(0, 1,0), AbyssTechBlocks.ABYSSAL_ENGINE.get().defaultBlockState().setValue(AbyssalEngine.HAS_TUBE, true).setValue(AbyssalEngine.IS_ACTIVE, true),
                                                                    new Vec3i(0, 2, 0), AbyssTechBlocks.ETHEREAL_EMITTER.get(),
                                                                    new Vec3i(1, 0, 0), AbyssTechBlocks.REFLECTOR_LIVELY.get(),
                                                                    new Vec3i(-1, 0, 0), AbyssTechBlocks.REFLECTOR_LIVELY.get(),
                                                                    new Vec3i(0, 0, 1), AbyssTechBlocks.REFLECTOR_LIVELY.get(),
                                                                    new Vec3i(0, 0, -1), AbyssTechBlocks.REFLECTOR_LIVELY.get()) ;
}
