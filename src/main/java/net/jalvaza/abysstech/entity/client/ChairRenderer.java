package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.ChairEntity;

/**
 * Renderer for the invisible seat entity: there is no model or texture, only the base renderer's
 * name tag handling.
 */
public class ChairRenderer extends EntityRenderer<ChairEntity> {
    public ChairRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(ChairEntity chairEntity) {
        // The base renderer draws only the name tag, which needs no texture, so no location is
        // given here.
        return null;
    }
}
