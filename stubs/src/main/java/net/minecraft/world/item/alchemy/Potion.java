// Stand-in for the host's net.minecraft.world.item.alchemy.Potion (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import org.jetbrains.annotations.Nullable;

/** A potion kind: its name and effects. */
public class Potion {
    @Nullable
    private final String name;
    /**
     * Kept but never read; the real class exposes the effects.
     */
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    public Potion(@Nullable String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
    }

    @Nullable
    public String name() {
        return name;
    }
}
