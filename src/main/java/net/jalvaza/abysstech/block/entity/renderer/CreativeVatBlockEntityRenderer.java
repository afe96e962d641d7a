/*
 * Draws the creative vat's template-slot item floating above the block whenever the block state's
 * HAS_ITEM property is true. The pose is fixed: centred, 0.6 blocks up, at full size, with no turn
 * or bob.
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
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.block_entity.CreativeVatBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.CreativeVat;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

public class CreativeVatBlockEntityRenderer implements BlockEntityRenderer<CreativeVatBlockEntity> {

    /**
     * The context is not used.
     */
    public CreativeVatBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(CreativeVatBlockEntity creativeVatBlockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // A null level draws nothing.
        if(creativeVatBlockEntity.getLevel() != null) {

            ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
            // These values are constants. With bob and rotationOffset both at zero, the item stays
            // still.
            float yPos = 0.6F;
            float scale = 1.0F;
            float rotationOffset = 0.0F;
            float bob = 0.0F;

            //item shown on the vat
            ItemStack stack = creativeVatBlockEntity.getItem(CreativeVatBlockEntity.TEMPLATE_SLOT);

            //check state for render
            BlockState state = creativeVatBlockEntity.getBlockState();
            // Whether the item is shown depends on the block state property, not on whether the
            // fetched stack is empty. The stack is fetched before this check in every case.
            if (state.getValue(CreativeVat.HAS_ITEM)) {
                // The pose is pushed so the translate and scale do not reach other renderers.
                poseStack.pushPose();
                poseStack.translate(0.5F, yPos + bob, 0.5F);
                poseStack.scale(scale, scale, scale);
                poseStack.rotateAround(Axis.XP.rotationDegrees(0), 0.0F, 0.0F, 0.0F);
                poseStack.mulPose(Axis.YP.rotationDegrees(rotationOffset));

                // Light comes from the helper at the vat's position, not from the packedLight
                // argument.
                itemRenderer.renderStatic(
                        stack, ItemDisplayContext.FIXED,
                        AbyssTechRenderHelper.getLightLevel(creativeVatBlockEntity.getLevel(), creativeVatBlockEntity.getBlockPos()),
                        OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, creativeVatBlockEntity.getLevel(), 1);

                poseStack.popPose();
            }
        }
    }
}
