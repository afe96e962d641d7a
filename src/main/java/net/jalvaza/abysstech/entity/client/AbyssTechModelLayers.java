/*
 * Declares the model layer keys for the mod's entity models, each built from an "abysstech"
 * resource location plus the layer name "main". Client code uses these constants as shared keys. A
 * layer definition registered under one of them is later baked and then fetched by the matching
 * renderer, so both sides must refer to the same constant.
 */
package net.jalvaza.abysstech.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class AbyssTechModelLayers {
    /**
     * The path matches the entity's registry name. A key is compared by both its location and its
     * layer name, so a second layer for the same model would reuse this location under a name
     * other than "main".
     */
    public static final ModelLayerLocation LADYBUG =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "ladybug"),
                    "main");

    public static final ModelLayerLocation WANDERING_WISP =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "wandering_wisp"),
                    "main");

    public static final ModelLayerLocation HUGGING_SLUDGE =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "hugging_sludge"),
                    "main");

    public static final ModelLayerLocation CHATTERER =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "chatterer"),
                    "main");

    public static final ModelLayerLocation HOMUNCULI =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "homunculi"),
                    "main");

    public static final ModelLayerLocation SLUDGE_SPORE =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "sludge_spore"),
                    "main");

    public static final ModelLayerLocation WAXY =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "waxy"),
                    "main");

    public static final ModelLayerLocation LAMP_LIGHT =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "lamp_light"),
                    "main");
    public static final ModelLayerLocation SELF_SENTIENT_STONES =
            new ModelLayerLocation(
                    ResourceLocation.fromNamespaceAndPath("abysstech", "self_sentient_stones"),
                    "main");

    /**
     * Follows the same pattern as the keys above, here for the gate keeper model.
     */
    public static final ModelLayerLocation GATE_KEEPER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(
            "abysstech", "gate_keeper"), "main");
}
