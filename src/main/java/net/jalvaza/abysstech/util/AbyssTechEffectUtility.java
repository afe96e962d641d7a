package net.jalvaza.abysstech.util;

public class AbyssTechEffectUtility {
    /**
     *
     * @param effectDurationLeft How much time left you have during the effect
     * @param minVal Multiplier applied to the duration left
     * @param effectAmplifier Effect amplifier
     * @param maxVal Cap for the max value this can be
     * @return Calculated value
     */
    public static double setDecreasingStat(int effectDurationLeft, double minVal, int effectAmplifier, double maxVal) {
        double effectAmount = effectDurationLeft * minVal;

        // An example: 100 ticks left with minVal 0.01 and amplifier 2 gives 1.0 + 0.6 = 1.6, then
        // that is capped at maxVal.
        return Math.min(maxVal, effectAmount + (effectAmount * effectAmplifier * 0.3)); // each amplifier level adds 30%
    }

    /**
     *
     * @param effectDurationLeft How much time left you have during the effect
     * @param maxVal Max value this will be
     * @param onDone Value divided by the duration left
     * @return Calculated value
     */
    public static double setIncreasingStat(int effectDurationLeft, double maxVal, double onDone) {
        // A duration of zero or less returns maxVal, which also avoids dividing by zero.
        return effectDurationLeft > 0 ? Math.min(maxVal, onDone / effectDurationLeft) : maxVal;
    }

}
