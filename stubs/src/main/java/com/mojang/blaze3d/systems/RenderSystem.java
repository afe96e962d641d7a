// Stand-in for the host's com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.shaders.FogShape;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** Render state calls; the stand-in keeps only the last shader colour and textures, and draws nothing. */
public class RenderSystem {
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];
    private static float fogStart;
    private static float fogEnd;
    private static FogShape fogShape = FogShape.SPHERE;

    private RenderSystem() {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        SHADER_COLOR[0] = red;
        SHADER_COLOR[1] = green;
        SHADER_COLOR[2] = blue;
        SHADER_COLOR[3] = alpha;
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        if (slot >= 0 && slot < SHADER_TEXTURES.length) {
            SHADER_TEXTURES[slot] = texture;
        }
    }

    /**
     * Empty here; the real RenderSystem makes the supplied shader current.
     */
    public static void setShader(Supplier<ShaderInstance> shader) {
    }
}
