package net.jalvaza.abysstech.block.entity.renderer;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * One item drawn by a block entity renderer: its offset within the block, its rotation in degrees
 * and the item. Position and rotation change as the item moves.
 */
public class RenderedItemPos {
    private float x;
    /**
     * Height is fixed. Only X, Z and the Y rotation change as the item moves.
     */
    private final float y;
    private float z;
    private float yRotation;
    private final DeferredItem<Item> renderableItem;

    /**
     * Offsets are in block units; rotations in degrees.
     */
    public RenderedItemPos(float x, float y, float z, float xRotation, float yRotation, float zRotation, DeferredItem<Item> renderableItem) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Only the rotation about Y is read; the X and Z rotations are taken but not kept.
        this.yRotation = yRotation;
        this.renderableItem = renderableItem;
    }

    public float getX() {
        return this.x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public float getYRotation() {
        return this.yRotation;
    }

    public void setYRotation(float yRotation) {
        this.yRotation = yRotation;
    }

    /**
     * The item to draw; resolved from its registry entry on each call.
     */
    public Item getRenderableItem() {
        // Fails if called before the item registry entry is filled.
        return this.renderableItem.get();
    }
}
