// Stand-in for the host's net.minecraft.Util (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** Small general helpers. */
public final class Util {
    private Util() {
    }

    /** Applies {@code initializer} to {@code object} and returns it. */
    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static <T> T make(Supplier<T> factory) {
        return factory.get();
    }
}
