package net.jalvaza.abysstech.component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry of the item data components under the "abysstech" namespace. Every component is both
 * saved with the stack and synced to the client, because model predicates and tooltips read them
 * there.
 */
public class AbyssTechDataComponentTypes {
    /**
     * All components here get ids under the "abysstech" namespace.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "abysstech");

    /** Essence picked up from an essence jar by the jar relocator; absent when the relocator is empty. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> STORED_ESSENCE =
            registerInt("stored_essence");

    /** Position of the first mirror linked by the mort tuning wand; absent when nothing is linked. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<BlockPos>> BLOCK_LOCATION =
            register("block_location", builder -> builder.persistent(BlockPos.CODEC).networkSynchronized(BlockPos.STREAM_CODEC));

    /** Instability reading shown by the instability detector, 0 to 3. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> UNSTABLE_AMOUNT =
            registerInt("unstable_amount");

    /** Focus set in a magic staff, 1 to 6; 0 or absent means no focus. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> FOCUS_TYPE =
            registerInt("focus_type");

    /** Charge left in a magic staff's focus. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> FOCUS_CHARGE =
            registerInt("focus_charge");

    /** Index of the staff magic disposition, 0 to 10. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> STAFF_DISPOSITION =
            registerInt("staff_disposition");

    /** The three stains of a mantra, each an index 0 to 8. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> STAIN_TYPE =
            registerInt("stain_type");
    /**
     * Second of the three stain indices, 0 to 8.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> STAIN_SCENT =
            registerInt("stain_scent");
    /**
     * Third of the three stain indices, 0 to 8.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> STAIN_SATURATION =
            registerInt("stain_saturation");

    /** Aroma chosen for a mantra, 0 to 8. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> AROMA_KEY =
            registerInt("aroma_key");

    /** The two distillates pressed into a seal. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> DISTILLATE_ONE =
            registerInt("distillate_one");
    /**
     * Second distillate of the seal.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> DISTILLATE_TWO =
            registerInt("distillate_two");

    /** Heat of the seal press, 0 to 9. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> PRESS_HEAT =
            registerInt("press_heat");

    /** Brick kind placed by the creative dungeon bricks placer, 0 to 8. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> DUNGEON_BRICKS_PLACER_TYPE =
            registerInt("dungeon_bricks_placer_type");

    /**
     * Plain integers, saved and sent as int. Ranges are kept by the code that writes them, not by
     * the codec.
     */
    private static DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> registerInt(String name) {
        return register(name, builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT));
    }

    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(
            String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        // The type is built only when the register fires, not when this class loads.
        return DATA_COMPONENT_TYPES.register(name, () -> builderOperator.apply(DataComponentType.builder()).build());
    }

    /**
     * Must be given the mod event bus, or none of these components get registered.
     */
    public static void register(IEventBus eventBus) {
        // Must run before registration so every holder above is filled.
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
