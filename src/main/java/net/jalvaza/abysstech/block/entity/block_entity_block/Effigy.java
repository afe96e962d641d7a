/*
 * Effigy block shared by the eight effigy blocks, each with an EffigyBlockEntity. A plain click
 * works out which of the eight blocks it is as a number from 1 to 8, writes that number to the
 * block entity with its render tick reset to 0, and calls sendUpdate. A sneak-click instead flips
 * the LOCKED state and plays a click sound. All of this runs on the server, and the block entity
 * ticks there too.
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
import net.neoforged.neoforge.registries.DeferredBlock;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.EffigyBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * One class for the eight effigies. A click shows the effigy's aspect icons for a while;
 * sneak-clicking toggles LOCKED, which keeps them shown.
 */
public class Effigy extends BaseEntityBlock {
    /**
     * simpleCodec builds the codec from Properties only; codec() returns this instance.
     */
    public static final MapCodec<Effigy> CODEC = simpleCodec(Effigy::new);
    /**
     * While true the block entity's render timer is frozen.
     */
    public static final BooleanProperty LOCKED = BooleanProperty.create("locked");

    /**
     * Effigies start unlocked.
     */
    public Effigy(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(LOCKED, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LOCKED is registered here so the constructor and useWithoutItem can set it.
        builder.add(LOCKED);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new EffigyBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // This overrides BaseEntityBlock's invisible default so the effigy model renders.
        return RenderShape.MODEL;
    }

    /**
     * Render type of this effigy for EffigyBlockEntityRenderer: 1..8 in the order shivering,
     * wrathful, loving, haunted, tired, inspired, dreaming, divided.
     */
    private int getRenderTypeOf(BlockState state) {
        // The array is rebuilt on each call, and its order fixes the numbers: index i maps to i +
        // 1.
        DeferredBlock<?>[] effigies = {AbyssTechBlocks.EFFIGY_SHIVERING, AbyssTechBlocks.EFFIGY_WRATHFUL,
                AbyssTechBlocks.EFFIGY_LOVING, AbyssTechBlocks.EFFIGY_HAUNTED, AbyssTechBlocks.EFFIGY_TIRED,
                AbyssTechBlocks.EFFIGY_INSPIRED, AbyssTechBlocks.EFFIGY_DREAMING, AbyssTechBlocks.EFFIGY_DIVIDED};
        for (int i = 0; i < effigies.length; i++) {
            // Worked example: an EFFIGY_TIRED state fails the first four checks and matches at i =
            // 4, so it returns 5.
            if (state.is(effigies[i].get())) {
                return i + 1;
            }
        }
        // A state that matches none of the eight also gets 8, the same number as the divided
        // effigy.
        return 8;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Clients change nothing, and a missing block entity makes the click do nothing, yet
        // SUCCESS is still returned below.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof EffigyBlockEntity effigy) {
            if (player.isShiftKeyDown()) {
                // Only LOCKED is flipped; the render type and render tick stay as they are.
                level.setBlockAndUpdate(pos, state.setValue(LOCKED, !state.getValue(LOCKED)));
                // UI_BUTTON_CLICK is a holder, so value() unwraps the sound event; the null player
                // lets everyone nearby hear it.
                level.playSound(null, pos, SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.BLOCKS);
            } else {
                // The type is set and the tick reset to 0 before sendUpdate, so a single update
                // carries both values.
                effigy.setRenderType(getRenderTypeOf(state));
                effigy.setRenderTick(0);
                effigy.sendUpdate();
            }
        }
        // SUCCESS is returned on both sides, even when the server did nothing.
        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.EFFIGY_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
