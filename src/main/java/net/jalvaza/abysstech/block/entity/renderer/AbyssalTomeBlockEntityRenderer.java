/*
 * Draws the abyssal tome's first-slot item spinning and bobbing above the block. While the block
 * state's IS_CRAFTING flag is set, it also draws a flickering void-field cube and a rotating
 * circle beneath it. render sets up the item in its own pushed pose, then passes the plain block
 * pose to renderCube and the shared pose stack to renderCircle. After crafting stops, the circle
 * keeps drawing until the tome's circle scale falls below 0.05, and then the tome's scale is
 * reset. The animation values that carry between frames therefore live in the block entity.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.AbyssalTomeBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssalTome;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.joml.Matrix4f;

public class AbyssalTomeBlockEntityRenderer implements BlockEntityRenderer<AbyssalTomeBlockEntity> {
    public AbyssalTomeBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }
    private static final RenderType TOME_FIELD =
            AbyssTechRenderHelper.renderTypeRegisterGateWay("tome_field_render", "textures/render/void_field.png");
    private static final RenderType TOME_CIRCLE =
            AbyssTechRenderHelper.renderTypeRegisterCutout("tome_circle_render", "textures/render/tome_circle.png");
    @Override
    public void render(AbyssalTomeBlockEntity tome, float v, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // With no level there is no light to sample for the item, so nothing at all is drawn.
        if (tome.getLevel() != null) {
            //Item
            ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
            ItemStack stack = tome.getItem(0);
            float yPos = 1.2f;
            float scale = 0.4f;
            float rotation = tome.rotateRenderedItem();
            float bob = tome.bobRender();
            poseStack.pushPose();
            // Translating before scaling keeps the 1.2 lift and the bob in block units; the 0.4
            // scale and the Y spin then apply only to the item model.
            poseStack.translate(0.5f, yPos + bob, 0.5f);
            poseStack.scale(scale, scale, scale);
            poseStack.rotateAround(Axis.XP.rotationDegrees(0), 0.0f, 0.0f, 0.0f);
            poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
            // Light comes from the level through the helper rather than from packedLight; the
            // final 1 is renderStatic's seed argument.
            itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, AbyssTechRenderHelper.getLightLevel(
                    tome.getLevel(), tome.getBlockPos()), OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, tome.getLevel(), 1);
            // The pop must come before the cube takes poseStack.last(), or the cube would inherit
            // the item's lift, scale and spin.
            poseStack.popPose();

            //Void field cube and circle
            Matrix4f matrix4f = poseStack.last().pose();
            renderCube(tome, matrix4f, multiBufferSource.getBuffer(TOME_FIELD));
            renderCircle(tome, poseStack, multiBufferSource.getBuffer(TOME_CIRCLE));
        }
    }
    private void renderCircle(AbyssalTomeBlockEntity tome, PoseStack poseStack, VertexConsumer vertexConsumer) {
        BlockState state = tome.getBlockState();
        float currentScale = tome.getTomeCircleScale();
        boolean isCrafting = state.getValue(AbyssalTome.IS_CRAFTING);
        // While crafting, the circle takes scaleCircle's value. Once crafting stops, it keeps
        // drawing with scaleCircleExit's value as long as the scale read above is still at least
        // 0.05.
        if (isCrafting || currentScale >= 0.05f) {
            float scale = isCrafting ? tome.scaleCircle() : tome.scaleCircleExit();
            float scaleOne = -scale;
            float scaleTwo = scale;
            float rotation = tome.rotateCircle();

            poseStack.pushPose();
            // The circle sinks by 0.95 times its scale, so at scale 1 it sits at y -0.95. The face
            // then spans -scale..scale around the block centre set by the 0.5 translate.
            poseStack.translate(0.5, -(3.8 * (scale / 4)), 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(rotation));

            Matrix4f matrix4f = poseStack.last().pose();
            AbyssTechRenderHelper.BERenderFace(tome, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleTwo,scaleTwo,
                    scaleTwo ,scaleTwo, scaleOne, scaleOne, Direction.UP);

            poseStack.popPose();
        } else {
            // resetScale is called on every frame in which the circle is hidden.
            tome.resetScale();
        }
    }
    private void renderCube(AbyssalTomeBlockEntity tome, Matrix4f matrix4f, VertexConsumer vertexConsumer) {
        Level level = tome.getLevel();
        BlockState state = tome.getBlockState();

        if (level != null && state.is(AbyssTechBlocks.TOME_ABYSS) && state.getValue(AbyssalTome.IS_CRAFTING)) {
            // A new random margin each frame makes the cube flicker. A margin of 0.1 gives a cube
            // from 0.35 to 0.65 across and from 1.75 to 2.05 high. The largest margin, just under
            // 1/6, widens it to about 0.28..0.72.
            float rModifier = AbyssTechUtility.RANDOM.nextFloat() / 6.0f;
            float scaleOne = 0.45f - rModifier;
            float scaleTwo = 0.55f + rModifier;
            float yPosTranslation = 1.40f;

            AbyssTechRenderHelper.BERenderFace(tome, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleOne + yPosTranslation,
                    scaleTwo + yPosTranslation, scaleTwo, scaleTwo,
                    scaleTwo, scaleTwo, Direction.SOUTH);

            AbyssTechRenderHelper.BERenderFace(tome, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleTwo + yPosTranslation,
                    scaleOne + yPosTranslation, scaleOne, scaleOne,
                    scaleOne, scaleOne, Direction.NORTH);

            AbyssTechRenderHelper.BERenderFace(tome, matrix4f, vertexConsumer,
                    scaleTwo, scaleTwo, scaleTwo + yPosTranslation,
                    scaleOne + yPosTranslation, scaleOne, scaleTwo,
                    scaleTwo, scaleOne, Direction.EAST);

            AbyssTechRenderHelper.BERenderFace(tome, matrix4f, vertexConsumer,
                    scaleOne, scaleOne, scaleOne + yPosTranslation,
                    scaleTwo + yPosTranslation, scaleOne, scaleTwo,
                    scaleTwo, scaleOne, Direction.WEST);

            // Unlike the generator's panel, all six faces are drawn here, which closes the cube at
            // bottom and top.
            AbyssTechRenderHelper.BERenderFace(tome, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleOne + yPosTranslation,
                    scaleOne + yPosTranslation, scaleOne, scaleOne,
                    scaleTwo, scaleTwo, Direction.DOWN);

            AbyssTechRenderHelper.BERenderFace(tome, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleTwo + yPosTranslation,
                    scaleTwo + yPosTranslation, scaleTwo, scaleTwo,
                    scaleOne, scaleOne, Direction.UP);
        }
    }
}
