// Stand-in for the host's net.neoforged.neoforge.client.event.RenderLevelStageEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/** Game-bus event fired at each stage of level rendering. */
public class RenderLevelStageEvent extends net.neoforged.bus.api.Event {
    private final Stage stage;
    private final PoseStack poseStack;
    private final Matrix4f projectionMatrix;
    private final int renderTick;
    private final float partialTick;
    private final Camera camera;
    private final Frustum frustum;

    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Matrix4f projectionMatrix, int renderTick, float partialTick,
                                 Camera camera, Frustum frustum) {
        this.stage = stage;
        this.poseStack = poseStack;
        this.projectionMatrix = projectionMatrix;
        this.renderTick = renderTick;
        this.partialTick = partialTick;
        this.camera = camera;
        this.frustum = frustum;
    }

    /** Stand-in convenience constructor. */
    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Camera camera) {
        // NeoForge has no such constructor; this stub's version fills in an identity projection
        // matrix, zero for both render tick and partial tick, and a newly made frustum.
        this(stage, poseStack, new Matrix4f(), 0, 0.0F, camera, new Frustum());
    }

    public Stage getStage() {
        return stage;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public static class Stage {
        private static final Map<ResourceLocation, Stage> STAGES = new LinkedHashMap<>();

        public static final Stage AFTER_SKY = register("after_sky");
        public static final Stage AFTER_SOLID_BLOCKS = register("after_solid_blocks");
        public static final Stage AFTER_CUTOUT_MIPPED_BLOCKS_BLOCKS = register("after_cutout_mipped_blocks");
        public static final Stage AFTER_CUTOUT_BLOCKS = register("after_cutout_blocks");
        public static final Stage AFTER_ENTITIES = register("after_entities");
        public static final Stage AFTER_BLOCK_ENTITIES = register("after_block_entities");
        public static final Stage AFTER_TRANSLUCENT_BLOCKS = register("after_translucent_blocks");
        public static final Stage AFTER_TRIPWIRE_BLOCKS = register("after_tripwire_blocks");
        public static final Stage AFTER_PARTICLES = register("after_particles");
        public static final Stage AFTER_WEATHER = register("after_weather");
        public static final Stage AFTER_LEVEL = register("after_level");

        private final String name;

        private Stage(String name) {
            this.name = name;
        }

        private static Stage register(String name) {
            Stage stage = new Stage(name);
            STAGES.put(ResourceLocation.withDefaultNamespace(name), stage);
            return stage;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
