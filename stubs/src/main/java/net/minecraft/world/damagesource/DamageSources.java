// Stand-in for the host's net.minecraft.world.damagesource.DamageSources (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/** Factory of the usual damage sources. */
public class DamageSources {
    public DamageSources() {
    }

    /**
     * The registry access is ignored; the game resolves each key to a registered holder from it.
     */
    public DamageSources(RegistryAccess registryAccess) {
    }

    /**
     * The game also offers many more named factories, such as inFire, lava and sting.
     */
    public DamageSource source(net.minecraft.resources.ResourceKey<DamageType> key) {
        return new DamageSource(key);
    }

    public DamageSource source(net.minecraft.resources.ResourceKey<DamageType> key, @Nullable Entity causingEntity) {
        return new DamageSource(key, causingEntity, causingEntity);
    }

    public DamageSource source(net.minecraft.resources.ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return new DamageSource(key, directEntity, causingEntity);
    }

    public DamageSource onFire() {
        return new DamageSource(DamageTypes.ON_FIRE);
    }

    public DamageSource cramming() {
        return new DamageSource(DamageTypes.CRAMMING);
    }

    public DamageSource drown() {
        return new DamageSource(DamageTypes.DROWN);
    }

    public DamageSource cactus() {
        return new DamageSource(DamageTypes.CACTUS);
    }

    public DamageSource fall() {
        return new DamageSource(DamageTypes.FALL);
    }

    public DamageSource fellOutOfWorld() {
        return new DamageSource(DamageTypes.FELL_OUT_OF_WORLD);
    }

    public DamageSource genericKill() {
        return new DamageSource(DamageTypes.GENERIC_KILL);
    }

    public DamageSource magic() {
        return new DamageSource(DamageTypes.MAGIC);
    }

    public DamageSource wither() {
        return new DamageSource(DamageTypes.WITHER);
    }

    public DamageSource freeze() {
        return new DamageSource(DamageTypes.FREEZE);
    }

    public DamageSource lightningBolt() {
        return new DamageSource(DamageTypes.LIGHTNING_BOLT);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource explosion(@Nullable net.minecraft.world.level.Explosion explosion) {
        // The direct entity fills both roles here; the game passes the explosion's indirect source
        // entity as the cause.
        return explosion != null ? explosion(explosion.getDirectSourceEntity(), explosion.getDirectSourceEntity()) : explosion(null, null);
    }

    public DamageSource explosion(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return new DamageSource(causingEntity instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, directEntity, causingEntity);
    }
}
