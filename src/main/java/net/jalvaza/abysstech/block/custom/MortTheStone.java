/*
 * Implements a talking stone block that grows as it is fed and speaks through floating text
 * particles. FOOD_LEVEL, from 0 to 16, is raised by cookies and lowered by carrots, and it sets
 * both the block's shape height and its comparator output. Clicks that do not feed the stone pick
 * a line through mortTheStoneDialogueGetter, based on weather, time of day, local threshold
 * integrity and chance. Random ticks pick a default line or, one time in three, a line about
 * statue blocks that levelSearchComment finds nearby. Every line is a translation key built from
 * pathKey and shown from the server as a TextParticleOption.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.HorizontalBlock;
import net.jalvaza.abysstech.particle.particle_options.TextParticleOption;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class MortTheStone extends HorizontalBlock {
    public static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 6, 16);
    public static final VoxelShape SHAPE_2 = Block.box(0, 0, 0, 16, 7, 16);
    public static final VoxelShape SHAPE_3 = Block.box(0, 0, 0, 16, 8, 16);
    public static final VoxelShape SHAPE_4 = Block.box(0, 0, 0, 16, 9, 16);
    public static final VoxelShape SHAPE_FULL = Block.box(0, 0, 0, 16, 16, 16);

    /**
     * How full the stone is; each call to consumeFood moves it by one step.
     */
    public static final IntegerProperty FOOD_LEVEL = IntegerProperty.create("food_level", 0, 16);

    /**
     * Same value as the upper bound of FOOD_LEVEL. useItemOn only feeds a cookie while the level
     * is below this, which keeps the increment inside the property's range.
     */
    private final int maxFood = 16;

    /**
     * Prefix of every translation key; callers append a category and a numbered variant.
     */
    private final String pathKey = "dialogue.mort.abysstech.";

    public MortTheStone(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FOOD_LEVEL, 0));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Server only; the ServerLevel cast in the speaking branch relies on this check.
        if(!level.isClientSide())
        {
            int foodAmount = state.getValue(FOOD_LEVEL);
            // Cookies grow the stone only below maxFood; at 16 a cookie falls through and makes
            // the stone speak instead.
            if(player.getItemInHand(hand).is(Items.COOKIE) && foodAmount < maxFood)
            {
                consumeFood(level, pos, state, player, hand, true);
                return ItemInteractionResult.SUCCESS;
            }

            // Carrots shrink the stone only above 0. Any other item, a carrot at 0, or a cookie at
            // 16 leads to a spoken line.
            if(player.getItemInHand(hand).is(Items.CARROT) && foodAmount > 0)
            {
                consumeFood(level, pos, state, player, hand, false);
            }
            else
                ((ServerLevel) level).sendParticles(new TextParticleOption(Component.translatable(mortTheStoneDialogueGetter(level, pos, pathKey)).getString(), 4, 300, -0.002F, 1), pos.getX()+0.5F, pos.getY()+0.5F, pos.getZ()+0.5F, 1, 0, 0, 0, 0);
        }

        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        super.randomTick(state, level, pos, random);

        // Wool directly underneath silences the stone's random comments.
        if(level.getBlockState(pos.below()).is(BlockTags.WOOL))
            return;

        // Default remark, with variants numbered 0 to 15.
        String key = pathKey + "rand_comment.default_" + random.nextInt(16);

        // nextInt(3) < 1 holds only for 0, so one tick in three tries a nearby-statue comment. If
        // no statue is found, the default key is kept.
        if(random.nextInt(3) < 1)
            key = levelSearchComment(level, pos, key);

        level.sendParticles(new TextParticleOption(Component.translatable(key).getString(), 4, 300, -0.002F, 1), pos.getX()+0.5F, pos.getY()+0.5F, pos.getZ()+0.5F, 1, 0, 0, 0, 0);
    }

    /**
     * Pairs a block with the key fragment used when that block is nearby and with the number of
     * numbered variants available for it.
     */
    private record LevelDialogueData(Block targetBlock, String targetKey, int poolSize)
    {}

    /**
     * Scans the 11 by 11 by 11 cube around the stone, skipping its own position. It collects one
     * entry per matching block, so a block type with more copies nearby is proportionally more
     * likely to be chosen. For example, three brass statues and one blue statue give brass a 3 in
     * 4 chance. The key becomes pathKey plus search_comment, the fragment, and a variant below
     * poolSize; with no match the fallback is returned unchanged.
     */
    private String levelSearchComment(Level level, BlockPos pos, String fallBack)
    {
        List<LevelDialogueData> comments = List.of(
                new LevelDialogueData(AbyssTechBlocks.MORT_THE_STONE.get(), "self_", 3),
                new LevelDialogueData(AbyssTechBlocks.PRIMORDIAL_STATUE.get(), "primordial_", 3),
                new LevelDialogueData(AbyssTechBlocks.CRYSTAL_STATUE.get(), "crystalline_", 3),
                new LevelDialogueData(AbyssTechBlocks.BRASS_STATUE.get(), "brass_", 3),
                new LevelDialogueData(AbyssTechBlocks.BLUE_STATUE.get(), "blue_", 3),
                new LevelDialogueData(AbyssTechBlocks.MORT_STONE_STATUE_FALLEN.get(), "fallen_", 3));
        List<LevelDialogueData> keyList = new ArrayList<>();

        for(int x = -5; x <= 5; x++)
        {
            for(int y = -5; y <= 5; y++)
            {
                for(int z = -5; z <= 5; z++)
                {
                    BlockPos tPos = pos.offset(x, y, z);
                    if(tPos.getX() == pos.getX() && tPos.getY() == pos.getY() && tPos.getZ() == pos.getZ())
                        continue;

                    for(LevelDialogueData ld : comments)
                    {
                        if(!level.getBlockState(tPos).is(ld.targetBlock))
                            continue;

                        // The target blocks are all different, so each position adds at most one
                        // entry.
                        keyList.add(ld);
                    }
                }
            }

        }

        if(!keyList.isEmpty()) {
            LevelDialogueData fc = keyList.get(AbyssTechUtility.RANDOM.nextInt(keyList.size()));
            return pathKey + "search_comment." + fc.targetKey + AbyssTechUtility.RANDOM.nextInt(fc.poolSize);
        }

        return fallBack;
    }

    /**
     * Moves FOOD_LEVEL one step up or down, uses one item from the hand and plays the eating
     * sound. Callers check the bounds before calling.
     */
    private void consumeFood(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand, boolean grow)
    {
        // The tuba plays only on the cookie that takes the level from 15 to 16.
        if(state.getValue(FOOD_LEVEL) == maxFood - 1 && grow)
            level.playSound(null, pos, AbyssTechSounds.TUBA.get(), SoundSource.BLOCKS, 1.0F, 1.0F);

        level.setBlockAndUpdate(pos, state.setValue(FOOD_LEVEL, state.getValue(FOOD_LEVEL) + (grow ? 1 : -1)));
        player.getItemInHand(hand).shrink(1);
        level.playSound(null, pos, SoundEvents.GENERIC_EAT, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    /**
     * Builds one candidate key per category that applies, then picks one uniformly, so every
     * present category has equal weight. Generic is always added, so the list is never empty. For
     * example, rain at night with no instability and no rare roll gives rain, night and generic a
     * 1 in 3 chance each.
     */
    private String mortTheStoneDialogueGetter(Level level, BlockPos pos, String targetKey)
    {
        List<String> dialogueList = new ArrayList<>();

        if(level.isRaining())
            dialogueList.add(targetKey + "rain_" + AbyssTechUtility.RANDOM.nextInt(5));

        // Threshold integrity above 200 counts as unstable.
        if(AbyssTechUtility.getThresholdIntegrity(level, pos) > 200)
            dialogueList.add(targetKey + "unstable_" + AbyssTechUtility.RANDOM.nextInt(5));

        if(!level.isDay())
            dialogueList.add(targetKey + "night_" + AbyssTechUtility.RANDOM.nextInt(5));
        dialogueList.add(targetKey + "generic_" + AbyssTechUtility.RANDOM.nextInt(5));

        // nextInt(10) == 1 adds the rare category on one click in ten.
        if(AbyssTechUtility.RANDOM.nextInt(10) == 1)
            dialogueList.add(targetKey + "rare_" + AbyssTechUtility.RANDOM.nextInt(5));

        return dialogueList.get(AbyssTechUtility.RANDOM.nextInt(dialogueList.size()));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FOOD_LEVEL);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState)
    {
        return RenderShape.MODEL;
    }

    /**
     * A comparator reads FOOD_LEVEL as its input strength.
     */
    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        return state.getValue(FOOD_LEVEL);
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        return true;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        // Height steps with food: 0 to 4 gives 6 pixels, 5 to 8 gives 7, 9 to 12 gives 8, 13 to 15
        // gives 9, and a full 16 fills the block.
        switch (pState.getValue(FOOD_LEVEL))
        {
            case 5, 6, 7, 8:
                return SHAPE_2;
            case 9, 10, 11, 12:
                return SHAPE_3;
            case 13, 14, 15:
                return SHAPE_4;
            case 16:
                return SHAPE_FULL;
            default:
                return SHAPE;
        }
    }
}
