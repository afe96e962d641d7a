// Stand-in for the host's net.neoforged.neoforge.attachment.AttachmentHolder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/** Plain attachment storage: one value per attachment type. */
public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

    @Override
    public boolean hasAttachments() {
        return !attachments.isEmpty();
    }

    @Override
    public boolean hasData(AttachmentType<?> type) {
        return attachments.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getData(AttachmentType<T> type) {
        // NeoForge throws here and in the other methods for an attachment type that was never
        // registered, but this stub accepts any type.
        Object value = attachments.get(type);
        if (value == null) {
            value = type.createDefault(this);
            attachments.put(type, value);
        }
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    @Override
    @Nullable
    public <T> T setData(AttachmentType<T> type, T data) {
        Objects.requireNonNull(data, "attachment value");
        return (T) attachments.put(type, data);
    }

    @SuppressWarnings("unchecked")
    @Override
    @Nullable
    public <T> T removeData(AttachmentType<T> type) {
        return (T) attachments.remove(type);
    }
}
