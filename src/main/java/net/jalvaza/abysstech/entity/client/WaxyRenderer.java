/*
 * Draws the waxy mob with a WaxyModel baked from the WAXY layer. It always returns one texture,
 * and its shadow radius of 0 means no shadow appears under it.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.WaxyEntity;

public class WaxyRenderer extends MobRenderer<WaxyEntity, WaxyModel> {
    public WaxyRenderer(EntityRendererProvider.Context context) {
        super(context, new WaxyModel(context.bakeLayer(AbyssTechModelLayers.WAXY)), 0f);
    }

    @Override
    public ResourceLocation getTextureLocation(WaxyEntity waxyEntity) {
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/waxy/waxy.png");
    }
}
