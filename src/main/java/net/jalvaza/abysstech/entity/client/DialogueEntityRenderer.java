/*
 * Draws dialogue entities without any model. The base EntityRenderer does its usual work, such as
 * a name tag, and then the entity draws its own dialogue into the shared buffer source.
 */
package net.jalvaza.abysstech.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.DialogueEntity;

public class DialogueEntityRenderer extends EntityRenderer<DialogueEntity> {
    public DialogueEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(DialogueEntity dialogueEntity) {
        // Returns null; nothing in this renderer draws a textured model.
        return null;
    }

    @Override
    public boolean shouldRender(DialogueEntity livingEntity, Frustum camera, double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public void render(DialogueEntity dialogueEntity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The base render runs first. renderDialogue then receives only the buffer source, without
        // the pose stack, tick or light.
        super.render(dialogueEntity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

        dialogueEntity.renderDialogue(bufferSource);
    }
}
