/*
 * A server-side hazard block that acts every 10 ticks. It plays a hum, sometimes spawns a looming
 * particle up to 20 blocks away horizontally and 4 blocks below, and hurts living entities within
 * 5 blocks, skipping players in creative mode. It also calls setThresholdIntegrity when the
 * integrity reading exceeds 10, raising its unstable property by one, up to 50. Three bob methods
 * keep per-axis oscillators whose offsets a caller reads to move a rendered cube.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.custom.DisplacedVoid;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class DisplacedVoidBlockEntity extends BlockEntity {
    public DisplacedVoidBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.DISPLACED_VOID_BLOCK_ENTITY.get(), pos, blockState);
    }

    /**
     * Each axis offset swings between about 0 and 0.15. Its margin flag gives the direction: true
     * means rising, false means falling.
     */
    private float cubeBobX = 0f;
    private float cubeBobY = 0f;
    private float cubeBobZ = 0f;
    private boolean marginX = true;
    private boolean marginY = true;
    private boolean marginZ = true;

    /**
     * Each call advances the X oscillator and returns its offset, so the bob rate depends on how
     * often it is called. The step is 4× bobSpeed when the value is in 0.05 to 0.1, 3× in 0.03 to
     * 0.12, 2× in 0.01 to 0.14, and 1× otherwise. Example: bobSpeed 0.01 at 0.07 moves it by 0.04.
     * The direction flips once the value passes 0.15 or drops below 0, so it can overshoot by one
     * step.
     */
    public float bobRenderedCubeX(float bobSpeed) {
        float updateSpeed = bobSpeed;
        if (!(cubeBobX < 0.05f) && !(cubeBobX > 0.1f)) {
            updateSpeed = bobSpeed * 4; // Fastest near the middle
        } else if (!(cubeBobX < 0.03f) && !(cubeBobX > 0.12f)) {
            updateSpeed = bobSpeed * 3; // Medium speed
        } else if (!(cubeBobX < 0.01f) && !(cubeBobX > 0.14f)) {
            updateSpeed = bobSpeed * 2; // Slightly faster
        } else {
            updateSpeed = bobSpeed; // Normal speed
        }

        // Update cubeBobX based on the updated speed
        cubeBobX = marginX ? cubeBobX + updateSpeed : cubeBobX - updateSpeed;

        // Adjust the bounds and direction
        marginX = cubeBobX > 0.15f ? false : (cubeBobX < 0f ? true : marginX);

        // Subtracting half the 0.15 span centres the offset on zero, roughly -0.075 to 0.075.
        return cubeBobX - 0.075f;
    }

    /**
     * Works the same way as bobRenderedCubeX, but keeps separate state for the Y axis.
     */
    public float bobRenderedCubeY(float bobSpeed) {
        float updateSpeed = bobSpeed;
        if (!(cubeBobY < 0.05f) && !(cubeBobY > 0.1f)) {
            updateSpeed = bobSpeed * 4; // Fastest near the middle
        } else if (!(cubeBobY < 0.03f) && !(cubeBobY > 0.12f)) {
            updateSpeed = bobSpeed * 3; // Medium speed
        } else if (!(cubeBobY < 0.01f) && !(cubeBobY > 0.14f)) {
            updateSpeed = bobSpeed * 2; // Slightly faster
        } else {
            updateSpeed = bobSpeed; // Normal speed
        }

        // Update cubeBobY based on the updated speed
        cubeBobY = marginY ? cubeBobY + updateSpeed : cubeBobY - updateSpeed;

        // Adjust the bounds and direction
        marginY = cubeBobY > 0.15f ? false : (cubeBobY < 0f ? true : marginY);

        return cubeBobY - 0.075f;
    }

    /**
     * Works the same way as bobRenderedCubeX, but keeps separate state for the Z axis.
     */
    public float bobRenderedCubeZ(float bobSpeed) {
        float updateSpeed = bobSpeed;
        if (!(cubeBobZ < 0.05f) && !(cubeBobZ > 0.1f)) {
            updateSpeed = bobSpeed * 4; // Fastest near the middle
        } else if (!(cubeBobZ < 0.03f) && !(cubeBobZ > 0.12f)) {
            updateSpeed = bobSpeed * 3; // Medium speed
        } else if (!(cubeBobZ < 0.01f) && !(cubeBobZ > 0.14f)) {
            updateSpeed = bobSpeed * 2; // Slightly faster
        } else {
            updateSpeed = bobSpeed; // Normal speed
        }

        // Update cubeBobZ based on the updated speed
        cubeBobZ = marginZ ? cubeBobZ + updateSpeed : cubeBobZ - updateSpeed;

        // Adjust the bounds and direction
        marginZ = cubeBobZ > 0.15f ? false : (cubeBobZ < 0f ? true : marginZ);

        return cubeBobZ - 0.075f;
    }

    private final Random random = new Random();

    //Ticks every half second
    private final int tickRate = 10;
    private int currentTickRate = tickRate;
    /**
     * The counter starts at a random value from 0 to 8, so nearby blocks do not hum in step.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if(!level.isClientSide()) {
            tickCounter++;

            if (tickCounter >= currentTickRate) {
                tickCounter = 0;

                level.playSound(null, pos, AbyssTechSounds.VOID_HUM.get(), SoundSource.BLOCKS);
                int searchRadius = 20;
                // There is a 1 in 10 chance per cycle; the particle's X and Z are each offset
                // randomly within ±20 of the block.
                if (random.nextInt(10) < 1) {
                    ((ServerLevel) level).sendParticles(AbyssTechParticles.LOOMING_MAN.get(), pos.getX() + random.nextFloat(-searchRadius, searchRadius),
                            pos.getY() - 4f, pos.getZ() + random.nextFloat(-searchRadius, searchRadius), 1, 0, 0, 0, 0);
                }
                // There is a 1 in 30 chance per cycle of an extra hum, picked evenly from the two
                // variants.
                if (random.nextInt(30) < 1) {
                    level.playSound(null, pos, random.nextBoolean() ? AbyssTechSounds.VOID_HUM_ONE.get() : AbyssTechSounds.VOID_HUM_TWO.get(), SoundSource.BLOCKS);
                }

                int entitySearchRadius = 5;
                List<LivingEntity> e = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, entitySearchRadius);
                for (LivingEntity entity : e) {
                    if (!invalidEntity(entity)) {

                        // Deals 2 points of out-of-world damage per cycle, which is every 10
                        // ticks, to each affected entity.
                        entity.hurt(entity.damageSources().fellOutOfWorld(), 2F);
                        ((ServerLevel) level).sendParticles(AbyssTechParticles.FORCE_PARTICLES.get(), entity.getX(), entity.getY() + 1.3f,
                                entity.getZ(), 1, 0, 0, 0, 0);
                    }

                }

                // The unstable property climbs by at most one per cycle and stops at 50. It rises
                // only when the integrity reading near the block is above 10; in that case the
                // code also calls setThresholdIntegrity with 10 and false.
                if (state.getValue(DisplacedVoid.unstable) < 50) {
                    int instabilityAmount = AbyssTechUtility.getThresholdIntegrity(level, pos);
                    if (instabilityAmount > 10) {
                        AbyssTechUtility.setThresholdIntegrity(level, pos, 10, false);
                        level.setBlockAndUpdate(pos, state.setValue(DisplacedVoid.unstable, state.getValue(DisplacedVoid.unstable) + 1));
                    }
                }
            }
        }
    }
    /**
     * Returns true only for players in creative mode, so every other living entity, including
     * survival players, takes damage.
     */
    private boolean invalidEntity(LivingEntity entity) {
        if(entity instanceof Player player) {
            return player.isCreative();
        }
        return false;
    }
}
