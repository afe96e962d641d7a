/*
 * Block that copies a creature stepping on it. On the server, if the block is not lethargic and
 * the entity matches the configured type, a new entity of the same type is spawned through
 * AbyssTechUtility and the block turns into dirt, so each block copies at most once. Using torpor
 * spores on it sets the lethargic flag, which disables copying, and nothing in this class clears
 * it.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class SodLike extends Block {
    /**
     * Defaults to false in the constructor; once true, stepOn does nothing.
     */
    private static final BooleanProperty LETHARGIC = BooleanProperty.create("lethargic");

    // 0: duplicates monsters, 1: duplicates any living entity, 2: duplicates animals
    private final int type;

    public SodLike(BlockBehaviour.Properties properties, int type) {
        super(properties);
        this.type = type;
        registerDefaultState(stateDefinition.any().setValue(LETHARGIC, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LETHARGIC);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack itemStack, BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // State changes only on the server, and only when spores are held and the block is not
        // already lethargic, so using spores again on a lethargic block consumes none.
        if (!level.isClientSide() && player.getItemInHand(interactionHand).is(AbyssTechItems.TORPOR_SPORES) && !blockState.getValue(LETHARGIC)) {
            level.setBlockAndUpdate(blockPos, blockState.setValue(LETHARGIC, true));
            // Takes one spore from the stack in the hand that was used.
            player.getItemInHand(interactionHand).shrink(1);
            level.playSound(null, blockPos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS);
        }
        // Returns SUCCESS on both sides whenever spores are held, even when nothing changed. Any
        // other item falls through to the default interaction and its own use.
        return player.getItemInHand(interactionHand).is(AbyssTechItems.TORPOR_SPORES) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public void stepOn(Level level, BlockPos blockPos, BlockState blockState, Entity entity) {
        // Runs for every entity that steps on the block, and the checks inside each case decide
        // whether anything is copied. A type other than 0, 1 or 2 matches no case and leaves the
        // block unchanged.
        if (!level.isClientSide() && !blockState.getValue(LETHARGIC)) {
            switch (type) {
                case 0: {
                    if (entity instanceof Monster monster) {
                        // create builds a new entity of the monster's type with default data; it
                        // does not copy the stepping monster itself.
                        AbyssTechUtility.mobSimpleSpawn(level, blockPos, monster.getType().create(level), 0.0F);
                        level.setBlockAndUpdate(blockPos, Blocks.DIRT.defaultBlockState());
                    }
                    break;
                }
                case 1: {
                    if (entity instanceof LivingEntity livingEntity) {
                        Entity toSpawn = livingEntity.getType().create(level);
                        // Copies that can path-find are spawned aggressive towards the entity that
                        // stepped on the block; all others use the plain spawn.
                        if (toSpawn instanceof PathfinderMob toSpawnPathfinder) {
                            AbyssTechUtility.mobSpawnAggressiveTowards(level, blockPos, toSpawnPathfinder, (LivingEntity) entity);
                        } else {
                            AbyssTechUtility.mobSimpleSpawn(level, blockPos, toSpawn, 0.0F);
                        }
                        // Turning into dirt ends the block's effect, so one block produces one
                        // copy.
                        level.setBlockAndUpdate(blockPos, Blocks.DIRT.defaultBlockState());
                    }
                    break;
                }
                case 2: {
                    if (entity instanceof Animal animal) {
                        // Follows the same path as case 0, but only animals qualify.
                        AbyssTechUtility.mobSimpleSpawn(level, blockPos, animal.getType().create(level), 0.0F);
                        level.setBlockAndUpdate(blockPos, Blocks.DIRT.defaultBlockState());
                    }
                    break;
                }
            }
        }
    }
}
