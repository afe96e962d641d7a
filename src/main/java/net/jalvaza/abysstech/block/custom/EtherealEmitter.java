/*
 * A block that lays lines of ethereal platforms and holds one of ten colors. A plain use with one
 * of the ten listed dyes in the main hand stores that dye's index in MODEL_COLOR and uses up one
 * dye. A sneaking use runs on the server and only after the essence check passes. It then looks at
 * each of the six neighbours, and for each one that is a reflector it walks the opposite way. On
 * that walk it turns air into platforms colored like the emitter and turns platforms back into
 * air, until it meets another block or reaches its length.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class EtherealEmitter extends Block {
    /**
     * Serves as an index into validItems in useItemOn, so its range of 0 to 9 matches the ten
     * dyes, and the default 2 is cyan dye. EtherealPlatform declares the same range, so the value
     * is copied straight across.
     */
    public static final IntegerProperty MODEL_COLOR = IntegerProperty.create("model_color", 0, 9);

    public EtherealEmitter(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(MODEL_COLOR, 2));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MODEL_COLOR);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Order matters: a dye's position in this array is the MODEL_COLOR value it sets.
        Item[] validItems = new Item[] {Items.GREEN_DYE, Items.PURPLE_DYE, Items.CYAN_DYE, Items.RED_DYE, Items.LIME_DYE, Items.MAGENTA_DYE, Items.YELLOW_DYE, Items.ORANGE_DYE, Items.BLUE_DYE, Items.LIGHT_BLUE_DYE};
        if (!level.isClientSide()) {
            if (player.isShiftKeyDown()) {
                // The radius comes from embraceTuneDetect and is passed on to
                // searchAndTakeEssence; nothing is changed unless that call returns true.
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, -1, 6, 9, 12, 14);
                if (AbyssTechUtility.searchAndTakeEssence(level, pos, searchRadius, 2, 1)) {
                    Block[] mirrors = new Block[] {AbyssTechBlocks.REFLECTOR_VIBRANT.get(), AbyssTechBlocks.REFLECTOR_LIVELY.get()};
                    Block[] replaceables = new Block[] {AbyssTechBlocks.ETHEREAL_PLATFORM.get(), Blocks.AIR, Blocks.CAVE_AIR};
                    int aX;
                    int aY;
                    int aZ;
                    int dist;
                    // Directions 0 to 5 give the unit offsets down, up, west (-X), east (+X),
                    // north (-Z) and south (+Z).
                    for (int direIter = 0; direIter < 6; direIter++) {
                        dist = 1;
                        // The walk covers distances 1 up to iMax minus one: 4 blocks normally, or
                        // 10 when a vigor tuning crystal sits directly under the emitter. With the
                        // crystal below, a reflector on top sends the walk downward into the
                        // crystal, so it stops at once.
                        int iMax = 5;
                        if (level.getBlockState(pos.below(1)).getBlock() == AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.get()) {
                            iMax = iMax + 6;
                        }
                        aX = 0;
                        aY = 0;
                        aZ = 0;
                        switch (direIter) {
                            case 0 -> aY = -1;
                            case 1 -> aY = 1;
                            case 2 -> aX = -1;
                            case 3 -> aX = 1;
                            case 4 -> aZ = -1;
                            case 5 -> aZ = 1;
                        }
                        // A reflector on one side toggles platforms along the line on the opposite side
                        if (level.getBlockState(pos.offset(aX, aY, aZ)).getBlock() == mirrors[0]
                         || level.getBlockState(pos.offset(aX, aY, aZ)).getBlock() == mirrors[1]) {
                            while (dist < iMax) {
                                // Negating the offset walks away from the reflector; for example,
                                // a reflector at +X (direIter 3) gives the cells at x-1, x-2, x-3
                                // and x-4.
                                int iX = dist * -aX;
                                int iY = dist * -aY;
                                int iZ = dist * -aZ;
                                // Each cell is toggled on its own, so a line holding both air and
                                // platforms ends with them swapped rather than all filled.
                                if (level.getBlockState(pos.offset(iX, iY, iZ)).getBlock() == replaceables[1]
                                 || level.getBlockState(pos.offset(iX, iY, iZ)).getBlock() == replaceables[2]) {
                                    level.setBlockAndUpdate(pos.offset(iX, iY, iZ), AbyssTechBlocks.ETHEREAL_PLATFORM.get().defaultBlockState().setValue(EtherealPlatform.MODEL_COLOR, level.getBlockState(pos).getValue(MODEL_COLOR)));
                                    level.playSound(null, pos.offset(iX, iY, iZ), AbyssTechSounds.ETHEREAL.get(), SoundSource.BLOCKS);
                                } else if (level.getBlockState(pos.offset(iX, iY, iZ)).getBlock() == replaceables[0]) {
                                    level.removeBlock(pos.offset(iX, iY, iZ), false);
                                    level.playSound(null, pos.offset(iX, iY, iZ), AbyssTechSounds.ETHEREAL.get(), SoundSource.BLOCKS);
                                } else {
                                    // Any block other than air, cave air or a platform ends the
                                    // walk in this direction, so a solid block caps the line
                                    // early.
                                    break;
                                }
                                dist++;
                            }
                        }
                    }
                }
            } else {
                // Reads the main-hand item, not the stack argument, so a dye in the off hand does
                // not recolor the block. The dye is used up even if the emitter already has that
                // color.
                Item heldItem = player.getMainHandItem().getItem();
                for (int i = 0; i < validItems.length; i++) {
                   if (heldItem == validItems[i]) {
                       level.setBlockAndUpdate(pos, state.setValue(MODEL_COLOR, i));
                       player.getMainHandItem().shrink(1);
                       return ItemInteractionResult.SUCCESS;
                   }
                }
            }
        }

        // Also returned on the client for a dye or a sneaking use. Any other item falls through to
        // the default interaction and its own use.
        return player.isShiftKeyDown() || List.of(validItems).contains(player.getMainHandItem().getItem()) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The three tooltip lines go before whatever the superclass adds.
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.ethereal_emitter_1"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.ethereal_emitter_2"));
        tooltipComponents.addLast(Component.translatable("block_tut.abysstech.ethereal_emitter_3"));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
