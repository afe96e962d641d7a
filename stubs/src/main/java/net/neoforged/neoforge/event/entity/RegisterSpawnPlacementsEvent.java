// Stand-in for the host's net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted on the mod bus so that mods set where and when their entity types may spawn. */
public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    private final Map<EntityType<?>, Placement<?>> placements;

    /** The map is filled in place and keeps the rule in force for each type. */
    public RegisterSpawnPlacementsEvent(Map<EntityType<?>, Placement<?>> placements) {
        this.placements = placements;
    }

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        @SuppressWarnings("unchecked")
        Placement<T> existing = (Placement<T>) placements.get(entityType);
        switch (operation) {
            case REPLACE -> placements.put(entityType, new Placement<>(placementType, heightmap, predicate));
            case OR, AND -> {
                if (existing == null) {
                    throw new IllegalStateException("No placement to combine with for " + entityType);
                }
                SpawnPlacements.SpawnPredicate<T> old = existing.predicate();
                SpawnPlacements.SpawnPredicate<T> combined = operation == Operation.OR
                        ? (type, level, spawnType, pos, random) -> old.test(type, level, spawnType, pos, random)
                                || predicate.test(type, level, spawnType, pos, random)
                        : (type, level, spawnType, pos, random) -> old.test(type, level, spawnType, pos, random)
                                && predicate.test(type, level, spawnType, pos, random);
                placements.put(entityType, new Placement<>(existing.placementType(), existing.heightmap(), combined));
            }
        }
    }

    /** Stand-in: the spawn rule of one entity type. */
    public record Placement<T extends Entity>(SpawnPlacementType placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate) {
    }

    public enum Operation {
        /** Use the new rule instead of any earlier one. */
        REPLACE,
        /** Spawn when the earlier or the new rule allows it. */
        OR,
        /** Spawn only when both the earlier and the new rule allow it. */
        AND
    }
}
