/*
 * Keeps nearby players supplied with air. Every 201 game ticks on the server, it finds players in
 * a cube around the block. Only if there are any does it call searchTakeEssence with radius 5. On
 * success it refills each player's air to 300 and, with a vigor tuning crystal directly above,
 * adds dolphin's grace.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class AquaticAcclimatorBlockEntity extends AbstractEssenceMachine {
    public AquaticAcclimatorBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.AQUATIC_ACCLIMATOR_BLOCK_ENTITY.get(), pos, blockState);
    }

    private final Random random = new Random();
    private final int tickRate = 200;
    /**
     * Random start of 0 to 198; since the counter is incremented before the > 200 test, each cycle
     * takes 201 ticks.
     */
    private int tickCounter = random.nextInt(0, 199);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter > tickRate) {
                tickCounter = 0;
                int searchRadius = 5;
                // Detect nearby players
                double mobSearchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, false, 8, 14, 14);
                // The box extends mobSearchRadius in every direction from the block's minimum
                // corner, not from its centre.
                List<Player> playerToEffect = level.getEntitiesOfClass(Player.class, new AABB(pos.getX() - mobSearchRadius, pos.getY() - mobSearchRadius, pos.getZ() - mobSearchRadius, pos.getX() + mobSearchRadius, pos.getY() + mobSearchRadius, pos.getZ() + mobSearchRadius));
                // Don't check for essence if there are no players in range
                if (!playerToEffect.isEmpty() && searchTakeEssence(level, pos, searchRadius, 2)) {
                    // A vigor tuning crystal above also grants dolphin's grace
                    boolean tunedByVigor = level.getBlockState(pos.above(1)).getBlock() == AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.get();
                    for (Player player : playerToEffect) {
                        // Air is set to 300 on each cycle regardless of the player's current
                        // supply.
                        player.setAirSupply(300);
                        if (tunedByVigor) {
                            // 220 ticks outlasts the 201-tick cycle by 19 ticks, so a player who
                            // stays in range keeps the effect without a gap.
                            player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 220, 0));
                        }
                    }
                }
            }
        }
    }
}
