package net.jalvaza.abysstech.event;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.entity.custom.WanderingWispEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.jalvaza.abysstech.util.custom.CustomLootLoader;

/**
 * Handlers on the game event bus, found through the annotation for the abysstech mod.
 */
@EventBusSubscriber(modid = "abysstech", bus = EventBusSubscriber.Bus.GAME)
public class AbyssTechEvents {

    // The loot bags read their item lists from data/<namespace>/custom_loot/, loaded with the server's data.
    @SubscribeEvent
    public static void addReloadListeners(AddReloadListenerEvent event) {
        event.addListener(new CustomLootLoader());
    }

    // Null pull turns gravity back on only in its last ticks, so taking it off early (milk) turns it
    // back on here.
    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        if (event.getEffect().is(AbyssTechEffects.NULL_PULL_EFFECT)) {
            event.getEntity().setNoGravity(false);
        }
    }

    // Add two brewing recipes for Sanguine Tear and Flourishing Tear.
    @SubscribeEvent
    public static void onBrewingRecipeRegister(RegisterBrewingRecipesEvent event) {
        PotionBrewing.Builder builder = event.getBuilder();
        // Each recipe takes the first ingredient as the bottle input and the second as the brewing
        // reagent, producing the given stack.
        builder.addRecipe(
                Ingredient.of(AbyssTechItems.RAW_LIVELY_ABYSS.get()),
                Ingredient.of(AbyssTechItems.RAW_VISCERAL_HEAP.get()),
                new ItemStack(AbyssTechItems.SANGUINE_TEAR.get())
        );
        builder.addRecipe(
                Ingredient.of(AbyssTechItems.RAW_VIBRANT_ABYSS.get()),
                Ingredient.of(AbyssTechItems.RAW_THRIVING_MUSH.get()),
                new ItemStack(AbyssTechItems.FLOURISHING_TEAR.get())
        );
    }

    // Interacting with a wandering wisp while holding a glass bottle removes the wisp, uses up one bottle and drops a wisp jar.
    @SubscribeEvent
    public static void playerBottleWisp(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof WanderingWispEntity wisp) { // If the entity is Wandering Wisp
            Player player = event.getEntity();
            // Only the main hand counts, so a bottle held in the off hand does nothing.
            if (event.getHand() == InteractionHand.MAIN_HAND && !player.level().isClientSide()
                    && player.getMainHandItem().is(Items.GLASS_BOTTLE)) {
                // The wisp is removed before the jar is spawned. The event is not cancelled, so
                // normal interaction with the wisp still goes on.
                wisp.discard();
                player.getMainHandItem().shrink(1);
                // The sound plays with a null player, so every nearby player hears it, including
                // the one who bottled the wisp.
                player.level().playSound(null, player.blockPosition(), SoundEvents.BOTTLE_FILL_DRAGONBREATH, SoundSource.AMBIENT, 1.0F, 1.0F); // Play a sound when the wisp is bottled.
                AbyssTechUtility.itemSimpleSpawn(player.level(), player.blockPosition(), AbyssTechBlocks.WISP_JAR.asItem());
                }
        }
    }

    // Waking up with an Abyssal Ink Bottle in the main hand turns the Scribe Note in the off hand into the next note of the series.
    @SubscribeEvent
    public static void moonScribe(PlayerWakeUpEvent event)  {
        Player player = event.getEntity();
        if (player.getMainHandItem().is(AbyssTechBlocks.ABYSSAL_INK_BOTTLE.asItem())) {
            Item[] noteItem = {AbyssTechItems.MOON_SCRIBE_THEORY.get(),
                    AbyssTechItems.MOON_SCRIBE_VISION.get(), AbyssTechItems.MOON_SCRIBE_ABYSS.get(),
                    AbyssTechItems.MOON_SCRIBE_TOME.get(), AbyssTechItems.MOON_SCRIBE_KEY.get()};
            // The loop stops one short of the end because the last note has no successor; holding
            // it does nothing.
            for (int i = 0; i < noteItem.length - 1; i++) {
                if (player.getOffhandItem().is(noteItem[i])) {
                    // The ink and the note are used up only once a matching note is found.
                    player.getMainHandItem().shrink(1);
                    player.getOffhandItem().shrink(1);
                    Level level = player.level();
                    BlockPos blockPos = player.getOnPos();
                    AbyssTechUtility.itemSimpleSpawn(level, blockPos, noteItem[i + 1]);
                    // Returns at once, so each wake-up advances the note by only one step.
                    return;
                }
            }
        }
    }
}
