/*
 * Single-item creative tool that places one of nine unbreakable dungeon blocks next to the clicked
 * face. The chosen block is kept as an index in the stack's DUNGEON_BRICKS_PLACER_TYPE data
 * component. Using it on a block without sneaking places the block at that index. Sneak-using it
 * in the air steps the index forward and names the new block to the player. Both paths share
 * getBlockStates, whose order is the order the index follows.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.RequireSpecificToolLike;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;

import org.jetbrains.annotations.NotNull;

public class CreativeDungeonBricksPlacer extends Item {
    public CreativeDungeonBricksPlacer(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        // Sneaking is excluded here so that a sneak-use is left to use() for changing the selected
        // block instead of placing one.
        if (!level.isClientSide() && player != null && !player.isShiftKeyDown()) {
            Direction direction = context.getClickedFace();
            // Picks the neighbour on the clicked face; UP falls into the default branch, so a
            // click on a top face places above.
            BlockPos pos1 = switch (direction) {
                case NORTH -> pos.north();
                case SOUTH -> pos.south();
                case EAST -> pos.east();
                case WEST -> pos.west();
                case DOWN -> pos.below();
                default -> pos.above();
            };
            BlockPos pp = pos1;
            // The target must be air or replaceable, so this never overwrites a solid block;
            // otherwise nothing is placed and no sound plays.
            if (level.getBlockState(pp).isAir() || level.getBlockState(pp).canBeReplaced()) {
                InteractionHand usedHand = context.getHand();
                ItemStack stack = player.getItemInHand(usedHand);
                // A stack that has never been cycled has no stored component and reads as 0, the
                // first entry in the list.
                int v = stack.getOrDefault(AbyssTechDataComponentTypes.DUNGEON_BRICKS_PLACER_TYPE,0);
                List<BlockState> stateList = getBlockStates();
                level.setBlockAndUpdate(pp, stateList.get(v));
                level.playSound(null, pos, SoundEvents.STONE_PLACE, SoundSource.BLOCKS);
            }
        }
        // The base Item.useOn returns PASS, so this method reports PASS both when it places a
        // block and when it does not.
        return super.useOn(context);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        // Only sneaking uses on the server change the index, so a plain use does nothing here.
        if (!level.isClientSide() && player.isShiftKeyDown()) {
            ItemStack stack = player.getItemInHand(usedHand);
            int v = stack.getOrDefault(AbyssTechDataComponentTypes.DUNGEON_BRICKS_PLACER_TYPE,0);
            // The list has nine entries, indices 0 to 8, so the index wraps after the last one: 7
            // becomes 8, and 8 becomes 0.
            int fv = v >= 8 ? 0 : v + 1;
            stack.set(AbyssTechDataComponentTypes.DUNGEON_BRICKS_PLACER_TYPE, fv);
            List<BlockState> stateList = getBlockStates();
            // Passing true shows the name above the hotbar instead of in chat.
            player.displayClientMessage(Component.literal("block set to: " + stateList.get(fv).getBlock().getName().getString()), true);
            level.playSound(null, player.getOnPos(), SoundEvents.LEVER_CLICK, SoundSource.AMBIENT);
        }
        return super.use(level, player, usedHand);
    }

    /**
     * Builds a new list on every call, in a fixed order the stored index depends on; every entry
     * has BREAKABLE set to false.
     */
    private List<BlockState> getBlockStates() {
        return List.of(
                AbyssTechBlocks.RUBBLE_SOMBER.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false),
                AbyssTechBlocks.RUBBLE_TWISTED.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false),
                AbyssTechBlocks.RUBBLE_BOUNDARY.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false),
                AbyssTechBlocks.DUNGEON_BRICKS_SOMBER.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false),
                AbyssTechBlocks.DUNGEON_BRICKS_TWISTED.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false),
                AbyssTechBlocks.DUNGEON_BRICKS_BOUNDARY.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false),
                AbyssTechBlocks.SOMBER_DUNGEON_GLASS.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false),
                AbyssTechBlocks.TWISTED_DUNGEON_GLASS.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false),
                AbyssTechBlocks.BOUNDARY_DUNGEON_GLASS.get().defaultBlockState().setValue(RequireSpecificToolLike.BREAKABLE, false)
        );
    }

    /**
     * Limiting stacks to one item keeps each placer's selected index on a single item.
     */
    @Override
    public int getMaxStackSize(@NotNull ItemStack stack) {
        return 1;
    }
}
