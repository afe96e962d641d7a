/*
 * Draws the coral stones block entity's items as small floating item models. render hands off to
 * renderItems, which takes from the block entity an array of RenderedItemPos, a count of entries
 * to show and a shared bob offset. For each shown entry, the block entity supplies an updated
 * position, which is written back into the array before that item's default stack is drawn at its
 * offset from the block centre.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.jalvaza.abysstech.block.entity.block_entity.CoralStonesBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

@OnlyIn(Dist.CLIENT)
public class CoralStonesBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T>  {

    /**
     * The context is not used, and the renderer holds no state.
     */
    public CoralStonesBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, net.minecraft.client.renderer.MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        renderItems(blockEntity, poseStack, bufferSource);
    }

    private void renderItems(T blockEntity, PoseStack poseStack, net.minecraft.client.renderer.MultiBufferSource bufferSource) {
        Level level = blockEntity.getLevel();
        // Unlike the level lookup used by some renderers, this casts the given entity directly. A
        // null level or another entity type draws nothing.
        if (level != null && (blockEntity instanceof CoralStonesBlockEntity coralStonesBlockEntity)) {
            BlockPos pos = coralStonesBlockEntity.getBlockPos();

            // Every item is drawn at half size.
            float scale = 0.5F;
            // Read once per frame, so all items rise and fall together.
            float bob = coralStonesBlockEntity.bobRender();

            //translate to center and render item
            RenderedItemPos[] allItems = coralStonesBlockEntity.getAllRenderableItems();
            // Only the first n entries are drawn. n comes from the block entity, given the array
            // length and 160. It must not exceed allItems.length, or the indexing below throws.
            int n = coralStonesBlockEntity.getItemQue(allItems.length, 160);
            for (int i = 0; i < n; i++) {

                // The updated position replaces the slot before it is used, so the translation and
                // rotation below use the new values.
                allItems[i] = coralStonesBlockEntity.getRenderedItemPosAndTranslate(allItems[i]);

                ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
                // Each item's transform is pushed and popped so that it does not carry over to the
                // next item.
                poseStack.pushPose();
                // x and z are offsets from the block centre at 0.5. y is measured from the block
                // base, plus the shared bob.
                poseStack.translate(0.5F + allItems[i].getX(), allItems[i].getY() + bob, 0.5F + allItems[i].getZ());
                poseStack.scale(scale, scale, scale);
                poseStack.rotateAround(Axis.XP.rotationDegrees(0), 0.0F, 0.0F, 0.0F);
                // Each item turns about the vertical axis by its own stored angle in degrees.
                poseStack.mulPose(Axis.YP.rotationDegrees(allItems[i].getYRotation()));

                // The item's default instance is drawn, so only the item type shows. Light comes
                // from the helper at the block position rather than from the packedLight argument.
                itemRenderer.renderStatic(
                        allItems[i].getRenderableItem().getDefaultInstance(), ItemDisplayContext.FIXED,
                        AbyssTechRenderHelper.getLightLevel(coralStonesBlockEntity.getLevel(), pos),
                        OverlayTexture.NO_OVERLAY, poseStack, bufferSource, coralStonesBlockEntity.getLevel(), 1);

                poseStack.popPose();
            }
        }
    }
}
