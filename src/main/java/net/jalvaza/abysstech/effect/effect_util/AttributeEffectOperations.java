/*
 * Defines formulas that turn an effect's duration, amplifier and tuning values into a modifier
 * amount. The static methods are ready-made implementations that can be passed as method
 * references, and each one ignores the parameters it does not need.
 */
package net.jalvaza.abysstech.effect.effect_util;

@FunctionalInterface
public interface AttributeEffectOperations {
    double effectOperation(int duration, float amplifier, int cap, float multiplier, int intensity);

    static double decreasing(int duration, float amplifier, int cap, float multiplier, int intensity) {
        double effectAmount = duration * multiplier;
        // For example, duration 100 with multiplier 0.05 gives 5, amplifier 1 raises that to 6.5,
        // and the result is then capped.
        return Math.min(cap, effectAmount + (effectAmount * amplifier * 0.3));
    }

    static double increasing(int duration, float amplifier, int cap, float multiplier, int intensity) {
        // This uses integer division: intensity 100 with duration 30 gives 3. A duration of zero
        // or below returns the cap.
        return duration > 0 ? (double) Math.min(cap, intensity / duration) : cap;
    }

    static double simpleAdd(int duration, float amplifier, int cap, float multiplier, int intensity) {
        return amplifier + 1;
    }

    static double descendingFromOne(int duration, float amplifier, int cap, float multiplier, int intensity) {
        // Amplifier 0 gives -0.1 and amplifier 1 gives -1.1.
        return -(amplifier + 0.1);
    }
}
