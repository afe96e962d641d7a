// Stand-in for the host's com.mojang.blaze3d.shaders.FogShape (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package com.mojang.blaze3d.shaders;

public enum FogShape {
    SPHERE(0),
    CYLINDER(1);

    private final int index;

    FogShape(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
