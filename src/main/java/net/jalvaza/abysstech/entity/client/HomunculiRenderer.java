/*
 * Draws homunculi through MobRenderer, using a HomunculiModel baked from the HOMUNCULI layer and a
 * 0.5 shadow radius.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.HomunculiEntity;

public class HomunculiRenderer extends MobRenderer<HomunculiEntity, HomunculiModel> {
    public HomunculiRenderer(EntityRendererProvider.Context context) {
        super(context, new HomunculiModel(context.bakeLayer(AbyssTechModelLayers.HOMUNCULI)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(HomunculiEntity homunculiEntity) {
        // Every homunculi entity shares this one texture.
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/homunculi/homunculi.png");
    }
}
