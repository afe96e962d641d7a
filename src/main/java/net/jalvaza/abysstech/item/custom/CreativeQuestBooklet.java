package net.jalvaza.abysstech.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;

import org.jetbrains.annotations.NotNull;

/**
 * Creative tool for the gate keeper's quests: use lists the player's quest progress strings in
 * chat, sneak-use clears them so the quests start over at the next talk.
 */
public class CreativeQuestBooklet extends Item {
    public CreativeQuestBooklet(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        // Only the server reads or clears the quest data.
        if (!level.isClientSide()) {
            if (player.isShiftKeyDown()) {
                // An empty list makes DialogueManager rebuild the quest strings from scratch.
                player.setData(AbyssTechAttachmentType.QUEST_DATA_KEEPER, new ArrayList<>());
                // false sends the message to chat, not the action bar.
                player.displayClientMessage(Component.literal("Quest data cleared"), false);
            } else {
                List<String> quests = player.getData(AbyssTechAttachmentType.QUEST_DATA_KEEPER);
                // An empty list gets one line saying so. Otherwise each string is its own chat
                // line, in list order.
                if (quests.isEmpty()) {
                    player.displayClientMessage(Component.literal("No quest data"), false);
                }
                for (String quest : quests) {
                    player.displayClientMessage(Component.literal(quest), false);
                }
            }
        }
        // Succeeds on both sides, whether or not anything was shown. The booklet is never used up.
        return InteractionResultHolder.success(player.getItemInHand(usedHand));
    }
}
