// Stand-in for the host's net.minecraft.world.level.biome.Biome (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.biome;

/** A biome. The stand-in keeps only its precipitation and temperature. */
public final class Biome {
    /** The biome every stand-in level reports unless a test sets another. */
    public static final Biome STAND_IN_DEFAULT = new Biome(Precipitation.RAIN, 0.8F);

    private final Precipitation precipitation;
    private final float temperature;

    public Biome(Precipitation precipitation, float temperature) {
        this.precipitation = precipitation;
        this.temperature = temperature;
    }

    /** Rain, snow or none. */
    public enum Precipitation implements net.minecraft.util.StringRepresentable {
        NONE("none"), RAIN("rain"), SNOW("snow");

        private final String name;

        Precipitation(String name) { this.name = name; }

        @Override
        public String getSerializedName() { return name; }
    }
}
