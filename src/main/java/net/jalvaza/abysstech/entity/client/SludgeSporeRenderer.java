/*
 * Draws the sludge spore mob with a SludgeSporeModel baked from the SLUDGE_SPORE layer. One
 * texture serves all instances, whatever their state, and MobRenderer gets a shadow radius of 0.5.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.SludgeSporeEntity;

public class SludgeSporeRenderer extends MobRenderer<SludgeSporeEntity, SludgeSporeModel> {
    public SludgeSporeRenderer(EntityRendererProvider.Context context) {
        super(context, new SludgeSporeModel(context.bakeLayer(AbyssTechModelLayers.SLUDGE_SPORE)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(SludgeSporeEntity sludgeSporeEntity) {
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/sludge_spore/sludge_spore.png");
    }
}
