// Stand-in for the host's net.minecraft.client.model.geom.builders.CubeDefinition (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.model.geom.builders;

import org.jetbrains.annotations.Nullable;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    @Nullable
    private final String comment;
    private final float originX;
    private final float originY;
    private final float originZ;
    private final float dimX;
    private final float dimY;
    private final float dimZ;
    private final CubeDeformation grow;
    private final boolean mirror;
    private final int texU;
    private final int texV;
    private final float texScaleU;
    private final float texScaleV;

    CubeDefinition(@Nullable String comment, float texU, float texV, float originX, float originY, float originZ,
                   float dimX, float dimY, float dimZ, CubeDeformation grow, boolean mirror, float texScaleU, float texScaleV) {
        this.comment = comment;
        this.texU = (int) texU;
        this.texV = (int) texV;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.dimX = dimX;
        this.dimY = dimY;
        this.dimZ = dimZ;
        this.grow = grow;
        this.mirror = mirror;
        this.texScaleU = texScaleU;
        this.texScaleV = texScaleV;
    }

    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, originX, originY, originZ, dimX, dimY, dimZ, grow.growX, grow.growY, grow.growZ,
                mirror, texWidth * texScaleU, texHeight * texScaleV);
    }
}
