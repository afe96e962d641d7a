// Stand-in for the host's net.minecraft.world.phys.shapes.Shapes (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

/** Factories for block-local shapes (coordinates 0..1). */
public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    private Shapes() {}

    public static VoxelShape empty() { return EMPTY; }

    public static VoxelShape block() { return BLOCK; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        if (x1 == 0 && y1 == 0 && z1 == 0 && x2 == 1 && y2 == 1 && z2 == 1) return BLOCK;
        return create(x1, y1, z1, x2, y2, z2);
    }

    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x2 - x1 < 1.0E-7 || y2 - y1 < 1.0E-7 || z2 - z1 < 1.0E-7) return EMPTY;
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    public static VoxelShape create(AABB b) { return create(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ); }

    public static VoxelShape or(VoxelShape first, VoxelShape second) {
        if (first.isEmpty()) return second;
        if (second.isEmpty()) return first;
        List<AABB> out = new ArrayList<>(first.toAabbs());
        // Boxes are only concatenated, dropping exact duplicates, so overlapping boxes stay
        // separate; Minecraft merges them into one voxel union.
        for (AABB b : second.toAabbs()) if (!out.contains(b)) out.add(b);
        return new VoxelShape(out);
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        VoxelShape out = first;
        for (VoxelShape s : others) out = or(out, s);
        return out;
    }

    /** Union for OR; for the other operations the boxes of the first shape that the operation keeps whole. */
    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op == BooleanOp.OR) return or(a, b);
        List<AABB> out = new ArrayList<>();
        for (AABB box : a.toAabbs()) {
            boolean overlaps = b.toAabbs().stream().anyMatch(box::intersects);
            // AND clips a box to its first overlapping box of b alone, and other ops keep or drop
            // whole boxes; Minecraft computes the exact voxel result.
            if (op.apply(true, overlaps)) out.add(overlaps && op == BooleanOp.AND ? intersectAll(box, b) : box);
        }
        if (op.apply(false, true)) {
            for (AABB box : b.toAabbs()) if (a.toAabbs().stream().noneMatch(box::intersects)) out.add(box);
        }
        return new VoxelShape(out);
    }

    private static AABB intersectAll(AABB box, VoxelShape other) {
        for (AABB o : other.toAabbs()) if (box.intersects(o)) return box.intersect(o);
        return box;
    }

    /** Receives the corners of each box. */
    @FunctionalInterface
    public interface DoubleLineConsumer {
        void consume(double x1, double y1, double z1, double x2, double y2, double z2);
    }
}
