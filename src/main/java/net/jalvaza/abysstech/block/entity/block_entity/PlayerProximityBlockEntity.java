/*
 * Sets the block's STAGE from 0 to 3 based on how close a player is, checked once every 20 ticks
 * on the server. Players are found in a box six blocks out from the block's position. The first
 * player returned sets the stage directly. With no players present, the stage drops by one per
 * check until it reaches 0.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.PlayerProximityBlock;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class PlayerProximityBlockEntity extends BlockEntity {

    public PlayerProximityBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.LILY_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    private final int tickRate = 20;
    /**
     * The counter starts at 0 rather than a random offset, so blocks placed together check on the
     * same tick.
     */
    private int currentTick = 0;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            currentTick++;
            if (currentTick >= tickRate) {
                // Check if a player is within range
                currentTick = 0;
                // The box spans from pos-6 to pos+6 on each axis, measured from the block's corner
                // coordinates.
                List<Player> players = getPlayersNear(level, pos, 6);
                if (!players.isEmpty()) {
                    // The first player in the list is used, which is not necessarily the closest
                    // one.
                    BlockPos playerPos = players.getFirst().getOnPos();
                    int dist = AbyssTechUtility.getDistOfTwoTargets(playerPos, pos);
                    // Distances 0–2 give stage 3, 3–4 give 2, 5–6 give 1, and 7 or more give 0.
                    // For example, a distance of 4 gives stage 2.
                    int stage = dist < 3 ? 3 : dist < 5 ? 2 : dist < 7 ? 1 : 0;
                    level.setBlockAndUpdate(pos, state.setValue(PlayerProximityBlock.STAGE, stage));
                } else if (state.getValue(PlayerProximityBlock.STAGE) > 0) {
                    // The stage drains one step per check, so 3 reaches 0 after three empty checks
                    // (60 ticks).
                    level.setBlockAndUpdate(pos, state.setValue(PlayerProximityBlock.STAGE, state.getValue(PlayerProximityBlock.STAGE) - 1));
                }
            }
        }
    }

    private List<Player> getPlayersNear(Level level, BlockPos pos, int searchRadius) {
        // Create an AABB area around the block position within the given radius
        return level.getEntitiesOfClass(Player.class, new AABB(pos.getX() - searchRadius, pos.getY() - searchRadius, pos.getZ() - searchRadius, pos.getX() + searchRadius, pos.getY() + searchRadius, pos.getZ() + searchRadius)
        );
    }
}
