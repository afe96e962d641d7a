/*
 * Acts as the lower mold, with two ingot slots and a finished-result flag kept as boolean
 * block-state properties. Right-clicks on the server follow a fixed priority. A set result is
 * handed out first, as a primordial ingot spawned above the block. Otherwise a verdant or grave
 * ingot in the main hand fills its empty slot, and any other held item takes back one stored
 * ingot. This class only clears the result flag and never sets it.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class PrimordialMold extends Block {
    /**
     * ingredientOne marks a stored verdant ingot, ingredientTwo a stored grave ingot, and
     * ingredientResult a finished primordial ingot waiting to be taken.
     */
    public static final BooleanProperty ingredientOne = BooleanProperty.create("ingredient_one");
    public static final BooleanProperty ingredientTwo = BooleanProperty.create("ingredient_two");
    public static final BooleanProperty ingredientResult = BooleanProperty.create("ingredient_result");

    public PrimordialMold(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(ingredientOne, false)
                .setValue(ingredientTwo, false)
                .setValue(ingredientResult, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ingredientOne);
        builder.add(ingredientTwo);
        builder.add(ingredientResult);
    }

    @Override
    public @Nullable PushReaction getPistonPushReaction(BlockState state) {
        // Pistons can neither push nor pull the mold.
        return PushReaction.BLOCK;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.isClientSide()) {

            // The result is checked before anything else, so while it is set no ingredient can be
            // added or taken out.
            if (state.getValue(ingredientResult)) {
                // Items spawn one block above the mold rather than inside it.
                AbyssTechUtility.itemSimpleSpawn(level, pos.above(1), AbyssTechItems.PRIMORDIAL_INGOT.get());
                level.setBlockAndUpdate(pos, state.setValue(ingredientResult, false));
                level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS);
            } else {
                ItemStack playerHeld = player.getMainHandItem();
                // Holding neither ingot means an unload click. The verdant slot empties first, and
                // the grave slot only once the verdant one is already empty, one ingot per click.
                if (!playerHeld.is(AbyssTechItems.VERDANT_INGOT) && !playerHeld.is(AbyssTechItems.GRAVE_INGOT)) {
                    if (state.getValue(ingredientOne)) {
                        level.setBlockAndUpdate(pos, state.setValue(ingredientOne, false));
                        AbyssTechUtility.itemSimpleSpawn(level, pos.above(1), AbyssTechItems.VERDANT_INGOT.get());
                        level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS, 1f, 2f);
                    } else if (state.getValue(ingredientTwo)) {
                        level.setBlockAndUpdate(pos, state.setValue(ingredientTwo, false));
                        AbyssTechUtility.itemSimpleSpawn(level, pos.above(1), AbyssTechItems.GRAVE_INGOT.get());
                        level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS, 1f, 2f);
                    }
                } else if (playerHeld.is(AbyssTechItems.VERDANT_INGOT) && !state.getValue(ingredientOne)) {
                    level.setBlockAndUpdate(pos, state.setValue(ingredientOne, true));
                    player.getMainHandItem().shrink(1);
                    level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS);
                } else if (playerHeld.is(AbyssTechItems.GRAVE_INGOT) && !state.getValue(ingredientTwo)) {
                    level.setBlockAndUpdate(pos, state.setValue(ingredientTwo, true));
                    player.getMainHandItem().shrink(1);
                    level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS);
                }
            }
        }
        return ItemInteractionResult.SUCCESS;
    }
}
