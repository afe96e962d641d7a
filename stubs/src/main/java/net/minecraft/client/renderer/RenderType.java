// Stand-in for the host's net.minecraft.client.renderer.RenderType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

/** A render type: name, vertex format, mode and the composite render state; nothing is drawn. */
public abstract class RenderType extends RenderStateShard {
    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;
    private final boolean affectsCrumbling;
    private final boolean sortOnUpload;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                      boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.affectsCrumbling = affectsCrumbling;
        this.sortOnUpload = sortOnUpload;
    }

    public static CompositeRenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                             CompositeState state) {
        return create(name, format, mode, bufferSize, false, false, state);
    }

    public static CompositeRenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                             boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    public VertexFormat format() {
        return format;
    }

    public String getName() {
        return name;
    }

    private static final RenderType SOLID = create("solid", DefaultVertexFormat.BLOCK, VertexFormat.Mode.QUADS, 4194304, true, false,
            CompositeState.builder().setLightmapState(LIGHTMAP).setShaderState(RENDERTYPE_SOLID_SHADER).setTextureState(BLOCK_SHEET_MIPPED).createCompositeState(true));
    private static final RenderType CUTOUT = create("cutout", DefaultVertexFormat.BLOCK, VertexFormat.Mode.QUADS, 786432, true, false,
            CompositeState.builder().setLightmapState(LIGHTMAP).setShaderState(RENDERTYPE_CUTOUT_SHADER).setTextureState(BLOCK_SHEET).createCompositeState(true));
    private static final RenderType CUTOUT_MIPPED = create("cutout_mipped", DefaultVertexFormat.BLOCK, VertexFormat.Mode.QUADS, 4194304, true, false,
            CompositeState.builder().setLightmapState(LIGHTMAP).setShaderState(RENDERTYPE_CUTOUT_MIPPED_SHADER).setTextureState(BLOCK_SHEET_MIPPED).createCompositeState(true));
    private static final RenderType TRANSLUCENT = create("translucent", DefaultVertexFormat.BLOCK, VertexFormat.Mode.QUADS, 786432, true, true,
            CompositeState.builder().setLightmapState(LIGHTMAP).setShaderState(RENDERTYPE_TRANSLUCENT_SHADER).setTextureState(BLOCK_SHEET_MIPPED)
                    .setTransparencyState(TRANSLUCENT_TRANSPARENCY).createCompositeState(true));
    /**
     * Only the shader is set here; the game's lines type also sets line width, view-offset
     * layering, translucent blending, colour-only writes and no culling.
     */
    private static final RenderType LINES = create("lines", DefaultVertexFormat.POSITION_COLOR_NORMAL, VertexFormat.Mode.LINES, 1536,
            CompositeState.builder().setShaderState(RENDERTYPE_LINES_SHADER).createCompositeState(false));

    private static final Map<String, RenderType> TEXTURED = new LinkedHashMap<>();

    private static RenderType textured(String kind, ResourceLocation texture, ShaderStateShard shader, TransparencyStateShard transparency) {
        synchronized (TEXTURED) {
            return TEXTURED.computeIfAbsent(kind + "|" + texture, k -> create(kind, DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 1536, true, false,
                    CompositeState.builder().setShaderState(shader).setTextureState(new TextureStateShard(texture, false, false))
                            .setTransparencyState(transparency).setLightmapState(LIGHTMAP).setOverlayState(OVERLAY).createCompositeState(true)));
        }
    }

    public static RenderType lines() {
        return LINES;
    }

    /**
     * Keeps the builder's default CULL state, whereas the game's no-cull type sets NO_CULL.
     */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return textured("entity_cutout_no_cull", texture, RENDERTYPE_ENTITY_CUTOUT_NO_CULL_SHADER, NO_TRANSPARENCY);
    }

    /**
     * Takes the entity vertex format, small buffer, overlay and outline flag from the textured
     * helper; the game's text type uses a position-colour-texture-lightmap format, a larger
     * buffer, no overlay and no outline.
     */
    public static RenderType text(ResourceLocation texture) {
        return textured("text", texture, RENDERTYPE_TEXT_SHADER, TRANSLUCENT_TRANSPARENCY);
    }

    public static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            // Setup and clear do nothing in this stub; the game's composite type runs the setup
            // and clear of each shard in its state.
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> { }, () -> { });
            this.state = state;
        }

        public CompositeState state() {
            return state;
        }

        @Override
        public String toString() {
            return "RenderType[" + name + ":" + state + "]";
        }
    }

    public static final class CompositeState {
        final EmptyTextureStateShard textureState;
        final ShaderStateShard shaderState;
        final TransparencyStateShard transparencyState;
        final DepthTestStateShard depthTestState;
        final CullStateShard cullState;
        final LightmapStateShard lightmapState;
        final OverlayStateShard overlayState;
        final LayeringStateShard layeringState;
        final OutputStateShard outputState;
        final WriteMaskStateShard writeMaskState;
        final boolean outline;

        private CompositeState(Builder b, boolean outline) {
            this.textureState = b.textureState;
            this.shaderState = b.shaderState;
            this.transparencyState = b.transparencyState;
            this.depthTestState = b.depthTestState;
            this.cullState = b.cullState;
            this.lightmapState = b.lightmapState;
            this.overlayState = b.overlayState;
            this.layeringState = b.layeringState;
            this.outputState = b.outputState;
            this.writeMaskState = b.writeMaskState;
            this.outline = outline;
        }

        public static Builder builder() {
            return new Builder();
        }

        @Override
        public String toString() {
            return "CompositeState[" + textureState + ", " + shaderState + ", " + transparencyState + ", " + lightmapState
                    + ", " + writeMaskState + ", outline=" + outline + "]";
        }

        public static final class Builder {
            private EmptyTextureStateShard textureState = NO_TEXTURE;
            private ShaderStateShard shaderState = NO_SHADER;
            private TransparencyStateShard transparencyState = NO_TRANSPARENCY;
            private DepthTestStateShard depthTestState = LEQUAL_DEPTH_TEST;
            private CullStateShard cullState = CULL;
            private LightmapStateShard lightmapState = NO_LIGHTMAP;
            private OverlayStateShard overlayState = NO_OVERLAY;
            private LayeringStateShard layeringState = NO_LAYERING;
            private OutputStateShard outputState = MAIN_TARGET;
            private WriteMaskStateShard writeMaskState = COLOR_DEPTH_WRITE;

            Builder() {
            }

            public Builder setTextureState(EmptyTextureStateShard state) {
                this.textureState = state;
                return this;
            }

            public Builder setShaderState(ShaderStateShard state) {
                this.shaderState = state;
                return this;
            }

            public Builder setTransparencyState(TransparencyStateShard state) {
                this.transparencyState = state;
                return this;
            }

            public Builder setLightmapState(LightmapStateShard state) {
                this.lightmapState = state;
                return this;
            }

            public Builder setOverlayState(OverlayStateShard state) {
                this.overlayState = state;
                return this;
            }

            public Builder setWriteMaskState(WriteMaskStateShard state) {
                this.writeMaskState = state;
                return this;
            }

            public CompositeState createCompositeState(boolean outline) {
                return new CompositeState(this, outline);
            }
        }
    }
}
