/*
 * While players are near, refills their air every 201 server ticks, paying essence through
 * searchTakeEssence from AbstractEssenceMachine. It also adds Dolphin's Grace when a vigor tuning
 * crystal sits directly above. The player search radius comes from
 * AbyssTechUtility.embraceTuneDetect, while essence is searched within a fixed radius of 5.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class AquaticAcclimatorBlockEntity extends AbstractEssenceMachine {
    public AquaticAcclimatorBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.AQUATIC_ACCLIMATOR_BLOCK_ENTITY.get(), pos, state);
    }

    private final int tickRate = 200;
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;

            // The counter is reset to 0 and compared with a strict greater-than, so it fires on
            // reaching 201, once every 201 ticks.
            if (tickCounter > tickRate) {
                tickCounter = 0;

                int searchRadius = 5;
                int mobSearchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, 8, 14, 16, 16);

                List<Player> players = AbyssTechUtility.getEntitiesInArea(level, pos, Player.class, mobSearchRadius);

                // Essence is taken only when at least one player is in range.
                if (!players.isEmpty()) {
                    boolean moreMetal = searchTakeEssence(level, pos, searchRadius, 2);

                    if (moreMetal) {
                        boolean tunedByVigor = level.getBlockState(pos.above(1)).getBlock() == AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.get();

                        for (Player player : players) {
                            // 300 is a full air supply, so air is restored in one step however low
                            // it was.
                            player.setAirSupply(300);

                            if (tunedByVigor) {
                                // 220 ticks outlasts the 201-tick interval, so the effect stays on
                                // between refreshes while the conditions hold.
                                player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 220));
                            }
                        }
                    }
                }
            }
        }
    }
}
