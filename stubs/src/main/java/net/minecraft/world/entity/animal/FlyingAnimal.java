// Stand-in for the host's net.minecraft.world.entity.animal.FlyingAnimal (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    boolean isFlying();
}
