/*
 * Draws the item in the forge's slot 0 centred one block above the block's base, turned about the
 * vertical axis by the angle that rotateRenderedItem returns.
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
import net.jalvaza.abysstech.block.entity.block_entity.EntropicForgeBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

public class EntropicForgeBlockEntityRenderer implements BlockEntityRenderer<EntropicForgeBlockEntity> {

    public EntropicForgeBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(EntropicForgeBlockEntity entropicForgeBlockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // A null level draws nothing.
        if(entropicForgeBlockEntity.getLevel() != null) {

            ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();

            // Slot 0 is read and drawn without any check for emptiness.
            ItemStack stack = entropicForgeBlockEntity.getItem(0);

            poseStack.pushPose();
            poseStack.translate(0.5F, 1.0F, 0.5F);
            poseStack.scale(1.0F, 1.0F, 1.0F);
            // The block entity's value is used as degrees about the vertical axis.
            poseStack.mulPose(Axis.YP.rotationDegrees(entropicForgeBlockEntity.rotateRenderedItem()));

            // Light comes from the helper at the forge's position rather than from the packedLight
            // argument.
            itemRenderer.renderStatic(
                    stack, ItemDisplayContext.FIXED, AbyssTechRenderHelper.getLightLevel(entropicForgeBlockEntity.getLevel(), entropicForgeBlockEntity.getBlockPos()),
                    OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, entropicForgeBlockEntity.getLevel(), 1);

            // Popping restores the pose pushed above, so the translation and turn do not reach
            // other renderers.
            poseStack.popPose();
        }
    }
}
