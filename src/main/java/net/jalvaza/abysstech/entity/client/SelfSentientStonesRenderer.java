/*
 * Draws the self-sentient stones mob with a SelfSentientStonesModel baked from its registered
 * layer. The texture is the same for every entity, and the 0.5 given to MobRenderer is the radius
 * of the shadow cast beneath it.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.SelfSentientStonesEntity;

public class SelfSentientStonesRenderer extends MobRenderer<SelfSentientStonesEntity, SelfSentientStonesModel> {
    public SelfSentientStonesRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SelfSentientStonesModel(pContext.bakeLayer(AbyssTechModelLayers.SELF_SENTIENT_STONES)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(SelfSentientStonesEntity pEntity) {
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/self_sentient_stones/self_sentient_stones.png");
    }
}
