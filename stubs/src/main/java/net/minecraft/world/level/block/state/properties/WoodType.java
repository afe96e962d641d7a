// Stand-in for the host's net.minecraft.world.level.block.state.properties.WoodType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.world.level.block.SoundType;

/** A wood family (fence gates, signs). */
public record WoodType(String name, BlockSetType setType, SoundType soundType, SoundType hangingSignSoundType) {
    public static final WoodType OAK = new WoodType("oak", BlockSetType.OAK);
    public static final WoodType SPRUCE = new WoodType("spruce", BlockSetType.SPRUCE);
    public static final WoodType BIRCH = new WoodType("birch", BlockSetType.BIRCH);
    public static final WoodType ACACIA = new WoodType("acacia", BlockSetType.ACACIA);
    /**
     * Cherry, crimson, warped and bamboo get plain wood sounds here; vanilla gives them their own.
     */
    public static final WoodType CHERRY = new WoodType("cherry", BlockSetType.CHERRY);
    public static final WoodType JUNGLE = new WoodType("jungle", BlockSetType.JUNGLE);
    public static final WoodType DARK_OAK = new WoodType("dark_oak", BlockSetType.DARK_OAK);
    public static final WoodType CRIMSON = new WoodType("crimson", BlockSetType.CRIMSON);
    public static final WoodType WARPED = new WoodType("warped", BlockSetType.WARPED);
    public static final WoodType MANGROVE = new WoodType("mangrove", BlockSetType.MANGROVE);
    public static final WoodType BAMBOO = new WoodType("bamboo", BlockSetType.BAMBOO);

    public WoodType(String name, BlockSetType setType) { this(name, setType, SoundType.WOOD, SoundType.HANGING_SIGN); }

    /**
     * Records nothing, unlike vanilla's register.
     */
    public static WoodType register(WoodType type) { return type; }
}
