// Stand-in for the host's net.minecraft.client.renderer.RenderStateShard (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** A named piece of render state; the stand-in keeps names and settings, no GL calls. */
public abstract class RenderStateShard {
    protected final String name;
    protected final Runnable setupState;
    protected final Runnable clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    @Override
    public String toString() {
        return name;
    }

    private static final Runnable NOTHING = () -> { };

    /**
     * Every shard in this stub runs NOTHING on setup and clear, while the game's shards set OpenGL
     * blending, depth, culling, texture and target state there.
     */
    public static final TransparencyStateShard NO_TRANSPARENCY = new TransparencyStateShard("no_transparency", NOTHING, NOTHING);
    public static final TransparencyStateShard ADDITIVE_TRANSPARENCY = new TransparencyStateShard("additive_transparency", NOTHING, NOTHING);
    public static final TransparencyStateShard LIGHTNING_TRANSPARENCY = new TransparencyStateShard("lightning_transparency", NOTHING, NOTHING);
    public static final TransparencyStateShard GLINT_TRANSPARENCY = new TransparencyStateShard("glint_transparency", NOTHING, NOTHING);
    public static final TransparencyStateShard CRUMBLING_TRANSPARENCY = new TransparencyStateShard("crumbling_transparency", NOTHING, NOTHING);
    public static final TransparencyStateShard TRANSLUCENT_TRANSPARENCY = new TransparencyStateShard("translucent_transparency", NOTHING, NOTHING);

    public static final ShaderStateShard NO_SHADER = new ShaderStateShard();
    /**
     * Built from a name only; the game's shader shards hold a supplier of the loaded shader
     * instead.
     */
    public static final ShaderStateShard POSITION_COLOR_SHADER = new ShaderStateShard("position_color");
    public static final ShaderStateShard POSITION_TEX_SHADER = new ShaderStateShard("position_tex");
    public static final ShaderStateShard POSITION_COLOR_TEX_LIGHTMAP_SHADER = new ShaderStateShard("position_color_tex_lightmap");
    public static final ShaderStateShard RENDERTYPE_SOLID_SHADER = new ShaderStateShard("rendertype_solid");
    public static final ShaderStateShard RENDERTYPE_CUTOUT_MIPPED_SHADER = new ShaderStateShard("rendertype_cutout_mipped");
    public static final ShaderStateShard RENDERTYPE_CUTOUT_SHADER = new ShaderStateShard("rendertype_cutout");
    public static final ShaderStateShard RENDERTYPE_TRANSLUCENT_SHADER = new ShaderStateShard("rendertype_translucent");
    public static final ShaderStateShard RENDERTYPE_ENTITY_SOLID_SHADER = new ShaderStateShard("rendertype_entity_solid");
    public static final ShaderStateShard RENDERTYPE_ENTITY_CUTOUT_SHADER = new ShaderStateShard("rendertype_entity_cutout");
    public static final ShaderStateShard RENDERTYPE_ENTITY_CUTOUT_NO_CULL_SHADER = new ShaderStateShard("rendertype_entity_cutout_no_cull");
    public static final ShaderStateShard RENDERTYPE_ENTITY_TRANSLUCENT_SHADER = new ShaderStateShard("rendertype_entity_translucent");
    public static final ShaderStateShard RENDERTYPE_EYES_SHADER = new ShaderStateShard("rendertype_eyes");
    public static final ShaderStateShard RENDERTYPE_END_PORTAL_SHADER = new ShaderStateShard("rendertype_end_portal");
    public static final ShaderStateShard RENDERTYPE_END_GATEWAY_SHADER = new ShaderStateShard("rendertype_end_gateway");
    public static final ShaderStateShard RENDERTYPE_LINES_SHADER = new ShaderStateShard("rendertype_lines");
    public static final ShaderStateShard RENDERTYPE_TEXT_SHADER = new ShaderStateShard("rendertype_text");

    public static final EmptyTextureStateShard NO_TEXTURE = new EmptyTextureStateShard();
    public static final TextureStateShard BLOCK_SHEET_MIPPED = new TextureStateShard(
            ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png"), false, true);
    public static final TextureStateShard BLOCK_SHEET = new TextureStateShard(
            ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png"), false, false);

    public static final LightmapStateShard LIGHTMAP = new LightmapStateShard(true);
    public static final LightmapStateShard NO_LIGHTMAP = new LightmapStateShard(false);
    public static final OverlayStateShard OVERLAY = new OverlayStateShard(true);
    public static final OverlayStateShard NO_OVERLAY = new OverlayStateShard(false);
    public static final CullStateShard CULL = new CullStateShard(true);
    public static final CullStateShard NO_CULL = new CullStateShard(false);
    public static final WriteMaskStateShard COLOR_DEPTH_WRITE = new WriteMaskStateShard(true, true);
    public static final WriteMaskStateShard COLOR_WRITE = new WriteMaskStateShard(true, false);
    public static final WriteMaskStateShard DEPTH_WRITE = new WriteMaskStateShard(false, true);
    public static final LayeringStateShard NO_LAYERING = new LayeringStateShard("no_layering");
    public static final LayeringStateShard VIEW_OFFSET_Z_LAYERING = new LayeringStateShard("view_offset_z_layering");
    public static final OutputStateShard MAIN_TARGET = new OutputStateShard("main_target");
    public static final OutputStateShard TRANSLUCENT_TARGET = new OutputStateShard("translucent_target");
    public static final DepthTestStateShard NO_DEPTH_TEST = new DepthTestStateShard("always");
    public static final DepthTestStateShard EQUAL_DEPTH_TEST = new DepthTestStateShard("==");
    public static final DepthTestStateShard LEQUAL_DEPTH_TEST = new DepthTestStateShard("<=");

    public static class BooleanStateShard extends RenderStateShard {
        private final boolean enabled;

        public BooleanStateShard(String name, Runnable setupState, Runnable clearState, boolean enabled) {
            super(name, setupState, clearState);
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            return name + "[" + enabled + "]";
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    public static class ShaderStateShard extends RenderStateShard {
        private final Optional<String> shaderName;

        public ShaderStateShard() {
            super("shader", NOTHING, NOTHING);
            this.shaderName = Optional.empty();
        }

        /**
         * The supplier is ignored and the shader name stays empty, unlike the game, which keeps
         * the supplier and activates that shader on setup.
         */
        public ShaderStateShard(java.util.function.Supplier<ShaderInstance> shader) {
            super("shader", NOTHING, NOTHING);
            this.shaderName = Optional.empty();
        }

        ShaderStateShard(String shaderName) {
            super("shader", NOTHING, NOTHING);
            this.shaderName = Optional.of(shaderName);
        }

        @Override
        public String toString() {
            return name + "[" + shaderName.orElse("none") + "]";
        }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(Runnable setupState, Runnable clearState) {
            super("texture", setupState, clearState);
        }

        EmptyTextureStateShard() {
            super("texture", NOTHING, NOTHING);
        }

        protected Optional<ResourceLocation> cutoutTexture() {
            return Optional.empty();
        }

        /** Stand-in: the textures this shard binds, in slot order. */
        public List<ResourceLocation> textures() {
            return List.of();
        }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        private final Optional<ResourceLocation> texture;
        private final boolean blur;
        private final boolean mipmap;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super(NOTHING, NOTHING);
            this.texture = Optional.of(texture);
            this.blur = blur;
            this.mipmap = mipmap;
        }

        @Override
        protected Optional<ResourceLocation> cutoutTexture() {
            return texture;
        }

        @Override
        public List<ResourceLocation> textures() {
            return List.of(texture.get());
        }

        @Override
        public String toString() {
            return name + "[" + texture + "(blur=" + blur + ", mipmap=" + mipmap + ")]";
        }
    }

    public static class MultiTextureStateShard extends EmptyTextureStateShard {
        private final List<ResourceLocation> textures;

        MultiTextureStateShard(List<ResourceLocation> textures) {
            super(NOTHING, NOTHING);
            this.textures = List.copyOf(textures);
        }

        public static Builder builder() {
            return new Builder();
        }

        @Override
        protected Optional<ResourceLocation> cutoutTexture() {
            return textures.isEmpty() ? Optional.empty() : Optional.of(textures.get(0));
        }

        @Override
        public List<ResourceLocation> textures() {
            return textures;
        }

        public static final class Builder {
            private final List<ResourceLocation> textures = new ArrayList<>();

            Builder() {
            }

            /**
             * blur and mipmap are dropped in this stub, while the game keeps them for each texture
             * and applies them when binding.
             */
            public Builder add(ResourceLocation texture, boolean blur, boolean mipmap) {
                textures.add(texture);
                return this;
            }

            public MultiTextureStateShard build() {
                return new MultiTextureStateShard(textures);
            }
        }
    }

    public static class LightmapStateShard extends BooleanStateShard {
        public LightmapStateShard(boolean useLightmap) {
            super("lightmap", NOTHING, NOTHING, useLightmap);
        }
    }

    public static class OverlayStateShard extends BooleanStateShard {
        public OverlayStateShard(boolean useOverlay) {
            super("overlay", NOTHING, NOTHING, useOverlay);
        }
    }

    public static class CullStateShard extends BooleanStateShard {
        public CullStateShard(boolean useCull) {
            super("cull", NOTHING, NOTHING, useCull);
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        private final boolean writeColor;
        private final boolean writeDepth;

        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {
            super("write_mask_state", NOTHING, NOTHING);
            this.writeColor = writeColor;
            this.writeDepth = writeDepth;
        }
    }

    public static class LayeringStateShard extends RenderStateShard {
        public LayeringStateShard(String name) {
            super(name, NOTHING, NOTHING);
        }
    }

    public static class OutputStateShard extends RenderStateShard {
        public OutputStateShard(String name) {
            super(name, NOTHING, NOTHING);
        }
    }

    public static class DepthTestStateShard extends RenderStateShard {
        /**
         * The function name is not kept, so all depth test shards print alike; the game's shard
         * also sets the matching OpenGL depth function.
         */
        public DepthTestStateShard(String functionName) {
            super("depth_test", NOTHING, NOTHING);
        }
    }
}
