// Stand-in for the host's net.minecraft.network.chat.contents.TranslatableContents (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.IllegalFormatException;

/** A translation key with arguments; resolved through {@link Language}. */
public final class TranslatableContents implements ComponentContents {
    private static final Object[] NO_ARGS = new Object[0];
    private final String key;
    private final @Nullable String fallback;
    private final Object[] args;

    public TranslatableContents(String key, @Nullable String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args == null ? NO_ARGS : args;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String text() {
        String pattern = fallback != null ? Language.getInstance().getOrDefault(key, fallback) : Language.getInstance().getOrDefault(key);
        if (args.length == 0) return pattern;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        try {
            // Formats with String.format after turning %d into %s and every argument into a plain
            // string, so component arguments lose their own styling here, unlike the game, which
            // parses the pattern itself and keeps component arguments as parts.
            return String.format(pattern.replace("%d", "%s"), plain);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && t.key.equals(key) && java.util.Objects.equals(t.fallback, fallback) && Arrays.equals(t.args, args);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
