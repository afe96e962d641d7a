/*
 * Draws the list of cubes held by a DisplacedVoidBlockEntity using a gateway-style render type,
 * with each cube drifting as it is drawn. render takes the pose matrix and a buffer for
 * renderType(). renderCube finds the block entity again through the level, builds each cube's
 * bounds from its two scales, per-axis translations and wobble offsets, and sends the six faces to
 * AbyssTechRenderHelper.BERenderFace. Because renderType is protected, a subclass can swap the
 * render type and keep the geometry.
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
import net.jalvaza.abysstech.block.entity.block_entity.DisplacedVoidBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class DisplacedVoidBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {

    /**
     * Built once when the class loads and shared by every instance.
     */
    private static final RenderType STARRY_FIELD = AbyssTechRenderHelper.renderTypeRegisterGateWay("starry_field_render",
            "textures/render/void_field.png");

    public DisplacedVoidBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // One matrix serves every cube, and the pose stack is left unchanged.
        org.joml.Matrix4f matrix4f = poseStack.last().pose();
        // The buffer comes from the overridable renderType hook rather than from the field
        // directly.
        this.renderCube(blockEntity, matrix4f, bufferSource.getBuffer(this.renderType()));
    }

    private void renderCube(T blockEntity, org.joml.Matrix4f matrix4f, VertexConsumer vertexConsumer) {

        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();
        // A null level, or another entity type at this position, draws nothing.
        if (level != null && (level.getBlockEntity(pos) instanceof DisplacedVoidBlockEntity displacedVoidBe)) {
            // This speed drives the x and z wobble. The y wobble uses a slower 0.0001.
            float bobSpeed = 0.0005F;
            // The list index decides which axes wobble. Cubes 0 and 3 move along x, cubes 1 and 4
            // along z, and every cube moves along y, so cube 2 and any index of 5 or more only bob
            // vertically.
            for (int i = 0; i < displacedVoidBe.getCubes().size(); i++) {

                AbyssTechRenderHelper.RenderedCube cube = displacedVoidBe.getCubes().get(i);

                //smaller becomes larger, so make inverted var
                float scaleOne = cube.getScaleOne();
                //larger becomes smaller, so make inverted var
                float scaleTwo = cube.getScaleTwo();
                //axis translations
                float xPosTranslation = cube.getTranslationX();
                // Each translation is added to both bounds of its axis, which moves the cube
                // without resizing it.
                float yPosTranslation = cube.getTranslationY();
                float zPosTranslation = cube.getTranslationZ();

                /**bob impulse*/
                float xWobble = (i == 0 || i == 3) ? cube.bobRenderedCube(bobSpeed, 0.15F, 0, 0.075F, 0) : 0;

                // The three wobble calls share the amplitude arguments and differ in speed and in
                // the final argument: 0 for x, 1 for z and 2 for y.
                float zWobble = (i == 1 || i == 4) ? cube.bobRenderedCube(bobSpeed, 0.15F, 0, 0.075F, 1) : 0;

                // Like the translations, each wobble is added to both bounds of its axis. With
                // scaleOne 0.2, scaleTwo 0.4, translationX 0.1 and xWobble 0.05, the cube spans x
                // from 0.35 to 0.55 and keeps its 0.2 width.
                float yWobble = cube.bobRenderedCube(0.0001F, 0.15F, 0, 0.075F, 2);


                //south
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne + xWobble + xPosTranslation, scaleTwo + xWobble + xPosTranslation, scaleOne + yPosTranslation + yWobble, scaleTwo + yPosTranslation + yWobble, scaleTwo + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, Direction.SOUTH);
                //north
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne + xWobble + xPosTranslation, scaleTwo + xWobble + xPosTranslation, scaleTwo + yPosTranslation + yWobble, scaleOne + yPosTranslation + yWobble, scaleOne + zWobble + zPosTranslation, scaleOne + zWobble + zPosTranslation, scaleOne + zWobble + zPosTranslation, scaleOne + zWobble + zPosTranslation, Direction.NORTH);
                //east
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo + xWobble + xPosTranslation, scaleTwo + xWobble + xPosTranslation, scaleTwo + yPosTranslation + yWobble, scaleOne + yPosTranslation + yWobble, scaleOne + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, scaleOne + zWobble + zPosTranslation, Direction.EAST);
                //west
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne + xWobble + xPosTranslation, scaleOne + xWobble + xPosTranslation, scaleOne + yPosTranslation + yWobble, scaleTwo + yPosTranslation + yWobble, scaleOne + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, scaleOne + zWobble + zPosTranslation, Direction.WEST);
                //down
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne + xWobble + xPosTranslation, scaleTwo + xWobble + xPosTranslation, scaleOne + yPosTranslation + yWobble, scaleOne + yPosTranslation + yWobble, scaleOne + zWobble + zPosTranslation, scaleOne + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, Direction.DOWN);
                //up
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne + xWobble + xPosTranslation, scaleTwo + xWobble + xPosTranslation, scaleTwo + yPosTranslation + yWobble, scaleTwo + yPosTranslation + yWobble, scaleTwo + zWobble + zPosTranslation, scaleTwo + zWobble + zPosTranslation, scaleOne + zWobble + zPosTranslation, scaleOne + zWobble + zPosTranslation, Direction.UP);
            }
        }
    }

    /**
     * This is the hook render uses to pick its buffer. Overriding it changes the look of every
     * cube.
     */
    protected RenderType renderType() {
        return STARRY_FIELD;
    }
}
