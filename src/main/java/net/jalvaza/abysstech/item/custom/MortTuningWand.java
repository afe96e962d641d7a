/*
 * Right-click behaviour for a wand that acts only on the server while the player sneaks. useOn
 * picks one of three branches by the clicked block. Pillar blocks in TUNING_MAP advance to their
 * next form. Abyss mirrors are paired through a block position stored as a data component on the
 * held stack. Any other block goes to iterateSwitchableFaces, which rotates it through six facings
 * if it is an essence funnel or magnifying glass. The stored position is the only state kept
 * between clicks, so mirror pairing depends on the order in which unready mirrors are clicked.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssMirror;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceFunnel;
import net.jalvaza.abysstech.block.entity.block_entity_block.MagGlass;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

/**
 * Tunes pillars, links abyss mirrors to a stored target location, and rotates facing blocks.
 * <p>
 * The first unready mirror clicked is stored on the wand; the next unready mirror clicked receives that stored location as its target.
 */
public class MortTuningWand extends Item {
    /**
     * Cycle of pillar forms: untuned becomes coalescing, and after that each tuning click
     * alternates between coalescing and conducting, so untuned is never produced again. Map.of
     * rejects duplicate keys, so each form can have only one successor.
     */
    private static final Map<Block, Block> TUNING_MAP = Map.of(
            AbyssTechBlocks.PILLAR_UNTUNED.get(), AbyssTechBlocks.PILLAR_COALESCING.get(),
            AbyssTechBlocks.PILLAR_COALESCING.get(), AbyssTechBlocks.PILLAR_CONDUCTING.get(),
            AbyssTechBlocks.PILLAR_CONDUCTING.get(), AbyssTechBlocks.PILLAR_COALESCING.get()
    );

    public MortTuningWand(Item.Properties properties){
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState clickedState = level.getBlockState(pos);
        Block clickedBlock = clickedState.getBlock();

        // Every branch below needs the server side and a sneaking player. Clicks without sneaking,
        // or on the client, fall through to the unconditional SUCCESS.
        if (!level.isClientSide() && context.getPlayer() != null && context.getPlayer().isShiftKeyDown()) {
            if (TUNING_MAP.containsKey(clickedBlock)) {
                // Check the block directly above and below for untuned pillars
                Block ValidBlock = AbyssTechBlocks.PILLAR_UNTUNED.get();
                BlockState CheckAbove = level.getBlockState(context.getClickedPos().above(1));
                BlockState CheckBelow = level.getBlockState(context.getClickedPos().below(1));
                // Tuning needs the pillar sandwiched between two untuned pillars. For example, a
                // coalescing pillar at y=64 becomes conducting only if y=63 and y=65 are both
                // untuned. Otherwise nothing changes and the wand takes no damage.
                if (CheckAbove.getBlock() == ValidBlock && CheckBelow.getBlock() == ValidBlock) {
                    level.setBlockAndUpdate(context.getClickedPos(), TUNING_MAP.get(clickedBlock).defaultBlockState());
                    // Durability is spent only after the block has been replaced.
                    AbyssTechUtility.simpleDamageHeldItem(level, pos, context.getPlayer(), context.getHand(), AbyssTechItems.MORT_TUNING_WAND.asItem());
                    context.getLevel().playSound(null, context.getClickedPos(), AbyssTechSounds.MAGIC_CARVE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                }
            }

            else if (clickedBlock == AbyssTechBlocks.ABYSS_MIRROR.get()) {
                // Mirrors already marked ready are skipped, so a ready mirror is left untouched by
                // further clicks.
                if (!level.getBlockState(context.getClickedPos()).getValue(AbyssMirror.MIRROR_READY)) {
                    if (context.getItemInHand().get(AbyssTechDataComponentTypes.BLOCK_LOCATION) == null) {
                        // First half of a pairing: the wand remembers this mirror's position and
                        // marks the mirror ready. No target is written for this mirror here.
                        context.getItemInHand().set(AbyssTechDataComponentTypes.BLOCK_LOCATION.get(), context.getClickedPos());
                        level.setBlockAndUpdate(context.getClickedPos(), level.getBlockState(context.getClickedPos()).setValue(AbyssMirror.MIRROR_READY, true));
                        level.playSound(null, context.getClickedPos(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.0f, 1.0f);
                    } else {
                        BlockEntity mirrorBlockEntity = level.getBlockEntity(context.getClickedPos());
                        // Second half of a pairing: the stored position is split into three
                        // integer keys in the block entity's persistent data. The mirror is then
                        // marked ready and the stored position cleared, so the next unready mirror
                        // clicked starts a new pair. Example: a wand storing (10, 64, -3) writes
                        // tar_x=10, tar_y=64 and tar_z=-3.
                        mirrorBlockEntity.getPersistentData().putInt("tar_x", context.getItemInHand().get(AbyssTechDataComponentTypes.BLOCK_LOCATION).getX());
                        mirrorBlockEntity.getPersistentData().putInt("tar_y", context.getItemInHand().get(AbyssTechDataComponentTypes.BLOCK_LOCATION).getY());
                        mirrorBlockEntity.getPersistentData().putInt("tar_z", context.getItemInHand().get(AbyssTechDataComponentTypes.BLOCK_LOCATION).getZ());
                        level.setBlockAndUpdate(context.getClickedPos(), level.getBlockState(context.getClickedPos()).setValue(AbyssMirror.MIRROR_READY, true));
                        context.getItemInHand().set(AbyssTechDataComponentTypes.BLOCK_LOCATION.get(), null);
                        level.playSound(null, context.getClickedPos(), AbyssTechSounds.MIRROR_TUNE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                    }
                }
            } else {
                // Any other block goes to the rotation helper, which changes only the blocks it
                // recognises.
                iterateSwitchableFaces(level, clickedState, pos);
            }
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Iterator
     * @param level Level the block is in
     * @param clickedState BlockState of the block clicked
     * @param clickedPos BlockPos of the block clicked
     */
    private void iterateSwitchableFaces(Level level, BlockState clickedState, BlockPos clickedPos) {
        // The two arrays are parallel: index i pairs a block with the facing property it uses, so
        // both arrays must keep the same length and order.
        Block[] validSwitchable = new Block[]{AbyssTechBlocks.ESSENCE_FUNNEL.get(), AbyssTechBlocks.MAGNIFYING_GLASS.get()};
        DirectionProperty[] validFacingStates = new DirectionProperty[]{EssenceFunnel.FACING, MagGlass.FACING};
        for (int i = 0; i < validSwitchable.length; i++) {
            // Each entry is tried in turn. switchFace changes the block only when the clicked
            // state matches that entry's block.
            switchFace(level, clickedState, clickedPos, validSwitchable[i], validFacingStates[i]);
        }
    }

    /**
     * Rotation tool
     * @param level Level the block is in
     * @param clickedState BlockState of the block clicked
     * @param clickedPos BlockPos of the block clicked
     * @param testFor The Block to test for
     * @param dirProp The DirectionProperty to look for on said block
     */
    private void switchFace(Level level, BlockState clickedState, BlockPos clickedPos, Block testFor, DirectionProperty dirProp) {
        if (clickedState.is(testFor)) {
            Direction stateNew;
            // Rotation order is NORTH, EAST, SOUTH, WEST, UP, DOWN, then back to NORTH through the
            // default case, so six clicks return a block to its starting facing.
            switch (clickedState.getValue(dirProp)) {
                case NORTH -> stateNew = Direction.EAST;
                case EAST -> stateNew = Direction.SOUTH;
                case SOUTH -> stateNew = Direction.WEST;
                case WEST -> stateNew = Direction.UP;
                case UP -> stateNew = Direction.DOWN;
                default -> stateNew = Direction.NORTH;
            }
            level.setBlockAndUpdate(clickedPos, clickedState.setValue(dirProp, stateNew));
            // Pitch 2 plays the wrench sound higher than its base pitch.
            level.playSound(null, clickedPos, AbyssTechSounds.WRENCH.get(), SoundSource.BLOCKS, 1f, 2f);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The six lines are added in key order, ahead of anything the superclass appends.
        tooltipComponents.add(Component.translatable("tooltip.abysstech.mort_tuning_wand.tooltip.1"));
        tooltipComponents.add(Component.translatable("tooltip.abysstech.mort_tuning_wand.tooltip.2"));
        tooltipComponents.add(Component.translatable("tooltip.abysstech.mort_tuning_wand.tooltip.3"));
        tooltipComponents.add(Component.translatable("tooltip.abysstech.mort_tuning_wand.tooltip.4"));
        tooltipComponents.add(Component.translatable("tooltip.abysstech.mort_tuning_wand.tooltip.5"));
        tooltipComponents.add(Component.translatable("tooltip.abysstech.mort_tuning_wand.tooltip.6"));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
