/*
 * Guide book item that, on the server, plays a page-turn sound and opens the guide book menu for
 * the player who used it. The menu is created through a SimpleMenuProvider whose factory builds a
 * GuideBookMenu from the window id and the using player, titled with a translatable key.
 */
package net.jalvaza.abysstech.item.custom;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.screen.custom.GuideBookMenu;

import org.jetbrains.annotations.NotNull;

public class GuideBook extends Item {
    public GuideBook(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        // Requiring a ServerPlayer means only the server opens the menu; the client side skips
        // this block and only reports success.
        if (player instanceof ServerPlayer serverPlayer) {
            if (!level.isClientSide()) {
                // Pitch 1.5 raises the sound above the default pitch of 1.
                level.playSound(null, player.getOnPos(), SoundEvents.BOOK_PAGE_TURN, SoundSource.BLOCKS, 1, 1.5f);
                serverPlayer.openMenu(new SimpleMenuProvider(((i, inventory, p) -> new GuideBookMenu(i, player)), Component.translatable("gui.abysstech.guide_book")));
            }
        }
        return InteractionResultHolder.success(player.getItemInHand(usedHand));
    }
}
