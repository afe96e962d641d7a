// Stand-in for the host's net.minecraft.world.damagesource.DamageSource (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/** A damage event's cause: its type key and the entities involved. */
public class DamageSource {
    private final ResourceKey<DamageType> typeKey;
    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Vec3 damageSourcePosition;

    public DamageSource(ResourceKey<DamageType> typeKey, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
        this.typeKey = typeKey;
        // Built from the key path, so getMsgId gives fell_out_of_world where the game's registered
        // damage type gives outOfWorld.
        this.type = Holder.direct(new DamageType(typeKey.location().getPath()));
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.damageSourcePosition = position;
    }

    public DamageSource(ResourceKey<DamageType> typeKey, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this(typeKey, directEntity, causingEntity, null);
    }

    public DamageSource(ResourceKey<DamageType> typeKey) {
        this(typeKey, null, null, null);
    }

    public boolean is(ResourceKey<DamageType> key) {
        return typeKey.equals(key);
    }

    public DamageType type() {
        return type.value();
    }

    public String getMsgId() {
        return type.value().msgId();
    }

    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    public boolean isDirect() {
        return causingEntity == directEntity;
    }

    /** Damage that ignores the post-hit invulnerability window (the void and /kill). */
    public boolean bypassesInvulnerability() {
        // The game tests the bypasses_invulnerability tag instead, which data packs can extend.
        return is(DamageTypes.FELL_OUT_OF_WORLD) || is(DamageTypes.GENERIC_KILL);
    }

    @Override
    public String toString() {
        return "DamageSource (" + getMsgId() + ")";
    }
}
