// Stand-in for the host's net.minecraft.core.Direction (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.phys.Vec3;

/** The six axis directions. */
public enum Direction implements StringRepresentable {
    DOWN("down", 0, -1, 0, Axis.Y, AxisDirection.NEGATIVE),
    UP("up", 0, 1, 0, Axis.Y, AxisDirection.POSITIVE),
    NORTH("north", 0, 0, -1, Axis.Z, AxisDirection.NEGATIVE),
    SOUTH("south", 0, 0, 1, Axis.Z, AxisDirection.POSITIVE),
    WEST("west", -1, 0, 0, Axis.X, AxisDirection.NEGATIVE),
    EAST("east", 1, 0, 0, Axis.X, AxisDirection.POSITIVE);

    private final String name;
    private final Vec3i normal;
    private final Axis axis;
    private final AxisDirection axisDirection;

    Direction(String name, int x, int y, int z, Axis axis, AxisDirection axisDirection) {
        this.name = name;
        this.normal = new Vec3i(x, y, z);
        this.axis = axis;
        this.axisDirection = axisDirection;
    }

    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Axis getAxis() { return axis; }
    public AxisDirection getAxisDirection() { return axisDirection; }
    public String getName() { return name; }

    @Override
    public String getSerializedName() { return name; }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** Clockwise seen from above; throws for UP/DOWN as the host does. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction getCounterClockWise() {
        return switch (this) {
            case NORTH -> WEST;
            case WEST -> SOUTH;
            case SOUTH -> EAST;
            case EAST -> NORTH;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    /** Horizontal index: SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for vertical. */
    public int get2DDataValue() {
        return switch (this) {
            case SOUTH -> 0;
            case WEST -> 1;
            case NORTH -> 2;
            case EAST -> 3;
            default -> -1;
        };
    }

    public float toYRot() { return (get2DDataValue() & 3) * 90.0F; }

    public static Direction fromAxisAndDirection(Axis axis, AxisDirection dir) {
        for (Direction d : values())
            if (d.axis == axis && d.axisDirection == dir) return d;
        throw new IllegalArgumentException("No such direction: " + axis + " " + dir);
    }

    public static Direction get(AxisDirection dir, Axis axis) { return fromAxisAndDirection(axis, dir); }

    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        // Starting at negative infinity lets the first face win for a zero vector, so (0,0,0)
        // gives DOWN here, while Minecraft starts at Float.MIN_VALUE and returns NORTH when no dot
        // product is positive.
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public static Direction getNearest(Vec3 v) { return getNearest(v.x, v.y, v.z); }

    @org.jetbrains.annotations.Nullable
    public static Direction byName(@org.jetbrains.annotations.Nullable String name) {
        for (Direction d : values())
            if (d.name.equals(name)) return d;
        return null;
    }

    public static Direction getRandom(RandomSource random) { return values()[random.nextInt(6)]; }

    public boolean isVertical() { return axis == Axis.Y; }
    public boolean isHorizontal() { return axis != Axis.Y; }

    @Override
    public String toString() { return name; }

    /** Coordinate axes. */
    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) { this.name = name; }

        public boolean isVertical() { return this == Y; }
        public boolean isHorizontal() { return this != Y; }
        public String getName() { return name; }

        @Override
        public String getSerializedName() { return name; }

        public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }

        @Override
        public boolean test(@org.jetbrains.annotations.Nullable Direction d) { return d != null && d.getAxis() == this; }

        public static Axis getRandom(RandomSource random) { return values()[random.nextInt(3)]; }

        @Override
        public String toString() { return name; }
    }

    /** Positive or negative along an axis. */
    public enum AxisDirection {
        POSITIVE(1), NEGATIVE(-1);

        private final int step;

        AxisDirection(int step) { this.step = step; }
    }

    /** The horizontal or vertical set of directions. */
    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final List<Direction> faces;

        Plane(Direction... faces) { this.faces = List.of(faces); }

        @Override
        public boolean test(@org.jetbrains.annotations.Nullable Direction d) { return d != null && faces.contains(d); }

        @Override
        public Iterator<Direction> iterator() { return faces.iterator(); }

        public java.util.stream.Stream<Direction> stream() { return faces.stream(); }

        public int length() { return faces.size(); }
    }
}
