/*
 * Powers a lamp that works on the server only while it can draw essence nearby. The hungry lamp
 * pulls dropped items toward itself, optionally only those matching the item on a mort pedestal
 * directly above it. The radiant lamp pushes monsters outward. tick refreshes the essence flag
 * once per cycle and applies movement every fifth tick while that flag holds. Both movements scale
 * their strength through getMoveStrength, and item pulling switches to a teleport when
 * vigorTuneDetect with -1 returns true.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class EntityPushPullBlockEntity extends AbstractEssenceMachine {
    public EntityPushPullBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.ENTITY_PUSH_PULL_BLOCK_ENTITY.get(), pos, blockState);
    }

    private final Random random = new Random();
    private final int tickRate = 50;
    private final int tickRateTwo = 5;
    /**
     * The random start in 0..48 staggers lamps placed together, so their essence searches fall on
     * different ticks.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);
    private boolean isFedEssence = false;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;

            // The counter must exceed 50, so a cycle lasts 51 ticks. Resetting to 0 also satisfies
            // the modulo check below on the same tick.
            if (tickCounter > tickRate) {
                tickCounter = 0;
                int searchRadius = 5;
                isFedEssence = searchTakeEssence(level, pos, searchRadius, 2);
            }

            // Movement runs at counter values 0, 5, 10 … 50, only after a successful essence
            // search. A failed search halts movement until the next search.
            if (tickCounter % tickRateTwo == 0 && isFedEssence) {
                if (state.is(AbyssTechBlocks.HUNGRY_LAMP)) {
                    hungry(level, pos, 6);
                } else if (state.is(AbyssTechBlocks.RADIANT_LAMP)) {
                    radiant(level, pos, 6);
                }
            }
        }
    }

    // region === Dark Lamps ===
    private void hungry(Level level, BlockPos pos, int radius) {
        List<ItemEntity> itemToMove = AbyssTechUtility.getEntitiesInArea(level, pos, ItemEntity.class, radius);
        ItemStack filteredItem = null;
        if (level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MORT_PEDESTAL)) {
            if (level.getBlockEntity(pos.above(1)) instanceof SingleItemContainerBlockEntity pedestal) {
                if (!pedestal.isEmpty()) {
                    filteredItem = pedestal.getItem(0);
                }
            }
        }
        // With a filter, only item entities whose item matches the pedestal's item are pulled. A
        // missing or empty pedestal lets every item in range be pulled.
        for (ItemEntity itemEntity: itemToMove) {

            if (filteredItem != null) {
                if (filteredItem.is(itemEntity.getItem().getItem())) {
                    moveItem(level, pos, itemEntity);
                }
            } else {
                moveItem(level, pos, itemEntity);
            }
        }
    }

    private void moveItem(Level level, BlockPos pos, ItemEntity itemEntity) {
        if (AbyssTechUtility.vigorTuneDetect(level, pos, -1) == true) {
            // The target is the block's corner coordinates two blocks below, not the block centre.
            itemEntity.teleportTo(pos.getX(), pos.getY() - 2, pos.getZ());
        } else {
            double moveStrength = getMoveStrength(level, pos, 0.05D);

            // Offsets are measured from the block centre (+0.5), and the negated sign points the
            // push toward it. For example, an item at pos.getX()+3 gives signum(2.5)=1 and
            // moveX=-0.05 at base strength. An item exactly on the centre line gets 0 on that
            // axis.
            double moveX = -Math.signum(itemEntity.getX() - pos.getX() - 0.5D) * moveStrength;
            double moveZ = -Math.signum(itemEntity.getZ() - pos.getZ() - 0.5D) * moveStrength;

            itemEntity.setDeltaMovement(itemEntity.getDeltaMovement().add(moveX, 0.0D, moveZ));
        }
    }

    private void radiant(Level level, BlockPos pos, int radius) {
        List<Monster> mobToMove = AbyssTechUtility.getEntitiesInArea(level, pos, Monster.class, radius);
        for (Monster monster: mobToMove) {
            double moveStrength = getMoveStrength(level, pos, 0.1D);
            // Pushes each monster away along each axis, measured from the block's minimum corner
            // rather than its centre. Velocity is added, so repeated calls accumulate.
            double moveX = Math.signum(monster.getX() - pos.getX()) * moveStrength;
            double moveZ = Math.signum(monster.getZ() - pos.getZ()) * moveStrength;

            monster.setDeltaMovement(monster.getDeltaMovement().add(moveX, 0.0D, moveZ));
        }
    }

    private double getMoveStrength(Level level, BlockPos pos, double baseStrength) {
        // Level 1 doubles the base and level 2 quadruples it, so the item pull of 0.05 becomes 0.1
        // or 0.2. Any other result keeps the base.
        return switch (AbyssTechUtility.vigorTuneDetect(level, pos, 1, true)) {
            case 1  -> baseStrength * 2.0D;
            case 2  -> baseStrength * 4.0D;
            default -> baseStrength;
        };
    }
    // endregion
}
