/*
 * A crop that grows through age 0 to 2 on random ticks or bone meal, then turns fruiting and can
 * be picked repeatedly without replanting. Picking on the server spawns the fruit item, or the
 * knifeDrop item when the main hand holds a MORT_KNIFE and a knifeDrop was given. Either way
 * fruiting is reset and age stays at 2, so the plant can fruit again. The block needs a
 * dirt-tagged block directly below: neighborChanged breaks it with drops when that support is
 * lost, and pistons destroy it.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class BaseNonSeedCrop extends Block{
    /**
     * A centred 8x8 column from x and z 4 to 12, the full 16 pixels tall.
     */
    public static final VoxelShape SHAPE = Block.box(4, 0, 4, 4+8, 12+4, 4+8);

    /**
     * Grows 0 to 1 to 2; only at 2 can the plant turn fruiting.
     */
    public static final IntegerProperty age = IntegerProperty.create("age", 0, 2);
    public static final BooleanProperty fruiting = BooleanProperty.create("fruiting");
    private final Supplier<Item> fruit;
    /**
     * May be null, in which case a knife click drops the normal fruit instead.
     */
    private final Supplier<Item> knifeDrop;

    public BaseNonSeedCrop(Properties properties, Supplier<Item> fruit, @Nullable Supplier<Item> knifeDrop) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(fruiting, false).setValue(age, 0));
        this.fruit = fruit;
        this.knifeDrop = knifeDrop;
    }
    
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(fruiting);
        builder.add(age);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }


    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    /**
     * Used only for particle offsets in useItemOn; randomTick uses the RandomSource it is given.
     */
    Random random = new Random();

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack,
                                              BlockState state,
                                              Level level,
                                              BlockPos pos,
                                              Player player,
                                              InteractionHand hand,
                                              BlockHitResult hitResult) {
        // The client returns SUCCESS without changing anything; the server applies the result.
        if (!level.isClientSide()) {

            // Harvest the Fruit and demote the Fruiting State
            if (level.getBlockState(pos).getValue(fruiting)) {
                // The knife check uses the main hand, while the bone meal check below uses the
                // hand that made the click.
                if (player.getMainHandItem().is(AbyssTechItems.MORT_KNIFE.get()) && knifeDrop != null) {
                    AbyssTechUtility.simpleDamageHeldItem(level, pos, player, InteractionHand.MAIN_HAND, AbyssTechItems.MORT_KNIFE.asItem());
                    AbyssTechUtility.itemSimpleSpawn(level, pos, knifeDrop.get());
                    level.playSound(null, pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS);
                }
                else
                {
                    AbyssTechUtility.itemSimpleSpawn(level, pos, fruit.get());
                    level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS);
                }
                // Age is left at 2, so the next random tick or bone meal can set fruiting again.
                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(fruiting, false));
            } else {
                if (player.getItemInHand(hand).is(Items.BONE_MEAL)) {
                    boolean success = false;
                    // One bone meal does a single step: age 0 becomes 1, 1 becomes 2, and at 2 it
                    // sets fruiting; a plant that is already fruiting is harvested above instead.
                    if (state.getValue(age) < 2) {
                        level.setBlockAndUpdate(pos, state.setValue(age, state.getValue(age) + 1));
                        success = true;
                    } else {
                        if (!state.getValue(fruiting)) {
                            level.setBlockAndUpdate(pos, state.setValue(fruiting, true));
                            success = true;
                        }
                    }
                    // Bone meal is used up, and sound and particle shown, only when a step was
                    // applied.
                    if (success) {
                        player.getItemInHand(hand).shrink(1);
                        // For the particle after this sound, nextFloat(1.5f) gives [0, 1.5), so
                        // each coordinate lands from 0.5 below to 1.0 above the block's corner,
                        // e.g. x from pos.x - 0.5 up to pos.x + 1.0.
                        level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS);
                        ((ServerLevel)level).sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX()-(0.5f)+random.nextFloat(1.5f), pos.getY()-(0.5f)+random.nextFloat(1.5f), pos.getZ()-(0.5f)+random.nextFloat(1.5f), 1, 0d, 0d, 0d, 0);
                    }
                }
            }

        }

        // SUCCESS is returned for any item, even when nothing was harvested or grown.
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.isClientSide()) {
            if (state.getValue(age) < 2) {
                // Each random tick has a 1 in 4 chance (nextInt(4) returning 1) to advance age by
                // one.
                if (random.nextInt(4) == 1) {
                    level.setBlockAndUpdate(pos, state.setValue(age, state.getValue(age) + 1));
                }
            } else {
                // Fruiting follows the same 1 in 4 chance once age is 2.
                if (!state.getValue(fruiting) && random.nextInt(4) == 1) {
                    level.setBlockAndUpdate(pos, state.setValue(fruiting, true));
                }
            }
        }
        super.randomTick(state, level, pos, random);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if(!level.isClientSide()){
            // Support is rechecked on every neighbour update; without a dirt block below, the crop
            // is destroyed and drops its items.
            if(!this.canSurvive(state, level, pos)){
                level.destroyBlock(pos, true);
            }
        }
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @Nullable
    @Override
    public PushReaction getPistonPushReaction(BlockState state) {return PushReaction.DESTROY;}


    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = (level.getBlockState(pos.below(1)));

        // Only the block directly below counts, and it must carry the dirt block tag.
        return (below.is(BlockTags.DIRT));
    }

}
