/*
 * Implements a fungus-like block that lives only on top of a block tagged as raw ore and produces
 * drops from it. Growth runs STAGE from 0 to 3 and then sets FRUITING. Growth is advanced either
 * by random ticks or by using a wisp jar held in the main hand. Harvesting a fruiting cap drops
 * the raw item that crafts the ore block below and spends one FRUITS charge. canSurvive is shared
 * by the tick and neighbour hooks, which destroy the cap once the supporting block loses the tag.
 * When the last charge is harvested, or the cap is broken by a player or a piston, the ore block
 * below is replaced with slag.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class MimiCap extends Block
{
    /**
     * Centred column 8 pixels square, spanning 4 to 12 on both horizontal axes, and a full block
     * tall.
     */
    public static final VoxelShape SHAPE = Block.box(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);

    /**
     * True once growth is complete and a fruit can be picked; each harvest clears it again.
     */
    public static final BooleanProperty FRUITING = BooleanProperty.create("fruiting");
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 3);
    /**
     * Harvests left before the cap is used up. It starts at 17 and falls by one per pick, and a
     * pick at 0 removes the cap, so one cap yields 18 drops in total.
     */
    public static final IntegerProperty FRUITS = IntegerProperty.create("fruits", 0, 17);

    public MimiCap(Properties properties)
    {
        super(properties);
        // New caps start unripe at stage 0 with the full 17 charges.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FRUITING, false)
                .setValue(STAGE, 0)
                .setValue(FRUITS, 17));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(FRUITING);
        builder.add(STAGE);
        builder.add(FRUITS);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState)
    {
        return RenderShape.MODEL;
    }
    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult)
    {
        // World changes run on the server only; the method still returns SUCCESS on both sides.
        if(!level.isClientSide())
        {
            if(player.getMainHandItem().is(AbyssTechBlocks.WISP_JAR.asItem()))
            {
                // Set only when the jar actually advanced the cap, so a jar used on a cap that is
                // already fruiting is not consumed.
                boolean shrinkAndSound = false;
                // A jar performs exactly one growth step, the same step a random tick would: raise
                // STAGE until it reaches 3, then turn on FRUITING.
                if(state.getValue(STAGE) < 3)
                {
                    level.setBlockAndUpdate(pos, state.setValue(STAGE, state.getValue(STAGE)+1));
                    shrinkAndSound = true;
                }
                else if(!state.getValue(FRUITING))
                {
                    level.setBlockAndUpdate(pos, state.setValue(FRUITING, true));
                    shrinkAndSound = true;
                }

                if(shrinkAndSound)
                {
                    player.getMainHandItem().shrink(1);
                    level.playSound(null, pos, SoundEvents.BOTTLE_FILL_DRAGONBREATH, SoundSource.BLOCKS);
                    level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS);
                }
            }
            else if(state.getValue(FRUITING))
            {
                if(state.getValue(FRUITS) > 0) {
                    // The drop is resolved before the state changes because it depends on the ore
                    // block below.
                    AbyssTechUtility.itemSimpleSpawn(level, pos, getRawOreBelow(level, pos).getItem());
                    level.setBlockAndUpdate(pos, state
                            .setValue(FRUITING, false)
                            .setValue(FRUITS, state.getValue(FRUITS)-1));
                    level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS);
                }
                else {
                    // On the last charge the drop must be resolved before setSlagBelow turns the
                    // ore into slag; otherwise getRawOreBelow would no longer see the raw-ore tag
                    // and would fall back to cobblestone.
                    AbyssTechUtility.itemSimpleSpawn(level, pos, getRawOreBelow(level, pos).getItem());
                    level.removeBlock(pos, false);
                    setSlagBelow(level, pos);
                    level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS);
                    level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_BREAK, SoundSource.BLOCKS);
                }

                // Independent bonus roll on every harvest: nextInt(50) equals 1 with a chance of 1
                // in 50.
                if(AbyssTechUtility.RANDOM.nextInt(50) == 1)
                    AbyssTechUtility.itemSimpleSpawn(level, pos, AbyssTechItems.MIMIGELL.asItem());
            }
        }

        // Returned for every item on both sides, so the click counts as handled even when nothing
        // changed.
        return ItemInteractionResult.SUCCESS;
    }

    /**
     * Finds what the ore block below is crafted from. It scans all crafting recipes for one whose
     * result is that block and takes the first item of its first non-empty ingredient, as a single
     * item. For a block crafted from nine raw pieces this yields one raw piece. Cobblestone is
     * returned when the block below lacks the raw-ore tag or no recipe matches.
     */
    private ItemStack getRawOreBelow(Level level, BlockPos pos)
    {
        if(level.getBlockState(pos.below(1)).is(AbyssTechTags.Blocks.RAW_ORE_BLOCK))
        {
            ItemStack oreBlockItem = level.getBlockState(pos.below(1)).getBlock().asItem().getDefaultInstance();
            List<RecipeHolder<CraftingRecipe>> recipes = level.getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING);
            for(var holder : recipes)
            {
                var output = holder.value().getResultItem(level.registryAccess());
                if(!output.is(oreBlockItem.getItem()))
                    continue;

                for(var ingredient : holder.value().getIngredients())
                {
                    // Shaped recipes hold empty slots, so these are skipped and the first real
                    // ingredient decides the drop.
                    if(ingredient.isEmpty())
                        continue;

                    var matchingItems = ingredient.getItems();
                    if(matchingItems.length < 1)
                        continue;

                    // Only the first matching item of that ingredient is used, so a tag ingredient
                    // resolves to whichever item the tag lists first.
                    return new ItemStack(matchingItems[0].getItem(), 1);
                }

            }
        }
        //default to cobble
        return Blocks.COBBLESTONE.asItem().getDefaultInstance();
    }

    /**
     * Natural growth mirrors the wisp-jar step, and once FRUITING is set the cap stays ripe until
     * picked. A cap found without valid support on a tick is destroyed with no drops.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        if(!level.isClientSide())
        {
            if(this.canSurvive(state, level, pos)) {
                if (state.getValue(STAGE) < 3)
                    level.setBlockAndUpdate(pos, state.setValue(STAGE, state.getValue(STAGE) + 1));
                else if (!state.getValue(FRUITING))
                    level.setBlockAndUpdate(pos, state.setValue(FRUITING, true));
            }
            else
            {
                level.destroyBlock(pos, false);
            }
        }

        super.randomTick(state, level, pos, random);
    }

    /**
     * Breaks the cap without drops as soon as the block below stops carrying the raw-ore tag, for
     * example after it is mined.
     */
    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston)
    {
        if(!level.isClientSide())
        {
            if(!canSurvive(state, level, pos))
                level.destroyBlock(pos, false);
        }

        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    /**
     * Breaking by hand also spends the ore below, turning it to slag before the normal removal
     * runs.
     */
    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid)
    {
        if(!level.isClientSide())
        {
            setSlagBelow(level, pos);
        }

        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    /**
     * Pistons destroy the cap rather than move it (see getPistonPushReaction), and that path slags
     * the ore as well.
     */
    @Override
    public void onDestroyedByPushReaction(BlockState state, Level level, BlockPos pos, Direction pushDirection, FluidState fluid)
    {
        if(!level.isClientSide())
        {
            setSlagBelow(level, pos);
        }

        super.onDestroyedByPushReaction(state, level, pos, pushDirection, fluid);
    }

    /**
     * Only a block that still carries the raw-ore tag is replaced, so a second call or a call over
     * any other block changes nothing.
     */
    private void setSlagBelow(Level level, BlockPos pos)
    {
        if(level.getBlockState(pos.below(1)).is(AbyssTechTags.Blocks.RAW_ORE_BLOCK))
            level.setBlockAndUpdate(pos.below(1), AbyssTechBlocks.SLAG_BLOCK.get().defaultBlockState());
    }

    /**
     * DESTROY makes a piston break the cap instead of moving it, which routes through
     * onDestroyedByPushReaction.
     */
    @Nullable
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.DESTROY;
    }

    /**
     * Survival rule shared by randomTick and neighborChanged: the block directly below must carry
     * the raw-ore tag.
     */
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos)
    {
        BlockState below = level.getBlockState(pos.below(1));
        return below.is(AbyssTechTags.Blocks.RAW_ORE_BLOCK);
    }
}
