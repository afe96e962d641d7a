/*
 * Registers the mod's entity types in the game's entity-type registry under the "abysstech"
 * namespace, all through one deferred register. Each public field holds a supplier whose builder
 * lambda runs only when the registry is filled. The types therefore exist only after register has
 * been called with the mod event bus and the registration event has fired; calling get on a field
 * before that fails. Each entry fixes the type's spawn category and its collision box, given as
 * width then height in blocks.
 */
package net.jalvaza.abysstech.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.entity.custom.ChairEntity;
import net.jalvaza.abysstech.entity.custom.ChattererEntity;
import net.jalvaza.abysstech.entity.custom.DialogueEntity;
import net.jalvaza.abysstech.entity.custom.GateKeeperEntity;
import net.jalvaza.abysstech.entity.custom.HomunculiEntity;
import net.jalvaza.abysstech.entity.custom.HuggingSludgeEntity;
import net.jalvaza.abysstech.entity.custom.LadybugEntity;
import net.jalvaza.abysstech.entity.custom.LampLightEntity;
import net.jalvaza.abysstech.entity.custom.SelfSentientStonesEntity;
import net.jalvaza.abysstech.entity.custom.SludgeSporeEntity;
import net.jalvaza.abysstech.entity.custom.WanderingWispEntity;
import net.jalvaza.abysstech.entity.custom.WaxyEntity;

public class AbysstechEntities {
    /**
     * Every field below adds to this object; the entries wait here in declaration order and are
     * added to the registry only once register hooks it onto the bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "abysstech");

    /**
     * The name passed to register becomes the type's id, abysstech:chair_entity, and the same
     * string is passed to build; a new entry copied from this pattern must keep both strings in
     * step.
     */
    public static final Supplier<EntityType<ChairEntity>> CHAIR_ENTITY = ENTITY_TYPES.register("chair_entity",
            () -> EntityType.Builder.of(ChairEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .build("chair_entity"));

    public static final Supplier<EntityType<DialogueEntity>> DIALOGUE_ENTITY = ENTITY_TYPES.register("dialogue_entity",
            () -> EntityType.Builder.of(DialogueEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .build("dialogue_entity"));

    /**
     * CREATURE counts this type against the passive-mob spawn cap, unlike the MONSTER entries
     * below; sized takes width then height, so this box is 0.8 blocks wide and 0.5 tall.
     */
    public static final Supplier<EntityType<LadybugEntity>> LADYBUG =
            ENTITY_TYPES.register("ladybug",
                    () -> EntityType.Builder.of(LadybugEntity::new, MobCategory.CREATURE)
                            .sized(0.8f, 0.5f)
                            .build("ladybug"));

    public static final Supplier<EntityType<WanderingWispEntity>> WANDERING_WISP =
            ENTITY_TYPES.register("wandering_wisp",
                    () -> EntityType.Builder.of(WanderingWispEntity::new, MobCategory.CREATURE)
                            .sized(0.5f, 0.5f)
                            .build("wandering_wisp"));

    public static final Supplier<EntityType<HuggingSludgeEntity>> HUGGING_SLUDGE =
            ENTITY_TYPES.register("hugging_sludge",
                    () -> EntityType.Builder.of(HuggingSludgeEntity::new, MobCategory.MONSTER)
                            .sized(0.8f, 1.8f)
                            .build("hugging_sludge"));

    public static final Supplier<EntityType<SludgeSporeEntity>> SLUDGE_SPORE =
            ENTITY_TYPES.register("sludge_spore",
                    () -> EntityType.Builder.of(SludgeSporeEntity::new, MobCategory.MONSTER)
                            .sized(0.8f, 0.8f)
                            .build("sludge_spore"));

    public static final Supplier<EntityType<ChattererEntity>> CHATTERER =
            ENTITY_TYPES.register("chatterer",
                    () -> EntityType.Builder.of(ChattererEntity::new, MobCategory.MONSTER)
                            .sized(0.9f, 1.8f)
                            .build("chatterer"));

    public static final Supplier<EntityType<HomunculiEntity>> HOMUNCULI =
            ENTITY_TYPES.register("homunculi",
                    () -> EntityType.Builder.of(HomunculiEntity::new, MobCategory.MONSTER)
                            .sized(0.8f, 1.6f)
                            .build("homunculi"));

    public static final Supplier<EntityType<WaxyEntity>> WAXY =
            ENTITY_TYPES.register("waxy",
                    () -> EntityType.Builder.of(WaxyEntity::new, MobCategory.MONSTER)
                            .sized(0.8f, 1.8f)
                            .build("waxy"));

    //Lamp Light Mobs
    public static final Supplier<EntityType<LampLightEntity>> LAMP_LIGHT =
            ENTITY_TYPES.register("lamp_light",
                    () -> EntityType.Builder.of(LampLightEntity::new, MobCategory.MONSTER)
                            .sized(0.4f, 4.0f)
                            .build("lamp_light"));

    /**
     * At 1.0 by 2.0 this is the widest box here; the height is the vertical extent used for
     * collision and for hit detection.
     */
    public static final Supplier<EntityType<SelfSentientStonesEntity>> SELF_SENTIENT_STONES =
            ENTITY_TYPES.register("self_sentient_stones",
                    () -> EntityType.Builder.of(SelfSentientStonesEntity::new, MobCategory.MONSTER)
                            .sized(1.0f, 2.0f)
                            .build("self_sentient_stones"));

    /**
     * MISC keeps this type out of the natural spawn categories used by the creature and monster
     * entries, in the same way as the chair and dialogue types.
     */
    public static final Supplier<EntityType<GateKeeperEntity>> GATE_KEEPER = ENTITY_TYPES.register("gate_keeper",
            () -> EntityType.Builder.of(GateKeeperEntity::new, MobCategory.MISC)
                    .sized(0.6f, 2.0f)
                    .build("gate_keeper"));

    /**
     * Must be called once with the mod event bus while the mod is being built; without it none of
     * the suppliers above ever resolve.
     */
    public static void register(IEventBus eventBus){
        ENTITY_TYPES.register(eventBus);
    }
}
