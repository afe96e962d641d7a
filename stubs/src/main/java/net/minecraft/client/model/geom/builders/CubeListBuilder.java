// Stand-in for the host's net.minecraft.client.model.geom.builders.CubeListBuilder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** Collects cube definitions for one part, with the current texture offset and mirror flag. */
public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int x, int y) {
        this.xTexOffs = x;
        this.yTexOffs = y;
        return this;
    }

    public CubeListBuilder mirror() {
        return mirror(true);
    }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder addBox(String comment, float x, float y, float z, int width, int height, int depth,
                                  CubeDeformation grow, int texU, int texV) {
        texOffs(texU, texV);
        cubes.add(new CubeDefinition(comment, xTexOffs, yTexOffs, x, y, z, width, height, depth, grow, mirror, 1.0F, 1.0F));
        return this;
    }

    public CubeListBuilder addBox(String comment, float x, float y, float z, int width, int height, int depth, int texU, int texV) {
        return addBox(comment, x, y, z, width, height, depth, CubeDeformation.NONE, texU, texV);
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        return addBox(x, y, z, width, height, depth, CubeDeformation.NONE);
    }

    public CubeListBuilder addBox(String comment, float x, float y, float z, float width, float height, float depth) {
        cubes.add(new CubeDefinition(comment, xTexOffs, yTexOffs, x, y, z, width, height, depth, CubeDeformation.NONE, mirror, 1.0F, 1.0F));
        return this;
    }

    public CubeListBuilder addBox(String comment, float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        cubes.add(new CubeDefinition(comment, xTexOffs, yTexOffs, x, y, z, width, height, depth, grow, mirror, 1.0F, 1.0F));
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, boolean mirror) {
        cubes.add(new CubeDefinition(null, xTexOffs, yTexOffs, x, y, z, width, height, depth, CubeDeformation.NONE, mirror, 1.0F, 1.0F));
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        return addBox(x, y, z, width, height, depth, grow, 1.0F, 1.0F);
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation grow,
                                  float texScaleU, float texScaleV) {
        cubes.add(new CubeDefinition(null, xTexOffs, yTexOffs, x, y, z, width, height, depth, grow, mirror, texScaleU, texScaleV));
        return this;
    }

    public List<CubeDefinition> getCubes() {
        return List.copyOf(cubes);
    }
}
