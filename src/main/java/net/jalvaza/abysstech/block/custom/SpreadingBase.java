/*
 * Block that spreads itself. On each random server tick it picks spreadDensity random spots in the
 * 3×3×3 cube around it. Each spot the GrowthSet accepts becomes either a random alternate block or
 * a copy of this block's state, and it may then grow common and rare foliage on top. Spreading can
 * be switched off for the block type through canSpread.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.jalvaza.abysstech.util.growth.GrowthSet;

public class SpreadingBase extends Block {
    private final GrowthSet growthSet;

    private final int foliageChance;
    private final int rareFoliageChance;
    private final int altBlockChance;
    private final int spreadDensity;
    /**
     * Not final, so subclasses can change it through canSpread(boolean). One Block instance serves
     * every placed block of its type, so the change applies to all of them.
     */
    private boolean canSpread;
    /**
     * Used only by placeFoliageAt; inside randomTick, the parameter named random shadows this
     * field.
     */
    Random random = new Random();

    public SpreadingBase(BlockBehaviour.Properties properties, GrowthSet growthSet, int foliageChance, int rareFoliageChance, int altBlockChance, int spreadDensity, boolean canSpread) {
        super(properties);
        this.growthSet = growthSet;
        this.foliageChance = foliageChance;
        this.altBlockChance = altBlockChance;
        this.canSpread = canSpread;
        this.rareFoliageChance = rareFoliageChance;
        this.spreadDensity = spreadDensity;
    }

    protected void canSpread(boolean bool) {
        this.canSpread = bool;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A radius of 3 covers the farthest position touched: a target one block up plus foliage
        // two blocks above that.
        if (canSpread && !level.isClientSide() && level.isAreaLoaded(pos, 3)) {
            for (int i = 0; i < spreadDensity; i++) {
                // Each axis gets nextInt(3) - 1, that is -1, 0 or 1, so a try can land on this
                // block's own position.
                BlockPos targetBlockPos = pos.offset(
                        random.nextInt(3) - 1,
                        random.nextInt(3) - 1,
                        random.nextInt(3) - 1);

                if (growthSet.isReplaceableAtPos(level, targetBlockPos)) {
                    // A null result means the spot gets a copy of this block's current state
                    // instead.
                    Block toPlace = growthSet.getRandomAltSpreadingBlock(altBlockChance);
                    if (toPlace != null) {
                        level.setBlockAndUpdate(targetBlockPos, toPlace.defaultBlockState());
                    } else {
                        level.setBlockAndUpdate(targetBlockPos, state);
                    }
                    placeFoliageAt(level, targetBlockPos, growthSet.getRandomFoliage(), foliageChance);
                    placeFoliageAt(level, targetBlockPos, growthSet.getRandomRareFoliage(), rareFoliageChance);
                }
            }
        }
        super.randomTick(state, level, pos, random);
    }

    private void placeFoliageAt(Level level, BlockPos targetPos, Block block, int chance) {
        // nextInt(chance) returns 0 to chance-1, so matching 1 succeeds about once in chance tries
        // when chance is at least 2, and chance must be positive or nextInt throws. A null block
        // or a non-air space above the target skips placement.
        if (random.nextInt(chance) == 1 && block != null && level.getBlockState(targetPos.above(1)).isAir()) {
            if (block instanceof DoublePlantBlock) {
                // A double plant needs both spaces above to be free. Its lower and upper halves
                // are set separately with flag 3, which updates neighbours and syncs clients.
                if (level.getBlockState(targetPos.above(2)).isAir()) {
                    level.setBlock(targetPos.above(1), block.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER), 3);
                    level.setBlock(targetPos.above(2), block.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 3);
                }
            } else {
                level.setBlockAndUpdate(targetPos.above(1), block.defaultBlockState());
            }
        }
    }
}
