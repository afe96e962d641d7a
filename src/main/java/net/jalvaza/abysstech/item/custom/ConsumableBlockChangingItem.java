/*
 * Consumable item that turns one block type into a given block state when used on it, optionally
 * needing a helper block nearby and a cost in essence. All settings come from constructor
 * suppliers and are resolved at each use, so one class can back several items. useOn runs the
 * checks on the server, then calls transform, which consumes one item, swaps the block and plays
 * optional sound and particles. getSearchStatePos finds the helper block, and its position then
 * decides where essence is taken from and where the particle effect starts.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConsumableBlockChangingItem extends Item {
    private final Supplier<Block> inBlock;
    private final Supplier<BlockState> outState;
    /**
     * When null, no helper block is searched for and essence, if required, is taken around the
     * clicked block itself.
     */
    private final Supplier<Block> searchForBlock;
    private final boolean requiresEssence;
    /**
     * Only used when requiresEssence is true; it is passed as the amount to
     * AbyssTechUtility.searchAndTakeEssence.
     */
    private final int essenceCost;
    private final Supplier<SimpleParticleType> particle;
    private final SoundEvent sound;

    public ConsumableBlockChangingItem(Properties properties, Supplier<Block> inBlock, Supplier<BlockState> outState, @Nullable Supplier<Block> searchForBlock, boolean requiresEssence, Integer essenceCost, @Nullable SoundEvent sound, @Nullable Supplier<SimpleParticleType> particle) {
        super(properties);
        this.inBlock = inBlock;
        this.outState = outState;
        this.searchForBlock = searchForBlock;
        this.requiresEssence = requiresEssence;
        this.essenceCost = essenceCost;
        this.sound = sound;
        this.particle = particle;
    }

    @Override
    public @NotNull InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        InteractionHand hand = context.getHand();
        BlockPos pos = context.getClickedPos();
        if (!level.isClientSide() && player != null) {
            // The suppliers are read here rather than in the constructor, so a supplier that
            // yields null only makes the use fail instead of breaking construction.
            if (outState.get() == null || inBlock.get() == null) {
                return InteractionResult.FAIL;
            }
            if (!level.getBlockState(pos).is(inBlock.get())) {
                return InteractionResult.FAIL;
            }
            // With a helper block configured, its position replaces the clicked position as the
            // essence source, and a missing helper block fails before anything is taken.
            if (searchForBlock != null) {
                BlockPos sfPos = getSearchStatePos(level, pos);
                if (sfPos == null) {
                    return InteractionResult.FAIL;
                }
                if (requiresEssence) {
                    // Essence is taken before transform, so a failed payment leaves both the block
                    // and the stack unchanged.
                    if (!AbyssTechUtility.searchAndTakeEssence(level, sfPos, 5, essenceCost)) {
                        return InteractionResult.FAIL;
                    }
                    AbyssTechUtility.sendTargetedEssenceParticles(level, pos, sfPos);
                    transform(level, pos, player, hand);
                } else {
                    transform(level, pos, player, hand);
                }
                return InteractionResult.SUCCESS;
            }
            // No helper block configured: essence is drawn around the clicked block, and the
            // particle effect starts and ends at that same position.
            if (requiresEssence) {
                if (!AbyssTechUtility.searchAndTakeEssence(level, pos, 5, essenceCost)) {
                    return InteractionResult.FAIL;
                }
                AbyssTechUtility.sendTargetedEssenceParticles(level, pos, pos);
                transform(level, pos, player, hand);
            } else {
                transform(level, pos, player, hand);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    /**
     * Callers reach this only inside the server-side branch of useOn, which is why casting level
     * to ServerLevel for particles holds.
     */
    private void transform(Level level, BlockPos pos, Player player, InteractionHand hand) {
        player.getItemInHand(hand).shrink(1);
        level.removeBlock(pos, false);
        level.setBlockAndUpdate(pos, outState.get());
        if (sound != null) {
            // The pitch is nextFloat() + 0.5, so it varies between 0.5 and just under 1.5 on each
            // use.
            level.playSound(null, pos, sound, SoundSource.BLOCKS, 1, AbyssTechUtility.RANDOM.nextFloat() + 0.5f);
        }
        if (particle != null) {
            // Eight single particles, each placed at the block corner minus 0.2 plus a random 0 to
            // 1.4 on every axis, so they scatter over a box reaching about 0.2 past each face of
            // the block.
            for (int i = 0; i < 8; i++) {
                ((ServerLevel) level).sendParticles(particle.get(), pos.getX() - 0.2 + (AbyssTechUtility.RANDOM.nextFloat() * 1.4), pos.getY() - 0.2 + (AbyssTechUtility.RANDOM.nextFloat() * 1.4), pos.getZ() - 0.2 + (AbyssTechUtility.RANDOM.nextFloat() * 1.4), 1, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Scans the 11 x 11 x 11 cube around pos in dx, dy, dz order and returns the first match
     * rather than the nearest; searchForBlock is non-null here because useOn calls this only after
     * that check.
     */
    private BlockPos getSearchStatePos(Level level, BlockPos pos) {
        for (int dx = -5; dx <= 5; ++dx) {
            for (int dy = -5; dy <= 5; ++dy) {
                for (int dz = -5; dz <= 5; ++dz) {
                    if (level.getBlockState(pos.offset(dx, dy, dz)).is(searchForBlock.get())) {
                        return pos.offset(dx, dy, dz);
                    }
                }
            }
        }
        return null;
    }
}
