/*
 * Client-side handlers for the mod's tooltip icons, extra tooltip lines, biome name messages and a
 * layered fog sheet in two abyss dimensions. Tooltip colour events draw icon rows above the
 * tooltip: stain icons for Mantra items, an aspect icon, and an echo icon when the player's toggle
 * is on. Item tooltip events append an aroma line and a per-character colour-cycling line. Player
 * ticks announce a new biome in the action bar. The level-render handler keeps static wobble and
 * flash state, which it advances on every qualifying render call, then draws five stacked fog
 * quads around the player.
 */
package net.jalvaza.abysstech.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.item.custom.Mantra;
import net.jalvaza.abysstech.item.custom.artifacts.AnimatedTooltip;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.joml.Matrix4f;

@EventBusSubscriber(value = Dist.CLIENT, modid = "abysstech", bus = EventBusSubscriber.Bus.GAME)
public class AbyssTechClientEvents {
    /**
     * Icon rows are drawn 22 pixels above and 4 pixels left of the tooltip's x/y origin; every
     * icon method uses these two offsets.
     */
    private static final int yTranslation = 22;
    private static final int xTranslation = 4;
    @SubscribeEvent
    public static void toolTipItemIconRender(RenderTooltipEvent.Color event){

       // Slots, with the tooltip at x=100: stains at 96, 114 and 132; the aspect at 96, or at 114
       // when echoes are shown; the echo at 96.
       itemRenderMantra(event);
       itemRenderAspects(event);

       // The toggle is read from the local player's attachment and is false when there is no local
       // player.
       if(shouldRenderEchos()) {
           itemRenderEchos(event);
       }
    }
    @SubscribeEvent
    public static void toolTipItemTextRender(ItemTooltipEvent event){
       // The aroma line is added before the animated line, so the animated line sits below it.
       toolTipAddAromasText(event);
       renderAnimatedTooltip(event);
    }
    @SubscribeEvent
    public static void playerTickEvent(PlayerTickEvent.Post event){
        // The toggle is a per-player attachment, so each player's setting is read separately.
        if(shouldDisplayBiomeNames(event)){
            biomeTitleDisplay(event);
        }
    }
    @SubscribeEvent
    public static void renderLevelStage(net.neoforged.neoforge.client.event.RenderLevelStageEvent event) {
        // The stage filter lives inside abyssFogRenderer, so this runs on every render stage.
        abyssFogRenderer(event);
    }
    /**
     * Indexed directly by the stored stain integers, so each stored value must lie in 0..8; index
     * 0 is drawn when a value is missing and defaults to 0.
     */
    private static final ResourceLocation[] stains = {
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_none.png"),
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_torpor.png"),
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_weeping.png"),
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_gut.png"),
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_mush.png"),
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_creeping.png"),
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_sol.png"),
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_vibrant.png"),
            ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_royal.png")
    };

    /**
     * Both fields are suppliers, so the registry entries are resolved only when a tooltip renders,
     * not when the class loads.
     */
    private record AspectType(Supplier<Item> item, Supplier<Item> icon) {
    }

    /**
     * Scanned in order, and only the first entry whose item matches the hovered stack is drawn.
     */
    private static final AspectType[] aspects = {
            new AspectType(AbyssTechItems.SPROUTING_POWDER, AbyssTechItems.ICON_ROOTING),
            new AspectType(AbyssTechItems.DECAYING_POWDER, AbyssTechItems.ICON_ROTTING),
            new AspectType(AbyssTechItems.STRANGE_POWDER, AbyssTechItems.ICON_STRANGE),
            new AspectType(AbyssTechItems.DIAMOND_POWDER, AbyssTechItems.ICON_CORPOREAL),
            new AspectType(AbyssTechItems.CHRYSANTHEMUM_PASTE, AbyssTechItems.ICON_IMAGINARY),
            new AspectType(AbyssTechItems.RADIANT_OOZE, AbyssTechItems.ICON_RADIANT),
            new AspectType(AbyssTechItems.STYGIAN_OOZE, AbyssTechItems.ICON_STYGIAN),
            new AspectType(AbyssTechItems.DAHLIA_PASTE, AbyssTechItems.ICON_CHANGING),
    };

    /**
     * Maps an item tag to the texture drawn for items in that tag.
     */
    private record EchoType(TagKey<Item> tagKey, ResourceLocation resourceLocation) {
    }

    /**
     * Scanned in order, so an item in several echo tags shows only the earliest matching entry's
     * icon.
     */
    private static final EchoType[] echos = {
            new EchoType(AbyssTechTags.Items.HAS_FLOURISHING_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_flourishing.png")),
            new EchoType(AbyssTechTags.Items.HAS_SANGUINE_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_sanguine.png")),
            new EchoType(AbyssTechTags.Items.HAS_STRANGE_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_strange.png")),
            new EchoType(AbyssTechTags.Items.HAS_MUNDANE_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_mundane.png")),
            new EchoType(AbyssTechTags.Items.HAS_INFERNAL_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_infernal.png")),
            new EchoType(AbyssTechTags.Items.HAS_EPHEMERAL_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_ephemeral.png")),
            new EchoType(AbyssTechTags.Items.HAS_DEEP_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_deep.png")),
            new EchoType(AbyssTechTags.Items.HAS_MAGIC_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_magic.png")),
            new EchoType(AbyssTechTags.Items.HAS_ALIEN_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_alien.png")),
            new EchoType(AbyssTechTags.Items.HAS_AVARICE_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_avarice.png")),
            new EchoType(AbyssTechTags.Items.HAS_MAD_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_mad.png")),
            new EchoType(AbyssTechTags.Items.HAS_DEVOID_ECHO, ResourceLocation.fromNamespaceAndPath("abysstech", "textures/gui/icon/icon_echo_devoid.png"))
    };
    /**
     * Built once at class initialisation; only the bottom fog layer uses the solid type, and all
     * flash and faded layers are translucent.
     */
    private final static RenderType ABYSS_FOG_TEXTURE = AbyssTechRenderHelper.renderTypeRegisterSolid("abyss_fog_render", "textures/render/abyss_fog.png");
    private final static RenderType ABYSS_FOG_FADED_TEXTURE = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abyss_fog_faded_render", "textures/render/abyss_fog_faded.png");
    private final static RenderType ABYSS_FOG_FLASH_ONE_TEXTURE = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abyss_fog_flash_one_render", "textures/render/abyss_fog_flash_one.png");
    private final static RenderType ABYSS_FOG_FLASH_TWO_TEXTURE = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abyss_fog_flash_two_render", "textures/render/abyss_fog_flash_two.png");
    private final static RenderType ABYSS_FOG_FLASH_THREE_TEXTURE = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abyss_fog_flash_three_render", "textures/render/abyss_fog_flash_three.png");
    private final static RenderType ABYSS_FOG_FLASH_FOUR_TEXTURE = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abyss_fog_flash_four_render", "textures/render/abyss_fog_flash_four.png");
    private final static RenderType ABYSS_FOG_FLASH_FIVE_TEXTURE = AbyssTechRenderHelper.renderTypeRegisterTranslucent("abyss_fog_flash_five_render", "textures/render/abyss_fog_flash_five.png");
    /**
     * Shared wobble state: wobbleY moves 0.01 per getWobble call and reverses direction at about
     * +1 and -1.
     */
    private static boolean wobbleFlip = true;
    private static double wobbleY = 0;
    /**
     * The fog renders only in these two dimensions.
     */
    private static final ResourceKey<Level> verdantAbyss = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("abysstech:the_verdant_abyss"));
    private static final ResourceKey<Level> graveAbyss = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("abysstech:the_grave_abyss"));
    /**
     * Counts down the remaining render calls of the current flash; while it is above 0, no new
     * flash can start.
     */
    private static int fadingTick = 0;
    /**
     * Holds 0..2 during a flash and 5 otherwise; in renderFog, 5 selects the plain faded texture
     * for the middle layer.
     */
    private static int flash = 5;
    /**
     * The last biome announced, kept so that a message appears only when the biome under the
     * player changes.
     */
    private static ResourceKey<Biome> currentBiome = null;
    /**
     * Draws nothing unless the stack is a Mantra and has a STAIN_TYPE component; scent and
     * saturation then fall back to 0 when absent. The three values are drawn left to right as
     * 16x16 icons 18 pixels apart.
     */
    private static void itemRenderMantra(RenderTooltipEvent.Color event){
        if(event.getItemStack().getItem() instanceof Mantra) {
            int iconX = event.getX() - xTranslation;
            ItemStack eventItem = event.getItemStack();
            if (eventItem.get(AbyssTechDataComponentTypes.STAIN_TYPE) != null) {
                int[] stainData = new int[]{(int) eventItem.getOrDefault(AbyssTechDataComponentTypes.STAIN_TYPE, 0), (int) eventItem.getOrDefault(AbyssTechDataComponentTypes.STAIN_SCENT, 0), (int) eventItem.getOrDefault(AbyssTechDataComponentTypes.STAIN_SATURATION, 0)};
                for (int stain : stainData) {
                    PoseStack poseStack = event.getGraphics().pose();
                    poseStack.pushPose();
                    // The z push keeps the icon in front of the tooltip background, and push/pop
                    // stops that offset from reaching later tooltip drawing.
                    poseStack.translate(0f, 0f, 500f);
                    event.getGraphics().blit(stains[stain], iconX, event.getY() - yTranslation, 0, 0, 16, 16, 16, 16);
                    poseStack.popPose();
                    iconX += 18;
                }
            }
        }
    }
    private static void toolTipAddAromasText(ItemTooltipEvent event){
        ItemStack eventItem = event.getItemStack();
        if(eventItem.getItem() instanceof Mantra mantra){
            // 0, which is also the default when the component is absent, means no aroma, so only
            // non-zero values add a line.
            int aromaKey = eventItem.getOrDefault(AbyssTechDataComponentTypes.AROMA_KEY.get(), 0);
            if(aromaKey != 0){
                // The key joins the Mantra's own aroma key and the stored number, e.g. key "k"
                // with value 3 gives "tooltip.abysstech.aroma.k_3".
                event.getToolTip().add(Component.translatable("tooltip.abysstech.aroma." + mantra.getAromaKey() + "_" + aromaKey));
            }

        }
    }
    private static void renderAnimatedTooltip(ItemTooltipEvent event){
        // An entity is needed to read the level's game time, which drives the colour animation.
        if(event.getEntity() == null) return;
        // tt stays null unless the block of a BlockItem, or the item itself, implements
        // AnimatedTooltip. min and max get a value on every branch because the lambda below can
        // only capture definitely assigned, effectively final locals.
        String tt = null;
        float min;
        float max;
        if(event.getItemStack().getItem() instanceof BlockItem bi){
            if(bi.getBlock() instanceof AnimatedTooltip at){
                tt = at.getTranslation();
                min = at.getMinHue();
                max = at.getMaxHue();
            } else {
                min = 0;
                max = 1;
            }
        } else if(event.getItemStack().getItem() instanceof AnimatedTooltip at){
            tt = at.getTranslation();
            min = at.getMinHue();
            max = at.getMaxHue();
        } else {
            min = 0;
            max = 1;
        }
        if(tt == null){ return; }
        // The translation string is used as literal text, with one component per character so each
        // character gets its own colour.
        long time = event.getEntity().level().getGameTime();
        MutableComponent line = Component.empty();
        for (int i = 0; i < tt.length(); i++) {
            char c = tt.charAt(i);
            // A final copy of the index for the lambda, which cannot capture the changing loop
            // variable.
            int fI = i;
            // Each character's phase is 5 game ticks ahead of the one before it, e.g. character 3
            // uses time+15, so the colour seems to flow along the line. The bounds 0 and 1 use the
            // full-range overload, and any other pair uses the min/max overload.
            line.append(Component.literal(String.valueOf(c)).withStyle((style) -> (style.withColor(min == 0 && max == 1 ? AbyssTechRenderHelper.RGBCycle(time + ((long) fI * 5), 0.005f) : AbyssTechRenderHelper.RGBCycle(time + ((long) fI * 5), 0.005f, min, max)))));
        }
        event.getToolTip().add(line);
    }
    /**
     * Requires the HAS_ASPECT tag and an exact item match from aspects; the icon is the matched
     * icon item's default stack, drawn like an inventory item.
     */
    private static void itemRenderAspects(RenderTooltipEvent.Color event){
        if(event.getItemStack().is(AbyssTechTags.Items.HAS_ASPECT)){
            for (int i = 0; i < aspects.length; i++) {
                if(event.getItemStack().is(aspects[i].item().get())){
                    PoseStack poseStack = event.getGraphics().pose();
                    poseStack.pushPose();
                    poseStack.translate(0f, 0f, 500f);
                    // When echo icons are enabled, the aspect shifts one 18-pixel slot right so
                    // the echo icon keeps the left slot.
                    event.getGraphics().renderFakeItem(aspects[i].icon.get().getDefaultInstance(), (shouldRenderEchos() ? event.getX() + 18 : event.getX()) - xTranslation, event.getY() - yTranslation, 0);
                    poseStack.popPose();
                    return;
                }
            }
            return;
        }
    }
    private static void itemRenderEchos(RenderTooltipEvent.Color event){
        // Requires the HAS_ECHO tag, then draws the texture of the first echo tag the stack also
        // carries.
        if(event.getItemStack().is(AbyssTechTags.Items.HAS_ECHO)){
            for (int i = 0; i < echos.length; i++) {
                if(event.getItemStack().is(echos[i].tagKey())){
                    PoseStack poseStack = event.getGraphics().pose();
                    poseStack.pushPose();
                    poseStack.translate(0f, 0f, 500f);
                    event.getGraphics().blit(echos[i].resourceLocation, event.getX() - xTranslation, event.getY() - yTranslation, 0, 0, 16, 16, 16, 16);
                    poseStack.popPose();
                    return;
                }
            }
            return;
        }
    }

    /**
     * Runs only in the AFTER_TRANSLUCENT_BLOCKS stage, only with a loaded level and player, and
     * only in one of the two abyss dimensions.
     */
    public static void abyssFogRenderer(RenderLevelStageEvent event) {

        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
            return;


        Minecraft mc = Minecraft.getInstance();
        Level level = mc.level;
        LocalPlayer player = mc.player;

        if (level == null || player == null)
            return;

        if (!level.dimension().equals(verdantAbyss) && !mc.level.dimension().equals(graveAbyss)) {
            return;
        }

        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource bufferSource = Minecraft.getInstance().renderBuffers().bufferSource();

        // A partial tick of 0 gives the previous tick's position rather than an interpolated one.
        Vec3 pPos = player.getPosition(0);

        double scaleOne = 0;
        // The sheet's side length is 21 times the render-distance setting, e.g. 12 chunks gives
        // 252; x and z then centre it on the player, at px-126 and pz-126.
        double scaleTwo = (Minecraft.getInstance().options.renderDistance().get() * 21);

        double x = pPos.x - (scaleTwo / 2);
        // getWobble changes shared state, so each qualifying render call moves the sheet's height
        // by 0.01.
        double yt = getWobble();
        // The base height sinks as the render distance grows, e.g. 252 gives -315 plus the wobble
        // offset.
        double y = -(63 + scaleTwo) + yt;
        double z = pPos.z - (scaleTwo / 2);

        // The flash timer advances once per qualifying render call, not per game tick.
        fogFlashes(level, player);

        // Stack five fog layers one block apart
        for (int i = 0; i < 5; i++) {
            renderFog(pose, bufferSource, i, flash, pPos, x, y, z, (float) scaleOne, (float) scaleTwo);
            // Layer 0, the solid one, is lowest; each later layer sits one block higher.
            y = y + (double) 1;
        }
    }

    private static void biomeTitleDisplay(PlayerTickEvent event){
        // Uses the block under the player; on a change the new key is cached first, so the message
        // shows once per biome change.
        if(event.getEntity() instanceof Player player){
            if(!player.level().getBiome(player.getOnPos()).is(currentBiome)){
                currentBiome = player.level().getBiome(player.getOnPos()).getKey();
                // The path keeps only the part after the namespace, with underscores as spaces,
                // e.g. "minecraft:dark_forest" shows "dark forest"; a null key shows "null".
                String b = String.valueOf(currentBiome != null ? currentBiome.location().getPath().replace("_", " ") : null);
                // true sends the text to the action bar above the hotbar, not to chat.
                player.displayClientMessage(Component.literal(b), true);
            }
        }
    }

    private static boolean shouldRenderEchos() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            return player.getData(AbyssTechAttachmentType.TOGGLE_ECHO_RENDER);
        }
        return false;
    }

    private static boolean shouldDisplayBiomeNames(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        return player.getData(AbyssTechAttachmentType.TOGGLE_BIOME_INDICATOR);
    }

    /**
     * A triangle wave: starting at 0 rising, it reaches about 1 after about 100 calls, then falls
     * to about -1, for a full cycle of about 400 calls.
     */
    private static double getWobble() {

        double wobbleStrength = 0.01;
        double wobbleCap = 1D;

        if (wobbleFlip) {
            wobbleY += wobbleStrength;
        } else {
            wobbleY -= wobbleStrength;
        }

        // The >= and <= checks still catch the turn when floating-point steps overshoot the cap
        // slightly.
        if (wobbleY >= wobbleCap) {
            wobbleFlip = false;
        } else if (wobbleY <= (wobbleCap * -1)) {
            wobbleFlip = true;
        }

        return wobbleY;
    }

    private static void fogFlashes(Level level, Player player) {
        // A new flash can start only once the previous countdown has reached 0; the index returns
        // to 5 first, so the middle layer goes back to faded.
        if (fadingTick <= 0) {
            if (flash != 5) {
                flash = 5;
            }
            // nextInt(300) <= 1 is true for 0 and 1, a 2-in-300 chance per call.
            if (AbyssTechUtility.RANDOM.nextInt(300) <= 1) {
                flash = AbyssTechUtility.RANDOM.nextInt(3);
                // The trigger call also decrements the counter to 19, so the flash texture lasts
                // that call plus 19 more, and the call after resets it.
                fadingTick = 20;
                // Thunder plays only below Y -45, at full volume with a random pitch in [0, 1).
                if (player.getOnPos().getY() < -45)
                    level.playLocalSound(player.getOnPos(), AbyssTechSounds.FOG_THUNDER.get(), SoundSource.AMBIENT, 1.0f, AbyssTechUtility.RANDOM.nextFloat(), false);
            }
        }
        if (fadingTick > 0) {
            fadingTick--;
        }
    }

    /**
     * Draws one fog layer; i picks the texture and flash matters only for layer 2.
     */
    private static void renderFog(PoseStack pose, MultiBufferSource.BufferSource bufferSource,
                                  int i, int flash, Vec3 pPos,
                                  double x, double y, double z,
                                  float scaleOne, float scaleTwo) {

        pose.pushPose();

        // The matrix is the pose's live matrix, so the translate below still affects it even
        // though it is fetched first.
        Matrix4f matrix = pose.last().pose();

        // Offsets are relative to the player's position, so the sheet follows the player.
        pose.translate(x - pPos.x, y - pPos.y, z - pPos.z);

        // Bottom layer is solid, the third layer shows the current flash, all others are faded
        VertexConsumer vertexConsumer = bufferSource.getBuffer(
                i == 0 ? ABYSS_FOG_TEXTURE :
                        ((i == 2 ?
                                (flash == 0 ?
                                        ABYSS_FOG_FLASH_ONE_TEXTURE :

                                        flash == 1 ?
                                                ABYSS_FOG_FLASH_TWO_TEXTURE :

                                                flash == 2 ?
                                                        ABYSS_FOG_FLASH_THREE_TEXTURE :

                                                        flash == 3 ?
                                                                ABYSS_FOG_FLASH_FOUR_TEXTURE :

                                                                flash == 4 ?
                                                                        ABYSS_FOG_FLASH_FIVE_TEXTURE :

                                                                        ABYSS_FOG_FADED_TEXTURE
                                )
                                :
                                ABYSS_FOG_FADED_TEXTURE)
                        )
        );

        // The two calls differ only in their first two scale arguments, and both write to the same
        // layer buffer.
        AbyssTechRenderHelper.renderFace(matrix, vertexConsumer, scaleOne, scaleTwo, scaleTwo, scaleTwo, scaleTwo, scaleTwo, scaleOne, scaleOne);

        AbyssTechRenderHelper.renderFace(matrix, vertexConsumer, scaleTwo, scaleOne, scaleTwo, scaleTwo, scaleTwo, scaleTwo, scaleOne, scaleOne);

        // Popping undoes the translation, so the next layer starts from the untouched pose and
        // only its own y changes.
        pose.popPose();
    }
}
