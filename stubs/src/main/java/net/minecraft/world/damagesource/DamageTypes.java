// Stand-in for the host's net.minecraft.world.damagesource.DamageTypes (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's interface, this one has no bootstrap registering DamageType values, and it
 * omits some keys the game defines, such as sting, wind_charge and mace_smash.
 */
public interface DamageTypes {
    /**
     * The game has no such field; its keys are created against Registries.DAMAGE_TYPE, which names
     * the same damage_type registry.
     */
    ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("damage_type"));

    ResourceKey<DamageType> IN_FIRE = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("in_fire"));
    ResourceKey<DamageType> ON_FIRE = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("on_fire"));
    ResourceKey<DamageType> LAVA = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("lava"));
    ResourceKey<DamageType> HOT_FLOOR = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("hot_floor"));
    ResourceKey<DamageType> IN_WALL = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("in_wall"));
    ResourceKey<DamageType> CRAMMING = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("cramming"));
    ResourceKey<DamageType> DROWN = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("drown"));
    ResourceKey<DamageType> STARVE = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("starve"));
    ResourceKey<DamageType> CACTUS = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("cactus"));
    ResourceKey<DamageType> FALL = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("fall"));
    ResourceKey<DamageType> FLY_INTO_WALL = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("fly_into_wall"));
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("fell_out_of_world"));
    ResourceKey<DamageType> GENERIC = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("generic"));
    ResourceKey<DamageType> GENERIC_KILL = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("generic_kill"));
    ResourceKey<DamageType> MAGIC = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("magic"));
    ResourceKey<DamageType> WITHER = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("wither"));
    ResourceKey<DamageType> DRAGON_BREATH = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("dragon_breath"));
    ResourceKey<DamageType> DRY_OUT = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("dry_out"));
    ResourceKey<DamageType> SWEET_BERRY_BUSH = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("sweet_berry_bush"));
    ResourceKey<DamageType> FREEZE = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("freeze"));
    ResourceKey<DamageType> STALAGMITE = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("stalagmite"));
    ResourceKey<DamageType> LIGHTNING_BOLT = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("lightning_bolt"));
    ResourceKey<DamageType> FALLING_BLOCK = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("falling_block"));
    ResourceKey<DamageType> FALLING_STALACTITE = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("falling_stalactite"));
    ResourceKey<DamageType> MOB_ATTACK = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("mob_attack"));
    ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("mob_attack_no_aggro"));
    ResourceKey<DamageType> PLAYER_ATTACK = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("player_attack"));
    ResourceKey<DamageType> ARROW = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("arrow"));
    ResourceKey<DamageType> TRIDENT = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("trident"));
    ResourceKey<DamageType> MOB_PROJECTILE = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("mob_projectile"));
    ResourceKey<DamageType> FIREWORKS = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("fireworks"));
    ResourceKey<DamageType> FIREBALL = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("fireball"));
    ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("unattributed_fireball"));
    ResourceKey<DamageType> WITHER_SKULL = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("wither_skull"));
    ResourceKey<DamageType> THROWN = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("thrown"));
    ResourceKey<DamageType> INDIRECT_MAGIC = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("indirect_magic"));
    ResourceKey<DamageType> THORNS = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("thorns"));
    ResourceKey<DamageType> EXPLOSION = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("explosion"));
    ResourceKey<DamageType> PLAYER_EXPLOSION = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("player_explosion"));
    ResourceKey<DamageType> SONIC_BOOM = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("sonic_boom"));
    ResourceKey<DamageType> BAD_RESPAWN_POINT = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("bad_respawn_point"));
    ResourceKey<DamageType> OUTSIDE_BORDER = ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace("outside_border"));
}
