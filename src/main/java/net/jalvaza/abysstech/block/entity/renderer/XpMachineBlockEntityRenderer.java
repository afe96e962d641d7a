/*
 * Draws a textured cube centred in the XP machine's block whose size grows with the stored XP.
 * render passes the current pose matrix and a buffer for the XP_FIELD render type to renderCube.
 * renderCube computes the cube's lower and upper bounds from the XP ratio and emits six faces
 * through the helper's BERenderFace. Nothing is drawn unless the level holds an
 * XpMachineBlockEntity at the position.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.jalvaza.abysstech.block.entity.block_entity.XpMachineBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class XpMachineBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    /**
     * Built once when the class loads, from a render-type name and texture path passed to the
     * helper.
     */
    private static final RenderType XP_FIELD = AbyssTechRenderHelper.renderTypeRegisterGateWay("xp_field_render", "textures/render/xp_field.png");

    public XpMachineBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // No transforms are applied, so the pose is used without push or pop.
        Matrix4f matrix4f = poseStack.last().pose();
        this.renderCube(blockEntity, matrix4f, bufferSource.getBuffer(this.renderType()));
    }

    private void renderCube(T blockEntity, Matrix4f matrix4f, VertexConsumer vertexConsumer) {
        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();
        if (level != null && level.getBlockEntity(pos) instanceof XpMachineBlockEntity xpMachineBe) {
            // The bounds move symmetrically out from 0.5 by 0.3 times the fill ratio. With no XP
            // they are 0.45 to 0.55, a 0.1-wide cube. When half full they are 0.3 to 0.7. At the
            // maximum they are 0.15 to 0.85.
            float scaleOne = 0.45F - (xpMachineBe.getXpAmount() * (0.3F / xpMachineBe.getMaxXpAmount()));
            float scaleTwo = 0.55F + (xpMachineBe.getXpAmount() * (0.3F / xpMachineBe.getMaxXpAmount()));
            // This value is added to every face's y bounds. At 0 the cube stays centred
            // vertically.
            float yPosTranslation = 0;

            //rectangle render

            //south
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne + yPosTranslation, scaleTwo + yPosTranslation, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
            //north
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo + yPosTranslation, scaleOne + yPosTranslation, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
            //east
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo, scaleTwo, scaleTwo + yPosTranslation, scaleOne + yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
            //west
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleOne, scaleOne + yPosTranslation, scaleTwo + yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
            //down
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne + yPosTranslation, scaleOne + yPosTranslation, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
            //up
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo + yPosTranslation, scaleTwo + yPosTranslation, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
        }
    }

    /**
     * Returns the shared static render type that render requests its vertex buffer from.
     */
    protected RenderType renderType() {
        return XP_FIELD;
    }
}
