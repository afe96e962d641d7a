// Stand-in for the host's net.minecraft.world.level.block.SoundType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds a block makes. Vanilla sets use sound events named after the set (sound playback is empty here). */
public class SoundType {
    /**
     * Here EMPTY gets five events named block.empty.*, while vanilla's EMPTY uses its
     * intentionally-empty sound event for all five actions.
     */
    public static final SoundType EMPTY = vanilla("empty", 1F, 1.0F);
    public static final SoundType WOOD = vanilla("wood", 1F, 1.0F);
    public static final SoundType GRAVEL = vanilla("gravel", 1F, 1.0F);
    public static final SoundType GRASS = vanilla("grass", 1F, 1.0F);
    public static final SoundType LILY_PAD = vanilla("lily_pad", 1F, 1.0F);
    public static final SoundType STONE = vanilla("stone", 1F, 1.0F);
    /**
     * METAL gets volume 1.5 and pitch 1.0 in this stub, while vanilla gives it volume 1.0 and
     * pitch 1.5.
     */
    public static final SoundType METAL = vanilla("metal", 1.5F, 1.0F);
    public static final SoundType GLASS = vanilla("glass", 1F, 1.0F);
    public static final SoundType WOOL = vanilla("wool", 1F, 1.0F);
    public static final SoundType SAND = vanilla("sand", 1F, 1.0F);
    public static final SoundType SNOW = vanilla("snow", 1F, 1.0F);
    public static final SoundType POWDER_SNOW = vanilla("powder_snow", 1F, 1.0F);
    public static final SoundType LADDER = vanilla("ladder", 1F, 1.0F);
    /**
     * ANVIL gets volume 1.0 in this stub, while vanilla gives it volume 0.3 at pitch 1.0.
     */
    public static final SoundType ANVIL = vanilla("anvil", 1F, 1.0F);
    public static final SoundType SLIME_BLOCK = vanilla("slime_block", 1F, 1.0F);
    public static final SoundType HONEY_BLOCK = vanilla("honey_block", 1F, 1.0F);
    public static final SoundType WET_GRASS = vanilla("wet_grass", 1F, 1.0F);
    public static final SoundType CORAL_BLOCK = vanilla("coral_block", 1F, 1.0F);
    public static final SoundType BAMBOO = vanilla("bamboo", 1F, 1.0F);
    public static final SoundType BAMBOO_SAPLING = vanilla("bamboo_sapling", 1F, 1.0F);
    public static final SoundType SCAFFOLDING = vanilla("scaffolding", 1F, 1.0F);
    public static final SoundType SWEET_BERRY_BUSH = vanilla("sweet_berry_bush", 1F, 1.0F);
    public static final SoundType CROP = vanilla("crop", 1F, 1.0F);
    public static final SoundType HARD_CROP = vanilla("hard_crop", 1F, 1.0F);
    public static final SoundType VINE = vanilla("vine", 1F, 1.0F);
    public static final SoundType NETHER_WART = vanilla("nether_wart", 1F, 1.0F);
    public static final SoundType LANTERN = vanilla("lantern", 1F, 1.0F);
    public static final SoundType STEM = vanilla("stem", 1F, 1.0F);
    public static final SoundType NYLIUM = vanilla("nylium", 1F, 1.0F);
    public static final SoundType FUNGUS = vanilla("fungus", 1F, 1.0F);
    public static final SoundType ROOTS = vanilla("roots", 1F, 1.0F);
    public static final SoundType SHROOMLIGHT = vanilla("shroomlight", 1F, 1.0F);
    public static final SoundType WEEPING_VINES = vanilla("weeping_vines", 1F, 1.0F);
    public static final SoundType SOUL_SAND = vanilla("soul_sand", 1F, 1.0F);
    public static final SoundType SOUL_SOIL = vanilla("soul_soil", 1F, 1.0F);
    public static final SoundType BASALT = vanilla("basalt", 1F, 1.0F);
    public static final SoundType WART_BLOCK = vanilla("wart_block", 1F, 1.0F);
    public static final SoundType NETHERRACK = vanilla("netherrack", 1F, 1.0F);
    public static final SoundType NETHER_BRICKS = vanilla("nether_bricks", 1F, 1.0F);
    public static final SoundType NETHER_SPROUTS = vanilla("nether_sprouts", 1F, 1.0F);
    public static final SoundType NETHER_ORE = vanilla("nether_ore", 1F, 1.0F);
    public static final SoundType BONE_BLOCK = vanilla("bone_block", 1F, 1.0F);
    public static final SoundType NETHERITE_BLOCK = vanilla("netherite_block", 1F, 1.0F);
    public static final SoundType ANCIENT_DEBRIS = vanilla("ancient_debris", 1F, 1.0F);
    public static final SoundType LODESTONE = vanilla("lodestone", 1F, 1.0F);
    public static final SoundType CHAIN = vanilla("chain", 1F, 1.0F);
    public static final SoundType NETHER_GOLD_ORE = vanilla("nether_gold_ore", 1F, 1.0F);
    public static final SoundType GILDED_BLACKSTONE = vanilla("gilded_blackstone", 1F, 1.0F);
    public static final SoundType CANDLE = vanilla("candle", 1F, 1.0F);
    public static final SoundType AMETHYST = vanilla("amethyst_block", 1F, 1.0F);
    public static final SoundType AMETHYST_CLUSTER = vanilla("amethyst_cluster", 1F, 1.0F);
    public static final SoundType SMALL_AMETHYST_BUD = vanilla("small_amethyst_bud", 1F, 1.0F);
    public static final SoundType MEDIUM_AMETHYST_BUD = vanilla("medium_amethyst_bud", 1F, 1.0F);
    public static final SoundType LARGE_AMETHYST_BUD = vanilla("large_amethyst_bud", 1F, 1.0F);
    public static final SoundType TUFF = vanilla("tuff", 1F, 1.0F);
    public static final SoundType TUFF_BRICKS = vanilla("tuff_bricks", 1F, 1.0F);
    public static final SoundType POLISHED_TUFF = vanilla("polished_tuff", 1F, 1.0F);
    public static final SoundType CALCITE = vanilla("calcite", 1F, 1.0F);
    public static final SoundType DRIPSTONE_BLOCK = vanilla("dripstone_block", 1F, 1.0F);
    public static final SoundType POINTED_DRIPSTONE = vanilla("pointed_dripstone", 1F, 1.0F);
    public static final SoundType COPPER = vanilla("copper", 1F, 1.0F);
    public static final SoundType COPPER_BULB = vanilla("copper_bulb", 1F, 1.0F);
    public static final SoundType COPPER_GRATE = vanilla("copper_grate", 1F, 1.0F);
    public static final SoundType CAVE_VINES = vanilla("cave_vines", 1F, 1.0F);
    public static final SoundType SPORE_BLOSSOM = vanilla("spore_blossom", 1F, 1.0F);
    public static final SoundType AZALEA = vanilla("azalea", 1F, 1.0F);
    public static final SoundType FLOWERING_AZALEA = vanilla("flowering_azalea", 1F, 1.0F);
    public static final SoundType MOSS_CARPET = vanilla("moss_carpet", 1F, 1.0F);
    public static final SoundType PINK_PETALS = vanilla("pink_petals", 1F, 1.0F);
    public static final SoundType MOSS = vanilla("moss", 1F, 1.0F);
    public static final SoundType BIG_DRIPLEAF = vanilla("big_dripleaf", 1F, 1.0F);
    public static final SoundType SMALL_DRIPLEAF = vanilla("small_dripleaf", 1F, 1.0F);
    public static final SoundType ROOTED_DIRT = vanilla("rooted_dirt", 1F, 1.0F);
    public static final SoundType HANGING_ROOTS = vanilla("hanging_roots", 1F, 1.0F);
    public static final SoundType AZALEA_LEAVES = vanilla("azalea_leaves", 1F, 1.0F);
    public static final SoundType SCULK_SENSOR = vanilla("sculk_sensor", 1F, 1.0F);
    public static final SoundType SCULK_CATALYST = vanilla("sculk_catalyst", 1F, 1.0F);
    public static final SoundType SCULK = vanilla("sculk", 1F, 1.0F);
    public static final SoundType SCULK_VEIN = vanilla("sculk_vein", 1F, 1.0F);
    public static final SoundType SCULK_SHRIEKER = vanilla("sculk_shrieker", 1F, 1.0F);
    public static final SoundType GLOW_LICHEN = vanilla("glow_lichen", 1F, 1.0F);
    public static final SoundType DEEPSLATE = vanilla("deepslate", 1F, 1.0F);
    public static final SoundType DEEPSLATE_BRICKS = vanilla("deepslate_bricks", 1F, 1.0F);
    public static final SoundType DEEPSLATE_TILES = vanilla("deepslate_tiles", 1F, 1.0F);
    public static final SoundType POLISHED_DEEPSLATE = vanilla("polished_deepslate", 1F, 1.0F);
    public static final SoundType FROGLIGHT = vanilla("froglight", 1F, 1.0F);
    public static final SoundType FROGSPAWN = vanilla("frogspawn", 1F, 1.0F);
    public static final SoundType MANGROVE_ROOTS = vanilla("mangrove_roots", 1F, 1.0F);
    public static final SoundType MUDDY_MANGROVE_ROOTS = vanilla("muddy_mangrove_roots", 1F, 1.0F);
    public static final SoundType MUD = vanilla("mud", 1F, 1.0F);
    public static final SoundType MUD_BRICKS = vanilla("mud_bricks", 1F, 1.0F);
    public static final SoundType PACKED_MUD = vanilla("packed_mud", 1F, 1.0F);
    public static final SoundType HANGING_SIGN = vanilla("hanging_sign", 1F, 1.0F);
    public static final SoundType NETHER_WOOD_HANGING_SIGN = vanilla("nether_wood_hanging_sign", 1F, 1.0F);
    public static final SoundType BAMBOO_WOOD_HANGING_SIGN = vanilla("bamboo_wood_hanging_sign", 1F, 1.0F);
    public static final SoundType BAMBOO_WOOD = vanilla("bamboo_wood", 1F, 1.0F);
    public static final SoundType NETHER_WOOD = vanilla("nether_wood", 1F, 1.0F);
    public static final SoundType CHERRY_WOOD = vanilla("cherry_wood", 1F, 1.0F);
    public static final SoundType CHERRY_SAPLING = vanilla("cherry_sapling", 1F, 1.0F);
    public static final SoundType CHERRY_LEAVES = vanilla("cherry_leaves", 1F, 1.0F);
    public static final SoundType CHERRY_WOOD_HANGING_SIGN = vanilla("cherry_wood_hanging_sign", 1F, 1.0F);
    public static final SoundType CHISELED_BOOKSHELF = vanilla("chiseled_bookshelf", 1F, 1.0F);
    public static final SoundType SUSPICIOUS_SAND = vanilla("suspicious_sand", 1F, 1.0F);
    public static final SoundType SUSPICIOUS_GRAVEL = vanilla("suspicious_gravel", 1F, 1.0F);
    public static final SoundType DECORATED_POT = vanilla("decorated_pot", 1F, 1.0F);
    public static final SoundType DECORATED_POT_CRACKED = vanilla("decorated_pot_cracked", 1F, 1.0F);
    public static final SoundType TRIAL_SPAWNER = vanilla("trial_spawner", 1F, 1.0F);
    public static final SoundType SPONGE = vanilla("sponge", 1F, 1.0F);
    public static final SoundType WET_SPONGE = vanilla("wet_sponge", 1F, 1.0F);
    public static final SoundType VAULT = vanilla("vault", 1F, 1.0F);
    public static final SoundType HEAVY_CORE = vanilla("heavy_core", 1F, 1.0F);
    public static final SoundType COBWEB = vanilla("cobweb", 1F, 1.0F);

    public final float volume;
    public final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
            SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static SoundType vanilla(String name, float volume, float pitch) {
        return new SoundType(volume, pitch, event(name, "break"), event(name, "step"), event(name, "place"), event(name, "hit"),
                event(name, "fall"));
    }

    private static SoundEvent event(String name, String action) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + "." + action));
    }

    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getBreakSound() { return breakSound; }
    public SoundEvent getStepSound() { return stepSound; }
    public SoundEvent getPlaceSound() { return placeSound; }
    public SoundEvent getHitSound() { return hitSound; }
    public SoundEvent getFallSound() { return fallSound; }
}
