/*
 * Two-block-tall mirror that teleports an entity touching its bottom half to a target mirror whose
 * coordinates sit in the block entity's persistent data, paying with essence found nearby.
 * entityInside does the work on the server: it checks the cooldown flag, reads and checks the
 * target, takes essence, sets the cooldown and moves the entity. Once COLLIDING_COOLDOWN is true,
 * entityInside does nothing more until the flag is set back to false. The block entity ticker is
 * created only on the server.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.AbyssMirrorBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.TallEntityBlock;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class AbyssMirror extends TallEntityBlock {
    public static final MapCodec<AbyssMirror> CODEC = simpleCodec(AbyssMirror::new);
    public static final BooleanProperty COLLIDING_COOLDOWN = BooleanProperty.create("colliding_cooldown");
    public static final BooleanProperty MIRROR_READY = BooleanProperty.create("mirror_ready");

    public AbyssMirror(BlockBehaviour.Properties properties) {
        super(properties, false);
        // Both added flags start false; SEGMENT and any other inherited properties keep the
        // defaults set by TallEntityBlock.
        this.registerDefaultState(this.stateDefinition.any().setValue(COLLIDING_COOLDOWN, false).setValue(MIRROR_READY, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new AbyssMirrorBlockEntity(blockPos, blockState);
    }

    /**
     * BaseEntityBlock otherwise renders as invisible, so MODEL is needed for the block model to
     * show.
     */
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call adds the inherited properties, including SEGMENT read in entityInside;
        // leaving it out would make those properties fail.
        super.createBlockStateDefinition(builder);
        builder.add(COLLIDING_COOLDOWN);
        builder.add(MIRROR_READY);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.isClientSide()) {
            // Only the bottom half acts, so an entity touching both halves is handled by one
            // block.
            if (state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM) {
                int searchRadius = 6;

                // Two above the bottom half is the block on top of the mirror; a tuning crystal
                // there widens the essence search from 6 to 9.
                if (level.getBlockState(pos.above(2)).getBlock() == AbyssTechBlocks.TUNING_CRYSTAL_EMBRACE.get()) {
                    searchRadius = 9;
                }

                if (!level.getBlockState(pos).getValue(COLLIDING_COOLDOWN)) {
                    BlockEntity mirrorBlockEntity = level.getBlockEntity(pos);
                    // Missing keys read as 0, so a mirror with no stored target yields (0,0,0).
                    int[] tp = {mirrorBlockEntity.getPersistentData().getInt("tar_x"),
                            mirrorBlockEntity.getPersistentData().getInt("tar_y"),
                            mirrorBlockEntity.getPersistentData().getInt("tar_z")};

                    // (0,0,0) counts as no target, so a target placed exactly at the origin is
                    // also treated as unset.
                    if (!(tp[0] == 0 && tp[1] == 0 && tp[2] == 0)) {
                        // The target must still hold an abyss mirror; a broken or replaced target
                        // stops the teleport before any essence is spent.
                        if (level.getBlockState(new BlockPos(tp[0], tp[1], tp[2])).getBlock() == AbyssTechBlocks.ABYSS_MIRROR.get()) {
                            // Everything below runs only when the essence search reports success.
                            if (AbyssTechUtility.searchAndTakeEssence(level, pos, searchRadius, 5, 1)) {
                                // The cooldown is set before the teleport, so repeated contact on
                                // later ticks does not trigger again.
                                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(COLLIDING_COOLDOWN, true));
                                // Adding 0.5 to X and Z puts the entity in the middle of the
                                // target block; Y is the target's own level.
                                entity.teleportTo(tp[0] + 0.5F, tp[1], tp[2] + 0.5F);
                                level.playSound(null, pos, AbyssTechSounds.MIRROR_TELEPORT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                                // The sound plays at both ends so players near either mirror hear
                                // it.
                                level.playSound(null, new BlockPos(tp[0], tp[1], tp[2]), AbyssTechSounds.MIRROR_TELEPORT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                            }
                        }
                    }
                }
            }
        }
        // Called on every path, including client side and when no teleport happens.
        super.entityInside(state, level, pos, entity);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.abyss_mirror_1"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.abyss_mirror_2"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.abyss_mirror_3"));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server only; the lambda passes the pLevel captured here rather than its own level
        // argument.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ABYSS_MIRROR_BLOCK_ENTITY.get(),
                ((level, pos, state, blockEntity) -> blockEntity.tick(pLevel, pos, state)));
    }
}
