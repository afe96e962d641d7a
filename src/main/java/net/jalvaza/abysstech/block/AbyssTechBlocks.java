package net.jalvaza.abysstech.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.block.base.AbyssCropLike;
import net.jalvaza.abysstech.block.base.ChairLike;
import net.jalvaza.abysstech.block.base.BaseDirectionalBlock;
import net.jalvaza.abysstech.block.base.BigBookLike;
import net.jalvaza.abysstech.block.base.CrystalSeedGrowing;
import net.jalvaza.abysstech.block.base.CustomDirtBlock;
import net.jalvaza.abysstech.block.base.CustomGrassBlock;
import net.jalvaza.abysstech.block.base.CustomMossBlock;
import net.jalvaza.abysstech.block.base.DirectionalWaterLogged;
import net.jalvaza.abysstech.block.base.FourServingFoodCauldron;
import net.jalvaza.abysstech.block.base.FourSliceFoodBlock;
import net.jalvaza.abysstech.block.base.HorizontalBlock;
import net.jalvaza.abysstech.block.base.InstantTntLike;
import net.jalvaza.abysstech.block.base.LitLike;
import net.jalvaza.abysstech.block.base.LootPotLike;
import net.jalvaza.abysstech.block.base.LootPotLikeTall;
import net.jalvaza.abysstech.block.base.MultiPlantLike;
import net.jalvaza.abysstech.block.base.MyceliaLike;
import net.jalvaza.abysstech.block.base.PizzaLike;
import net.jalvaza.abysstech.block.base.RequireSpecificToolLike;
import net.jalvaza.abysstech.block.base.SingleBoolCustomShapeBlock;
import net.jalvaza.abysstech.block.base.SixteenLayerBlockLike;
import net.jalvaza.abysstech.block.base.SpreadingLike;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.block.base.TallCropLike;
import net.jalvaza.abysstech.block.base.TapestryLike;
import net.jalvaza.abysstech.block.base.ThreeByThreeLargeDoor;
import net.jalvaza.abysstech.block.base.WaterLoggedBlock;
import net.jalvaza.abysstech.block.custom.AbyssBulb;
import net.jalvaza.abysstech.block.custom.AbyssalEngine;
import net.jalvaza.abysstech.block.custom.BaseNonSeedCrop;
import net.jalvaza.abysstech.block.custom.BlockfaceLightLike;
import net.jalvaza.abysstech.block.custom.CakeLike;
import net.jalvaza.abysstech.block.custom.CapedGrowingLike;
import net.jalvaza.abysstech.block.custom.CropStemBase;
import net.jalvaza.abysstech.block.custom.CrystalSeed;
import net.jalvaza.abysstech.block.custom.Diffuser;
import net.jalvaza.abysstech.block.custom.DrinkLike;
import net.jalvaza.abysstech.block.custom.DripStonePrep;
import net.jalvaza.abysstech.block.custom.EtherealEmitter;
import net.jalvaza.abysstech.block.custom.EtherealPlatform;
import net.jalvaza.abysstech.block.custom.Gong;
import net.jalvaza.abysstech.block.custom.HiveOverseer;
import net.jalvaza.abysstech.block.custom.MeldInjector;
import net.jalvaza.abysstech.block.custom.MimiCap;
import net.jalvaza.abysstech.block.custom.MortTheStone;
import net.jalvaza.abysstech.block.custom.PillarCoalescing;
import net.jalvaza.abysstech.block.custom.PrimordialMold;
import net.jalvaza.abysstech.block.custom.PrimordialMoldTop;
import net.jalvaza.abysstech.block.custom.PuzzleSwitchBlock;
import net.jalvaza.abysstech.block.custom.SimpleCustomShapeBlock;
import net.jalvaza.abysstech.block.custom.SkyTuba;
import net.jalvaza.abysstech.block.custom.SodLike;
import net.jalvaza.abysstech.block.custom.StrangeBulb;
import net.jalvaza.abysstech.block.custom.ThresholdObelisk;
import net.jalvaza.abysstech.block.custom.TomeAbyssBase;
import net.jalvaza.abysstech.block.custom.TuningCrystal;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssMirror;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssRFGen;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssalTome;
import net.jalvaza.abysstech.block.entity.block_entity_block.Alembic;
import net.jalvaza.abysstech.block.entity.block_entity_block.Amalgamator;
import net.jalvaza.abysstech.block.entity.block_entity_block.AquaticAcclimator;
import net.jalvaza.abysstech.block.entity.block_entity_block.ArborealMaw;
import net.jalvaza.abysstech.block.entity.block_entity_block.Breaker;
import net.jalvaza.abysstech.block.entity.block_entity_block.CoralStones;
import net.jalvaza.abysstech.block.entity.block_entity_block.CreativeVat;
import net.jalvaza.abysstech.block.entity.block_entity_block.DisplacedVoid;
import net.jalvaza.abysstech.block.entity.block_entity_block.Effigy;
import net.jalvaza.abysstech.block.entity.block_entity_block.EntityPushPull;
import net.jalvaza.abysstech.block.entity.block_entity_block.EntropicForge;
import net.jalvaza.abysstech.block.entity.block_entity_block.EphemeralPot;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceBankCore;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceCoil;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceFunnel;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceGen;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceJar;
import net.jalvaza.abysstech.block.entity.block_entity_block.FermentationBarrel;
import net.jalvaza.abysstech.block.entity.block_entity_block.FlowingGel;
import net.jalvaza.abysstech.block.entity.block_entity_block.InstabilityDetectorBlock;
import net.jalvaza.abysstech.block.entity.block_entity_block.InstabilityStabilizer;
import net.jalvaza.abysstech.block.entity.block_entity_block.MagGlass;
import net.jalvaza.abysstech.block.entity.block_entity_block.MixableFourBlockStack;
import net.jalvaza.abysstech.block.entity.block_entity_block.Mixer;
import net.jalvaza.abysstech.block.entity.block_entity_block.MortSeedingCore;
import net.jalvaza.abysstech.block.entity.block_entity_block.Mortar;
import net.jalvaza.abysstech.block.entity.block_entity_block.OldTVBlock;
import net.jalvaza.abysstech.block.entity.block_entity_block.PackerUnpacker;
import net.jalvaza.abysstech.block.entity.block_entity_block.PillarConducting;
import net.jalvaza.abysstech.block.entity.block_entity_block.Placer;
import net.jalvaza.abysstech.block.entity.block_entity_block.PlantGrower;
import net.jalvaza.abysstech.block.entity.block_entity_block.PlayerProximityBlock;
import net.jalvaza.abysstech.block.entity.block_entity_block.Seal;
import net.jalvaza.abysstech.block.entity.block_entity_block.Sigil;
import net.jalvaza.abysstech.block.entity.block_entity_block.SigilBase;
import net.jalvaza.abysstech.block.entity.block_entity_block.SingleItemContainer;
import net.jalvaza.abysstech.block.entity.block_entity_block.Study;
import net.jalvaza.abysstech.block.entity.block_entity_block.TerraIncubator;
import net.jalvaza.abysstech.block.entity.block_entity_block.TranslatorBlock;
import net.jalvaza.abysstech.block.entity.block_entity_block.WoodenFlesh;
import net.jalvaza.abysstech.block.entity.block_entity_block.XpEssenceGen;
import net.jalvaza.abysstech.block.entity.block_entity_block.XpMachine;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.custom.FoliageGrowthSet;
import net.jalvaza.abysstech.worldgen.tree.AbyssTechTreeGrowers;

/**
 * Every block of the mod. Each one except the crops, the potted plants and the blocks only ever
 * placed by code also gets a plain BlockItem in AbyssTechItems.ITEMS. Entries register in
 * declaration order, so a block whose supplier reads another block (stairs, slabs and walls read
 * their material, stems their fruit, grass its dirt) is declared after it. AbyssTechFluids adds
 * its liquid blocks to BLOCKS as well.
 */
public class AbyssTechBlocks {
    /**
     * The namespace literal must match the value of AbyssTech.MOD_ID. Every name below becomes
     * abysstech:<name> and must use only lower-case letters, digits and the characters _ - . / or
     * the resource location is rejected. A name may appear once: a second register call with the
     * same name throws while this class initialises, and no entry can be added after the block
     * registry event has fired.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("abysstech");

    /**
     * The six ints follow the corner order of the Block.box calls further down, in sixteenths of a
     * block: x 5 to 11, y 0 to 10, z 5 to 11, which is a 6 by 10 by 6 column standing centred on
     * the floor of the cell. noOcclusion stops neighbouring blocks from hiding their faces against
     * this model, which is smaller than a cube.
     */
    public static final DeferredBlock<Block> ABYSSAL_INK_BOTTLE = registerBlock("abyssal_ink_bottle",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{5, 0, 5, 11, 10, 11}));
    /**
     * A plain Block, so all of its behaviour comes from the copied amethyst properties, namely
     * strength and sound. The chime that vanilla amethyst plays when a projectile hits it is code
     * in AmethystBlock, so it is not carried over.
     */
    public static final DeferredBlock<Block> VOLATILE_CRYSTAL_CUBE = registerBlock("volatile_crystal_cube",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    /**
     * The SixteenLayerBlockLike entries copy white carpet, which gives them a thin, quickly broken
     * base. They differ only in the sound supplier: METAL_PLACE for the gears and the layered
     * pieces, and BOOK_PUT for both parchments. The sound is wrapped in a lambda, so it is looked
     * up when the block calls the supplier, not when the block is built.
     */
    public static final DeferredBlock<Block> ABYSSAL_GEAR = registerBlock("abyssal_gear",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.METAL_PLACE));
    /**
     * This entry has the same class and arguments as ABYSSAL_GEAR, and only the id differs. Any
     * behaviour that tells the gears apart therefore has to compare block identity or id.
     */
    public static final DeferredBlock<Block> TUNED_ABYSSAL_GEAR = registerBlock("tuned_abyssal_gear",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.METAL_PLACE));
    public static final DeferredBlock<Block> THRESHOLD_GEAR = registerBlock("threshold_gear",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.METAL_PLACE));
    /**
     * Book sound instead of metal. SCRAWLED_PARCHMENT further down repeats these arguments
     * exactly.
     */
    public static final DeferredBlock<Block> PARCHMENT = registerBlock("parchment",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.BOOK_PUT));
    /**
     * In the same corner order as the other int arrays: x and z run 6 to 10 and y runs 0 to 10, a
     * 4 by 10 by 4 vial standing in the middle of the cell.
     */
    public static final DeferredBlock<Block> ABYSSAL_ESSENCE_AMPULE = registerBlock("abyssal_essence_ampule",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{6, 0, 6, 10, 10, 10}));
    /**
     * The slime copy brings friction 0.8, which is slipperier than the default 0.6, along with
     * slime's sound. Bouncing is written in SlimeBlock's own methods, so FlowingGel bounces only
     * if it implements that itself. noOcclusion keeps neighbouring faces drawn.
     */
    public static final DeferredBlock<Block> ACID_BLOCK = registerBlock("acid_block",
            () -> new FlowingGel(BlockBehaviour.Properties.ofFullCopy(Blocks.SLIME_BLOCK).noOcclusion()));
    /**
     * First of six DrinkLike entries; MORT_SODA further down is the sixth. All six pass the same 4
     * and 0.3f, so they differ only by id. The glass copy gives glass's sound and fragility.
     */
    public static final DeferredBlock<Block> MILKY_TINCTURE = registerBlock("milky_tincture",
            () -> new DrinkLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), 4, 0.3f));
    public static final DeferredBlock<Block> GLOW_JUICE = registerBlock("glow_juice",
            () -> new DrinkLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), 4, 0.3f));
    public static final DeferredBlock<Block> EARTHY_BROTH = registerBlock("earthy_broth",
            () -> new DrinkLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), 4, 0.3f));
    public static final DeferredBlock<Block> SOUR_NECTAR = registerBlock("sour_nectar",
            () -> new DrinkLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), 4, 0.3f));
    public static final DeferredBlock<Block> SWEET_AMBROSIA = registerBlock("sweet_ambrosia",
            () -> new DrinkLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), 4, 0.3f));
    /**
     * The FourSliceFoodBlock entries copy the cake: wool sound, 0.5 strength, and a push reaction
     * that makes pistons destroy them instead of moving them. The last int is 0 for most entries,
     * 1 for the golden and lively apple pies, and 2 for the macabre pie; the int and float before
     * it also vary per entry.
     */
    public static final DeferredBlock<Block> CHEESE = registerBlock("cheese",
            () -> new FourSliceFoodBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 2, 0.4f, 0));
    /**
     * It takes the same four-argument shape as the pies but uses its own class, CakeLike. Its 0.1f
     * is the smallest float among the cake-based foods in this file.
     */
    public static final DeferredBlock<Block> JUNIPER_BERRY_CAKE = registerBlock("juniper_berry_cake",
            () -> new CakeLike(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 2, 0.1f, 0));
    public static final DeferredBlock<Block> JUNIPER_CROSTATA = registerBlock("juniper_crostata",
            () -> new FourSliceFoodBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 3, 0.4f, 0));
    /**
     * At 4, its first int is the largest of the cake-based foods; its 0.6f ties with the golden
     * apple pie.
     */
    public static final DeferredBlock<Block> HEARTY_MEAT_PIE = registerBlock("hearty_meat_pie",
            () -> new FourSliceFoodBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 4, 0.6f, 0));
    public static final DeferredBlock<Block> GOLDEN_APPLE_PIE = registerBlock("golden_apple_pie",
            () -> new FourSliceFoodBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 3, 0.6f, 1));
    public static final DeferredBlock<Block> LIVELY_APPLE_PIE = registerBlock("lively_apple_pie",
            () -> new FourSliceFoodBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 3, 0.5f, 1));
    public static final DeferredBlock<Block> MOURD_PIE = registerBlock("mourd_pie",
            () -> new FourSliceFoodBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 3, 0.4f, 0));
    public static final DeferredBlock<Block> MACABRE_PIE = registerBlock("macabre_pie",
            () -> new FourSliceFoodBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 3, 0.3f, 2));
    /**
     * PizzaLike takes the same four arguments as the slice foods, and its values match
     * LIVELY_APPLE_PIE except for the trailing 0.
     */
    public static final DeferredBlock<Block> VIBRANT_CRUST_PIZZA = registerBlock("vibrant_crust_pizza",
            () -> new PizzaLike(BlockBehaviour.Properties.ofFullCopy(Blocks.CAKE), 3, 0.5f, 0));
    /**
     * The sixth DrinkLike, with the same 4 and 0.3f as the five near the top.
     */
    public static final DeferredBlock<Block> MORT_SODA = registerBlock("mort_soda",
            () -> new DrinkLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), 4, 0.3f));
    /**
     * The cauldron copy gives cauldron strength and sound and drops only with the correct tool.
     * The two vanilla arguments are suppliers over vanilla constants. The two AbyssTechItems
     * arguments are handles, because blocks are built during block registration, before the item
     * registry is filled; this block can resolve those items only later, never in its constructor.
     */
    public static final DeferredBlock<Block> ABYSSAL_STEW = registerBlock("abyssal_stew",
            () -> new FourServingFoodCauldron(BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON), () -> Blocks.CAULDRON, () -> Items.BOWL, AbyssTechItems.ABYSSAL_STEW_BOWL, AbyssTechItems.ABYSSAL_STEW_HOT));
    /**
     * Same arrangement as ABYSSAL_STEW, with the hearty stew bowl and hot items.
     */
    public static final DeferredBlock<Block> HEARTY_STEW = registerBlock("hearty_stew",
            () -> new FourServingFoodCauldron(BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON), () -> Blocks.CAULDRON, () -> Items.BOWL, AbyssTechItems.HEARTY_STEW_BOWL, AbyssTechItems.HEARTY_STEW_HOT));
    /**
     * Same arrangement again, with the harvest stew items.
     */
    public static final DeferredBlock<Block> HARVEST_STEW = registerBlock("harvest_stew",
            () -> new FourServingFoodCauldron(BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON), () -> Blocks.CAULDRON, () -> Items.BOWL, AbyssTechItems.HARVEST_STEW_BOWL, AbyssTechItems.HARVEST_STEW_HOT));
    /**
     * The sweet berry bush copy gives random ticks, no collision, the bush's sound, and
     * destruction by pistons. The thorn damage and slowing are SweetBerryBushBlock code and are
     * not copied. Both item arguments are handles for the same reason as the stew items: items
     * register after blocks.
     */
    public static final DeferredBlock<Block> JUNIPER_SHRUB = registerBlock("juniper_shrub",
            () -> new BaseNonSeedCrop(BlockBehaviour.Properties.ofFullCopy(Blocks.SWEET_BERRY_BUSH), AbyssTechItems.JUNIPER_BERRIES, AbyssTechItems.JUNIPER_BERRIES_EI));
    /**
     * Fruit block for FLEMON_STEM. It has to stay above the stem, because the stem's supplier
     * calls FLEMON.get() while it is being built, and that call throws if FLEMON's own supplier
     * has not run yet.
     */
    public static final DeferredBlock<Block> FLEMON = registerBlock("flemon",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)));
    /**
     * The stem receives the fruit Block itself, not its handle, so the ordering rule above
     * applies. The melon-stem copy gives no collision and instant breaking.
     */
    public static final DeferredBlock<Block> FLEMON_STEM = registerBlock("flemon_stem",
            () -> new CropStemBase(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON_STEM).randomTicks(), FLEMON.get()));
    /**
     * MOURD then MOURD_STEM, and GUURANGE then GUURANGE_STEM, follow the same rule: fruit first,
     * because each stem calls get() on its fruit.
     */
    public static final DeferredBlock<Block> MOURD = registerBlock("mourd",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)));
    public static final DeferredBlock<Block> MOURD_STEM = registerBlock("mourd_stem",
            () -> new CropStemBase(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON_STEM).randomTicks(), MOURD.get()));
    public static final DeferredBlock<Block> GUURANGE = registerBlock("guurange",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)));
    public static final DeferredBlock<Block> GUURANGE_STEM = registerBlock("guurange_stem",
            () -> new CropStemBase(BlockBehaviour.Properties.ofFullCopy(Blocks.MELON_STEM).randomTicks(), GUURANGE.get()));
    /**
     * The red mushroom copy gives no collision, instant breaking and random ticks. Red mushrooms,
     * unlike brown ones, emit no light, so the cap is dark unless MimiCap sets a light level
     * itself.
     */
    public static final DeferredBlock<Block> MIMI_CAP = registerBlock("mimi_cap",
            () -> new MimiCap(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_MUSHROOM)));
    /**
     * The lantern copy gives a light level of 15 in every state and the lantern's sound.
     * noOcclusion keeps faces drawn around the smaller model. DIVINATION_CANDLE further down uses
     * the same class and arguments.
     */
    public static final DeferredBlock<Block> BRAZIER = registerBlock("brazier",
            () -> new LitLike(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).noOcclusion()));
    public static final DeferredBlock<Block> MORT_BLEND_BLOCK = registerBlock("mort_blend_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Source block for MORT_STONE_STAIRS, MORT_STONE_SLAB and MORT_STONE_WALL, which copy its
     * properties. Changing its properties changes theirs, and it has to stay registered before
     * them.
     */
    public static final DeferredBlock<Block> MORT_STONE = registerBlock("mort_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Base of the brick stairs, slab and wall; the same ordering rule as MORT_STONE applies.
     */
    public static final DeferredBlock<Block> MORT_STONE_BRICKS = registerBlock("mort_stone_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_STONE_FRAMED = registerBlock("mort_stone_framed",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    /**
     * RotatedPillarBlock takes its axis from the face clicked at placement, so placing it against
     * the side of a block lays the pillar horizontally.
     */
    public static final DeferredBlock<Block> MORT_STONE_PILLAR = registerBlock("mort_stone_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> MORT_PAVEMENT = registerBlock("mort_pavement",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * TransparentBlock skips drawing a face only when the neighbour is the very same block.
     * Between this porthole and a different glass block next to it, the shared face is still
     * rendered.
     */
    public static final DeferredBlock<Block> MORT_STONE_BRICKS_PORTHOLE = registerBlock("mort_stone_bricks_porthole",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> MORT_STONE_BRICKS_WINDOW = registerBlock("mort_stone_bricks_window",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    /**
     * Base of the marble stairs, slab and wall.
     */
    public static final DeferredBlock<Block> MORT_MARBLE = registerBlock("mort_marble",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Marble pillar copies plain stone, like MORT_STONE_PILLAR, and rotates with the clicked face.
     */
    public static final DeferredBlock<Block> MORT_MARBLE_PILLAR = registerBlock("mort_marble_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> MORT_MARBLE_FRAMED = registerBlock("mort_marble_framed",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_MARBLE_PORTHOLE = registerBlock("mort_marble_porthole",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> MORT_MARBLE_WINDOW = registerBlock("mort_marble_window",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    /**
     * Base of the forgotten stone stairs, slab and wall.
     */
    public static final DeferredBlock<Block> FORGOTTEN_STONE = registerBlock("forgotten_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> CHISELED_FORGOTTEN_STONE = registerBlock("chiseled_forgotten_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> FORGOTTEN_STONE_PILLAR = registerBlock("forgotten_stone_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Each glass variant is its own block with its own id, so the culling rule applies per
     * variant: two MORT_GLASS blocks side by side merge, but MORT_GLASS beside MORT_GLASS_FRAMED
     * does not.
     */
    public static final DeferredBlock<Block> MORT_GLASS = registerBlock("mort_glass",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> MORT_GLASS_FRAMED = registerBlock("mort_glass_framed",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> MORT_GLASS_FANCY = registerBlock("mort_glass_fancy",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> DREAMING_GLASS = registerBlock("dreaming_glass",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> DREAMING_GLASS_FRAMED = registerBlock("dreaming_glass_framed",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> DREAMING_GLASS_FANCY = registerBlock("dreaming_glass_fancy",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    /**
     * Thirteen crystal glass entries follow, the plain one and then twelve suffixed variants. The
     * variant is part of the id, not a block state, so changing colour means replacing the block.
     */
    public static final DeferredBlock<Block> CRYSTAL_GLASS = registerBlock("crystal_glass",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_YELLOW = registerBlock("crystal_glass_yellow",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_LIME = registerBlock("crystal_glass_lime",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_SKY = registerBlock("crystal_glass_sky",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_BLUE = registerBlock("crystal_glass_blue",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_PURPLE = registerBlock("crystal_glass_purple",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_RED = registerBlock("crystal_glass_red",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_PINK = registerBlock("crystal_glass_pink",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_ORANGE = registerBlock("crystal_glass_orange",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_GREEN = registerBlock("crystal_glass_green",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_MIDNIGHT = registerBlock("crystal_glass_midnight",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_DREAMING = registerBlock("crystal_glass_dreaming",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> CRYSTAL_GLASS_MIXED = registerBlock("crystal_glass_mixed",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> COCOON = registerBlock("cocoon",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Copying the oak log brings its strength and wood sound. Fire burn and spread odds are kept
     * per block by FireBlock, outside these properties, so they do not come along with the copy.
     */
    public static final DeferredBlock<Block> OLD_OAK_LOG = registerBlock("old_oak_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    /**
     * The stripped log is a separate RotatedPillarBlock with the same copy; nothing in its
     * constructor refers to OLD_OAK_LOG.
     */
    public static final DeferredBlock<Block> OLD_OAK_LOG_STRIPPED = registerBlock("old_oak_log_stripped",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    /**
     * Base of OLD_OAK_STAIRS and OLD_OAK_SLAB, which copy its properties and must be declared
     * after it.
     */
    public static final DeferredBlock<Block> OLD_OAK_PLANKS = registerBlock("old_oak_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * Base of the lacquered stairs and slab.
     */
    public static final DeferredBlock<Block> OLD_OAK_PLANKS_LACQUERED = registerBlock("old_oak_planks_lacquered",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * Base of FORGOTTEN_STAIRS and FORGOTTEN_SLAB.
     */
    public static final DeferredBlock<Block> FORGOTTEN_PLANKS = registerBlock("forgotten_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * A HorizontalBlock with noOcclusion, the pattern used for furniture and props throughout this
     * file. noOcclusion stops neighbours from hiding faces that touch a model smaller than a cube.
     */
    public static final DeferredBlock<Block> FORGOTTEN_SUPPORT = registerBlock("forgotten_support",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).noOcclusion()));
    public static final DeferredBlock<Block> OLD_OAK_BOOKCASE = registerBlock("old_oak_bookcase",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF)));
    /**
     * Unlike the two bookcases around it, which copy the bookshelf, this one copies oak planks. It
     * therefore breaks at plank strength, 2.0, instead of bookshelf strength, 1.5.
     */
    public static final DeferredBlock<Block> OLD_OAK_BOOKCASE_LACQUERED = registerBlock("old_oak_bookcase_lacquered",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final DeferredBlock<Block> FORGOTTEN_BOOKCASE = registerBlock("forgotten_bookcase",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF)));
    /**
     * Both the stair's base state and its copied properties come from MORT_STONE.get(), which
     * works only because MORT_STONE is registered earlier. StairBlock takes its explosion
     * resistance from its base block, so the stairs resist blasts like the stone does.
     */
    public static final DeferredBlock<Block> MORT_STONE_STAIRS = registerBlock("mort_stone_stairs",
            () -> new StairBlock(MORT_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MORT_STONE.get())));
    /**
     * Each stair takes its base state and its properties from the same block; keep them paired
     * when adding variants, so a stair does not look like one block and break like another.
     */
    public static final DeferredBlock<Block> MORT_STONE_BRICKS_STAIRS = registerBlock("mort_stone_bricks_stairs",
            () -> new StairBlock(MORT_STONE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MORT_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> MORT_MARBLE_STAIRS = registerBlock("mort_marble_stairs",
            () -> new StairBlock(MORT_MARBLE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MORT_MARBLE.get())));
    public static final DeferredBlock<Block> OLD_OAK_STAIRS = registerBlock("old_oak_stairs",
            () -> new StairBlock(OLD_OAK_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(OLD_OAK_PLANKS.get())));
    public static final DeferredBlock<Block> OLD_OAK_STAIRS_LACQUERED = registerBlock("old_oak_stairs_lacquered",
            () -> new StairBlock(OLD_OAK_PLANKS_LACQUERED.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(OLD_OAK_PLANKS_LACQUERED.get())));
    public static final DeferredBlock<Block> FORGOTTEN_STAIRS = registerBlock("forgotten_stairs",
            () -> new StairBlock(FORGOTTEN_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(FORGOTTEN_PLANKS.get())));
    public static final DeferredBlock<Block> FORGOTTEN_STONE_STAIRS = registerBlock("forgotten_stone_stairs",
            () -> new StairBlock(FORGOTTEN_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(FORGOTTEN_STONE.get())));
    /**
     * SlabBlock places as a bottom or top half depending on where it is clicked, and becomes a
     * double slab when a matching slab is added. How many items a double slab drops is set by its
     * loot table, not here.
     */
    public static final DeferredBlock<Block> MORT_STONE_SLAB = registerBlock("mort_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MORT_STONE.get())));
    public static final DeferredBlock<Block> MORT_STONE_BRICKS_SLAB = registerBlock("mort_stone_bricks_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MORT_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> MORT_MARBLE_SLAB = registerBlock("mort_marble_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MORT_MARBLE.get())));
    public static final DeferredBlock<Block> OLD_OAK_SLAB = registerBlock("old_oak_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(OLD_OAK_PLANKS.get())));
    public static final DeferredBlock<Block> OLD_OAK_SLAB_LACQUERED = registerBlock("old_oak_slab_lacquered",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(OLD_OAK_PLANKS_LACQUERED.get())));
    public static final DeferredBlock<Block> FORGOTTEN_SLAB = registerBlock("forgotten_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(FORGOTTEN_PLANKS.get())));
    public static final DeferredBlock<Block> FORGOTTEN_STONE_SLAB = registerBlock("forgotten_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(FORGOTTEN_STONE.get())));
    /**
     * WallBlock joins blocks in the walls tag, iron bars and panes, and sturdy faces. Whether this
     * wall is itself in that tag is decided by data, not in this file.
     */
    public static final DeferredBlock<Block> MORT_STONE_WALL = registerBlock("mort_stone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MORT_STONE.get())));
    public static final DeferredBlock<Block> MORT_STONE_BRICKS_WALL = registerBlock("mort_stone_bricks_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MORT_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> MORT_MARBLE_WALL = registerBlock("mort_marble_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MORT_MARBLE.get())));
    public static final DeferredBlock<Block> FORGOTTEN_STONE_WALL = registerBlock("forgotten_stone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(FORGOTTEN_STONE.get())));
    /**
     * BlockSetType.OAK lets players open the door by hand and gives it oak door sounds. The plain
     * BlockItem from registerBlock still produces a two-block door, because DoorBlock places its
     * own upper half in setPlacedBy.
     */
    public static final DeferredBlock<Block> OLD_OAK_DOOR = registerBlock("old_oak_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    public static final DeferredBlock<Block> LACQUERED_OLD_OAK_DOOR = registerBlock("lacquered_old_oak_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    public static final DeferredBlock<Block> FORGOTTEN_DOOR = registerBlock("forgotten_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    /**
     * The oak set lets players open the trapdoor by hand and gives it oak sounds.
     */
    public static final DeferredBlock<Block> OLD_OAK_TRAPDOOR = registerBlock("old_oak_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));
    public static final DeferredBlock<Block> LACQUERED_OLD_OAK_TRAPDOOR = registerBlock("lacquered_old_oak_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));
    public static final DeferredBlock<Block> FORGOTTEN_TRAPDOOR = registerBlock("forgotten_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));
    /**
     * FenceBlock joins fences whose membership in the wooden-fence tag matches its own, as well as
     * fence gates and sturdy faces. Tag membership comes from data.
     */
    public static final DeferredBlock<Block> OLD_OAK_FENCE = registerBlock("old_oak_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE)));
    public static final DeferredBlock<Block> OLD_OAK_FENCE_LACQUERED = registerBlock("old_oak_fence_lacquered",
            () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE)));
    /**
     * WoodType.OAK supplies the gate's open and close sounds.
     */
    public static final DeferredBlock<Block> OLD_OAK_FENCE_GATE = registerBlock("old_oak_fence_gate",
            () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE)));
    public static final DeferredBlock<Block> OLD_OAK_FENCE_GATE_LACQUERED = registerBlock("old_oak_fence_gate_lacquered",
            () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE)));
    /**
     * With BlockSetType.OAK the plate is pressed by every entity, dropped items included, not only
     * by mobs as stone sets are.
     */
    public static final DeferredBlock<Block> OLD_OAK_PRESSURE_PLATE = registerBlock("old_oak_pressure_plate",
            () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    public static final DeferredBlock<Block> OLD_OAK_LACQUERED_PRESSURE_PLATE = registerBlock("old_oak_lacquered_pressure_plate",
            () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    /**
     * The 30 is how many ticks the button stays pressed: 1.5 seconds at 20 ticks per second, the
     * same as vanilla wooden buttons. The oak set also lets arrows press it.
     */
    public static final DeferredBlock<Block> OLD_OAK_BUTTON = registerBlock("old_oak_button",
            () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    public static final DeferredBlock<Block> OLD_OAK_LACQUERED_BUTTON = registerBlock("old_oak_lacquered_button",
            () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    /**
     * IronBarsBlock connects to any other IronBarsBlock, to walls and to sturdy faces, so these
     * bars join the glass panes in this file and vanilla panes as well.
     */
    public static final DeferredBlock<Block> VIBRANT_BARS = registerBlock("vibrant_bars",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BARS)));
    public static final DeferredBlock<Block> LIVELY_BARS = registerBlock("lively_bars",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BARS)));
    /**
     * Vanilla glass panes are IronBarsBlock too; copying GLASS_PANE only swaps in glass's strength
     * and sound.
     */
    public static final DeferredBlock<Block> MORT_GLASS_PANE = registerBlock("mort_glass_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS_PANE)));
    public static final DeferredBlock<Block> DREAMING_GLASS_PANE = registerBlock("dreaming_glass_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS_PANE)));
    public static final DeferredBlock<Block> RED_DOOR = registerBlock("red_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    /**
     * The hay copy gives strength and sound. The hay bale's reduction of fall damage to 20% is
     * code in HayBlock and is not carried over.
     */
    public static final DeferredBlock<Block> VIBRANT_WHEAT_BLOCK = registerBlock("vibrant_wheat_block",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.HAY_BLOCK)));
    public static final DeferredBlock<Block> STRANGE_COMB_BLOCK = registerBlock("strange_comb_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.HONEYCOMB_BLOCK)));
    public static final DeferredBlock<Block> ENCHANTED_WAX_BLOCK = registerBlock("enchanted_wax_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.HONEYCOMB_BLOCK)));
    public static final DeferredBlock<Block> LADYBUG_CARAPACE_BLOCK = registerBlock("ladybug_carapace_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.HONEYCOMB_BLOCK)));
    /**
     * Leaves placed by a player are persistent. Only leaves without that flag decay, and only once
     * they are more than six steps from a block in the logs tag. The oak leaves' copied random
     * ticking drives that check.
     */
    public static final DeferredBlock<Block> PRISTINE_LEAVES = registerBlock("pristine_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    /**
     * The SodLike entries differ only in the trailing int: 2 for wonderful, 1 for strange, 0 for
     * dreadful. The grass block copy brings random ticking.
     */
    public static final DeferredBlock<Block> WONDERFUL_SOD = registerBlock("wonderful_sod",
            () -> new SodLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK), 2));
    public static final DeferredBlock<Block> STRANGE_SOD = registerBlock("strange_sod",
            () -> new SodLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK), 1));
    public static final DeferredBlock<Block> DREADFUL_SOD = registerBlock("dreadful_sod",
            () -> new SodLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK), 0));
    /**
     * The copy gives mycelium's strength and sound. Vanilla mycelium's spreading onto dirt is
     * written in SpreadingSnowyDirtBlock, so here it comes only from MyceliaLike.
     */
    public static final DeferredBlock<Block> ABYSSAL_MYCELIA = registerBlock("abyssal_mycelia",
            () -> new MyceliaLike(BlockBehaviour.Properties.ofFullCopy(Blocks.MYCELIUM).randomTicks()));
    /**
     * Drops between 2 and 5 experience when mined, chosen uniformly with both ends included,
     * before enchantments such as silk touch are applied. The iron ore copy carries
     * requiresCorrectToolForDrops, so nothing drops unless the mineable and tier tags, which are
     * data, accept the tool.
     */
    public static final DeferredBlock<Block> LIVELY_ORE = registerBlock("lively_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> VIBRANT_ORE = registerBlock("vibrant_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    /**
     * Same experience range and ore properties as the two ores above; only the id differs.
     */
    public static final DeferredBlock<Block> BOUNDARY_ORE = registerBlock("boundary_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> ROOTING_ORE = registerBlock("rooting_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> ROTTING_ORE = registerBlock("rotting_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> RAW_VIBRANT_BLOCK = registerBlock("raw_vibrant_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> RAW_LIVELY_BLOCK = registerBlock("raw_lively_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> VIBRANT_INGOT_BLOCK = registerBlock("vibrant_ingot_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> LIVELY_INGOT_BLOCK = registerBlock("lively_ingot_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    /**
     * Fourteen tear blocks copy the amethyst block, so they get its sound and strength but not the
     * chime that AmethystBlock plays in code.
     */
    public static final DeferredBlock<Block> FLOURISHING_TEAR_BLOCK = registerBlock("flourishing_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> SANGUINE_TEAR_BLOCK = registerBlock("sanguine_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> STRANGE_TEAR_BLOCK = registerBlock("strange_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> MUNDANE_TEAR_BLOCK = registerBlock("mundane_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> INFERNAL_TEAR_BLOCK = registerBlock("infernal_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> EPHEMERAL_TEAR_BLOCK = registerBlock("ephemeral_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> DEEP_TEAR_BLOCK = registerBlock("deep_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> MAGIC_TEAR_BLOCK = registerBlock("magic_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> ALIEN_TEAR_BLOCK = registerBlock("alien_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> AVARICE_TEAR_BLOCK = registerBlock("avarice_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> MAD_TEAR_BLOCK = registerBlock("mad_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> DEVOID_TEAR_BLOCK = registerBlock("devoid_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> UNBRIDLED_TEAR_BLOCK = registerBlock("unbridled_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> FADED_TEAR_BLOCK = registerBlock("faded_tear_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> BOUNDARY_GEM_BLOCK = registerBlock("boundary_gem_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> ROOTING_GEM_BLOCK = registerBlock("rooting_gem_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> ROTTING_GEM_BLOCK = registerBlock("rotting_gem_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    /**
     * The coal block copy gives strength and sound. Furnace burn time belongs to the item form,
     * not to these block properties.
     */
    public static final DeferredBlock<Block> ANTHRACITE_BLOCK = registerBlock("anthracite_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_BLOCK)));
    /**
     * Same 2 to 5 experience and iron ore properties as the other ores.
     */
    public static final DeferredBlock<Block> AVARICITE_ORE = registerBlock("avaricite_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> SLAG_BLOCK = registerBlock("slag_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> ASHY_COAL_CHUNK_BLOCK = registerBlock("ashy_coal_chunk_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_BLOCK)));
    /**
     * A BaseDirectionalBlock with all three shapes null, the pattern used here for full-size
     * directional blocks. The shaped ones further down pass one box for each orientation.
     */
    public static final DeferredBlock<Block> ASHY_COAL = registerBlock("ashy_coal",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_BLOCK), null, null, null));
    /**
     * The glowstone copy lights the lamp at 15 in every state and gives it glass sound and 0.3
     * strength.
     */
    public static final DeferredBlock<Block> VIBRANT_LAMP = registerBlock("vibrant_lamp",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> LIVELY_LAMP = registerBlock("lively_lamp",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> ABYSSAL_LAMP = registerBlock("abyssal_lamp",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    /**
     * LanternBlock hangs when placed against the underside of a block, stands otherwise, and can
     * hold water. The lantern copy gives light 15.
     */
    public static final DeferredBlock<Block> STAR_LANTERN = registerBlock("star_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    /**
     * Ten gazed-glass entries follow, nine coloured and STRANGE_GAZED_GLASS, each its own
     * TransparentBlock, so faces merge only between identical blocks.
     */
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_RED = registerBlock("outer_gazed_glass_red",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_MAGENTA = registerBlock("outer_gazed_glass_magenta",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_PURPLE = registerBlock("outer_gazed_glass_purple",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_BLUE = registerBlock("outer_gazed_glass_blue",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_SKY = registerBlock("outer_gazed_glass_sky",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_CYAN = registerBlock("outer_gazed_glass_cyan",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_LIME = registerBlock("outer_gazed_glass_lime",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_YELLOW = registerBlock("outer_gazed_glass_yellow",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OUTER_GAZED_GLASS_ORANGE = registerBlock("outer_gazed_glass_orange",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> STRANGE_GAZED_GLASS = registerBlock("strange_gazed_glass",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> OVERCHARGED_CUBE = registerBlock("overcharged_cube",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Same class, copy and book sound as PARCHMENT.
     */
    public static final DeferredBlock<Block> SCRAWLED_PARCHMENT = registerBlock("scrawled_parchment",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.BOOK_PUT));
    public static final DeferredBlock<Block> THRESHOLD_SOAP_BLOCK = registerBlock("threshold_soap_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.HONEYCOMB_BLOCK)));
    /**
     * The TNT copy gives instant breaking, grass sound, and ignition by lava. The fuse and
     * explosion are TntBlock code, so any detonation here is InstantTntLike's. The three entries
     * share the first int, 4, and count up in the second: 1, 2, 3.
     */
    public static final DeferredBlock<Block> UNSTABLE_TNT = registerBlock("unstable_tnt",
            () -> new InstantTntLike(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT), 4, 1));
    public static final DeferredBlock<Block> TUNED_TNT = registerBlock("tuned_tnt",
            () -> new InstantTntLike(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT), 4, 2));
    public static final DeferredBlock<Block> STRANGE_TNT = registerBlock("strange_tnt",
            () -> new InstantTntLike(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT), 4, 3));
    /**
     * Cushion and chair share class and arguments and differ only by id. The wool copy gives wool
     * sound and burns in lava.
     */
    public static final DeferredBlock<Block> LEATHER_CUSHION = registerBlock("leather_cushion",
            () -> new ChairLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).noOcclusion()));
    public static final DeferredBlock<Block> LEATHER_CHAIR = registerBlock("leather_chair",
            () -> new ChairLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).noOcclusion()));
    /**
     * The three tables share this arrangement: plank copy, HorizontalBlock, noOcclusion.
     */
    public static final DeferredBlock<Block> OLD_OAK_TABLE = registerBlock("old_oak_table",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).noOcclusion()));
    public static final DeferredBlock<Block> LACQUERED_OLD_OAK_TABLE = registerBlock("lacquered_old_oak_table",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).noOcclusion()));
    public static final DeferredBlock<Block> FORGOTTEN_TABLE = registerBlock("forgotten_table",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).noOcclusion()));
    /**
     * noCollission lets entities walk through it. The string follows the lore.abysstech.<id>
     * pattern used by the banners further down; this entry passes 4 where every banner passes 1.
     */
    public static final DeferredBlock<Block> NOTES_BLOCK = registerBlock("notes_block",
            () -> new TapestryLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).noCollission().noOcclusion(), "lore.abysstech.notes_block", 4));
    /**
     * The particle is wrapped in a lambda, so the particle type from its own registry is looked up
     * each time the block calls it, not while this block is built. The torch copy gives no
     * collision, instant breaking and light 14. The trailing int is 0 for the three torches and 1
     * for the three lanterns.
     */
    public static final DeferredBlock<Block> ROOTING_TORCH = registerBlock("rooting_torch",
            () -> new BlockfaceLightLike(BlockBehaviour.Properties.ofFullCopy(Blocks.TORCH).noOcclusion(), () -> AbyssTechParticles.GREEN_FLAME.get(), 0));
    public static final DeferredBlock<Block> STRANGE_TORCH = registerBlock("strange_torch",
            () -> new BlockfaceLightLike(BlockBehaviour.Properties.ofFullCopy(Blocks.TORCH).noOcclusion(), () -> AbyssTechParticles.STRANGE_FLAME.get(), 0));
    public static final DeferredBlock<Block> ROTTING_TORCH = registerBlock("rotting_torch",
            () -> new BlockfaceLightLike(BlockBehaviour.Properties.ofFullCopy(Blocks.TORCH).noOcclusion(), () -> AbyssTechParticles.RED_FLAME.get(), 0));
    /**
     * The lantern variants use the same three particles as the torches, the lantern copy with
     * light 15, and a trailing 1.
     */
    public static final DeferredBlock<Block> ROOTING_LANTERN = registerBlock("rooting_lantern",
            () -> new BlockfaceLightLike(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).noOcclusion(), () -> AbyssTechParticles.GREEN_FLAME.get(), 1));
    public static final DeferredBlock<Block> STRANGE_LANTERN = registerBlock("strange_lantern",
            () -> new BlockfaceLightLike(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).noOcclusion(), () -> AbyssTechParticles.STRANGE_FLAME.get(), 1));
    public static final DeferredBlock<Block> ROTTING_LANTERN = registerBlock("rotting_lantern",
            () -> new BlockfaceLightLike(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).noOcclusion(), () -> AbyssTechParticles.RED_FLAME.get(), 1));
    /**
     * Twelve tear lamps copy glowstone, so each shines at 15 and breaks as easily as glowstone.
     */
    public static final DeferredBlock<Block> TEAR_LAMP_FLOURISHING = registerBlock("tear_lamp_flourishing",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_SANGUINE = registerBlock("tear_lamp_sanguine",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_STRANGE = registerBlock("tear_lamp_strange",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_MUNDANE = registerBlock("tear_lamp_mundane",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_INFERNAL = registerBlock("tear_lamp_infernal",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_EPHEMERAL = registerBlock("tear_lamp_ephemeral",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_MAD = registerBlock("tear_lamp_mad",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_MAGIC = registerBlock("tear_lamp_magic",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_ALIEN = registerBlock("tear_lamp_alien",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_AVARICE = registerBlock("tear_lamp_avarice",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_DEEP = registerBlock("tear_lamp_deep",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    public static final DeferredBlock<Block> TEAR_LAMP_DEVOID = registerBlock("tear_lamp_devoid",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE)));
    /**
     * Shapes in sixteenths: upright, 4 to 12 on x and z over the full height; lying along z, with
     * x and y from 4 to 12; lying along x, with y and z from 4 to 12. The four gem tubes share the
     * same boxes.
     */
    public static final DeferredBlock<Block> GEM_TUBE_GREEN = registerBlock("gem_tube_green",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), Block.box(4, 0, 4, 12, 16, 12), Block.box(4, 4, 0, 12, 12, 16), Block.box(0, 4, 4, 16, 12, 12)));
    public static final DeferredBlock<Block> GEM_TUBE_YELLOW = registerBlock("gem_tube_yellow",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), Block.box(4, 0, 4, 12, 16, 12), Block.box(4, 4, 0, 12, 12, 16), Block.box(0, 4, 4, 16, 12, 12)));
    public static final DeferredBlock<Block> GEM_TUBE_RED = registerBlock("gem_tube_red",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), Block.box(4, 0, 4, 12, 16, 12), Block.box(4, 4, 0, 12, 12, 16), Block.box(0, 4, 4, 16, 12, 12)));
    public static final DeferredBlock<Block> GEM_TUBE_BROKE = registerBlock("gem_tube_broke",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), Block.box(4, 0, 4, 12, 16, 12), Block.box(4, 4, 0, 12, 12, 16), Block.box(0, 4, 4, 16, 12, 12)));
    /**
     * TallBlock with false and null, an arrangement shared by every statue and giant crystal here.
     * The stone copy gives strength, and noOcclusion suits the non-cube model.
     */
    public static final DeferredBlock<Block> MORT_STONE_STATUE = registerBlock("mort_stone_statue",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    public static final DeferredBlock<Block> MORT_STONE_STATUE_HEAD = registerBlock("mort_stone_statue_head",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    public static final DeferredBlock<Block> MORT_STONE_STATUE_THREE_HEADS = registerBlock("mort_stone_statue_three_heads",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    public static final DeferredBlock<Block> MORT_STONE_STATUE_FALLEN = registerBlock("mort_stone_statue_fallen",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    public static final DeferredBlock<Block> CRYSTAL_STATUE = registerBlock("crystal_statue",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    public static final DeferredBlock<Block> BRASS_STATUE = registerBlock("brass_statue",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    public static final DeferredBlock<Block> PRIMORDIAL_STATUE = registerBlock("primordial_statue",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    public static final DeferredBlock<Block> BLUE_STATUE = registerBlock("blue_statue",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    public static final DeferredBlock<Block> WAXY_STATUE = registerBlock("waxy_statue",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), false, null));
    /**
     * A stone prop with the same HorizontalBlock and noOcclusion pattern as the furniture.
     */
    public static final DeferredBlock<Block> HANGING_FACE = registerBlock("hanging_face",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    /**
     * First of four SingleItemContainer entries, with MORT_PEDESTAL, TEAR_VAT and MIXER_CHAMBER.
     * Each copies a different vanilla block, so they differ in strength and sound; this one gets
     * the chain's metal sound.
     */
    public static final DeferredBlock<Block> HANGING_HOOK = registerBlock("hanging_hook",
            () -> new SingleItemContainer(BlockBehaviour.Properties.ofFullCopy(Blocks.CHAIN).noOcclusion()));
    /**
     * In sixteenths: x and z from 4 to 12 and y from 0 to 8, an 8-wide cube resting on the floor.
     */
    public static final DeferredBlock<Block> BROKEN_JAR = registerBlock("broken_jar",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{4, 0, 4, 12, 8, 12}));
    public static final DeferredBlock<Block> AGED_CONSTRUCT = registerBlock("aged_construct",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> RUSTED_FRAME = registerBlock("rusted_frame",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> MORT_CHIMES = registerBlock("mort_chimes",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> DREAM_CATCHER = registerBlock("dream_catcher",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    /**
     * Stone copy plus random ticks; this is the only stone-based entry in the file that turns
     * random ticking on.
     */
    public static final DeferredBlock<Block> MORT_THE_STONE = registerBlock("mort_the_stone",
            () -> new MortTheStone(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).randomTicks()));
    public static final DeferredBlock<Block> PILLAR_UNTUNED = registerBlock("pillar_untuned",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> PILLAR_COALESCING = registerBlock("pillar_coalescing",
            () -> new PillarCoalescing(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    /**
     * Iron copy with noOcclusion, the arrangement used by most block-entity machines from here on.
     */
    public static final DeferredBlock<Block> PILLAR_CONDUCTING = registerBlock("pillar_conducting",
            () -> new PillarConducting(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * Glass copy with noOcclusion; the jar's model is drawn inside a cell whose neighbours stay
     * visible.
     */
    public static final DeferredBlock<Block> ESSENCE_JAR = registerBlock("essence_jar",
            () -> new EssenceJar(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion()));
    public static final DeferredBlock<Block> JAR_STABILIZER = registerBlock("jar_stabilizer",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> ESSENCE_FUNNEL = registerBlock("essence_funnel",
            () -> new EssenceFunnel(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * Packer and unpacker share class and arguments, so whatever sets them apart at run time has
     * to come from block identity or id.
     */
    public static final DeferredBlock<Block> ESSENCE_PACKER = registerBlock("essence_packer",
            () -> new PackerUnpacker(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> ESSENCE_UNPACKER = registerBlock("essence_unpacker",
            () -> new PackerUnpacker(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> ESSENCE_GEN = registerBlock("essence_gen",
            () -> new EssenceGen(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> MORT_FRAME = registerBlock("mort_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_STRANGE = registerBlock("mort_frame_strange",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_MUNDANE = registerBlock("mort_frame_mundane",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_INFERNAL = registerBlock("mort_frame_infernal",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_EPHEMERAL = registerBlock("mort_frame_ephemeral",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_DEEP = registerBlock("mort_frame_deep",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_MAGIC = registerBlock("mort_frame_magic",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_ALIEN = registerBlock("mort_frame_alien",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_AVARICE = registerBlock("mort_frame_avarice",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_FRAME_MAD = registerBlock("mort_frame_mad",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MORT_PEDESTAL = registerBlock("mort_pedestal",
            () -> new SingleItemContainer(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> MORT_SEEDING_CORE = registerBlock("mort_seeding_core",
            () -> new MortSeedingCore(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> PLANT_GROWER = registerBlock("plant_grower",
            () -> new PlantGrower(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> BREAKER = registerBlock("breaker",
            () -> new Breaker(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> PLACER = registerBlock("placer",
            () -> new Placer(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> REFLECTOR_LIVELY = registerBlock("reflector_lively",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> REFLECTOR_VIBRANT = registerBlock("reflector_vibrant",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    /**
     * Unlike most machines here it has no noOcclusion, so neighbours cull their faces against it
     * as a full cube.
     */
    public static final DeferredBlock<Block> ETHEREAL_EMITTER = registerBlock("ethereal_emitter",
            () -> new EtherealEmitter(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    /**
     * The glass copy gives glass strength and sound; the platform itself is a plain
     * EtherealPlatform without noOcclusion.
     */
    public static final DeferredBlock<Block> ETHEREAL_PLATFORM = registerBlock("ethereal_platform",
            () -> new EtherealPlatform(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> AQUATIC_ACCLIMATOR = registerBlock("aquatic_acclimator",
            () -> new AquaticAcclimator(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> TERRA_INCUBATOR = registerBlock("terra_incubator",
            () -> new TerraIncubator(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> ARBOREAL_MAW = registerBlock("arboreal_maw",
            () -> new ArborealMaw(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * RADIANT_LAMP and HUNGRY_LAMP share class and arguments, and the glowstone copy lights both
     * at 15. Any difference between them has to come from block identity or id.
     */
    public static final DeferredBlock<Block> RADIANT_LAMP = registerBlock("radiant_lamp",
            () -> new EntityPushPull(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE).noOcclusion()));
    public static final DeferredBlock<Block> HUNGRY_LAMP = registerBlock("hungry_lamp",
            () -> new EntityPushPull(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE).noOcclusion()));
    public static final DeferredBlock<Block> ENTROPIC_FORGE = registerBlock("entropic_forge",
            () -> new EntropicForge(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> ABYSS_MIRROR = registerBlock("abyss_mirror",
            () -> new AbyssMirror(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> AMALGAMATOR = registerBlock("amalgamator",
            () -> new Amalgamator(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * The cauldron copy gives 2.0 strength and drops only with the correct tool; the block works
     * as a SingleItemContainer like the hook and pedestal.
     */
    public static final DeferredBlock<Block> TEAR_VAT = registerBlock("tear_vat",
            () -> new SingleItemContainer(BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON).noOcclusion()));
    public static final DeferredBlock<Block> SKY_TUBA = registerBlock("sky_tuba",
            () -> new SkyTuba(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion(), false));
    /**
     * The beehive copy gives wood sound and 0.6 strength, and random ticks are added. Honey and
     * bee handling are BeehiveBlock code and are not copied.
     */
    public static final DeferredBlock<Block> HIVE_OVERSEER = registerBlock("hive_overseer",
            () -> new HiveOverseer(BlockBehaviour.Properties.ofFullCopy(Blocks.BEEHIVE).randomTicks()));
    public static final DeferredBlock<Block> INSTABILITY_STABILIZER = registerBlock("instability_stabilizer",
            () -> new InstabilityStabilizer(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> THRESHOLD_SUTURE = registerBlock("threshold_suture",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> EIDOLON_THRESHER = registerBlock("eidolon_thresher",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * The three tuning crystals share class and arguments and differ only by id. Each copies
     * amethyst and adds random ticks.
     */
    public static final DeferredBlock<Block> TUNING_CRYSTAL_FLOW = registerBlock("tuning_crystal_flow",
            () -> new TuningCrystal(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).randomTicks()));
    public static final DeferredBlock<Block> TUNING_CRYSTAL_EMBRACE = registerBlock("tuning_crystal_embrace",
            () -> new TuningCrystal(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).randomTicks()));
    public static final DeferredBlock<Block> TUNING_CRYSTAL_VIGOR = registerBlock("tuning_crystal_vigor",
            () -> new TuningCrystal(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).randomTicks()));
    /**
     * The enchanted crystals are plain TransparentBlocks with amethyst properties, so faces merge
     * only between identical crystals.
     */
    public static final DeferredBlock<Block> ENCHANTED_CRYSTAL_FLOW = registerBlock("enchanted_crystal_flow",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> ENCHANTED_CRYSTAL_EMBRACE = registerBlock("enchanted_crystal_embrace",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> ENCHANTED_CRYSTAL_VIGOR = registerBlock("enchanted_crystal_vigor",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion()));
    /**
     * The lectern copy gives wood sound and 2.5 strength. Holding a book and giving a redstone
     * signal are LecternBlock code and are not copied.
     */
    public static final DeferredBlock<Block> STUDY = registerBlock("study",
            () -> new Study(BlockBehaviour.Properties.ofFullCopy(Blocks.LECTERN).noOcclusion()));
    public static final DeferredBlock<Block> MAGNIFYING_GLASS = registerBlock("magnifying_glass",
            () -> new MagGlass(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion()));
    public static final DeferredBlock<Block> EPHEMERAL_POT = registerBlock("ephemeral_pot",
            () -> new EphemeralPot(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> TRANSLATOR_BLOCK = registerBlock("translator_block",
            () -> new TranslatorBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * The decorated pot copy breaks instantly and is destroyed by pistons; random ticks are added.
     */
    public static final DeferredBlock<Block> DIFFUSER = registerBlock("diffuser",
            () -> new Diffuser(BlockBehaviour.Properties.ofFullCopy(Blocks.DECORATED_POT).randomTicks()));
    /**
     * Same class and arguments as BRAZIER.
     */
    public static final DeferredBlock<Block> DIVINATION_CANDLE = registerBlock("divination_candle",
            () -> new LitLike(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).noOcclusion()));
    public static final DeferredBlock<Block> REVEALING_WAX = registerBlock("revealing_wax",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> TOME_ABYSS_BASE = registerBlock("tome_abyss_base",
            () -> new TomeAbyssBase(BlockBehaviour.Properties.ofFullCopy(Blocks.LECTERN)));
    public static final DeferredBlock<Block> TOME_ABYSS = registerBlock("tome_abyss",
            () -> new AbyssalTome(BlockBehaviour.Properties.ofFullCopy(Blocks.LECTERN).noOcclusion()));
    public static final DeferredBlock<Block> MORTAR = registerBlock("mortar",
            () -> new Mortar(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * In sixteenths: x and z from 6 to 10 and y from 0 to 8, a thin rod standing in the centre.
     */
    public static final DeferredBlock<Block> PESTLE = registerBlock("pestle",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{6, 0, 6, 10, 8, 10}));
    /**
     * The barrel copy gives wood sound and 2.5 strength. Inventory and open-state handling belong
     * to BarrelBlock and are not carried over.
     */
    public static final DeferredBlock<Block> FERMENTATION_BARREL = registerBlock("fermentation_barrel",
            () -> new FermentationBarrel(BlockBehaviour.Properties.ofFullCopy(Blocks.BARREL).noOcclusion()));
    public static final DeferredBlock<Block> ALEMBIC = registerBlock("alembic",
            () -> new Alembic(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * Cauldron-based, in the same class as TEAR_VAT; MIXER_BASE, right after it, is the separate
     * Mixer block.
     */
    public static final DeferredBlock<Block> MIXER_CHAMBER = registerBlock("mixer_chamber",
            () -> new SingleItemContainer(BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON).noOcclusion()));
    public static final DeferredBlock<Block> MIXER_BASE = registerBlock("mixer_base",
            () -> new Mixer(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * It has a block item, while SIGIL further down does not.
     */
    public static final DeferredBlock<Block> SIGIL_BASE = registerBlock("sigil_base",
            () -> new SigilBase(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * The obsidian copy gives 50 hardness and 1200 blast resistance, so the block is slow to mine
     * and survives explosions. The true and null arguments pass straight to ThresholdObelisk.
     */
    public static final DeferredBlock<Block> THRESHOLD_NORMALIZER = registerBlock("threshold_normalizer",
            () -> new ThresholdObelisk(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN).noOcclusion().randomTicks(), true, null));
    public static final DeferredBlock<Block> INSTABILITY_DETECTOR_BLOCK = registerBlock("instability_detector_block",
            () -> new InstabilityDetectorBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> ABYSS_RF_GEN = registerBlock("abyss_rf_gen",
            () -> new AbyssRFGen(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> XP_MACHINE = registerBlock("xp_machine",
            () -> new XpMachine(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * Iron copy with random ticks and, unlike most machines here, full occlusion.
     */
    public static final DeferredBlock<Block> ABYSSAL_ENGINE = registerBlock("abyssal_engine",
            () -> new AbyssalEngine(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).randomTicks()));
    public static final DeferredBlock<Block> XP_ESSENCE_GEN = registerBlock("xp_essence_gen",
            () -> new XpEssenceGen(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> ESSENCE_COIL = registerBlock("essence_coil",
            () -> new EssenceCoil(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> MEMORY_ACTUALIZER = registerBlock("memory_actualizer",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> SINGING_STONES = registerBlock("singing_stones",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> GROWTH_LIMITER = registerBlock("growth_limiter",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> ESSENCE_BANK_CORE = registerBlock("essence_bank_core",
            () -> new EssenceBankCore(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * SingleBoolCustomShapeBlock with true and two nulls; ROOTED_LAMP_STAND and GLOWING_SPARK
     * further down pass a sound and a box in those positions.
     */
    public static final DeferredBlock<Block> ESSENCE_BANK_PORT = registerBlock("essence_bank_port",
            () -> new SingleBoolCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK), true, null, null));
    public static final DeferredBlock<Block> ESSENCE_FIELD_STABILIZER = registerBlock("essence_field_stabilizer",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> ESSENCE_COVAILENCE_MATRIX = registerBlock("essence_covailence_matrix",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> GONG = registerBlock("gong",
            () -> new Gong(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion(), false));
    /**
     * In sixteenths: x and z from 4 to 12 and y from 0 to 12, a jar 8 wide and 12 tall.
     */
    public static final DeferredBlock<Block> WISP_JAR = registerBlock("wisp_jar",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{4, 0, 4, 12, 12, 12}));
    /**
     * Eight effigies share class and arguments; the id suffix is the only thing that tells them
     * apart.
     */
    public static final DeferredBlock<Block> EFFIGY_SHIVERING = registerBlock("effigy_shivering",
            () -> new Effigy(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> EFFIGY_WRATHFUL = registerBlock("effigy_wrathful",
            () -> new Effigy(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> EFFIGY_LOVING = registerBlock("effigy_loving",
            () -> new Effigy(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> EFFIGY_HAUNTED = registerBlock("effigy_haunted",
            () -> new Effigy(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> EFFIGY_TIRED = registerBlock("effigy_tired",
            () -> new Effigy(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> EFFIGY_INSPIRED = registerBlock("effigy_inspired",
            () -> new Effigy(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> EFFIGY_DREAMING = registerBlock("effigy_dreaming",
            () -> new Effigy(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> EFFIGY_DIVIDED = registerBlock("effigy_divided",
            () -> new Effigy(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * Forty-two big tomes follow. Each Component.translatable is created when its supplier runs,
     * but the text is translated only when it is displayed, so a key missing from the language
     * file shows up as the raw key on screen. The keys follow book.abysstech.<id>.
     */
    public static final DeferredBlock<Block> BIG_TOME_ONE = registerBlock("big_tome_one",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_one")));
    public static final DeferredBlock<Block> BIG_TOME_TWO = registerBlock("big_tome_two",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_two")));
    public static final DeferredBlock<Block> BIG_TOME_THREE = registerBlock("big_tome_three",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_three")));
    public static final DeferredBlock<Block> BIG_TOME_FOUR = registerBlock("big_tome_four",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_four")));
    public static final DeferredBlock<Block> BIG_TOME_FIVE = registerBlock("big_tome_five",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_five")));
    public static final DeferredBlock<Block> BIG_TOME_SIX = registerBlock("big_tome_six",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_six")));
    public static final DeferredBlock<Block> BIG_TOME_SEVEN = registerBlock("big_tome_seven",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_seven")));
    public static final DeferredBlock<Block> BIG_TOME_EIGHT = registerBlock("big_tome_eight",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_eight")));
    public static final DeferredBlock<Block> BIG_TOME_NINE = registerBlock("big_tome_nine",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_nine")));
    public static final DeferredBlock<Block> BIG_TOME_TEN = registerBlock("big_tome_ten",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_ten")));
    public static final DeferredBlock<Block> BIG_TOME_ELEVEN = registerBlock("big_tome_eleven",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_eleven")));
    public static final DeferredBlock<Block> BIG_TOME_TWELVE = registerBlock("big_tome_twelve",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twelve")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTEEN = registerBlock("big_tome_thirteen",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirteen")));
    public static final DeferredBlock<Block> BIG_TOME_FOURTEEN = registerBlock("big_tome_fourteen",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_fourteen")));
    public static final DeferredBlock<Block> BIG_TOME_FIFTEEN = registerBlock("big_tome_fifteen",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_fifteen")));
    public static final DeferredBlock<Block> BIG_TOME_SIXTEEN = registerBlock("big_tome_sixteen",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_sixteen")));
    public static final DeferredBlock<Block> BIG_TOME_SEVENTEEN = registerBlock("big_tome_seventeen",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_seventeen")));
    public static final DeferredBlock<Block> BIG_TOME_EIGHTEEN = registerBlock("big_tome_eighteen",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_eighteen")));
    public static final DeferredBlock<Block> BIG_TOME_NINETEEN = registerBlock("big_tome_nineteen",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_nineteen")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY = registerBlock("big_tome_twenty",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_ONE = registerBlock("big_tome_twenty_one",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_one")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_TWO = registerBlock("big_tome_twenty_two",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_two")));
    /**
     * BIG_TOME_ZERO sits between twenty-two and twenty-three. Its position only sets when it
     * registers relative to the others; its id stays big_tome_zero.
     */
    public static final DeferredBlock<Block> BIG_TOME_ZERO = registerBlock("big_tome_zero",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_zero")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_THREE = registerBlock("big_tome_twenty_three",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_three")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_FOUR = registerBlock("big_tome_twenty_four",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_four")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_FIVE = registerBlock("big_tome_twenty_five",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_five")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_SIX = registerBlock("big_tome_twenty_six",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_six")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_SEVEN = registerBlock("big_tome_twenty_seven",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_seven")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_EIGHT = registerBlock("big_tome_twenty_eight",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_eight")));
    public static final DeferredBlock<Block> BIG_TOME_TWENTY_NINE = registerBlock("big_tome_twenty_nine",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_twenty_nine")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY = registerBlock("big_tome_thirty",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_ONE = registerBlock("big_tome_thirty_one",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_one")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_TWO = registerBlock("big_tome_thirty_two",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_two")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_THREE = registerBlock("big_tome_thirty_three",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_three")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_FOUR = registerBlock("big_tome_thirty_four",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_four")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_FIVE = registerBlock("big_tome_thirty_five",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_five")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_SIX = registerBlock("big_tome_thirty_six",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_six")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_SEVEN = registerBlock("big_tome_thirty_seven",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_seven")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_EIGHT = registerBlock("big_tome_thirty_eight",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_eight")));
    public static final DeferredBlock<Block> BIG_TOME_THIRTY_NINE = registerBlock("big_tome_thirty_nine",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_thirty_nine")));
    public static final DeferredBlock<Block> BIG_TOME_FORTY = registerBlock("big_tome_forty",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_forty")));
    public static final DeferredBlock<Block> BIG_TOME_FORTY_ONE = registerBlock("big_tome_forty_one",
            () -> new BigBookLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).noOcclusion(), Component.translatable("book.abysstech.big_tome_forty_one")));
    /**
     * Amethyst cluster copy plus random ticks; the coloured seeds below use CrystalSeedGrowing
     * instead.
     */
    public static final DeferredBlock<Block> CRYSTAL_SEED = registerBlock("crystal_seed",
            () -> new CrystalSeed(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks()));
    /**
     * Both crystal handles refer to fields declared further down, so they carry the
     * AbyssTechBlocks prefix, which Java requires for a forward reference to a static field even
     * inside a lambda. They are passed as handles, not through get(), because those crystals are
     * not registered yet when this supplier runs. All ten coloured seeds share CRYSTAL_DREAMING as
     * their second block.
     */
    public static final DeferredBlock<Block> CRYSTAL_SEED_PURPLE = registerBlock("crystal_seed_purple",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_PURPLE, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_LIME = registerBlock("crystal_seed_lime",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_LIME, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_YELLOW = registerBlock("crystal_seed_yellow",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_YELLOW, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_SKY = registerBlock("crystal_seed_sky",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_SKY, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_BLUE = registerBlock("crystal_seed_blue",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_BLUE, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_PINK = registerBlock("crystal_seed_pink",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_PINK, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_RED = registerBlock("crystal_seed_red",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_RED, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_ORANGE = registerBlock("crystal_seed_orange",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_ORANGE, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_GREEN = registerBlock("crystal_seed_green",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_GREEN, AbyssTechBlocks.CRYSTAL_DREAMING));
    public static final DeferredBlock<Block> CRYSTAL_SEED_MIDNIGHT = registerBlock("crystal_seed_midnight",
            () -> new CrystalSeedGrowing(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).randomTicks(), AbyssTechBlocks.CRYSTAL_MIDNIGHT, AbyssTechBlocks.CRYSTAL_DREAMING));
    /**
     * The amethyst cluster copy gives light 5, the cluster's sound, and destruction by pistons.
     * The small cluster shape is AmethystClusterBlock code, so as a TransparentBlock this crystal
     * keeps a full-cube shape.
     */
    public static final DeferredBlock<Block> CRYSTAL_PURPLE = registerBlock("crystal_purple",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_LIME = registerBlock("crystal_lime",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_YELLOW = registerBlock("crystal_yellow",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_SKY = registerBlock("crystal_sky",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_BLUE = registerBlock("crystal_blue",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_PINK = registerBlock("crystal_pink",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_RED = registerBlock("crystal_red",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_ORANGE = registerBlock("crystal_orange",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_GREEN = registerBlock("crystal_green",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_MIDNIGHT = registerBlock("crystal_midnight",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    /**
     * The second block handed to every coloured seed above.
     */
    public static final DeferredBlock<Block> CRYSTAL_DREAMING = registerBlock("crystal_dreaming",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    /**
     * Eleven giant crystals use TallBlock with false and null, like the statues, over amethyst
     * block properties.
     */
    public static final DeferredBlock<Block> GIANT_CRYSTAL_PURPLE = registerBlock("giant_crystal_purple",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_LIME = registerBlock("giant_crystal_lime",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_YELLOW = registerBlock("giant_crystal_yellow",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_SKY = registerBlock("giant_crystal_sky",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_BLUE = registerBlock("giant_crystal_blue",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_PINK = registerBlock("giant_crystal_pink",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_RED = registerBlock("giant_crystal_red",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_ORANGE = registerBlock("giant_crystal_orange",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_GREEN = registerBlock("giant_crystal_green",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_MIDNIGHT = registerBlock("giant_crystal_midnight",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    public static final DeferredBlock<Block> GIANT_CRYSTAL_DREAMING = registerBlock("giant_crystal_dreaming",
            () -> new TallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion(), false, null));
    /**
     * Five crystal buds with the same cluster copy as the crystals: light 5 and a full-cube shape.
     */
    public static final DeferredBlock<Block> CRYSTAL_BUD_AMETHYST = registerBlock("crystal_bud_amethyst",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_BUD_BLAZE = registerBlock("crystal_bud_blaze",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_BUD_ENDER = registerBlock("crystal_bud_ender",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_BUD_MUSH = registerBlock("crystal_bud_mush",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    public static final DeferredBlock<Block> CRYSTAL_BUD_VISCERA = registerBlock("crystal_bud_viscera",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    /**
     * The carved pumpkin copy brings its strength and wood sound. The golem-building checks are
     * CarvedPumpkinBlock code and do not run for this HorizontalBlock.
     */
    public static final DeferredBlock<Block> MOURD_CARVED = registerBlock("mourd_carved",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CARVED_PUMPKIN)));
    public static final DeferredBlock<Block> MOURD_LANTERN = registerBlock("mourd_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    /**
     * The short grass copy makes the plant replaceable, without collision, instantly broken, and
     * randomly offset in its cell. Vanilla TallGrassBlock's bone meal special-cases only the fern
     * and otherwise places vanilla tall grass, and these grasses inherit that.
     */
    public static final DeferredBlock<Block> GLORIOUS_GRASS = registerBlock("glorious_grass",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> WEIRD_WEEDS = registerBlock("weird_weeds",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> ROTTEN_ROOTS = registerBlock("rotten_roots",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    /**
     * The brown mushroom copy gives light 1, no collision, instant breaking and random ticks. Six
     * MultiPlantLike entries share these arguments.
     */
    public static final DeferredBlock<Block> TORPOR_CAP = registerBlock("torpor_cap",
            () -> new MultiPlantLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM)));
    public static final DeferredBlock<Block> WEEPING_CAP = registerBlock("weeping_cap",
            () -> new MultiPlantLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM)));
    public static final DeferredBlock<Block> GUT_PUFFBALL = registerBlock("gut_puffball",
            () -> new MultiPlantLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM)));
    public static final DeferredBlock<Block> MUSH_PUFFBALL = registerBlock("mush_puffball",
            () -> new MultiPlantLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM)));
    public static final DeferredBlock<Block> SOL_MOREL = registerBlock("sol_morel",
            () -> new MultiPlantLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM)));
    public static final DeferredBlock<Block> CREEPING_MOREL = registerBlock("creeping_morel",
            () -> new MultiPlantLike(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM)));
    /**
     * Every FlowerBlock in this file passes night vision and 5.0f, the suspicious stew effect and
     * its length in seconds; 5.0f becomes 100 ticks at 20 per second. The poppy copy gives no
     * collision and instant breaking.
     */
    public static final DeferredBlock<Block> COWS_LIP = registerBlock("cows_lip",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    public static final DeferredBlock<Block> CHRYSANTHEMUM = registerBlock("chrysanthemum",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    public static final DeferredBlock<Block> GLOBE_THISTLE = registerBlock("globe_thistle",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    public static final DeferredBlock<Block> HYDRANGEA = registerBlock("hydrangea",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    public static final DeferredBlock<Block> GHOST_PIPE = registerBlock("ghost_pipe",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    public static final DeferredBlock<Block> MARIGOLD = registerBlock("marigold",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    public static final DeferredBlock<Block> DAHLIA = registerBlock("dahlia",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    public static final DeferredBlock<Block> VOID_PIECE_BLOCK = registerBlock("void_piece_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.HONEYCOMB_BLOCK)));
    /**
     * Spreading block whose three lists name blocks declared after it: the web, trap and cyst just
     * below, the carpet, plants and balloon further on, and OUTER_BULB and SLUDGE_HOLE. They carry
     * the AbyssTechBlocks prefix for the forward-reference rule and stay as unresolved handles,
     * because none of them is registered when this supplier runs. The 50, the SLUDGE_SPREADABLE
     * tag and the 2 pass straight to SpreadingLike.
     */
    public static final DeferredBlock<Block> OUTER_FLESH = registerBlock("outer_flesh",
            () -> new SpreadingLike(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_WART_BLOCK).randomTicks(), 50, AbyssTechTags.Blocks.SLUDGE_SPREADABLE, 2,
                    List.of(AbyssTechBlocks.OUTER_FLESH_WEB, AbyssTechBlocks.OUTER_FLESH_TRAP, AbyssTechBlocks.OUTER_FLESH_CYST),
                    List.of(AbyssTechBlocks.OUTER_FLESH_CARPET, AbyssTechBlocks.OUTER_FLESH_BRUSH, AbyssTechBlocks.OUTER_FLESH_CURL, AbyssTechBlocks.OUTER_FLESH_EMERGING, AbyssTechBlocks.OUTER_FLESH_BALLOON, AbyssTechBlocks.OUTER_FLESH_NUCLEUS),
                    List.of(AbyssTechBlocks.OUTER_BULB, AbyssTechBlocks.SLUDGE_HOLE)));
    /**
     * Reached from OUTER_FLESH's first list; otherwise a plain block with nether wart block
     * properties.
     */
    public static final DeferredBlock<Block> OUTER_FLESH_WEB = registerBlock("outer_flesh_web",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_WART_BLOCK)));
    public static final DeferredBlock<Block> OUTER_FLESH_TRAP = registerBlock("outer_flesh_trap",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_WART_BLOCK)));
    public static final DeferredBlock<Block> OUTER_FLESH_CYST = registerBlock("outer_flesh_cyst",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_WART_BLOCK)));
    public static final DeferredBlock<Block> OUTER_MEMBRANE = registerBlock("outer_membrane",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BONE_BLOCK)));
    public static final DeferredBlock<Block> OUTER_WORKS = registerBlock("outer_works",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> OUTER_WORKS_EYE = registerBlock("outer_works_eye",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> OUTER_WORKS_PILLAR = registerBlock("outer_works_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Sheets one sixteenth thick: on the floor (y 0 to 1), against the north face (z 0 to 1) or
     * against the west face (x 0 to 1). The moss carpet copy gives its sound and softness.
     */
    public static final DeferredBlock<Block> OUTER_FLESH_CARPET = registerBlock("outer_flesh_carpet",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_CARPET), Block.box(0, 0, 0, 16, 1, 16), Block.box(0, 0, 0, 16, 16, 1), Block.box(0, 0, 0, 1, 16, 16)));
    public static final DeferredBlock<Block> OUTER_FLESH_CURL = registerBlock("outer_flesh_curl",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> OUTER_FLESH_BRUSH = registerBlock("outer_flesh_brush",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    /**
     * In sixteenths: a lump 12 wide and 13 tall on the floor, or the same lump reaching 13 deep
     * from the north or west face.
     */
    public static final DeferredBlock<Block> OUTER_FLESH_EMERGING = registerBlock("outer_flesh_emerging",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS), Block.box(2, 0, 2, 14, 13, 14), Block.box(2, 2, 0, 14, 14, 13), Block.box(0, 2, 2, 13, 14, 14)));
    public static final DeferredBlock<Block> OUTER_FLESH_BALLOON = registerBlock("outer_flesh_balloon",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    /**
     * Stem and dendrite use the null-shape directional pattern with mushroom stem properties.
     */
    public static final DeferredBlock<Block> OUTER_FLESH_BALLOON_STEM = registerBlock("outer_flesh_balloon_stem",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MUSHROOM_STEM), null, null, null));
    public static final DeferredBlock<Block> OUTER_FLESH_NUCLEUS = registerBlock("outer_flesh_nucleus",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> OUTER_FLESH_DENDRITE = registerBlock("outer_flesh_dendrite",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MUSHROOM_STEM), null, null, null));
    /**
     * Listed in OUTER_FLESH's third list together with SLUDGE_HOLE.
     */
    public static final DeferredBlock<Block> OUTER_BULB = registerBlock("outer_bulb",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> EIDOLON_CREEP = registerBlock("eidolon_creep",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * In sixteenths: 10 by 8 by 10 upright, with x and z from 3 to 13, or 8 deep from the north or
     * west face. TALL_EIDOLON_CAIRN doubles that reach to 16.
     */
    public static final DeferredBlock<Block> EIDOLON_CAIRN = registerBlock("eidolon_cairn",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), Block.box(3, 0, 3, 13, 8, 13), Block.box(3, 3, 0, 13, 13, 8), Block.box(0, 3, 3, 8, 13, 13)));
    public static final DeferredBlock<Block> TALL_EIDOLON_CAIRN = registerBlock("tall_eidolon_cairn",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion(), Block.box(3, 0, 3, 13, 16, 13), Block.box(3, 3, 0, 13, 13, 16), Block.box(0, 3, 3, 16, 13, 13)));
    public static final DeferredBlock<Block> EIDOLON_PILLAR = registerBlock("eidolon_pillar",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS), null, null, null));
    public static final DeferredBlock<Block> VERDANT_LANTERN = registerBlock("verdant_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    /**
     * The dirt copy gives dirt strength and sound. The vanilla path and farmland blocks are passed
     * directly, because vanilla blocks exist before mod registration starts, so no supplier is
     * needed for them. It must register before REVERIE_GRASS, which calls LOAMY_DIRT.get().
     */
    public static final DeferredBlock<Block> LOAMY_DIRT = registerBlock("loamy_dirt",
            () -> new CustomDirtBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT), Blocks.DIRT_PATH, Blocks.FARMLAND));
    /**
     * LOAMY_DIRT.get() runs as soon as this supplier runs, so LOAMY_DIRT has to stay above. The
     * foliage array is built inside a further supplier because VERDANT_GRASS, VERDANT_SHORT_GRASS
     * and STILL_FLOWER register later; calling that supplier before they register would throw.
     */
    public static final DeferredBlock<Block> REVERIE_GRASS = registerBlock("reverie_grass",
            () -> new CustomGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).randomTicks(), LOAMY_DIRT.get(),
                    new FoliageGrowthSet(LOAMY_DIRT, () -> new Block[]{AbyssTechBlocks.VERDANT_GRASS.get(), AbyssTechBlocks.VERDANT_SHORT_GRASS.get(), AbyssTechBlocks.STILL_FLOWER.get()}, null), Blocks.DIRT_PATH, Blocks.FARMLAND));
    /**
     * Same arrangement as LOAMY_DIRT, serving MAROON_GRASS.
     */
    public static final DeferredBlock<Block> BURGUNDY_DIRT = registerBlock("burgundy_dirt",
            () -> new CustomDirtBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT), Blocks.DIRT_PATH, Blocks.FARMLAND));
    /**
     * Mirrors REVERIE_GRASS with BURGUNDY_DIRT and grave foliage: GRAVE_GRASS, GRAVE_SHORT_GRASS
     * and ROTTEN_EYE, all registered later and reached only through the nested supplier.
     */
    public static final DeferredBlock<Block> MAROON_GRASS = registerBlock("maroon_grass",
            () -> new CustomGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).randomTicks(), BURGUNDY_DIRT.get(),
                    new FoliageGrowthSet(BURGUNDY_DIRT, () -> new Block[]{AbyssTechBlocks.GRAVE_GRASS.get(), AbyssTechBlocks.GRAVE_SHORT_GRASS.get(), AbyssTechBlocks.ROTTEN_EYE.get()}, null), Blocks.DIRT_PATH, Blocks.FARMLAND));
    /**
     * Base of the somber stone stairs, slab and wall in the long runs near the end of the file.
     */
    public static final DeferredBlock<Block> SOMBER_STONE = registerBlock("somber_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * The cobblestone copy gives cobblestone's strength; this block is the base of the cobbled
     * somber stairs, slab and wall.
     */
    public static final DeferredBlock<Block> COBBLED_SOMBER_STONE = registerBlock("cobbled_somber_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)));
    /**
     * Base of the boundary stone stairs, slab and wall.
     */
    public static final DeferredBlock<Block> BOUNDARY_STONE = registerBlock("boundary_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Base of the cobbled boundary stairs, slab and wall.
     */
    public static final DeferredBlock<Block> COBBLED_BOUNDARY_STONE = registerBlock("cobbled_boundary_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)));
    public static final DeferredBlock<Block> BOUNDARY_STONE_POROUS = registerBlock("boundary_stone_porous",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Base of the twisted stone stairs, slab and wall.
     */
    public static final DeferredBlock<Block> TWISTED_STONE = registerBlock("twisted_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Base of the cobbled twisted stairs, slab and wall.
     */
    public static final DeferredBlock<Block> COBBLED_TWISTED_STONE = registerBlock("cobbled_twisted_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)));
    /**
     * Base of the somber brick stairs, slab and wall.
     */
    public static final DeferredBlock<Block> SOMBER_STONE_BRICKS = registerBlock("somber_stone_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> SOMBER_STONE_TILES = registerBlock("somber_stone_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    /**
     * RequireSpecificToolLike with three nulls and false; the dungeon glass entries further down
     * pass the same nulls with true. The stone brick copy carries the correct-tool requirement for
     * drops.
     */
    public static final DeferredBlock<Block> RUBBLE_SOMBER = registerBlock("rubble_somber",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS), null, null, null, false));
    public static final DeferredBlock<Block> DUNGEON_BRICKS_SOMBER = registerBlock("dungeon_bricks_somber",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS), null, null, null, false));
    /**
     * Base of the boundary brick stairs, slab and wall.
     */
    public static final DeferredBlock<Block> BOUNDARY_STONE_BRICKS = registerBlock("boundary_stone_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> BOUNDARY_STONE_BRICKS_CRACKED = registerBlock("boundary_stone_bricks_cracked",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> BOUNDARY_STONE_TILES = registerBlock("boundary_stone_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> RUBBLE_BOUNDARY = registerBlock("rubble_boundary",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS), null, null, null, false));
    public static final DeferredBlock<Block> DUNGEON_BRICKS_BOUNDARY = registerBlock("dungeon_bricks_boundary",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS), null, null, null, false));
    /**
     * Base of the twisted brick stairs, slab and wall.
     */
    public static final DeferredBlock<Block> TWISTED_STONE_BRICKS = registerBlock("twisted_stone_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> TWISTED_STONE_TILES = registerBlock("twisted_stone_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> RUBBLE_TWISTED = registerBlock("rubble_twisted",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS), null, null, null, false));
    public static final DeferredBlock<Block> DUNGEON_BRICKS_TWISTED = registerBlock("dungeon_bricks_twisted",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS), null, null, null, false));
    /**
     * Base of the glaskic stairs, slab and wall.
     */
    public static final DeferredBlock<Block> GLASKIC_STONE = registerBlock("glaskic_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> PRISMATIC_OBSIDIAN = registerBlock("prismatic_obsidian",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * The ice copy brings friction 0.98, so entities slide on it, and random ticking. Melting, and
     * turning to water when broken, are IceBlock code, so this TransparentBlock does neither.
     */
    public static final DeferredBlock<Block> PRISMATIC_ICE = registerBlock("prismatic_ice",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.ICE)));
    public static final DeferredBlock<Block> PRISMATIC_ENAMEL = registerBlock("prismatic_enamel",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> PRISMATIC_ENAMEL_PILLAR = registerBlock("prismatic_enamel_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Copies sand, but falling is ColoredFallingBlock code, so as a plain Block this sand stays
     * put.
     */
    public static final DeferredBlock<Block> SHIMMERING_SAND = registerBlock("shimmering_sand",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));
    /**
     * It copies sand as well, so it has sand's strength and none of sandstone's tool requirement.
     * It is the base of the shimmering sandstone stairs, slab and wall.
     */
    public static final DeferredBlock<Block> SHIMMERING_SANDSTONE = registerBlock("shimmering_sandstone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));
    /**
     * The bone block copy gives 2.0 strength and bone sound, and drops only with the correct tool.
     */
    public static final DeferredBlock<Block> SLUMBERING_MARROW = registerBlock("slumbering_marrow",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BONE_BLOCK)));
    public static final DeferredBlock<Block> SLUMBERING_MARROW_PILLAR = registerBlock("slumbering_marrow_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BONE_BLOCK)));
    public static final DeferredBlock<Block> INKY_MARROW = registerBlock("inky_marrow",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BONE_BLOCK)));
    public static final DeferredBlock<Block> INKY_MARROW_PILLAR = registerBlock("inky_marrow_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BONE_BLOCK)));
    public static final DeferredBlock<Block> MEMORY_STONE = registerBlock("memory_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Brass works family: the bricks here and the tiles below are the bases for its stairs, slabs
     * and walls further down.
     */
    public static final DeferredBlock<Block> BRASS_WORKS_BRICKS = registerBlock("brass_works_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> BRASS_WORKS_TILES = registerBlock("brass_works_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> BRASS_WORKS_FRAME = registerBlock("brass_works_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> BRASS_WORKS_FOUNDATION = registerBlock("brass_works_foundation",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> BRASS_WORKS_PLATE = registerBlock("brass_works_plate",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> BRASS_WORKS_COMPLEX = registerBlock("brass_works_complex",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> BRASS_WORKS_PILLAR = registerBlock("brass_works_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    /**
     * Slag works family: the bricks and the tiles are the bases for its stairs, slabs and walls.
     */
    public static final DeferredBlock<Block> SLAG_WORKS_BRICKS = registerBlock("slag_works_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> SLAG_WORKS_TILES = registerBlock("slag_works_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> SLAG_WORKS_FRAME = registerBlock("slag_works_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> SLAG_WORKS_FOUNDATION = registerBlock("slag_works_foundation",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> SLAG_WORKS_COMPLEX = registerBlock("slag_works_complex",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> SLAG_WORKS_POSSESSED = registerBlock("slag_works_possessed",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> SLAG_WORKS_PILLAR = registerBlock("slag_works_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    /**
     * Flowing family: the bricks and the tiles are the bases for its stairs, slabs and walls.
     */
    public static final DeferredBlock<Block> FLOWING_BRICKS = registerBlock("flowing_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> FLOWING_TILES = registerBlock("flowing_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> FLOWING_FRAME = registerBlock("flowing_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> FLOWING_PILLAR = registerBlock("flowing_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> FLOWING_STONE = registerBlock("flowing_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> CARVED_FLOWING_STONE = registerBlock("carved_flowing_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> INSIGHTFUL_FLOWING_STONE = registerBlock("insightful_flowing_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Globules family: the bricks and the tiles are the bases for its stairs, slabs and walls.
     */
    public static final DeferredBlock<Block> GLOBULES_BRICKS = registerBlock("globules_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> GLOBULES_TILES = registerBlock("globules_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> GLOBULES_FRAME = registerBlock("globules_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> GLOBULES_PILLAR = registerBlock("globules_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> GLOBULES_STONE = registerBlock("globules_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> GLOBULES_EYES = registerBlock("globules_eyes",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> GLOBULES_WORMS = registerBlock("globules_worms",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Crystalline family on amethyst block properties: the bricks and the tiles are the bases for
     * its stairs, slabs and walls.
     */
    public static final DeferredBlock<Block> CRYSTALLINE_BRICKS = registerBlock("crystalline_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> CRYSTALLINE_TILES = registerBlock("crystalline_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> CRYSTALLINE_FRAME = registerBlock("crystalline_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> SMOOTH_CRYSTALLINE_STONE = registerBlock("smooth_crystalline_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> CRYSTALLINE_MAZE_STONE = registerBlock("crystalline_maze_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> SOCKETED_CRYSTALLINE_STONE = registerBlock("socketed_crystalline_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    public static final DeferredBlock<Block> CRYSTALLINE_PILLAR = registerBlock("crystalline_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)));
    /**
     * Stained family: the bricks and the tiles are the bases for its stairs, slabs and walls.
     */
    public static final DeferredBlock<Block> STAINED_BRICKS = registerBlock("stained_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> STAINED_TILES = registerBlock("stained_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> STAINED_FRAME = registerBlock("stained_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> SMOOTH_STAINED_STONE = registerBlock("smooth_stained_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> STAINED_MAZE_STONE = registerBlock("stained_maze_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> EMPTY_STAINED_STONE = registerBlock("empty_stained_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> STAINED_PILLAR = registerBlock("stained_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Verdant family: the bricks and the tiles are the bases for its stairs, slabs and walls.
     */
    public static final DeferredBlock<Block> VERDANT_BRICKS = registerBlock("verdant_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> VERDANT_TILES = registerBlock("verdant_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> VERDANT_FRAME = registerBlock("verdant_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> VERDANT_GARDEN_MOSS = registerBlock("verdant_garden_moss",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK)));
    public static final DeferredBlock<Block> VERDANT_ROOTS = registerBlock("verdant_roots",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> VERDANT_PILLAR = registerBlock("verdant_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> VERDANT_BLOCK = registerBlock("verdant_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Grave family: GRAVE_BRICKS and GRAVE_BRICKS_CLEAN are the bases for its two sets of stairs,
     * slabs and walls.
     */
    public static final DeferredBlock<Block> GRAVE_BRICKS = registerBlock("grave_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> GRAVE_BRICKS_CLEAN = registerBlock("grave_bricks_clean",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> GRAVE_TILES = registerBlock("grave_tiles",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> GRAVE_FRAME = registerBlock("grave_frame",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> MOURNING_GRAVE_BRICKS = registerBlock("mourning_grave_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> REVERENT_GRAVE_BRICKS = registerBlock("reverent_grave_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)));
    public static final DeferredBlock<Block> GRAVE_PILLAR = registerBlock("grave_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> BLEAK = registerBlock("bleak",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * A sand copy as a plain Block, so it does not fall.
     */
    public static final DeferredBlock<Block> FALLEN_STARDUST = registerBlock("fallen_stardust",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));
    public static final DeferredBlock<Block> RISEN_PITCH = registerBlock("risen_pitch",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> STAR_PITCH = registerBlock("star_pitch",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> FLOWING_ROOTS = registerBlock("flowing_roots",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> VERDANT_FLOWING_STONE = registerBlock("verdant_flowing_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> FLOWING_VERDANT_MOSS = registerBlock("flowing_verdant_moss",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK)));
    /**
     * Setting lightLevel after ofFullCopy replaces the lantern's constant 15: the lamp gives 15
     * when BOOL_STATE is true and 0 when it is false. getValue throws if a state lacks that
     * property, so this function fits only states of SingleBoolCustomShapeBlock. The box is 6 by
     * 16 by 6, with x and z from 5 to 11.
     */
    public static final DeferredBlock<Block> ROOTED_LAMP_STAND = registerBlock("rooted_lamp_stand",
            () -> new SingleBoolCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).noOcclusion().lightLevel(state -> state.getValue(SingleBoolCustomShapeBlock.BOOL_STATE) ? 15 : 0), true, SoundEvents.LEVER_CLICK, Block.box(5, 0, 5, 11, 16, 11)));
    /**
     * Logs for the three tree kinds use the oak log copy, with the axis taken from the clicked
     * face.
     */
    public static final DeferredBlock<Block> SPIRAL_LOG = registerBlock("spiral_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final DeferredBlock<Block> WINDSWEPT_LOG = registerBlock("windswept_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final DeferredBlock<Block> BARROW_LOG = registerBlock("barrow_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final DeferredBlock<Block> SPIRAL_LOG_STRIPPED = registerBlock("spiral_log_stripped",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final DeferredBlock<Block> WINDSWEPT_LOG_STRIPPED = registerBlock("windswept_log_stripped",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final DeferredBlock<Block> BARROW_LOG_STRIPPED = registerBlock("barrow_log_stripped",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    /**
     * A fourth log variant with the same copy; no leaves or planks in this file pair with it by
     * name.
     */
    public static final DeferredBlock<Block> EXALTED_WINDSWEPT_LOG = registerBlock("exalted_windswept_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    /**
     * Leaf decay counts distance to blocks in the logs tag, so these leaves survive only near logs
     * that the tag includes.
     */
    public static final DeferredBlock<Block> SPIRAL_LEAVES = registerBlock("spiral_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    public static final DeferredBlock<Block> WINDSWEPT_LEAVES = registerBlock("windswept_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    public static final DeferredBlock<Block> BARROW_LEAVES = registerBlock("barrow_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));
    /**
     * The planks are the bases of the spiral, windswept and barrow stairs and slabs further down.
     */
    public static final DeferredBlock<Block> SPIRAL_PLANKS = registerBlock("spiral_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final DeferredBlock<Block> WINDSWEPT_PLANKS = registerBlock("windswept_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final DeferredBlock<Block> BARROW_PLANKS = registerBlock("barrow_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    public static final DeferredBlock<Block> SPIRAL_BOOKCASE = registerBlock("spiral_bookcase",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF)));
    public static final DeferredBlock<Block> WINDSWEPT_BOOKCASE = registerBlock("windswept_bookcase",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF)));
    public static final DeferredBlock<Block> BARROW_BOOKCASE = registerBlock("barrow_bookcase",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF)));
    /**
     * A mushroom stem copy as a pillar, so the stalk follows the clicked axis.
     */
    public static final DeferredBlock<Block> SINEW_STALK = registerBlock("sinew_stalk",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MUSHROOM_STEM)));
    /**
     * A red mushroom block copy. The six face-connection states belong to HugeMushroomBlock, so
     * this plain Block does not have them.
     */
    public static final DeferredBlock<Block> SINEW_GILLS = registerBlock("sinew_gills",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_MUSHROOM_BLOCK)));
    public static final DeferredBlock<Block> SINEW_CAP = registerBlock("sinew_cap",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_MUSHROOM_BLOCK)));
    public static final DeferredBlock<Block> GARDEN_STALK = registerBlock("garden_stalk",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MUSHROOM_STEM)));
    public static final DeferredBlock<Block> GARDEN_GILLS = registerBlock("garden_gills",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_MUSHROOM_BLOCK)));
    public static final DeferredBlock<Block> GARDEN_CAP = registerBlock("garden_cap",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_MUSHROOM_BLOCK)));
    public static final DeferredBlock<Block> MOLDAVITE_GLASS = registerBlock("moldavite_glass",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> MOLDAVITE_TILES = registerBlock("moldavite_tiles",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> SHIMMERING_GLASS = registerBlock("shimmering_glass",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> DEEP_MEMBRANE = registerBlock("deep_membrane",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BONE_BLOCK)));
    /**
     * Same class as the rubble and dungeon bricks but with true and glass properties, so it has
     * glass's sound and breaks like glass.
     */
    public static final DeferredBlock<Block> SOMBER_DUNGEON_GLASS = registerBlock("somber_dungeon_glass",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS), null, null, null, true));
    public static final DeferredBlock<Block> TWISTED_DUNGEON_GLASS = registerBlock("twisted_dungeon_glass",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS), null, null, null, true));
    public static final DeferredBlock<Block> BOUNDARY_DUNGEON_GLASS = registerBlock("boundary_dungeon_glass",
            () -> new RequireSpecificToolLike(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS), null, null, null, true));
    /**
     * Second stair run. Every base here is declared above, so each get() finds a registered block;
     * a new stair has to come after its base as well.
     */
    public static final DeferredBlock<Block> SOMBER_STONE_STAIRS = registerBlock("somber_stone_stairs",
            () -> new StairBlock(SOMBER_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SOMBER_STONE.get())));
    public static final DeferredBlock<Block> SOMBER_STONE_BRICK_STAIRS = registerBlock("somber_stone_brick_stairs",
            () -> new StairBlock(SOMBER_STONE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SOMBER_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_SOMBER_STAIRS = registerBlock("cobbled_somber_stairs",
            () -> new StairBlock(COBBLED_SOMBER_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COBBLED_SOMBER_STONE.get())));
    public static final DeferredBlock<Block> BOUNDARY_STONE_STAIRS = registerBlock("boundary_stone_stairs",
            () -> new StairBlock(BOUNDARY_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BOUNDARY_STONE.get())));
    public static final DeferredBlock<Block> BOUNDARY_BRICK_STAIRS = registerBlock("boundary_brick_stairs",
            () -> new StairBlock(BOUNDARY_STONE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BOUNDARY_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_BOUNDARY_STAIRS = registerBlock("cobbled_boundary_stairs",
            () -> new StairBlock(COBBLED_BOUNDARY_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COBBLED_BOUNDARY_STONE.get())));
    public static final DeferredBlock<Block> TWISTED_STONE_STAIRS = registerBlock("twisted_stone_stairs",
            () -> new StairBlock(TWISTED_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(TWISTED_STONE.get())));
    public static final DeferredBlock<Block> TWISTED_STONE_BRICK_STAIRS = registerBlock("twisted_stone_brick_stairs",
            () -> new StairBlock(TWISTED_STONE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(TWISTED_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_TWISTED_STAIRS = registerBlock("cobbled_twisted_stairs",
            () -> new StairBlock(COBBLED_TWISTED_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COBBLED_TWISTED_STONE.get())));
    public static final DeferredBlock<Block> GLASKIC_STONE_STAIRS = registerBlock("glaskic_stone_stairs",
            () -> new StairBlock(GLASKIC_STONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GLASKIC_STONE.get())));
    public static final DeferredBlock<Block> SHIMMERING_SANDSTONE_STAIRS = registerBlock("shimmering_sandstone_stairs",
            () -> new StairBlock(SHIMMERING_SANDSTONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SHIMMERING_SANDSTONE.get())));
    /**
     * Brass and slag stairs take their bricks and tiles as bases; none is based on a pillar or
     * frame.
     */
    public static final DeferredBlock<Block> BRASS_WORKS_STAIRS = registerBlock("brass_works_stairs",
            () -> new StairBlock(BRASS_WORKS_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BRASS_WORKS_BRICKS.get())));
    public static final DeferredBlock<Block> BRASS_WORKS_TILES_STAIRS = registerBlock("brass_works_tiles_stairs",
            () -> new StairBlock(BRASS_WORKS_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BRASS_WORKS_TILES.get())));
    public static final DeferredBlock<Block> SLAG_WORKS_STAIRS = registerBlock("slag_works_stairs",
            () -> new StairBlock(SLAG_WORKS_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SLAG_WORKS_BRICKS.get())));
    public static final DeferredBlock<Block> SLAG_WORKS_TILES_STAIRS = registerBlock("slag_works_tiles_stairs",
            () -> new StairBlock(SLAG_WORKS_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SLAG_WORKS_TILES.get())));
    public static final DeferredBlock<Block> FLOWING_STAIRS = registerBlock("flowing_stairs",
            () -> new StairBlock(FLOWING_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(FLOWING_BRICKS.get())));
    public static final DeferredBlock<Block> FLOWING_TILES_STAIRS = registerBlock("flowing_tiles_stairs",
            () -> new StairBlock(FLOWING_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(FLOWING_TILES.get())));
    public static final DeferredBlock<Block> GLOBULES_STAIRS = registerBlock("globules_stairs",
            () -> new StairBlock(GLOBULES_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GLOBULES_BRICKS.get())));
    public static final DeferredBlock<Block> GLOBULES_TILES_STAIRS = registerBlock("globules_tiles_stairs",
            () -> new StairBlock(GLOBULES_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GLOBULES_TILES.get())));
    public static final DeferredBlock<Block> CRYSTALLINE_STAIRS = registerBlock("crystalline_stairs",
            () -> new StairBlock(CRYSTALLINE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRYSTALLINE_BRICKS.get())));
    public static final DeferredBlock<Block> CRYSTALLINE_TILES_STAIRS = registerBlock("crystalline_tiles_stairs",
            () -> new StairBlock(CRYSTALLINE_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRYSTALLINE_TILES.get())));
    public static final DeferredBlock<Block> STAINED_STAIRS = registerBlock("stained_stairs",
            () -> new StairBlock(STAINED_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(STAINED_BRICKS.get())));
    public static final DeferredBlock<Block> STAINED_TILES_STAIRS = registerBlock("stained_tiles_stairs",
            () -> new StairBlock(STAINED_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(STAINED_TILES.get())));
    public static final DeferredBlock<Block> VERDANT_STAIRS = registerBlock("verdant_stairs",
            () -> new StairBlock(VERDANT_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(VERDANT_BRICKS.get())));
    public static final DeferredBlock<Block> VERDANT_TILES_STAIRS = registerBlock("verdant_tiles_stairs",
            () -> new StairBlock(VERDANT_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(VERDANT_TILES.get())));
    public static final DeferredBlock<Block> GRAVE_STAIRS = registerBlock("grave_stairs",
            () -> new StairBlock(GRAVE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GRAVE_BRICKS.get())));
    public static final DeferredBlock<Block> GRAVE_STAIRS_CLEAN = registerBlock("grave_stairs_clean",
            () -> new StairBlock(GRAVE_BRICKS_CLEAN.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GRAVE_BRICKS_CLEAN.get())));
    /**
     * Wood stairs from the planks of the three tree kinds.
     */
    public static final DeferredBlock<Block> SPIRAL_STAIRS = registerBlock("spiral_stairs",
            () -> new StairBlock(SPIRAL_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SPIRAL_PLANKS.get())));
    public static final DeferredBlock<Block> WINDSWEPT_STAIRS = registerBlock("windswept_stairs",
            () -> new StairBlock(WINDSWEPT_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(WINDSWEPT_PLANKS.get())));
    public static final DeferredBlock<Block> BARROW_STAIRS = registerBlock("barrow_stairs",
            () -> new StairBlock(BARROW_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BARROW_PLANKS.get())));
    /**
     * Slab run, one slab for each stair in the run above, taking properties from the same bases.
     */
    public static final DeferredBlock<Block> SOMBER_STONE_SLAB = registerBlock("somber_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SOMBER_STONE.get())));
    public static final DeferredBlock<Block> SOMBER_STONE_BRICK_SLAB = registerBlock("somber_stone_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SOMBER_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_SOMBER_SLAB = registerBlock("cobbled_somber_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_SOMBER_STONE.get())));
    public static final DeferredBlock<Block> BOUNDARY_STONE_SLAB = registerBlock("boundary_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BOUNDARY_STONE.get())));
    public static final DeferredBlock<Block> BOUNDARY_BRICK_SLAB = registerBlock("boundary_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BOUNDARY_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_BOUNDARY_SLAB = registerBlock("cobbled_boundary_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_BOUNDARY_STONE.get())));
    public static final DeferredBlock<Block> TWISTED_STONE_SLAB = registerBlock("twisted_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(TWISTED_STONE.get())));
    public static final DeferredBlock<Block> TWISTED_STONE_BRICK_SLAB = registerBlock("twisted_stone_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(TWISTED_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_TWISTED_SLAB = registerBlock("cobbled_twisted_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_TWISTED_STONE.get())));
    public static final DeferredBlock<Block> GLASKIC_STONE_SLAB = registerBlock("glaskic_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GLASKIC_STONE.get())));
    public static final DeferredBlock<Block> SHIMMERING_SANDSTONE_SLAB = registerBlock("shimmering_sandstone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SHIMMERING_SANDSTONE.get())));
    public static final DeferredBlock<Block> BRASS_WORKS_SLAB = registerBlock("brass_works_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BRASS_WORKS_BRICKS.get())));
    public static final DeferredBlock<Block> BRASS_WORKS_TILES_SLAB = registerBlock("brass_works_tiles_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BRASS_WORKS_TILES.get())));
    public static final DeferredBlock<Block> SLAG_WORKS_SLAB = registerBlock("slag_works_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SLAG_WORKS_BRICKS.get())));
    public static final DeferredBlock<Block> SLAG_WORKS_TILES_SLAB = registerBlock("slag_works_tiles_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SLAG_WORKS_TILES.get())));
    public static final DeferredBlock<Block> FLOWING_SLAB = registerBlock("flowing_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(FLOWING_BRICKS.get())));
    public static final DeferredBlock<Block> FLOWING_TILES_SLAB = registerBlock("flowing_tiles_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(FLOWING_TILES.get())));
    public static final DeferredBlock<Block> GLOBULES_SLAB = registerBlock("globules_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GLOBULES_BRICKS.get())));
    public static final DeferredBlock<Block> GLOBULES_TILES_SLAB = registerBlock("globules_tiles_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GLOBULES_TILES.get())));
    public static final DeferredBlock<Block> CRYSTALLINE_SLAB = registerBlock("crystalline_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRYSTALLINE_BRICKS.get())));
    public static final DeferredBlock<Block> CRYSTALLINE_TILES_SLAB = registerBlock("crystalline_tiles_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRYSTALLINE_TILES.get())));
    public static final DeferredBlock<Block> STAINED_SLAB = registerBlock("stained_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(STAINED_BRICKS.get())));
    public static final DeferredBlock<Block> STAINED_TILES_SLAB = registerBlock("stained_tiles_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(STAINED_TILES.get())));
    public static final DeferredBlock<Block> VERDANT_SLAB = registerBlock("verdant_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(VERDANT_BRICKS.get())));
    public static final DeferredBlock<Block> VERDANT_TILES_SLAB = registerBlock("verdant_tiles_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(VERDANT_TILES.get())));
    public static final DeferredBlock<Block> GRAVE_SLAB = registerBlock("grave_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GRAVE_BRICKS.get())));
    public static final DeferredBlock<Block> GRAVE_SLAB_CLEAN = registerBlock("grave_slab_clean",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GRAVE_BRICKS_CLEAN.get())));
    public static final DeferredBlock<Block> SPIRAL_SLAB = registerBlock("spiral_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SPIRAL_PLANKS.get())));
    public static final DeferredBlock<Block> WINDSWEPT_SLAB = registerBlock("windswept_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(WINDSWEPT_PLANKS.get())));
    public static final DeferredBlock<Block> BARROW_SLAB = registerBlock("barrow_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BARROW_PLANKS.get())));
    /**
     * Walls for every stone stair base above; the three wood bases get none.
     */
    public static final DeferredBlock<Block> SOMBER_STONE_WALL = registerBlock("somber_stone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SOMBER_STONE.get())));
    public static final DeferredBlock<Block> SOMBER_STONE_BRICK_WALL = registerBlock("somber_stone_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SOMBER_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_SOMBER_WALL = registerBlock("cobbled_somber_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_SOMBER_STONE.get())));
    public static final DeferredBlock<Block> BOUNDARY_STONE_WALL = registerBlock("boundary_stone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(BOUNDARY_STONE.get())));
    public static final DeferredBlock<Block> BOUNDARY_BRICK_WALL = registerBlock("boundary_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(BOUNDARY_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_BOUNDARY_WALL = registerBlock("cobbled_boundary_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_BOUNDARY_STONE.get())));
    public static final DeferredBlock<Block> TWISTED_STONE_WALL = registerBlock("twisted_stone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(TWISTED_STONE.get())));
    public static final DeferredBlock<Block> TWISTED_STONE_BRICK_WALL = registerBlock("twisted_stone_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(TWISTED_STONE_BRICKS.get())));
    public static final DeferredBlock<Block> COBBLED_TWISTED_WALL = registerBlock("cobbled_twisted_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_TWISTED_STONE.get())));
    public static final DeferredBlock<Block> GLASKIC_STONE_WALL = registerBlock("glaskic_stone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(GLASKIC_STONE.get())));
    public static final DeferredBlock<Block> SHIMMERING_SANDSTONE_WALL = registerBlock("shimmering_sandstone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SHIMMERING_SANDSTONE.get())));
    public static final DeferredBlock<Block> BRASS_WORKS_WALL = registerBlock("brass_works_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(BRASS_WORKS_BRICKS.get())));
    public static final DeferredBlock<Block> BRASS_WORKS_TILES_WALL = registerBlock("brass_works_tiles_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(BRASS_WORKS_TILES.get())));
    public static final DeferredBlock<Block> SLAG_WORKS_WALL = registerBlock("slag_works_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SLAG_WORKS_BRICKS.get())));
    public static final DeferredBlock<Block> SLAG_WORKS_TILES_WALL = registerBlock("slag_works_tiles_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SLAG_WORKS_TILES.get())));
    public static final DeferredBlock<Block> FLOWING_WALL = registerBlock("flowing_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(FLOWING_BRICKS.get())));
    public static final DeferredBlock<Block> FLOWING_TILES_WALL = registerBlock("flowing_tiles_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(FLOWING_TILES.get())));
    public static final DeferredBlock<Block> GLOBULES_WALL = registerBlock("globules_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(GLOBULES_BRICKS.get())));
    public static final DeferredBlock<Block> GLOBULES_TILES_WALL = registerBlock("globules_tiles_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(GLOBULES_TILES.get())));
    public static final DeferredBlock<Block> CRYSTALLINE_WALL = registerBlock("crystalline_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRYSTALLINE_BRICKS.get())));
    public static final DeferredBlock<Block> CRYSTALLINE_TILES_WALL = registerBlock("crystalline_tiles_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRYSTALLINE_TILES.get())));
    public static final DeferredBlock<Block> STAINED_WALL = registerBlock("stained_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(STAINED_BRICKS.get())));
    public static final DeferredBlock<Block> STAINED_TILES_WALL = registerBlock("stained_tiles_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(STAINED_TILES.get())));
    public static final DeferredBlock<Block> VERDANT_WALL = registerBlock("verdant_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(VERDANT_BRICKS.get())));
    public static final DeferredBlock<Block> VERDANT_TILES_WALL = registerBlock("verdant_tiles_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(VERDANT_TILES.get())));
    public static final DeferredBlock<Block> GRAVE_WALL = registerBlock("grave_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(GRAVE_BRICKS.get())));
    public static final DeferredBlock<Block> GRAVE_WALL_CLEAN = registerBlock("grave_wall_clean",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(GRAVE_BRICKS_CLEAN.get())));
    /**
     * Wood doors for the three tree kinds; the oak set lets players open them by hand.
     */
    public static final DeferredBlock<Block> SPIRAL_DOOR = registerBlock("spiral_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    public static final DeferredBlock<Block> WINDSWEPT_DOOR = registerBlock("windswept_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    public static final DeferredBlock<Block> BARROW_DOOR = registerBlock("barrow_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)));
    /**
     * Oak-set trapdoors, which open by hand.
     */
    public static final DeferredBlock<Block> SPIRAL_TRAPDOOR = registerBlock("spiral_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));
    public static final DeferredBlock<Block> WINDSWEPT_TRAPDOOR = registerBlock("windswept_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));
    public static final DeferredBlock<Block> BARROW_TRAPDOOR = registerBlock("barrow_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR)));
    /**
     * Wooden fences that join by the wooden-fence tag, as described for the old oak fence.
     */
    public static final DeferredBlock<Block> SPIRAL_FENCE = registerBlock("spiral_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE)));
    public static final DeferredBlock<Block> WINDSWEPT_FENCE = registerBlock("windswept_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE)));
    public static final DeferredBlock<Block> BARROW_FENCE = registerBlock("barrow_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE)));
    /**
     * WoodType.OAK gives the gates oak open and close sounds.
     */
    public static final DeferredBlock<Block> SPIRAL_FENCE_GATE = registerBlock("spiral_fence_gate",
            () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE)));
    public static final DeferredBlock<Block> WINDSWEPT_FENCE_GATE = registerBlock("windswept_fence_gate",
            () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE)));
    public static final DeferredBlock<Block> BARROW_FENCE_GATE = registerBlock("barrow_fence_gate",
            () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE)));
    /**
     * Oak-set plates, pressed by any entity.
     */
    public static final DeferredBlock<Block> SPIRAL_PRESSURE_PLATE = registerBlock("spiral_pressure_plate",
            () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    public static final DeferredBlock<Block> WINDSWEPT_PRESSURE_PLATE = registerBlock("windswept_pressure_plate",
            () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    public static final DeferredBlock<Block> BARROW_PRESSURE_PLATE = registerBlock("barrow_pressure_plate",
            () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    /**
     * Stays pressed for 30 ticks, like the old oak buttons.
     */
    public static final DeferredBlock<Block> SPIRAL_BUTTON = registerBlock("spiral_button",
            () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    public static final DeferredBlock<Block> WINDSWEPT_BUTTON = registerBlock("windswept_button",
            () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    public static final DeferredBlock<Block> BARROW_BUTTON = registerBlock("barrow_button",
            () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    /**
     * Panes as IronBarsBlock, joining bars, other panes and walls.
     */
    public static final DeferredBlock<Block> MOLDAVITE_GLASS_PANE = registerBlock("moldavite_glass_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS_PANE)));
    public static final DeferredBlock<Block> MOLDAVITE_TILES_PANE = registerBlock("moldavite_tiles_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS_PANE)));
    public static final DeferredBlock<Block> SHIMMERING_GLASS_PANE = registerBlock("shimmering_glass_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS_PANE)));
    /**
     * Twelve more ores with the same 2 to 5 experience and iron ore properties.
     */
    public static final DeferredBlock<Block> SOMBER_LUSH_ORE = registerBlock("somber_lush_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> SOMBER_SCRAP_ORE = registerBlock("somber_scrap_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> SOMBER_MEMENTO_ORE = registerBlock("somber_memento_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> SOMBER_FERRIC_ORE = registerBlock("somber_ferric_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> VERDANT_ORE = registerBlock("verdant_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> TWISTED_LUSH_ORE = registerBlock("twisted_lush_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> TWISTED_SCRAP_ORE = registerBlock("twisted_scrap_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> TWISTED_MEMENTO_ORE = registerBlock("twisted_memento_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> TWISTED_FERRIC_ORE = registerBlock("twisted_ferric_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> GRAVE_ORE = registerBlock("grave_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> CUBIC_ORE = registerBlock("cubic_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> ABYSSAL_ORE = registerBlock("abyssal_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)));
    public static final DeferredBlock<Block> PRIMORDIAL_MIX = registerBlock("primordial_mix",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> PRIMORDIAL_PRECURSOR = registerBlock("primordial_precursor",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * Also reachable as PRIMORDIAL_MOLD further down, which names this same entry.
     */
    public static final DeferredBlock<Block> PRIMORDIAL_INGOT_MOLD = registerBlock("primordial_ingot_mold",
            () -> new PrimordialMold(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> RAW_MELD_BLOCK = registerBlock("raw_meld_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> RAW_VERDANT_BLOCK = registerBlock("raw_verdant_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> RAW_GRAVE_BLOCK = registerBlock("raw_grave_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> REFINED_MEMORY_MELD_BLOCK = registerBlock("refined_memory_meld_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> VERDANT_INGOT_BLOCK = registerBlock("verdant_ingot_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> GRAVE_INGOT_BLOCK = registerBlock("grave_ingot_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> ABYSSAL_GEM_BLOCK = registerBlock("abyssal_gem_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> PRIMORDIAL_INGOT_BLOCK = registerBlock("primordial_ingot_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    /**
     * Lanterns for the building families, all LanternBlock with the lantern's light 15.
     */
    public static final DeferredBlock<Block> BRASS_LANTERN = registerBlock("brass_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    public static final DeferredBlock<Block> SLAG_LANTERN = registerBlock("slag_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    public static final DeferredBlock<Block> CRYSTALLINE_LANTERN = registerBlock("crystalline_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    public static final DeferredBlock<Block> STAINED_LANTERN = registerBlock("stained_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    public static final DeferredBlock<Block> FLOWING_LANTERN = registerBlock("flowing_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    public static final DeferredBlock<Block> GLOBULES_LANTERN = registerBlock("globules_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    public static final DeferredBlock<Block> GRAVE_LANTERN = registerBlock("grave_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    public static final DeferredBlock<Block> LOOMING_STONES = registerBlock("looming_stones",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> WITHERING_STONES = registerBlock("withering_stones",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> SPIRAL_TABLE = registerBlock("spiral_table",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).noOcclusion()));
    public static final DeferredBlock<Block> WINDSWEPT_TABLE = registerBlock("windswept_table",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).noOcclusion()));
    public static final DeferredBlock<Block> BARROW_TABLE = registerBlock("barrow_table",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).noOcclusion()));
    /**
     * LootPotLike with the decorated pot copy, which breaks instantly and is destroyed by pistons;
     * the place sound is handed over as a supplier.
     */
    public static final DeferredBlock<Block> FORGOTTEN_POT = registerBlock("forgotten_pot",
            () -> new LootPotLike(BlockBehaviour.Properties.ofFullCopy(Blocks.DECORATED_POT), () -> SoundEvents.DECORATED_POT_PLACE));
    /**
     * The tall variant in its own class, with an extra false.
     */
    public static final DeferredBlock<Block> FORGOTTEN_POT_TALL = registerBlock("forgotten_pot_tall",
            () -> new LootPotLikeTall(BlockBehaviour.Properties.ofFullCopy(Blocks.DECORATED_POT), () -> SoundEvents.DECORATED_POT_PLACE, false));
    public static final DeferredBlock<Block> OLD_TV = registerBlock("old_tv",
            () -> new OldTVBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * Banner entries pass a lore key built from their id and a 1.
     */
    public static final DeferredBlock<Block> MOLDY_BANNER = registerBlock("moldy_banner",
            () -> new TapestryLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).noCollission().noOcclusion(), "lore.abysstech.moldy_banner", 1));
    /**
     * The iron door copy gives 5.0 strength and drops only with the correct tool; the three by
     * three footprint is up to ThreeByThreeLargeDoor.
     */
    public static final DeferredBlock<Block> VERDANT_LARGE_DOOR = registerBlock("verdant_large_door",
            () -> new ThreeByThreeLargeDoor(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_DOOR).noOcclusion()));
    public static final DeferredBlock<Block> GRAVE_LARGE_DOOR = registerBlock("grave_large_door",
            () -> new ThreeByThreeLargeDoor(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_DOOR).noOcclusion()));
    /**
     * Null second argument; BRASS_SWITCH_KEY passes this block's handle there instead, which is
     * why the key is declared after it.
     */
    public static final DeferredBlock<Block> BRASS_SWITCH = registerBlock("brass_switch",
            () -> new PuzzleSwitchBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK), null, SoundEvents.LEVER_CLICK));
    public static final DeferredBlock<Block> BRASS_SWITCH_KEY = registerBlock("brass_switch_key",
            () -> new PuzzleSwitchBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK), BRASS_SWITCH, SoundEvents.LEVER_CLICK));
    /**
     * BlockSetType.IRON cannot be opened by hand, so only a redstone signal moves this door.
     */
    public static final DeferredBlock<Block> WARPING_DOOR = registerBlock("warping_door",
            () -> new DoorBlock(BlockSetType.IRON, BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_DOOR)));
    public static final DeferredBlock<Block> ORRERY_BASE = registerBlock("orrery_base",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> AMARANTH_MODEL = registerBlock("amaranth_model",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> BRASS_MOON_MODEL = registerBlock("brass_moon_model",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> CRYSTAL_MOON_MODEL = registerBlock("crystal_moon_model",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> PRIMORDIAL_MOON_MODEL = registerBlock("primordial_moon_model",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> BLUE_MOON_MODEL = registerBlock("blue_moon_model",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    /**
     * Carpet-based layered pieces with metal sound, like the gears at the top.
     */
    public static final DeferredBlock<Block> SEALED_LUMINOUS_PIECE = registerBlock("sealed_luminous_piece",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.METAL_PLACE));
    public static final DeferredBlock<Block> ENCHANTED_WEAVER = registerBlock("enchanted_weaver",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.METAL_PLACE));
    public static final DeferredBlock<Block> SHADOW_STONE_CHUNK = registerBlock("shadow_stone_chunk",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.METAL_PLACE));
    public static final DeferredBlock<Block> ENCHANTED_BRASS_COG = registerBlock("enchanted_brass_cog",
            () -> new SixteenLayerBlockLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CARPET), () -> SoundEvents.METAL_PLACE));
    public static final DeferredBlock<Block> VERDANT_DECANTER = registerBlock("verdant_decanter",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> MOLDAVITE_LANTERN = registerBlock("moldavite_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    /**
     * Lined banners copy wool with no collision, each passing its own lore key and 1.
     */
    public static final DeferredBlock<Block> CRYSTAL_LINED_BANNER = registerBlock("crystal_lined_banner",
            () -> new TapestryLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).noCollission().noOcclusion(), "lore.abysstech.crystal_lined_banner", 1));
    public static final DeferredBlock<Block> BRASS_LINED_BANNER = registerBlock("brass_lined_banner",
            () -> new TapestryLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).noCollission().noOcclusion(), "lore.abysstech.brass_lined_banner", 1));
    public static final DeferredBlock<Block> VERDANT_LINED_BANNER = registerBlock("verdant_lined_banner",
            () -> new TapestryLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).noCollission().noOcclusion(), "lore.abysstech.verdant_lined_banner", 1));
    public static final DeferredBlock<Block> BLUE_LINED_BANNER = registerBlock("blue_lined_banner",
            () -> new TapestryLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL).noCollission().noOcclusion(), "lore.abysstech.blue_lined_banner", 1));
    public static final DeferredBlock<Block> SCRYERS_EYE = registerBlock("scryers_eye",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> CRYSTALLINE_BULWARK = registerBlock("crystalline_bulwark",
            () -> new HorizontalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    public static final DeferredBlock<Block> VERDANT_VIALS = registerBlock("verdant_vials",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    /**
     * SaplingBlock grows through AbyssTechTreeGrowers.SPIRAL. On a random tick with light 9 or
     * more above it, a 1 in 7 roll moves stage 0 to 1, and the next success grows the tree, so two
     * successful rolls are needed.
     */
    public static final DeferredBlock<Block> SPIRAL_SAPLING = registerBlock("spiral_sapling",
            () -> new SaplingBlock(AbyssTechTreeGrowers.SPIRAL, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    public static final DeferredBlock<Block> WINDSWEPT_SAPLING = registerBlock("windswept_sapling",
            () -> new SaplingBlock(AbyssTechTreeGrowers.WINDSWEPT, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    public static final DeferredBlock<Block> BARROW_SAPLING = registerBlock("barrow_sapling",
            () -> new SaplingBlock(AbyssTechTreeGrowers.BARROW, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * The spores use SaplingBlock too, so they follow the same rule: light 9 above and two
     * successes at 1 in 7.
     */
    public static final DeferredBlock<Block> GARDEN_SPORE = registerBlock("garden_spore",
            () -> new SaplingBlock(AbyssTechTreeGrowers.GARDEN_CAP, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    public static final DeferredBlock<Block> SINEW_SPORE = registerBlock("sinew_spore",
            () -> new SaplingBlock(AbyssTechTreeGrowers.SINEW_CAP, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * Foliage for REVERIE_GRASS, read through that block's nested array supplier.
     */
    public static final DeferredBlock<Block> STILL_FLOWER = registerBlock("still_flower",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    /**
     * Foliage for MAROON_GRASS.
     */
    public static final DeferredBlock<Block> ROTTEN_EYE = registerBlock("rotten_eye",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    /**
     * Used as foliage by both REVERIE_GRASS and VERDANT_MOSS.
     */
    public static final DeferredBlock<Block> VERDANT_GRASS = registerBlock("verdant_grass",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    /**
     * Used as foliage by both MAROON_GRASS and GRAVE_MOSS.
     */
    public static final DeferredBlock<Block> GRAVE_GRASS = registerBlock("grave_grass",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> VERDANT_SHORT_GRASS = registerBlock("verdant_short_grass",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> GRAVE_SHORT_GRASS = registerBlock("grave_short_grass",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    /**
     * The target is BlockTags.MOSS_REPLACEABLE rather than a dirt handle. VERDANT_GRASS and
     * VERDANT_SHORT_GRASS are declared above and need no prefix; VERDANT_MOSS_CARPET comes later
     * and does.
     */
    public static final DeferredBlock<Block> VERDANT_MOSS = registerBlock("verdant_moss",
            () -> new CustomMossBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK),
                    new FoliageGrowthSet(BlockTags.MOSS_REPLACEABLE, () -> new Block[]{VERDANT_GRASS.get(), VERDANT_SHORT_GRASS.get(), AbyssTechBlocks.VERDANT_MOSS_CARPET.get()}, null)));
    /**
     * Its only foliage is its own carpet, declared just below.
     */
    public static final DeferredBlock<Block> BOUNDARY_MOSS = registerBlock("boundary_moss",
            () -> new CustomMossBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK),
                    new FoliageGrowthSet(BlockTags.MOSS_REPLACEABLE, () -> new Block[]{AbyssTechBlocks.BOUNDARY_MOSS_CARPET.get()}, null)));
    /**
     * Grave grasses from above, plus the later carpet under the prefix.
     */
    public static final DeferredBlock<Block> GRAVE_MOSS = registerBlock("grave_moss",
            () -> new CustomMossBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK),
                    new FoliageGrowthSet(BlockTags.MOSS_REPLACEABLE, () -> new Block[]{GRAVE_GRASS.get(), GRAVE_SHORT_GRASS.get(), AbyssTechBlocks.GRAVE_MOSS_CARPET.get()}, null)));
    /**
     * CarpetBlock survives only while the block below it is not air.
     */
    public static final DeferredBlock<Block> VERDANT_MOSS_CARPET = registerBlock("verdant_moss_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_CARPET)));
    public static final DeferredBlock<Block> BOUNDARY_MOSS_CARPET = registerBlock("boundary_moss_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_CARPET)));
    public static final DeferredBlock<Block> GRAVE_MOSS_CARPET = registerBlock("grave_moss_carpet",
            () -> new CarpetBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_CARPET)));
    /**
     * BOUNDARY_CAP_STEM is declared right after, so it goes in as a prefixed handle. The red
     * mushroom block copy adds random ticks and noOcclusion; the 6 and 3 pass straight to
     * CapedGrowingLike.
     */
    public static final DeferredBlock<Block> BOUNDARY_CAP = registerBlock("boundary_cap",
            () -> new CapedGrowingLike(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_MUSHROOM_BLOCK).randomTicks().noOcclusion(), AbyssTechBlocks.BOUNDARY_CAP_STEM, 6, 3));
    public static final DeferredBlock<Block> BOUNDARY_CAP_STEM = registerBlock("boundary_cap_stem",
            () -> new BaseDirectionalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.MUSHROOM_STEM), null, null, null));
    /**
     * Shy and prideful lilies share class and arguments over a lily of the valley copy, so any
     * difference between them comes from identity or id.
     */
    public static final DeferredBlock<Block> SHY_LILY = registerBlock("shy_lily",
            () -> new PlayerProximityBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LILY_OF_THE_VALLEY).noOcclusion()));
    public static final DeferredBlock<Block> PRIDEFUL_LILY = registerBlock("prideful_lily",
            () -> new PlayerProximityBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LILY_OF_THE_VALLEY).noOcclusion()));
    public static final DeferredBlock<Block> SWEET_PITCHER = registerBlock("sweet_pitcher",
            () -> new FlowerBlock(MobEffects.NIGHT_VISION, 5.0f, BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)));
    public static final DeferredBlock<Block> WIG_WEED = registerBlock("wig_weed",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> RATTLE_ROOT = registerBlock("rattle_root",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> GAUZE_HORN = registerBlock("gauze_horn",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    /**
     * Nine corals copy brain coral: no collision and instant breaking. Dying out of water is
     * CoralPlantBlock code and is not copied.
     */
    public static final DeferredBlock<Block> ABYSSAL_CORAL_BUBBLEGUM = registerBlock("abyssal_coral_bubblegum",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_CRIMSON = registerBlock("abyssal_coral_crimson",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_DEEP = registerBlock("abyssal_coral_deep",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_INDIGO = registerBlock("abyssal_coral_indigo",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_SEAFOAM = registerBlock("abyssal_coral_seafoam",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_SPRING = registerBlock("abyssal_coral_spring",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_SUN = registerBlock("abyssal_coral_sun",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_TANGERINE = registerBlock("abyssal_coral_tangerine",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_RAINBOW = registerBlock("abyssal_coral_rainbow",
            () -> new WaterLoggedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL)));
    /**
     * One fan per coral colour, each with a null second argument.
     */
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_BUBBLEGUM = registerBlock("abyssal_coral_fan_bubblegum",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_CRIMSON = registerBlock("abyssal_coral_fan_crimson",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_DEEP = registerBlock("abyssal_coral_fan_deep",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_INDIGO = registerBlock("abyssal_coral_fan_indigo",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_SEAFOAM = registerBlock("abyssal_coral_fan_seafoam",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_SPRING = registerBlock("abyssal_coral_fan_spring",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_SUN = registerBlock("abyssal_coral_fan_sun",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_TANGERINE = registerBlock("abyssal_coral_fan_tangerine",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> ABYSSAL_CORAL_FAN_RAINBOW = registerBlock("abyssal_coral_fan_rainbow",
            () -> new DirectionalWaterLogged(BlockBehaviour.Properties.ofFullCopy(Blocks.BRAIN_CORAL_FAN), null));
    public static final DeferredBlock<Block> CORAL_STONES = registerBlock("coral_stones",
            () -> new CoralStones(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()));
    /**
     * No block item; the seed item handle is passed because items register after blocks. The wheat
     * copy gives no collision, instant breaking, crop sound and random ticks.
     */
    public static final DeferredBlock<Block> SOMBER_AMARANTH_CROP = registerBlockWithoutItem("somber_amaranth_crop",
            () -> new TallCropLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).randomTicks(), AbyssTechItems.SOMBER_AMARANTH_SEED));
    public static final DeferredBlock<Block> CREATIVE_JAR_STABILIZER = registerBlock("creative_jar_stabilizer",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));
    public static final DeferredBlock<Block> CREATIVE_VAT = registerBlock("creative_vat",
            () -> new CreativeVat(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * The obsidian copy gives 50 hardness and 1200 blast resistance.
     */
    public static final DeferredBlock<Block> DISPLACED_VOID = registerBlock("displaced_void",
            () -> new DisplacedVoid(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    /**
     * Built from empty properties rather than a copy: no collision, no occlusion, instant
     * breaking, and no loot table, so breaking it drops nothing. It lights at 15 in every state
     * and still gets a BlockItem from registerBlock.
     */
    public static final DeferredBlock<Block> INVISALIGHT = registerBlock("invisalight",
            () -> new Block(BlockBehaviour.Properties.of().noCollission().noOcclusion().instabreak().noLootTable().lightLevel(state -> 15)));
    /**
     * A plain wheat copy without the randomTicks() call the other crops add; wheat's properties
     * already tick randomly.
     */
    public static final DeferredBlock<Block> ABYSS_BULB_CROP = registerBlockWithoutItem("abyss_bulb_crop",
            () -> new AbyssBulb(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));
    /**
     * Passes CORPSE_PETAL_SEED for both item arguments, where the bloom crops pass a seed and a
     * sack.
     */
    public static final DeferredBlock<Block> CORPSE_PETAL_CROP = registerBlockWithoutItem("corpse_petal_crop",
            () -> new AbyssCropLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).randomTicks(), AbyssTechItems.CORPSE_PETAL_SEED, AbyssTechItems.CORPSE_PETAL_SEED));
    public static final DeferredBlock<Block> DRIP_STONE_PREP = registerBlockWithoutItem("drip_stone_prep",
            () -> new DripStonePrep(BlockBehaviour.Properties.ofFullCopy(Blocks.DRIPSTONE_BLOCK)));
    /**
     * Four organs, all resting on the floor, in sixteenths: eyes 8 by 5 by 8, guts 10 by 5 by 10,
     * heart 8 by 8 by 8, lung 10 by 8 by 10.
     */
    public static final DeferredBlock<Block> FRESH_EYES = registerBlock("fresh_eyes",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{4, 0, 4, 12, 5, 12}));
    public static final DeferredBlock<Block> FRESH_GUTS = registerBlock("fresh_guts",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{3, 0, 3, 13, 5, 13}));
    public static final DeferredBlock<Block> FRESH_HEART = registerBlock("fresh_heart",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{4, 0, 4, 12, 8, 12}));
    public static final DeferredBlock<Block> FRESH_LUNG = registerBlock("fresh_lung",
            () -> new SimpleCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS).noOcclusion(), new int[]{3, 0, 3, 13, 8, 13}));
    /**
     * A cube 4 sixteenths wide floating in the middle of the cell, from 6 to 10 on each axis. The
     * glowstone copy lights it at 15, and noCollission lets entities pass through.
     */
    public static final DeferredBlock<Block> GLOWING_SPARK = registerBlockWithoutItem("glowing_spark",
            () -> new SingleBoolCustomShapeBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE).noCollission().noOcclusion(), false, null, Block.box(6, 6, 6, 10, 10, 10)));
    public static final DeferredBlock<Block> GREEN_BLOOM_CROP = registerBlockWithoutItem("green_bloom_crop",
            () -> new AbyssCropLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).randomTicks(), AbyssTechItems.GREEN_BLOOM_SEED, AbyssTechItems.GREEN_BLOOM_SACK));
    public static final DeferredBlock<Block> INFERNAL_SCION_CROP = registerBlockWithoutItem("infernal_scion_crop",
            () -> new TallCropLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).randomTicks(), AbyssTechItems.INFERNAL_SCION_SEED));
    /**
     * The white wool copy makes it break like wool; the bundle sound is handed over as a supplier.
     */
    public static final DeferredBlock<Block> JOLLY_GIFT = registerBlock("jolly_gift",
            () -> new LootPotLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_WOOL), () -> SoundEvents.BUNDLE_DROP_CONTENTS));
    public static final DeferredBlock<Block> MEAT_BLOOM_CROP = registerBlockWithoutItem("meat_bloom_crop",
            () -> new AbyssCropLike(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).randomTicks(), AbyssTechItems.MEAT_BLOOM_SEED, AbyssTechItems.MEAT_BLOOM_SACK));
    public static final DeferredBlock<Block> MELD_INJECTOR = registerBlock("meld_injector",
            () -> new MeldInjector(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));
    public static final DeferredBlock<Block> MIXABLE_FOUR_BLOCK_STACK = registerBlockWithoutItem("mixable_four_block_stack",
            () -> new MixableFourBlockStack(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * Filled pot for CHRYSANTHEMUM. The empty-pot supplier casts because Blocks.FLOWER_POT is
     * typed as Block. The vanilla empty pot turns into this block only after addPlant has been
     * called on it with the plant's id and this pot; the constructor does not do that by itself.
     */
    public static final DeferredBlock<Block> POTTED_CHRYSANTHEMUM = registerBlockWithoutItem("potted_chrysanthemum",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, CHRYSANTHEMUM, BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT)));
    /**
     * Same pattern for the remaining flowers. Pots get no item, since emptying a pot hands back
     * the plant's own item.
     */
    public static final DeferredBlock<Block> POTTED_COWS_LIP = registerBlockWithoutItem("potted_cows_lip",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, COWS_LIP, BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT)));
    public static final DeferredBlock<Block> POTTED_DAHLIA = registerBlockWithoutItem("potted_dahlia",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, DAHLIA, BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT)));
    public static final DeferredBlock<Block> POTTED_GHOST_PIPE = registerBlockWithoutItem("potted_ghost_pipe",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, GHOST_PIPE, BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT)));
    public static final DeferredBlock<Block> POTTED_GLOBE_THISTLE = registerBlockWithoutItem("potted_globe_thistle",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, GLOBE_THISTLE, BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT)));
    public static final DeferredBlock<Block> POTTED_HYDRANGEA = registerBlockWithoutItem("potted_hydrangea",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, HYDRANGEA, BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT)));
    public static final DeferredBlock<Block> POTTED_MARIGOLD = registerBlockWithoutItem("potted_marigold",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.FLOWER_POT, MARIGOLD, BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT)));
    /**
     * A second field naming the same DeferredBlock as PRIMORDIAL_INGOT_MOLD; it queues nothing, so
     * the two fields hold the same handle and no second id or item exists.
     */
    public static final DeferredBlock<Block> PRIMORDIAL_MOLD = PRIMORDIAL_INGOT_MOLD;
    /**
     * Registered without an item, like SIGIL right after it.
     */
    public static final DeferredBlock<Block> SEAL = registerBlockWithoutItem("seal",
            () -> new Seal(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    public static final DeferredBlock<Block> SIGIL = registerBlockWithoutItem("sigil",
            () -> new Sigil(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()));
    /**
     * Reached from OUTER_FLESH's third list.
     */
    public static final DeferredBlock<Block> SLUDGE_HOLE = registerBlockWithoutItem("sludge_hole",
            () -> new TallGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)));
    public static final DeferredBlock<Block> STRANGE_BULB_CROP = registerBlockWithoutItem("strange_bulb_crop",
            () -> new StrangeBulb(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).randomTicks()));
    public static final DeferredBlock<Block> WITHERLESS_GLASS = registerBlockWithoutItem("witherless_glass",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> WOODEN_FLESH = registerBlockWithoutItem("wooden_flesh",
            () -> new WoodenFlesh(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    /**
     * Declared last and given an item, unlike the seal and sigil entries just above.
     */
    public static final DeferredBlock<Block> PRIMORDIAL_MOLD_TOP = registerBlock("primordial_mold_top",
            () -> new PrimordialMoldTop(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)));

    /**
     * Queues the block, then a BlockItem with the same name in AbyssTechItems.ITEMS, and returns
     * the block handle that the field keeps.
     */
    private static DeferredBlock<Block> registerBlock(String name, Supplier<Block> block) {
        // Queues only the supplier; a name already used throws here, during class initialisation.
        DeferredBlock<Block> toReturn = BLOCKS.register(name, block);
        // registerSimpleBlockItem takes the handle rather than the block and builds a BlockItem
        // with default item properties once the item registry fills, after blocks exist. A name
        // that another entry in ITEMS also uses throws as a duplicate.
        AbyssTechItems.ITEMS.registerSimpleBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * For blocks whose item form is registered elsewhere (crop seeds) or that have none.
     */
    private static DeferredBlock<Block> registerBlockWithoutItem(String name, Supplier<Block> block) {
        // The same single step as registerBlock's first line; only BLOCKS receives the entry.
        return BLOCKS.register(name, block);
    }

    /**
     * Attaches BLOCKS to the mod bus. It must run before the block registry event fires, and only
     * once, because a DeferredRegister refuses to be attached to a second bus.
     */
    public static void register(IEventBus eventBus) {
        // Calling this static method first finishes initialising the class if nothing had yet, so
        // every entry above is queued before BLOCKS is attached.
        BLOCKS.register(eventBus);
    }
}
