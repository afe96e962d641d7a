// Stand-in for the host's net.minecraft.world.level.material.FluidState (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.material;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

/** One state of a fluid; each call goes to the fluid. */
public final class FluidState extends StateHolder<Fluid, FluidState> {
    public static final int AMOUNT_MAX = 9;
    public static final int AMOUNT_FULL = 8;

    /**
     * Unlike the real FluidState, nothing here forwards tick, random tick or flow to the fluid, so
     * those hooks can't be reached through a state.
     */
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Fluid getType() { return owner; }

    public int getAmount() { return owner.getAmount(this); }

    public boolean isSource() { return owner.isSource(this); }

    public boolean isEmpty() { return owner.isEmpty(); }

    public float getHeight(BlockGetter level, BlockPos pos) { return owner.getHeight(this, level, pos); }

    public float getOwnHeight() { return owner.getOwnHeight(this); }

    public BlockState createLegacyBlock() { return owner.createLegacyBlock(this); }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.getShape(this, level, pos); }

    public boolean is(TagKey<Fluid> tag) { return net.minecraft.core.registries.BuiltInRegistries.FLUID.isInTag(tag, owner); }

    public boolean is(Fluid fluid) { return owner == fluid; }

    public boolean is(Holder<Fluid> holder) { return holder.value() == owner; }

    public net.neoforged.neoforge.fluids.FluidType getFluidType() { return owner.getFluidType(); }
}
