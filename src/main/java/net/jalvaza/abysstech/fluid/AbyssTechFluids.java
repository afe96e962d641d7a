/*
 * Wires up each fluid, ink and prismatic, from four linked registrations: a source fluid, a
 * flowing fluid, a liquid block and a bucket item. One properties object per fluid ties these to
 * the fluid type from AbyssTechFluidTypes. The fluid lambdas read a properties field declared
 * further down, which works because they run only during registration, after static initialization
 * has assigned it. Blocks and buckets go into the AbyssTechBlocks and AbyssTechItems registers, so
 * this class must be loaded before those registers fire.
 */
package net.jalvaza.abysstech.fluid;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;

public class AbyssTechFluids {
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(BuiltInRegistries.FLUID, "abysstech");

    public static final Supplier<FlowingFluid> SOURCE_INK_FLUID = FLUIDS.register("source_ink_fluid",
            () -> new BaseFlowingFluid.Source(AbyssTechFluids.INK_FLUID_PROPERTIES));
    public static final Supplier<FlowingFluid> FLOWING_INK_FLUID = FLUIDS.register("flowing_ink_fluid",
            () -> new BaseFlowingFluid.Flowing(AbyssTechFluids.INK_FLUID_PROPERTIES));

    /**
     * The lambda calls get() on the source fluid when the block is built, so it relies on that
     * fluid entry being registered first. The block copies water's behaviour settings and drops
     * nothing.
     */
    public static final DeferredBlock<LiquidBlock> INK_FLUID_BLOCK = AbyssTechBlocks.BLOCKS.register("ink_fluid_block",
            () -> new LiquidBlock(AbyssTechFluids.SOURCE_INK_FLUID.get(), BlockBehaviour.Properties
                    .ofFullCopy(Blocks.WATER).noLootTable()));

    /**
     * The bucket places the source fluid, leaves an empty bucket behind when used in crafting, and
     * does not stack.
     */
    public static final DeferredItem<Item> INK_FLUID_BUCKET = AbyssTechItems.ITEMS.registerItem("ink_fluid_bucket",
            (properties) -> new BucketItem(AbyssTechFluids.SOURCE_INK_FLUID.get(),
                    properties.craftRemainder(Items.BUCKET).stacksTo(1)));

    /**
     * Takes the holders rather than their values, so building it during class initialization
     * resolves nothing. Each block away from a source loses 2 levels, so a flow runs 8, 6, 4, 2
     * and stops about three blocks out. The slope distance limits how far it searches for a drop
     * when picking a direction.
     */
    public static final BaseFlowingFluid.Properties INK_FLUID_PROPERTIES = new BaseFlowingFluid.Properties(
            AbyssTechFluidTypes.INK_FLUID_TYPE, AbyssTechFluids.SOURCE_INK_FLUID, AbyssTechFluids.FLOWING_INK_FLUID)
            .slopeFindDistance(4).levelDecreasePerBlock(2)
            .block(AbyssTechFluids.INK_FLUID_BLOCK).bucket(AbyssTechFluids.INK_FLUID_BUCKET);

    public static final Supplier<FlowingFluid> SOURCE_PRISMATIC_FLUID = FLUIDS.register("source_prismatic_fluid",
            () -> new BaseFlowingFluid.Source(AbyssTechFluids.PRISMATIC_FLUID_PROPERTIES));
    public static final Supplier<FlowingFluid> FLOWING_PRISMATIC_FLUID = FLUIDS.register("flowing_prismatic_fluid",
            () -> new BaseFlowingFluid.Flowing(AbyssTechFluids.PRISMATIC_FLUID_PROPERTIES));

    public static final DeferredBlock<LiquidBlock> PRISMATIC_FLUID_BLOCK = AbyssTechBlocks.BLOCKS.register("prismatic_fluid_block",
            () -> new LiquidBlock(AbyssTechFluids.SOURCE_PRISMATIC_FLUID.get(), BlockBehaviour.Properties
                    .ofFullCopy(Blocks.WATER).noLootTable()));

    public static final DeferredItem<Item> PRISMATIC_FLUID_BUCKET = AbyssTechItems.ITEMS.registerItem("prismatic_fluid_bucket",
            (properties) -> new BucketItem(AbyssTechFluids.SOURCE_PRISMATIC_FLUID.get(),
                    properties.craftRemainder(Items.BUCKET).stacksTo(1)));

    /**
     * Uses the same flow settings as ink, bound to the prismatic type, fluids, block and bucket.
     */
    public static final BaseFlowingFluid.Properties PRISMATIC_FLUID_PROPERTIES = new BaseFlowingFluid.Properties(
            AbyssTechFluidTypes.PRISMATIC_FLUID_TYPE, AbyssTechFluids.SOURCE_PRISMATIC_FLUID, AbyssTechFluids.FLOWING_PRISMATIC_FLUID)
            .slopeFindDistance(4).levelDecreasePerBlock(2)
            .block(AbyssTechFluids.PRISMATIC_FLUID_BLOCK).bucket(AbyssTechFluids.PRISMATIC_FLUID_BUCKET);

    /**
     * Attaches only the fluid register, while the block and bucket entries go through their own
     * registers.
     */
    public static void register(IEventBus eventBus) {
        FLUIDS.register(eventBus);
    }
}
