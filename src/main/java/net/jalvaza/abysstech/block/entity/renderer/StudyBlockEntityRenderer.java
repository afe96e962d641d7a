/*
 * Draws the item in the Study block entity's slot 0 floating above the block, and, when the block
 * entity reports a valid display, a name label above that item. render runs only once the block
 * entity has a level, and both drawing steps push and pop the pose stack so their transforms stay
 * separate. The bob offset and spin angle come from the block entity. The label's yaw comes from
 * the block's FACING property.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.block_entity.StudyBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.Study;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

public class StudyBlockEntityRenderer implements BlockEntityRenderer<StudyBlockEntity> {
    private final Font font;

    public StudyBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.getFont();
    }


    @Override
    public void render(StudyBlockEntity studyBe, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {

        //if already in level render
        if (studyBe.getLevel() != null) {
            //ItemRenderer for ourselves
            ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
            ItemStack stack = studyBe.getItem(0);
            BlockState state = studyBe.getBlockState();

            //render item on block
            this.renderItem(poseStack, itemRenderer, multiBufferSource, studyBe, stack, studyBe.bobRender(), studyBe.rotateRenderedItem());

            // The label is drawn only when the inventory is not empty and isValidDisplay holds.
            // Its text is the display name of the default stack of the entry at getCurrentTear in
            // getTears, so that index must stay inside the array. The label sits at height 1.9,
            // above the item at 1.2 plus bob.
            if(!studyBe.isEmpty() && studyBe.isValidDisplay()){
                this.renderFloatingText(poseStack, multiBufferSource, studyBe.getTears()[studyBe.getCurrentTear()].getDefaultInstance().getDisplayName().getString(), 1.9F, getRotationFromFacing(state));
            }
        }
    }

    /**
     * Returns radians for Axis.YN.rotation. For example SOUTH gives 3.15, close to a half turn. UP
     * and DOWN fall to the default of 0, like NORTH.
     */
    private float getRotationFromFacing(BlockState state){
        return switch (state.getValue(Study.FACING)) {
            case NORTH -> 0F;
            case SOUTH -> 3.15F;
            case WEST -> 1.575F;
            case EAST -> 4.725F;
            default -> 0F;
        };
    }

    //item render
    private void renderItem(PoseStack poseStack, ItemRenderer itemRenderer, MultiBufferSource multiBufferSource, StudyBlockEntity studyBe, ItemStack stack, float bob, float rotation){
        poseStack.pushPose();
        // The offsets are applied before the 0.4 scale, so they are in whole-block units: block
        // centre, 1.2 blocks up plus the bob.
        poseStack.translate(0.5F, 1.2F + bob, 0.5F);
        poseStack.scale(0.4F, 0.4F, 0.4F);
        poseStack.rotateAround(Axis.XP.rotationDegrees(0), 0, 0, 0);
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
        // Light is sampled through the helper at the block's position rather than taken from
        // packedLight. The final 1 is the model seed.
        itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, AbyssTechRenderHelper.getLightLevel(studyBe.getLevel(), studyBe.getBlockPos()), OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, studyBe.getLevel(), 1);
        poseStack.popPose();
    }


    //text render
    private void renderFloatingText(PoseStack poseStack, MultiBufferSource bufferSource, String text, float y, float rotation) {
        poseStack.pushPose();
        poseStack.translate(0.5F, y, 0.5F);
        // The half turn on Z makes the font's downward y-axis point up, so the glyphs read upright
        // before the facing yaw is applied.
        poseStack.mulPose(Axis.ZP.rotationDegrees(180F));
        poseStack.mulPose(Axis.YN.rotation(rotation));
        float scale = 0.02f;
        // At 0.02 each font pixel is one fiftieth of a block.
        poseStack.scale(scale, scale, scale);
        int textWidth = font.width(text);
        // Half the width is shifted left to centre the label. For example, a 100-pixel name starts
        // at x = -50 and spans 2 blocks.
        float x = -textWidth / 2f;

        // Full-bright packed light, so the label looks the same in darkness.
        font.drawInBatch(Component.literal(text), x, 0, 0xFFFFFF, false, poseStack.last().pose(), bufferSource, Font.DisplayMode.NORMAL, 0, LightTexture.FULL_BRIGHT);
        poseStack.popPose();
    }
}
