// Stand-in for the host's net.minecraft.world.damagesource.DamageType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.damagesource;

/** A kind of damage: message id and exhaustion. */
public record DamageType(String msgId, float exhaustion) {
    public DamageType(String msgId) {
        this(msgId, 0.1F);
    }
}
