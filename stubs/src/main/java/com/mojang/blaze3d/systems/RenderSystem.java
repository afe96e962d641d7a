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

    public static float[] getShaderColor() {
        return SHADER_COLOR;
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        if (slot >= 0 && slot < SHADER_TEXTURES.length) {
            SHADER_TEXTURES[slot] = texture;
        }
    }

    public static ResourceLocation getShaderTextureLocation(int slot) {
        return slot >= 0 && slot < SHADER_TEXTURES.length ? SHADER_TEXTURES[slot] : null;
    }

    public static void setShader(Supplier<ShaderInstance> shader) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void setShaderFogStart(float start) {
        fogStart = start;
    }

    public static void setShaderFogEnd(float end) {
        fogEnd = end;
    }

    public static float getShaderFogStart() {
        return fogStart;
    }

    public static float getShaderFogEnd() {
        return fogEnd;
    }

    public static void setShaderFogShape(FogShape shape) {
        fogShape = shape;
    }

    public static FogShape getShaderFogShape() {
        return fogShape;
    }

    public static void setShaderFogColor(float red, float green, float blue) {
    }
}
