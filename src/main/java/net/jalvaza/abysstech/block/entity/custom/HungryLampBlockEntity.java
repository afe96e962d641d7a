package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechUtility;

/**
 * Server-side lamp that, while fed essence, pulls nearby dropped items toward its block or drops
 * them below it.
 */
public class HungryLampBlockEntity extends AbstractEssenceMachine {
    public HungryLampBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.HUNGRY_LAMP_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    //Fields
    private final Random random = new Random();
    private final int tickRate = 50;
    private final int tickRateTwo = 5;
    /**
     * Random start in 0..48; the counter runs 0..51 before reset, so the first search lands 2 to
     * 50 ticks after placement.
     */
    private int tickCounter = random.nextInt(0, 49); //Start at a random point so lamps don't all search on the same tick
    private boolean isFedEssence = false;
    public void tick(Level level, BlockPos pPos, BlockState pState) {
        if (!level.isClientSide()) {
            //Searches for essences every tickRate ticks
            tickCounter++;
            // Strictly greater, so the counter counts 0 through 51 and a search happens every 51
            // ticks, not every 50.
            if (tickCounter > tickRate) {
                tickCounter = 0;
                //Tries to take an essence nearby; the result decides whether the lamp works until the next search
                int searchRadius = 5;
                // Whatever searchTakeEssence returns is held until the next search, so one success
                // keeps the lamp running for the whole cycle.
                isFedEssence = searchTakeEssence(level, pPos, searchRadius, 2);
            }
            // Runs when the counter is a multiple of 5, including the reset tick right after a
            // search.
            if (tickCounter % tickRateTwo == 0 && isFedEssence) {
                //Searches for items within a radius of the lamp
                double itemSearchRadius = 6.0D;
                // Box reaches 6 blocks each way from the block's corner, not its centre, so it
                // sits half a block toward positive X, Y and Z.
                List<ItemEntity> itemToMove = level.getEntitiesOfClass(ItemEntity.class, new AABB(pPos.getX() - itemSearchRadius, pPos.getY() - itemSearchRadius, pPos.getZ() - itemSearchRadius, pPos.getX() + itemSearchRadius, pPos.getY() + itemSearchRadius, pPos.getZ() + itemSearchRadius));
                for (ItemEntity itemEntity : itemToMove) {
                    //Spits items if found to have a -1 tuning crystal
                    if (AbyssTechUtility.vigorTuneDetect(level, pPos, -1)) {
                        // Teleports to the block's corner two blocks below; the check runs once
                        // per item, so it repeats per entity.
                        itemEntity.teleportTo(pPos.getX(), pPos.getY() - 2, pPos.getZ());
                    } else {
                        //Changes speed based on relevant vigor tuning crystal tiers, otherwise has a fixed 0.05 strength to it
                        double moveStrength = switch (AbyssTechUtility.vigorTuneDetect(level, pPos, 1, true)) {
                            case 1 -> 0.1D;
                            case 2 -> 0.2D;
                            default -> 0.05D;
                        };

                        // The 0.5 shift measures from the block centre; an item exactly on the
                        // centre line gets zero push on that axis.
                        double moveX = -Math.signum((itemEntity.getX() - pPos.getX()) - 0.5D) * moveStrength;
                        double moveZ = -Math.signum((itemEntity.getZ() - pPos.getZ()) - 0.5D) * moveStrength;

                        //Applies the velocity
                        itemEntity.setDeltaMovement(itemEntity.getDeltaMovement().add(moveX, 0, moveZ));
                    }
                }
            }
        }
    }
}
