// Stand-in for the host's net.neoforged.neoforge.attachment.AttachmentType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.attachment;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

import com.mojang.serialization.Codec;

/** A kind of data attachment: how to make its default value and whether it is saved or copied on death. */
public final class AttachmentType<T> {
    private final Function<IAttachmentHolder, T> defaultValueConstructor;
    @Nullable
    private final Codec<T> codec;
    @Nullable
    private final Predicate<? super T> shouldSerialize;
    private final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) {
        this.defaultValueConstructor = builder.defaultValueConstructor;
        this.codec = builder.codec;
        this.shouldSerialize = builder.shouldSerialize;
        this.copyOnDeath = builder.copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
        Objects.requireNonNull(defaultValueSupplier);
        return new Builder<>(holder -> defaultValueSupplier.get());
    }

    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValueConstructor) {
        return new Builder<>(Objects.requireNonNull(defaultValueConstructor));
    }

    /** Stand-in: a fresh default value for {@code holder}. */
    public T createDefault(IAttachmentHolder holder) {
        return Objects.requireNonNull(defaultValueConstructor.apply(holder), "attachment default");
    }

    /** Stand-in: the codec given to {@link Builder#serialize(Codec)}, or null if not saved. */
    @Nullable
    public Codec<T> codec() {
        return codec;
    }

    /** Stand-in: whether the value is carried over when a player respawns. */
    public boolean copyOnDeath() {
        return copyOnDeath;
    }

    public static final class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValueConstructor;
        @Nullable
        private Codec<T> codec;
        @Nullable
        private Predicate<? super T> shouldSerialize;
        private boolean copyOnDeath;

        private Builder(Function<IAttachmentHolder, T> defaultValueConstructor) {
            this.defaultValueConstructor = defaultValueConstructor;
        }

        public Builder<T> serialize(Codec<T> codec) {
            this.codec = Objects.requireNonNull(codec);
            return this;
        }

        public Builder<T> serialize(Codec<T> codec, Predicate<? super T> shouldSerialize) {
            // The predicate is stored but never read in this stub, so every value is saved;
            // NeoForge consults it to skip saving a value.
            this.shouldSerialize = Objects.requireNonNull(shouldSerialize);
            return serialize(codec);
        }

        public Builder<T> copyOnDeath() {
            if (codec == null) {
                throw new IllegalStateException("copyOnDeath requires a serializer");
            }
            this.copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(this);
        }
    }
}
