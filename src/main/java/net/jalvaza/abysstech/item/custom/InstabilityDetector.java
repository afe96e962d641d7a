/*
 * Server-side detector item that turns the instability reported by
 * AbyssTechUtility.getThresholdIntegrity into sound and text feedback. While the item sits in the
 * selected slot, inventoryTick samples the holder's block position on a fixed cycle. It keeps a
 * level from 0 to 3 in the stack's UNSTABLE_AMOUNT component and beeps at a rate and pitch set by
 * that level. Using the item on a block reports the value at the clicked position instead: an
 * action-bar message for non-creative players, or chat lines with an extra lived-in value for
 * creative ones.
 */
package net.jalvaza.abysstech.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class InstabilityDetector extends Item {
    public InstabilityDetector(Properties properties) {
        super(properties);
    }

    /**
     * Thresholds, compared with >=, that map a raw instability value to levels 3, 2 and 1;
     * anything below lowUnstable is level 0.
     */
    private final int highUnstable = 10000;
    private final int medUnstable = 5000;
    private final int lowUnstable = 1000;

    /**
     * One pass lasts tickRate + 2 ticks, which is 5 ticks, so changing this changes how often the
     * detector acts.
     */
    private final int tickRate = 3;

    /**
     * The reading is refreshed once per cycle of updateTickRate + 1 passes, which is 4 passes or
     * 20 ticks.
     */
    private final int updateTickRate = 3;

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!level.isClientSide()) {

            // tick follows the holder's tick count through 0, 1, 2, 3, 4, so the body below runs on
            // every fifth server tick while the item is in an inventory.
            int tick = entity.tickCount % (tickRate + 2);

            if (tick > tickRate) {

                // updateTick cycles 1 to 4 and advances once per pass, following the holder's tick
                // count.
                int updateTick = entity.tickCount / (tickRate + 2) % (updateTickRate + 1) + 1;

                // Only a player holding the item in the selected slot gets feedback; other
                // entities and unselected slots do nothing.
                if (entity instanceof Player player && isSelected) {
                    BlockPos pos = player.blockPosition();
                    // Between refreshes the last stored level is reused, so the beep keeps its
                    // rate without reading the world every pass; a fresh stack starts at 0.
                    int detectedInstability = stack.getOrDefault(AbyssTechDataComponentTypes.UNSTABLE_AMOUNT, 0);

                    // True only when updateTick is 4, so the world is read again once every 20
                    // ticks.
                    if (updateTick > updateTickRate) {

                        int currentChunkInstability = AbyssTechUtility.getThresholdIntegrity(level, pos);

                        // Example: a reading of 6000 fails the 10000 test, passes the 5000 test,
                        // and gives level 2.
                        detectedInstability = currentChunkInstability >= highUnstable ? 3 : currentChunkInstability >= medUnstable ? 2 : currentChunkInstability >= lowUnstable ? 1 : 0;
                        stack.set(AbyssTechDataComponentTypes.UNSTABLE_AMOUNT, detectedInstability);
                    }

                    // Level 1 beeps on one pass in four (every 20 ticks) at low pitch, and level 2
                    // on two passes (every 10 ticks). Level 3 beeps on every pass (every 5 ticks)
                    // at the highest pitch, and level 0 stays silent.
                    switch (detectedInstability) {
                        case 1:
                            if (updateTick == 1) {
                                level.playSound(null, pos, AbyssTechSounds.UNSTABLE_DETECT.get(), SoundSource.BLOCKS, 1, 0.5f);
                            }
                            break;
                        case 2:
                            if (updateTick == 1 || updateTick == 3) {
                                level.playSound(null, pos, AbyssTechSounds.UNSTABLE_DETECT.get(), SoundSource.BLOCKS, 1, 1.0f);
                            }
                            break;
                        case 3:
                            level.playSound(null, pos, AbyssTechSounds.UNSTABLE_DETECT.get(), SoundSource.BLOCKS, 1, 1.5f);
                            break;
                    }
                }
            }
        }
        super.inventoryTick(stack, level, entity, slotId, isSelected);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();

        // On the client, or when there is no player, the method goes straight to SUCCESS, so only
        // the server reads instability and sends messages.
        if (!level.isClientSide() && player != null) {

            int instability = AbyssTechUtility.getThresholdIntegrity(level, pos);

            if (!player.isCreative()) {

                // The bands use strict < against 1, 1000, 5000 and 10000; for example 4200 gives
                // the moderate message, and exactly 10000 reaches the final warning.
                String instabilityToString =
                        instability < 1 ? "No instability detected" :
                        instability < 1000 ? "Light Instability, value: " + instability :
                        instability < 5000 ? "Moderate Insta§kbi§rlity, value: " + instability :
                        instability < 10000 ? "He§ka§rvy In§kst§rabil§ki§rty, §kv§ralue: " + instability :
                                "Danger§kous§r Instabi§klity, I recommend to§r leave §kimmediatel§ry, v§kalue§r: " + instability;

                // Passing true shows the message on the action bar rather than in chat.
                player.displayClientMessage(Component.literal(instabilityToString), true);

            } else {
                int homeyValue = AbyssTechUtility.getHomeyValue(level, pos);

                // Creative players get the raw numbers as chat lines, because false sends them to
                // chat rather than the action bar.
                player.displayClientMessage(Component.literal("instability = " + instability), false);
                player.displayClientMessage(Component.literal("lived in value = " + homeyValue), false);
            }
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Limits each stack to a single detector.
     */
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }
}
