/*
 * Stores experience in the block entity and lets a player move it by hand. A plain right-click
 * moves up to 20 points from the player into the machine, and a sneaking right-click moves up to
 * 20 back out. The block handles interaction, shape and placement updates. The stored amount and
 * its cap are read and changed through XpMachineBlockEntity, and transfers and ticking run only on
 * the server.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.XpMachineBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class XpMachine extends BaseEntityBlock {
    /**
     * simpleCodec builds this from the Properties constructor, so the block serializes nothing
     * beyond its properties; codec() returns it.
     */
    public static final MapCodec<XpMachine> CODEC = simpleCodec(XpMachine::new);
    /**
     * Block.box works in sixteenths of a block, so this is a full-height column inset by one pixel
     * on each of its four sides.
     */
    public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 16, 15);

    public XpMachine(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new XpMachineBlockEntity(blockPos, blockState);
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    // An abyssal engine two blocks below counts this machine as active, but a block's own neighbour
    // updates reach only one block away, so the engine is told directly on place and removal.
    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        level.neighborChanged(pos.below(2), this, pos);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        super.onRemove(state, level, pos, newState, movedByPiston);
        level.neighborChanged(pos.below(2), this, pos);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server moves XP; on the client the method falls straight through to SUCCESS.
        // totalExperience is read once here, so both branches work on that snapshot.
        if(!level.isClientSide() && level.getBlockEntity(pos) instanceof XpMachineBlockEntity xpMachineBlockEntity) {
            int playerXP = player.totalExperience;
            int currentMachineXp = xpMachineBlockEntity.getXpAmount();
            int takeGiveXpAmount = 20;
            int machineMaxXpAmount = xpMachineBlockEntity.getMaxXpAmount();

            if (!player.isShiftKeyDown()) {
                if (playerXP > 0) {
                    // A deposit is clamped to the room left: with 990 stored against a cap of
                    // 1000, the step of 20 becomes 10.
                    if (currentMachineXp + takeGiveXpAmount > machineMaxXpAmount) {
                        takeGiveXpAmount = machineMaxXpAmount - currentMachineXp;
                    }
                    // A player holding less than the step gives everything they have; 7 points
                    // against a step of 20 moves 7.
                    if (playerXP >= takeGiveXpAmount) {
                        player.giveExperiencePoints(-takeGiveXpAmount);
                        xpMachineBlockEntity.addXpAmount(takeGiveXpAmount);
                    } else {
                        player.giveExperiencePoints(-playerXP);
                        xpMachineBlockEntity.addXpAmount(playerXP);
                    }
                }
                // The deposit sound plays even when the player had no XP to give. Its pitch is the
                // random float itself, while a withdrawal adds 1 to it and so always sounds
                // higher.
                level.playSound(null, pos, SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.BLOCKS, 1, AbyssTechUtility.RANDOM.nextFloat());

            } else if (currentMachineXp > 0) {
                // A withdrawal never takes the machine below zero: with 12 stored, the step
                // shrinks from 20 to 12.
                if (currentMachineXp - takeGiveXpAmount < 0) {
                    takeGiveXpAmount = currentMachineXp;
                }
                // addXpAmount with a negative value subtracts, so the player gains exactly what
                // the machine loses.
                player.giveExperiencePoints(takeGiveXpAmount);
                xpMachineBlockEntity.addXpAmount(-takeGiveXpAmount);
                level.playSound(null, pos, SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.BLOCKS, 1, 1 + AbyssTechUtility.RANDOM.nextFloat());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        if(pLevel.isClientSide()){
            return null;
        } else {
            // createTickerHelper yields a ticker only when the requested type is the XP machine's
            // own block entity type; each server tick then calls that entity's tick method.
            return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.XP_MACHINE_BLOCK_ENTITY.get(), (level, pos, state, blockEntity) -> {
                blockEntity.tick(pLevel, pos, state);
            });
        }
    }
}
