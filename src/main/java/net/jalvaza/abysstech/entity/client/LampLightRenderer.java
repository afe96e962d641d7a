/*
 * Draws the lamp light mob with a LampLightModel baked from the LAMP_LIGHT layer. Every instance
 * gets the same fixed texture, and the 0 shadow radius passed to MobRenderer means no shadow is
 * drawn under it.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.LampLightEntity;

public class LampLightRenderer extends MobRenderer<LampLightEntity, LampLightModel> {
    public LampLightRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new LampLightModel(pContext.bakeLayer(AbyssTechModelLayers.LAMP_LIGHT)), 0f);
    }

    @Override
    public ResourceLocation getTextureLocation(LampLightEntity pEntity) {
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/lamp_light/lamp_light.png");
    }
}
