// Stand-in for the host's net.minecraft.client.animation.KeyframeAnimations (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

/** Applies an animation definition to a model's parts at a point in time. */
public class KeyframeAnimations {
    private KeyframeAnimations() {
    }

    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long accumulatedTimeMs,
                               float scale, Vector3f cache) {
        float elapsed = getElapsedSeconds(definition, accumulatedTimeMs);
        for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations().entrySet()) {
            model.getAnyDescendantWithName(entry.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : entry.getValue()) {
                    apply(part, channel, elapsed, scale, cache);
                }
            });
        }
    }

    private static void apply(ModelPart part, AnimationChannel channel, float elapsed, float scale, Vector3f cache) {
        Keyframe[] keyframes = channel.keyframes();
        // A channel with no keyframes is skipped here, whereas Minecraft reads its first keyframe
        // and throws.
        if (keyframes.length == 0) {
            return;
        }
        int from = 0;
        for (int i = 0; i < keyframes.length; i++) {
            if (keyframes[i].timestamp() <= elapsed) {
                from = i;
            } else {
                break;
            }
        }
        int to = Math.min(keyframes.length - 1, from + 1);
        float delta = 0.0F;
        if (to != from) {
            float span = keyframes[to].timestamp() - keyframes[from].timestamp();
            // A zero or negative span gives delta 0 here rather than Minecraft's plain division by
            // the span.
            delta = span <= 0.0F ? 0.0F : Math.max(0.0F, Math.min(1.0F, (elapsed - keyframes[from].timestamp()) / span));
        }
        keyframes[to].interpolation().apply(cache, delta, keyframes, from, to, scale);
        channel.target().apply(part, cache);
    }

    private static float getElapsedSeconds(AnimationDefinition definition, long accumulatedTimeMs) {
        float seconds = accumulatedTimeMs / 1000.0F;
        // A looping animation with zero length returns plain seconds here; Minecraft takes the
        // remainder regardless.
        return definition.looping() && definition.lengthInSeconds() > 0.0F ? seconds % definition.lengthInSeconds() : seconds;
    }

    public static Vector3f posVec(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f degreeVec(float x, float y, float z) {
        float toRad = (float) Math.PI / 180.0F;
        return new Vector3f(x * toRad, y * toRad, z * toRad);
    }

    public static Vector3f scaleVec(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
