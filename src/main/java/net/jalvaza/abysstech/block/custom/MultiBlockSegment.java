/*
 * Names the bottom, middle and top positions, each serialized as its lowercase name, such as
 * "middle".
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.util.StringRepresentable;

public enum MultiBlockSegment implements StringRepresentable {
    BOTTOM,
    MIDDLE,
    TOP;

    @Override
    public String getSerializedName() {
        return this == BOTTOM ? "bottom" : (this == MIDDLE ? "middle" : "top");
    }
}
