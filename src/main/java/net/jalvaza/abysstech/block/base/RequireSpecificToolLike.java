/*
 * A full-model block with a BREAKABLE state and optional suppliers for a required tool, a particle
 * and a sound. This class only stores these and exposes them through getters for other code to
 * use. When the transparent flag is set, it hides faces that touch another block of the same type,
 * so that neighbouring copies render as one volume.
 */
package net.jalvaza.abysstech.block.base;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

public class RequireSpecificToolLike extends Block {
    /**
     * Each supplier is resolved on every getter call, so the items, particles and sounds it
     * returns need not exist yet when the block is constructed.
     */
    private final Supplier<Item> toolNeeded;
    private final Supplier<SimpleParticleType> unBreakingParticle;
    private final Supplier<SoundEvent> unBreakingSound;
    /**
     * Read only by skipRendering.
     */
    private boolean transparent;
    public static final BooleanProperty BREAKABLE = BooleanProperty.create("breakable");

    public RequireSpecificToolLike(Properties pProperties, @Nullable Supplier<Item> toolNeeded, @Nullable Supplier<SimpleParticleType> unBreakingParticle, @Nullable Supplier<SoundEvent> unBreakingSound, boolean transparent) {
        super(pProperties);
        // Every placed block starts breakable; nothing in this class sets BREAKABLE to false.
        registerDefaultState(stateDefinition.any().setValue(BREAKABLE, true));
        this.toolNeeded = toolNeeded;
        this.unBreakingParticle = unBreakingParticle;
        this.unBreakingSound = unBreakingSound;
        this.transparent = transparent;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(BREAKABLE);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected boolean skipRendering(BlockState pState, BlockState pAdjacentBlockState, Direction pSide) {
        // When transparent is false, no face is skipped. When it is true, a face is skipped if the
        // neighbour is this same block, or if the parent rule would skip it.
        return transparent ? pAdjacentBlockState.is(this) || super.skipRendering(pState, pAdjacentBlockState, pSide) : false;
    }

    public boolean isBreakable(BlockState pState) { return pState.getValue(BREAKABLE); }
    /**
     * These getters return null when the matching supplier was not given, so callers must check
     * for null.
     */
    public Item getToolNeeded() { return this.toolNeeded != null ? this.toolNeeded.get() : null; }
    public SoundEvent getUnBreakingSound() { return this.unBreakingSound != null ? this.unBreakingSound.get() : null; }
    public SimpleParticleType getUnBreakingParticle() { return this.unBreakingParticle != null ? this.unBreakingParticle.get() : null; }
}
