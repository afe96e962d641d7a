/*
 * Implements a switch block with an ON flag that emits full redstone power while on. A switch
 * given a puzzle block toggles only when every switch of that block type within five blocks is
 * already on, or when no block of that type is near. A switch without a puzzle block toggles
 * itself and flips adjacent switches that also lack one, so a group of them behaves like a
 * lights-out grid. toggle writes the new state and plays the optional sound.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.jalvaza.abysstech.block.base.BaseDirectionalBlock;

import org.jetbrains.annotations.Nullable;

public class PuzzleSwitchBlock extends BaseDirectionalBlock {
    public static final BooleanProperty ON = BooleanProperty.create("on");
    /**
     * Optional; when null, toggles are silent.
     */
    private final SoundEvent sound;
    /**
     * Optional block type that gates toggling; null puts the switch in neighbour-flipping mode.
     */
    private final Supplier<Block> puzzleBlock;

    public PuzzleSwitchBlock(Properties properties, @Nullable Supplier<Block> puzzleBlock, @Nullable SoundEvent sound) {
        super(properties, null, null, null);
        this.puzzleBlock = puzzleBlock;
        this.sound = sound;
        this.registerDefaultState(this.stateDefinition.any().setValue(ON, false));
    }

    public Supplier<Block> getPuzzleBlock()
    {
        return this.puzzleBlock;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.createBlockStateDefinition(builder);
        builder.add(ON);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult)
    {
        if(!level.isClientSide())
        {
            if(this.puzzleBlock != null)
            {
                // Cube from -5 to 5 on each axis, which is 1331 positions including this switch's
                // own.
                int radius = 5;
                List<BlockState> switchList = new ArrayList<>();
                for(int x = -radius; x <= radius; x++)
                {
                    for(int y = -radius; y <= radius; y++)
                    {
                        for(int z = -radius; z <= radius; z++)
                        {
                            BlockState sState = level.getBlockState(pos.offset(x, y, z));
                            if(sState.is(this.puzzleBlock.get()))
                                switchList.add(sState);
                        }
                    }
                }

                // With no block of the puzzle type in range the switch toggles freely; otherwise
                // it waits until all of them are on.
                if(!switchList.isEmpty()) {
                    // Check if all switches are on
                    boolean allOn = true;
                    for (BlockState s : switchList) {
                        // Blocks of the puzzle type that are not switches have no ON value, so
                        // this test skips them.
                        if(s.getBlock() instanceof PuzzleSwitchBlock && !s.getValue(ON)) {
                            allOn = false;
                            break;
                        }
                    }

                    if (allOn) {
                        // Toggle the block state
                        this.toggle(level, pos, state);
                    }
                }
                else
                    this.toggle(level, pos, state);
            }
            else
            {
                // Just toggle the block state
                this.toggle(level, pos, state);
                // Toggle neighbour switches with no defined block
                BlockPos[] neighbours = {
                        pos.north(),
                        pos.east(),
                        pos.south(),
                        pos.west(),
                        pos.above(),
                        pos.below()
                };
                // Neighbours are flipped by setting their state directly. They play no sound and
                // do not pass the flip on, so one press reaches only the six face neighbours.
                for(BlockPos p : neighbours)
                {
                    // Only switches in the same free mode are flipped; gated switches next to this
                    // one are left alone.
                    if (level.getBlockState(p).getBlock() instanceof PuzzleSwitchBlock puzzleSwitchBlock && puzzleSwitchBlock.getPuzzleBlock() == null) {
                        level.setBlockAndUpdate(p, level.getBlockState(p).setValue(ON, !level.getBlockState(p).getValue(ON)));
                    }
                }
            }
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Flips ON based on the state passed in, so callers pass the current state at pos. A pitch of
     * 0.5 marks switching off and 1.5 marks switching on.
     */
    public void toggle(Level level, BlockPos pos, BlockState state)
    {
        var on = state.getValue(ON);
        level.setBlockAndUpdate(pos, state.setValue(ON, !on));
        if(this.sound != null)
            level.playSound(null, pos, this.sound, SoundSource.BLOCKS, 1.0F, on ? 0.5F : 1.5F);
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction)
    {
        // Full strength 15 on every side while on, and 0 while off.
        return state.getValue(ON) ? 15 : 0;
    }

    protected boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }
}
