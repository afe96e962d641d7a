/*
 * Holds per-instance animation state for an item drawn by a renderer. Each call advances a spin
 * angle or a bob offset, so the speed follows how often the renderer calls them.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

abstract class AnimatedItemRenderingBlockEntity extends BlockEntity {
    public AnimatedItemRenderingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    private float itemRotation = 0F;
    private float itemBob = 0.0F;
    private boolean itemBobRising = true;

    /**
     * Adds half a degree per call and wraps to 0 once past 360.
     */
    public float rotateRenderedItem() {
        itemRotation += 0.5F;

        if (itemRotation > 360F) {
            itemRotation = 0F;
        }

        return itemRotation;
    }

    /**
     * The step grows near the middle of the 0..0.15 swing: 0.004 inside 0.05..0.1, 0.003 and 0.002
     * in the wider bands, and 0.001 outside 0.01..0.14.
     */
    public float bobRender() {
        float slow = 0.001F;

        if (!(itemBob < 0.05F || itemBob > 0.1F)) {
            slow = 0.004F;
        } else if (!(itemBob < 0.03F || itemBob > 0.12F)) {
            slow = 0.003F;
        } else if (!(itemBob < 0.01F || itemBob > 0.14F)) {
            slow = 0.002F;
        }

        itemBob = itemBobRising ? itemBob + slow : itemBob - slow;

        // Turns downward once above 0.15 and upward once below 0; otherwise it keeps its
        // direction.
        itemBobRising = !(itemBob > 0.15F) && (itemBob < 0 || itemBobRising);

        return itemBob;
    }
}
