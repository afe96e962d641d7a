/*
 * Interactive horizontal block backed by an OldTVBlockEntity, whose state holds a facing, a
 * three-step channel counter (STATE_VALUE) and an on/off flag (TOGGLE). A sneaking use flips
 * TOGGLE with a lever click, and a plain use advances the counter with a static sound. Both
 * changes happen only on the server and reach clients through block state updates. The block
 * entity is ticked only on the server.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.OldTVBlockEntity;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

import org.jetbrains.annotations.Nullable;

public class OldTVBlock extends BaseEntityBlock {
    /**
     * Highest STATE_VALUE; useWithoutItem wraps to 0 once this is reached, so valid values are 0,
     * 1 and 2.
     */
    private static final int MAX_VALUE = 2;
    public static final IntegerProperty STATE_VALUE = IntegerProperty.create("state_value", 0, MAX_VALUE);
    public static final BooleanProperty TOGGLE = BooleanProperty.create("toggle");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final MapCodec<OldTVBlock> CODEC = simpleCodec(OldTVBlock::new);

    public OldTVBlock(Properties properties)
    {
        super(properties);
        // FACING is left at whatever any() picks here; getStateForPlacement sets it for placed
        // blocks.
        this.registerDefaultState(this.stateDefinition.any().setValue(STATE_VALUE, 0).setValue(TOGGLE, true));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec()
    {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState)
    {
        return new OldTVBlockEntity(blockPos, blockState);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // The opposite of the player's horizontal direction turns the front toward the placer: a
        // player looking north gets a block facing south.
        return this.defaultBlockState().setValue(FACING , context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Every property used with setValue must be registered here, or setValue on the state
        // throws.
        super.createBlockStateDefinition(builder);

        builder.add(STATE_VALUE);
        builder.add(FACING);
        builder.add(TOGGLE);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState)
    {
        // BaseEntityBlock otherwise reports an invisible render shape, so MODEL is needed for the
        // block model to draw.
        return RenderShape.MODEL;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult)
    {
        // Changes are made only on the server; setBlockAndUpdate then syncs the new state to
        // clients.
        if(!level.isClientSide())
        {
            if(player.isShiftKeyDown())
            {
                // The pitch is read before the flip: turning off (TOGGLE true) plays at 0, turning
                // on plays at 2.
                level.playSound(null, pos, SoundEvents.LEVER_CLICK, SoundSource.BLOCKS, 1f, state.getValue(TOGGLE) ? 0f : 2f);
                level.setBlockAndUpdate(pos, state.setValue(TOGGLE, !state.getValue(TOGGLE)));
            }
            else
            {
                // Cycles 0 → 1 → 2 → 0; without the wrap the next increment would exceed the
                // property's range and throw.
                if(state.getValue(STATE_VALUE) == MAX_VALUE)
                {
                    level.setBlockAndUpdate(pos, state.setValue(STATE_VALUE, 0));
                }
                else
                {
                    level.setBlockAndUpdate(pos, state.setValue(STATE_VALUE, state.getValue(STATE_VALUE) + 1));
                }
                level.playSound(null, pos, AbyssTechSounds.OLD_STATIC.get(), SoundSource.BLOCKS);
            }
        }
        // SUCCESS is returned on both sides, so the client also treats the click as handled.
        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType)
    {
        // No ticker on the client, so the block entity's tick logic runs only on the server.
        if(pLevel.isClientSide())
        {
            return null;
        }
        return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.OLD_TV_BLOCK_ENTITY.get(), (level, pos, state, entity) -> entity.tick(pLevel, pos, state));
    }
}
