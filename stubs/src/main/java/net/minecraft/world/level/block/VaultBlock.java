// Stand-in for the host's net.minecraft.world.level.block.VaultBlock (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

/** Vanilla block type (plain stand-in behaviour). */
public class VaultBlock extends BaseEntityBlock {
    /**
     * Decoding always throws, unlike the game's codec, which builds a vault from its properties.
     */
    public static final MapCodec<VaultBlock> CODEC = simpleCodec(p -> { throw new UnsupportedOperationException("VaultBlock is built in code"); });
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<VaultState> STATE = BlockStateProperties.VAULT_STATE;
    public static final BooleanProperty OMINOUS = BlockStateProperties.OMINOUS;

    public VaultBlock(BlockBehaviour.Properties properties) {
        super(properties);

        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(STATE, VaultState.INACTIVE).setValue(OMINOUS, false));
    }

    @Override
    protected MapCodec<? extends VaultBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING, STATE, OMINOUS);
    }

    @Override
    protected net.minecraft.world.level.block.RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    /**
     * Null here, so no vault block entity ever exists; the game creates a VaultBlockEntity.
     */
    @Override
    @Nullable
    public net.minecraft.world.level.block.entity.BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }
}
