// Stand-in for the host's net.minecraft.world.entity.AnimationState (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity;

/** Start time of a client-side animation; {@code start(tickCount)} and {@code stop()}. */
public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    public void start(int tickCount) {
        lastTime = tickCount * 1000L / 20L;
        accumulatedTime = 0L;
    }

    /** Advances the accumulated time to the given age (in ticks), scaled by the speed, while started. */
    public void updateTime(float ageInTicks, float speed) {
        if (isStarted()) {
            long now = (long) Math.floor(ageInTicks * 1000.0F / 20.0F);
            accumulatedTime += (long) ((now - lastTime) * speed);
            lastTime = now;
        }
    }

    public void stop() {
        lastTime = Long.MAX_VALUE;
    }

    public boolean isStarted() {
        return lastTime != Long.MAX_VALUE;
    }

    public long getAccumulatedTime() {
        return accumulatedTime;
    }
}
