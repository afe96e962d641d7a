// Stand-in for the host's net.minecraft.sounds.SoundEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.sounds;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import java.util.Optional;

/** A sound id with an optional fixed hearing range. */
public class SoundEvent {
    /**
     * Reads and writes the bare id and always builds a variable-range event, whereas Minecraft's
     * codec is an object with sound_id and an optional range that yields a fixed-range event.
     */
    public static final Codec<SoundEvent> DIRECT_CODEC = ResourceLocation.CODEC.xmap(SoundEvent::createVariableRangeEvent, SoundEvent::getLocation);
    public static final Codec<Holder<SoundEvent>> CODEC = BuiltInRegistries.SOUND_EVENT.holderByNameCodec();

    private final ResourceLocation location;
    private final float range;
    private final boolean newSystem;

    private SoundEvent(ResourceLocation location, float range, boolean newSystem) {
        this.location = location;
        this.range = range;
        this.newSystem = newSystem;
    }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location, 16.0F, false);
    }

    public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) {
        return new SoundEvent(location, range, true);
    }

    public static SoundEvent create(ResourceLocation location, Optional<Float> range) {
        return range.map(r -> createFixedRangeEvent(location, r)).orElseGet(() -> createVariableRangeEvent(location));
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public float getRange(float volume) {
        return newSystem ? range : (volume > 1.0F ? 16.0F * volume : 16.0F);
    }

    @Override
    public String toString() {
        return "SoundEvent[" + location + "]";
    }
}
