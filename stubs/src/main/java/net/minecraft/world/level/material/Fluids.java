// Stand-in for the host's net.minecraft.world.level.material.Fluids (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The vanilla fluids, registered under {@code minecraft:<name>}. */
public final class Fluids {
    public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, "empty", new EmptyFluid());
    public static final FlowingFluid FLOWING_WATER = Registry.register(BuiltInRegistries.FLUID, "flowing_water", new Flowing(true));
    public static final FlowingFluid WATER = Registry.register(BuiltInRegistries.FLUID, "water", new Source(true));
    public static final FlowingFluid FLOWING_LAVA = Registry.register(BuiltInRegistries.FLUID, "flowing_lava", new Flowing(false));
    public static final FlowingFluid LAVA = Registry.register(BuiltInRegistries.FLUID, "lava", new Source(false));

    private Fluids() {}

    /** The fluid of empty space. */
    public static final class EmptyFluid extends Fluid {
        @Override public Item getBucket() { return Items.AIR; }
        @Override protected boolean canBeReplacedWith(FluidState s, BlockGetter l, BlockPos p, Fluid f, Direction d) { return true; }
        @Override protected Vec3 getFlow(BlockGetter level, BlockPos pos, FluidState state) { return Vec3.ZERO; }
        @Override public int getTickDelay(LevelReader level) { return 0; }
        @Override protected boolean isEmpty() { return true; }
        @Override protected float getExplosionResistance() { return 0.0F; }
        @Override public float getHeight(FluidState state, BlockGetter level, BlockPos pos) { return 0.0F; }
        @Override public float getOwnHeight(FluidState state) { return 0.0F; }
        @Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
        @Override public boolean isSource(FluidState state) { return false; }
        @Override public int getAmount(FluidState state) { return 0; }
        @Override public VoxelShape getShape(FluidState state, BlockGetter level, BlockPos pos) { return Shapes.empty(); }
    }

    /** Water or lava, source or flowing. */
    private abstract static class VanillaFluid extends FlowingFluid {
        private final boolean water;

        VanillaFluid(boolean water) { this.water = water; }

        @Override public Fluid getFlowing() { return water ? FLOWING_WATER : FLOWING_LAVA; }
        @Override public Fluid getSource() { return water ? WATER : LAVA; }
        @Override public Item getBucket() { return water ? Items.WATER_BUCKET : Items.LAVA_BUCKET; }
        /**
         * Fixed by kind here; the real fluids read the water and lava source-conversion game
         * rules.
         */
        @Override protected boolean canConvertToSource(Level level) { return water; }
        @Override protected void beforeDestroyingBlock(LevelAccessor level, BlockPos pos, BlockState state) {}
        /**
         * Lava's values here are its normal ones; in the real game lava in an ultra-warm dimension
         * uses 4, 1 and 10 for slope distance, drop-off and tick delay.
         */
        @Override protected int getSlopeFindDistance(LevelReader level) { return water ? 4 : 2; }
        @Override protected int getDropOff(LevelReader level) { return water ? 1 : 2; }
        @Override public int getTickDelay(LevelReader level) { return water ? 5 : 30; }
        @Override protected float getExplosionResistance() { return 100.0F; }
        @Override public boolean isSame(Fluid fluid) { return fluid == getSource() || fluid == getFlowing(); }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            int amount = state.getAmount();
            // Differs from the real legacy level, which is 0 for any source, else 8 minus amount
            // plus 8 when falling: a falling flowing state of amount 7 gives 8 here but 9 there.
            int level = state.getValue(FALLING) ? 8 : (amount >= 8 ? 0 : 8 - amount);
            return (water ? Blocks.WATER : Blocks.LAVA).defaultBlockState().setValue(LiquidBlock.LEVEL, level);
        }
    }

    private static final class Source extends VanillaFluid {
        Source(boolean water) { super(water); }

        @Override public boolean isSource(FluidState state) { return true; }
        @Override public int getAmount(FluidState state) { return 8; }
    }

    private static final class Flowing extends VanillaFluid {
        Flowing(boolean water) {
            super(water);
            registerDefaultState(defaultFluidState().setValue(LEVEL, 7));
        }

        @Override
        protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.createFluidStateDefinition(builder);
            builder.add(LEVEL);
        }

        @Override public boolean isSource(FluidState state) { return false; }
        @Override public int getAmount(FluidState state) { return state.getValue(LEVEL); }
    }
}
