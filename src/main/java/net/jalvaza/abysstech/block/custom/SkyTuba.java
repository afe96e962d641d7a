/*
 * Turns redstone-powered clicks on the bottom segment of a tall block into a five-press code. Each
 * of the first four powered presses plays a tuba note whose pitch follows the strongest incoming
 * signal, raises the CODE_INPUT state by one and adds that signal strength to a running sum. The
 * fifth press spends the sum as a command: it charges essence from nearby, then calls a slime
 * rain, moves the clock forward or flips rain. The press count lives in the block state and the
 * sum lives in a map on the block object, and the command clears both together.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class SkyTuba extends TallBlock {

    //  Communications center that controls weather and time, or calls a slime rain.

    public static final IntegerProperty CODE_INPUT = IntegerProperty.create("code_input", 0, 4);
    /**
     * Running sums live on the block object, not in the block state, keyed by each Sky Tuba's
     * dimension and position, and they do not survive a restart.
     */
    private final Map<GlobalPos, Integer> signalSums = new HashMap<>();

    public SkyTuba(Properties properties, boolean threeHigh) {
        super(properties, threeHigh, null);
        this.registerDefaultState(this.stateDefinition.any().setValue(CODE_INPUT, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(CODE_INPUT);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server acts, and only on the bottom segment, so the upper segments never hold a
        // count or a sum. The ServerLevel check also keeps the casts in soundAndWaves and skipTime
        // valid.
        if (!level.isClientSide() && level instanceof ServerLevel && state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM) {

            int powerLevel = getBestPower(level, pos);
            // An unpowered click is swallowed with no sound and no change to the code.
            if (powerLevel == 0) return InteractionResult.SUCCESS;

            soundAndWaves(level, pos, powerLevel);
            // The sum passed in comes from the previous four presses, so the strength of the
            // firing press is never added. The early return stops collectSignal from starting a
            // new count on that same press.
            if (tubaEffect(level, pos, state, signalSums.getOrDefault(GlobalPos.of(level.dimension(), pos), 0))) return InteractionResult.SUCCESS;

            collectSignal(level, pos, state, powerLevel);

        }

        return InteractionResult.SUCCESS;
    }

    private void collectSignal(Level level, BlockPos pos, BlockState state, int powerLevel) {

        level.setBlockAndUpdate(pos, state.setValue(CODE_INPUT, state.getValue(CODE_INPUT) + 1));
        GlobalPos key = GlobalPos.of(level.dimension(), pos);
        // The sum is chosen from the state as it was before the increment. A count of 0 means a
        // fresh code, so the old sum is replaced rather than added to. Example: strengths 3, 3, 3,
        // 3 give sums 3, 6, 9, 12 while the count goes from 1 to 4.
        signalSums.put(key, state.getValue(CODE_INPUT) == 0 ? powerLevel : signalSums.getOrDefault(key, 0) + powerLevel);

    }

    private boolean tubaEffect(Level level, BlockPos pos, BlockState state, int signalSum) {

        if (state.getValue(CODE_INPUT) < 4) return false;
        // Count and sum are cleared before paying, so a code that cannot be paid for is still used
        // up and returns true without an effect.
        signalSums.remove(GlobalPos.of(level.dimension(), pos));
        level.setBlockAndUpdate(pos, state.setValue(CODE_INPUT, 0));

        if (!AbyssTechUtility.searchAndTakeEssence(level, pos, 6, getEssenceCost(signalSum), 5)) return true;

        LevelData levelData = level.getLevelData();
        // Example: four presses at strength 3 sum to 12 and call slime rain for 50 essence.
        // Presses of 6, 7, 7, 7 sum to 27 and skip time for 100. Any other sum, such as four
        // presses at 15 giving 60, toggles rain for 80.
        switch (signalSum) {

            case 12:
                slimeRain(level, pos);
                break;
            case 27:
                skipTime((ServerLevel) level);
                break;

            default:
                toggleRaining(levelData);
                break;

        }

        level.playSound(null, pos, AbyssTechSounds.MANTRA_USE.get(), SoundSource.BLOCKS, 1f, AbyssTechUtility.RANDOM.nextFloat(2f));

        return true;
    }

    private void slimeRain(Level level, BlockPos pos) {

        // The bound is redrawn on each check but is never below 12 or above 23, so 12 to 23 slimes
        // spawn. Each one appears 64 blocks up, offset -12 to 11 on x and z.
        for (int i = 0; i < Math.max(AbyssTechUtility.RANDOM.nextInt(24), 12); i++) {
            AbyssTechUtility.mobSimpleSpawn(level, pos.offset(AbyssTechUtility.RANDOM.nextInt(24) - 12, 64, AbyssTechUtility.RANDOM.nextInt(24) - 12), EntityType.SLIME.create(level), 0);
        }

    }

    private void skipTime(ServerLevel level) {

        // 12000 ticks is half of the 24000-tick day cycle, so day turns to night and night to day.
        level.setDayTime(level.getDayTime() + 12000);

    }

    private void toggleRaining(LevelData levelData) {

        levelData.setRaining(!levelData.isRaining());

    }

    /**
     * These cases must stay in step with the switch in tubaEffect, because the cost is taken
     * before the effect is picked.
     */
    private int getEssenceCost(int signalSum) {

        return switch (signalSum) {
            case 27 -> 100;
            case 12 -> 50;
            default -> 80;
        };

    }

    private int getBestPower(Level level, BlockPos pos) {

        // getSignal gives 0 to 15 per side. Only the strongest of the six sides is kept, so
        // several weak inputs do not add up.
        int powerLevel = 0;
        for (Direction direction : Direction.values()) {
            powerLevel = Math.max(powerLevel, level.getSignal(pos, direction));
        }

        return powerLevel;
    }

    private void soundAndWaves(Level level, BlockPos pos, int power) {
        // Strength 8 gives pitch 1.0 and strength 15 gives 1.875, so the clamp to 0..2 only
        // matters outside the normal redstone range.
        float pitch = Math.min(Math.max(power * 0.125f, 0), 2);
        level.playSound(null, pos, AbyssTechSounds.TUBA_BIG.get(), SoundSource.BLOCKS, 1f, pitch);

        // The particles stack upward in 0.2 steps, starting 1.5 above the block's base and
        // centered on it.
        for (float i = 0; i < 0.8; i += 0.2f) {
            ((ServerLevel) level).sendParticles(AbyssTechParticles.SOUND_WAVE_PARTICLES_GROWING.get(), pos.getX() + 0.5f, pos.getY() + 1.5f + i, pos.getZ() + 0.5f,
                    1, 0, 0, 0, 0);
        }

    }



    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        // Only the bottom segment reads power, so only it offers redstone connections.
        return state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The two tutorial lines come before whatever the parent adds.
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.sky_tuba_1"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.sky_tuba_2"));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

}
