/*
 * Draws a solid textured column above a stabilizer block whenever an EIDOLON_THRESHER block sits
 * directly on top of it. The column's vertical position follows the animation value read from the
 * InstabilityStabilizerBlockEntity. Each of its six faces is emitted through
 * AbyssTechRenderHelper.BERenderFace into one vertex buffer. The class is generic over any block
 * entity, but it only draws when the block entity at its own position is an
 * InstabilityStabilizerBlockEntity.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.InstabilityStabilizerBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class ScrubberBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T>
{
    /**
     * The solid render type is created once, when the class initializes, and every instance shares
     * it.
     */
    private static final RenderType EIDOLON_THRESHER_PART = AbyssTechRenderHelper.renderTypeRegisterSolid
            (
                "eidolon_thresher_part_render", "textures/render/eidolon_thresher_part.png"
            );

    public ScrubberBlockEntityRenderer(BlockEntityRendererProvider.Context context)
    {

    }


    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay)
    {
        // The current pose matrix is passed unchanged to the face helper, and no extra transform
        // is pushed here.
        Matrix4f matrix4f = poseStack.last().pose();

        renderCube(blockEntity, matrix4f, bufferSource.getBuffer(EIDOLON_THRESHER_PART));
    }

    private void renderCube(T blockEntity, Matrix4f matrix4f, VertexConsumer vertexConsumer)
    {
        Level level = blockEntity.getLevel();
        if (level == null) return;

        // Both conditions are required. The thresher must be exactly one block above, and the
        // block entity at this position must be the stabilizer that supplies the animation offset.
        if (level.getBlockState(blockEntity.getBlockPos().above(1)).is(AbyssTechBlocks.EIDOLON_THRESHER) && level.getBlockEntity(blockEntity.getBlockPos()) instanceof InstabilityStabilizerBlockEntity scrubber) {

            // The column spans 0.35 to 0.65 horizontally, a 0.3-wide column centered in the block.
            float scaleOne = 0.35f;
            float scaleTwo = 0.65f;

            float yPosTranslation = scrubber.getAnimatePartYPos();
            // distScale stretches the top. With an animation offset of 0, the heights passed run
            // from 0.35 up to 0.65 + 0.9 = 1.55, reaching above the block. An offset of 0.2 moves
            // both bounds up, to 0.55 and 1.75.
            float distScale = 0.9F;

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleOne + yPosTranslation, scaleTwo + yPosTranslation + distScale,
                    scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleTwo + yPosTranslation + distScale, scaleOne + yPosTranslation,
                    scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);


            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleTwo, scaleTwo, scaleTwo + yPosTranslation + distScale, scaleOne + yPosTranslation,
                    scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne, scaleOne, scaleOne + yPosTranslation, scaleTwo + yPosTranslation + distScale,
                    scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);


            // The bottom and top faces pass one height for both height arguments: the low bound
            // for DOWN and the high bound for UP. This closes the column at each end.
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleOne + yPosTranslation, scaleOne + yPosTranslation,
                    scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne, scaleTwo, scaleTwo + yPosTranslation + distScale,
                    scaleTwo + yPosTranslation + distScale, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);

        }
    }
}
