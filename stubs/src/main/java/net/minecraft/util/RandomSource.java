// Stand-in for the host's net.minecraft.util.RandomSource (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.util;

import java.util.Random;

/** A seeded random number source. */
public interface RandomSource {
    static RandomSource create() {
        return new JavaRandom(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        return new JavaRandom(seed);
    }

    RandomSource fork();

    void setSeed(long seed);

    int nextInt();

    int nextInt(int bound);

    default int nextInt(int origin, int bound) {
        if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
        return origin + nextInt(bound - origin);
    }

    long nextLong();

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    /** java.util.Random-backed source. */
    final class JavaRandom implements RandomSource {
        private final Random random;

        JavaRandom(long seed) {
            this.random = new Random(seed);
        }

        @Override
        public RandomSource fork() {
            return new JavaRandom(random.nextLong());
        }

        @Override
        public void setSeed(long seed) {
            random.setSeed(seed);
        }

        @Override
        public int nextInt() {
            return random.nextInt();
        }

        @Override
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public long nextLong() {
            return random.nextLong();
        }

        @Override
        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        @Override
        public float nextFloat() {
            return random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }

        @Override
        public double nextGaussian() {
            return random.nextGaussian();
        }
    }
}
