/*
 * A small transparent seed block that, on random ticks, looks upward for a pointed dripstone
 * column fed by a prepared dripstone block with water directly above it. When it finds one, it
 * spends that preparation and turns into a colored growing seed chosen by the stored prep type.
 * Applying rem powder beforehand sets a flag that is carried into the growing seed. Prep types 0
 * to 9 follow the starter order written by DripStonePrep, and 0 or any unknown value falls back to
 * purple.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.CrystalSeedGrowing;
import net.jalvaza.abysstech.item.AbyssTechItems;

public class CrystalSeed extends TransparentBlock {
    /**
     * Box coordinates are in sixteenths: a 6 by 6 column centered on the block, 14 pixels tall.
     */
    public static final VoxelShape SHAPE = Block.box(5, 0 ,5, 11, 14, 11);
    /**
     * Set only through rem powder, and passed on to the growing seed's own IS_REM.
     */
    public static final BooleanProperty IS_REM = BooleanProperty.create("is_rem");

    public CrystalSeed(BlockBehaviour.Properties properties) {
        super(properties);

        this.registerDefaultState(this.stateDefinition.any().setValue(IS_REM, false));
    }

    /**
     * Acts on the main-hand item, not the stack argument. Powder is used only while the flag is
     * still false, so a second application neither consumes powder nor changes the state.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if(!level.isClientSide()) {
            if (player.getMainHandItem().is(AbyssTechItems.REM_POWDER) && !level.getBlockState(pos).getValue(IS_REM)) {
                player.getMainHandItem().shrink(1);

                level.setBlockAndUpdate(pos, state.setValue(IS_REM, true));
            }
        }

        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    // Looks above for pointed dripstone fed by a prepared dripstone block under water; consumes it and returns its prep type
    private Integer prepCheck(Level level, BlockPos pos) {
        // Offset 0 is the seed itself, so pointed dripstone is looked for from the seed's own
        // position up to nine blocks above it.
        for(int i = 0; i < 10; ++i) {
            if(level.getBlockState(pos.above(i)).is(Blocks.POINTED_DRIPSTONE)) {
                // The inner scan restarts at the dripstone just found, so d equal to 0 never
                // matches the prep block. The prep block can sit up to nine blocks above that
                // dripstone, and water must be directly above it. Example: dripstone at i=1, prep
                // at height 4, water at 5 gives a match with d=3.
                for(int d = 0; d < 10; ++d) {
                    if (level.getBlockState(pos.above(i + d)).is(AbyssTechBlocks.DRIP_STONE_PREP) &&
                            level.getBlockState(pos.above(i + d)).getValue(DripStonePrep.IS_PREPARED) &&
                            level.getBlockState(pos.above(i + d + 1)).is(Blocks.WATER)) {
                        Integer pt = level.getBlockState(pos.above(i + d)).getValue(DripStonePrep.PREP_TYPE);
                        // Reverting to a plain dripstone block spends the preparation, so one
                        // prepared block converts only one seed.
                        level.setBlockAndUpdate(pos.above(i + d), Blocks.DRIPSTONE_BLOCK.defaultBlockState());

                        return pt;
                    }
                }
            }
        }
        // Null means no usable source was found, and randomTick then leaves the seed unchanged.
        return null;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if(!level.isClientSide()) {
            Integer pc = prepCheck(level, pos);

            if (pc != null) {
                // Cases follow the starter array order in DripStonePrep, from 1 for yellow through
                // 9 for midnight; 0, the purple starter's index, lands in default.
                BlockState growing = switch (pc) {
                    case 1 -> AbyssTechBlocks.CRYSTAL_SEED_YELLOW.get().defaultBlockState();
                    case 2 -> AbyssTechBlocks.CRYSTAL_SEED_SKY.get().defaultBlockState();
                    case 3 -> AbyssTechBlocks.CRYSTAL_SEED_BLUE.get().defaultBlockState();
                    case 4 -> AbyssTechBlocks.CRYSTAL_SEED_RED.get().defaultBlockState();
                    case 5 -> AbyssTechBlocks.CRYSTAL_SEED_PINK.get().defaultBlockState();
                    case 6 -> AbyssTechBlocks.CRYSTAL_SEED_LIME.get().defaultBlockState();
                    case 7 -> AbyssTechBlocks.CRYSTAL_SEED_ORANGE.get().defaultBlockState();
                    case 8 -> AbyssTechBlocks.CRYSTAL_SEED_GREEN.get().defaultBlockState();
                    case 9 -> AbyssTechBlocks.CRYSTAL_SEED_MIDNIGHT.get().defaultBlockState();
                    default -> AbyssTechBlocks.CRYSTAL_SEED_PURPLE.get().defaultBlockState();
                };

                // setValue throws for a property the target state lacks, so every growing seed
                // variant must define CrystalSeedGrowing.IS_REM.
                level.setBlockAndUpdate(pos, growing.setValue(CrystalSeedGrowing.IS_REM, state.getValue(IS_REM)));
            }
        }

        super.randomTick(state, level, pos, random);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Each line is a translation key resolved from the language files, and the lines appear in
        // this order.
        tooltipComponents.add(Component.translatable("tooltip.abysstech.crystal_seed.tooltip.1"));
        tooltipComponents.add(Component.translatable("tooltip.abysstech.crystal_seed.tooltip.2"));
        tooltipComponents.add(Component.translatable("tooltip.abysstech.crystal_seed.tooltip.3"));

        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // IS_REM is the only property this block adds.
        builder.add(IS_REM);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
