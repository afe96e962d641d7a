/*
 * Draws a light effect for a MagGlassBlockEntity as two nested boxes that reach out of the block
 * along its FACING direction. render reads the entity's light type to pick one of four translucent
 * render types, takes the current pose matrix, and hands both to renderCube with outer bounds 0.1
 * and 0.9. renderCube looks the entity up again at its position and returns without drawing when
 * its light type or light amount is zero. Otherwise it emits five faces per box through
 * AbyssTechRenderHelper.BERenderFace, leaving out the face on the facing side. The outer box is
 * lengthened by the entity's light distance and the inner box by that distance divided by 1.1, so
 * the inner box always ends short of the outer one.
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
import net.jalvaza.abysstech.block.entity.block_entity.MagGlassBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.MagGlass;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.joml.Matrix4f;

/**
 * Client-only renderer that is generic over any BlockEntity, but only a MagGlassBlockEntity found
 * at the rendered position produces vertices; for any other entity a buffer is fetched and nothing
 * is written to it.
 */
@OnlyIn(Dist.CLIENT)
public class MagGlassBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    /**
     * The four render types are built once, when the class is initialised, each by
     * AbyssTechRenderHelper.renderTypeRegisterTranslucent with its own name and texture path;
     * render picks one of them by light type.
     */
    private static final RenderType LIGHT_ONE_RENDER = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abysstech_light_one_render", "textures/render/light_type_one.png");
    private static final RenderType LIGHT_TWO_RENDER = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abysstech_light_two_render", "textures/render/light_type_two.png");
    private static final RenderType LIGHT_THREE_RENDER = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abysstech_light_three_render", "textures/render/light_type_three.png");
    private static final RenderType LIGHT_FOUR_RENDER = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abysstech_light_four_render", "textures/render/light_type_four.png");
    /**
     * The context is ignored; the renderer holds no per-instance state, since all its render types
     * are static.
     */
    public MagGlassBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    /**
     * Picks the buffer for the entity's light type, then leaves all geometry to renderCube with
     * the outer box bounded by 0.1 and 0.9.
     */
    @Override
    public void render(T blockE, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // The top pose matrix is read once here and shared by every face drawn in renderCube.
        Matrix4f matrix4f = poseStack.last().pose();
        // Stays 0 for entities of other types; 0 selects the fourth render type below, but
        // renderCube draws nothing unless a MagGlassBlockEntity with a non-zero light type sits at
        // the position.
        int lightType = 0;
        if(blockE instanceof MagGlassBlockEntity magGlassBlock) {
            lightType = magGlassBlock.getLightType();
        }
        // Nested ternary: 1, 2 and 3 map to their own render types, and every other value,
        // including 0 and 4, falls through to LIGHT_FOUR_RENDER. Example: light type 2 gives
        // LIGHT_TWO_RENDER, while 7 would give LIGHT_FOUR_RENDER.
        renderCube(blockE, matrix4f, bufferSource.getBuffer(lightType == 1 ? LIGHT_ONE_RENDER : lightType == 2 ? LIGHT_TWO_RENDER : lightType == 3 ? LIGHT_THREE_RENDER : LIGHT_FOUR_RENDER), 0.1f, 0.9f);
    }

    /**
     * scaleLow and scaleHigh are the lower and upper bound of the outer box on every axis before
     * stretching; the inner box is inset by 0.1 on each side. All faces go into the single
     * consumer chosen by render, so both boxes share one texture.
     */
    private void renderCube(T blockE, Matrix4f mat, VertexConsumer consumer, float scaleLow, float scaleHigh) {
        Level level = blockE.getLevel();
        BlockPos pos = blockE.getBlockPos();
        // The entity is looked up again from the level at blockE's own position rather than cast
        // from blockE; a null level, or an entity of another type at that position, means nothing
        // is drawn.
        if(level != null && level.getBlockEntity(pos) instanceof MagGlassBlockEntity magBe) {
            BlockState magState = magBe.getBlockState();
            // Both a non-zero light type and a non-zero light amount are required; the amount is
            // only tested here and changes neither the size nor the texture of the boxes.
            if(magBe.getLightType() != 0 && magBe.getLightAmount() != 0) {
                //Bounds of the outer box (One/Two) and the inner box (Three/Four).
                float scaleOne = scaleLow;
                float scaleTwo = scaleHigh;
                // With the bounds passed from render, the inner box spans 0.2 to 0.8, so it is 0.6
                // wide against the outer box's 0.8.
                float scaleThree = scaleLow + 0.1f;
                float scaleFour = scaleHigh - 0.1f;
                float zOffset = 0.0f;
                // Light distance in the same units as the 0.1 and 0.9 bounds. It is added to or
                // subtracted from the facing-side bound of the outer box, and divided by 1.1
                // before being applied to the inner box.
                float distScale = magBe.getLightDist();
                // Each case draws five faces per box and omits the face on the facing side,
                // leaving the stretched end open. An east or west stretch changes the first pair
                // of float arguments, an up or down stretch changes the second pair, and a north
                // or south stretch changes the last four; the final Direction argument tells the
                // faces apart.
                switch (magState.getValue(MagGlass.FACING)) {
                    //Both boxes are stretched by the light distance towards the facing direction.
                    case NORTH:
                        //North
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleOne + zOffset, scaleTwo + zOffset, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
                        // The side faces take scaleOne - distScale as their far values in the last
                        // four arguments. With distScale 2.0 the outer box runs from 0.1 - 2.0 =
                        // -1.9 up to 0.9.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleTwo, scaleTwo, scaleTwo + zOffset, scaleOne + zOffset, scaleOne - distScale, scaleTwo, scaleTwo, scaleOne - distScale, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleOne, scaleOne + zOffset, scaleTwo + zOffset, scaleOne - distScale, scaleTwo, scaleTwo, scaleOne - distScale, Direction.WEST);
                        // DOWN and UP hold the second pair at one value and stretch two of their
                        // last four values, while their near corners stay at scaleTwo.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleOne + zOffset, scaleOne + zOffset, scaleOne - distScale, scaleOne - distScale, scaleTwo, scaleTwo, Direction.DOWN);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleTwo + zOffset, scaleTwo + zOffset, scaleTwo, scaleTwo, scaleOne - distScale, scaleOne - distScale, Direction.UP);
                        //Inner Box Second Tier
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleThree + zOffset, scaleFour + zOffset, scaleFour, scaleFour, scaleFour, scaleFour, Direction.SOUTH);
                        // The inner stretch uses distScale / 1.1. With distScale 2.0 the far end
                        // is 0.2 - 1.818 ≈ -1.618, short of the outer box's -1.9.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleFour, scaleFour, scaleFour + zOffset, scaleThree + zOffset, scaleThree - distScale / 1.1f, scaleFour, scaleFour, scaleThree - distScale / 1.1f, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleThree, scaleThree + zOffset, scaleFour + zOffset, scaleThree - distScale / 1.1f, scaleFour, scaleFour, scaleThree - distScale / 1.1f, Direction.WEST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleThree + zOffset, scaleThree + zOffset, scaleThree - distScale / 1.1f, scaleThree - distScale / 1.1f, scaleFour, scaleFour, Direction.DOWN);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleFour + zOffset, scaleFour + zOffset, scaleFour, scaleFour, scaleThree - distScale / 1.1f, scaleThree - distScale / 1.1f, Direction.UP);
                        break;
                    // Mirror of NORTH: the stretch is added to scaleTwo instead of subtracted from
                    // scaleOne, and the NORTH face at scaleOne is the closed end.
                    case SOUTH:
                        //South
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleTwo + zOffset, scaleOne + zOffset, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
                        // With distScale 2.0 the outer side faces reach 0.9 + 2.0 = 2.9 in the
                        // last four arguments.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleTwo, scaleTwo, scaleTwo + zOffset, scaleOne + zOffset, scaleOne, scaleTwo + distScale, scaleTwo + distScale, scaleOne, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleOne, scaleOne + zOffset, scaleTwo + zOffset, scaleOne, scaleTwo + distScale, scaleTwo + distScale, scaleOne, Direction.WEST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleOne + zOffset, scaleOne + zOffset, scaleOne, scaleOne, scaleTwo + distScale, scaleTwo + distScale, Direction.DOWN);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleTwo + zOffset, scaleTwo + zOffset, scaleTwo + distScale, scaleTwo + distScale, scaleOne, scaleOne, Direction.UP);
                        //Inner Box Second Tier
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleFour + zOffset, scaleThree + zOffset, scaleThree, scaleThree, scaleThree, scaleThree, Direction.NORTH);
                        // The inner sides reach 0.8 + 2.0 / 1.1 ≈ 2.618, inside the outer box's
                        // 2.9.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleFour, scaleFour, scaleFour + zOffset, scaleThree + zOffset, scaleThree, scaleFour + distScale / 1.1f, scaleFour + distScale / 1.1f, scaleThree, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleThree, scaleThree + zOffset, scaleFour + zOffset, scaleThree, scaleFour + distScale / 1.1f, scaleFour + distScale / 1.1f, scaleThree, Direction.WEST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleThree + zOffset, scaleThree + zOffset, scaleThree, scaleThree, scaleFour + distScale / 1.1f, scaleFour + distScale / 1.1f, Direction.DOWN);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleFour + zOffset, scaleFour + zOffset, scaleFour + distScale / 1.1f, scaleFour + distScale / 1.1f, scaleThree, scaleThree, Direction.UP);
                        break;
                    // East stretches the first pair, whose upper value becomes scaleTwo +
                    // distScale, and no EAST face is drawn.
                    case EAST:
                        //East
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo + distScale, scaleOne + zOffset, scaleTwo + zOffset, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
                        // The NORTH face sits at scaleOne in the last four arguments, and its
                        // first pair spans the full stretched length, as do the SOUTH, DOWN and UP
                        // faces.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo + distScale, scaleTwo + zOffset, scaleOne + zOffset, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
                        // The WEST face is the only one left unstretched, because it lies on the
                        // side opposite the extension and closes the box.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleOne, scaleOne + zOffset, scaleTwo + zOffset, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo + distScale, scaleOne + zOffset, scaleOne + zOffset, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo + distScale, scaleTwo + zOffset, scaleTwo + zOffset, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
                        //Inner Box Second Tier
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour + distScale / 1.1f, scaleThree + zOffset, scaleFour + zOffset, scaleFour, scaleFour, scaleFour, scaleFour, Direction.SOUTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour + distScale / 1.1f, scaleFour + zOffset, scaleThree + zOffset, scaleThree, scaleThree, scaleThree, scaleThree, Direction.NORTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleThree, scaleThree + zOffset, scaleFour + zOffset, scaleThree, scaleFour, scaleFour, scaleThree, Direction.WEST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour + distScale / 1.1f, scaleThree + zOffset, scaleThree + zOffset, scaleThree, scaleThree, scaleFour, scaleFour, Direction.DOWN);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour + distScale / 1.1f, scaleFour + zOffset, scaleFour + zOffset, scaleFour, scaleFour, scaleThree, scaleThree, Direction.UP);
                        break;
                    // West mirrors east by subtracting distScale from the lower first-pair value;
                    // the EAST face at scaleTwo closes the box.
                    case WEST:
                        //West
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne - distScale, scaleTwo, scaleOne + zOffset, scaleTwo + zOffset, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne - distScale, scaleTwo, scaleTwo + zOffset, scaleOne + zOffset, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleTwo, scaleTwo, scaleTwo + zOffset, scaleOne + zOffset, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne - distScale, scaleTwo, scaleOne + zOffset, scaleOne + zOffset, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne - distScale, scaleTwo, scaleTwo + zOffset, scaleTwo + zOffset, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
                        // The inner box for west starts here, built from the same five faces with
                        // the stretch reduced to distScale / 1.1.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree - distScale / 1.1f, scaleFour, scaleThree + zOffset, scaleFour + zOffset, scaleFour, scaleFour, scaleFour, scaleFour, Direction.SOUTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree - distScale / 1.1f, scaleFour, scaleFour + zOffset, scaleThree + zOffset, scaleThree, scaleThree, scaleThree, scaleThree, Direction.NORTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleFour, scaleFour, scaleFour + zOffset, scaleThree + zOffset, scaleThree, scaleFour, scaleFour, scaleThree, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree - distScale / 1.1f, scaleFour, scaleThree + zOffset, scaleThree + zOffset, scaleThree, scaleThree, scaleFour, scaleFour, Direction.DOWN);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree - distScale / 1.1f, scaleFour, scaleFour + zOffset, scaleFour + zOffset, scaleFour, scaleFour, scaleThree, scaleThree, Direction.UP);
                        break;
                    // Up raises the upper second-pair value of the four side faces by distScale;
                    // the DOWN face at scaleOne is the closed end, and no UP face is drawn.
                    case UP:
                        //Up
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleOne + zOffset, scaleTwo + zOffset + distScale, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleTwo + zOffset + distScale, scaleOne + zOffset, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
                        // On the EAST and WEST faces the stretched value is one of the two
                        // second-pair values, depending on the order each face lists them in.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleTwo, scaleTwo, scaleTwo + zOffset + distScale, scaleOne + zOffset, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleOne, scaleOne + zOffset, scaleTwo + zOffset + distScale, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleOne + zOffset, scaleOne + zOffset, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
                        // The inner box for up, with its sides raised by distScale / 1.1. With
                        // distScale 2.0 they reach 0.8 + 1.818 ≈ 2.618, against 2.9 for the outer
                        // box.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleThree + zOffset, scaleFour + zOffset + distScale / 1.1f, scaleFour, scaleFour, scaleFour, scaleFour, Direction.SOUTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleFour + zOffset + distScale / 1.1f, scaleThree + zOffset, scaleThree, scaleThree, scaleThree, scaleThree, Direction.NORTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleFour, scaleFour, scaleFour + zOffset + distScale / 1.1f, scaleThree + zOffset, scaleThree, scaleFour, scaleFour, scaleThree, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleThree, scaleThree + zOffset, scaleFour + zOffset + distScale / 1.1f, scaleThree, scaleFour, scaleFour, scaleThree, Direction.WEST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleThree + zOffset, scaleThree + zOffset, scaleThree, scaleThree, scaleFour, scaleFour, Direction.DOWN);
                        break;
                    // Reached for DOWN and for any FACING value not listed above; it lowers the
                    // lower second-pair value by distScale and closes the box with an UP face at
                    // scaleTwo.
                    default:
                        //Down
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleOne + zOffset - distScale, scaleTwo + zOffset, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
                        // On the NORTH face the order is reversed, so the lowered value is the
                        // second of the pair, matching the reversed order used in the UP case.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleTwo + zOffset, scaleOne + zOffset - distScale, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleTwo, scaleTwo, scaleTwo + zOffset, scaleOne + zOffset - distScale, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleOne, scaleOne + zOffset - distScale, scaleTwo + zOffset, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleOne, scaleTwo, scaleTwo + zOffset, scaleTwo + zOffset, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
                        // With distScale 2.0 the inner box bottom lies at 0.2 - 1.818 ≈ -1.618,
                        // while the outer box reaches 0.1 - 2.0 = -1.9.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleThree + zOffset - distScale / 1.1f, scaleFour + zOffset, scaleFour, scaleFour, scaleFour, scaleFour, Direction.SOUTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleFour + zOffset, scaleThree + zOffset - distScale / 1.1f, scaleThree, scaleThree, scaleThree, scaleThree, Direction.NORTH);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleFour, scaleFour, scaleFour + zOffset, scaleThree + zOffset - distScale / 1.1f, scaleThree, scaleFour, scaleFour, scaleThree, Direction.EAST);
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleThree, scaleThree + zOffset - distScale / 1.1f, scaleFour + zOffset, scaleThree, scaleFour, scaleFour, scaleThree, Direction.WEST);
                        // This is the last face of the inner box; no DOWN face is drawn for either
                        // box, so the stretched bottom stays open.
                        AbyssTechRenderHelper.BERenderFace(blockE, mat, consumer, scaleThree, scaleFour, scaleFour + zOffset, scaleFour + zOffset, scaleFour, scaleFour, scaleThree, scaleThree, Direction.UP);
                }
            }
        }
    }
}
