/*
 * Draws the ladybug through MobRenderer, using a LadybugModel baked from the LADYBUG layer and a
 * 0.5 shadow radius.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.LadybugEntity;

    public class LadybugRenderer extends MobRenderer<LadybugEntity, LadybugModel> {
    public LadybugRenderer(EntityRendererProvider.Context context) {
        super(context, new LadybugModel(context.bakeLayer(AbyssTechModelLayers.LADYBUG)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(LadybugEntity ladybugEntity) {
        // Every ladybug uses this one texture path.
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/ladybug/ladybug.png");
    }
}
