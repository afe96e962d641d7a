/*
 * Client-side renderer for the abyssal RF generator that draws a star-field panel and two green
 * gauge bars. It draws only on the bottom segment of the multiblock. render chooses a render type
 * for each part through toRender and passes the current pose matrix to renderCube and renderGauge.
 * Each of those looks up the generator's block entity again at its own position and draws nothing
 * if it is missing or of another type. The panel shifts by offsets the block entity supplies, and
 * the bars grow with its energy and warmup values, so each frame shows the entity's current state.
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
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.entity.block_entity.AbyssRFGenBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssRFGen;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class AbyssalRfGenRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    /**
     * Both render types are registered once, when the class loads, and every generator drawn
     * shares them.
     */
    private static final RenderType STARRY_FIELD_RENDER = AbyssTechRenderHelper.renderTypeRegisterGateWay("starry_field_render", "textures/render/starry_field.png");
    private static final RenderType GAUGE_GREEN_RENDER = AbyssTechRenderHelper.renderTypeRegisterSolid("gauge_green_render", "textures/render/gauge_green.png");
    /**
     * The provider context is not needed; all state comes from the block entity passed to render.
     */
    public AbyssalRfGenRenderer(BlockEntityRendererProvider.Context context) {
    }
    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Matrix4f matrix4f = poseStack.last().pose();
        BlockState state = blockEntity.getBlockState();

        // Only a generator block state whose segment is BOTTOM draws; any other block or segment
        // reaching this renderer draws nothing.
        if(state.is(AbyssTechBlocks.ABYSS_RF_GEN) && state.getValue(AbyssRFGen.SEGMENT) == MultiBlockSegment.BOTTOM) {
            renderCube(blockEntity, matrix4f, bufferSource.getBuffer(toRender(false)));
            renderGauge(blockEntity, matrix4f, bufferSource.getBuffer(toRender(true)));
        }
    }
    private void renderCube(T blockEntity, Matrix4f matrix4f, VertexConsumer vertexConsumer) {
        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();
        if (level != null && level.getBlockEntity(pos) instanceof AbyssRFGenBlockEntity abyssRFGenBlockEntity) {
            // rendererTranslation supplies six offsets, each added to one base coordinate of the
            // panel, so the block entity alone decides how the panel shifts.
            float[] transform = abyssRFGenBlockEntity.rendererTranslation();

            // The south and north faces pass the same coordinates with 0.5 and 1.5 swapped, so the
            // second quad faces the other way and the panel shows from both sides.
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    0.2f + 0.2f + transform[0], 0.2f + 0.4f + transform[1], 0.5f, 1.5f,
                    0.2f + 0.2f + transform[2], 0.2f + 0.4f + transform[3],
                    0.2f + 0.4f + transform[4], 0.2f + 0.2f + transform[5], Direction.SOUTH);

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    0.2f + 0.2f + transform[0], 0.2f + 0.4f + transform[1], 1.5f, 0.5f,
                    0.2f + 0.2f + transform[2], 0.2f + 0.4f + transform[3],
                    0.2f + 0.4f + transform[4], 0.2f + 0.2f + transform[5], Direction.NORTH);
        }
    }
    private void renderGauge(T blockEntity, Matrix4f matrix4f, VertexConsumer vertexConsumer) {
        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();
        if (level != null && level.getBlockEntity(pos) instanceof AbyssRFGenBlockEntity abyssRFGenBlockEntity) {
            // scaleTwo minus scaleOne is 0.06, the width of each bar. offset 0.3435 moves a bar to
            // 0.1265..0.1865 on one side or 0.8135..0.8735 on the other, and zHug pushes the faces
            // out to 0.03 and 0.97.
            float scaleOne = 0.47f;
            float scaleTwo = 0.53f;
            float yPosTranslation = -0.23f;
            float zHug = 0.44f;
            float offset = 0.3435f;
            // Both bars map their value onto at most 0.263 units. At half of max energy,
            // displayHeight is 0.1315, so the energy bar rises from 0.24 to 0.30 + 0.1315. At zero
            // energy it still shows its base 0.06 height.
            float displayHeight = (abyssRFGenBlockEntity.getEnergy() * (0.263f / abyssRFGenBlockEntity.getMaxEnergy()));
            float displayLength = abyssRFGenBlockEntity.getWarmup() * (0.263f / abyssRFGenBlockEntity.getMaxWarmup());

            //Energy level
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne - offset, scaleTwo - offset, scaleOne + yPosTranslation,
                    scaleTwo + yPosTranslation + displayHeight, scaleTwo + zHug, scaleTwo + zHug,
                    scaleTwo + zHug, scaleTwo + zHug, Direction.SOUTH);

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne + offset, scaleTwo + offset, scaleTwo + yPosTranslation + displayHeight,
                    scaleOne + yPosTranslation, scaleOne - zHug, scaleOne - zHug,
                    scaleOne - zHug , scaleOne - zHug, Direction.NORTH);

            // The east and west faces use zHug for their fixed coordinate and the offset range for
            // the varying one, closing the sides of the energy bar.
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleTwo + zHug, scaleTwo + zHug, scaleTwo + yPosTranslation + displayHeight,
                    scaleOne + yPosTranslation, scaleOne + offset, scaleTwo + offset,
                    scaleTwo + offset, scaleOne + offset, Direction.EAST);

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne - zHug, scaleOne - zHug, scaleOne + yPosTranslation,
                    scaleTwo + yPosTranslation + displayHeight, scaleOne - offset, scaleTwo - offset,
                    scaleTwo - offset, scaleOne - offset, Direction.WEST);

            ///Warmup gauge
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne + offset - displayLength, scaleTwo + offset, scaleOne + yPosTranslation,
                    scaleTwo + yPosTranslation, scaleTwo + zHug, scaleTwo + zHug,
                    scaleTwo + zHug, scaleTwo + zHug, Direction.SOUTH);

            // The warmup bar stays 0.06 tall at 0.24..0.30 and grows sideways instead. On the
            // south face its edge moves down from 0.8135 by displayLength, and on the north face
            // it moves up from 0.1865, so a full warmup stretches it 0.263 further.
            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne - offset, scaleTwo - offset + displayLength, scaleTwo + yPosTranslation,
                    scaleOne + yPosTranslation, scaleOne - zHug, scaleOne - zHug,
                    scaleOne - zHug, scaleOne - zHug, Direction.NORTH);

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleTwo + zHug , scaleTwo + zHug, scaleTwo + yPosTranslation,
                    scaleOne + yPosTranslation, scaleOne - offset, scaleTwo - offset + displayLength,
                    scaleTwo - offset + displayLength, scaleOne - offset, Direction.EAST);

            AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer,
                    scaleOne - zHug, scaleOne - zHug, scaleOne + yPosTranslation,
                    scaleTwo + yPosTranslation, scaleOne + offset - displayLength, scaleTwo + offset,
                    scaleTwo + offset, scaleOne + offset - displayLength, Direction.WEST);
        }
    }

    /**
     * true selects the solid green gauge type, false the star-field type used by the panel.
     */
    protected RenderType toRender(boolean gauge) {
        return gauge ? GAUGE_GREEN_RENDER : STARRY_FIELD_RENDER;
    }
}
