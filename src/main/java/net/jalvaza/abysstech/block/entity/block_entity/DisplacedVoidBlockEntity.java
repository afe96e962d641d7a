/*
 * Runs a server-side void block that hums, spawns particles, hurts nearby living entities and
 * moves threshold integrity between its own position and its surroundings through
 * AbyssTechUtility. tick fires one cycle every 10 ticks and runs the steps in a fixed order:
 * effects, damage, drinkInstability, condenseLocalInstability, then destroyDisplacedVoid. The
 * UNSTABLE block-state property is the state these steps share: drinking raises it by one, and the
 * block can only break itself while it is 0. The cubes list is fixed geometry handed out through
 * getCubes.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import static net.jalvaza.abysstech.block.entity.block_entity_block.DisplacedVoid.UNSTABLE;
import static net.jalvaza.abysstech.util.AbyssTechUtility.RANDOM;
import static net.jalvaza.abysstech.util.AbyssTechUtility.simpleParticle;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.particle.particle_options.TargetedParticleOption;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper.RenderedCube;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class DisplacedVoidBlockEntity extends BlockEntity {

    public DisplacedVoidBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.DISPLACED_VOID_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    /**
     * Only seeds the random starting offset below; tick compares against currentTickRate instead.
     */
    private final int tickRate = 10;
    private int currentTickRate = 10;
    /**
     * A random start below tickRate spreads the cycles of many placed blocks over different game
     * ticks rather than firing them all together.
     */
    private int tickCounter = RANDOM.nextInt(0, tickRate - 1);

    /**
     * Runs only on the server, which the ServerLevel casts in sendEffects and harmNearbyEntities
     * rely on; with currentTickRate 10 the counter goes 1 to 10, fires at 10 and resets to 0, so a
     * cycle runs every 10 ticks.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;

            // Standard tick:
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;

                sendEffects(level, pos, 20, 60);
                harmNearbyEntities(level, pos, 5);
                drinkInstability(level, pos, state);
                condenseLocalInstability(level, pos);
                // This reads the state passed into tick, so a block at UNSTABLE 0 that
                // drinkInstability raised earlier in this cycle can still be destroyed here.
                destroyDisplacedVoid(level, pos, state);
            }
        }
    }

    /**
     * speed sets the odds as 1 in speed, 1 in speed/2 and 1 in speed/3; with speed 60 that is a
     * looming particle 1 in 60 cycles, an extra hum 1 in 30 and a targeted particle 1 in 20, on
     * top of the hum played every cycle. speed must be at least 3 so each random bound stays
     * positive.
     */
    private void sendEffects(Level level, BlockPos pos, int effectRadius, int speed) {
        level.playSound(null, pos, AbyssTechSounds.VOID_HUM.get(), SoundSource.BLOCKS);
        if (RANDOM.nextInt(speed) < 1) {
            simpleParticle(level, pos, RANDOM.nextBoolean() ? AbyssTechParticles.LOOMING_MAN.get() : AbyssTechParticles.LOOMING_MAN_TWO.get(), 1, effectRadius, effectRadius, effectRadius);
        }
        if (RANDOM.nextInt(speed / 2) < 1) {
            level.playSound(null, pos, RANDOM.nextBoolean() ? AbyssTechSounds.VOID_HUM_ONE.get() : AbyssTechSounds.VOID_HUM_TWO.get(), SoundSource.BLOCKS);
        }
        if (RANDOM.nextInt(speed / 3) < 1) {
            // The targeted particle starts at a random spot found with half the effect radius (10
            // for radius 20) and carries this block's coordinates as its target.
            BlockPos p = AbyssTechUtility.getRandomPosAroundBlock(pos, effectRadius / 2);
            ((ServerLevel) level).sendParticles(new TargetedParticleOption(pos.getX(), pos.getY(), pos.getZ(), 0.1, 0.1, 0.1, 2), p.getX() + 0.5F, p.getY() + 0.5F, p.getZ() + 0.5F, 1, 0F, 0F, 0F, 0.0);
        }
    }

    /**
     * Raises UNSTABLE by one, capped at 50, whenever this position holds more than 10 threshold
     * integrity; the call passes false, as condenseLocalInstability does for the position it
     * drains. At most one step happens per cycle, so climbing from 0 to 50 takes at least 50
     * cycles, 500 ticks.
     */
    private void drinkInstability(Level level, BlockPos pos, BlockState state) {
        if (state.getValue(UNSTABLE) < 50) {
            int instabilityAmount = AbyssTechUtility.getThresholdIntegrity(level, pos);
            if (instabilityAmount > 10) {
                AbyssTechUtility.setThresholdIntegrity(level, pos, 10, false);
                level.setBlockAndUpdate(pos, state.setValue(UNSTABLE, state.getValue(UNSTABLE) + 1));
            }
        }
    }

    /**
     * Every cycle deals 2 damage from the out-of-world source to each living entity
     * getEntitiesInArea returns for the radius, except creative players, and sends a targeted
     * particle from 1.3 blocks above the entity's feet toward the block.
     */
    private void harmNearbyEntities(Level level, BlockPos pos, int radius) {
        List<LivingEntity> e = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, radius);
        for (LivingEntity entity : e) {
            if (invalidEntity(entity)) continue;

            entity.hurt(entity.damageSources().fellOutOfWorld(), 2);
            ((ServerLevel) level).sendParticles(new TargetedParticleOption(pos.getX(), pos.getY(), pos.getZ(), 0.1, 0.1, 0.1, 1), entity.getX(), entity.getY() + 1.3F, entity.getZ(), 1, 0F, 0F, 0F, 0.0);
        }
    }

    private void condenseLocalInstability(Level level, BlockPos pos) {
        // Pulls at most 10 integrity per cycle from one of four positions 16 blocks away, and only
        // while the local value plus 10 stays below MAX_INSTABILITY.
        if (AbyssTechUtility.getThresholdIntegrity(level, pos) + 10 < AbyssTechUtility.MAX_INSTABILITY) {
            BlockPos[] tPos = {pos.north(16), pos.south(16), pos.east(16), pos.west(16)};

            // Only one of the four positions is tried per cycle; if it holds 10 or less, nothing
            // moves until a later cycle picks again.
            BlockPos tp = tPos[RANDOM.nextInt(tPos.length)];
            if (AbyssTechUtility.getThresholdIntegrity(level, tp) - 10 > 0) {
                AbyssTechUtility.setThresholdIntegrity(level, tp, 10, false);
                AbyssTechUtility.setThresholdIntegrity(level, pos, 10, true);
            }
        }
    }

    /**
     * Self-destruction applies only while UNSTABLE is not above 0; each such cycle has a 1 in 10
     * chance, so an idle block lasts about 10 cycles, roughly 100 ticks, on average. destroyBlock
     * with true drops the block's loot.
     */
    private void destroyDisplacedVoid(Level level, BlockPos pos, BlockState state) {
        if (state.getValue(UNSTABLE) > 0) return;

        if (RANDOM.nextInt(10) == 1) {
            level.destroyBlock(pos, true);
        }
    }

    /**
     * True means skip: only players in creative mode are exempt, and every other living entity is
     * harmed.
     */
    private boolean invalidEntity(LivingEntity entity) {
        if (entity instanceof Player player) {
            return player.isCreative();
        }
        return false;
    }
    
    /**
     * Five entries mirrored about the middle one on the second argument (-1.2 to 1.2), with the
     * last two values changing symmetrically; List.of makes the list unmodifiable, so getCubes can
     * hand the same instance to every caller.
     */
    private final List<RenderedCube> cubes = List.of(
            new RenderedCube(0, -1.2F, 0, 0.4F, 0.6F), new RenderedCube(0, -0.6F, 0, 0.35F, 0.65F),
            new RenderedCube(0, 0, 0, 0.3F, 0.7F),
            new RenderedCube(0, 0.6F, 0, 0.35F, 0.65F), new RenderedCube(0, 1.2F, 0, 0.4F, 0.6F)
    );

    public List<RenderedCube> getCubes() {
        return this.cubes;
    }

}
