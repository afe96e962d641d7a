/*
 * Runs an essence machine that, while fed, pulls item entities toward itself or pushes monsters
 * away, depending on whether its block is HUNGRY_LAMP or RADIANT_LAMP. tick refreshes isFedEssence
 * from searchTakeEssence every 51 ticks and, in between, acts every 5 ticks on the last result.
 * moveItem and radiant both scale their push with getMoveStrength, which reads a tuning level
 * through vigorTuneDetect. A pedestal above a hungry lamp can restrict which items are pulled.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import static net.jalvaza.abysstech.util.AbyssTechUtility.RANDOM;
import static net.jalvaza.abysstech.util.AbyssTechUtility.vigorTuneDetect;

import java.util.List;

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
    public EntityPushPullBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.ENTITY_PUSH_PULL_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    private final int tickRate = 50;
    private final int tickRateTwo = 5;
    /**
     * A random start below tickRate spreads the essence checks of many machines over different
     * game ticks.
     */
    private int tickCounter = RANDOM.nextInt(0, this.tickRate - 1);
    private boolean isFedEssence = false;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;

            if (tickCounter > tickRate) {
                tickCounter = 0;

                int searchRadius = 5;
                // The result is kept between refreshes, so one successful take keeps the lamp
                // acting for the whole 51-tick window, and a failure stops it for the same span.
                isFedEssence = searchTakeEssence(level, pos, searchRadius, 1);
            }

            // A counter of 0 right after a refresh also passes the modulo, so a lamp that just
            // took essence acts in that same tick.
            if (tickCounter % tickRateTwo == 0 && isFedEssence) {
                if (state.is(AbyssTechBlocks.HUNGRY_LAMP)) {
                    hungry(level, pos, 6);
                } else if (state.is(AbyssTechBlocks.RADIANT_LAMP)) {
                    radiant(level, pos, 6);
                }
            }
        }
    }

    private void hungry(Level level, BlockPos pos, int radius) {
        List<ItemEntity> itemToMove = AbyssTechUtility.getEntitiesInArea(level, pos, ItemEntity.class, radius);
        ItemStack filteredItem = null;

        // A non-empty MORT_PEDESTAL directly above turns on filtering: only item entities whose
        // item matches the one in slot 0 are moved; otherwise every item in range is.
        if (level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MORT_PEDESTAL)) {
            if (level.getBlockEntity(pos.above(1)) instanceof SingleItemContainerBlockEntity pedestal) {
                if (!pedestal.isEmpty()) {
                    filteredItem = pedestal.getItem(0);
                }
            }
        }

        for (ItemEntity itemEntity : itemToMove) {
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
        // When this detection succeeds the item is teleported straight under the lamp, 1.5 blocks
        // below its base; otherwise it only gets a nudge.
        if (vigorTuneDetect(level, pos, -1)) {
            itemEntity.teleportTo(pos.getX() + 0.5f, pos.getY() - 1.5f, pos.getZ() + 0.5f);
        } else {
            double moveStrength = getMoveStrength(level, pos, 0.05);
            // signum gives direction only: an item at x = pos.x + 3.2 gets moveX = -0.05 at base
            // strength, the same as one at pos.x + 0.9, and an item exactly on the centre line
            // gets 0 on that axis. Y motion is untouched.
            double moveX = -Math.signum(itemEntity.getX() - pos.getX() - 0.5) * moveStrength;
            double moveZ = -Math.signum(itemEntity.getZ() - pos.getZ() - 0.5) * moveStrength;

            itemEntity.setDeltaMovement(itemEntity.getDeltaMovement().add(moveX, 0, moveZ));
        }
    }

    private void radiant(Level level, BlockPos pos, int radius) {
        List<Monster> mobToMove = AbyssTechUtility.getEntitiesInArea(level, pos, Monster.class, radius);

        for (Monster monster : mobToMove) {
            double moveStrength = getMoveStrength(level, pos, 0.1);
            // Pushes outward from the block position's integer coordinates, adding the strength on
            // each 5-tick pass so it builds on the monster's existing motion.
            double moveX = Math.signum(monster.getX() - pos.getX()) * moveStrength;
            double moveZ = Math.signum(monster.getZ() - pos.getZ()) * moveStrength;

            monster.setDeltaMovement(monster.getDeltaMovement().add(moveX, 0, moveZ));
        }
    }

    /**
     * Multiplies the base by 2, 4 or 6 for detected levels 1, 2 or 3 and keeps it for any other
     * result; for example radiant's 0.1 at level 2 becomes 0.4.
     */
    private double getMoveStrength(Level level, BlockPos pos, double baseStrength) {
        double moveStrength = baseStrength;
        moveStrength = switch (vigorTuneDetect(level, pos, 1, 0, 1, 2, 3)) {
            case 1 -> moveStrength * 2;
            case 2 -> moveStrength * 4;
            case 3 -> moveStrength * 6;
            default -> moveStrength;
        };

        return moveStrength;
    }
}
