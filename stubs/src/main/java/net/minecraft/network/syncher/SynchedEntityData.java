// Stand-in for the host's net.minecraft.network.syncher.SynchedEntityData (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** An entity's synced data slots (values kept locally; nothing is sent). */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final SyncedDataHolder entity;
    private final DataItem<?>[] items;
    private boolean dirty;

    SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] items) {
        this.entity = entity;
        this.items = items;
    }

    /** Allocates the next slot id for {@code clazz} (after the ids of its superclasses). */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ID_COUNTS.containsKey(clazz)) {
            id = ID_COUNTS.get(clazz) + 1;
        } else {
            int parent = 0;
            Class<?> c = clazz;
            while (c != Object.class && c != null) {
                c = c.getSuperclass();
                if (ID_COUNTS.containsKey(c)) {
                    parent = ID_COUNTS.get(c) + 1;
                    break;
                }
            }
            id = parent;
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        ID_COUNTS.put(clazz, id);
        return serializer.createAccessor(id);
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> accessor) {
        DataItem<?> item = accessor.id() < items.length ? items[accessor.id()] : null;
        if (item == null) throw new IllegalArgumentException("Data value id " + accessor.id() + " is not defined for " + entity);
        return (DataItem<T>) item;
    }

    public <T> T get(EntityDataAccessor<T> accessor) {
        return getItem(accessor).value;
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        set(accessor, value, false);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        DataItem<T> item = getItem(accessor);
        if (force || !Objects.equals(value, item.value)) {
            item.value = value;
            // The slot and holder dirty flags are set but never read or cleared in this stub,
            // which sends nothing; the game packs and clears them when it builds update packets.
            item.dirty = true;
            dirty = true;
            entity.onSyncedDataUpdated(accessor);
        }
    }

    /** One slot. */
    public static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        private final T initialValue;
        boolean dirty;

        public DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
            this.initialValue = value;
        }

        public T getValue() {
            return value;
        }

        public DataValue<T> value() {
            return new DataValue<>(accessor.id(), accessor.serializer(), value);
        }
    }

    /** A slot's id and value. */
    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
    }

    /** Collects the slots an entity defines. */
    public static class Builder {
        private final SyncedDataHolder context;
        private final Map<Integer, DataItem<?>> items = new HashMap<>();

        public Builder(SyncedDataHolder context) {
            this.context = context;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (items.containsKey(accessor.id())) throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
            items.put(accessor.id(), new DataItem<>(accessor, value));
            return this;
        }

        /**
         * Ids missing between 0 and the highest defined one become null slots that get() then
         * rejects, whereas the game sizes the array from the ids registered for the class and
         * throws at build time if any slot was left undefined.
         */
        public SynchedEntityData build() {
            int max = items.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1);
            DataItem<?>[] array = new DataItem<?>[max + 1];
            items.forEach((id, item) -> array[id] = item);
            return new SynchedEntityData(context, array);
        }
    }
}
