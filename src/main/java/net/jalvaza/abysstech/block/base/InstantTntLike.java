/*
 * A redstone-powered block that, when the server sees it powered by a neighbor, acts according to
 * actionType. Type 1 removes itself and makes a TNT-style explosion of strength radius. Type 2
 * does the same, but only when the strongest incoming signal matches a value that players change
 * by clicking. Type 3 picks one of three non-explosive outcomes from two utility readings at its
 * position. Those non-explosive paths scan a square column around the block, change or remove
 * blocks in it, then play explosion sound and particles without a blast.
 */
package net.jalvaza.abysstech.block.base;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.Tags;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class InstantTntLike extends Block {

    /**
     * Stores the tuning as 0 to 14; the signal that fires is one higher, so the 15 steps cover
     * strengths 1 to 15.
     */
    public static final IntegerProperty SIGNAL_IN =
            IntegerProperty.create("signal_in", 0, 14);

    /**
     * Used both as the explosion strength and as the half-width of the square that the column
     * paths scan.
     */
    private final int radius;
    /**
     * Only 1, 2 and 3 do anything when powered; any other value leaves the block inert.
     */
    private final int actionType;

    public InstantTntLike(Properties properties, int radius, int actionType) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(SIGNAL_IN, 0));
        this.radius = radius;
        this.actionType = actionType;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SIGNAL_IN);
    }
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            if (actionType == 2) {

                // Each click steps the tuning up and wraps from 14 to 0, so a block tuned to 14
                // (signal 15) goes back to 0 (signal 1).
                if (state.getValue(SIGNAL_IN) < 14) {
                    level.setBlockAndUpdate(pos, state.setValue(SIGNAL_IN, state.getValue(SIGNAL_IN) + 1));
                } else {
                    level.setBlockAndUpdate(pos, state.setValue(SIGNAL_IN, 0));
                }

                level.playSound(null, pos, SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.BLOCKS, 1.0f, 1.0f);
                return InteractionResult.SUCCESS;
            } else {
                // Other variants decline the click, and the client always returns FAIL, so the
                // change happens on the server.
                return InteractionResult.FAIL;
            }
        } else {
            return InteractionResult.FAIL;
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // Only reacts when it is powered by a redstone signal.
        if (!level.isClientSide() && level.hasNeighborSignal(pos)) {

            switch (actionType) {
                case 1 -> removeBlockAndExplode(level, pos, radius);
                case 2 -> tunedTntLike(level, pos, state, radius);
                case 3 -> strangeLike(level, pos, state, radius);
            }

        }
    }

    private void tunedTntLike(Level level, BlockPos pos, BlockState state, int radius) {
        // getBestNeighborSignal is the strongest power from any side. With SIGNAL_IN at 4 only
        // signal 5 fires; signal 6 leaves the block in place until a later neighbor update brings
        // the exact value.
        if (level.getBestNeighborSignal(pos) == state.getValue(SIGNAL_IN) + 1) {
            removeBlockAndExplode(level, pos, radius);
        }
    }

    private void strangeLike(Level level, BlockPos pos, BlockState state, int radius) {
        // The integrity check runs first, so a spot passing both tests seeds flesh rather than
        // mining ores; failing both just pops the block back into an item.
        if (AbyssTechUtility.getThresholdIntegrity(level, pos) >= 1000) {
            seedOuterFlesh(level, pos, radius);
        } else if (AbyssTechUtility.getHomeyValue(level, pos) >= 50) {
            mineOres(level, pos, radius);
        } else {
            popIntoItem(level, pos, state);
        }
    }

    private void seedOuterFlesh(Level level, BlockPos pos, int radius) {
        // Removing itself first turns its own spot into air, so the scan below skips it.
        level.removeBlock(pos, false);
        // Covers y from -63 to 381 over a 2r by 2r square; with radius 5 that is 10 x 10 x 445 =
        // 44,500 positions, each read in the loop.
        List<BlockPos> posList = getBlockPosList(pos, -63, 382, radius);

        for (BlockPos p : posList) {
            if (!level.getBlockState(p).isAir() && (level.getBlockState(p).is(AbyssTechTags.Blocks.SLUDGE_SPREADABLE) || level.getBlockState(p).is(BlockTags.STONE_ORE_REPLACEABLES))) {
                // Each matching non-air block has a 1 in 30 chance to become outer flesh.
                if (AbyssTechUtility.RANDOM.nextInt(30) < 1) {
                    level.setBlockAndUpdate(p, AbyssTechBlocks.OUTER_FLESH.get().defaultBlockState());
                }
            }
        }
        nonExplosionExplosionEffects(level, pos);
    }

    private void mineOres(Level level, BlockPos pos, int radius) {
        level.removeBlock(pos, false);
        List<BlockPos> posList = getBlockPosList(pos, -63, 382, radius);

        for (BlockPos p : posList) {
            if (!level.getBlockState(p).isAir() && level.getBlockState(p).is(Tags.Blocks.ORES)) {
                // The item is read before removal, and every ore's item is spawned at this block's
                // position, not where the ore was.
                Item oreStack = level.getBlockState(p).getBlock().asItem();
                level.removeBlock(p, false);
                AbyssTechUtility.itemSimpleSpawn(level, pos, oreStack);

            }
        }
        nonExplosionExplosionEffects(level, pos);
    }

    /**
     * Ranges are half-open: y runs from yStart to yEnd-1 and x, z from -radius to radius-1, so the
     * square reaches one block further on the negative side, and radius 0 gives an empty list.
     */
    private List<BlockPos> getBlockPosList(BlockPos fromPos, int yStart, int yEnd, int radius) {
         List<BlockPos> posList = new ArrayList<>();

         for (int y = yStart; y < yEnd; y++) {
             for (int x = -radius; x < radius; x++) {
                 for (int z = -radius; z < radius; z++) {
                     posList.add(new BlockPos(fromPos.getX() + x, y, fromPos.getZ() + z));
                 }
             }
         }

         return  posList;
    }

    private void removeBlockAndExplode(Level level, BlockPos pos, int radius) {
        level.removeBlock(pos, false);
        // Centred on the block's corner coordinates; TNT interaction makes it break blocks the way
        // TNT does.
        level.explode(null, pos.getX(), pos.getY(), pos.getZ(), radius, Level.ExplosionInteraction.TNT);
    }

    private void popIntoItem(Level level, BlockPos pos, BlockState state) {
        Item tnt = state.getBlock().asItem();

        level.removeBlock(pos, false);
        AbyssTechUtility.itemSimpleSpawn(level, pos, tnt);
        nonExplosionExplosionEffects(level, pos);
    }

    private void nonExplosionExplosionEffects(Level level, BlockPos pos) {
        level.playSound(null, pos , SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS);
        AbyssTechUtility.simpleParticle(level, pos, ParticleTypes.EXPLOSION, 10, 3f, 3f, 3f);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        // Returns true for every side, even a null direction, so redstone dust links to it from
        // anywhere.
        return true;
    }
}
