/*
 * Draws the gate keeper through MobRenderer, using a GateKeeperModel baked from the GATE_KEEPER
 * layer and a 0.5 shadow radius.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.entity.custom.GateKeeperEntity;

public class GateKeeperRenderer extends MobRenderer<GateKeeperEntity, GateKeeperModel> {
    public GateKeeperRenderer(EntityRendererProvider.Context context) {
        super(context, new GateKeeperModel(context.bakeLayer(AbyssTechModelLayers.GATE_KEEPER)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(GateKeeperEntity gateKeeperEntity) {
        // The texture path is fixed, so every gate keeper looks the same.
        return ResourceLocation.fromNamespaceAndPath("abysstech", "textures/entity/gate_keeper/gate_keeper.png");
    }
}
