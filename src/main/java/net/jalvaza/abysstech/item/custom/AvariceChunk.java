/*
 * Spends one chunk to reset a regular, non-ominous vault by removing it and placing the same block
 * state back, which gives the vault a fresh block entity. useOn runs only on the server with a
 * known player. It first looks for a memory actualizer block near the vault and then takes essence
 * through AbyssTechUtility around that actualizer. Any check that fails returns FAIL and leaves
 * the vault, the stack and the essence as they were.
 */
package net.jalvaza.abysstech.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VaultBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.NotNull;

public class AvariceChunk extends Item {
    public AvariceChunk(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        InteractionHand hand = context.getHand();
        BlockPos pos = context.getClickedPos();
        // The client side, and uses with no player, fall through to FAIL, so the block changes and
        // the stack shrink below happen only on the server.
        if (!level.isClientSide() && player != null) {
            if (!level.getBlockState(pos).is(Blocks.VAULT)) {
                return InteractionResult.FAIL;
            }
            // Ominous vaults are refused before any essence is taken, so only the plain vault
            // state is ever re-placed.
            if (level.getBlockState(pos).getValue(VaultBlock.OMINOUS)) {
                return InteractionResult.FAIL;
            }
            // The actualizer's position is both the place essence is taken from and the target of
            // the particle effect, so with no actualizer in range nothing is spent.
            BlockPos mPos = getMemoryActualizerPos(level, pos);
            if (mPos == null) {
                return InteractionResult.FAIL;
            }
            if (!AbyssTechUtility.searchAndTakeEssence(level, mPos, 5, 20)) {
                return InteractionResult.FAIL;
            }
            AbyssTechUtility.sendTargetedEssenceParticles(level, pos, mPos);
            // Re-placing the vault gives it a fresh block entity
            BlockState vs = level.getBlockState(pos);
            // vs is read just before this line because removing the block leaves a different block
            // at pos, and reading it afterwards would not return the vault state.
            level.removeBlock(pos, false);
            level.setBlockAndUpdate(pos, vs);
            // The chunk is used up only after essence was taken and the vault was re-placed.
            player.getItemInHand(hand).shrink(1);
            level.playSound(null, pos, SoundEvents.VAULT_INSERT_ITEM, SoundSource.BLOCKS);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    /**
     * Scans the 11 x 11 x 11 cube within 5 blocks on each axis, dx outermost and dz innermost, and
     * returns the first match in that order rather than the closest one, or null if none is found.
     */
    private BlockPos getMemoryActualizerPos(Level level, BlockPos pos) {
        for (int dx = -5; dx <= 5; ++dx) {
            for (int dy = -5; dy <= 5; ++dy) {
                for (int dz = -5; dz <= 5; ++dz) {
                    if (level.getBlockState(pos.offset(dx, dy, dz)).is(AbyssTechBlocks.MEMORY_ACTUALIZER)) {
                        return pos.offset(dx, dy, dz);
                    }
                }
            }
        }
        return null;
    }
}
