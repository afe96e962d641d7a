/*
 * Declares the translator block, which owns a TranslatorBlockEntity ticked only on the server and
 * carries a LOCKED flag in its block state. An empty-hand click flips LOCKED on the server, writes
 * the new state and plays a click sound. Every tick passes level, position and current state to
 * the entity. New blocks start unlocked.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.TranslatorBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Translator: reads nearby books and tapestries. A click toggles LOCKED, which holds the current
 * text.
 */
public class TranslatorBlock extends BaseEntityBlock {
    public static final MapCodec<TranslatorBlock> CODEC = simpleCodec(TranslatorBlock::new);
    /**
     * LOCKED lives in the block state, so it is saved with the world and can be read by anything
     * that looks up the state at this position.
     */
    public static final BooleanProperty LOCKED = BooleanProperty.create("locked");

    public TranslatorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New translators start unlocked; any state without an explicit LOCKED value falls back to
        // false.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(LOCKED, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The property must be registered here, or the setValue calls in the constructor and in
        // useWithoutItem would throw.
        builder.add(LOCKED);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new TranslatorBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server changes the state; the client sees the new LOCKED value through the
        // block update.
        if (!level.isClientSide()) {
            // Reads the current flag and writes its opposite, so each click toggles it: false
            // becomes true, and a second click sets it back to false.
            level.setBlockAndUpdate(pos, state.setValue(LOCKED, !state.getValue(LOCKED)));
            // A null player means the sound goes to every nearby player, the clicker included.
            level.playSound(null, pos, SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.BLOCKS);
        }
        // SUCCESS is returned on both sides, so the client swings the arm and the click is not
        // handled any further.
        return InteractionResult.SUCCESS;
    }

    /**
     * The ticker is attached only when the type matches the translator's, and never on the client.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.TRANSLATOR_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
