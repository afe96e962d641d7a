// Stand-in for the host's net.minecraft.client.gui.Font (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4f;

/**
 * Text measuring and drawing. The stand-in measures every glyph as the default 6-unit advance
 * (formatting codes take no room) and draws nothing.
 */
public class Font {
    public static final int GLYPH_ADVANCE = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            width += GLYPH_ADVANCE;
        }
        return width;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    public int drawInBatch(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
                           MultiBufferSource bufferSource, DisplayMode displayMode, int backgroundColor, int packedLight) {
        return (int) x + width(text) + (dropShadow ? 1 : 0);
    }

    public int drawInBatch(Component text, float x, float y, int color, boolean dropShadow, Matrix4f pose,
                           MultiBufferSource bufferSource, DisplayMode displayMode, int backgroundColor, int packedLight) {
        return drawInBatch(text.getString(), x, y, color, dropShadow, pose, bufferSource, displayMode, backgroundColor, packedLight);
    }

    public enum DisplayMode {
        NORMAL,
        SEE_THROUGH,
        POLYGON_OFFSET
    }
}
