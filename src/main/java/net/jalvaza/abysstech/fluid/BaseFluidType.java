package net.jalvaza.abysstech.fluid;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * Fluid type that carries its own textures, tint and underwater fog colour. The client reads them
 * through getClientFluidTypeExtensions, registered in AbyssTechClientEventBusEvents.
 */
public class BaseFluidType extends FluidType {
    /**
     * Held as given and handed straight out by the client extension. Nothing here checks that the
     * textures exist.
     */
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final ResourceLocation overlayTexture;
    /** ARGB tint; 0xFFFFFF leaves the texture's colours as they are. */
    private final int tintColor;
    /** Fog colour, each channel 0 to 1, seen when the camera is inside the fluid. */
    private final Vector3f fogColor;

    public BaseFluidType(final ResourceLocation stillTexture, final ResourceLocation flowingTexture, final ResourceLocation overlayTexture,
                         final int tintColor, final Vector3f fogColor, final Properties properties) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.overlayTexture = overlayTexture;
        this.tintColor = tintColor;
        this.fogColor = fogColor;
    }

    /**
     * Plain getter usable on either side, unlike the client extension.
     */
    public ResourceLocation getStillTexture() {
        return stillTexture;
    }

    /**
     * Client-only: the client types are used only inside the returned object, so a dedicated
     * server never loads them as long as it does not call this.
     */
    public IClientFluidTypeExtensions getClientFluidTypeExtensions() {
        // Each call builds a new extension over the same fields, so the values cannot differ
        // between calls.
        return new IClientFluidTypeExtensions() {
            @Override
            public @NotNull ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public @NotNull ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public ResourceLocation getOverlayTexture() {
                return overlayTexture;
            }

            @Override
            public int getTintColor() {
                return tintColor;
            }

            @Override
            public @NotNull Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level,
                                                    int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                // The camera, light, darkening and incoming fog colour are all ignored, so under
                // the fluid the fog is always this colour. The vector is the one passed to the
                // constructor, so changing it later changes this fog.
                return fogColor;
            }
        };
    }
}
