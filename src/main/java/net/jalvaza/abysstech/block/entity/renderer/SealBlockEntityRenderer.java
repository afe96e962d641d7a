/*
 * Draws a seal block's overlay: a full-width slab whose height grows with the melting value read
 * from SealBlockEntity. While the block state's ACTIVE flag is set, it also draws a thin
 * horizontal quad. ACTIVE picks a single buffer for both shapes, so the slab and the quad share
 * one render type in any frame.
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
import net.jalvaza.abysstech.block.entity.block_entity.SealBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.Seal;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class SealBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {

    /**
     * Solid wax texture, used while the seal is not active.
     */
    private static final RenderType SEAL_MELTING_WAX_RENDER = AbyssTechRenderHelper.renderTypeRegisterSolid
            (
                "seal_melting_wax_render", "textures/render/enchanted_wax_render.png"
            );

    /**
     * Translucent texture, used while the seal is active.
     */
    private static final RenderType SEAL_TRIGGER_RENDER = AbyssTechRenderHelper.renderTypeRegisterTranslucent
            (
                    "seal_trigger_render", "textures/render/seal_render.png"
            );

    public SealBlockEntityRenderer(BlockEntityRendererProvider.Context context)
    {
    }
    @Override
    public void render(T blockEntity, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Matrix4f matrix4f = poseStack.last().pose();
        if (blockEntity instanceof SealBlockEntity sealBlockEntity) {
            BlockState sealState = sealBlockEntity.getBlockState();
            // ACTIVE both selects the buffer and is passed on as altRender. Switching it therefore
            // changes the texture and adds the extra quad together.
            boolean renderType = sealState.getValue(Seal.ACTIVE);
            // Bounds of 0 and 1 cover the whole block width.
            renderSeal(blockEntity, matrix4f, bufferSource.  getBuffer(renderType ?  SEAL_TRIGGER_RENDER : SEAL_MELTING_WAX_RENDER), 0.0f, 1.0f, renderType);
        }
    }

    private void renderSeal(T blockEntity, Matrix4f matrix4f, VertexConsumer vertexConsumer, float scaleOne, float scaleTwo, boolean altRender)
    {
        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();
        // The block entity is looked up again through the level so the melting value comes from a
        // SealBlockEntity. A missing level draws nothing.
        if (level != null && level.getBlockEntity(pos) instanceof SealBlockEntity sealBlockEntity) {
            int melt = sealBlockEntity.getMelting();
            // A melting value of zero or less skips the slab.
            if (melt > 0) {
                // The slab grows 0.016 per melting step; for example, a melting value of 10 gives
                // a slab 0.16 tall. Values above 62 make it taller than the block.
                float distScale = 0.016f * melt;
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne, distScale, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);

                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, distScale, scaleOne, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);

                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo, scaleTwo, distScale, scaleOne, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);

                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleOne, scaleOne, distScale, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);

                // The bottom face sits at height 0, while the top face below passes distScale for
                // both height arguments.
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne, scaleOne, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);

                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, distScale, distScale, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);

            }

            if (altRender)
            {
                // With the passed bounds of 0 and 1, this gives -0.5 and 1.5: a square twice the
                // block width, centered on the block.
                scaleOne-= 0.5F;
                scaleTwo-= 0.5F;
                scaleTwo++;

                // The quad is placed at height 0.01, slightly above the block's base rather than
                // exactly at it.
                float distScale = 0.01f;
                AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, distScale, distScale, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
            }
        }
    }
}
