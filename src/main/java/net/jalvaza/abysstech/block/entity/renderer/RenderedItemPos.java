package net.jalvaza.abysstech.block.entity.renderer;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * One item drawn by a block entity renderer: its offset within the block, its rotation in degrees
 * and the item. Position and rotation change as the item moves.
 */
public class RenderedItemPos {
    private float x;
    private float y;
    private float z;
    private float xRotation;
    private float yRotation;
    private float zRotation;
    private final DeferredItem<Item> renderableItem;

    public RenderedItemPos(float x, float y, float z, float xRotation, float yRotation, float zRotation, DeferredItem<Item> renderableItem) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRotation = xRotation;
        this.yRotation = yRotation;
        this.zRotation = zRotation;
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

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return this.z;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public float getXRotation() {
        return this.xRotation;
    }

    public void setXRotation(float xRotation) {
        this.xRotation = xRotation;
    }

    public float getYRotation() {
        return this.yRotation;
    }

    public void setYRotation(float yRotation) {
        this.yRotation = yRotation;
    }

    public float getZRotation() {
        return this.zRotation;
    }

    public void setZRotation(float zRotation) {
        this.zRotation = zRotation;
    }

    /**
     * The item to draw; resolved from its registry entry on each call.
     */
    public Item getRenderableItem() {
        return this.renderableItem.get();
    }
}
