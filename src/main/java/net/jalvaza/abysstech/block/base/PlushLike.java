/*
 * A horizontally facing block with a fixed small hitbox and a boolean MODEL state. An optional
 * PlushActions callback can change MODEL when a player uses an item on the block. The callback
 * runs only on the server, but the block reports success on both sides either way. An optional
 * translation key adds a credits line to the item tooltip. The static PlushActions methods are
 * ready-made callbacks: each checks the held item and the current MODEL value to decide whether to
 * toggle and which sound or particles go with it.
 */
package net.jalvaza.abysstech.block.base;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class PlushLike extends HorizontalBlock {
    private final String creditsKey;
    private final PlushActions plushAction;
    /**
     * In sixteenths of a block this spans 4 to 12 on X and Z and 0 to 14 on Y, an 8 by 14 by 8
     * column centred in the block.
     */
    public static final VoxelShape SHAPE = Block.box(4.0, 0.0, 4.0, 12.0, 14.0, 12.0);
    /**
     * False is the default look and true the alternate one; only the PlushActions helpers switch
     * between them.
     */
    public static final BooleanProperty MODEL = BooleanProperty.create("model_type");

    public PlushLike(Properties properties, @Nullable PlushActions plushAction, @Nullable String creditsKey) {
        super(properties);
        this.plushAction = plushAction;
        this.creditsKey = creditsKey;
        // MODEL can only be given a default because createBlockStateDefinition below adds it to
        // the state definition.
        registerDefaultState(stateDefinition.any().setValue(MODEL, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the parent's properties registered; without this call its facing state would be
        // missing from every state.
        super.createBlockStateDefinition(builder);
        builder.add(MODEL);
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack pStack, BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHitResult) {
        // The client skips the action, and the server's setBlockAndUpdate sends the changed state
        // back to it.
        if (!pLevel.isClientSide() && plushAction != null) {
            plushAction.plushUsed(pLevel, pPos, pState, pPlayer, pHand);
        }
        // SUCCESS is returned even when there is no action, so every item use on this block counts
        // as handled.
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        if (creditsKey != null) {
            // addLast puts the credits after lines already in the list but before any the parent
            // adds next.
            pTooltipComponents.addLast(Component.translatable(creditsKey));
        }
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
    }

    @FunctionalInterface
    public interface PlushActions {
        /**
         * Receives the clicked state as it was before any change, so implementations read MODEL
         * from it to decide what to do.
         */
        void plushUsed(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand);

        static void raptorOil(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand) {
            // Only a held barrel turns the model on; once it is on, any held item turns it off
            // with an explosion effect.
            if (player.getItemInHand(hand).is(Items.BARREL) && !state.getValue(MODEL)) {
                stateToggle(level, pos, state);
                level.playSound(null, pos, AbyssTechSounds.TUBA.get(), SoundSource.BLOCKS);
            } else if (state.getValue(MODEL)) {
                AbyssTechUtility.simpleParticle(level, pos, ParticleTypes.EXPLOSION, 10, 3, 3, 3);
                stateToggle(level, pos, state);
                level.playSound(null, pos, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS);
            }
        }

        static void owlFlower(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand) {
            // Same rule as raptorOil with a chrysanthemum as the key item, but silent.
            if (player.getItemInHand(hand).is(AbyssTechBlocks.CHRYSANTHEMUM.asItem()) && !state.getValue(MODEL)) {
                stateToggle(level, pos, state);
            } else if (state.getValue(MODEL)) {
                stateToggle(level, pos, state);
            }
        }

        static void bmoGame(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand) {
            // Pitch is chosen before the toggle: 0.5 when switching false to true and 1.5 when
            // switching back, whatever the player holds.
            level.playSound(null, pos, SoundEvents.LEVER_CLICK, SoundSource.BLOCKS, 1, !state.getValue(MODEL) ? 0.5F : 1.5F);
            stateToggle(level, pos, state);
        }

        private static void stateToggle(Level level, BlockPos pos, BlockState state) {
            // Writes the flipped state and notifies neighbours and clients in one step.
            level.setBlockAndUpdate(pos, state.setValue(MODEL, !state.getValue(MODEL)));
        }
    }
}
