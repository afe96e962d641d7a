/*
 * Draws the chatterer through MobRenderer, using a ChattererModel baked from the CHATTERER layer
 * and a 0.5 shadow radius.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.ChattererEntity;

public class ChattererRenderer extends MobRenderer<ChattererEntity, ChattererModel> {
    public ChattererRenderer(EntityRendererProvider.Context context) {
        super(context, new ChattererModel(context.bakeLayer(AbyssTechModelLayers.CHATTERER)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(ChattererEntity chattererEntity) {
        // Every chatterer uses this one texture from the abysstech namespace, whatever its state.
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/chatterer/chatterer.png");
    }
}
