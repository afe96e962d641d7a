// Stand-in for the host's net.minecraft.world.level.block.state.properties.BlockSetType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.world.level.block.SoundType;

/** A set of door/trapdoor/button/plate behaviours. Sounds are kept only as the sound type. */
public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows,
        PressurePlateSensitivity pressurePlateSensitivity, SoundType soundType) {
    public static final BlockSetType IRON = new BlockSetType("iron", false, false, false, PressurePlateSensitivity.EVERYTHING, SoundType.METAL);
    public static final BlockSetType COPPER = new BlockSetType("copper", true, true, false, PressurePlateSensitivity.EVERYTHING, SoundType.COPPER);
    public static final BlockSetType GOLD = new BlockSetType("gold", false, true, false, PressurePlateSensitivity.EVERYTHING, SoundType.METAL);
    public static final BlockSetType STONE = new BlockSetType("stone", true, true, false, PressurePlateSensitivity.MOBS, SoundType.STONE);
    public static final BlockSetType POLISHED_BLACKSTONE = new BlockSetType("polished_blackstone", true, true, false, PressurePlateSensitivity.MOBS, SoundType.STONE);
    public static final BlockSetType OAK = wood("oak");
    public static final BlockSetType SPRUCE = wood("spruce");
    public static final BlockSetType BIRCH = wood("birch");
    public static final BlockSetType ACACIA = wood("acacia");
    public static final BlockSetType CHERRY = new BlockSetType("cherry", true, true, true, PressurePlateSensitivity.EVERYTHING, SoundType.CHERRY_WOOD);
    public static final BlockSetType JUNGLE = wood("jungle");
    public static final BlockSetType DARK_OAK = wood("dark_oak");
    public static final BlockSetType CRIMSON = new BlockSetType("crimson", true, true, true, PressurePlateSensitivity.EVERYTHING, SoundType.NETHER_WOOD);
    public static final BlockSetType WARPED = new BlockSetType("warped", true, true, true, PressurePlateSensitivity.EVERYTHING, SoundType.NETHER_WOOD);
    public static final BlockSetType MANGROVE = wood("mangrove");
    public static final BlockSetType BAMBOO = new BlockSetType("bamboo", true, true, true, PressurePlateSensitivity.EVERYTHING, SoundType.BAMBOO_WOOD);

    public BlockSetType(String name) { this(name, true, true, true, PressurePlateSensitivity.EVERYTHING, SoundType.WOOD); }

    private static BlockSetType wood(String name) { return new BlockSetType(name); }

    /**
     * Returns the type as given and records nothing, unlike vanilla, where register also adds it
     * to the table that BlockSetType.values() streams.
     */
    public static BlockSetType register(BlockSetType type) { return type; }

    /** Which entities press a plate. */
    public enum PressurePlateSensitivity { EVERYTHING, MOBS }
}
