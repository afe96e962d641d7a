/*
 * Thin plate block that attaches to whichever face it was placed against and cycles a MAG value
 * from 0 to 2 on each use. The clicked face is stored in FACING, and getShape maps it to one of
 * six 2-pixel slabs lying against the supporting block. Each cycle plays a sound for nearby
 * players, and the block entity ticks only on the server.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.MagGlassBlockEntity;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

import org.jetbrains.annotations.Nullable;

public class MagGlass extends BaseEntityBlock {
    /**
     * Each shape is 2 pixels thick and set 1 pixel off the side toward the supporting block; for
     * example, UP, placed on top of a block, spans Y 1 to 3 near its own bottom face.
     */
    public static final VoxelShape SHAPE_UP = Block.box(0D, 1D, 0D, 16D, 3D, 16D);
    public static final VoxelShape SHAPE_SOUTH = Block.box(0D, 0D, 1D, 16D, 16D, 3D);
    public static final VoxelShape SHAPE_EAST = Block.box(1D, 0D, 0D, 3D, 16D, 16D);
    /**
     * Mirrors UP: a glass placed under a block spans Y 13 to 15, near its own top.
     */
    public static final VoxelShape SHAPE_DOWN = Block.box(0D, 13D, 0D, 16D, 15D, 16D);
    public static final VoxelShape SHAPE_NORTH = Block.box(0D, 0D, 13D, 16D, 16D, 15D);
    public static final VoxelShape SHAPE_WEST = Block.box(13D, 0D, 0D, 15D, 16D, 16D);

    public static final MapCodec<MagGlass> CODEC = simpleCodec(MagGlass::new);

    /**
     * Created without a filter, so all six directions are allowed, the vertical ones included.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    /**
     * Magnification step that useWithoutItem cycles 0, 1, 2, 0.
     */
    public static final IntegerProperty MAG = IntegerProperty.create("mag", 0, 2);

    public MagGlass(Properties properties) {
        super(properties);
        // FACING is left to getStateForPlacement, which sets it when the block is placed.
        registerDefaultState(stateDefinition.any().setValue(MAG, 0));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face points away from the supporting block, toward the space this block
        // fills.
        return this.defaultBlockState().setValue(FACING, context.getClickedFace());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        builder.add(MAG);
    }

    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The default branch covers DOWN, the only remaining direction.
        return switch (pState.getValue(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            case UP -> SHAPE_UP;
            default -> SHAPE_DOWN;
        };
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new MagGlassBlockEntity(pPos, pState);
    }

    protected InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            // Below 2 the value goes up by one, and at 2 it wraps to 0, so three uses return it to
            // the start.
            if (blockState.getValue(MAG) < 2) {
                level.setBlockAndUpdate(blockPos, blockState.setValue(MAG, blockState.getValue(MAG) + 1));
            } else {
                level.setBlockAndUpdate(blockPos, blockState.setValue(MAG, 0));
            }

            // The sound plays on every cycle, including the wrap back to 0.
            level.playSound(null, blockPos, AbyssTechSounds.STUDY_MAG.get(), SoundSource.BLOCKS);
        }
        // Returns SUCCESS on both sides, though only the server changes the state.
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The client gets no ticker, so the block entity ticks only on the server.
        if (pLevel.isClientSide()) {
            return null;
        }

        // createTickerHelper gives the ticker only for the mag glass block entity type.
        return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.MAG_GLASS_BLOCK_ENTITY.get(),
                (level, pos, state, entity) -> entity.tick(pLevel, pos, state));
    }
}
