/*
 * Draws two jittering translucent cubes around an amalgamator block while its render timer is
 * above zero. render takes the current pose matrix once and calls renderCube twice, with a
 * different render type, bounds and layer flag each time. renderCube looks the block entity up
 * again through the level, grows the base bounds by a per-layer size taken from that entity, and
 * adds fresh random jitter on every frame. It then sends the six faces to
 * AbyssTechRenderHelper.BERenderFace.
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
import net.jalvaza.abysstech.block.entity.block_entity.AmalgamatorBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class AmalgamatorBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {

    /**
     * Both render types are built once when the class loads and are shared by every renderer
     * instance. Each is keyed by its name and texture path.
     */
    private static final RenderType AMALG_INNER_RENDER = AbyssTechRenderHelper.renderTypeRegisterTranslucent("amalg_inner_render",
            "textures/render/amalg_inner.png");
    private static final RenderType AMALG_OUTER_RENDER = AbyssTechRenderHelper.renderTypeRegisterTranslucent("amalg_outer_render",
            "textures/render/amalg_outer.png");

    /**
     * The context is not used, and the renderer keeps no per-instance state.
     */
    public AmalgamatorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Both cubes share this one matrix, so the pose stack is never pushed or changed here.
        org.joml.Matrix4f matrix4f = poseStack.last().pose();
        //outer cube first, then the slightly larger-than-block inner cube
        this.renderCube(blockEntity, matrix4f, bufferSource.getBuffer(AMALG_OUTER_RENDER), -0.1F, 1.1F, true);
        // The inner bounds of -0.01 to 1.01 sit just outside the block's unit space. The outer
        // bounds of -0.1 to 1.1 reach a tenth of a block further out on each side.
        this.renderCube(blockEntity, matrix4f, bufferSource.getBuffer(AMALG_INNER_RENDER), -0.01F, 1.01F, false);
    }

    /**
     * scaleLow and scaleHigh are the base minimum and maximum corners in block-local units. The
     * outer flag picks both the size value requested from the block entity and the jitter range,
     * 0.12 for the outer cube or 0.08 for the inner one.
     */
    private void renderCube(T blockEntity, org.joml.Matrix4f matrix4f, VertexConsumer vertexConsumer, float scaleLow, float scaleHigh, boolean outer) {

        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();
        // The generic entity is found again through the level at its own position instead of being
        // cast directly. A null level, or any other entity type at that position, draws nothing.
        if (level != null && (level.getBlockEntity(pos) instanceof AmalgamatorBlockEntity amalgamatorBlockEntity)) {

            int renderTick = amalgamatorBlockEntity.getRenderTimer();
            // A timer of zero or below draws neither cube. Each corner takes its own random draw,
            // so the cube shimmers unevenly. For the outer cube with size 0.2 and a draw of 0.5,
            // scaleOne = -0.1 - 0.2 + 0.06 = -0.24 and scaleTwo = 1.1 + 0.2 + 0.06 = 1.36. Every
            // face's y bounds then get yPosTranslation of 1 added, while x and z use the bounds as
            // they are.
            if(renderTick > 0){
                //smaller becomes larger, so make inverted var
                float scaleOne = scaleLow - amalgamatorBlockEntity.getRenderCubeSize(outer) + AbyssTechUtility.RANDOM.nextFloat() * (outer ? 0.12F : 0.08F);
                //larger becomes smaller, so make inverted var
                float scaleTwo = scaleHigh + amalgamatorBlockEntity.getRenderCubeSize(outer) + AbyssTechUtility.RANDOM.nextFloat() * (outer ? 0.12F : 0.08F);
                //full scale transformations
                float yPosTranslation = 1F;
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
    }
}
