package net.jalvaza.abysstech.util;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Registry of the data attachments under the "abysstech" namespace: two client-side toggles and
 * the quest list on players, and the instability and homeyness values on chunks.
 */
public class AbyssTechAttachmentType {
    /**
     * Every attachment is keyed under this namespace, for example abysstech:homey_value.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "abysstech");

    /** Player: whether the biome indicator is drawn. Flipped on the client only, so not saved. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> TOGGLE_BIOME_INDICATOR =
            ATTACHMENT_TYPES.register("toggle_biome_indicator", () -> AttachmentType.builder(() -> false).build());

    /** Player: whether echo marks are drawn. Flipped on the client only, so not saved. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> TOGGLE_ECHO_RENDER =
            ATTACHMENT_TYPES.register("toggle_echo_render", () -> AttachmentType.builder(() -> false).build());

    /** Chunk: threshold instability, 0 to AbyssTechUtility.MAX_INSTABILITY. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> THRESHOLD_INSTABILITY =
            ATTACHMENT_TYPES.register("threshold_instability",
                    () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());

    /** Chunk: how homey the chunk is, never below 0. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> HOMEY_VALUE =
            ATTACHMENT_TYPES.register("homey_value",
                    () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());

    /**
     * Player: one progress string per quest of the gate keeper, kept through death. The list must
     * stay mutable, because DialogueManager updates entries in place, so the decoded list is copied
     * into an ArrayList.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<List<String>>> QUEST_DATA_KEEPER =
            ATTACHMENT_TYPES.register("quest_data_keeper",
                    () -> AttachmentType.<List<String>>builder(() -> new ArrayList<>())
                            .serialize(Codec.STRING.listOf().xmap(list -> (List<String>) new ArrayList<>(list), list -> list))
                            .copyOnDeath()
                            .build());

    /**
     * Must be given the mod event bus, or none of these attachments get registered.
     */
    public static void register(IEventBus eventBus) {
        // Registration happens through the bus's registry event, so this must run before that
        // event fires.
        ATTACHMENT_TYPES.register(eventBus);
    }
}
