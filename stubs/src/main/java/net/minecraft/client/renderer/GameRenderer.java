// Stand-in for the host's net.minecraft.client.renderer.GameRenderer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private static final ShaderInstance POSITION_SHADER = new ShaderInstance("position");
    private static final ShaderInstance POSITION_COLOR_SHADER = new ShaderInstance("position_color");
    private static final ShaderInstance POSITION_TEX_SHADER = new ShaderInstance("position_tex");
    private static final ShaderInstance POSITION_TEX_COLOR_SHADER = new ShaderInstance("position_tex_color");

    private final Camera mainCamera = new Camera();

    public Camera getMainCamera() {
        return mainCamera;
    }

    /**
     * Returns a fixed instance made at class load; the game returns the shader it loaded at
     * resource reload.
     */
    public static ShaderInstance getPositionTexShader() {
        return POSITION_TEX_SHADER;
    }
}
