/*
 * A block with one boolean state that a use with an empty hand flips on the server when toggling
 * is enabled. The flip can also play an optional sound. Its outline is the shape passed to the
 * constructor, or a full cube when none is given, for both values of the state.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SingleBoolCustomShapeBlock extends Block {
    private final boolean useToggle;
    private final SoundEvent sound;
    public static final BooleanProperty BOOL_STATE = BooleanProperty.create("bool_state");
    private final VoxelShape shape;
    /**
     * Full 16 by 16 by 16 cube, used only when the constructor received a null shape.
     */
    public static final VoxelShape SHAPE = Block.box(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public SingleBoolCustomShapeBlock(Properties pProperties, boolean useToggle, @Nullable SoundEvent sound, @Nullable VoxelShape shape) {
        super(pProperties);
        this.useToggle = useToggle;
        this.sound = sound;
        this.shape = shape;
        registerDefaultState(stateDefinition.any().setValue(BOOL_STATE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(BOOL_STATE);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        // With toggling disabled both sides return FAIL and nothing changes.
        if (!useToggle) return InteractionResult.FAIL;
        if (!pLevel.isClientSide()) {
            // The client only returns SUCCESS; the server's write with update flags carries the
            // new value to it.
            pLevel.setBlockAndUpdate(pPos, pState.setValue(BOOL_STATE, !pState.getValue(BOOL_STATE)));
            // A null player makes the sound reach every nearby listener, including the one who
            // clicked.
            if (sound != null) pLevel.playSound(null, pPos, this.sound, SoundSource.BLOCKS);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return shape == null ? SHAPE : shape;
    }
}
