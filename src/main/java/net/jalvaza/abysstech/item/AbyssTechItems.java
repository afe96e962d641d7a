/*
 * Declares the mod's items as static DeferredItem fields on one DeferredRegister.Items for the
 * abysstech namespace. Each factory lambda runs only when NeoForge fires item registration, after
 * register(IEventBus) has attached the register, so block, entity and tier look-ups inside the
 * lambdas happen then and not when this class loads. Most entries are plain Item instances or the
 * mod's own item classes built with fixed arguments. The rest are anonymous subclasses whose use,
 * useOn, mineBlock, onLeftClickEntity, inventoryTick or appendHoverText overrides reshape blocks,
 * move or hurt entities, add effects and start cooldowns, mostly only on the server. The one piece
 * of changing state is the per-player active set inside the twin metal sword.
 */
package net.jalvaza.abysstech.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.AbyssCropLike;
import net.jalvaza.abysstech.block.base.SingleBoolCustomShapeBlock;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.item.custom.AvariceChunk;
import net.jalvaza.abysstech.item.custom.ConsumableBlockChangingItem;
import net.jalvaza.abysstech.item.custom.CreativeDungeonBricksPlacer;
import net.jalvaza.abysstech.item.custom.CreativeQuestBooklet;
import net.jalvaza.abysstech.item.custom.CreativeWand;
import net.jalvaza.abysstech.item.custom.CrystalPrepKit;
import net.jalvaza.abysstech.item.custom.DataValueToggleItem;
import net.jalvaza.abysstech.item.custom.DoubleCropSeedItem;
import net.jalvaza.abysstech.item.custom.FuelItem;
import net.jalvaza.abysstech.item.custom.GuideBook;
import net.jalvaza.abysstech.item.custom.InstabilityDetector;
import net.jalvaza.abysstech.item.custom.ItemAmountTransformLike;
import net.jalvaza.abysstech.item.custom.JarRelocator;
import net.jalvaza.abysstech.item.custom.LootBag;
import net.jalvaza.abysstech.item.custom.MagicStaff;
import net.jalvaza.abysstech.item.custom.Mantra;
import net.jalvaza.abysstech.item.custom.MortKnife;
import net.jalvaza.abysstech.item.custom.MortTuningWand;
import net.jalvaza.abysstech.item.custom.Oils;
import net.jalvaza.abysstech.item.custom.SealPress;
import net.jalvaza.abysstech.item.custom.artifacts.BasicItemArtifact;
import net.jalvaza.abysstech.item.custom.artifacts.HoeArtifact;
import net.jalvaza.abysstech.item.custom.artifacts.PickaxeArtifact;
import net.jalvaza.abysstech.item.custom.artifacts.ShovelArtifact;
import net.jalvaza.abysstech.item.custom.artifacts.SwordArtifact;
import net.jalvaza.abysstech.item.custom.item_util.AbyssTechItemUtility;
import net.jalvaza.abysstech.item.custom.item_util.CreativeOuterFlask;
import net.jalvaza.abysstech.item.custom.item_util.MantraSets;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import org.jetbrains.annotations.NotNull;

public class AbyssTechItems {
    /**
     * Staging register that every field below adds an entry to. Nothing reaches the game registry
     * until register(IEventBus) at the bottom hands it to the mod event bus. Each DeferredItem can
     * serve as a Holder or be passed around at once, but get() and asItem() only resolve after the
     * item registry event has run. Calling them from static initialisers here would therefore
     * fail; all such calls in this class sit inside lambdas or overridden methods.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("abysstech");

    /**
     * Plain materials like this one add no behaviour to the base Item; their role comes from
     * recipes, loot and other code that points at the field. The string argument is the registry
     * path. Models, language keys, recipes and saved worlds refer to it, so it must not change
     * even if the Java field is renamed.
     */
    public static final DeferredItem<Item> MORT_BRICK = ITEMS.register("mort_brick",
            () -> new Item(new Item.Properties()));

    /**
     * Anonymous Item subclass that turns right-clicked calcite or diorite into mort marble. Its
     * look-up table is a static field of the subclass itself rather than of AbyssTechItems.
     */
    public static final DeferredItem<Item> MORT_BLEND = ITEMS.register("mort_blend",
            () -> new Item(new Item.Properties()){
                // Java sets this static field when the anonymous class is first initialised, which
                // happens inside the registry supplier, so MORT_MARBLE.get() runs during item
                // registration after blocks exist. Map.of throws on a duplicate key, so listing a
                // block twice would fail registration. Two sources sharing one target, as here, is
                // allowed.
                private static final Map<Block, Block> MORT_BLEND_MAP = Map.of(
                        Blocks.CALCITE, AbyssTechBlocks.MORT_MARBLE.get(),
                        Blocks.DIORITE, AbyssTechBlocks.MORT_MARBLE.get());

                // The clicked position, level, player, hand, the whole map, a wax sound and a
                // slime particle all go to useAndTransformBlock. Its InteractionResult is returned
                // unchanged. No client/server split is made at this level, so any side handling
                // belongs to that helper.
                @Override
                public @NotNull InteractionResult useOn(UseOnContext context) {
                    BlockPos blockPos = context.getClickedPos();
                    return AbyssTechItemUtility.useAndTransformBlock(context.getLevel(), context.getPlayer(), context.getHand(), blockPos, MORT_BLEND_MAP,
                            SoundEvents.HONEYCOMB_WAX_ON, ParticleTypes.ITEM_SLIME);
                }

                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    // Two translated lines are added before super runs, so they appear right under
                    // the item name and ahead of anything the base class appends. The text itself
                    // lives in the language files under these keys.
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.mort_blend.tooltip.1"));
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.mort_blend.tooltip.2"));

                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> MORT_POWDER = ITEMS.register("mort_powder",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> RAW_LIVELY_ABYSS = ITEMS.register("raw_lively_abyss",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> RAW_VIBRANT_ABYSS = ITEMS.register("raw_vibrant_abyss",
            () -> new Item(new Item.Properties()));

    /**
     * fireResistant keeps a dropped stack of this material from burning in fire or lava, unlike
     * the other raw materials above. The vibrant pickaxe further down hands this item to
     * toolDropSpecialItem as its special drop.
     */
    public static final DeferredItem<Item> RAW_THRIVING_MUSH = ITEMS.register("raw_thriving_mush",
            () -> new Item(new Item.Properties().fireResistant()));

    /**
     * Also fire resistant. The lively pickaxe passes this item to toolDropSpecialItem the same way
     * the vibrant pickaxe passes RAW_THRIVING_MUSH.
     */
    public static final DeferredItem<Item> RAW_VISCERAL_HEAP = ITEMS.register("raw_visceral_heap",
            () -> new Item(new Item.Properties().fireResistant()));

    /**
     * The tear entries that follow are plain items with default properties; any difference between
     * them comes from recipes and other code that names these fields.
     */
    public static final DeferredItem<Item> FLOURISHING_TEAR = ITEMS.register("flourishing_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> SANGUINE_TEAR = ITEMS.register("sanguine_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> STRANGE_TEAR = ITEMS.register("strange_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> MUNDANE_TEAR = ITEMS.register("mundane_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> INFERNAL_TEAR = ITEMS.register("infernal_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> EPHEMERAL_TEAR = ITEMS.register("ephemeral_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DEEP_TEAR = ITEMS.register("deep_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> MAGIC_TEAR = ITEMS.register("magic_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ALIEN_TEAR = ITEMS.register("alien_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> AVARICE_TEAR = ITEMS.register("avarice_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> MAD_TEAR = ITEMS.register("mad_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DEVOID_TEAR = ITEMS.register("devoid_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> UNBRIDLED_TEAR = ITEMS.register("unbridled_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> FLOURISHING_RESIDUE = ITEMS.register("flourishing_residue",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> SANGUINE_RESIDUE = ITEMS.register("sanguine_residue",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> VIBRANT_INGOT = ITEMS.register("vibrant_ingot",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> VIBRANT_NUGGET = ITEMS.register("vibrant_nugget",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> LIVELY_INGOT = ITEMS.register("lively_ingot",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> LIVELY_NUGGET = ITEMS.register("lively_nugget",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> BOUNDARY_GEM = ITEMS.register("boundary_gem",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ROOTING_GEM = ITEMS.register("rooting_gem",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ROTTING_GEM = ITEMS.register("rotting_gem",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> FADED_TEAR = ITEMS.register("faded_tear",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> FADED_TEAR_POWDER = ITEMS.register("faded_tear_powder",
            () -> new Item(new Item.Properties()));

    /**
     * Ten colour variants follow in the same plain pattern. The crystal chunk group further down
     * lists the same ten colours in a different order.
     */
    public static final DeferredItem<Item> CRYSTAL_STARTER_PURPLE = ITEMS.register("crystal_starter_purple",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_LIME = ITEMS.register("crystal_starter_lime",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_YELLOW = ITEMS.register("crystal_starter_yellow",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_SKY = ITEMS.register("crystal_starter_sky",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_BLUE = ITEMS.register("crystal_starter_blue",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_RED = ITEMS.register("crystal_starter_red",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_PINK = ITEMS.register("crystal_starter_pink",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_ORANGE = ITEMS.register("crystal_starter_orange",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_GREEN = ITEMS.register("crystal_starter_green",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_STARTER_MIDNIGHT = ITEMS.register("crystal_starter_midnight",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_LATTICE = ITEMS.register("crystal_lattice",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> STYGIAN_OOZE = ITEMS.register("stygian_ooze",
            () -> new Item(new Item.Properties()));

    /**
     * ConsumableBlockChangingItem gets its source block as a Supplier of Block and its result as a
     * Supplier of BlockState; here grass becomes podzol. The sound is resolved with get() inside
     * this registry lambda, while the particle is passed as its holder. The null, false and 1
     * arguments are passed as written.
     */
    public static final DeferredItem<Item> DECAYING_POWDER = ITEMS.register("decaying_powder",
            () -> new ConsumableBlockChangingItem(new Item.Properties(), () -> Blocks.GRASS_BLOCK,
                    Blocks.PODZOL::defaultBlockState, null, false, 1, AbyssTechSounds.BULB_EAT.get(), AbyssTechParticles.RED_FLAME));

    /**
     * Same constructor shape as DECAYING_POWDER: dirt becomes grass, with the same sound and a
     * green flame particle instead of red.
     */
    public static final DeferredItem<Item> SPROUTING_POWDER = ITEMS.register("sprouting_powder",
            () -> new ConsumableBlockChangingItem(new Item.Properties(), () -> Blocks.DIRT,
                    Blocks.GRASS_BLOCK::defaultBlockState, null, false, 1, AbyssTechSounds.BULB_EAT.get(), AbyssTechParticles.GREEN_FLAME));

    public static final DeferredItem<Item> STRANGE_POWDER = ITEMS.register("strange_powder",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CHRYSANTHEMUM_PASTE = ITEMS.register("chrysanthemum_paste",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> RADIANT_OOZE = ITEMS.register("radiant_ooze",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DIAMOND_POWDER = ITEMS.register("diamond_powder",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DAHLIA_PASTE = ITEMS.register("dahlia_paste",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CONGLOMERATE = ITEMS.register("crystal_conglomerate",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> UNSTABLE_CRYSTAL_CONGLOMERATE = ITEMS.register("unstable_crystal_conglomerate",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> VERY_UNSTABLE_CRYSTAL_CONGLOMERATE = ITEMS.register("very_unstable_crystal_conglomerate",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> EXTREMELY_UNSTABLE_CRYSTAL_CONGLOMERATE = ITEMS.register("extremely_unstable_crystal_conglomerate",
            () -> new Item(new Item.Properties()));

    /**
     * durability(100) gives the item a damage bar of 100 points, and vanilla Properties also
     * limits a damageable item to a stack of one. isDamageable is forced to true and the
     * stack-size method returns 1 to the same effect. The three cube tiers step durability by a
     * factor of ten: 100, then 1000, then 10000.
     */
    public static final DeferredItem<Item> UNSTABLE_VOLATILE_CRYSTAL_CUBE = ITEMS.register("unstable_volatile_crystal_cube",
            () -> new Item(new Item.Properties().durability(100)){
                public boolean isDamageable(ItemStack stack) {
                    return true;
                }

                public int getMaxStackSize(ItemStack stack) {
                    return 1;
                }

                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    // The tier's warning line is added before super, so it appears first in the
                    // tooltip. Each tier uses its own key.
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.unstable_volatile.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same shape as the first cube with ten times the durability, 1000 points, and its own tooltip
     * key.
     */
    public static final DeferredItem<Item> VERY_UNSTABLE_VOLATILE_CRYSTAL_CUBE = ITEMS.register("very_unstable_volatile_crystal_cube",
            () -> new Item(new Item.Properties().durability(1000)){
                public boolean isDamageable(ItemStack stack) {
                    return true;
                }

                public int getMaxStackSize(ItemStack stack) {
                    return 1;
                }

                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.very_unstable_volatile.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Top tier at 10000 durability. It is the only cube that overrides isFoil to true, which
     * always draws the enchantment glint on it whether or not it carries enchantments.
     */
    public static final DeferredItem<Item> EXTREMELY_UNSTABLE_VOLATILE_CRYSTAL_CUBE = ITEMS.register("extremely_unstable_volatile_crystal_cube",
            () -> new Item(new Item.Properties().durability(10000)){
                public boolean isDamageable(ItemStack stack) {
                    return true;
                }

                public boolean isFoil(ItemStack stack) {
                    return true;
                }

                public int getMaxStackSize(ItemStack stack) {
                    return 1;
                }

                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.extremely_unstable_volatile.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> RESIN = ITEMS.register("resin",
            () -> new Item(new Item.Properties()));

    /**
     * Only old oak planks are accepted. This uses the single-block form of useAndTransformBlock,
     * which takes one source block and one result state instead of a map. The lacquered plank
     * state is fetched inside useOn, at use time, so it never runs before blocks are registered.
     */
    public static final DeferredItem<Item> LACQUER = ITEMS.register("lacquer",
            () -> new Item(new Item.Properties()){
                @Override
                public @NotNull InteractionResult useOn(UseOnContext context) {
                    Level level = context.getLevel();
                    BlockPos pos = context.getClickedPos();

                    return AbyssTechItemUtility.useAndTransformBlock(level, context.getPlayer(), context.getHand(), pos, AbyssTechBlocks.OLD_OAK_PLANKS.get(), AbyssTechBlocks.OLD_OAK_PLANKS_LACQUERED.get().defaultBlockState(),
                            SoundEvents.HONEYCOMB_WAX_ON, ParticleTypes.LANDING_HONEY);
                }
            });

    public static final DeferredItem<Item> ENCHANTED_WAX = ITEMS.register("enchanted_wax",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DREAMING_CRYSTAL_POWDER = ITEMS.register("dreaming_crystal_powder",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> REM_POWDER = ITEMS.register("rem_powder",
            () -> new Item(new Item.Properties()));

    /**
     * Built on ItemAmountTransformLike, with only a tooltip line added in front of whatever that
     * class and Item contribute.
     */
    public static final DeferredItem<Item> DREAMING_DOT = ITEMS.register("dreaming_dot",
            () -> new ItemAmountTransformLike(new Item.Properties()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.dreaming_dot"));

                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * registerItem passes the Properties given as its last argument into the factory as
     * properties. The result is the same kind of DeferredItem as the supplier form used elsewhere,
     * so callers do not need to know which form built an entry.
     */
    public static final DeferredItem<Item> MISSING_CHAPTER = ITEMS.registerItem("missing_chapter",
            properties -> new Item(properties){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.missing_chapter.tooltip.1"));

                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            }, new Item.Properties());

    public static final DeferredItem<Item> SCRUBBER_FILTER = ITEMS.register("scrubber_filter",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ABYSSAL_SLUDGE = ITEMS.register("abyssal_sludge",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> STRANGE_COMB = ITEMS.register("strange_comb",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> VIBRANT_WHEAT = ITEMS.register("vibrant_wheat",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> TORPOR_SPORES = ITEMS.register("torpor_spores",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> EIDOLON_POWDER = ITEMS.register("eidolon_powder",
            () -> new Item(new Item.Properties()));

    /**
     * Anonymous item that marks a corpse petal crop as special when right-clicked on it.
     */
    public static final DeferredItem<Item> SOULFUL_DUST = ITEMS.register("soulful_dust",
            () -> new Item(new Item.Properties()){
                @Override
                public @NotNull InteractionResult useOn(UseOnContext context) {
                    Level level = context.getLevel();
                    BlockPos pos = context.getClickedPos();

                    // Reading and writing the block only on the server keeps the crop state, the
                    // sound and the stack count authoritative there. The client always falls
                    // through to FAIL.
                    if(!level.isClientSide()){
                        BlockState state = level.getBlockState(pos);
                        // Both checks are needed: the block must be a corpse petal crop, and its
                        // SPECIAL property must still be false. A crop already marked is rejected,
                        // so one crop can never use up a second dust.
                        if(state.is(AbyssTechBlocks.CORPSE_PETAL_CROP) && !state.getValue(AbyssCropLike.SPECIAL)){
                            // setBlockAndUpdate writes the new state and notifies neighbours and
                            // clients. The one dust is consumed only after the write and sound,
                            // and only on this success path.
                            level.setBlockAndUpdate(pos, state.setValue(AbyssCropLike.SPECIAL, true));
                            level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS);
                            context.getItemInHand().shrink(1);
                            return InteractionResult.SUCCESS;
                        }
                    }
                    // Reached on the client, on any other block, and on an already special crop.
                    // In each case nothing changes and no dust is used.
                    return InteractionResult.FAIL;
                }
            });

    /**
     * The moon scribe entries share one pattern: plain items whose numbered tooltip keys are added
     * in order before super. Theory, vision and abyss add two lines, the tome three and the key
     * four.
     */
    public static final DeferredItem<Item> MOON_SCRIBE_THEORY = ITEMS.registerItem("moon_scribe_theory",
            properties -> new Item(properties){
        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_theory.tooltip.1"));
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_theory.tooltip.2"));

            super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        }
    }, new Item.Properties());
    public static final DeferredItem<Item> MOON_SCRIBE_VISION = ITEMS.registerItem("moon_scribe_vision",
            properties -> new Item(properties){
        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_vision.tooltip.1"));
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_vision.tooltip.2"));

            super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        }
    }, new Item.Properties());
    public static final DeferredItem<Item> MOON_SCRIBE_ABYSS = ITEMS.registerItem("moon_scribe_abyss",
            properties -> new Item(properties){
        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_abyss.tooltip.1"));
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_abyss.tooltip.2"));

            super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        }
    }, new Item.Properties());
    public static final DeferredItem<Item> MOON_SCRIBE_TOME = ITEMS.registerItem("moon_scribe_tome",
            properties -> new Item(properties){
        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_tome.tooltip.1"));
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_tome.tooltip.2"));
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_tome.tooltip.3"));

            super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        }
    }, new Item.Properties());

    /**
     * Longest tooltip of the series, four keys numbered 1 to 4. Adding a line means adding both
     * the key here and its text in the language files.
     */
    public static final DeferredItem<Item> MOON_SCRIBE_KEY = ITEMS.registerItem("moon_scribe_key",
            properties -> new Item(properties){
        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_key.tooltip.1"));
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_key.tooltip.2"));
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_key.tooltip.3"));
            tooltipComponents.add(Component.translatable("tooltip.abysstech.moon_scribe_key.tooltip.4"));

            super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        }
    }, new Item.Properties());

    public static final DeferredItem<Item> RAW_MEMORY_MELD = ITEMS.register("raw_memory_meld",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> REFINED_MEMORY_MELD = ITEMS.register("refined_memory_meld",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> RAW_VERDANT_METAL = ITEMS.register("raw_verdant_metal",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> VERDANT_INGOT = ITEMS.register("verdant_ingot",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> RAW_GRAVE_METAL = ITEMS.register("raw_grave_metal",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> GRAVE_INGOT = ITEMS.register("grave_ingot",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ABYSSAL_GEM = ITEMS.register("abyssal_gem",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> FERRIC_CHUNK = ITEMS.register("ferric_chunk",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CUBIC_CHUNK = ITEMS.register("cubic_chunk",
            () -> new Item(new Item.Properties()));

    /**
     * LootBag takes a name, an optional Integer, an optional second name, another optional Integer
     * and a sound source. Here the first number is null, the second name is given, and the last
     * number is 25; nulls elsewhere leave those slots unset. The arguments are forwarded as
     * written, and the mod's sound holder goes in directly.
     */
    public static final DeferredItem<Item> DIRTY_SCRAP = ITEMS.register("dirty_scrap",
            () -> new LootBag(new Item.Properties(), "dirty_scrap", null, "dirty_scrap_rare", 25, AbyssTechSounds.SCRAP_SHUFFLE));

    public static final DeferredItem<Item> ENCHANTED_BRASS_PIECE = ITEMS.register("enchanted_brass_piece",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> PRIMORDIAL_INGOT = ITEMS.register("primordial_ingot",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> TOUGH_MORT_ROD = ITEMS.register("tough_mort_rod",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> MELD_CORE = ITEMS.register("meld_item_core",
            () -> new Item(new Item.Properties()));

    /**
     * Only the first name and the sound are given; every optional slot is null. The mod's sound
     * holder fills the sound parameter directly, while the bags below wrap vanilla constants in
     * lambdas, so the parameter is a supplier-like type that both shapes fit.
     */
    public static final DeferredItem<Item> ABYSSAL_GEODE = ITEMS.register("abyssal_geode",
            () -> new LootBag(new Item.Properties(), "abyssal_geode", null, null, null,
                    AbyssTechSounds.GEODE_CRACK));

    public static final DeferredItem<Item> DREAMING_BAG = ITEMS.register("dreaming_bag",
            () -> new LootBag(new Item.Properties(), "dreaming_bag", null, null, null,
                    () -> SoundEvents.BUNDLE_DROP_CONTENTS));

    /**
     * Same as DREAMING_BAG except the first optional number is 8 instead of null.
     */
    public static final DeferredItem<Item> UNBRIDLED_BAG = ITEMS.register("unbridled_bag",
            () -> new LootBag(new Item.Properties(), "unbridled_bag", 8, null, null,
                    () -> SoundEvents.BUNDLE_DROP_CONTENTS));

    public static final DeferredItem<Item> TORPOR_CAP_FERMENTED = ITEMS.register("torpor_cap_fermented",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> WEEPING_CAP_FERMENTED = ITEMS.register("weeping_cap_fermented",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ROYAL_HONEY_FERMENTED = ITEMS.register("royal_honey_fermented",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> VIBRANT_WHEAT_FERMENTED = ITEMS.register("vibrant_wheat_fermented",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> SOL_MOREL_FERMENTED = ITEMS.register("sol_morel_fermented",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CREEPING_MOREL_FERMENTED = ITEMS.register("creeping_morel_fermented",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> GUT_PUFFBALL_FERMENTED = ITEMS.register("gut_puffball_fermented",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> MUSH_PUFFBALL_FERMENTED = ITEMS.register("mush_puffball_fermented",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DISTILLATE_VIBRANT = ITEMS.register("distillate_vibrant",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DISTILLATE_ROYAL = ITEMS.register("distillate_royal",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DISTILLATE_SOL = ITEMS.register("distillate_sol",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DISTILLATE_CREEPING = ITEMS.register("distillate_creeping",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DISTILLATE_GUT = ITEMS.register("distillate_gut",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DISTILLATE_MUSH = ITEMS.register("distillate_mush",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DISTILLATE_TORPOR = ITEMS.register("distillate_torpor",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DISTILLATE_WEEPING = ITEMS.register("distillate_weeping",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ALCHEMISTS_DOUGH = ITEMS.register("alchemists_dough",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> MISCHIEVOUS_DOUGH = ITEMS.register("mischievous_dough",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> SUNLIGHT_DROP = ITEMS.register("sunlight_drop",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> SUNLIGHT_BAR = ITEMS.register("sunlight_bar",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> AVARICE_PEBBLE = ITEMS.register("avarice_pebble",
            () -> new Item(new Item.Properties()));

    /**
     * Behaviour lives entirely in AvariceChunk; only default properties are supplied here.
     */
    public static final DeferredItem<Item> AVARICE_CHUNK = ITEMS.register("avarice_chunk",
            () -> new AvariceChunk(new Item.Properties()));

    public static final DeferredItem<Item> MIMIGELL = ITEMS.register("mimigell",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> COMPACT_MIMIGELL = ITEMS.register("compact_mimigell",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> GUIDE_BOOK = ITEMS.register("guide_book",
            () -> new GuideBook(new Item.Properties()));

    public static final DeferredItem<Item> SOMBER_AMARANTH = ITEMS.register("somber_amaranth",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> VOID_PIECE = ITEMS.register("void_piece",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> FLEMON_RIND = ITEMS.register("flemon_rind",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> THORNED_GREEN_PULP = ITEMS.register("thorned_green_pulp",
            () -> new Item(new Item.Properties()));

    /**
     * Single-use item that changes threshold integrity at the player's feet and pricks the user.
     */
    public static final DeferredItem<Item> SHIVERING_NEEDLE = ITEMS.register("shivering_needle",
            () -> new Item(new Item.Properties()){
                @Override
                public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    // All effects run on the server only; the client just reports success, so the
                    // hand swing plays without changing anything locally.
                    if(!level.isClientSide()){
                        // The stack shrinks first. If it held one needle, the hand stack is empty
                        // when the success result below is built from it.
                        player.getItemInHand(usedHand).shrink(1);
                        // setThresholdIntegrity is given the block the player stands on, the value
                        // 2 and false. The soap below passes 8 at a clicked block instead.
                        AbyssTechUtility.setThresholdIntegrity(level, player.getOnPos(), 2, false);
                        // Cactus damage of 1 is half a heart. It uses the cactus damage source, so
                        // armour and resistances treat it like touching a cactus.
                        player.hurt(player.damageSources().cactus(), 1f);
                        level.playSound(null, player.getOnPos(), SoundEvents.THORNS_HIT, SoundSource.BLOCKS, 1f, 1f);
                    }
                    return InteractionResultHolder.success(player.getItemInHand(usedHand));
                }

                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.shivering_needle.tooltip"));

                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Also edible through its food properties, so using it in the air starts eating, while useOn
     * on a block applies the soap instead.
     */
    public static final DeferredItem<Item> THRESHOLD_SOAP = ITEMS.register("threshold_soap",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.NAUSEATING_FOOD)){
                @Override
                public InteractionResult useOn(UseOnContext context) {
                    Level level = context.getLevel();
                    // On the server the clicked block's threshold integrity gets the value 8, one
                    // soap is used, and bubbles and sounds play. The client skips all of it but
                    // still returns SUCCESS below.
                    if(!level.isClientSide()){
                        AbyssTechUtility.setThresholdIntegrity(level, context.getClickedPos(), 8, false);
                        context.getItemInHand().shrink(1);
                        // Twelve soap bubble particles are spawned around the clicked position
                        // with spread arguments 1, 1, 1.
                        AbyssTechUtility.simpleParticle(level, context.getClickedPos(), AbyssTechParticles.SOAP_BUBBLE_PARTICLES.get(), 12, 1, 1, 1);
                        // The pop sound plays three times in the same tick at full volume and
                        // normal pitch, which stacks the three sounds at once.
                        for(int i = 0; i < 3; i++)
                            level.playSound(null, context.getClickedPos(), SoundEvents.BUBBLE_COLUMN_BUBBLE_POP, SoundSource.BLOCKS, 1, 1);
                    }

                    return InteractionResult.SUCCESS;
                }

                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.threshold_soap.tooltip"));

                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> MUNDANE_CATALYST = ITEMS.register("mundane_catalyst",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> WONDERFUL_CATALYST = ITEMS.register("wonderful_catalyst",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> STRANGE_CATALYST = ITEMS.register("strange_catalyst",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> DREAD_CATALYST = ITEMS.register("dread_catalyst",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> LADYBUG_CARAPACE = ITEMS.register("ladybug_carapace",
            () -> new Item(new Item.Properties()));

    /**
     * The key prefix is artifact.abysstech rather than tooltip.abysstech, so its text must be
     * filed under that key. addLast on the list has the same effect as add, so this line still
     * goes before the lines super appends.
     */
    public static final DeferredItem<Item> LUMINOUS_BROOCH = ITEMS.register("luminous_brooch",
            () -> new Item(new Item.Properties()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                        TooltipFlag tooltipFlag) {
                    // The trowel, spear, mask and lens entries below repeat this pattern, each
                    // with one artifact key.
                    tooltipComponents.addLast(Component.translatable("artifact.abysstech.brooch_1"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> MOLDAVITE_TROWEL = ITEMS.register("moldavite_trowel",
            () -> new Item(new Item.Properties()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                        TooltipFlag tooltipFlag) {
                    tooltipComponents.addLast(Component.translatable("artifact.abysstech.trowel_1"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> CRYSTAL_SPEAR = ITEMS.register("crystal_spear",
            () -> new Item(new Item.Properties()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                        TooltipFlag tooltipFlag) {
                    tooltipComponents.addLast(Component.translatable("artifact.abysstech.spear_1"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> SPINNING_MASK = ITEMS.register("spinning_mask",
            () -> new Item(new Item.Properties()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                        TooltipFlag tooltipFlag) {
                    tooltipComponents.addLast(Component.translatable("artifact.abysstech.spin_1"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> DIRTY_BLUE_LENS = ITEMS.register("dirty_blue_lens",
            () -> new Item(new Item.Properties()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                        TooltipFlag tooltipFlag) {
                    tooltipComponents.addLast(Component.translatable("artifact.abysstech.lens_1"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Sand becomes soul sand through the single-block form of useAndTransformBlock, with a
     * shrieker break sound and soul particles.
     */
    public static final DeferredItem<Item> WISPY_FABRIC = ITEMS.register("wispy_fabric",
            () -> new Item(new Item.Properties()){
                @Override
                public @NotNull InteractionResult useOn(UseOnContext context) {
                    BlockPos blockPos = context.getClickedPos();

                    return AbyssTechItemUtility.useAndTransformBlock(context.getLevel(), context.getPlayer(), context.getHand(), blockPos, Blocks.SAND,
                            Blocks.SOUL_SAND.defaultBlockState(), SoundEvents.SCULK_SHRIEKER_BREAK, ParticleTypes.SOUL);
                }
            });

    /**
     * Both bloom sacks fill every LootBag slot: a table name, 3, a rare name and 3 again, with a
     * vanilla sound wrapped as a supplier.
     */
    public static final DeferredItem<Item> GREEN_BLOOM_SACK = ITEMS.register("green_bloom_sack",
            () -> new LootBag(new Item.Properties(), "green_bloom", 3, "green_bloom_rare", 3,
                    () -> SoundEvents.AZALEA_BREAK));

    public static final DeferredItem<Item> MEAT_BLOOM_SACK = ITEMS.register("meat_bloom_sack",
            () -> new LootBag(new Item.Properties(), "meat_bloom", 3, "meat_bloom_rare", 3,
                    () -> SoundEvents.HONEY_BLOCK_PLACE));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_RED = ITEMS.register("crystal_chunks_red",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_BLUE = ITEMS.register("crystal_chunks_blue",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_SKY = ITEMS.register("crystal_chunks_sky",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_GREEN = ITEMS.register("crystal_chunks_green",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_ORANGE = ITEMS.register("crystal_chunks_orange",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_MIDNIGHT = ITEMS.register("crystal_chunks_midnight",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_PINK = ITEMS.register("crystal_chunks_pink",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_PURPLE = ITEMS.register("crystal_chunks_purple",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_YELLOW = ITEMS.register("crystal_chunks_yellow",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CRYSTAL_CHUNKS_LIME = ITEMS.register("crystal_chunks_lime",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> POWDERED_ENDER_PEARL = ITEMS.register("powdered_ender_pearl",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> PROFANED_NUGGET = ITEMS.register("profaned_nugget",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> OUTER_RAGS = ITEMS.register("outer_rags",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> OUTER_HEART = ITEMS.register("outer_heart",
            () -> new Item(new Item.Properties()));

    /**
     * Here super runs first, so this item's line comes after the base tooltip lines, the opposite
     * order to most entries above. DUSTY_BOOK does the same.
     */
    public static final DeferredItem<Item> OLD_VERDANT_BOOK = ITEMS.register("old_verdant_book",
            () -> new Item(new Item.Properties()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                        TooltipFlag tooltipFlag) {
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.old_verdant_book"));
                }
            });

    public static final DeferredItem<Item> DUSTY_BOOK = ITEMS.register("dusty_book",
            () -> new Item(new Item.Properties()){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                        TooltipFlag tooltipFlag) {
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.dusty_book"));
                }
            });

    public static final DeferredItem<Item> EXALTED_AMBER = ITEMS.register("exalted_amber",
            () -> new Item(new Item.Properties()));

    /**
     * Food entries take their nutrition from shared AbyssTechFoodProperties constants, so entries
     * that name the same constant eat the same way; this one and its EI variant differ only in the
     * constant used.
     */
    public static final DeferredItem<Item> JUNIPER_BERRIES = ITEMS.register("juniper_berries",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FOOD)));

    public static final DeferredItem<Item> JUNIPER_BERRIES_EI = ITEMS.register("juniper_berries_ei",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.NORM_FOOD)));

    public static final DeferredItem<Item> HONEY_DROP = ITEMS.register("honey_drop",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FOOD)));

    public static final DeferredItem<Item> ROYAL_HONEY_DROP = ITEMS.register("royal_honey_drop",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FOOD)));

    public static final DeferredItem<Item> LIVELY_APPLE = ITEMS.register("lively_apple",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.NORM_FOOD)));

    public static final DeferredItem<Item> LIVELY_CARAMEL_APPLE = ITEMS.register("lively_caramel_apple",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.NORM_MID_FOOD)));

    public static final DeferredItem<Item> SOMBER_BREAD = ITEMS.register("somber_bread",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_NORM_FOOD)));

    public static final DeferredItem<Item> ABYSSAL_MUSHROOM_STEW = ITEMS.register("abyssal_mushroom_stew",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.NORM_FOOD)));

    public static final DeferredItem<Item> ABYSSAL_SALAD = ITEMS.register("abyssal_salad",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.NORM_FOOD)));


    public static final DeferredItem<Item> FLEMON_SLICE = ITEMS.register("flemon_slice",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FOOD)));

    public static final DeferredItem<Item> MOURD_SLICE = ITEMS.register("mourd_slice",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FOOD)));

    public static final DeferredItem<Item> GUURANGE_SLICE = ITEMS.register("guurange_slice",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FULFILLING)));

    /**
     * Four-tier food from MID_FOOD, with a stack limit of 8 instead of the usual 64. Each stew
     * comes as a bowl and a hot form, and the hot forms use MID_LARGE_FOOD.
     */
    public static final DeferredItem<Item> ABYSSAL_STEW_BOWL = ITEMS.register("abyssal_stew_bowl",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.MID_FOOD)){
                public int getMaxStackSize(ItemStack stack) {
                    return 8;
                }
            });

    /**
     * Field name and registry path differ: the path is abyssal_stew_bowl_hot. Files that refer to
     * the item use the path, not the field name.
     */
    public static final DeferredItem<Item> ABYSSAL_STEW_HOT = ITEMS.register("abyssal_stew_bowl_hot",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.MID_LARGE_FOOD)){
                public int getMaxStackSize(ItemStack stack) {
                    return 8;
                }
            });

    public static final DeferredItem<Item> HEARTY_STEW_BOWL = ITEMS.register("hearty_stew_bowl",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.MID_FOOD)){
                public int getMaxStackSize(ItemStack stack) {
                    return 8;
                }
            });

    public static final DeferredItem<Item> HEARTY_STEW_HOT = ITEMS.register("hearty_stew_hot",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.MID_LARGE_FOOD)){
                public int getMaxStackSize(ItemStack stack) {
                    return 8;
                }
            });

    public static final DeferredItem<Item> HARVEST_STEW_BOWL = ITEMS.register("harvest_stew_bowl",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.MID_FOOD)){
                public int getMaxStackSize(ItemStack stack) {
                    return 8;
                }
            });

    public static final DeferredItem<Item> HARVEST_STEW_HOT = ITEMS.register("harvest_stew_hot",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.MID_LARGE_FOOD)){
                public int getMaxStackSize(ItemStack stack) {
                    return 8;
                }
            });

    /**
     * Raw steak uses SMALL_FOOD and the cooked form MID_FOOD; any cooking link between them comes
     * from recipes, not from this class.
     */
    public static final DeferredItem<Item> RAW_BLOOMIDON_STEAK = ITEMS.register("raw_bloomidon_steak",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FOOD)));
    public static final DeferredItem<Item> COOKED_BLOOMIDON_STEAK = ITEMS.register("cooked_bloomidon_steak",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.MID_FOOD)));

    /**
     * Every fish, plus the sweets after them, shares TINY_FOOD.
     */
    public static final DeferredItem<Item> EPHEMERAL_FISH = ITEMS.register("ephemeral_fish",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> KELP_FISH = ITEMS.register("kelp_fish",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> CORAL_FISH = ITEMS.register("coral_fish",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> GUT_FISH = ITEMS.register("gut_fish",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> VERDANT_FISH = ITEMS.register("verdant_fish",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> TETRA_FISH = ITEMS.register("tetra_fish",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> LUMINOUS_FISH = ITEMS.register("luminous_fish",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> SOL_FISH = ITEMS.register("sol_fish",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> GINGER_BREAD_MAN = ITEMS.register("ginger_bread_man",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> CANDY_CANE = ITEMS.register("candy_cane",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> GUMDROP_GREEN = ITEMS.register("gumdrop_green",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> GUMDROP_RED = ITEMS.register("gumdrop_red",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.TINY_FOOD)));

    public static final DeferredItem<Item> HEARTY_NUT = ITEMS.register("hearty_nut",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FOOD)));

    public static final DeferredItem<Item> WRIGGLING_MEAT = ITEMS.register("wriggling_meat",
            () -> new Item(new Item.Properties().food(AbyssTechFoodProperties.SMALL_FOOD)));

    //Seeds

    public static final DeferredItem<Item> ABYSS_BULB_SEED = ITEMS.register("abyss_bulb_seed",
            () -> new ItemNameBlockItem(AbyssTechBlocks.ABYSS_BULB_CROP.get(), new Item.Properties()));

    /**
     * ItemNameBlockItem places the given crop block but keeps the item's own name, as vanilla
     * seeds do. The crop block is fetched inside the registry lambda, which works because NeoForge
     * registers blocks before items.
     */
    public static final DeferredItem<Item> STRANGE_BULB_SEED = ITEMS.register("strange_bulb_seed",
            () -> new ItemNameBlockItem(AbyssTechBlocks.STRANGE_BULB_CROP.get(), new Item.Properties()));

    public static final DeferredItem<Item> CORPSE_PETAL_SEED = ITEMS.register("corpse_petal_seed",
            () -> new ItemNameBlockItem(AbyssTechBlocks.CORPSE_PETAL_CROP.get(), new Item.Properties()));

    public static final DeferredItem<Item> GREEN_BLOOM_SEED = ITEMS.register("green_bloom_seed",
            () -> new ItemNameBlockItem(AbyssTechBlocks.GREEN_BLOOM_CROP.get(), new Item.Properties()));

    public static final DeferredItem<Item> MEAT_BLOOM_SEED = ITEMS.register("meat_bloom_seed",
            () -> new ItemNameBlockItem(AbyssTechBlocks.MEAT_BLOOM_CROP.get(), new Item.Properties()));

    //Double Crop Seed

    public static final DeferredItem<Item> SOMBER_AMARANTH_SEED = ITEMS.register("somber_amaranth_seed",
            () -> new DoubleCropSeedItem(AbyssTechBlocks.SOMBER_AMARANTH_CROP.get(), new Item.Properties()));

    /**
     * DoubleCropSeedItem takes the crop block the same way as the single seeds above, but the
     * placing logic for these two lives in that class.
     */
    public static final DeferredItem<Item> INFERNAL_SCION_SEED = ITEMS.register("infernal_scion_seed",
            () -> new DoubleCropSeedItem(AbyssTechBlocks.INFERNAL_SCION_CROP.get(), new Item.Properties()));

    /**
     * FuelItem gets a fixed number beside the properties: 4800 here, 3200 for lush glow and 800
     * for ashy coal, so anthracite's value is one and a half times lush glow's and six times ashy
     * coal's.
     */
    public static final DeferredItem<Item> ANTHRACITE = ITEMS.registerItem("anthracite",
            properties -> new FuelItem(properties, 4800), new Item.Properties());

    public static final DeferredItem<Item> LUSH_GLOW = ITEMS.registerItem("lush_glow",
            properties -> new FuelItem(properties, 3200), new Item.Properties());

    public static final DeferredItem<Item> ASHY_COAL_CHUNK = ITEMS.registerItem("ashy_coal_chunk",
            properties -> new FuelItem(properties, 800), new Item.Properties());


    //Tools

    public static final DeferredItem<Item> MORT_TUNING_WAND = ITEMS.register("mort_tuning_wand",
            () -> new MortTuningWand(new Item.Properties().durability(128)));

    /**
     * Tool entries build their custom class with a durability cap; the tuning wand and this kit
     * get 128 points and the knife 64.
     */
    public static final DeferredItem<Item> CRYSTAL_PREP_KIT = ITEMS.register("crystal_prep_kit",
            () -> new CrystalPrepKit(new Item.Properties().durability(128)));

    /**
     * stacksTo(1) limits the relocator to one per slot without giving it durability.
     */
    public static final DeferredItem<Item> JAR_RELOCATOR = ITEMS.register("jar_relocator",
            () -> new JarRelocator(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> MORT_KNIFE = ITEMS.register("mort_knife",
            () -> new MortKnife(new Item.Properties().durability(64)));

    /**
     * Both charms are DataValueToggleItem with 10 durability and differ only in the attachment
     * type handed to them, biome indicator here and echo render below.
     */
    public static final DeferredItem<Item> CLAIRVOYANT_CHARM = ITEMS.register("clairvoyant_charm",
            () -> new DataValueToggleItem(new Item.Properties().durability(10), AbyssTechAttachmentType.TOGGLE_BIOME_INDICATOR));

    public static final DeferredItem<Item> ECHO_CHARM = ITEMS.register("echo_charm",
            () -> new DataValueToggleItem(new Item.Properties().durability(10), AbyssTechAttachmentType.TOGGLE_ECHO_RENDER));

    /**
     * Unheated press stacked to one by overriding the stack-size method; its heated form is the
     * separate SealPress item below.
     */
    public static final DeferredItem<Item> SEAL_PRESS = ITEMS.register("seal_press",
            () -> new Item(new Item.Properties()){

                public int getMaxStackSize(ItemStack stack) {
                    return 1;
                }
            });

    public static final DeferredItem<Item> SEAL_PRESS_HEATED = ITEMS.register("seal_press_heated",
            () -> new SealPress(new Item.Properties()));


    public static final DeferredItem<Item> INSTABILITY_DETECTOR = ITEMS.register("instability_detector",
            () -> new InstabilityDetector(new Item.Properties()));

    //Weapons

    public static final DeferredItem<Item> VIBRANT_PICKAXE = ITEMS.register("vibrant_pickaxe",
            () -> new PickaxeItem(AbyssTechToolTiers.VIBRANT, new Item.Properties().attributes(PickaxeItem.createAttributes(AbyssTechToolTiers.VIBRANT, 1.0F, -2.8F))){
                // mineBlock runs on each block this pickaxe breaks. The server-side call hands the
                // position, the two ore-replaceable tags, a one-item list with raw thriving mush
                // and 8 to toolDropSpecialItem. super then keeps the normal tool handling and
                // supplies the returned value.
                @Override
                public boolean mineBlock(ItemStack itemstack, Level level, BlockState blockstate, BlockPos pos, LivingEntity entity) {
                    if(!level.isClientSide()){
                        AbyssTechItemUtility.toolDropSpecialItem(level, pos, List.of(BlockTags.STONE_ORE_REPLACEABLES, BlockTags.DEEPSLATE_ORE_REPLACEABLES),
                                List.of(RAW_THRIVING_MUSH.asItem()), 8);
                    }
                    return super.mineBlock(itemstack, level, blockstate, pos, entity);
                }
            });

    /**
     * createAttributes adds the given speed to the player's base attack speed of 4.0, so -2.4
     * gives 1.6 attacks per second. The 4 is added on top of base damage and the tier's own bonus.
     */
    public static final DeferredItem<Item> VIBRANT_SWORD = ITEMS.register("vibrant_sword",
            () -> new SwordItem(AbyssTechToolTiers.VIBRANT, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.VIBRANT, 4, -2.4F))));

    public static final DeferredItem<Item> LIVELY_PICKAXE = ITEMS.register("lively_pickaxe",
            () -> new PickaxeItem(AbyssTechToolTiers.LIVELY, new Item.Properties().attributes(PickaxeItem.createAttributes(AbyssTechToolTiers.LIVELY, 1.0F, -2.8F))){
                // Same as the vibrant pickaxe but with the lively tier and raw visceral heap as
                // the special item.
                @Override
                public boolean mineBlock(ItemStack itemstack, Level level, BlockState blockstate, BlockPos pos, LivingEntity entity) {
                    if(!level.isClientSide()){
                        AbyssTechItemUtility.toolDropSpecialItem(level, pos, List.of(BlockTags.STONE_ORE_REPLACEABLES, BlockTags.DEEPSLATE_ORE_REPLACEABLES),
                                List.of(RAW_VISCERAL_HEAP.asItem()), 8);
                    }
                    return super.mineBlock(itemstack, level, blockstate, pos, entity);
                }
            });

    public static final DeferredItem<Item> LIVELY_AXE = ITEMS.register("lively_axe",
            () -> new AxeItem(AbyssTechToolTiers.LIVELY, new Item.Properties().attributes(AxeItem.createAttributes(AbyssTechToolTiers.LIVELY, 6.0F, -3.2F))));

    public static final DeferredItem<Item> BLEEDING_SHOVEL = ITEMS.register("bleeding_shovel",
            () -> new ShovelItem(AbyssTechToolTiers.LIVELY, new Item.Properties().attributes(ShovelItem.createAttributes(AbyssTechToolTiers.LIVELY, 1.0F, -2.0F))));

    /**
     * Hoes pass a negative damage offset, which pulls their attack damage below the tier's level;
     * the mossy hoe's -1.2 and the bark gem hoe's -1.6 differ only in that value and tier.
     */
    public static final DeferredItem<Item> MOSSY_HOE = ITEMS.register("mossy_hoe",
            () -> new HoeItem(AbyssTechToolTiers.VIBRANT, new Item.Properties().attributes(HoeItem.createAttributes(AbyssTechToolTiers.VIBRANT, -1.2F, -1.0F))));

    public static final DeferredItem<Item> BARK_GEM_HOE = ITEMS.register("bark_gem_hoe",
            () -> new HoeItem(AbyssTechToolTiers.ROOTING, new Item.Properties().attributes(HoeItem.createAttributes(AbyssTechToolTiers.ROOTING, -1.6F, -1.0F))));

    public static final DeferredItem<Item> BOUNDARY_PICKAXE = ITEMS.register("boundary_pickaxe",
            () -> new PickaxeItem(AbyssTechToolTiers.BOUNDARY, new Item.Properties().attributes(PickaxeItem.createAttributes(AbyssTechToolTiers.BOUNDARY, 2.0F, -2.0F))){
                // Instead of a special item this calls toolDropBonusMined with the same
                // ore-replaceable tags and the numbers 14, 1 and 5, before super does the usual
                // tool handling.
                @Override
                public boolean mineBlock(ItemStack itemstack, Level level, BlockState blockstate, BlockPos pos, LivingEntity entity) {
                    if(!level.isClientSide()){
                        AbyssTechItemUtility.toolDropBonusMined(level, pos, List.of(BlockTags.STONE_ORE_REPLACEABLES, BlockTags.DEEPSLATE_ORE_REPLACEABLES),
                                14, 1, 5);
                    }
                    return super.mineBlock(itemstack, level, blockstate, pos, entity);
                }
            });

    /**
     * Prospecting artifact: clicking a block looks for a nearby block in the PROSPECT_DETECT tag
     * and reports it in the action bar.
     */
    public static final DeferredItem<Item> PROSPECTORS_PICK = ITEMS.register("prospectors_pick",
            () -> new PickaxeArtifact(AbyssTechToolTiers.BOUNDARY, new Item.Properties().attributes(PickaxeItem.createAttributes(AbyssTechToolTiers.BOUNDARY, 2.0F, -2.0F)),
                    "artifact.tool.animated_tooltip.prospect", 0.14f, 0.35f){
                @Override
                public @NotNull InteractionResult useOn(UseOnContext context) {
                    Level level = context.getLevel();
                    BlockPos pos = context.getClickedPos();
                    Player player = context.getPlayer();
                    // The player can be null for non-player uses of useOn, so it is checked
                    // together with the side. The search only runs on the server.
                    if(!level.isClientSide() && player != null){
                        if (!player.getCooldowns().isOnCooldown(this)) {
                            // The size passed to the cube search is 8 while sneaking and 16
                            // otherwise, so sneaking gives a smaller, closer search.
                            int r = player.isShiftKeyDown() ? 8 : 16;
                            // getBlocksPosInCube gets the clicked position, the size, the tag and
                            // true. It returns a list, and only its first entry is reported.
                            List<BlockPos> blockPos = AbyssTechUtility.getBlocksPosInCube(level, pos, r, AbyssTechTags.Blocks.PROSPECT_DETECT, true);
                            // The cooldown and sound only apply when something was found. An empty
                            // search returns FAIL and can be retried at once.
                            if(!blockPos.isEmpty()){
                                AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 100);
                                level.playSound(null, pos, AbyssTechSounds.KNIFE_HIT.get(), SoundSource.BLOCKS);
                                // The action-bar text joins the found block's display name, the
                                // distance from getDistOfTwoTargets between that block and the
                                // clicked one, and a literal suffix. true sends it to the action
                                // bar instead of chat.
                                player.displayClientMessage(Component.literal(level.getBlockState(blockPos.getFirst())
                                        .getBlock().getName().getString() + ": " + AbyssTechUtility.getDistOfTwoTargets(blockPos.getFirst(), pos) + " blocks away."), true);
                                return InteractionResult.SUCCESS;
                            }
                        }
                    }
                    // Reached on the client, with no player, while on cooldown, or when nothing
                    // was found.
                    return InteractionResult.FAIL;
                }
            });

    /**
     * Dash artifact. Attack speed -1.0 on the base 4.0 gives 3 attacks per second, the fastest of
     * the artifacts here.
     */
    public static final DeferredItem<Item> MORT_DAGGER = ITEMS.register("mort_dagger",
            () -> new SwordArtifact(AbyssTechToolTiers.BOUNDARY, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.BOUNDARY, 3, -1.0F)),
                    "artifact.tool.animated_tooltip.dagger", 0.28f, 0.5f){
                @Override
                public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    // Both results are built up front from the same hand stack, so each early exit
                    // returns the matching one without repeating the call.
                    InteractionResultHolder<ItemStack> fail = InteractionResultHolder.fail(player.getItemInHand(usedHand));
                    InteractionResultHolder<ItemStack> success = InteractionResultHolder.success(player.getItemInHand(usedHand));
                    if(level.isClientSide()) return fail;

                    // A cooldown check before any movement means a dash cannot chain inside the
                    // 40-tick base window set below.
                    if(player.getCooldowns().isOnCooldown(this)) return fail;

                    level.playSound(null, player.getOnPos(), SoundEvents.ENDER_DRAGON_FLAP, SoundSource.BLOCKS, 1f, 2f);

                    // jumpFromGround applies the usual jump first. The next line scales only the
                    // horizontal parts by 6 and keeps the new vertical speed, so the dash is a
                    // long leap. Moving at 0.1 blocks per tick along X becomes 0.6.
                    player.jumpFromGround();
                    player.setDeltaMovement(player.getDeltaMovement().x() * 6, player.getDeltaMovement().y(), player.getDeltaMovement().z() * 6);
                    AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 40);
                    // syncMovement is called last, after the final velocity is set, so it sees the
                    // scaled values.
                    AbyssTechUtility.syncMovement(player);

                    return success;
                }
            });

    /**
     * Bell artifact: left-clicks ring a bell, and right-clicking a block throws nearby monsters up
     * and away from it.
     */
    public static final DeferredItem<Item> GRAVE_BELL = ITEMS.register("grave_bell",
            () -> new SwordArtifact(AbyssTechToolTiers.BOUNDARY, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.BOUNDARY, 7, -3.0F)),
                    "artifact.tool.animated_tooltip.grave", 0.14f, 0.24f){
                @Override
                public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
                    Level level = player.level();
                    if(!level.isClientSide()){
                        // The pitch is drawn from RANDOM with a bound of 2, so each hit can sound
                        // different. super is still called, so the normal attack goes ahead.
                        level.playSound(null, player.blockPosition(), SoundEvents.BELL_BLOCK, SoundSource.BLOCKS, 1f, AbyssTechUtility.RANDOM.nextFloat(2));
                    }
                    return super.onLeftClickEntity(stack, player, entity);
                }

                @Override
                public @NotNull InteractionResult useOn(UseOnContext context) {
                    Level level = context.getLevel();
                    BlockPos pos = context.getClickedPos();
                    Player player = context.getPlayer();

                    if(!level.isClientSide() && player != null){
                        // Clicking air does nothing, and the cooldown must have ended before any
                        // monster is moved.
                        if(!level.getBlockState(context.getClickedPos()).isAir() && !player.getCooldowns().isOnCooldown(this)){
                            // Monsters are gathered with getEntitiesInArea around the clicked
                            // block with an area argument of 5. Only Monster subclasses are
                            // pushed, so other mobs and players are left alone.
                            List<Monster> mobToMove = AbyssTechUtility.getEntitiesInArea(level, pos, Monster.class, 5);
                            for(Monster monster : mobToMove){
                                // Each monster gets 1.0 upward and 0.9 away from the block on X
                                // and Z, using only the sign of the offset. A monster at x = pos.x
                                // + 3 gets +0.9; one at exactly pos.x gets 0 on that axis. The
                                // push is added to its current velocity, not set.
                                monster.setDeltaMovement(monster.getDeltaMovement().add((Math.signum(monster.getX() - pos.getX())) * 0.9, 1.0, (Math.signum(monster.getZ() - pos.getZ())) * 0.9));
                            }

                            // The ServerLevel cast below depends on the server-side check above.
                            // The forty particles use the clicked block's own state, so the burst
                            // matches whatever was struck.
                            AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 60);
                            ((ServerLevel)level).sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, level.getBlockState(pos)), pos.getX() + 0.5f,
                                    pos.getY() + 0.5f, pos.getZ() + 0.5f, 40, 1d, 0.5d, 1d, 0.05f);
                            level.playSound(null, pos, AbyssTechSounds.GRAVE_BELL_IMPACT.get(), SoundSource.BLOCKS);
                            return InteractionResult.SUCCESS;
                        }
                    }
                    return InteractionResult.FAIL;
                }
            });

    /**
     * Artifact that hardens gravel in a cube around the player into stone, or tuff when empowered.
     */
    public static final DeferredItem<Item> GRAVEL_BALL = ITEMS.register("gravel_ball",
            () -> new ShovelArtifact(AbyssTechToolTiers.BOUNDARY, new Item.Properties().attributes(ShovelItem.createAttributes(AbyssTechToolTiers.BOUNDARY, 1.0F, -2.0F)),
                    "artifact.tool.animated_tooltip.gravel", 0.06f, 0.16f){
                @Override
                public @NotNull InteractionResult useOn(UseOnContext context) {
                    Level level = context.getLevel();
                    Player player = context.getPlayer();

                    if(!level.isClientSide() && player != null && !player.getCooldowns().isOnCooldown(this)){
                        // The centre is the block above the one the player stands on, roughly
                        // their feet, not the clicked block.
                        BlockPos pos = player.getOnPos().above(1);
                        // searchAndTakeEssence is called once with 12 and 5 before the loop. Its
                        // true or false decides whether every converted block becomes tuff or
                        // stone.
                        boolean empowered = AbyssTechUtility.searchAndTakeEssence(level, pos, 12, 5);
                        int searchRadius = 8;

                        // The loops cover -8 to 8 on each axis, 17 × 17 × 17 = 4913 positions, and
                        // each gravel block among them is replaced through setBlockAndUpdate.
                        for (int x = -searchRadius; x <= searchRadius; x++) {
                            for (int y = -searchRadius; y <= searchRadius; y++) {
                                for (int z = -searchRadius; z <= searchRadius; z++) {
                                    BlockPos tarBlockPos = pos.offset(x, y, z);

                                    if(level.getBlockState(tarBlockPos).is(Blocks.GRAVEL)){
                                        level.setBlockAndUpdate(tarBlockPos, empowered ? Blocks.TUFF.defaultBlockState()
                                                : Blocks.STONE.defaultBlockState());
                                    }
                                }
                            }
                        }

                        // The 100-tick base cooldown, the sound and one point of item damage
                        // through simpleDamageHeldItem happen after the conversion, even if no
                        // gravel was found.
                        AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 100);
                        level.playSound(null, pos, AbyssTechSounds.ARTIFACT_STRANGE.get(), SoundSource.BLOCKS);
                        AbyssTechUtility.simpleDamageHeldItem(level, pos, player, context.getHand(), GRAVEL_BALL.asItem());
                    }

                    // SUCCESS is returned on every path, including the client, while on cooldown
                    // and with no player, so the click is consumed and does not fall through to
                    // another action.
                    return InteractionResult.SUCCESS;
                };
            });

    /**
     * Places a glowing spark block where the player looks, using up a tagged fuel item from the
     * inventory.
     */
    public static final DeferredItem<Item> RADIANT_MARK = ITEMS.register("radiant_mark",
            () -> new BasicItemArtifact(new Item.Properties(), "artifact.tool.animated_tooltip.radiant", 0.16f, 0.5f) {

                @Override
                public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    if (!level.isClientSide() && !player.getCooldowns().isOnCooldown(this)) {
                        // Slots are scanned from index 0. The first slot matching
                        // RADIANT_MARK_CAN_USE decides the outcome, and the method returns from
                        // inside the loop either way.
                        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                            if (player.getInventory().getItem(i).is(AbyssTechTags.Items.RADIANT_MARK_CAN_USE)) {

                                // getLastAirPosLookCollider is given a step of 0.3 and a reach of
                                // 20. The position it returns is checked again for air below
                                // before anything is placed.
                                BlockPos LastAirBlockPos = AbyssTechUtility.getLastAirPosLookCollider(level, player, 0.3f, 20);
                                if (level.getBlockState(LastAirBlockPos).isAir()) {
                                    // Fuel outside coal and charcoal gives isKeep = 1 and is
                                    // always used. Coal or charcoal uses nextInt(6), so only a
                                    // roll of 1, about one use in six, takes an item; the other
                                    // five rolls keep it.
                                    int isKeep = !player.getInventory().getItem(i).is(Items.COAL) && !player.getInventory().getItem(i).is(Items.CHARCOAL)
                                            ? 1 : AbyssTechUtility.RANDOM.nextInt(6);
                                    if (isKeep == 1) player.getInventory().getItem(i).shrink(1);


                                    // The item is taken before the cooldown and placement. Failing
                                    // essence checks still place a normal spark.
                                    AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 40);
                                    // searchAndTakeEssence with 12 and 2 around the player's feet
                                    // decides the spark state. When it returns true the spark gets
                                    // BOOL_STATE true, otherwise it keeps the block's default
                                    // state.
                                    level.setBlockAndUpdate(LastAirBlockPos, AbyssTechUtility.searchAndTakeEssence(level, player.getOnPos().above(1), 12, 2)
                                            ? AbyssTechBlocks.GLOWING_SPARK.get().defaultBlockState().setValue(SingleBoolCustomShapeBlock.BOOL_STATE, true)
                                            : AbyssTechBlocks.GLOWING_SPARK.get().defaultBlockState());
                                    level.playSound(null, LastAirBlockPos, AbyssTechSounds.SMALL_FLAME.get(), SoundSource.BLOCKS);
                                    return InteractionResultHolder.success(player.getItemInHand(usedHand));
                                } else {
                                    // An occupied target gives a message and success but no
                                    // cooldown and no fuel use, so the player can aim again at
                                    // once.
                                    player.displayClientMessage(Component.literal("Cant place spark there."), true);
                                    return InteractionResultHolder.success(player.getItemInHand(usedHand));
                                }
                            }
                        }
                        // Reached only when no slot matched the tag. The message is shown and the
                        // call falls through to the base item's use.
                        player.displayClientMessage(Component.literal("Torches or Coal Required."), true);
                    }
                    return super.use(level, player, usedHand);
                }
            });

    /**
     * Artifact that eats a fire-like block the player looks at and turns it into a little food.
     */
    public static final DeferredItem<Item> FIRE_GUT = ITEMS.register("fire_gut",
            () -> new BasicItemArtifact(new Item.Properties(), "artifact.tool.animated_tooltip.gut", 0f, 0.16f){
                @Override
                public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    if (!level.isClientSide() && !player.getCooldowns().isOnCooldown(this)) {
                        // getLookBlockPosCollider reaches 4 blocks with a 0.5 step. The target
                        // must be in the FIRE_LIKE tag, or nothing happens and no cooldown starts.
                        BlockPos tPos = AbyssTechUtility.getLookBlockPosCollider(level, player, 0.5f, 4);
                        if(level.getBlockState(tPos).is(AbyssTechTags.Blocks.FIRE_LIKE)){
                            level.setBlockAndUpdate(tPos, Blocks.AIR.defaultBlockState());
                            // eat(1, 0f) adds one hunger point with a zero saturation modifier, so
                            // the meal never builds saturation.
                            player.getFoodData().eat(1, 0f);
                            level.playSound(null, player.getOnPos(), SoundEvents.GENERIC_EAT, SoundSource.BLOCKS);
                            level.playSound(null, tPos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS);
                            AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 40);
                        }
                    }

                    // Whatever happened above, the result comes from the base use, so a success
                    // here is not reported separately.
                    return super.use(level, player, usedHand);
                }
            });

    /**
     * Swaps positions with a random non-player living entity within range.
     */
    public static final DeferredItem<Item> DISPLACEMENT_LENS = ITEMS.register("displacement_lens",
            () -> new BasicItemArtifact(new Item.Properties(), "artifact.tool.animated_tooltip.displacement", 0.33f, 0.66f){
                @Override
                public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    if (!level.isClientSide() && !player.getCooldowns().isOnCooldown(this)) {
                        // The player's position is saved before any teleport; the chosen entity is
                        // later sent to this saved spot, not the player's new one.
                        Vec3 pPos = player.getPosition(0F);
                        // getEntitiesInArea is called with LivingEntity and 64. The list can
                        // include the user and other players, which the next loop strips out.
                        List<LivingEntity> el = AbyssTechUtility.getEntitiesInArea(level, pPos, LivingEntity.class, 64.0F);
                        if(!el.isEmpty()){
                            List<LivingEntity> fel = new ArrayList<>();

                            for(int i = 0; i < el.size(); i++){
                                if(!(el.get(i) instanceof Player)) fel.add(el.get(i));
                            }

                            if(!fel.isEmpty()){
                                // One candidate is picked with nextInt over the filtered size. The
                                // list is non-empty at this point, so the bound is at least 1.
                                LivingEntity e = fel.get(AbyssTechUtility.RANDOM.nextInt(fel.size()));
                                Vec3 ePos = e.getPosition(0F);

                                player.teleportTo(ePos.x, ePos.y, ePos.z);
                                e.teleportTo(pPos.x, pPos.y, pPos.z);
                                // Both sounds play after the teleports, so each sounds at the
                                // destination of its entity.
                                level.playSound(null, e.getOnPos(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS);
                                level.playSound(null, player.getOnPos(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS);
                                // The 200-tick base cooldown applies only when a swap took place.
                                // An empty area leaves the lens ready.
                                AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 200);
                            }
                        }
                    }
                    return super.use(level, player, usedHand);
                }
            });

    /**
     * Mace artifact that turns glass into witherless glass and hits undead harder.
     */
    public static final DeferredItem<Item> WITHERLESS_MACE = ITEMS.register("witherless_mace",
            () -> new SwordArtifact(AbyssTechToolTiers.BOUNDARY, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.BOUNDARY, 4, -3.0F)),
                    "artifact.tool.animated_tooltip.witherless", 0.66f, 0.9f){
                @Override
                public @NotNull InteractionResult useOn(UseOnContext context) {
                    Level level = context.getLevel();
                    BlockPos clickedPos = context.getClickedPos();
                    Player player = context.getPlayer();
                    // The guards run in order: no player, client side, cooldown, and not glass
                    // each return FAIL before any change, so a failed click never starts the
                    // cooldown.
                    if(player == null) return InteractionResult.FAIL;

                    if(level.isClientSide()) return InteractionResult.FAIL;

                    if(player.getCooldowns().isOnCooldown(this)) return InteractionResult.FAIL;

                    if(!level.getBlockState(clickedPos).is(Blocks.GLASS)) return InteractionResult.FAIL;

                    AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 20);

                    // Only vanilla glass is accepted. The replacement is the default witherless
                    // glass state, so any state the glass carried is not copied over.
                    level.setBlockAndUpdate(clickedPos, AbyssTechBlocks.WITHERLESS_GLASS.get().defaultBlockState());
                    level.playSound(null, clickedPos, SoundEvents.MACE_SMASH_AIR, SoundSource.BLOCKS, 1f, 2f);
                    return InteractionResult.SUCCESS;
                }

                @Override
                public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
                    if(!player.level().isClientSide()){
                        // Undead targets take an extra 10 magic damage, five hearts, as a separate
                        // hit on top of the normal attack that super still carries out.
                        if(entity.getType().is(EntityTypeTags.UNDEAD)) entity.hurt(entity.damageSources().magic(), 10);
                    }
                    return super.onLeftClickEntity(stack, player, entity);
                }
            });

    /**
     * Sword artifact with a timed mode that removes the target's hurt immunity between hits.
     */
    public static final DeferredItem<Item> TWIN_METAL_SWORD = ITEMS.register("twin_metal_sword",
            () -> new SwordArtifact(AbyssTechToolTiers.BOUNDARY, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.BOUNDARY, 4, -1.4F)),
                    "artifact.tool.animated_tooltip.twin_metal", 0.0f, 0.33f){
                // The WeakHashMap backing holds players weakly, so an entry disappears once the
                // Player object is no longer used elsewhere. The set lives on the one registered
                // item instance, so it is shared by all stacks of this sword.
                private final Set<Player> active = Collections.newSetFromMap(new WeakHashMap<>());

                // The active flag is tracked per player, so one player's activation or cooldown
                // does not affect another player's sword.
                @Override
                public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    if(level.isClientSide()) return InteractionResultHolder.fail(player.getItemInHand(usedHand));
                    if(player.getCooldowns().isOnCooldown(this)) return InteractionResultHolder.fail(player.getItemInHand(usedHand));
                    // The 600-tick base cooldown starts before the player is marked active.
                    // inventoryTick below ends the mode from how far this same cooldown has run.
                    AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 600);

                    active.add(player);

                    BlockPos pos = player.getOnPos();
                    ((ServerLevel)level).sendParticles(ParticleTypes.FLAME, pos.getX() + 0.5f,
                            pos.getY() + 0.5f, pos.getZ() + 0.5f, 20, 1d, 1d, 1d, 0.05f);

                    level.playSound(null, pos, AbyssTechSounds.SWORD_DRAW.get(), SoundSource.BLOCKS);

                    return InteractionResultHolder.success(player.getItemInHand(usedHand));
                }

                @Override
                public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
                    if(!player.level().isClientSide()){
                        // invulnerableTime is the target's hurt-immunity timer. Clearing it before
                        // the attack lets the next hit land without waiting out that window, so
                        // fast swings all register while the mode is on.
                        if(active.contains(player)) entity.invulnerableTime = 0;
                    }

                    return super.onLeftClickEntity(stack, player, entity);
                }

                @Override
                public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
                    // inventoryTick runs each tick while the stack is in an entity's inventory.
                    // Only the server checks state, and only for players.
                    super.inventoryTick(stack, level, entity, slotId, isSelected);

                    if(level.isClientSide()) return;

                    if(entity instanceof Player player){
                        // getCooldownPercent drops from 1 toward 0 as the cooldown elapses, and
                        // the mode ends once it falls below 0.75. If the base 600 ticks are kept,
                        // the mode lasts about 150 ticks, 7.5 seconds. A player with no cooldown
                        // reads 0 and is cleared on the next tick.
                        if(this.active.contains(player) && player.getCooldowns().getCooldownPercent(this, 0f) < 0.75f){
                            this.active.remove(player);
                            level.playSound(null, player.getOnPos(), AbyssTechSounds.SWORD_DRAW_REVERSE.get(), SoundSource.BLOCKS);
                        }
                    }
                }
            });

    /**
     * Hoe artifact that grants a timed effect; while it lasts, hits can tear out organ items.
     */
    public static final DeferredItem<Item> SCARLET_HARVEST = ITEMS.register("scarlet_harvest",
            () -> new HoeArtifact(AbyssTechToolTiers.BOUNDARY, new Item.Properties().attributes(HoeItem.createAttributes(AbyssTechToolTiers.BOUNDARY, 2.5F, -1.4F)),
                    "artifact.tool.animated_tooltip.scarlet", 0.0f, 0.04f){
                @Override
                public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    if(!level.isClientSide()){
                        // Use is refused while on cooldown or while the effect is still running,
                        // so it cannot be refreshed early.
                        if(player.getCooldowns().isOnCooldown(this) || player.hasEffect(AbyssTechEffects.SCARLET_EFFECT)) return InteractionResultHolder.fail(player.getItemInHand(usedHand));
                        // The effect lasts 20 × 8 = 160 ticks, 8 seconds, at level one. The
                        // cooldown is 20 × 24 = 480 ticks base, so about 16 seconds pass after the
                        // effect ends before the next use.
                        player.addEffect(new MobEffectInstance(AbyssTechEffects.SCARLET_EFFECT, 20 * 8, 0));
                        AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 20 * 24);
                        level.playSound(null, player.getOnPos(), AbyssTechSounds.SWORD_DRAW.get(), SoundSource.BLOCKS, 1f, 0.5f);
                    }
                    // The client always reports success, even when the server refuses, so the hand
                    // swing still plays.
                    return InteractionResultHolder.success(player.getItemInHand(usedHand));
                }

                @Override
                public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
                    if(!player.level().isClientSide()){
                        if(entity instanceof LivingEntity livingEntity){
                            // nextInt(5) == 1 gives a one in five chance on each hit while the
                            // effect is active. Non-living targets such as item frames never
                            // qualify.
                            if(player.hasEffect(AbyssTechEffects.SCARLET_EFFECT) && AbyssTechUtility.RANDOM.nextInt(5) == 1){
                                Item[] specialDrop = new Item[]{AbyssTechBlocks.FRESH_HEART.asItem(), AbyssTechBlocks.FRESH_LUNG.asItem(),
                                        AbyssTechBlocks.FRESH_GUTS.asItem(), AbyssTechBlocks.FRESH_EYES.asItem()};
                                // The proc adds 2 player-attack damage and then drops one of the
                                // four fresh organ block items, chosen evenly, at the target's
                                // feet. The normal attack still follows through super.
                                entity.hurt(entity.damageSources().playerAttack(player), 2);
                                AbyssTechUtility.itemSimpleSpawn(player.level(), livingEntity.getOnPos(),
                                        specialDrop[AbyssTechUtility.RANDOM.nextInt(specialDrop.length)]);
                            }
                        }
                    }
                    return super.onLeftClickEntity(stack, player, entity);
                }
            });

    /**
     * Beam artifact that damages monsters along the player's line of sight.
     */
    public static final DeferredItem<Item> STRANGE_BEACON = ITEMS.register("strange_beacon",
            () -> new BasicItemArtifact(new Item.Properties(), "artifact.tool.animated_tooltip.beacon", 0.14f, 0.18f){
                @Override
                public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    InteractionResultHolder<ItemStack> fail = InteractionResultHolder.fail(player.getItemInHand(usedHand));
                    if (level.isClientSide()) return fail;
                    if (player.getCooldowns().isOnCooldown(this)) return fail;

                    // The essence check with 16 and 5 runs before the cooldown and sets beam
                    // damage to 20 on success or 4 otherwise. The cooldown is 30 ticks base either
                    // way.
                    int damage = AbyssTechUtility.searchAndTakeEssence(level, player.getOnPos().above(2), 16, 5) ? 20 : 4;
                    AbyssTechItemUtility.setCoolDownWithModifiers(player, this, 30);

                    BlockPos collidedPos = player.getOnPos().above(2);
                    // Twenty samples are taken one block apart from the eye, i = 0 to 19, along
                    // the look vector. Each air sample hurts monsters found around that block with
                    // area 1. The first non-air sample stops the beam and becomes its end point.
                    for (int i = 0; i < 20; i++) {
                        Vec3 targetPos = player.getEyePosition().add(player.getLookAngle().scale(i));
                        collidedPos = BlockPos.containing(targetPos);

                        if (level.getBlockState(collidedPos).isAir()) {
                            // A monster near several sampled blocks is listed once per sample. It
                            // only takes damage again if its hurt immunity allows.
                            List<Monster> monsters = AbyssTechUtility.getEntitiesInArea(level, collidedPos, Monster.class, 1);
                            for(Monster monster : monsters){
                                monster.hurt(monster.damageSources().magic(), damage);
                            }
                        } else break;
                    }

                    // The particle path runs from two blocks above the player's feet to
                    // collidedPos, which is the blocking block or the last air sample after 19
                    // steps.
                    AbyssTechUtility.drawPathToTarget(level, player.getOnPos().above(2), collidedPos, 0.06f, AbyssTechParticles.SPARKLE_NORM.get());
                    level.playSound(null, player.getOnPos(), AbyssTechSounds.COIL_FIRE.get(), SoundSource.PLAYERS, 1.0f, 2.0f);

                    return InteractionResultHolder.success(player.getItemInHand(usedHand));
                }
            });

    /**
     * Short parry artifact, usable from any position.
     */
    public static final DeferredItem<Item> STRANGE_GAUNTLET = ITEMS.register("strange_gauntlet",
            () -> new BasicItemArtifact(new Item.Properties(), "artifact.tool.animated_tooltip.gauntlet", 0f, 0.33f){
                @Override
                public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
                    if(!level.isClientSide() && !player.getCooldowns().isOnCooldown(this)){
                        level.playSound(null, player.getOnPos(), AbyssTechSounds.SHUFFLE.get(), SoundSource.PLAYERS);
                        // PARRY_EFFECT lasts 6 ticks, under a third of a second. The cooldown of
                        // 12 ticks uses addCooldown directly instead of setCoolDownWithModifiers,
                        // so it is set exactly as written.
                        player.addEffect(new MobEffectInstance(AbyssTechEffects.PARRY_EFFECT, 6, 0));
                        player.getCooldowns().addCooldown(this, 12);

                        return InteractionResultHolder.success(player.getItemInHand(usedHand));
                    }

                    return super.use(level, player, usedHand);
                }
            });

    public static final DeferredItem<Item> MELD_PICKAXE = ITEMS.register("meld_pickaxe",
            () -> new PickaxeItem(AbyssTechToolTiers.MELD, new Item.Properties().attributes(PickaxeItem.createAttributes(AbyssTechToolTiers.MELD, 1.0F, -2.0F))));

    /**
     * Axe version of the bonus-drop hook: it calls toolDropBonusMined with the LOGS tag and 30, 1,
     * 5 instead of the ore tags and 14 the boundary pickaxe uses.
     */
    public static final DeferredItem<Item> BONE_GEM_AXE = ITEMS.register("bone_gem_axe",
            () -> new AxeItem(AbyssTechToolTiers.ROTTING, new Item.Properties().attributes(AxeItem.createAttributes(AbyssTechToolTiers.ROTTING, 7.0F, -3.0F))){
                @Override
                public boolean mineBlock(ItemStack itemstack, Level level, BlockState blockstate, BlockPos pos, LivingEntity entity) {
                    if(!level.isClientSide()){
                        AbyssTechItemUtility.toolDropBonusMined(level, pos, List.of(BlockTags.LOGS),
                                30, 1, 5);
                    }
                    return super.mineBlock(itemstack, level, blockstate, pos, entity);
                }
            });

    public static final DeferredItem<Item> MELD_AXE = ITEMS.register("meld_axe",
            () -> new AxeItem(AbyssTechToolTiers.MELD, new Item.Properties().attributes(AxeItem.createAttributes(AbyssTechToolTiers.MELD, 7.0F, -3.2F))));

    /**
     * Sword that can heal when used outdoors on natural ground.
     */
    public static final DeferredItem<Item> BARK_GEM_SWORD = ITEMS.register("bark_gem_sword",
            () -> new SwordItem(AbyssTechToolTiers.ROOTING, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.ROOTING, 5, -2.5f))){
                @Override
                public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
                    Level level = player.level();

                    // The player must stand on a block tagged as dirt, and the block above it,
                    // their feet, must see the sky. Both checks run only on the server.
                    if(!level.isClientSide() && level.getBlockState(player.getOnPos()).is(BlockTags.DIRT)
                            && level.canSeeSky(player.getOnPos().above(1))){
                        // nextInt(8) < 1 passes one time in eight and gives Regeneration for 60
                        // ticks, three seconds, at level one. The attack goes ahead through super
                        // either way.
                        if(AbyssTechUtility.RANDOM.nextInt(8) < 1) player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 20 * 3, 0));
                    }

                    return super.onLeftClickEntity(stack, player, entity);
                }
            });

    public static final DeferredItem<Item> MELD_SWORD = ITEMS.register("meld_sword",
            () -> new SwordItem(AbyssTechToolTiers.MELD, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.MELD, 5, -2.4f))));

    public static final DeferredItem<Item> BONE_GEM_SHOVEL = ITEMS.register("bone_gem_shovel",
            () -> new ShovelItem(AbyssTechToolTiers.ROTTING, new Item.Properties().attributes(ShovelItem.createAttributes(AbyssTechToolTiers.ROTTING, 1.0F, -2.0F))));

    public static final DeferredItem<Item> MELD_SHOVEL = ITEMS.register("meld_shovel",
            () -> new ShovelItem(AbyssTechToolTiers.MELD, new Item.Properties().attributes(ShovelItem.createAttributes(AbyssTechToolTiers.MELD, 1.0F, -2.0F))));

    /**
     * Plain shovel and pickaxe tools whose only addition is a tooltip key before the base lines;
     * the dungeon miner below follows the same pattern.
     */
    public static final DeferredItem<Item> RUBBLE_REMOVER = ITEMS.register("rubble_remover",
            () -> new ShovelItem(AbyssTechToolTiers.MELD, new Item.Properties().attributes(ShovelItem.createAttributes(AbyssTechToolTiers.MELD, 1.0F, -2.0F))){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.rubble_remover"));

                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> DUNGEON_MINER = ITEMS.register("dungeon_miner",
            () -> new PickaxeItem(AbyssTechToolTiers.MELD, new Item.Properties().attributes(PickaxeItem.createAttributes(AbyssTechToolTiers.MELD, 1.0F, -2.0F))){
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.abysstech.dungeon_miner"));

                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> MELD_HOE = ITEMS.register("meld_hoe",
            () -> new HoeItem(AbyssTechToolTiers.MELD, new Item.Properties().attributes(HoeItem.createAttributes(AbyssTechToolTiers.MELD, -1.8F, -1.0F))));

    public static final DeferredItem<Item> VERDANT_PICKAXE = ITEMS.register("verdant_pickaxe",
            () -> new PickaxeItem(AbyssTechToolTiers.VERDANT, new Item.Properties().attributes(PickaxeItem.createAttributes(AbyssTechToolTiers.VERDANT, 1.0F, -1.9F))));

    public static final DeferredItem<Item> GRAVE_AXE = ITEMS.register("grave_axe",
            () -> new AxeItem(AbyssTechToolTiers.GRAVE, new Item.Properties().attributes(AxeItem.createAttributes(AbyssTechToolTiers.GRAVE, 8.0F, -3.1F))));

    public static final DeferredItem<Item> VERDANT_SWORD = ITEMS.register("verdant_sword",
            () -> new SwordItem(AbyssTechToolTiers.VERDANT, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.VERDANT, 6, -2.3F))));

    public static final DeferredItem<Item> GRAVE_SHOVEL = ITEMS.register("grave_shovel",
            () -> new ShovelItem(AbyssTechToolTiers.GRAVE, new Item.Properties().attributes(ShovelItem.createAttributes(AbyssTechToolTiers.GRAVE, 1.0F, -2.0F))));

    public static final DeferredItem<Item> VERDANT_HOE = ITEMS.register("verdant_hoe",
            () -> new HoeItem(AbyssTechToolTiers.VERDANT, new Item.Properties().attributes(HoeItem.createAttributes(AbyssTechToolTiers.VERDANT, -2.0F, -1.0F))));

    public static final DeferredItem<Item> ABYSSAL_PICKAXE = ITEMS.register("abyssal_pickaxe",
            () -> new PickaxeItem(AbyssTechToolTiers.ABYSSAL, new Item.Properties().attributes(PickaxeItem.createAttributes(AbyssTechToolTiers.ABYSSAL, 1.0F, -1.9F))));

    public static final DeferredItem<Item> ABYSSAL_AXE = ITEMS.register("abyssal_axe",
            () -> new AxeItem(AbyssTechToolTiers.ABYSSAL, new Item.Properties().attributes(AxeItem.createAttributes(AbyssTechToolTiers.ABYSSAL, 9.0F, -3.1F))));

    public static final DeferredItem<Item> ABYSSAL_SWORD = ITEMS.register("abyssal_sword",
            () -> new SwordItem(AbyssTechToolTiers.ABYSSAL, new Item.Properties().attributes(SwordItem.createAttributes(AbyssTechToolTiers.ABYSSAL, 7, -2.3F))));

    public static final DeferredItem<Item> ABYSSAL_SHOVEL = ITEMS.register("abyssal_shovel",
            () -> new ShovelItem(AbyssTechToolTiers.ABYSSAL, new Item.Properties().attributes(ShovelItem.createAttributes(AbyssTechToolTiers.ABYSSAL, 1.0F, -2.0F))));

    public static final DeferredItem<Item> ABYSSAL_HOE = ITEMS.register("abyssal_hoe",
            () -> new HoeItem(AbyssTechToolTiers.ABYSSAL, new Item.Properties().attributes(HoeItem.createAttributes(AbyssTechToolTiers.ABYSSAL, -2.2F, -1.0F))));


    //Staffs

    public static final DeferredItem<Item> MORT_STAFF = ITEMS.register("mort_staff",
            () -> new MagicStaff(new Item.Properties(), 200, 46));

    /**
     * Staffs are MagicStaff built with two numbers. Both fall steadily down the list, from 200 and
     * 46 for the mort staff to 60 and 24 for the primordial staff.
     */
    public static final DeferredItem<Item> TWIN_STAFF = ITEMS.register("twin_staff",
            () -> new MagicStaff(new Item.Properties(), 180, 40));

    public static final DeferredItem<Item> THRESHOLD_STAFF = ITEMS.register("threshold_staff",
            () -> new MagicStaff(new Item.Properties(), 160, 36));

    public static final DeferredItem<Item> MELD_STAFF = ITEMS.register("meld_staff",
            () -> new MagicStaff(new Item.Properties(), 140, 34));

    public static final DeferredItem<Item> DISSONANCE_STAFF = ITEMS.register("dissonance_staff",
            () -> new MagicStaff(new Item.Properties(), 100, 30));

    public static final DeferredItem<Item> PRIMORDIAL_STAFF = ITEMS.register("primordial_staff",
            () -> new MagicStaff(new Item.Properties(), 60, 24));

    //Focuses

    public static final DeferredItem<Item> COPPER_FOCUS = ITEMS.register("copper_focus",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> TWIN_METAL_FOCUS = ITEMS.register("twin_metal_focus",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> BOUNDARY_FOCUS = ITEMS.register("boundary_focus",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> MEMORY_FOCUS = ITEMS.register("memory_focus",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ABYSSAL_FOCUS = ITEMS.register("abyssal_focus",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> PRIMORDIAL_FOCUS = ITEMS.register("primordial_focus",
            () -> new Item(new Item.Properties()));

    /**
     * Vanilla ShieldItem with 100 durability. Only abyssal gem is accepted as repair material, for
     * example in an anvil.
     */
    public static final DeferredItem<Item> MIRROR_SHIELD = ITEMS.register("mirror_shield",
            () -> new ShieldItem(new Item.Properties().durability(100)){
                public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
                    return repair.is(ABYSSAL_GEM);
                }
            });

    //Boundary

    public static final DeferredItem<Item> BOUNDARY_HELMET = ITEMS.register("boundary_helmet",
            () -> new ArmorItem(AbyssTechArmorMaterials.BOUNDARY, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(26))));

    /**
     * Armour durability is the slot's base value times 26. With vanilla bases of 11, 16, 15 and 13
     * that gives 286 for the helmet, 416 for the chestplate, 390 for the leggings and 338 for the
     * boots. The abyssal set uses the same multiplier.
     */
    public static final DeferredItem<Item> BOUNDARY_CHESTPLATE = ITEMS.register("boundary_chestplate",
            () -> new ArmorItem(AbyssTechArmorMaterials.BOUNDARY, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(26))));

    public static final DeferredItem<Item> BOUNDARY_LEGGINGS = ITEMS.register("boundary_leggings",
            () -> new ArmorItem(AbyssTechArmorMaterials.BOUNDARY, ArmorItem.Type.LEGGINGS, new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(26))));

    public static final DeferredItem<Item> BOUNDARY_BOOTS = ITEMS.register("boundary_boots",
            () -> new ArmorItem(AbyssTechArmorMaterials.BOUNDARY, ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(26))));

    //Abyssal

    public static final DeferredItem<Item> ABYSSAL_HELMET = ITEMS.register("abyssal_helmet",
            () -> new ArmorItem(AbyssTechArmorMaterials.ABYSSAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(26))));

    /**
     * Same durability multiplier as the boundary set; the two sets differ only in the armour
     * material they reference.
     */
    public static final DeferredItem<Item> ABYSSAL_CHESTPLATE = ITEMS.register("abyssal_chestplate",
            () -> new ArmorItem(AbyssTechArmorMaterials.ABYSSAL, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(26))));

    public static final DeferredItem<Item> ABYSSAL_LEGGINGS = ITEMS.register("abyssal_leggings",
            () -> new ArmorItem(AbyssTechArmorMaterials.ABYSSAL, ArmorItem.Type.LEGGINGS, new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(26))));

    public static final DeferredItem<Item> ABYSSAL_BOOTS = ITEMS.register("abyssal_boots",
            () -> new ArmorItem(AbyssTechArmorMaterials.ABYSSAL, ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(26))));


    //Mantras

    public static final DeferredItem<Item> UNBOUND_MANTRA = ITEMS.register("unbound_mantra",
            () -> new Item(new Item.Properties()){
                // Stack limit of 8. The named mantras below are Mantra items built from a
                // MantraSets entry and a short id string.
                public int getMaxStackSize(ItemStack stack) {
                    return 8;
                }
            });

    public static final DeferredItem<Item> MARATHON_MANTRA = ITEMS.register("marathon_mantra",
            () -> new Mantra(new Item.Properties(), MantraSets.MARATHON_SET, "marathon"));

    public static final DeferredItem<Item> ANGRY_MANTRA = ITEMS.register("angry_mantra",
            () -> new Mantra(new Item.Properties(), MantraSets.ANGRY_SET, "angry"));

    public static final DeferredItem<Item> PASSIONATE_MANTRA = ITEMS.register("passionate_mantra",
            () -> new Mantra(new Item.Properties(), MantraSets.PASSIONATE_SET, "passionate"));

    public static final DeferredItem<Item> SOFT_MANTRA = ITEMS.register("soft_mantra",
            () -> new Mantra(new Item.Properties(), MantraSets.SOFT_SET, "soft"));

    public static final DeferredItem<Item> STONE_MANTRA = ITEMS.register("stone_mantra",
            () -> new Mantra(new Item.Properties(), MantraSets.STONE_SET, "stone"));

    public static final DeferredItem<Item> CAPTIVATING_MANTRA = ITEMS.register("captivating_mantra",
            () -> new Mantra(new Item.Properties(), MantraSets.CAPTIVATING_SET, "captivating"));

    public static final DeferredItem<Item> WHIMSICAL_MANTRA = ITEMS.register("whimsical_mantra",
            () -> new Mantra(new Item.Properties(), MantraSets.WHIMSICAL_SET, "whimsical"));

    public static final DeferredItem<Item> STRANGE_MANTRA = ITEMS.register("strange_mantra",
            () -> new Mantra(new Item.Properties(), MantraSets.STRANGE_SET, "strange"));


    //Oils

    public static final DeferredItem<Item> FORTUNES_OIL = ITEMS.register("fortunes_oil",
            () -> new Oils(new Item.Properties(), Oils.OilsActions::fortunes, "fortunes"));

    /**
     * Each oil gets its action as a method reference on Oils.OilsActions plus a matching id
     * string, so adding an oil needs both a new action method and a new entry here.
     */
    public static final DeferredItem<Item> CAVE_DIVERS_OIL = ITEMS.register("cave_divers_oil",
            () -> new Oils(new Item.Properties(), Oils.OilsActions::cavers, "cavers"));

    public static final DeferredItem<Item> PUTREFACTION_OIL = ITEMS.register("putrefaction_oil",
            () -> new Oils(new Item.Properties(), Oils.OilsActions::putrefaction, "putrefaction"));

    public static final DeferredItem<Item> DISJUNCTION_OIL = ITEMS.register("disjunction_oil",
            () -> new Oils(new Item.Properties(), Oils.OilsActions::disjunction, "disjunction"));

    public static final DeferredItem<Item> DISSOLVING_OIL = ITEMS.register("dissolving_oil",
            () -> new Oils(new Item.Properties(), Oils.OilsActions::dissolving, "dissolving"));

    //Egg

    public static final DeferredItem<Item> LADYBUG_SPAWN_EGG = ITEMS.register("ladybug_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.LADYBUG, 0xFF0000, 0x000000, new Item.Properties()));

    /**
     * DeferredSpawnEggItem takes the entity type as a deferred holder, so the egg can be built
     * before the entity type is resolved. The two hex values are the egg's base and spot colours.
     */
    public static final DeferredItem<Item> WANDERING_WISP_SPAWN_EGG = ITEMS.register("wandering_wisp_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.WANDERING_WISP, 0x00FFFB, 0xFFFFFF, new Item.Properties()));

    public static final DeferredItem<Item> HUGGING_SLUDGE_SPAWN_EGG = ITEMS.register("hugging_sludge_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.HUGGING_SLUDGE, 0x594053, 0xCC95B5, new Item.Properties()));

    public static final DeferredItem<Item> SLUDGE_SPORE_SPAWN_EGG = ITEMS.register("sludge_spore_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.SLUDGE_SPORE, 0x594053, 0x140F13, new Item.Properties()));

    public static final DeferredItem<Item> CHATTERER_SPAWN_EGG = ITEMS.register("chatterer_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.CHATTERER, 0xA16772, 0x755B35, new Item.Properties()));

    public static final DeferredItem<Item> HOMUNCULI_SPAWN_EGG = ITEMS.register("homunculi_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.HOMUNCULI, 0xC44B43, 0xE0B8B6, new Item.Properties()));

    public static final DeferredItem<Item> WAXY_SPAWN_EGG = ITEMS.register("waxy_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.WAXY, 0xFCE8F0, 0xD6BAC4, new Item.Properties()));

    public static final DeferredItem<Item> LAMP_LIGHT_SPAWN_EGG = ITEMS.register("lamp_light_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.LAMP_LIGHT, 0x4E7480, 0x89D6BE, new Item.Properties()));

    public static final DeferredItem<Item> SELF_SENTIENT_STONES_SPAWN_EGG = ITEMS.register("self_sentient_stones_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.SELF_SENTIENT_STONES, 0x3C4A3D, 0xEE2AF7, new Item.Properties()));

    public static final DeferredItem<Item> GATE_KEEPER_SPAWN_EGG = ITEMS.register("gate_keeper_spawn_egg",
            () -> new DeferredSpawnEggItem(AbysstechEntities.GATE_KEEPER, 0x92DECF, 0x696B70, new Item.Properties()));

    //Creative Items

    public static final DeferredItem<Item> CREATIVE_TUNING_WAND = ITEMS.register("creative_tuning_wand",
            () -> new CreativeWand(new Item.Properties()));

    /**
     * Creative-only tools each have their own class. The entries after them are plain items with
     * default properties.
     */
    public static final DeferredItem<Item> CREATIVE_OUTER_FLASK = ITEMS.register("creative_outer_flask",
            () -> new CreativeOuterFlask(new Item.Properties()));

    public static final DeferredItem<Item> CREATIVE_QUEST_BOOKLET = ITEMS.register("creative_quest_booklet",
            () -> new CreativeQuestBooklet(new Item.Properties()));

    public static final DeferredItem<Item> CREATIVE_DUNGEON_BRICKS_PLACER = ITEMS.register("creative_dungeon_bricks_placer",
            () -> new CreativeDungeonBricksPlacer(new Item.Properties()));

    public static final DeferredItem<Item> TRIFECTA_ADVANC_ICON = ITEMS.register("trifecta_advanc_icon",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> SMASHING_ADVANC_ICON = ITEMS.register("smashing_advanc_icon",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> HANDYMAN_ADVANC_ICON = ITEMS.register("handyman_advanc_icon",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> I_CAME_PREPARED_ADVANC_ICON = ITEMS.register("i_came_prepared_advanc_icon",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ICON_ROOTING = ITEMS.register("icon_rooting",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ICON_ROTTING = ITEMS.register("icon_rotting",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ICON_STRANGE = ITEMS.register("icon_strange",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ICON_CORPOREAL = ITEMS.register("icon_corporeal",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ICON_IMAGINARY = ITEMS.register("icon_imaginary",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ICON_RADIANT = ITEMS.register("icon_radiant",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ICON_STYGIAN = ITEMS.register("icon_stygian",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ICON_CHANGING = ITEMS.register("icon_changing",
            () -> new Item(new Item.Properties()));


    /**
     * Must be called with the mod event bus while the mod is being constructed, before registry
     * events fire. Without this call none of the items above are registered and every DeferredItem
     * stays unbound.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
