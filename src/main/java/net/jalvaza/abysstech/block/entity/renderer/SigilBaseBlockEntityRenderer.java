/*
 * Client renderer that draws a sigil base's two rings of items. Both rings go through renderRing,
 * which spaces the array's slots evenly around a vertical axis at the block centre and skips slots
 * that are hidden or hold null. The outer ring uses radius 0.4 with rotate() as its angle, and the
 * inner ring uses radius 0.2 with rotateTwo(). Light is looked up once per frame and shared by
 * both rings.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.jalvaza.abysstech.block.entity.block_entity.SigilBaseBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

/**
 * Draws the aspect ingredients inscribed on a sigil base as a ring of small items turning above
 * it, and the two chosen distillates (if any) on an inner ring turning the other way.
 */
public class SigilBaseBlockEntityRenderer implements BlockEntityRenderer<SigilBaseBlockEntity> {

    /**
     * The context is not used; the constructor only matches the provider's signature.
     */
    public SigilBaseBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(SigilBaseBlockEntity sigilBaseBlockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        // Without a level there is nothing to light or render against, so neither ring is drawn.
        if (sigilBaseBlockEntity.getLevel() == null) {
            return;
        }
        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        // Looked up once and reused for every item in both rings.
        int light = AbyssTechRenderHelper.getLightLevel(sigilBaseBlockEntity.getLevel(), sigilBaseBlockEntity.getBlockPos());

        // Outer ring: one slot per aspect ingredient; only the inscribed ones are drawn.
        boolean[] itemBooleans = sigilBaseBlockEntity.getItemBooleans();
        Item[] items = sigilBaseBlockEntity.getItemRenders();
        // The entity supplies the outer ring's starting angle in degrees through rotate().
        renderRing(sigilBaseBlockEntity, itemRenderer, poseStack, multiBufferSource, light, items, itemBooleans,
                sigilBaseBlockEntity.rotate(), 0.4F);

        // Inner ring: the distillates (the array may hold nulls).
        boolean[] distillateBooleans = sigilBaseBlockEntity.getDistillateBooleans();
        Item[] distillates = sigilBaseBlockEntity.getItemRendersDistillates();
        // The inner ring is drawn after the outer and at half its radius.
        renderRing(sigilBaseBlockEntity, itemRenderer, poseStack, multiBufferSource, light, distillates, distillateBooleans,
                sigilBaseBlockEntity.rotateTwo(), 0.2F);
    }

    /**
     * Draws item i at rotation + i * 360 / count degrees. With 4 slots and rotation 10, the angles
     * are 10, 100, 190 and 280. Hidden slots still take up their angle, so the shown items keep
     * fixed places instead of closing up.
     */
    private void renderRing(SigilBaseBlockEntity be, ItemRenderer itemRenderer, PoseStack poseStack, MultiBufferSource multiBufferSource,
                            int light, Item[] items, boolean[] shown, float rotation, float radius) {
        if (items == null || shown == null) {
            return;
        }
        // Using the shorter length keeps both arrays in bounds if they differ. A count of 0 skips
        // the loop, so the division by count never runs.
        int count = Math.min(items.length, shown.length);
        for (int i = 0; i < count; i++) {
            if (!shown[i] || items[i] == null) {
                continue;
            }
            poseStack.pushPose();
            // Moves to the centre of the block, 0.6 up, which is the axis the ring turns around.
            poseStack.translate(0.5F, 0.6F, 0.5F);
            poseStack.mulPose(Axis.YP.rotationDegrees(rotation + i * 360F / count));
            // Because the rotation comes first, this step moves along the rotated X axis and
            // places the item on a circle of the given radius.
            poseStack.translate(radius, 0.0F, 0.0F);
            // Scaling comes after the offset, so the radius stays in block units while the item
            // shrinks to a quarter size.
            poseStack.scale(0.25F, 0.25F, 0.25F);

            // A new one-item stack is built for each item every frame; seed 1 keeps its look
            // stable.
            itemRenderer.renderStatic(
                    new ItemStack(items[i]), ItemDisplayContext.FIXED, light,
                    OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, be.getLevel(), 1);

            poseStack.popPose();
        }
    }
}
