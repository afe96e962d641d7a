// Stand-in for the host's net.minecraft.world.level.storage.loot.LootParams (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import org.jetbrains.annotations.Nullable;

/** The values a loot roll can read. */
public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    private final float luck;

    public LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
        this.level = level;
        this.params = Map.copyOf(params);
        this.luck = luck;
    }

    public ServerLevel getLevel() { return level; }

    @SuppressWarnings("unchecked")
    public <T> T getParameter(LootContextParam<T> param) {
        Object v = params.get(param);
        if (v == null) throw new NoSuchElementException(param.toString());
        return (T) v;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getOptionalParameter(LootContextParam<T> param) { return (T) params.get(param); }

    /** Collects loot parameters. */
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) { this.level = level; }

        public ServerLevel getLevel() { return level; }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder withOptionalParameter(LootContextParam<T> param, @Nullable T value) {
            if (value == null) params.remove(param);
            else params.put(param, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getParameter(LootContextParam<T> param) {
            Object v = params.get(param);
            if (v == null) throw new IllegalArgumentException("No parameter " + param);
            return (T) v;
        }

        /**
         * The paramSet argument is ignored in this stub, so nothing checks for required or
         * disallowed parameters, whereas Minecraft's create throws IllegalArgumentException when
         * the builder's parameters do not fit the set.
         */
        public LootParams create(Object paramSet) { return new LootParams(level, params, luck); }
    }
}
