// Stand-in for the host's net.minecraft.world.level.block.ButtonBlock (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

/** Vanilla block type (plain stand-in behaviour): a player's use powers it for its ticks, then it lets go. */
public class ButtonBlock extends Block {
    public static final MapCodec<ButtonBlock> CODEC = simpleCodec(p -> { throw new UnsupportedOperationException("ButtonBlock is built in code"); });
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public static final EnumProperty<AttachFace> FACE = BlockStateProperties.ATTACH_FACE;

    private final int ticksToStayPressed;

    /**
     * The BlockSetType argument is ignored here; the real class uses it for click sounds and to
     * decide whether arrows can press the button.
     */
    public ButtonBlock(BlockSetType type, int ticksToStayPressed, BlockBehaviour.Properties properties) {
        super(properties);
        this.ticksToStayPressed = ticksToStayPressed;

        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(POWERED, false).setValue(FACE, AttachFace.WALL));
    }

    @Override
    protected MapCodec<? extends ButtonBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING, POWERED, FACE);
    }

    @Override
    protected boolean isSignalSource(BlockState state) { return true; }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return state.getValue(POWERED) ? 15 : 0; }

    /** Strong power goes only into the block the button sits on. */
    @Override
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.getValue(POWERED) && attached(state) == direction ? 15 : 0;
    }

    /** The direction from the block the button sits on towards the button. */
    private static Direction attached(BlockState state) {
        return switch (state.getValue(FACE)) {
            case CEILING -> Direction.DOWN;
            case FLOOR -> Direction.UP;
            default -> state.getValue(FACING);
        };
    }

    /**
     * The real class returns CONSUME for an already pressed button and plays a click sound and
     * emits a game event on a press; this stub returns sidedSuccess either way and does neither.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!state.getValue(POWERED)) {
            setPowered(state.setValue(POWERED, true), level, pos);
            level.scheduleTick(pos, this, ticksToStayPressed);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    /**
     * The real class first checks for arrows stuck in buttons whose set lets arrows press them,
     * and stays pressed while one is there; this stub always releases on the tick.
     */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.getValue(POWERED)) {
            setPowered(state.setValue(POWERED, false), level, pos);
        }
    }

    /** Sets the state and tells the neighbours of the button and of the block it sits on. */
    private void setPowered(BlockState state, Level level, BlockPos pos) {
        level.setBlock(pos, state, 3);
        level.updateNeighborsAt(pos.relative(attached(state).getOpposite()), this);
    }
}
