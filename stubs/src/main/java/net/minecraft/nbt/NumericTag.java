// Stand-in for the host's net.minecraft.nbt.NumericTag (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.nbt;

/** A tag holding a number. */
public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();

    /** A numeric tag never changes, so it is its own copy. */
    @Override
    public Tag copy() {
        return this;
    }

    public long getAsLong() {
        return getAsNumber().longValue();
    }

    public int getAsInt() {
        return getAsNumber().intValue();
    }

    public short getAsShort() {
        return getAsNumber().shortValue();
    }

    public byte getAsByte() {
        return getAsNumber().byteValue();
    }

    public double getAsDouble() {
        return getAsNumber().doubleValue();
    }

    public float getAsFloat() {
        return getAsNumber().floatValue();
    }

    @Override
    public boolean equals(Object o) {
        // NaN equals NaN and -0.0 differs from 0.0 here, unlike Minecraft's == comparison.
        return o != null && o.getClass() == getClass() && ((NumericTag) o).getAsNumber().equals(getAsNumber());
    }

    @Override
    public int hashCode() {
        return getAsNumber().hashCode();
    }

    @Override
    public String getAsString() {
        return getAsNumber().toString();
    }
}
