/*
 * Once every 20 server ticks the block looks for players within 6 blocks and sets its STAGE from
 * the first one found, with nearer players giving higher stages. With no player around, the stage
 * falls by one per cycle until it reaches 0.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.block.custom.PlayerProximityBlock;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class PlayerProximityBlockEntity extends BlockEntity {
    public PlayerProximityBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.LILY_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Tick logic of Player Proximity Blocks, for consistent block states, and detection of players
     */
    private final int tickRate = 20;
    private int currentTick = 0;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            currentTick++;
            if (currentTick >= tickRate) {
                currentTick = 0;
                List<Player> players = getPlayersNear(level, pos, 6);
                if (!players.isEmpty()) {
                    // Only the first player in the list counts, which is not necessarily the
                    // nearest.
                    BlockPos playerPos = players.getFirst().getOnPos();
                    int dist = AbyssTechUtility.getDistOfTwoTargets(playerPos,pos);
                    // Distance maps to stage as follows: under 3 gives 3, 3 to 4 gives 2, 5 to 6
                    // gives 1, and 7 or more gives 0. For example, dist 4 yields 2.
                    int stage = dist < 3 ? 3 : dist < 5 ? 2 : dist < 7 ? 1 : 0;
                    level.setBlockAndUpdate(pos, state.setValue(PlayerProximityBlock.STAGE, stage));
                } else if (state.getValue(PlayerProximityBlock.STAGE) > 0) {
                    // Stepping down once per cycle means a block at stage 3 reaches 0 after three
                    // empty cycles, which is 60 ticks.
                    level.setBlockAndUpdate(pos, state.setValue(PlayerProximityBlock.STAGE, state.getValue(PlayerProximityBlock.STAGE) - 1));
                }
            }
        }
    }

    private List<Player> getPlayersNear(Level level, BlockPos target, int searchRadius) {
        // The search box spans 6 blocks along every axis from the block's coordinates, a cube
        // rather than a sphere.
        return level.getEntitiesOfClass(Player.class, new AABB(target.getX()-searchRadius, target.getY()-searchRadius, target.getZ()-searchRadius, target.getX()+searchRadius, target.getY()+searchRadius, target.getZ()+searchRadius));
    }

}
