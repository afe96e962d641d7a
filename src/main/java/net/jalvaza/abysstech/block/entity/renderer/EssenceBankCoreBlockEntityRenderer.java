/*
 * Draws a formed essence bank: a textured cube seven blocks below the core that grows with stored
 * essence, plus the essence amount written in yellow on four sides. render returns early while the
 * structure is unformed. Otherwise it builds the six cube faces through AbyssTechRenderHelper into
 * the ESSENCE_FIELD buffer. It then has renderInfo walk TRANSLATIONS, and renderFloatingText
 * places one centred, full-bright label per row.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceBankCoreBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class EssenceBankCoreBlockEntityRenderer implements BlockEntityRenderer<EssenceBankCoreBlockEntity> {
    /**
     * Created once for the class from a name and texture path, and handed out by renderType so
     * render can fetch its buffer.
     */
    private static final RenderType ESSENCE_FIELD = AbyssTechRenderHelper.renderTypeRegisterGateWay("essence_field_render",
            "textures/render/essence_field.png");
    /**
     * Taken from the provider context and used only by renderFloatingText for measuring and
     * drawing the label.
     */
    private final Font font;
    public EssenceBankCoreBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        font =  context.getFont();;
    }

    /**
     * The box spans x and z from 3 below to 4 above the block and y from 10 below up to the block
     * itself. This covers the cube around y -7 and its widest extent of -1.35 to 2.35, so culling
     * of this box does not hide it.
     */
    @Override
    public AABB getRenderBoundingBox(EssenceBankCoreBlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        return new AABB(pos.getX()-3,pos.getY()-10,pos.getZ()-3,
                pos.getX()+4,pos.getY(),pos.getZ()+4);
    }

    @Override
    public void render(EssenceBankCoreBlockEntity core, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Matrix4f matrix4f = poseStack.last().pose();
        if(!core.isFormed())
            return;
        renderCube(core, matrix4f, bufferSource.getBuffer(renderType()));
        renderInfo(poseStack, bufferSource,"Essence: "+core.getEssenceAmount());
    }

    private void renderCube(EssenceBankCoreBlockEntity core, Matrix4f matrix4f, VertexConsumer vertexConsumer) {
        Level level = core.getLevel();
        BlockState state = core.getBlockState();

        if (level != null && state.is(AbyssTechBlocks.ESSENCE_BANK_CORE)) {

            // Both bounds move apart by amount × 1.8 / max from a 0.45–0.55 centre. Empty storage
            // gives a cube 0.1 wide, and full storage gives -1.35 to 2.35, 3.7 blocks wide, always
            // centred on 0.5. getMaxEssence must be non-zero for these sizes to stay finite.
            float scale1 = 0.45f - (core.getEssenceAmount() * (1.8f / core.getMaxEssence())); // Smaller one
            float scale2 = 0.55f + (core.getEssenceAmount() * (1.8f / core.getMaxEssence())); // Bigger one
            // Added only to the vertical bounds, so the empty cube spans y -6.55 to -6.45 while
            // staying centred on 0.5 in x and z.
            float yPos = -7.0f;

            // Six calls, one per direction; each face's corners are set by which of the two bounds
            // is passed in each argument slot.
            AbyssTechRenderHelper.BERenderFace(core,matrix4f,vertexConsumer,scale1,scale2,scale1 + yPos,scale2 + yPos,scale2,scale2,scale2,scale2,Direction.SOUTH);
            AbyssTechRenderHelper.BERenderFace(core,matrix4f,vertexConsumer,scale1,scale2,scale2 + yPos,scale1 + yPos,scale1,scale1,scale1,scale1,Direction.NORTH);
            AbyssTechRenderHelper.BERenderFace(core,matrix4f,vertexConsumer,scale2,scale2,scale2 + yPos,scale1 + yPos,scale1,scale2,scale2,scale1,Direction.EAST);
            AbyssTechRenderHelper.BERenderFace(core,matrix4f,vertexConsumer,scale1,scale1,scale1 + yPos,scale2 + yPos,scale1,scale2,scale2,scale1,Direction.WEST);
            AbyssTechRenderHelper.BERenderFace(core,matrix4f,vertexConsumer,scale1,scale2,scale1 + yPos,scale1 + yPos,scale1,scale1,scale2,scale2,Direction.DOWN);
            AbyssTechRenderHelper.BERenderFace(core,matrix4f,vertexConsumer,scale1,scale2,scale2 + yPos,scale2 + yPos,scale2,scale2,scale1,scale1,Direction.UP);

        }
    }

    /**
     * Each row holds an x, y, z offset from the block corner and a rotation in radians for
     * Axis.YN.rotation. 1.575, 3.15 and 4.725 are close to quarter, half and three-quarter turns,
     * and the ±1.02 / 2.02 offsets put each label just outside a side of the block.
     */
    private static final float[][] TRANSLATIONS = {
            {0.50f, -0.42f, -1.02f, 0.0f},             // front
            {0.50f, -0.42f, 2.02f, 3.15f},              // back
            {2.02f, -0.42f, 0.50f, 4.725f},             // right
            {-1.02f, -0.42f, 0.50f, 1.575f}            // left
    };

    private void renderInfo(PoseStack poseStack, MultiBufferSource bufferSource, String text) {
        for (int i = 0; i < TRANSLATIONS.length; i++) {
            renderFloatingText(
                    poseStack,
                    bufferSource,
                    text,
                    TRANSLATIONS[i][0],
                    TRANSLATIONS[i][1],
                    TRANSLATIONS[i][2],
                    TRANSLATIONS[i][3]
            );
        }
    }


    private void renderFloatingText(PoseStack poseStack, MultiBufferSource bufferSource, String text, float x, float y, float z, float rotation) {
        poseStack.pushPose();
        poseStack.translate(x,y,z);
        // Font glyphs are laid out with y growing downward, so the 180° turn about Z keeps the
        // text upright in the world before the Y turn points it outward.
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));
        poseStack.mulPose(Axis.YN.rotation(rotation));
        float scale = 0.02f;
        // Maps font pixels to blocks, so 50 pixels span one block.
        poseStack.scale(scale, scale, scale);

        int textWidth = font.width(text);
        // Centres the label on its anchor: a 60-pixel string starts at -30, giving 0.6 of a block
        // on either side combined.
        float xOffset = -textWidth / 2.0f;

        // Uses full-bright light instead of packedLight, so the label stays readable in darkness.
        font.drawInBatch(
                Component.literal(text),
                xOffset, 0.0f, // start x, start y
                0xEEFF00,      // BRIGHT YELLOW COLOR (0xRRGGBB)
                false,         // shadow (set true if you want a shadow)
                poseStack.last().pose(),
                bufferSource,
                Font.DisplayMode.NORMAL,
                0,
                LightTexture.FULL_BRIGHT   // Force full brightness
        );
        poseStack.popPose();
    }


    /**
     * render obtains the cube's vertex buffer through this method.
     */
    protected RenderType renderType() {
        return ESSENCE_FIELD;
    }
}
