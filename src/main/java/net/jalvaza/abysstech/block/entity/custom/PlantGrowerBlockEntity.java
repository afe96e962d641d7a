/*
 * Every cycle the grower picks one random block near it, draws essence, and then either swaps a
 * listed vanilla flower for its grown form or applies bone meal at that spot. The interval and the
 * essence search radius are re-read from the tuning helpers each cycle. Particles and a sound
 * follow each successful essence draw.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class PlantGrowerBlockEntity extends AbstractEssenceMachine {
    public PlantGrowerBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.PLANT_GROWER_BLOCK_ENTITY.get(), pos, blockState);
    }
    /**
     * Vanilla flowers that the plant grower turns into their grown counterparts
     */

    private static final Map<Block, Block> GROWING_MAP = Map.of(Blocks.DANDELION, AbyssTechBlocks.COWS_LIP.get(), Blocks.POPPY, AbyssTechBlocks.CHRYSANTHEMUM.get(),
            Blocks.CORNFLOWER, AbyssTechBlocks.GLOBE_THISTLE.get(), Blocks.ALLIUM, AbyssTechBlocks.HYDRANGEA.get(),
            Blocks.OXEYE_DAISY, AbyssTechBlocks.GHOST_PIPE.get(), Blocks.TORCHFLOWER, AbyssTechBlocks.MARIGOLD.get());

    private final Random random = new Random();
    private final int tickRate = 200;
    /**
     * A random start in 0..198 staggers growers that were placed at the same time.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);
    private int currentTickRate = tickRate;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter >= currentTickRate) {
                // The next interval comes from flowTuneDetect with 200, 100 and 50 as arguments
                // and applies from the following cycle.
                currentTickRate = AbyssTechUtility.flowTuneDetect(level, pos, 1, true, 200, 100, 50);
                tickCounter = 0;
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, false, 6, 9, 9);
                // Offsets give x and z in -2..2 and y in -1..0, a 5 by 2 by 5 box of 50 spots; for
                // example, draws of 4, 0 and 1 give the offset (2, -1, -1).
                int randomOffsetX = random.nextInt(5) - 2;
                int randomOffsetY = random.nextInt(2) - 1;
                int randomOffsetZ = random.nextInt(5) - 2;

                BlockPos randPos = pos.offset(randomOffsetX, randomOffsetY, randomOffsetZ);
                Block blockToGrow = level.getBlockState(randPos).getBlock();
                // Essence is drawn before it is known whether anything can grow, so a cycle that
                // lands on air still spends it and still shows particles and sound.
                if (searchTakeEssence(level, pos, searchRadius, 2, 1)) {
                    if (GROWING_MAP.containsKey(blockToGrow)) {
                        // A mapped flower is replaced outright with the default state of its grown
                        // block.
                        level.setBlockAndUpdate(randPos, GROWING_MAP.get(blockToGrow).defaultBlockState());
                    } else if (BoneMealItem.applyBonemeal(new ItemStack(Items.BONE_MEAL), level, randPos, null) ||
                            BoneMealItem.growWaterPlant(new ItemStack(Items.BONE_MEAL), level, randPos, null)) {
                        // Reached only if bone meal worked. growWaterPlant is tried only when
                        // applyBonemeal returns false, since || stops at the first true.
                        level.levelEvent(2005, randPos, 0);
                    }
                    ((ServerLevel) level).sendParticles(ParticleTypes.HAPPY_VILLAGER, randPos.getX() + 0.5F, randPos.getY() + 1.5F, randPos.getZ() + 0.5F, 4, 0.0F, 0.0F, 0.0F, (double)0.08F);
                    level.playSound(null, randPos, AbyssTechSounds.MAGIC_GROW.get(), SoundSource.BLOCKS);
                }
            }
        }
    }
}
