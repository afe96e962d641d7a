/*
 * Block with a ticking block entity whose filter is replaced by hand with a scrubber filter item.
 * Its state holds a gunk level from 0 to 20, a CLEAN_FILTER flag and a horizontal facing turned
 * toward the placer. A use with the filter in the main hand, on a block whose filter is not clean,
 * consumes one filter and calls replaceFilter. That method drops sludge if gunk was at its
 * maximum, then marks the filter clean, empties the gunk and plays two sounds. This class sets
 * CLEAN_FILTER only to true and GUNK_LEVEL only to 0.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.InstabilityStabilizerBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class InstabilityStabilizer extends BaseEntityBlock {
    /**
     * An 8 by 8 pixel column centred in the block at full height, used for every state.
     */
    public static final VoxelShape SHAPE = box(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);
    /**
     * Capped at 20, the value replaceFilter tests before dropping sludge.
     */
    public static final IntegerProperty GUNK_LEVEL = IntegerProperty.create("gunk_level", 0, 20);
    public static final BooleanProperty CLEAN_FILTER = BooleanProperty.create("clean_filter");
    /**
     * The default state leaves it at the property's first value; getStateForPlacement sets it when
     * the block is placed.
     */
    private static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final MapCodec<InstabilityStabilizer> CODEC = simpleCodec(InstabilityStabilizer::new);

    public InstabilityStabilizer(Properties properties) {
        super(properties);
        registerDefaultState(
                stateDefinition.any()
                        .setValue(GUNK_LEVEL, 0)
                        .setValue(CLEAN_FILTER, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(GUNK_LEVEL);
        builder.add(CLEAN_FILTER);
        builder.add(FACING);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            // The main-hand item must be a scrubber filter; a clean filter is left in place and no
            // item is used.
            if (player.getMainHandItem().is(AbyssTechItems.SCRUBBER_FILTER.get())) {
                if (!level.getBlockState(pos).getValue(CLEAN_FILTER)) {
                    // One filter is taken from the held stack for each replacement.
                    player.getMainHandItem().shrink(1);
                    replaceFilter(level, pos);
                }
            }
        }

        // Returns SUCCESS whenever a filter is held, even when nothing was replaced or on the
        // client; any other item passes on to the default interaction.
        if (!player.getMainHandItem().is(AbyssTechItems.SCRUBBER_FILTER.get())) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        return ItemInteractionResult.SUCCESS;
    }

    /**
     * Reads the state at pos itself rather than taking one as an argument, so it needs only a
     * level and a position.
     */
    public void replaceFilter(Level level, BlockPos pos) {
        // Sludge drops only at exactly 20; a level of 19 is reset to 0 with no drop.
        if (level.getBlockState(pos).getValue(GUNK_LEVEL) == 20) {
            AbyssTechUtility.itemSimpleSpawn(level, pos, AbyssTechItems.ABYSSAL_SLUDGE.asItem());
        }

        // Both values change in a single state write, so neighbours get one update.
        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(CLEAN_FILTER, true).setValue(GUNK_LEVEL, 0));

        // The null player means both sounds play for every nearby player.
        level.playSound(null, pos, SoundEvents.WOOL_PLACE, SoundSource.BLOCKS);
        level.playSound(null, pos, AbyssTechSounds.WRENCH.get(), SoundSource.BLOCKS);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new InstabilityStabilizerBlockEntity(blockPos, blockState);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces opposite the placer's horizontal direction, so a player facing north places it
        // facing south, back toward them.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The client gets no ticker, so the block entity ticks only on the server.
        if (pLevel.isClientSide()) {
            return null;
        }

        // createTickerHelper gives the lambda only when the requested type is the stabilizer's
        // registered type.
        return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.INSTABILITY_STABILIZER_BLOCK_ENTITY.get(),
                (level, pos, state, entity) -> entity.tick(pLevel, pos, state));
    }
}
