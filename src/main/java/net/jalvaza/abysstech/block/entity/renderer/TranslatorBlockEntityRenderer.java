/*
 * Renders a Translator block entity's text as floating lines stacked above the block. render wraps
 * the text with the helper's splitter and walks the lines from top to bottom. For each line it
 * rolls two independent chances: one jitters the line sideways and one swaps it for a bracket
 * string. renderFloatingText builds the line either as per-character cycling colours or as one
 * palette colour, then draws it full-bright. getRenderBoundingBox widens culling to a region 3
 * blocks tall.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.jalvaza.abysstech.block.entity.block_entity.TranslatorBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import net.jalvaza.abysstech.util.AbyssTechUtility;

@OnlyIn(Dist.CLIENT)
public class TranslatorBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    private final Font font;
    /**
     * nextInt(640) yields 0 to 639, and a glitch fires only on 1. So each effect has a 1-in-640
     * chance per line per frame.
     */
    private final int glitchChance = 640;
    private final String tGlitchText = "[][][][][][][][][][][][][][][][][][][][]";

    public TranslatorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.getFont();
    }

    @Override
    public AABB getRenderBoundingBox(T blockEntity) {
        BlockPos start = blockEntity.getBlockPos();
        // The box spans x and z from one less to one more than the block position, and y from the
        // block up 3 blocks. This covers the text drawn from 1.6 upward.
        return new AABB(
                start.getX() - 1, start.getY(), start.getZ() - 1,
                start.getX() + 1, start.getY() + 3, start.getZ() + 1
        );
    }

    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();

        // The renderer is generic over BlockEntity, so the entity at this position is looked up
        // again and must be a TranslatorBlockEntity before its text, offset, rotation and colour
        // are read.
        if (level != null && level.getBlockEntity(pos) instanceof TranslatorBlockEntity translatorBlock) {
            List<Component> displayText = AbyssTechRenderHelper.textSplitter(translatorBlock.getText(), 35, false);
            // ySpacing starts at 0.2 per line and drops by 0.2 after each one, so the first line
            // is highest. For example, with 3 lines and yOffset 0, the lines sit at 2.2, 2.0 and
            // 1.8. yOffset is an int, so it shifts the text by whole blocks.
            float ySpacing = 0.2F * displayText.size();
            int yOffset = translatorBlock.getYOffset();

            for (Component textLine : displayText) {

                int xGlitchChance = AbyssTechUtility.RANDOM.nextInt(glitchChance);
                int tGlitchChance = AbyssTechUtility.RANDOM.nextInt(glitchChance);

                // A jittered line gets x = 0.5 + nextFloat(0.2) - 0.1, which is anywhere from 0.4
                // to 0.6.
                this.renderFloatingText(poseStack, bufferSource,
                        tGlitchChance != 1 ? textLine.getString() : tGlitchText,
                        level, translatorBlock,
                        xGlitchChance != 1 ? 0.5F : 0.5F + AbyssTechUtility.RANDOM.nextFloat(0.2F) - 0.1F,//glitch randomly
                        1.6F + ySpacing + yOffset, // text height
                        0.5F,
                        translatorBlock.getYRotation() // rotate
                );
                ySpacing -= 0.2F;
            }
        }
    }

    private void renderFloatingText(PoseStack poseStack, MultiBufferSource bufferSource, String text, Level level, TranslatorBlockEntity translatorBlock, float x, float y, float z, float rotation) {
        poseStack.pushPose();
        poseStack.translate(x, y, z); // z controls how absorbed into the block the text is
        poseStack.mulPose(Axis.ZP.rotationDegrees(180F));
        poseStack.mulPose(Axis.YN.rotation(rotation));
        float scale = 0.02f;
        poseStack.scale(scale, scale, scale);
        int textWidth = font.width(text);
        float xOffset = -textWidth / 2f;
        MutableComponent line = Component.empty();
        // A colour of -1 selects the cycling per-character colouring. Any other value goes through
        // getColor.
        int gc = translatorBlock.getColor();
        //if color is rainbow
        if (gc == -1) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // The loop index is copied into an effectively final variable because the style
                // lambda captures it.
                int fI = i;
                // Each character samples the cycle at game time plus 5 ticks per position.
                // Neighbouring characters are therefore offset, and the colour pattern moves along
                // the line as time advances.
                line.append(Component.literal(String.valueOf(c)).withStyle(style -> style.withColor(AbyssTechRenderHelper.RGBCycle(level.getGameTime() + fI * 5L, 0.005F))));
            }
        }
        // else set custom color
        else {
            line.append(Component.literal(text).withStyle(style -> style.withColor(this.getColor(gc))));
        }

        // The 0xFFFFFF base colour is overridden by each component's style colour. Full-bright
        // light keeps the text equally visible in darkness.
        font.drawInBatch(line, xOffset, 0, 0xFFFFFF, false, poseStack.last().pose(), bufferSource, Font.DisplayMode.NORMAL, 0, LightTexture.FULL_BRIGHT);
        poseStack.popPose();
    }

    /**
     * Ids 1 to 10 map to the palette. Every other id, including 0, falls to white.
     */
    private int getColor(int colorId) {

        return switch (colorId) {
            case 1 -> 0xA300FF;//purple
            case 2 -> 0xFF00F2;//magenta
            case 3 -> 0xFF0000;//red
            case 4 -> 0xFF8000;//orange
            case 5 -> 0xFFFB00;//yellow
            case 6 -> 0x66FF00;//lime
            case 7 -> 0x00FF08;//green
            case 8 -> 0x00FFA4;//teal
            case 9 -> 0x00FFFF;//aqua
            case 10 -> 0x001EFF;//blue
            default -> 0xFFFFFF;//white
        };
    }
}
