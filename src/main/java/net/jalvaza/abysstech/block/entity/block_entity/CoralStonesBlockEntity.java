package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.renderer.RenderedItemPos;
import net.jalvaza.abysstech.item.AbyssTechItems;

//Block entity module for Coral Stones, which renders all fish items in a rotating fashion
public class CoralStonesBlockEntity extends AnimatedItemRenderingBlockEntity {
    public CoralStonesBlockEntity(BlockPos blockPos, BlockState state) {
        super(AbyssTechBlockEntities.CORAL_STONES_BLOCK_ENTITY.get(), blockPos, state);
    }

    private int itemDelay = 0;
    private int itemQue = 0;

    //Array of fishes to render utilising a custom RenderedItemPos class to store variable data
    private final RenderedItemPos[] allRenderableItems = new RenderedItemPos[]{
            new RenderedItemPos(1.75f, 1, 1.75f, 0, 0, 0, AbyssTechItems.EPHEMERAL_FISH),
            new RenderedItemPos(1.75f, 1.8f, 1.75f, 0, 0, 0, AbyssTechItems.KELP_FISH),
            new RenderedItemPos(1.75f, 1.4f, 1.75f, 0, 0, 0, AbyssTechItems.GUT_FISH),
            new RenderedItemPos(1.75f, 2.2f, 1.75f, 0, 0, 0, AbyssTechItems.CORAL_FISH),
            new RenderedItemPos(1.75f, 1.8f, 1.75f, 0, 0, 0, AbyssTechItems.VERDANT_FISH),
            new RenderedItemPos(1.75f, 1, 1.75f, 0, 0, 0, AbyssTechItems.TETRA_FISH),
            new RenderedItemPos(1.75f, 2.2f, 1.75f, 0, 0, 0, AbyssTechItems.LUMINOUS_FISH),
            new RenderedItemPos(1.75f, 1.4f, 1.75f, 0, 0, 0, AbyssTechItems.SOL_FISH)
    };

    //Move and rotate the given item based on its current rotation
    public RenderedItemPos getRenderedItemPosAndTranslate(RenderedItemPos ri) {
        //Shift the item along a side depending on which quarter of the rotation it is in
        float moveTranslation = 0.01f;
        // The open ranges leave the item unmoved at exactly 0, 90, 180 and 270 degrees.
        if (ri.getYRotation() > 0 && ri.getYRotation() < 90) {
            ri.setZ(ri.getZ() + moveTranslation);
        } else if (ri.getYRotation() > 180 && ri.getYRotation() < 270) {
            ri.setZ(ri.getZ() - moveTranslation);
        }
        if (ri.getYRotation() > 90 && ri.getYRotation() < 180) {
            ri.setX(ri.getX() + moveTranslation);
        } else if (ri.getYRotation() > 270 && ri.getYRotation() < 360) {
            ri.setX(ri.getX() - moveTranslation);
        }
        //Wrap the rotation back to 360 once it reaches 0
        if (ri.getYRotation() > 0) {
            // At 0.25 degrees per call, a full turn takes 1440 calls.
            ri.setYRotation(ri.getYRotation() - 0.25f);
        } else {
            ri.setYRotation(360);
        }
        return ri;
    }

    public int getItemQue(int arrayLength, int delay) {
        //Iterate through each item in the item renderer array
        if (itemQue < arrayLength) {
            itemDelay++;
            if (itemDelay > delay) {
                itemDelay = 0;
                itemQue++;
            }
        }
        return itemQue;
    }


    public RenderedItemPos[] getAllRenderableItems() {
        return allRenderableItems;
    }

}
