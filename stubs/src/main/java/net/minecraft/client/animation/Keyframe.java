// Stand-in for the host's net.minecraft.client.animation.Keyframe (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.animation;

import org.joml.Vector3f;

/** A target value at a time (seconds), reached with the given interpolation. */
public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
