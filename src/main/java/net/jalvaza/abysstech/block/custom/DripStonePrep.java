/*
 * A dripstone block that records which crystal starter was applied to it. Using a starter from the
 * crystal-starter tag on an unprepared block stores the starter's index as PREP_TYPE, marks the
 * block prepared and spends one item. CrystalSeed later reads this state from below, requires
 * water directly above the block, and reverts it to plain dripstone when it consumes the
 * preparation.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechTags;

public class DripStonePrep extends Block {
    public static final BooleanProperty IS_PREPARED = BooleanProperty.create("is_prepared");
    /**
     * The range 0 to 9 covers the ten starters. The default of 1 is never read while IS_PREPARED
     * is false, because CrystalSeed checks that flag first.
     */
    public static final IntegerProperty PREP_TYPE = IntegerProperty.create("prep_type", 0, 9);

    public DripStonePrep(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(IS_PREPARED, false).setValue(PREP_TYPE, 1));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A prepared block ignores further starters, so its type is set once until CrystalSeed
        // resets the block.
        if(!level.isClientSide() && !state.getValue(IS_PREPARED)) {
            if (player.getMainHandItem().is(AbyssTechTags.Items.CRYSTAL_STARTER)) {
                // Index in this array becomes the stored prep type
                Item[] starters = {
                        AbyssTechItems.CRYSTAL_STARTER_PURPLE.get(),
                        AbyssTechItems.CRYSTAL_STARTER_YELLOW.get(),
                        AbyssTechItems.CRYSTAL_STARTER_SKY.get(),
                        AbyssTechItems.CRYSTAL_STARTER_BLUE.get(),
                        AbyssTechItems.CRYSTAL_STARTER_RED.get(),
                        AbyssTechItems.CRYSTAL_STARTER_PINK.get(),
                        AbyssTechItems.CRYSTAL_STARTER_LIME.get(),
                        AbyssTechItems.CRYSTAL_STARTER_ORANGE.get(),
                        AbyssTechItems.CRYSTAL_STARTER_GREEN.get(),
                        AbyssTechItems.CRYSTAL_STARTER_MIDNIGHT.get()
                };

                // A tagged item that is not in the array keeps 0 and so prepares as purple, the
                // same as the purple starter.
                int starterType = 0;
                for (int i = 0; i < starters.length; i++) {
                    if (player.getMainHandItem().is(starters[i])) {
                        starterType = i;
                        break;
                    }
                }

                // Example: the sky starter sits at index 2, so the block becomes prepared with
                // PREP_TYPE 2, which CrystalSeed turns into a sky seed.
                level.setBlockAndUpdate(pos, state.setValue(PREP_TYPE, starterType).setValue(IS_PREPARED, true));
                player.getMainHandItem().shrink(1);
                level.playSound(null, pos, SoundEvents.SAND_STEP, SoundSource.BLOCKS);
            }
        }

        // Checked after the shrink, so on the server a stack that held one item is now empty and
        // that use returns PASS_TO_DEFAULT_BLOCK_INTERACTION. A prepared block still returns
        // SUCCESS while a starter is held.
        return player.getMainHandItem().is(AbyssTechTags.Items.CRYSTAL_STARTER) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(IS_PREPARED);
        builder.add(PREP_TYPE);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }
}
