/*
 * Stamps a seal block out of enchanted wax with a heated press. On the server, with a player
 * holding the heated press, useOn hands a wax block to setSeal. setSeal turns the wax into a seal
 * and copies the press's two distillate values into the seal's block entity. It then calls
 * sealHeatHelper, which raises the press heat and swaps the press for an unheated one once the
 * limit is reached.
 */
package net.jalvaza.abysstech.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.SealBlockEntity;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

public class SealPress extends Item {
    public SealPress(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        InteractionHand hand = context.getHand();

        if (level.isClientSide())
            return InteractionResult.FAIL;

        if (player == null) return InteractionResult.FAIL;

        // The held item must be the heated press and the target must be enchanted wax. An unheated
        // press of this class therefore fails here.
        if (player.getItemInHand(hand).is(AbyssTechItems.SEAL_PRESS_HEATED) && level.getBlockState(pos).is(AbyssTechBlocks.ENCHANTED_WAX_BLOCK)) {
            setSeal(level, pos, player, hand);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    private void setSeal(Level level, BlockPos pos, Player player, InteractionHand hand) {
        int distillateOne = player.getItemInHand(hand).getOrDefault(AbyssTechDataComponentTypes.DISTILLATE_ONE.get(), 0);
        int distillateTwo = player.getItemInHand(hand).getOrDefault(AbyssTechDataComponentTypes.DISTILLATE_TWO.get(), 0);
        // Unless both distillate values are non-zero, the wax is left as it is, though useOn still
        // reports SUCCESS.
        if(distillateOne == 0 || distillateTwo == 0) return;

        level.setBlockAndUpdate(pos, AbyssTechBlocks.SEAL.get().defaultBlockState());
        // The distillates and heat are applied only if the new block has a SealBlockEntity.
        if (level.getBlockEntity(pos) instanceof SealBlockEntity seal) {
            seal.setDistillateOne(distillateOne);
            seal.setDistillateTwo(distillateTwo);
            sealHeatHelper(player, hand);
            level.playSound(null, pos, AbyssTechSounds.SEAL_MELT.get(), SoundSource.BLOCKS);
        }
    }

    // Raises the press heat; once it reaches its limit the press reverts to its unheated form
    private void sealHeatHelper(Player player, InteractionHand hand){
        int heat = player.getItemInHand(hand).getOrDefault(AbyssTechDataComponentTypes.PRESS_HEAT, 0);
        // Heat climbs from 0 to 9, and a press at heat 9 reverts on its next seal. A press without
        // a heat component makes ten seals: nine raise heat to 9, and the tenth replaces the press
        // with a fresh unheated stack.
        if(heat < 9)
            player.getItemInHand(hand).set(AbyssTechDataComponentTypes.PRESS_HEAT, heat + 1);
        else
            player.setItemInHand(hand, AbyssTechItems.SEAL_PRESS.toStack());
    }

    /**
     * Caps each stack at one press, so the heat and distillate values belong to a single item.
     */
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }
}
