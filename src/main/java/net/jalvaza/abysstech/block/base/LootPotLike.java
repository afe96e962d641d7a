/*
 * A pot-shaped decorative block that a sneaking player picks up with an empty hand. On the server
 * it removes itself, spawns its own item at its spot and plays the pickup sound if one was given.
 * Its outline is a fixed narrow box, and pistons push it like an ordinary block.
 */
package net.jalvaza.abysstech.block.base;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class LootPotLike extends Block {
    /**
     * In sixteenths of a block: 10 wide, 10 deep and 14 tall, centred horizontally.
     */
    public static final VoxelShape SHAPE = Block.box(3.0, 0.0, 3.0, 13.0, 14.0, 13.0);

    /**
     * May be null, in which case pickup makes no sound.
     */
    private final Supplier<SoundEvent> pickupSound;

    public LootPotLike(Properties properties, @Nullable Supplier<SoundEvent> pickupSound) {
        super(properties);
        this.pickupSound = pickupSound;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            // Without sneaking the click fails, and the client always returns FAIL, so only the
            // server performs the pickup.
            if (player.isShiftKeyDown()) {
                Item item = state.getBlock().asItem();

                // removeBlock drops no loot by itself, so the spawned item is the only drop.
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

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        // NORMAL lets pistons move the pot instead of breaking it.
        return PushReaction.NORMAL;
    }
}
