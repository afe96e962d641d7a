// Stand-in for the host's net.minecraft.tags.EntityTypeTags (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/** Vanilla entity_type tags (their values come from data/<ns>/tags/ on the classpath). */
public final class EntityTypeTags {
    /**
     * Only some vanilla tags are declared here. Minecraft's EntityTypeTags has more, such as
     * FREEZE_IMMUNE_ENTITY_TYPES.
     */
    public static final TagKey<EntityType<?>> UNDEAD = create("undead");
    public static final TagKey<EntityType<?>> ARTHROPOD = create("arthropod");
    public static final TagKey<EntityType<?>> ILLAGER = create("illager");
    public static final TagKey<EntityType<?>> SKELETONS = create("skeletons");
    public static final TagKey<EntityType<?>> ZOMBIES = create("zombies");
    public static final TagKey<EntityType<?>> RAIDERS = create("raiders");
    public static final TagKey<EntityType<?>> ARROWS = create("arrows");
    public static final TagKey<EntityType<?>> IMPACT_PROJECTILES = create("impact_projectiles");
    public static final TagKey<EntityType<?>> FALL_DAMAGE_IMMUNE = create("fall_damage_immune");
    public static final TagKey<EntityType<?>> AQUATIC = create("aquatic");
    public static final TagKey<EntityType<?>> SENSITIVE_TO_SMITE = create("sensitive_to_smite");
    public static final TagKey<EntityType<?>> SENSITIVE_TO_BANE_OF_ARTHROPODS = create("sensitive_to_bane_of_arthropods");
    public static final TagKey<EntityType<?>> SENSITIVE_TO_IMPALING = create("sensitive_to_impaling");
    public static final TagKey<EntityType<?>> IMMUNE_TO_INFESTED = create("immune_to_infested");
    public static final TagKey<EntityType<?>> IMMUNE_TO_OOZING = create("immune_to_oozing");
    public static final TagKey<EntityType<?>> BEEHIVE_INHABITORS = create("beehive_inhabitors");
    public static final TagKey<EntityType<?>> BOAT = create("boat");
    public static final TagKey<EntityType<?>> CAN_BREATHE_UNDER_WATER = create("can_breathe_under_water");
    public static final TagKey<EntityType<?>> FROG_FOOD = create("frog_food");
    public static final TagKey<EntityType<?>> WITHER_FRIENDS = create("wither_friends");

    private EntityTypeTags() {
    }

    private static TagKey<EntityType<?>> create(String name) {
        return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name));
    }

    public static TagKey<EntityType<?>> create(ResourceLocation name) {
        return TagKey.create(Registries.ENTITY_TYPE, name);
    }
}
