package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.TuningCrystal;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

/**
 * Server-side lamp that, while fed essence, pushes monsters nearby away from its block.
 */
public class RadiantLampBlockEntity extends AbstractEssenceMachine {
    public RadiantLampBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.RADIANT_LAMP_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    //Fields
    private final Random random = new Random();
    private final int tickRate = 50;
    private final int tickRateTwo = 5;
    /**
     * Same cycle as the hungry lamp: a search every 51 ticks and pushes on ticks that are
     * multiples of 5.
     */
    private int tickCounter = random.nextInt(0, 49); //Start at a random point so lamps don't all search on the same tick
    private boolean isFedEssence = false;
    public void tick(Level level, BlockPos pPos, BlockState pState) {
        if (!level.isClientSide()) {
            //Searches for essences every tickRate ticks
            tickCounter++;
            if (tickCounter > tickRate) {
                tickCounter = 0;
                //Tries to take an essence nearby; the result decides whether the lamp works until the next search
                int searchRadius = 5;
                isFedEssence = searchTakeEssence(level, pPos, searchRadius, 2);
            }
            if (tickCounter % tickRateTwo == 0 && isFedEssence) {
                //Searches for mobs within a radius of the lamp
                double mobSearchRadius = 6.0D;
                List<Monster> mobToMove = level.getEntitiesOfClass(Monster.class, new AABB(pPos.getX() - mobSearchRadius, pPos.getY() - mobSearchRadius, pPos.getZ() - mobSearchRadius, pPos.getX() + mobSearchRadius, pPos.getY() + mobSearchRadius, pPos.getZ() + mobSearchRadius));
                for (Monster monster : mobToMove) {
                    // Decide on the direction and strength to move the mob
                    double moveStrength = 0.1D;

                    //Checks if a tuning crystal is above it, which would increase this effect
                    if (level.getBlockState(pPos.above(1)).getBlock() == AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.get()) {
                        if (level.getBlockState(pPos.above(1)).getValue(TuningCrystal.upgraded)) {
                            moveStrength *= 4;
                        }
                        else {
                            moveStrength *= 2;
                        }
                    }

                    // Measured from the block corner with no 0.5 shift, so a mob at an x offset
                    // between 0 and 1 is still pushed toward positive X.
                    double moveX = Math.signum(monster.getX() - pPos.getX()) * moveStrength;
                    double moveZ = Math.signum(monster.getZ() - pPos.getZ()) * moveStrength;

                    // Apply the velocity
                    monster.setDeltaMovement(monster.getDeltaMovement().add(moveX, 0, moveZ));
                }
            }
        }
    }
}
