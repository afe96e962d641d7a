/*
 * Crop state lives only in AGE and SPECIAL, and three routes change it: random ticks and bone meal
 * raise AGE one step at a time, and a server-side harvest sets both back to their defaults.
 * Ripeness is AGE equal to 3, and every growth path tests AGE below 3. Harvest drops go through
 * AbyssTechUtility.itemSimpleSpawn. A neighbour update re-checks the ground beneath and breaks the
 * crop when that ground is no longer dirt or a farmland-tagged block.
 */
package net.jalvaza.abysstech.block.base;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

/**
 * Single-block crop planted from its seed item on dirt or farmland. AGE runs 0..3 by random ticks
 * or bone meal; using a ripe crop harvests its produce and resets it to age 0. SPECIAL (set by
 * soulful dust) doubles that harvest once.
 */
public class AbyssCropLike extends Block implements BonemealableBlock {
    /**
     * Value 3 means ripe. Growth, bone meal and harvest all compare against that upper bound.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);
    public static final BooleanProperty SPECIAL = BooleanProperty.create("special");
    public static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 12, 14);
    /**
     * The seed is used only for pick-block, and the produce only for harvest drops. Both suppliers
     * are resolved with get() at use time rather than in the constructor.
     */
    private final Supplier<Item> seed;
    private final Supplier<Item> produce;

    public AbyssCropLike(Properties properties, Supplier<Item> seed, Supplier<Item> produce) {
        super(properties);
        this.seed = seed;
        this.produce = produce;
        // New crops start unripe and without the doubled harvest.
        registerDefaultState(stateDefinition.any().setValue(AGE, 0).setValue(SPECIAL, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE, SPECIAL);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Ripe crops stop receiving random ticks, so the check in randomTick is a second guard.
        return state.getValue(AGE) < 3;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // One growth stage in four random ticks.
        if (state.getValue(AGE) < 3 && random.nextInt(4) == 0) {
            // Each successful tick raises the age by one, so age 1 becomes 2. From age 0, a crop
            // needs three successful ticks, about twelve random ticks on average.
            level.setBlockAndUpdate(pos, state.setValue(AGE, state.getValue(AGE) + 1));
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (state.getValue(AGE) < 3) {
            // PASS on an unripe crop lets the interaction fall through to other handlers.
            return InteractionResult.PASS;
        }
        // The client only reports SUCCESS, while the server spawns the drop and changes the state.
        if (!level.isClientSide()) {
            // A SPECIAL crop yields 2 produce and a plain one yields 1.
            int amount = state.getValue(SPECIAL) ? 2 : 1;
            AbyssTechUtility.itemSimpleSpawn(level, pos, produce.get(), amount);
            // Clearing SPECIAL together with the age reset means the doubling applies to one
            // harvest only.
            level.setBlockAndUpdate(pos, state.setValue(AGE, 0).setValue(SPECIAL, false));
            // With a null player, the sound is sent to every nearby player, including the one who
            // harvested.
            level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return state.getValue(AGE) < 3;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Any application accepted by isValidBonemealTarget always advances the crop.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // This is one stage per application, so age 2 becomes 3. The min keeps the value inside
        // the property's 0..3 range even if it is called on a ripe crop.
        level.setBlockAndUpdate(pos, state.setValue(AGE, Math.min(3, state.getValue(AGE) + 1)));
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Only the block directly below decides survival.
        BlockState below = level.getBlockState(pos.below(1));
        return below.is(BlockTags.DIRT) || below.is(AbyssTechTags.Blocks.FARMLANDS);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // Removal runs only on the server. Passing true to destroyBlock drops the block's items.
        if (!level.isClientSide() && !canSurvive(state, level, pos)) {
            level.destroyBlock(pos, true);
        }
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    /**
     * Pick-block gives the seed item, since the crop has no item of its own.
     */
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // The result is a fresh stack of one seed.
        return new ItemStack(seed.get());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Every age and SPECIAL value shares this shape: 12 by 12 pixels across and 12 pixels
        // high, in sixteenths of a block.
        return SHAPE;
    }
}
