// Stand-in for the host's net.neoforged.neoforge.fluids.FluidType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.fluids;

/** The physical kind of a fluid (shared by its source and flowing forms). */
public class FluidType {
    public static final int BUCKET_VOLUME = 1000;

    private final String descriptionId;
    private final int lightLevel;
    private final int density;
    private final int temperature;
    private final int viscosity;
    private final boolean canSwim;
    private final boolean canDrown;
    private final boolean canExtinguish;
    private final boolean canConvertToSource;
    private final boolean supportsBoating;
    private final boolean canHydrate;
    private final boolean canPushEntity;
    private final double motionScale;
    private final float fallDistanceModifier;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.lightLevel = properties.lightLevel;
        this.density = properties.density;
        this.temperature = properties.temperature;
        this.viscosity = properties.viscosity;
        this.canSwim = properties.canSwim;
        this.canDrown = properties.canDrown;
        this.canExtinguish = properties.canExtinguish;
        this.canConvertToSource = properties.canConvertToSource;
        this.supportsBoating = properties.supportsBoating;
        this.canHydrate = properties.canHydrate;
        this.canPushEntity = properties.canPushEntity;
        this.motionScale = properties.motionScale;
        this.fallDistanceModifier = properties.fallDistanceModifier;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public int getLightLevel() {
        return lightLevel;
    }

    public boolean canSwim() {
        return canSwim;
    }

    public boolean canDrown() {
        return canDrown;
    }

    public boolean canExtinguish() {
        return canExtinguish;
    }

    public boolean canConvertToSource() {
        return canConvertToSource;
    }

    public boolean supportsBoating() {
        return supportsBoating;
    }

    public boolean canHydrate() {
        return canHydrate;
    }

    public boolean canPushEntity() {
        return canPushEntity;
    }

    public double motionScale() {
        return motionScale;
    }

    public static final class Properties {
        /**
         * Fixed here, since this stub's Properties has no descriptionId setter and so every type
         * reports this id, while NeoForge's Properties can set it.
         */
        private String descriptionId = "fluid_type.unknown";
        private int lightLevel = 0;
        /**
         * Density, temperature, viscosity and fallDistanceModifier always keep their defaults in
         * this stub, which has neither setters nor getters for them, while NeoForge's Properties
         * and FluidType provide both.
         */
        private int density = 1000;
        private int temperature = 300;
        private int viscosity = 1000;
        private boolean canSwim = true;
        private boolean canDrown = true;
        private boolean canExtinguish = false;
        private boolean canConvertToSource = false;
        private boolean supportsBoating = false;
        private boolean canHydrate = false;
        private boolean canPushEntity = true;
        private double motionScale = 0.014D;
        private float fallDistanceModifier = 0.5F;

        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties lightLevel(int lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties canSwim(boolean canSwim) {
            this.canSwim = canSwim;
            return this;
        }

        public Properties canDrown(boolean canDrown) {
            this.canDrown = canDrown;
            return this;
        }

        public Properties canExtinguish(boolean canExtinguish) {
            this.canExtinguish = canExtinguish;
            return this;
        }

        public Properties canConvertToSource(boolean canConvertToSource) {
            this.canConvertToSource = canConvertToSource;
            return this;
        }

        public Properties supportsBoating(boolean supportsBoating) {
            this.supportsBoating = supportsBoating;
            return this;
        }

        public Properties canHydrate(boolean canHydrate) {
            this.canHydrate = canHydrate;
            return this;
        }

        public Properties canPushEntity(boolean canPushEntity) {
            this.canPushEntity = canPushEntity;
            return this;
        }

        public Properties motionScale(double motionScale) {
            this.motionScale = motionScale;
            return this;
        }
    }
}
