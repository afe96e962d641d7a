/*
 * Draws the item in the pot's first slot as a small floating model at the position the block
 * entity reports through getGrabbedItemLoc. render turns that world position into an offset from
 * the block and adds the bob amount. renderItem then applies translation, a 0.4 scale and a spin
 * about the vertical axis inside its own pose before handing the stack to the item renderer.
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
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.jalvaza.abysstech.block.entity.block_entity.EphemeralPotBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

public class EphemeralPotBlockEntityRenderer implements BlockEntityRenderer<EphemeralPotBlockEntity> {

    public EphemeralPotBlockEntityRenderer(BlockEntityRendererProvider.Context context){

    }


    @Override
    public void render(EphemeralPotBlockEntity ephemeralPotBlockEntity, float v, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // renderItem also reads the level, for the light lookup and for renderStatic, so nothing
        // is drawn until the block entity has one.
        if (ephemeralPotBlockEntity.getLevel() != null) {
            ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
            ItemStack stack = ephemeralPotBlockEntity.getItem(0);
            BlockPos pos = ephemeralPotBlockEntity.getBlockPos();
            double[] target = ephemeralPotBlockEntity.getGrabbedItemLoc();
            // The pose stack starts at the block's corner, so the world target minus the block
            // position gives the local offset. For example, target (10.5, 65.2, -3.5) at block
            // (10, 64, -4) gives (0.5, 1.2, 0.5), with bobRender added to Y.
            renderItem(poseStack, multiBufferSource, itemRenderer, ephemeralPotBlockEntity, stack, (float) (target[0] - pos.getX()),
                    (float) (target[1] - pos.getY() + ephemeralPotBlockEntity.bobRender()), (float) (target[2] - pos.getZ()),
                    0.4f, 0.4f, 0.4f,
                    0.0f, 0.0f, 0.0f, 0.0f, ephemeralPotBlockEntity.rotateRenderedItem());
        }
    }

    private void renderItem(PoseStack poseStack, MultiBufferSource multiBufferSource, ItemRenderer itemRenderer, EphemeralPotBlockEntity ephemeralPotBlockEntity, ItemStack stack, float transX, float transY, float transZ,
                            float scaleX, float scaleY, float scaleZ, float XPd, float XPx, float XPy, float XPz, float YPd) {
        // The push/pop pair keeps these transforms from reaching later drawing on the same stack.
        // Translating first makes the scale and rotations act at the item's position rather than
        // at the block corner.
        poseStack.pushPose();
        poseStack.translate(transX, transY, transZ);
        poseStack.scale(scaleX, scaleY, scaleZ);
        poseStack.rotateAround(Axis.XP.rotationDegrees(XPd), XPx, XPy, XPz);
        poseStack.mulPose(Axis.YP.rotationDegrees(YPd));
        // Light is computed by AbyssTechRenderHelper at the block position instead of using the
        // packedLight argument, and the final 1 is the seed given to renderStatic.
        itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, AbyssTechRenderHelper.getLightLevel(ephemeralPotBlockEntity.getLevel(), ephemeralPotBlockEntity.getBlockPos()), OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, ephemeralPotBlockEntity.getLevel(), 1);
        poseStack.popPose();
    }

}
