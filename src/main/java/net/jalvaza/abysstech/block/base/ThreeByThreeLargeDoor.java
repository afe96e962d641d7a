/*
 * Defines a nine-block door whose segments share an OPEN flag, which is toggled for all of them
 * from whichever segment is used. useWithoutItem finds the bottom of the used column from SEGMENT
 * and steps sideways to the middle column. It then walks a grid three wide and three high and sets
 * OPEN on each position that still holds this block. Collision vanishes while OPEN is true, and
 * SEGMENT and FACING come from ThreeByThreeMulti.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A three-by-three door built on ThreeByThreeMulti. Using any segment opens or closes all nine;
 * an open door has no collision.
 */
public class ThreeByThreeLargeDoor extends ThreeByThreeMulti {
    public static final BooleanProperty OPEN = BooleanProperty.create("open");

    public ThreeByThreeLargeDoor(Properties properties) {
        super(properties);
        // Default segment 4 is the bottom of the middle column.
        registerDefaultState(stateDefinition.any().setValue(SEGMENT, 4).setValue(OPEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(OPEN);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            // The used segment's flag, inverted, becomes the value written to every segment.
            boolean open = !state.getValue(OPEN);
            // For example, segment 8 has offset 1, so this moves one block down to the bottom row.
            BlockPos centre = pos.below(bottomOffset(state.getValue(SEGMENT)));
            // Segments 1..3 / 7..9 sit one step to either side of the 4..6 column; which axis
            // depends on the facing, as in ThreeByThreeMulti.
            Direction side = switch (state.getValue(FACING)) {
                case NORTH, SOUTH -> Direction.EAST;
                default -> Direction.SOUTH;
            };
            int column = switch (state.getValue(SEGMENT)) {
                case 1, 2, 3 -> -1;
                case 7, 8, 9 -> 1;
                default -> 0;
            };
            // Continuing the example, segment 8 has column 1, so the position moves one step
            // against side to reach the middle column.
            centre = centre.relative(side, -column);
            for (int a = -1; a <= 1; a++) {
                for (int y = 0; y < 3; y++) {
                    BlockPos p = centre.relative(side, a).above(y);
                    BlockState s = level.getBlockState(p);
                    // Positions that no longer hold this door, such as a broken segment, are
                    // skipped rather than replaced.
                    if (s.is(this)) {
                        level.setBlockAndUpdate(p, s.setValue(OPEN, open));
                    }
                }
            }
            // The sound plays on the server at the used block, with a null player, so every nearby
            // player hears it, the user included.
            level.playSound(null, pos, open ? SoundEvents.IRON_DOOR_OPEN : SoundEvents.IRON_DOOR_CLOSE, SoundSource.BLOCKS);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Height of a segment above the bottom row: segments 1, 4, 7 are at 0; 2, 5, 8 at 1; 3, 6, 9 at 2.
     */
    private static int bottomOffset(int segment) {
        // For example, segment 9 gives 8 % 3 = 2, the top row.
        return (segment - 1) % 3;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (state.getValue(OPEN)) {
            // Only collision is cleared; the selection shape is not touched here.
            return Shapes.empty();
        }
        return super.getCollisionShape(state, level, pos, context);
    }
}
