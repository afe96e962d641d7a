// Stand-in for the host's net.minecraft.client.OptionInstance (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client;

import java.util.function.Consumer;

/** One option value. */
public final class OptionInstance<T> {
    private final String caption;
    private T value;
    private final Consumer<T> onValueUpdate;

    public OptionInstance(String caption, T initialValue) {
        this(caption, initialValue, v -> { });
    }

    public OptionInstance(String caption, T initialValue, Consumer<T> onValueUpdate) {
        this.caption = caption;
        this.value = initialValue;
        this.onValueUpdate = onValueUpdate;
    }

    public T get() {
        return value;
    }

    /**
     * Always notifies; Minecraft validates and skips unchanged values.
     */
    public void set(T value) {
        this.value = value;
        onValueUpdate.accept(value);
    }

    @Override
    public String toString() {
        return caption + "=" + value;
    }
}
