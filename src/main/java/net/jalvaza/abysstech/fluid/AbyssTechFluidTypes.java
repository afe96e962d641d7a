/*
 * Builds two fluid types, ink and prismatic, and queues them on a deferred register under the
 * "abysstech" namespace. Each type gets a still, a flowing and an overlay texture path, plus the
 * same numeric arguments for both. Each instance is constructed when the class initializes, but
 * its registry entry exists only after register has attached the register to the mod event bus.
 * The fluid classes reference the suppliers that come back.
 */
package net.jalvaza.abysstech.fluid;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.joml.Vector3f;

public class AbyssTechFluidTypes {
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(
            NeoForgeRegistries.Keys.FLUID_TYPES, "abysstech");

    /**
     * The lambda returns the same prebuilt instance on every call, and the returned supplier
     * resolves only after the registry event has run.
     */
    private static Supplier<FluidType> registerFluidType(String name, FluidType fluidType) {
        return FLUID_TYPES.register(name, () -> fluidType);
    }

    public static final ResourceLocation INK_STILL_RL = ResourceLocation.fromNamespaceAndPath("abysstech", "block/liquid_ink");
    public static final ResourceLocation INK_FLOWING_RL = ResourceLocation.fromNamespaceAndPath("abysstech", "block/liquid_ink_flowing");
    /**
     * The overlay reuses the still texture's path.
     */
    public static final ResourceLocation INK_OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("abysstech", "block/liquid_ink");
    public static final Supplier<FluidType> INK_FLUID_TYPE = registerFluidType("ink_fluid",
            new BaseFluidType(INK_STILL_RL, INK_FLOWING_RL, INK_OVERLAY_RL,
                    16777215, new Vector3f(0.0f, 0.0f, 0.0f), FluidType.Properties.create()
    ));

    public static final ResourceLocation PRISMATIC_STILL_RL = ResourceLocation.fromNamespaceAndPath("abysstech", "block/liquid_prismatic");
    public static final ResourceLocation PRISMATIC_FLOWING_RL = ResourceLocation.fromNamespaceAndPath("abysstech", "block/liquid_prismatic_flowing");
    public static final ResourceLocation PRISMATIC_OVERLAY_RL = ResourceLocation.fromNamespaceAndPath("abysstech", "block/liquid_prismatic");
    public static final Supplier<FluidType> PRISMATIC_FLUID_TYPE = registerFluidType("prismatic_fluid",
            new BaseFluidType(PRISMATIC_STILL_RL, PRISMATIC_FLOWING_RL, PRISMATIC_OVERLAY_RL,
                    16777215, new Vector3f(0.0f, 0.0f, 0.0f), FluidType.Properties.create()
    ));

    /**
     * Must run during mod construction so the register receives its registration event, because
     * calling get() on either supplier before then fails.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
