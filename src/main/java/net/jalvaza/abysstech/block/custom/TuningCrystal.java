/*
 * Places a crystal whose model, one of four, is picked at placement from the blocks directly above
 * and below. A threshold gear held in the main hand upgrades it, once per crystal. Random ticks
 * emit particles only when the block in the level is one of three named crystal variants, and each
 * variant maps to one particle type by its position in parallel arrays.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

import org.jetbrains.annotations.Nullable;

public class TuningCrystal extends Block {

    public static final VoxelShape SHAPE = box(3, 0, 3, 13, 16, 13);

    /**
     * Model index 0 to 3, chosen in getStateForPlacement. UPGRADED starts false.
     */
    public static final IntegerProperty MODEL = IntegerProperty.create("model", 0, 3);
    public static final BooleanProperty UPGRADED = BooleanProperty.create("upgraded");

    public TuningCrystal(Properties properties) {
        super(properties);

        registerDefaultState(this.stateDefinition.any().setValue(UPGRADED, false));
    }

    // Picks the model from the blocks directly above and below.
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The cases are checked in order. A stabilizer below, or air on both sides, gives 3.
        // Otherwise something above gives 2 if something is also below, and 1 if air is below.
        // That leaves 0 only for air above and a non-stabilizer block below; for example, a
        // crystal placed on stone under open sky gets 0.
        int stateToPlace = 0;
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();

        if (level.getBlockState(pos.below(1)).is(AbyssTechBlocks.INSTABILITY_STABILIZER.get()) ||
                (level.getBlockState(pos.above(1)).isAir() && level.getBlockState(pos.below(1)).isAir())) {

            stateToPlace = 3;

        } else if(!level.getBlockState(pos.above(1)).isAir()) {

            if(!level.getBlockState(pos.below(1)).isAir()) {
                stateToPlace = 2;
            } else {
                stateToPlace = 1;
            }

        }

        return this.defaultBlockState().setValue(MODEL, stateToPlace);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MODEL);
        builder.add(UPGRADED);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.isClientSide()) {

            // The gear is taken from the main hand, and only while the crystal is not yet
            // upgraded, so each crystal uses at most one gear.
            if (player.getMainHandItem().is(AbyssTechBlocks.THRESHOLD_GEAR.asItem()) && !level.getBlockState(pos).getValue(UPGRADED)) {

                player.getMainHandItem().shrink(1);
                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(UPGRADED, true));

                level.playSound(null, pos, AbyssTechSounds.WRENCH.get(), SoundSource.BLOCKS, 1, 1);

            }

        }
        // The result checks the stack argument. Holding a gear reports success even on an upgraded
        // crystal, and any other item passes to the default interaction.
        if (!stack.is(AbyssTechBlocks.THRESHOLD_GEAR.asItem())) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Reading the block from the level lets one class serve all three variants. Any other
        // block using this class spawns no particles.
        Block currentBlock = level.getBlockState(pos).getBlock();
        Block[] validBlocks = {AbyssTechBlocks.TUNING_CRYSTAL_FLOW.get(), AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.get(), AbyssTechBlocks.TUNING_CRYSTAL_EMBRACE.get()};
        // The order must match validBlocks: flow gives happy villager, vigor gives flame and
        // embrace gives witch.
        SimpleParticleType[] particleToSpawn = {ParticleTypes.HAPPY_VILLAGER, ParticleTypes.FLAME, ParticleTypes.WITCH};

        for (int i = 0; i < validBlocks.length; i++) {

            if (currentBlock == validBlocks[i]) {

                // Four particles, spread 0.2 on each axis around the block center.
                level.sendParticles(particleToSpawn[i], pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f,
                        4, 0.2f, 0.2f, 0.2f, 0);

            }

        }

        super.randomTick(state, level, pos, random);
    }
}
