/*
 * Client renderer that draws the item in a mortar's first slot, lying flat and small near the
 * bottom of the block. Nothing is drawn when the entity has no level or the slot is empty. Light
 * comes from AbyssTechRenderHelper for the entity's position rather than from the packedLight
 * argument.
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
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.jalvaza.abysstech.block.entity.block_entity.MortarBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

/**
 * Draws the item lying in the mortar bowl, flat and small.
 */
public class MortarBlockEntityRenderer implements BlockEntityRenderer<MortarBlockEntity> {

    /**
     * The renderer provider requires this signature; the context is not used.
     */
    public MortarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(MortarBlockEntity mortarBlockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // The level is needed for both the light lookup and renderStatic, so rendering stops
        // before either can run without it.
        if (mortarBlockEntity.getLevel() == null) {
            return;
        }
        ItemStack stack = mortarBlockEntity.getItem(0);
        if (stack.isEmpty()) {
            return;
        }
        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();

        poseStack.pushPose();
        // The translate is applied before the scale, so it is measured in whole-block units:
        // centred on X and Z and 0.2 of a block up.
        poseStack.translate(0.5F, 0.2F, 0.5F);
        poseStack.scale(0.4F, 0.4F, 0.4F);
        // Lies flat in the bowl.
        poseStack.mulPose(Axis.XP.rotationDegrees(90));

        // The final argument is a fixed seed of 1, so items with random model variants look the
        // same every frame.
        itemRenderer.renderStatic(
                stack, ItemDisplayContext.FIXED,
                AbyssTechRenderHelper.getLightLevel(mortarBlockEntity.getLevel(), mortarBlockEntity.getBlockPos()),
                OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, mortarBlockEntity.getLevel(), 1);

        // Pops the pose pushed above so the changes do not leak into later rendering.
        poseStack.popPose();
    }
}
