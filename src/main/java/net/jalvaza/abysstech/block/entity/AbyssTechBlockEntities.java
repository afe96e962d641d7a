/*
 * Declares every block entity type of the mod in one deferred register under the "abysstech"
 * namespace, then attaches that register to the mod event bus. Each public constant queues an
 * entry when this class is initialized. The builder lambda behind each entry runs later, when the
 * game fills its block entity type registry, and by then the block suppliers it calls must already
 * be bound. Each type pairs one constructor reference with the set of blocks allowed to hold it,
 * and several types list more than one block so that one entity class serves a group of blocks.
 * Other code reaches a type through the returned Supplier, whose value exists only after that
 * registration has run.
 */
package net.jalvaza.abysstech.block.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.AbyssMirrorBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.AbyssRFGenBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.AbyssalTomeBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.AlembicBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.AmalgamatorBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.AquaticAcclimatorBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.ArborealMawBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.BreakerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.CoralStonesBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.CreativeVatBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.DisplacedVoidBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EffigyBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EntityPushPullBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EntropicForgeBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EphemeralPotBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceBankCoreBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceCoilBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceFunnelBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceGenBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.FermentationBarrelBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.FlowingGelBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.InstabilityDetectorBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.InstabilityStabilizerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.MagGlassBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.MixableFourBlockStackBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.MixerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.MortSeedingCoreBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.MortarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.OldTVBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PackerUnpackerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PillarCoalescingBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PlacerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PlantGrowerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PlayerProximityBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PrimordialMoldTopBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.SealBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.SigilBaseBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.SigilBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.SingleItemContainerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.StudyBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.TerraIncubatorBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.TranslatorBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.WoodenFleshBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.XpEssenceGenBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.XpMachineBlockEntity;

/**
 * Holds only static registry state and is never instantiated. Loading the class runs the field
 * initializers below in order, and that is what queues every entry into BLOCK_ENTITIES.
 */
public class AbyssTechBlockEntities {
    /**
     * Entries go into the vanilla block entity type registry, and each path is prefixed with the
     * "abysstech" namespace, so "breaker_block_entity" becomes "abysstech:breaker_block_entity".
     * That full id is written into saved block entity data. Renaming any path string below
     * therefore leaves blocks saved under the old id with no matching type when an existing world
     * loads.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "abysstech");

    /**
     * This entry shows the pattern every entry follows. The lambda passed to register is deferred,
     * so AbyssTechBlocks.PILLAR_CONDUCTING.get() is resolved while the registry is being filled
     * rather than at class load. build(null) supplies no data-fixer type. Only the blocks listed
     * in Builder.of are valid holders of the resulting type.
     */
    public static final Supplier<BlockEntityType<PillarConductingBlockEntity>> PILLAR_CONDUCTING_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("pillar_conducting_block_entity", () -> BlockEntityType.Builder.of(
                    PillarConductingBlockEntity::new, AbyssTechBlocks.PILLAR_CONDUCTING.get()).build(null));

    /**
     * Bound to the single MORT_SEEDING_CORE block. A second block that should carry this entity
     * must be added to the Builder.of list, or it is not a valid holder of the type.
     */
    public static final Supplier<BlockEntityType<MortSeedingCoreBlockEntity>> MORT_SEEDING_CORE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("mort_seeding_core_block_entity", () -> BlockEntityType.Builder.of(
                    MortSeedingCoreBlockEntity::new, AbyssTechBlocks.MORT_SEEDING_CORE.get()).build(null));

    /**
     * The field name, the registry path and the constructor all use the amalgamator name here.
     * Most entries line up this way, and the ones below that do not are noted where they occur.
     */
    public static final Supplier<BlockEntityType<AmalgamatorBlockEntity>> AMALGAMATOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("amalgamator_block_entity", () -> BlockEntityType.Builder.of(
                    AmalgamatorBlockEntity::new, AbyssTechBlocks.AMALGAMATOR.get()).build(null));

    public static final Supplier<BlockEntityType<PillarCoalescingBlockEntity>> PILLAR_COALESCING_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("pillar_coalescing_block_entity", () -> BlockEntityType.Builder.of(
                    PillarCoalescingBlockEntity::new, AbyssTechBlocks.PILLAR_COALESCING.get()).build(null));

    /**
     * Each single-block entry like this gives its entity class exactly one valid block, so a level
     * only pairs this type with PLANT_GROWER states.
     */
    public static final Supplier<BlockEntityType<PlantGrowerBlockEntity>> PLANT_GROWER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("plant_grower_block_entity", () -> BlockEntityType.Builder.of(
                    PlantGrowerBlockEntity::new, AbyssTechBlocks.PLANT_GROWER.get()).build(null));

    /**
     * The Supplier type parameter fixes what get().create or a level lookup yields. Callers can
     * cast a found block entity to BreakerBlockEntity once they have checked it against this type.
     */
    public static final Supplier<BlockEntityType<BreakerBlockEntity>> BREAKER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("breaker_block_entity", () -> BlockEntityType.Builder.of(
                    BreakerBlockEntity::new, AbyssTechBlocks.BREAKER.get()).build(null));

    public static final Supplier<BlockEntityType<EssenceJarBlockEntity>> ESSENCE_JAR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("essence_jar_block_entity", () -> BlockEntityType.Builder.of(
                    EssenceJarBlockEntity::new, AbyssTechBlocks.ESSENCE_JAR.get()).build(null));

    public static final Supplier<BlockEntityType<EntropicForgeBlockEntity>> ENTROPIC_FORGE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("entropic_forge_block_entity", () -> BlockEntityType.Builder.of(
                    EntropicForgeBlockEntity::new, AbyssTechBlocks.ENTROPIC_FORGE.get()).build(null));

    public static final Supplier<BlockEntityType<AbyssMirrorBlockEntity>> ABYSS_MIRROR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("abyss_mirror_block_entity", () -> BlockEntityType.Builder.of(
                    AbyssMirrorBlockEntity::new, AbyssTechBlocks.ABYSS_MIRROR.get()).build(null));

    /**
     * Same single-block form. The constructor reference MortarBlockEntity::new must match the
     * (BlockPos, BlockState) factory shape that Builder.of expects, or this line does not compile.
     */
    public static final Supplier<BlockEntityType<MortarBlockEntity>> MORTAR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("mortar_block_entity", () -> BlockEntityType.Builder.of(
                    MortarBlockEntity::new, AbyssTechBlocks.MORTAR.get()).build(null));

    /**
     * SIGIL and SIGIL_BASE get separate types and separate classes on this line and the next
     * entry. Code that looks up one of them never matches a block entity of the other.
     */
    public static final Supplier<BlockEntityType<SigilBlockEntity>> SIGIL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("sigil_block_entity", () -> BlockEntityType.Builder.of(
                    SigilBlockEntity::new, AbyssTechBlocks.SIGIL.get()).build(null));

    public static final Supplier<BlockEntityType<SigilBaseBlockEntity>> SIGIL_BASE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("sigil_base_block_entity", () -> BlockEntityType.Builder.of(
                    SigilBaseBlockEntity::new, AbyssTechBlocks.SIGIL_BASE.get()).build(null));

    public static final Supplier<BlockEntityType<PlacerBlockEntity>> PLACER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("placer_block_entity", () -> BlockEntityType.Builder.of(
                    PlacerBlockEntity::new, AbyssTechBlocks.PLACER.get()).build(null));

    /**
     * The saved id is "radiant_lamp_block_entity" even though the field and class use the
     * push-pull name. RADIANT_LAMP and HUNGRY_LAMP share this one type and constructor, so
     * anything that differs between the two lamps cannot come from the type. It has to be read
     * inside EntityPushPullBlockEntity, for instance from the block state it was created with.
     */
    public static final Supplier<BlockEntityType<EntityPushPullBlockEntity>> ENTITY_PUSH_PULL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("radiant_lamp_block_entity", () -> BlockEntityType.Builder.of(
                    EntityPushPullBlockEntity::new,
                    AbyssTechBlocks.RADIANT_LAMP.get(),
                    AbyssTechBlocks.HUNGRY_LAMP.get())
                    .build(null));

    public static final Supplier<BlockEntityType<AquaticAcclimatorBlockEntity>> AQUATIC_ACCLIMATOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("aquatic_acclimator_block_entity", () -> BlockEntityType.Builder.of(
                    AquaticAcclimatorBlockEntity::new, AbyssTechBlocks.AQUATIC_ACCLIMATOR.get()).build(null));

    public static final Supplier<BlockEntityType<TerraIncubatorBlockEntity>> TERRA_INCUBATOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("terra_incubator_block_entity", () -> BlockEntityType.Builder.of(
                    TerraIncubatorBlockEntity::new, AbyssTechBlocks.TERRA_INCUBATOR.get()).build(null));

    public static final Supplier<BlockEntityType<ArborealMawBlockEntity>> ARBOREAL_MAW_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("arboreal_maw_block_entity", () -> BlockEntityType.Builder.of(
                    ArborealMawBlockEntity::new, AbyssTechBlocks.ARBOREAL_MAW.get()).build(null));

    public static final Supplier<BlockEntityType<InstabilityStabilizerBlockEntity>> INSTABILITY_STABILIZER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("instability_stabilizer_block_entity", () -> BlockEntityType.Builder.of(
                    InstabilityStabilizerBlockEntity::new, AbyssTechBlocks.INSTABILITY_STABILIZER.get()).build(null));

    /**
     * The block constant here carries a _BLOCK suffix that the neighbouring entries lack. The
     * registry path still follows the usual "<name>_block_entity" form.
     */
    public static final Supplier<BlockEntityType<InstabilityDetectorBlockEntity>> INSTABILITY_DETECTOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("instability_detector_block_entity", () -> BlockEntityType.Builder.of(
                    InstabilityDetectorBlockEntity::new, AbyssTechBlocks.INSTABILITY_DETECTOR_BLOCK.get()).build(null));

    /**
     * Bound to ABYSS_RF_GEN only. Whatever energy handling the class has, this line only decides
     * which block may hold it and under which id it is saved.
     */
    public static final Supplier<BlockEntityType<AbyssRFGenBlockEntity>> ABYSS_RF_GEN_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("abyss_rf_gen_block_entity", () -> BlockEntityType.Builder.of(
                    AbyssRFGenBlockEntity::new, AbyssTechBlocks.ABYSS_RF_GEN.get()).build(null));

    public static final Supplier<BlockEntityType<WoodenFleshBlockEntity>> WOODEN_FLESH_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("wooden_flesh_block_entity", () -> BlockEntityType.Builder.of(
                    WoodenFleshBlockEntity::new, AbyssTechBlocks.WOODEN_FLESH.get()).build(null));

    /**
     * Eight effigy blocks share this one type and one constructor, and all of them save under
     * "effigy_block_entity". A new effigy block must be appended to this list, or it is not a
     * valid holder of the type.
     */
    public static final Supplier<BlockEntityType<EffigyBlockEntity>> EFFIGY_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("effigy_block_entity", () -> BlockEntityType.Builder.of(
                    EffigyBlockEntity::new,
                    AbyssTechBlocks.EFFIGY_SHIVERING.get(),
                    AbyssTechBlocks.EFFIGY_WRATHFUL.get(),
                    AbyssTechBlocks.EFFIGY_LOVING.get(),
                    AbyssTechBlocks.EFFIGY_HAUNTED.get(),
                    AbyssTechBlocks.EFFIGY_TIRED.get(),
                    AbyssTechBlocks.EFFIGY_INSPIRED.get(),
                    AbyssTechBlocks.EFFIGY_DREAMING.get(),
                    AbyssTechBlocks.EFFIGY_DIVIDED.get())
                    .build(null));

    /**
     * XP_MACHINE and XP_ESSENCE_GEN, on this line and the next entry, are separate types with
     * separate classes. Neither block can hold the other's entity.
     */
    public static final Supplier<BlockEntityType<XpMachineBlockEntity>> XP_MACHINE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("xp_machine_block_entity", () -> BlockEntityType.Builder.of(
                    XpMachineBlockEntity::new, AbyssTechBlocks.XP_MACHINE.get()).build(null));

    public static final Supplier<BlockEntityType<XpEssenceGenBlockEntity>> XP_ESSENCE_GEN_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("xp_essence_gen_block_entity", () -> BlockEntityType.Builder.of(
                    XpEssenceGenBlockEntity::new, AbyssTechBlocks.XP_ESSENCE_GEN.get()).build(null));

    public static final Supplier<BlockEntityType<EssenceFunnelBlockEntity>> ESSENCE_FUNNEL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("essence_funnel_block_entity", () -> BlockEntityType.Builder.of(
                    EssenceFunnelBlockEntity::new, AbyssTechBlocks.ESSENCE_FUNNEL.get()).build(null));

    /**
     * One generic container type serves four blocks: MORT_PEDESTAL, TEAR_VAT, MIXER_CHAMBER and
     * HANGING_HOOK. Since the type and class are identical for all four, the saved id does not
     * tell them apart. Any per-block difference has to come from the block state the entity sits
     * in.
     */
    public static final Supplier<BlockEntityType<SingleItemContainerBlockEntity>> SINGLE_ITEM_CONTAINER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("single_item_container_block_entity", () -> BlockEntityType.Builder.of(
                    SingleItemContainerBlockEntity::new,
                    AbyssTechBlocks.MORT_PEDESTAL.get(),
                    AbyssTechBlocks.TEAR_VAT.get(),
                    AbyssTechBlocks.MIXER_CHAMBER.get(),
                    AbyssTechBlocks.HANGING_HOOK.get())
                    .build(null));

    /**
     * Bound only to CREATIVE_VAT. It is a distinct type from the TEAR_VAT container registered
     * just above.
     */
    public static final Supplier<BlockEntityType<CreativeVatBlockEntity>> CREATIVE_VAT_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("creative_vat_block_entity", () -> BlockEntityType.Builder.of(
                    CreativeVatBlockEntity::new, AbyssTechBlocks.CREATIVE_VAT.get()).build(null));

    public static final Supplier<BlockEntityType<FermentationBarrelBlockEntity>> FERMENTATION_BARREL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("fermentation_barrel_block_entity", () -> BlockEntityType.Builder.of(
                    FermentationBarrelBlockEntity::new, AbyssTechBlocks.FERMENTATION_BARREL.get()).build(null));

    public static final Supplier<BlockEntityType<AlembicBlockEntity>> ALEMBIC_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("alembic_block_entity", () -> BlockEntityType.Builder.of(
                    AlembicBlockEntity::new, AbyssTechBlocks.ALEMBIC.get()).build(null));

    /**
     * ESSENCE_PACKER and ESSENCE_UNPACKER both build a PackerUnpackerBlockEntity under one id.
     * Whatever separates packing from unpacking has to come from the block or its state, not from
     * this type.
     */
    public static final Supplier<BlockEntityType<PackerUnpackerBlockEntity>> PACKER_UNPACKER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("packer_unpacker_block_entity", () -> BlockEntityType.Builder.of(
                    PackerUnpackerBlockEntity::new,
                    AbyssTechBlocks.ESSENCE_PACKER.get(),
                    AbyssTechBlocks.ESSENCE_UNPACKER.get())
                    .build(null));

    public static final Supplier<BlockEntityType<EssenceGenBlockEntity>> ESSENCE_GEN_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("essence_gen_block_entity", () -> BlockEntityType.Builder.of(
                    EssenceGenBlockEntity::new, AbyssTechBlocks.ESSENCE_GEN.get()).build(null));

    /**
     * The block constant is TOME_ABYSS while the path and class say abyssal_tome. The path string
     * is the one that ends up in saved data.
     */
    public static final Supplier<BlockEntityType<AbyssalTomeBlockEntity>> ABYSSAL_TOME_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("abyssal_tome_block_entity", () -> BlockEntityType.Builder.of(
                    AbyssalTomeBlockEntity::new, AbyssTechBlocks.TOME_ABYSS.get()).build(null));

    /**
     * Bound to MIXER_BASE alone. MIXER_CHAMBER is registered under
     * SINGLE_ITEM_CONTAINER_BLOCK_ENTITY instead, so the two mixer blocks carry different types
     * and classes.
     */
    public static final Supplier<BlockEntityType<MixerBlockEntity>> MIXER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("mixer_block_entity", () -> BlockEntityType.Builder.of(
                    MixerBlockEntity::new, AbyssTechBlocks.MIXER_BASE.get()).build(null));

    public static final Supplier<BlockEntityType<DisplacedVoidBlockEntity>> DISPLACED_VOID_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("displaced_void_block_entity", () -> BlockEntityType.Builder.of(
                    DisplacedVoidBlockEntity::new, AbyssTechBlocks.DISPLACED_VOID.get()).build(null));

    /**
     * A single block, MIXABLE_FOUR_BLOCK_STACK, holds this type. The constructor is the only link
     * between that block and MixableFourBlockStackBlockEntity.
     */
    public static final Supplier<BlockEntityType<MixableFourBlockStackBlockEntity>> MIXABLE_FOUR_BLOCK_STACK_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("mixable_four_block_stack_block_entity", () -> BlockEntityType.Builder.of(
                    MixableFourBlockStackBlockEntity::new, AbyssTechBlocks.MIXABLE_FOUR_BLOCK_STACK.get()).build(null));

    public static final Supplier<BlockEntityType<EssenceCoilBlockEntity>> ESSENCE_COIL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("essence_coil_block_entity", () -> BlockEntityType.Builder.of(
                    EssenceCoilBlockEntity::new, AbyssTechBlocks.ESSENCE_COIL.get()).build(null));

    public static final Supplier<BlockEntityType<StudyBlockEntity>> STUDY_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("study_block_entity", () -> BlockEntityType.Builder.of(
                    StudyBlockEntity::new, AbyssTechBlocks.STUDY.get()).build(null));

    /**
     * The path shortens the name to "mag_glass" while the block constant is MAGNIFYING_GLASS. Keep
     * the path unchanged if existing saves must still load.
     */
    public static final Supplier<BlockEntityType<MagGlassBlockEntity>> MAG_GLASS_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("mag_glass_block_entity", () -> BlockEntityType.Builder.of(
                    MagGlassBlockEntity::new, AbyssTechBlocks.MAGNIFYING_GLASS.get()).build(null));

    public static final Supplier<BlockEntityType<TranslatorBlockEntity>> TRANSLATOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("translator_block_entity", () -> BlockEntityType.Builder.of(
                    TranslatorBlockEntity::new, AbyssTechBlocks.TRANSLATOR_BLOCK.get()).build(null));

    /**
     * The field and id use "lily", but the class is PlayerProximityBlockEntity, shared by SHY_LILY
     * and PRIDEFUL_LILY. Code that fetches this type gets the same class for both lilies.
     */
    public static final Supplier<BlockEntityType<PlayerProximityBlockEntity>> LILY_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("lily_block_entity", () -> BlockEntityType.Builder.of(
                    PlayerProximityBlockEntity::new,
                    AbyssTechBlocks.SHY_LILY.get(),
                    AbyssTechBlocks.PRIDEFUL_LILY.get())
                    .build(null));

    public static final Supplier<BlockEntityType<EphemeralPotBlockEntity>> EPHEMERAL_POT_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("ephemeral_pot_block_entity", () -> BlockEntityType.Builder.of(
                    EphemeralPotBlockEntity::new, AbyssTechBlocks.EPHEMERAL_POT.get()).build(null));

    /**
     * Bound to ACID_BLOCK even though the field, path and class all use the flowing gel name. A
     * block entity of this type only appears on ACID_BLOCK states.
     */
    public static final Supplier<BlockEntityType<FlowingGelBlockEntity>> FLOWING_GEL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("flowing_gel_block_entity", () -> BlockEntityType.Builder.of(
                    FlowingGelBlockEntity::new, AbyssTechBlocks.ACID_BLOCK.get()).build(null));

    public static final Supplier<BlockEntityType<CoralStonesBlockEntity>> CORAL_STONES_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("coral_stones_block_entity", () -> BlockEntityType.Builder.of(
                    CoralStonesBlockEntity::new, AbyssTechBlocks.CORAL_STONES.get()).build(null));

    public static final Supplier<BlockEntityType<SealBlockEntity>> SEAL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("seal_block_entity", () -> BlockEntityType.Builder.of(
                    SealBlockEntity::new, AbyssTechBlocks.SEAL.get()).build(null));

    /**
     * Bound only to ESSENCE_BANK_CORE, so any other block of the bank structure carries no entity
     * of this type.
     */
    public static final Supplier<BlockEntityType<EssenceBankCoreBlockEntity>> ESSENCE_BANK_CORE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("essence_bank_core_block_entity", () -> BlockEntityType.Builder.of(
                    EssenceBankCoreBlockEntity::new, AbyssTechBlocks.ESSENCE_BANK_CORE.get()).build(null));

    /**
     * Last single-block entry before the mold entry. The order of fields sets the order in which
     * the entries are queued.
     */
    public static final Supplier<BlockEntityType<OldTVBlockEntity>> OLD_TV_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("old_tv_block_entity", () -> BlockEntityType.Builder.of(
                    OldTVBlockEntity::new, AbyssTechBlocks.OLD_TV.get()).build(null));

    /**
     * Bound only to PRIMORDIAL_MOLD_TOP, whose block (block.custom.PrimordialMoldTop) creates it.
     */
    public static final Supplier<BlockEntityType<PrimordialMoldTopBlockEntity>> PRIMORDIAL_MOLD_TOP_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("primordial_mold_top_block_entity", () -> BlockEntityType.Builder.of(
                    PrimordialMoldTopBlockEntity::new, AbyssTechBlocks.PRIMORDIAL_MOLD_TOP.get()).build(null));

    /**
     * Must be called once with the mod event bus during mod setup, before the registry events
     * fire. Without that call no Supplier here is ever bound, and calling get() on one fails.
     * Referencing BLOCK_ENTITIES also triggers this class's static initializer, so every constant
     * above has been queued before the register is attached.
     */
    public static void register(IEventBus eventBus) {
        // The deferred register listens for the registry event on this bus. When the event fires,
        // it runs each queued lambda and binds the created type to its Supplier.
        BLOCK_ENTITIES.register(eventBus);
    }
}
