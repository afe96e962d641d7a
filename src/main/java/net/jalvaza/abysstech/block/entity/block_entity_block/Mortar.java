/*
 * Defines the mortar: a block with three state properties (HAS_ITEM, INGREDIENT_PROGRESS,
 * PROGRESS_COOLDOWN) and a MortarBlockEntity that holds the item and is ticked only on the server.
 * Clicks go through useItemOn. A pestle starts a grinding step on the block entity and plays a
 * sound. Any other item or an empty hand goes to SingleItemContainer.placeOrTake. Breaking or
 * replacing the block drops the block entity's contents before the block entity itself is removed.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.MortarBlockEntity;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

/**
 * Mortar: holds one item; using a pestle on it grinds one step (five steps make the result). Other
 * clicks put an item in or take it out.
 */
public class Mortar extends BaseEntityBlock {
    /**
     * Builds the block from its Properties alone; codec() must hand this out because
     * BaseEntityBlock declares codec abstract.
     */
    public static final MapCodec<Mortar> CODEC = simpleCodec(Mortar::new);
    public static final BooleanProperty HAS_ITEM = BooleanProperty.create("has_item");
    /**
     * Grinding steps done on the current item.
     */
    public static final IntegerProperty INGREDIENT_PROGRESS = IntegerProperty.create("ingredient_progress", 0, 4);
    /**
     * True while a grinding step runs (see MortarBlockEntity.activate).
     */
    public static final BooleanProperty PROGRESS_COOLDOWN = BooleanProperty.create("progress_cooldown");

    public Mortar(BlockBehaviour.Properties properties) {
        super(properties);
        // A new mortar starts with false, 0 and false. These values only hold because
        // createBlockStateDefinition adds all three properties; setValue on a property the
        // definition lacks throws.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(HAS_ITEM, false)
                .setValue(INGREDIENT_PROGRESS, 0)
                .setValue(PROGRESS_COOLDOWN, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HAS_ITEM);
        builder.add(INGREDIENT_PROGRESS);
        builder.add(PROGRESS_COOLDOWN);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new MortarBlockEntity(blockPos, blockState);
    }

    /**
     * BaseEntityBlock renders as INVISIBLE by default, so without MODEL the block's model would
     * not be drawn.
     */
    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // With no mortar block entity at pos, the click is left to default handling, so nothing
        // below touches a missing or different block entity.
        if (!(level.getBlockEntity(pos) instanceof MortarBlockEntity mortar)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (stack.is(AbyssTechBlocks.PESTLE.asItem())) {
            // A pestle grinds only a filled mortar that is not already mid-step.
            if (!level.isClientSide() && !mortar.isEmpty() && !mortar.inProgress()) {
                // The start is refused while inProgress is true, so a second pestle click during a
                // step changes nothing. The value 20 is passed straight to activate.
                mortar.activate(20);
                // A null player sends the sound to every nearby player, the user included. Pitch
                // is 0.5 plus the random float; for example, a draw of 0.25 gives 0.75.
                level.playSound(null, pos, AbyssTechSounds.MORTAR_GRIND.get(), SoundSource.BLOCKS, 1.0F, AbyssTechUtility.RANDOM.nextFloat() + 0.5F);
            }
            // SUCCESS is returned on both sides whether or not a step started, so a pestle never
            // reaches placeOrTake and is never put into the mortar by hand.
            return ItemInteractionResult.SUCCESS;
        }
        // With checkTake false, a player can always take the item out by hand, whatever the block
        // entity's canTakeItem says.
        return SingleItemContainer.placeOrTake(level, pos, state, mortar, stack, player, hand, false);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            Containers.dropContents(level, pos, container);
        }
        // super runs last because it removes the block entity; called first, the getBlockEntity
        // lookup above would find nothing to drop.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * createTickerHelper returns the lambda only when the requested type is MORTAR_BLOCK_ENTITY,
     * and null otherwise.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.MORTAR_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
