/*
 * Bulb that takes in one ingredient item, digests it over random ticks, then yields a matching
 * product into a glass bottle. DIGESTION_STAGE cycles 0 → 1 → 2 → 0, and BULB_INGREDIENT carries
 * the tincture value from feeding until harvest. When the bulb is at stage 0, useItemOn looks up
 * the held item in the tinctures table. When it is at stage 2, useItemOn looks up the stored value
 * to find the output. randomTick moves stage 1 to 2, faster on mud, which it packs.
 * neighborChanged and canSurvive both demand dirt, packed mud or farmland below.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class AbyssBulb extends Block {
    public static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 10, 12);
    public static final IntegerProperty DIGESTION_STAGE = IntegerProperty.create("digestion_stage", 0, 2);
    /**
     * Holds the fed tincture's value, 1 to 6 in the table; 0 means nothing has been fed.
     */
    public static final IntegerProperty BULB_INGREDIENT = IntegerProperty.create("bulb_ingredient", 0, 7);

    public AbyssBulb(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(DIGESTION_STAGE, 0).setValue(BULB_INGREDIENT, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(DIGESTION_STAGE);
        builder.add(BULB_INGREDIENT);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            // Feeding happens only at stage 0; a stage-1 bulb falls through to FAIL.
            if (state.getValue(DIGESTION_STAGE) == 0) {
                ItemStack inHand = player.getItemInHand(hand);
                // The first tincture whose input matches wins; the inputs all differ, so at most
                // one applies.
                for (TinctureRec t : tinctures) {
                    Integer bulbV = t.feedBulb(inHand);
                    if (bulbV == null) {continue;}
                    // Consumes one held item before any state change.
                    player.getItemInHand( hand ).shrink( 1 );

                    // Only the milk entry has a remainder, so feeding milk drops an empty bucket
                    // at the bulb.
                    ItemStack remainder = t.getInRemainder();
                    if (remainder != null) {
                        AbyssTechUtility.itemSimpleSpawn(level, pos, remainder.getItem());
                    }

                    // Writes onto the current world state, storing the value (for example 6 for
                    // milk) and starting digestion.
                    level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(BULB_INGREDIENT, bulbV).setValue(DIGESTION_STAGE, 1));
                    level.playSound(null, pos, AbyssTechSounds.BULB_EAT.get(), SoundSource.BLOCKS);
                    return ItemInteractionResult.SUCCESS;
                }
            } else if (state.getValue(DIGESTION_STAGE) == 2) {
                // Harvest needs a glass bottle in hand; any other item fails without changing
                // state.
                if (!player.getItemInHand( hand ).is(Items.GLASS_BOTTLE)) {return ItemInteractionResult.FAIL;}
                for (TinctureRec t : tinctures) {
                    // Matches the stored value to its tincture; for example, 5 yields an
                    // experience bottle.
                    ItemStack out = t.harvestBulb( state.getValue(BULB_INGREDIENT) );
                    if (out == null) {continue;}

                    player.getItemInHand( hand ).shrink( 1 );

                    AbyssTechUtility.itemSimpleSpawn( level, pos, out.getItem() );

                    // Resets both properties so the bulb can be fed again.
                    level.setBlockAndUpdate( pos, level.getBlockState(pos).setValue(DIGESTION_STAGE, 0).setValue(BULB_INGREDIENT, 0) );
                    level.playSound( null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS );
                    return ItemInteractionResult.SUCCESS;
                }
            }
        }
        // Reached on the client, at stage 1, or when no tincture matched.
        return ItemInteractionResult.FAIL;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only a digesting bulb (stage 1) advances.
        if (!level.isClientSide() && level.getBlockState(pos).getValue(DIGESTION_STAGE) == 1){
            if (level.getBlockState(pos.below(1)).getBlock() == Blocks.MUD) {
                // nextInt(8) > 6 passes only on 7, a 1-in-8 chance per tick; on success the mud
                // below becomes packed mud.
                if (random.nextInt(8) > 6) {
                    level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(DIGESTION_STAGE, 2));
                    level.setBlockAndUpdate(pos.below(1), Blocks.PACKED_MUD.defaultBlockState());
                }
            } else if (random.nextInt(12) > 10){
                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(DIGESTION_STAGE, 2));
            }
        }
        super.randomTick(state, level, pos, random);
    }

    /**
     * Per-instance lookup table from input item to value and output. Values must stay unique and
     * within BULB_INGREDIENT's 0–7 range, since 0 stands for an unfed bulb.
     */
    private final List<TinctureRec> tinctures = List.of(
            new TinctureRec(()->Items.HONEY_BOTTLE, AbyssTechBlocks.SWEET_AMBROSIA::asItem, null, 1),
            new TinctureRec(()->Items.SPIDER_EYE, AbyssTechBlocks.SOUR_NECTAR::asItem, null, 2),
            new TinctureRec(()->Items.BROWN_MUSHROOM, AbyssTechBlocks.EARTHY_BROTH::asItem, null, 3),
            new TinctureRec(AbyssTechItems.RADIANT_OOZE, AbyssTechBlocks.GLOW_JUICE::asItem, null, 4),
            new TinctureRec(AbyssTechBlocks.WISP_JAR::asItem, ()->Items.EXPERIENCE_BOTTLE, null, 5),
            new TinctureRec(()->Items.MILK_BUCKET, AbyssTechBlocks.MILKY_TINCTURE::asItem, ()->Items.BUCKET, 6)
    );

    /**
     * Items are suppliers, so the items are looked up on each use rather than when the bulb is
     * built; inRemainder may be null.
     */
    private record TinctureRec(Supplier<Item> itemIn, Supplier<Item> itemOut, Supplier<Item> inRemainder, Integer value) {
        /**
         * Returns the value when input is this entry's item, else null.
         */
        public Integer feedBulb(ItemStack input) {
            if (input.is(itemIn.get())) {
                return value;
            }
            return null;
        }

        public ItemStack getInRemainder() {
            if (inRemainder != null) {
                return inRemainder.get().getDefaultInstance();
            }
            return null;
        }

        /**
         * Returns a fresh output stack when the stored value is this entry's, else null.
         */
        public ItemStack harvestBulb(int value) {
            if (this.value == value) {
                return itemOut.get().getDefaultInstance();
            }
            return null;
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // Any neighbour update with unsupported ground below breaks the bulb and drops it.
        if (!level.isClientSide() && !level.getBlockState(pos.below(1)).is(BlockTags.DIRT) &&
                        !level.getBlockState(pos.below(1)).is(Blocks.PACKED_MUD) &&
                        !level.getBlockState(pos.below(1)).is(AbyssTechTags.Blocks.FARMLANDS)) {
            level.destroyBlock(pos, true);
        }
        super.neighborChanged( state, level, pos, neighborBlock, neighborPos, movedByPiston );
    }

    @Nullable
    public PushReaction getPistonPushReaction(BlockState state) {
        // Pistons break the bulb instead of moving it.
        return PushReaction.DESTROY;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below(1));
        // Same ground rule as neighborChanged.
        return below.is(BlockTags.DIRT) || below.is(Blocks.PACKED_MUD) || below.is(AbyssTechTags.Blocks.FARMLANDS);
    }
}
