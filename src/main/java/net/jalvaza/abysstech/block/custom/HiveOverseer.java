/*
 * A block placed under a beehive or bee nest that may drop hive products on random ticks. It acts
 * when the hive directly above has honey level 5 or more and the essence search succeeds. It then
 * rolls a number from 0 to 19 and picks an item from one of three tables. The table depends on
 * whether a vigor tuning crystal sits two blocks up and whether that crystal is upgraded. The
 * chosen item is spawned at this block's position.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.HorizontalBlock;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class HiveOverseer extends HorizontalBlock {
    /**
     * Covers only the top 4 of the block's 16 units of height, across its full width and depth,
     * and is returned for every state.
     */
    public static final VoxelShape SHAPE = Block.box(0.0, 12.0, 0.0, 16.0, 16.0, 16.0);

    public HiveOverseer(Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.isClientSide()) {
            if (level.getBlockState(pos.above(1)).is(Blocks.BEEHIVE) ||
                    level.getBlockState(pos.above(1)).is(Blocks.BEE_NEST)) {
                // Level 5 is the vanilla hive's full honey level, so nothing is produced until the
                // hive is full.
                if (level.getBlockState(pos.above(1)).getValue(BeehiveBlock.HONEY_LEVEL) >= 5) {
                    // The radius from embraceTuneDetect feeds searchAndTakeEssence, and no item
                    // drops when that call returns false.
                    int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 2, 3, 6, 9, 12);
                    if (AbyssTechUtility.searchAndTakeEssence(level, pos, searchRadius, 1, 1)) {
                        Item toDrop;
                        int randChance = random.nextInt(20);
                        int poolChance = 0;
                        // Two blocks up is the cell directly above the hive itself.
                        if (level.getBlockState(pos.above(2)).is(AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.get())) {
                            if (level.getBlockState(pos.above(2)).getValue(TuningCrystal.UPGRADED)) {
                                poolChance = 2;
                            } else {
                                poolChance = 1;
                            }
                        }
                        // Out of 20 rolls with no crystal: 6 honeycomb, 3 strange comb, 1 royal
                        // honey drop and 10 honey drop. A plain crystal gives 4, 3, 2 and 11, and
                        // an upgraded one gives 4, 4, 3 and 9. For example, a roll of 8 gives
                        // strange comb without a crystal but a royal honey drop with either
                        // crystal.
                        toDrop = switch (poolChance) {
                            case 1 -> switch (randChance) {
                                case 0, 1, 2, 3 -> Items.HONEYCOMB;
                                case 4, 5, 6 -> AbyssTechItems.STRANGE_COMB.get();
                                case 7, 8 -> AbyssTechItems.ROYAL_HONEY_DROP.get();
                                default -> AbyssTechItems.HONEY_DROP.get();
                            };
                            case 2 -> switch (randChance) {
                                case 0, 1, 2, 3 -> Items.HONEYCOMB;
                                case 4, 5, 6, 7 -> AbyssTechItems.STRANGE_COMB.get();
                                case 8, 9, 10 -> AbyssTechItems.ROYAL_HONEY_DROP.get();
                                default -> AbyssTechItems.HONEY_DROP.get();
                            };
                            default -> switch (randChance) {
                                case 0, 1, 2, 3, 4, 5 -> Items.HONEYCOMB;
                                case 6, 7, 8 -> AbyssTechItems.STRANGE_COMB.get();
                                case 9 -> AbyssTechItems.ROYAL_HONEY_DROP.get();
                                default -> AbyssTechItems.HONEY_DROP.get();
                            };
                        };
                        AbyssTechUtility.itemSimpleSpawn(level, pos, toDrop);
                    }
                }
            }
        }
        // The superclass random tick still runs after any drop.
        super.randomTick(state, level, pos, random);
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The three tooltip lines come before anything the superclass adds.
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.hive_overseer_1"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.hive_overseer_2"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.hive_overseer_3"));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
