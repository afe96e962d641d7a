/*
 * Forms the upper part of the mold, with a block entity ticked on the server and three boolean
 * state flags: a stored abyssal gem, a shield and a press. While press is false, a sneaking
 * right-click toggles the shield with an iron-door sound. A normal right-click inserts a gem from
 * the main hand or, if one is already stored, drops it one block below. While press is true every
 * click is ignored, though it still reports success. Client levels get no ticker, so the block
 * entity's tick runs only on the server.
 */
package net.jalvaza.abysstech.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.PrimordialMoldTopBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class PrimordialMoldTop extends BaseEntityBlock {
    /**
     * Codec built from the properties constructor and returned by codec(), as BaseEntityBlock
     * requires.
     */
    public static final MapCodec<PrimordialMoldTop> CODEC = simpleCodec(PrimordialMoldTop::new);
    public static final BooleanProperty ingredientThree = BooleanProperty.create("ingredient_three");
    public static final BooleanProperty shield = BooleanProperty.create("shield");
    public static final BooleanProperty press = BooleanProperty.create("press");

    public PrimordialMoldTop(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(ingredientThree, false)
                .setValue(shield, false)
                .setValue(press, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ingredientThree);
        builder.add(shield);
        builder.add(press);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Each placed block gets its own block entity, bound to this position and state.
        return new PrimordialMoldTopBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // BaseEntityBlock renders nothing by default, so MODEL is needed for the block model to
        // show.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.isClientSide() && !state.getValue(press)) {
            if (!player.isShiftKeyDown()) {
                ItemStack playerHeld = player.getMainHandItem();
                // An empty gem slot with no gem in hand matches neither branch, so nothing
                // happens. With a gem stored, a click with any item in hand ejects it.
                if (!state.getValue(ingredientThree) && playerHeld.is(AbyssTechItems.ABYSSAL_GEM)) {
                    player.getMainHandItem().shrink(1);
                    level.setBlockAndUpdate(pos, state.setValue(ingredientThree, true));
                    level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS);
                } else if (state.getValue(ingredientThree)){
                    // The gem spawns one block below this block rather than at its position.
                    AbyssTechUtility.itemSimpleSpawn(level, pos.below(1), AbyssTechItems.ABYSSAL_GEM.get());
                    level.setBlockAndUpdate(pos, state.setValue(ingredientThree, false));
                    level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS, 1f, 2f);
                }
            } else {
                // The sound is picked from the old value. When shield is true the opening sound
                // plays, because this click is about to clear it; when false the closing sound
                // plays.
                level.playSound(null, pos, state.getValue(shield) ? SoundEvents.IRON_DOOR_OPEN : SoundEvents.IRON_DOOR_CLOSE, SoundSource.BLOCKS);
                level.setBlockAndUpdate(pos, state.setValue(shield, !state.getValue(shield)));
            }
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        if (pLevel.isClientSide()) return null;
        // createTickerHelper returns a ticker only when the requested type matches the mold top's
        // block entity type. Any other type gets null and no tick.
        return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.PRIMORDIAL_MOLD_TOP_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(pLevel, pos, state));
    }
}
