/*
 * Draws the hugging sludge through MobRenderer, using a HuggingSludgeModel baked from the
 * HUGGING_SLUDGE layer and a 0.5 shadow radius.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.HuggingSludgeEntity;

public class HuggingSludgeRenderer extends MobRenderer<HuggingSludgeEntity, HuggingSludgeModel> {
    public HuggingSludgeRenderer(EntityRendererProvider.Context context) {
        super(context, new HuggingSludgeModel(context.bakeLayer(AbyssTechModelLayers.HUGGING_SLUDGE)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(HuggingSludgeEntity huggingSludgeEntity) {
        // A single fixed texture, with no variants chosen from entity state.
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/hugging_sludge/hugging_sludge.png");
    }
}
