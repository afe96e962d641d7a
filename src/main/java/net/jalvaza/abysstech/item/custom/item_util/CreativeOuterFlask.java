package net.jalvaza.abysstech.item.custom.item_util;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.NotNull;

/**
 * Creative tool for the outer instability of a chunk: use on a block adds instability to its
 * chunk, sneak-use removes it, and the new value is shown to the player.
 */
public class CreativeOuterFlask extends Item {
    /** Instability moved per use; eleven uses take a chunk from 0 to MAX_INSTABILITY. */
    public static final int INSTABILITY_STEP = 1000;

    public CreativeOuterFlask(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        // Only the server changes the value, and only for a player, whose sneak picks the
        // direction.
        if (!level.isClientSide() && player != null) {
            // setThresholdIntegrity clamps the value to 0..MAX_INSTABILITY.
            AbyssTechUtility.setThresholdIntegrity(level, pos, INSTABILITY_STEP, !player.isShiftKeyDown());
            // Read back after the change, so the action bar shows the clamped value, not the
            // requested one.
            player.displayClientMessage(Component.literal("Instability: "
                    + AbyssTechUtility.getThresholdIntegrity(level, pos) + "/" + AbyssTechUtility.MAX_INSTABILITY), true);
        }
        return InteractionResult.SUCCESS;
    }
}
