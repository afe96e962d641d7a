/*
 * Block for a breaker that can be upgraded with a tuned gear and, once a quarry is formed, resized
 * or switched on and off by right-click. Its state carries the upgrade flag, the quarry flags and
 * the quarry half-width, from 1 to 16. useItemOn runs only on the server and picks one action by
 * held item and QUARRY_FORMED: upgrade first, then resize with the wand, otherwise toggle. The
 * block entity ticker is created only on the server.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.BreakerBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class Breaker extends BaseEntityBlock {
    public static final MapCodec<Breaker> CODEC = simpleCodec(Breaker::new);
    public static final BooleanProperty UPGRADED = BooleanProperty.create("upgraded");
    public static final BooleanProperty FIRST_QUARRY_CHECK = BooleanProperty.create("first_quarry_check");
    public static final BooleanProperty QUARRY_ACTIVE = BooleanProperty.create("quarry_active");
    /**
     * Half-width of the quarry square: width is 2 × size + 1, so 1 gives 3 blocks and 16 gives 33.
     */
    public static final IntegerProperty QUARRY_SIZE = IntegerProperty.create("quarry_size", 1, 16);
    public static final BooleanProperty QUARRY_FORMED = BooleanProperty.create("quarry_formed");

    public Breaker(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(UPGRADED, false)
                .setValue(FIRST_QUARRY_CHECK, false)
                .setValue(QUARRY_ACTIVE, false)
                .setValue(QUARRY_SIZE, 1)
                .setValue(QUARRY_FORMED, false)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UPGRADED);
        builder.add(FIRST_QUARRY_CHECK);
        builder.add(QUARRY_ACTIVE);
        builder.add(QUARRY_SIZE);
        builder.add(QUARRY_FORMED);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new BreakerBlockEntity(blockPos, blockState);
    }

    /**
     * BaseEntityBlock otherwise renders as invisible, so MODEL is needed for the block model to
     * show.
     */
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {

        if (!level.isClientSide()) {
            // Reads the main-hand item whatever hand was used; the upgrade applies only while
            // UPGRADED is false, so a gear is taken once.
            if (player.getMainHandItem().is(AbyssTechBlocks.TUNED_ABYSSAL_GEAR.asItem()) && !level.getBlockState(pos).getValue(UPGRADED)) {
                player.getMainHandItem().shrink(1);
                // The block is replaced with the default state plus UPGRADED, so every other
                // property resets: quarry flags become false and size goes back to 1.
                level.setBlockAndUpdate(pos, AbyssTechBlocks.BREAKER.get().defaultBlockState().setValue(UPGRADED, true));
                level.playSound(null, pos, AbyssTechSounds.WRENCH.get(), SoundSource.BLOCKS, 1f, 1f);
            } else if (state.getValue(QUARRY_FORMED)) {
                if (player.getMainHandItem().is(AbyssTechItems.MORT_TUNING_WAND)) {
                    // Cycles 1 to 16 and wraps: 16 becomes 1, any lower size goes up by one.
                    int newQuarrySize = state.getValue(QUARRY_SIZE) < 16 ? state.getValue(QUARRY_SIZE) + 1 : 1;
                    level.setBlockAndUpdate(pos, state.setValue(QUARRY_SIZE, newQuarrySize));
                    // Example: size 3 reports "7 blocks wide".
                    player.displayClientMessage(Component.literal("Quarry radius is now " + (newQuarrySize * 2 + 1) + " blocks wide."), true);

                    // These four paths trace the square's edges at the breaker's height, with
                    // corners at ±size on X and Z; this one and the next run along X at +size and
                    // -size on Z, the last two along Z.
                    AbyssTechUtility.drawPathToTarget(level, pos.offset(newQuarrySize, 0, newQuarrySize), pos.offset(-newQuarrySize, 0, newQuarrySize), 0.02f, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());
                    AbyssTechUtility.drawPathToTarget(level, pos.offset(newQuarrySize, 0, -newQuarrySize), pos.offset(-newQuarrySize, 0, -newQuarrySize), 0.02f, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());
                    AbyssTechUtility.drawPathToTarget(level, pos.offset(newQuarrySize, 0, newQuarrySize), pos.offset(newQuarrySize, 0, -newQuarrySize), 0.02f, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());
                    AbyssTechUtility.drawPathToTarget(level, pos.offset(-newQuarrySize, 0, newQuarrySize), pos.offset(-newQuarrySize, 0, -newQuarrySize), 0.02f, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());
                } else {
                    // Any other held item flips QUARRY_ACTIVE.
                    boolean newState = !state.getValue(QUARRY_ACTIVE);

                    level.setBlockAndUpdate(pos, state.setValue(QUARRY_ACTIVE, newState));
                    level.playSound(null, pos, SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.BLOCKS);
                    player.displayClientMessage(Component.literal(newState ? "Quarry is active." : "Quarry is on standby."), true);
                }
            }
        }


        // SUCCESS on every path, including the client and when nothing changed, so the interaction
        // always counts as handled.
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Four translated tooltip lines are added ahead of whatever the superclass appends.
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.breaker_1"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.breaker_2"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.breaker_3"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.breaker_4"));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server only; the lambda passes the pLevel captured here rather than its own level
        // argument.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.BREAKER_BLOCK_ENTITY.get(),
                ((level, pos, state, blockEntity) -> blockEntity.tick(pLevel, pos, state)));
    }
}
