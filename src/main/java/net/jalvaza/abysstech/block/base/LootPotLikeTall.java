/*
 * The same sneak-to-pick-up pot as the single-block version, built on TallBlock with threeHigh
 * passed straight through and a single outline box given to the parent. On the server a sneaking
 * empty-hand use removes the clicked block, spawns the block's item there and plays the sound if
 * one is set.
 */
package net.jalvaza.abysstech.block.base;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class LootPotLikeTall extends TallBlock {
    private final Supplier<SoundEvent> pickupSound;

    public LootPotLikeTall(Properties properties, Supplier<SoundEvent> pickupSound, boolean threeHigh) {
        super(properties, threeHigh, new VoxelShape[]{Block.box(3.0, 0.0, 3.0, 13.0, 14.0, 13.0)});
        // Not marked nullable here but still checked before use, so null means pickup makes no
        // sound.
        this.pickupSound = pickupSound;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
             if (player.isShiftKeyDown()) {
                 Item item = state.getBlock().asItem();

                 // Only the clicked position is removed in this method, and one item is spawned
                 // there, whichever segment was clicked.
                 level.removeBlock(pos, false);
                 AbyssTechUtility.itemSimpleSpawn(level, pos, item);

                 if (pickupSound != null) {
                     level.playSound(null, pos, pickupSound.get(), SoundSource.BLOCKS);
                 }
                 return InteractionResult.SUCCESS;

            } else {
                 return InteractionResult.FAIL;
            }
        } else {
             return InteractionResult.FAIL;
        }
    }
}
