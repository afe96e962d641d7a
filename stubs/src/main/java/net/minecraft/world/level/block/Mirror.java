// Stand-in for the host's net.minecraft.world.level.block.Mirror (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** Mirroring of structures and states. */
public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Direction mirror(Direction d) {
        if (this == FRONT_BACK && d.getAxis() == Direction.Axis.X) return d.getOpposite();
        if (this == LEFT_RIGHT && d.getAxis() == Direction.Axis.Z) return d.getOpposite();
        return d;
    }

    public Rotation getRotation(Direction d) {
        return d.getAxis() == Direction.Axis.Y || this == NONE || mirror(d) == d ? Rotation.NONE : Rotation.CLOCKWISE_180;
    }
}
