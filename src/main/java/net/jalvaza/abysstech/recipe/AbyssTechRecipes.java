/*
 * Registers the mod's recipe serializers and recipe types with the game registries under the
 * abysstech namespace. Two deferred registers collect the entries, and each recipe kind adds one
 * serializer and one type under the same path name. The serializer comes from that recipe's nested
 * Serializer class. The static holders are queued while the class initialises, so every entry is
 * already listed by the time register attaches both registers to the mod event bus. Recipe classes
 * read their holders back through get in getSerializer and getType, which resolves only after the
 * registries have been filled.
 */
package net.jalvaza.abysstech.recipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds no instance state; every member is static, and the recipe classes read the holder fields
 * directly.
 */
public class AbyssTechRecipes {
    /**
     * Queues serializers for the recipe serializer registry, with ids of the form
     * abysstech:<path>, for example abysstech:distill for DISTILL_SERIALIZER.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "abysstech");

    /**
     * Queues recipe types in a separate registry, so a type can reuse its serializer's path
     * without the two ids clashing.
     */
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "abysstech");

    /**
     * Attaches both registers to the given bus so their queued entries are added when the registry
     * event fires; the holders below can be resolved only after that.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
    //Recipe Serializers start with lowercase names
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<EssenceLaserRecipe>> ESSENCE_LASER_SERIALIZER =
            SERIALIZERS.register("essence_lasering", EssenceLaserRecipe.Serializer::new);
    /**
     * Each type is an anonymous RecipeType whose only behaviour is a toString returning its path,
     * which gives readable text when the type object is printed.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<EssenceLaserRecipe>> ESSENCE_LASER_TYPE =
            TYPES.register("essence_lasering", () -> new RecipeType<EssenceLaserRecipe>() {
                // Returns the same string as the registry path, but registration does not read it;
                // the id comes from the string passed to TYPES.register.
                @Override
                public String toString() {
                    return "essence_lasering";
                }
            });

    /**
     * The entropic forge pair uses the path entropic_forge_special rather than a name taken from
     * the class, so its recipe data files must name abysstech:entropic_forge_special as their
     * type.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<EntropicForgeRecipe>> ENTROPIC_FORGE_SERIALIZER =
            SERIALIZERS.register("entropic_forge_special", EntropicForgeRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<EntropicForgeRecipe>> ENTROPIC_FORGE_TYPE =
            TYPES.register("entropic_forge_special", () -> new RecipeType<EntropicForgeRecipe>() {
                @Override
                public String toString() {
                    return "entropic_forge_special";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<OilsRecipe>> OILS_SERIALIZER =
            SERIALIZERS.register("oils", OilsRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<OilsRecipe>> OILS_TYPE =
            TYPES.register("oils", () -> new RecipeType<OilsRecipe>() {
                @Override
                public String toString() {
                    return "oils";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<AmalgamatorRecipe>> AMALGAMATOR_SERIALIZER =
            SERIALIZERS.register("amalgamator", AmalgamatorRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<AmalgamatorRecipe>> AMALGAMATOR_TYPE =
            TYPES.register("amalgamator", () -> new RecipeType<AmalgamatorRecipe>() {
                @Override
                public String toString() {
                    return "amalgamator";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<FermenterRecipe>> FERMENTER_SERIALIZER =
            SERIALIZERS.register("fermenter", FermenterRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<FermenterRecipe>> FERMENTER_TYPE =
            TYPES.register("fermenter", () -> new RecipeType<FermenterRecipe>() {
                @Override
                public String toString() {
                    return "fermenter";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<DistillRecipe>> DISTILL_SERIALIZER =
            SERIALIZERS.register("distill", DistillRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<DistillRecipe>> DISTILL_TYPE =
            TYPES.register("distill", () -> new RecipeType<DistillRecipe>() {
                @Override
                public String toString() {
                    return "distill";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<TomeRecipe>> TOME_SERIALIZER =
            SERIALIZERS.register("tome", TomeRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<TomeRecipe>> TOME_TYPE =
            TYPES.register("tome", () -> new RecipeType<TomeRecipe>() {
                @Override
                public String toString() {
                    return "tome";
                }
            });


    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<StudyRecipe>> STUDY_SERIALIZER =
            SERIALIZERS.register("study", StudyRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<StudyRecipe>> STUDY_TYPE =
            TYPES.register("study", () -> new RecipeType<StudyRecipe>() {
                @Override
                public String toString() {
                    return "study";
                }
            });

    /**
     * Serializer suppliers are references to each recipe's no-argument Serializer constructor, so
     * a new serializer instance is created when the register calls the supplier.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<DreamingRecipe>> DREAMING_SERIALIZER =
            SERIALIZERS.register("dreaming", DreamingRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<DreamingRecipe>> DREAMING_TYPE =
            TYPES.register("dreaming", () -> new RecipeType<DreamingRecipe>() {
                @Override
                public String toString() {
                    return "dreaming";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<BoilingRecipe>> BOILING_SERIALIZER =
            SERIALIZERS.register("boiling", BoilingRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<BoilingRecipe>> BOILING_TYPE =
            TYPES.register("boiling", () -> new RecipeType<BoilingRecipe>() {
                @Override
                public String toString() {
                    return "boiling";
                }
            });

    /**
     * MortarRecipe is registered as grinding, so both its serializer id and its type id are
     * abysstech:grinding.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<MortarRecipe>> MORTAR_SERIALIZER =
            SERIALIZERS.register("grinding", MortarRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<MortarRecipe>> MORTAR_TYPE =
            TYPES.register("grinding", () -> new RecipeType<MortarRecipe>() {
                @Override
                public String toString() {
                    return "grinding";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<ShatteringRecipe>> SHATTERING_SERIALIZER =
            SERIALIZERS.register("shattering", ShatteringRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<ShatteringRecipe>> SHATTERING_TYPE =
            TYPES.register("shattering", () -> new RecipeType<ShatteringRecipe>() {
                @Override
                public String toString() {
                    return "shattering";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<TransmutationRecipe>> TRANSMUTATION_SERIALIZER =
            SERIALIZERS.register("transmutation", TransmutationRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<TransmutationRecipe>> TRANSMUTATION_TYPE =
            TYPES.register("transmutation", () -> new RecipeType<TransmutationRecipe>() {
                @Override
                public String toString() {
                    return "transmutation";
                }
            });

    /**
     * The gazing pair is the last entry queued; a new recipe kind follows the same pattern of a
     * serializer holder plus a type holder sharing one path.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<GazingRecipe>> GAZING_SERIALIZER =
            SERIALIZERS.register("gazing", GazingRecipe.Serializer::new);
    public static final DeferredHolder<RecipeType<?>, RecipeType<GazingRecipe>> GAZING_TYPE =
            TYPES.register("gazing", () -> new RecipeType<GazingRecipe>() {
                @Override
                public String toString() {
                    return "gazing";
                }
            });
}
