/*
 * Draws the wandering wisp mob with a WanderingWispModel baked from the WANDERING_WISP layer. The
 * texture never varies between instances, and MobRenderer is given 0.5 as the radius of the shadow
 * drawn below it.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.WanderingWispEntity;

public class WanderingWispRenderer extends MobRenderer<WanderingWispEntity, WanderingWispModel> {
    public WanderingWispRenderer(EntityRendererProvider.Context context) {
        super(context, new WanderingWispModel(context.bakeLayer(AbyssTechModelLayers.WANDERING_WISP)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(WanderingWispEntity wanderingWispEntity) {
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/wandering_wisp/wandering_wisp.png");
    }
}
