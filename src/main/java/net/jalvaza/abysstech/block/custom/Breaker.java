/*
 * Quarry-machine block that keeps all of its settings in block-state properties and does its work
 * through a BreakerBlockEntity, which is ticked only on the server. On the server, a right-click
 * does one of three things. Holding a tuned abyssal gear consumes one and sets the upgraded flag.
 * Holding the tuning wand cycles the quarry radius. Anything else toggles whether the quarry is
 * active, and the new value is shown on the action bar. The ticker passes the current state to the
 * block entity on each tick, so it sees these property changes there.
 */
package net.jalvaza.abysstech.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.custom.BreakerBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

import org.jetbrains.annotations.Nullable;

public class Breaker extends BaseEntityBlock {

    //Block Codecs
    public static final MapCodec<Breaker> CODEC = simpleCodec(Breaker::new);

    //Block Properties
    public static final BooleanProperty upgraded = BooleanProperty.create("upgraded");

    public static final BooleanProperty firstQuarryCheck = BooleanProperty.create("first_quarry_check");

    public static final BooleanProperty quarryActive = BooleanProperty.create("quarry_active");

    /**
     * Radius cycled by the tuning wand; the property accepts only 1 to 16, which is why useItemOn
     * wraps from 16 back to 1.
     */
    public static final IntegerProperty quarrySize = IntegerProperty.create("quarry_size", 1, 16);

    //Methods
    public Breaker(Properties properties) {
        super(properties);
        // A new breaker starts not upgraded and inactive, with the first-check flag cleared and a
        // radius of 1; the upgrade path rebuilds from this same default.
        this.registerDefaultState(this.stateDefinition.any().setValue(upgraded, false)
                .setValue(firstQuarryCheck, false).setValue(quarryActive, false).setValue(quarrySize, 1));
    }

    /**
     * Every property used in the constructor's setValue chain must be added here, or building the
     * default state fails.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(upgraded);
        builder.add(firstQuarryCheck);
        builder.add(quarryActive);
        builder.add(quarrySize);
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

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock renders invisibly unless MODEL is returned.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // All changes happen on the server; the client goes straight to returning SUCCESS.
        if(!level.isClientSide()) {
            //Upgrading the block
            if(player.getMainHandItem().is(AbyssTechItems.TUNED_ABYSSAL_GEAR.get())
                    && !level.getBlockState(pos).getValue(upgraded)) {
                // The gear is tested in the main hand, whichever hand triggered the call, and
                // holding it on an already upgraded breaker falls through to the quarry toggle
                // below.
                player.getMainHandItem().shrink(1);
                // Rebuilding from defaultBlockState rather than the current state sets upgraded
                // but resets the radius to 1 and quarry_active to false.
                level.setBlockAndUpdate(pos, AbyssTechBlocks.BREAKER.get().defaultBlockState().setValue(upgraded,
                        true));
                level.playSound(null, pos, AbyssTechSounds.WRENCH.get(), SoundSource.BLOCKS,
                        1f, 1f);
            }
            //Set quarry size and notify player
            else if(player.getMainHandItem().is(AbyssTechItems.MORT_TUNING_WAND)) {
                // The radius cycles 1, 2, ... 16, then back to 1: at 15 the next value is 16, and
                // at 16 the else branch writes 1.
                if(state.getValue(quarrySize) < 16) {
                    int newSize = (state.getValue(quarrySize) + 1);
                    level.setBlockAndUpdate(pos, state.setValue(quarrySize, newSize));
                    player.displayClientMessage(Component.literal("Quarry radius is now " + newSize + " blocks long."),
                            true);
                } else {
                    level.setBlockAndUpdate(pos, state.setValue(quarrySize, 1));
                    player.displayClientMessage(Component.literal("Quarry radius is now 1 block long."), true);
                }
            } else {
                // Any other item, or an empty hand, flips quarry_active between active and
                // standby.
                boolean newState = !state.getValue(quarryActive);
                level.setBlockAndUpdate(pos, state.setValue(quarryActive, newState));
                player.displayClientMessage(Component.literal(newState ? "Quarry is active." :
                        "Quarry is on standby."), true);
            }
        }
        // SUCCESS is returned on both sides and from every branch.
        return ItemInteractionResult.SUCCESS;
    }

    //Ticking block entity
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // No ticker on the client, so BreakerBlockEntity.tick runs only server-side.
        if(level.isClientSide()) {
            return null;
        }
        // createTickerHelper yields a ticker only when the requested type is the breaker's block
        // entity type; the lambda forwards the level given to getTicker together with the tick's
        // position and state.
        return createTickerHelper(blockEntityType, AbyssTechBlockEntities.BREAKER_BLOCK_ENTITY.get(),
                ((levelTicker, posTicker, stateTicker, blockEntityTicker) ->
                        blockEntityTicker.tick(level, posTicker, stateTicker)));
    }
}
