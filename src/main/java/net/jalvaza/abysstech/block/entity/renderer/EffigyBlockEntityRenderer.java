/*
 * Draws a column of icon items above an effigy block, chosen by the block entity's render type
 * code and spun by a shared angle. render returns early for code 0, maps codes 1 to 7 to fixed
 * icon lists, and gives any other value a two-icon default. Each icon is then drawn 0.6 blocks
 * higher and 20 degrees further round than the one before it. New icon stacks are built on every
 * frame.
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
import net.jalvaza.abysstech.block.entity.block_entity.EffigyBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

public class EffigyBlockEntityRenderer implements BlockEntityRenderer<EffigyBlockEntity> {

    /**
     * The context is not used.
     */
    public EffigyBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(EffigyBlockEntity effigyBe, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // A null level draws nothing.
        if(effigyBe.getLevel() != null) {

            ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();

            ItemStack[] stack;

            int type = effigyBe.getRenderType();

            // Code 0 draws no icons at all.
            if(type == 0) return;

            switch (type){
                case 1 -> {
                    stack = new ItemStack[]{AbyssTechItems.ICON_ROOTING.toStack(), AbyssTechItems.ICON_STRANGE.toStack(), AbyssTechItems.ICON_RADIANT.toStack()};
                }
                case 2 -> {
                    stack = new ItemStack[]{AbyssTechItems.ICON_ROTTING.toStack(), AbyssTechItems.ICON_RADIANT.toStack(), AbyssTechItems.ICON_CORPOREAL.toStack()};
                }
                case 3 -> {
                    stack = new ItemStack[]{AbyssTechItems.ICON_ROOTING.toStack(), AbyssTechItems.ICON_RADIANT.toStack(), AbyssTechItems.ICON_CORPOREAL.toStack()};
                }
                case 4 -> {
                    stack = new ItemStack[]{AbyssTechItems.ICON_STRANGE.toStack(), AbyssTechItems.ICON_IMAGINARY.toStack(), AbyssTechItems.ICON_RADIANT.toStack(), AbyssTechItems.ICON_CORPOREAL.toStack()};
                }
                case 5 -> {
                    stack = new ItemStack[]{AbyssTechItems.ICON_ROTTING.toStack(), AbyssTechItems.ICON_STRANGE.toStack(), AbyssTechItems.ICON_IMAGINARY.toStack(), AbyssTechItems.ICON_STYGIAN.toStack()};
                }
                case 6 -> {
                    stack = new ItemStack[]{AbyssTechItems.ICON_IMAGINARY.toStack(), AbyssTechItems.ICON_RADIANT.toStack(), AbyssTechItems.ICON_CORPOREAL.toStack()};
                }
                case 7 -> {
                    stack = new ItemStack[]{AbyssTechItems.ICON_STRANGE.toStack(), AbyssTechItems.ICON_IMAGINARY.toStack(), AbyssTechItems.ICON_RADIANT.toStack(), AbyssTechItems.ICON_STYGIAN.toStack()};
                }
                // This covers every code outside 0 to 7, including negative ones.
                default -> {
                    stack = new ItemStack[]{AbyssTechItems.ICON_ROOTING.toStack(), AbyssTechItems.ICON_RADIANT.toStack()};
                }
            }

            // each icon is stacked higher and turned further than the previous one
            float yPos = 1.3F;
            // Icons are drawn at 0.6 scale, and the vertical step below is also 0.6.
            float scale = 0.6F;
            float rotationOffset = 0.0F;
            // Despite its name, this value is used only as a turn in degrees about the vertical
            // axis, shared by every icon.
            float bob = effigyBe.rotateRenderedItem();

            for(int i = 0; i < stack.length; i++){
                poseStack.pushPose();
                poseStack.translate(0.5F, yPos, 0.5F);
                poseStack.scale(scale, scale, scale);
                poseStack.rotateAround(Axis.XP.rotationDegrees(0), 0.0F, 0.0F, 0.0F);
                // For a three-icon list, the icons sit at y 1.3, 1.9 and 2.5, with turns of bob,
                // bob + 20 and bob + 40 degrees.
                poseStack.mulPose(Axis.YP.rotationDegrees(bob + rotationOffset));

                // Light comes from the helper at the effigy's position, not from the packedLight
                // argument.
                itemRenderer.renderStatic(
                        stack[i], ItemDisplayContext.FIXED, AbyssTechRenderHelper.getLightLevel(effigyBe.getLevel(), effigyBe.getBlockPos()),
                        OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, effigyBe.getLevel(), 1);

                // The pose is popped before the offsets advance, so each translate starts again
                // from the block origin rather than building on the previous one.
                poseStack.popPose();
                yPos = yPos + 0.6F;
                rotationOffset = rotationOffset + 20;
            }
        }
    }
}
