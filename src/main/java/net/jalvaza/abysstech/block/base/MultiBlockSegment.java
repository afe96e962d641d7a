/*
 * Names the bottom, middle and top parts of a stacked block, serialised in lowercase as
 * block-state property values.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.util.StringRepresentable;

public enum MultiBlockSegment implements StringRepresentable {

    BOTTOM,
    MIDDLE,
    TOP;

    @Override
    public String getSerializedName() {
        return (this == BOTTOM ? "bottom" : (this == MIDDLE ? "middle" : "top"));
    }
}
