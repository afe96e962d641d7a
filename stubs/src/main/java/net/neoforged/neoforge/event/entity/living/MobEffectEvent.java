// Stand-in for the host's net.neoforged.neoforge.event.entity.living.MobEffectEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

/** An event about a mob effect on a living entity. */
public abstract class MobEffectEvent extends LivingEvent {
    protected MobEffectEvent(LivingEntity living) {
        super(living);
    }

    /** Posted when an effect is taken off before it runs out, e.g. by milk or a command. */
    public static class Remove extends MobEffectEvent {
        private final Holder<MobEffect> effect;

        public Remove(LivingEntity living, Holder<MobEffect> effect) {
            super(living);
            this.effect = effect;
        }

        public Holder<MobEffect> getEffect() {
            return effect;
        }
    }
}
