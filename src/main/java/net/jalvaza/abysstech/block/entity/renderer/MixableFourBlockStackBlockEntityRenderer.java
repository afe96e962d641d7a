/*
 * Draws up to four item stacks from the block entity's slots as flat layers stacked upward inside
 * the block. The count of layers comes from the ITEMS_IN block state property, and the base spin
 * comes from FACING. Each layer gets its own pushed pose, so its transforms never leak into the
 * next layer or into the caller's pose.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.block_entity.MixableFourBlockStackBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.MixableFourBlockStack;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

public class MixableFourBlockStackBlockEntityRenderer implements BlockEntityRenderer<MixableFourBlockStackBlockEntity> {

    public MixableFourBlockStackBlockEntityRenderer(BlockEntityRendererProvider.Context context)
    {
    }

    @Override
    public void render(MixableFourBlockStackBlockEntity mixableBe,
                       float partialTick,
                       PoseStack poseStack,
                       MultiBufferSource multiBufferSource,
                       int packedLight,
                       int packedOverlay) {
        // Item rendering needs a level for lighting and model lookup, so without one nothing is
        // drawn.
        if (mixableBe.getLevel() == null) return;

        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        ItemStack[] items = {
                mixableBe.getItem(0),
                mixableBe.getItem(1),
                mixableBe.getItem(2),
                mixableBe.getItem(3)
        };

        BlockState state = mixableBe.getBlockState();
        int itemIn = state.getValue(MixableFourBlockStack.ITEMS_IN);
        // NORTH gives 0, EAST 90 and SOUTH 180; any other facing, WEST included, falls to 270
        // degrees.
        int rotationFromFacing =
                switch (state.getValue(MixableFourBlockStack.FACING)) {
                    case NORTH -> 0;
                    case EAST -> 90;
                    case SOUTH -> 180;
                    default -> 270;
                };

        // A count of zero or less draws nothing.
        if (itemIn <= 0) return;

        // Each pass raises the layer by 0.25 and turns it 2 degrees further. Four layers therefore
        // sit at heights 0.1, 0.35, 0.6 and 0.85, with offsets of -3, -1, 1 and 3 degrees from the
        // facing angle.
        float yTranslation = 0.1f;
        int rotationTranslation = -3;
        float scale = 1.75f;

        // Only four stacks are read into items, so itemIn must not exceed four here.
        for (int i = 0; i < itemIn; i++) {
            poseStack.pushPose();

            poseStack.translate(0.5f, yTranslation, 0.5f);
            poseStack.scale(scale, scale, scale);
            // Tipping the item 90 degrees about X lays it flat, so the later Z turn spins it about
            // the vertical.
            poseStack.rotateAround(Axis.XP.rotationDegrees(90f), 0f, 0f, 0f);
            poseStack.mulPose(Axis.ZP.rotationDegrees(rotationFromFacing + rotationTranslation));

            // Light is looked up through the helper at the block position rather than taken from
            // packedLight.
            itemRenderer.renderStatic(
                    items[i],
                    ItemDisplayContext.FIXED,
                    AbyssTechRenderHelper.getLightLevel(mixableBe.getLevel(), mixableBe.getBlockPos()),
                    OverlayTexture.NO_OVERLAY,
                    poseStack,
                    multiBufferSource,
                    mixableBe.getLevel(),
                    1
            );

            poseStack.popPose();

            yTranslation += 0.25f;
            rotationTranslation += 2;
        }
    }
}
