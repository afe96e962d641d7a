// Stand-in for the host's net.minecraft.world.phys.shapes.BooleanOp (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.phys.shapes;

/** Boolean operations for joining shapes. */
@FunctionalInterface
public interface BooleanOp {
    BooleanOp FALSE = (a, b) -> false;
    BooleanOp AND = (a, b) -> a && b;
    BooleanOp OR = (a, b) -> a || b;
    BooleanOp ONLY_FIRST = (a, b) -> a && !b;
    BooleanOp ONLY_SECOND = (a, b) -> b && !a;
    BooleanOp NOT_SAME = (a, b) -> a != b;
    BooleanOp SAME = (a, b) -> a == b;
    BooleanOp TRUE = (a, b) -> true;

    boolean apply(boolean first, boolean second);
}
