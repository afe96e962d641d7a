/*
 * Block with a custom shape and one boolean state that starts false. When toggling is enabled,
 * using it with an empty hand flips the boolean on the server and plays an optional sound.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

// shaped block with a single boolean state that can optionally be toggled by using it
public class SingleBoolCustomShapeBlock extends SimpleShapedBlock {
    /**
     * Static, so every instance and subclass shares this one property. It is registered in the
     * state definition and set to false in the default state.
     */
    public static final BooleanProperty boolState = BooleanProperty.create("bool_state");

    /**
     * Fixed at construction; when false, every empty-hand use is refused with FAIL.
     */
    private final boolean useToggle;
    /**
     * May be null, in which case toggling is silent.
     */
    private final SoundEvent sound;

    public SingleBoolCustomShapeBlock(BlockBehaviour.Properties properties, boolean useToggle, @Nullable SoundEvent sound, @Nullable VoxelShape shape) {
        super(properties, shape);
        this.useToggle = useToggle;
        this.sound = sound;
        registerDefaultState(stateDefinition.any().setValue(boolState, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(boolState);
    }

    /**
     * The client skips the state write and the sound but still returns SUCCESS, so both sides
     * treat the interaction as handled, and the server's setBlockAndUpdate syncs the flipped
     * value. Passing a null player to playSound excludes nobody, so the user hears it too.
     */
    protected InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult blockHitResult) {
        if (!useToggle) return InteractionResult.FAIL;
        if (!level.isClientSide()) {
            level.setBlockAndUpdate(blockPos, blockState.setValue(boolState, !blockState.getValue(boolState)));
            if (sound != null) level.playSound(null, blockPos, sound, SoundSource.BLOCKS);
        }
        return InteractionResult.SUCCESS;
    }
}
