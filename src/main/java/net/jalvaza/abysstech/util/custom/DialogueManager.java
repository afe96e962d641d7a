/*
 * Spawns floating dialogue entities around a position: one message and up to four clickable
 * responses, each response carrying a key to the next dialogue. refreshMessagesGrabKey chooses
 * offsets for a facing, reads the translated lines for a key, spawns the entities and records the
 * next key for each response. moveWithEntity keeps the entities at those offsets, testForClicks
 * returns the key behind the first clicked response, and discardAllDialogue removes them all. When
 * quest data and an attachment type are supplied, a clicked key is checked against the player's
 * quest strings, which can consume an item, grant a reward or swap the key.
 */
package net.jalvaza.abysstech.util.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.entity.custom.DialogueEntity;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class DialogueManager {
    /**
     * message and responses hold the spawned entities. A slot is null until it is filled and again
     * after discardAllDialogue.
     */
    private DialogueEntity message = null;
    private DialogueEntity[] responses = new DialogueEntity[]{null, null, null, null};

    private int voice, speed;
    /**
     * Holds the next-dialogue key for each response slot, in the same order as responses; null
     * means that response leads nowhere.
     */
    private String[] currentKeyPointers = new String[]{null, null, null, null};

    private final List<QuestData> questData;
    private final Supplier<AttachmentType<List<String>>> attachmentType;

    // Per facing direction: message offset followed by the four response offsets
    private final Vec3[][] offsets = new Vec3[][] {new Vec3[] {
                                                                        new Vec3(-1,1.5,1),
                                                                        new Vec3(1.5,1.5,1),
                                                                        new Vec3(1.5,1,1),
                                                                        new Vec3(1.5,0.5,1),
                                                                        new Vec3(1.5,0,1)
                                                                    },
                                                   new Vec3[] {
                                                                        new Vec3(-1,1.5,-1),
                                                                        new Vec3(-1,1.5,1.5),
                                                                        new Vec3(-1,1,1.5),
                                                                        new Vec3(-1,0.5,1.5),
                                                                        new Vec3(-1,0,1.5)
                                                                    },
                                                   new Vec3[] {
                                                                        new Vec3(1.5,1.5,-1),
                                                                        new Vec3(-1,1.5,-1),
                                                                        new Vec3(-1,1,-1),
                                                                        new Vec3(-1,0.5,-1),
                                                                        new Vec3(-1,0,-1)
                                                                    },
                                                   new Vec3[] {
                                                                        new Vec3(1,1.5,1.5),
                                                                        new Vec3(1,1.5,-1),
                                                                        new Vec3(1,1,-1),
                                                                        new Vec3(1,0.5,-1),
                                                                        new Vec3(1,0,-1)
                                                                    }
                                                   };

    /**
     * Offsets for the current facing: slot 0 is for the message and slots 1 to 4 are for the
     * responses. They stay null until the first refreshMessagesGrabKey, so moveWithEntity does
     * nothing before then.
     */
    private Vec3[] currentOffsets = new Vec3[]{null, null, null, null, null};

    /**
     * Set by testForClicks to the player who clicked, or to null if the clicked entity reports
     * none.
     */
    private ServerPlayer interactingPlayer;

    /**
     * Both quest arguments may be null, in which case questChecker returns every key unchanged.
     */
    public DialogueManager(int voice, int speed, @Nullable List<QuestData> questData, @Nullable Supplier<AttachmentType<List<String>>> attachmentType) {
        interactingPlayer = null;
        this.voice = voice;
        this.speed = speed;
        this.questData = questData;
        this.attachmentType = attachmentType;

    }

    /**
     * Row 0 of offsets serves NORTH and every facing not listed, including UP and DOWN. Entities
     * from an earlier call are not discarded here and their references are overwritten, so call
     * discardAllDialogue first to remove them from the level. The key is returned unchanged.
     */
    public String refreshMessagesGrabKey(Level level, BlockPos pos, Direction direction, String key) {
        switch (direction) {
            case EAST -> {
                currentOffsets[0] = offsets[1][0];
                currentOffsets[1] = offsets[1][1];
                currentOffsets[2] = offsets[1][2];
                currentOffsets[3] = offsets[1][3];
                currentOffsets[4] = offsets[1][4];
            }
            case SOUTH -> {
                currentOffsets[0] = offsets[2][0];
                currentOffsets[1] = offsets[2][1];
                currentOffsets[2] = offsets[2][2];
                currentOffsets[3] = offsets[2][3];
                currentOffsets[4] = offsets[2][4];
            }
            case WEST -> {
                currentOffsets[0] = offsets[3][0];
                currentOffsets[1] = offsets[3][1];
                currentOffsets[2] = offsets[3][2];
                currentOffsets[3] = offsets[3][3];
                currentOffsets[4] = offsets[3][4];
            }
            default -> {
                currentOffsets[0] = offsets[0][0];
                currentOffsets[1] = offsets[0][1];
                currentOffsets[2] = offsets[0][2];
                currentOffsets[3] = offsets[0][3];
                currentOffsets[4] = offsets[0][4];
            }
        }
        List<String> textList = dialogueGetter(key);
        // Line i of the non-empty list goes to slot i, so the first line becomes the message. A
        // null from create is ignored by dialogueAdd.
        for (int i = 0; i < textList.size(); i++) {
            Vec3 offsetPos = new Vec3(pos.getX() + currentOffsets[i].x, pos.getY() + currentOffsets[i].y, pos.getZ() + currentOffsets[i].z);
            dialogueAdd(
                    level,
                    AbysstechEntities.DIALOGUE_ENTITY.get().create(level),
                    textList.get(i),
                    voice,
                    speed,
                    offsetPos.x,
                    offsetPos.y,
                    offsetPos.z,
                    i);
        }
        return key;
    }

    public void discardAllDialogue() {
        if (message != null) {
            message.discard();
            message = null;
        }
        for (int i = 0; i < responses.length; i++) {
            if (responses[i] != null) {
                responses[i].discard();
                responses[i] = null;
            }
        }
    }

    public void moveWithEntity(BlockPos pos) {
        if (message != null && currentOffsets[0] != null) {
            Vec3 movePos =  new Vec3(pos.getX() + currentOffsets[0].x, pos.getY() + currentOffsets[0].y, pos.getZ() + currentOffsets[0].z);
            message.moveTo(movePos);
        }
        for (int i = 0; i < responses.length; i++) {
            if (currentOffsets[i + 1] != null && responses[i] != null){
                Vec3 movePos =  new Vec3(pos.getX() + currentOffsets[i + 1].x, pos.getY() + currentOffsets[i + 1].y, pos.getZ() + currentOffsets[i + 1].z);
                responses[i].moveTo(movePos);
            }
        }
    }

    /**
     * Responses are checked in slot order and the first clicked one wins. Returns null when
     * nothing is clicked or the clicked slot has no next key. Otherwise returns that slot's key,
     * passed through questChecker when the click has a player.
     */
    public String testForClicks() {
        for (int i = 0; i < responses.length; i++) {
            if (responses[i] != null) {
                if (responses[i].isClicked()) {
                    interactingPlayer = responses[i].getInteractingPlayer();
                    String key;
                    key = currentKeyPointers[i];
                    if (key == null) return key;
                    if (interactingPlayer != null) return questChecker(interactingPlayer, key);
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * index must be 0 to 4. Index 0 stores the entity as the message and is the only case that
     * sets a voice, while 1 to 4 go to responses[index - 1]. A larger index overflows the array
     * after the entity has already been added to the level.
     */
    public void dialogueAdd(Level level, DialogueEntity entity, final String text, final int voice, final int textSpeed, final double posX, final double posY, final double posZ, final int index) {
        if (level == null || entity == null) return;
        entity.setDialogueText(text != null ? text : "missing text");
        if (index == 0) entity.setVoice(voice);
        entity.setTextSpeed(textSpeed);
        entity.moveTo(posX, posY, posZ);
        level.addFreshEntity(entity);
        if (index == 0) message = entity;
        else responses[index - 1] = entity;
    }

    /**
     * Reads the translation keys dialogue.abysstech.dialogue_entity.<key>.0 to .4, where 0 is the
     * message and 1 to 4 are the responses. Example: the response text "Tell me more/k/lore_2"
     * shows "Tell me more" and stores "lore_2" as that slot's next key. Because of lastIndexOf,
     * only the final marker splits the text. Empty texts are left out of the returned list, but
     * their pointer slots are still updated.
     */
    private List<String> dialogueGetter(String key) {
        List<String> keyList = new ArrayList<>();
        String preKey = "dialogue.abysstech.dialogue_entity.";
        String clipMarker = "/k/";
        for (int i = 0; i < 5; i++) {
            String tempText = Component.translatable(preKey + key + "." + i).getString();
            if (i != 0) {
                // Responses may end with "/k/<next key>", which is split off as the key to follow
                int index = i - 1;
                int clipIndex = tempText.lastIndexOf(clipMarker);
                currentKeyPointers[index] = null;
                if (clipIndex != -1) {
                    // Only set when a marker is present; the slot is cleared first, so a line
                    // without one leaves the slot with no pointer.
                    currentKeyPointers[index] = tempText.substring(clipIndex + clipMarker.length());
                    tempText = tempText.substring(0, clipIndex);
                }
            }
            if (!tempText.isEmpty()) keyList.add(tempText);
        }
        return keyList;
    }

    /**
     * A null player or missing quest setup returns key unchanged. Matching uses a substring test
     * on the player's quest strings, so key "miner" also matches "gold_miner:ongoing", and the
     * first matching entry decides the result. A finished entry yields alreadyFinishedKey, an
     * unmet requirement returns key, and a met requirement yields successKey.
     */
    public String questChecker(ServerPlayer player, String key) {
        if (player == null) return key;
        if (questData == null || attachmentType == null) return key;
        List<String> currentQuests = player.getData(attachmentType);
        // Resets the player's list to the configured default strings when it is empty or its
        // length differs from the quest list. This keeps strings and quests in matching order, but
        // replaces any saved progress.
        if (currentQuests.isEmpty() || currentQuests.size() != questData.size()) {
            questDataInitializer(player, questData);
        }
        // This local list of the player's strings shadows the field, so this.questData below
        // refers to the quest configuration.
        List<String> questData = player.getData(attachmentType);
        if (questData.isEmpty()) return key;
        for (int i = 0; i < questData.size(); i++) {
            String playerQuestDataString = questData.get(i);
            QuestData quest = this.questData.get(i);
            if (playerQuestDataString.contains(key)) {
                if (playerQuestDataString.contains(":finished")) return quest.alreadyFinishedKey;
                QuestRequirement requirementHolder = quest.requirement;
                // For an item requirement, the item must be in the main hand. A repeatable quest
                // may consume one item and grant the reward each time without changing the stored
                // string. A non-repeatable quest does the same once and is then marked finished.
                if (requirementHolder.getRequirement() instanceof Item item) {
                    if (!player.getMainHandItem().is(item)) return key;
                    if (quest.isRepeatable) {
                        if (quest.consumesSubmission) player.getMainHandItem().shrink(1);
                        if (quest.reward != null) questItemReward(player, quest.reward());
                        return quest.successKey;
                    }
                    if (quest.consumesSubmission) player.getMainHandItem().shrink(1);
                    if (quest.reward != null) questItemReward(player, quest.reward());
                    questStringUpdater(player, playerQuestDataString, questData, i);
                    return quest.successKey;
                }
                else if (requirementHolder.getRequirement() instanceof String resourceLocationKey) {
                    AdvancementHolder advancement = player.server.getAdvancements().get(ResourceLocation.parse(resourceLocationKey));
                    if (advancement == null) return key;
                    AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
                    if (progress.isDone()) {
                        if (quest.isRepeatable) {
                            if (quest.reward != null) questItemReward(player, quest.reward());
                            return quest.successKey;
                        }
                        questStringUpdater(player, playerQuestDataString, questData, i);
                        return quest.successKey;
                    }
                    return key;
                }
            }
        }
        return key;
    }

    private void questItemReward(ServerPlayer player, Supplier<Item> itemSupplier) {
        Level level = player.level();
        // The reward spawns in the block above the one the player stands on, and only on the
        // server side.
        BlockPos pos = player.getOnPos().above();
        if (!level.isClientSide()) AbyssTechUtility.itemSimpleSpawn(level, pos, itemSupplier.get());
    }

    /**
     * Marks a quest finished by replacing ":ongoing" with ":finished", so "miner:ongoing" becomes
     * "miner:finished", then writes the list back to the player. A string without ":ongoing" stays
     * as it was.
     */
    private void questStringUpdater(Player player, String currentQuestString, List<String> questData, int questDataIndex) {
        String newPlayerQuestDataString = currentQuestString.replace(":ongoing", ":finished");
        questData.set(questDataIndex, newPlayerQuestDataString);
        player.setData(attachmentType, questData);
    }

    /**
     * Replaces the player's list with each quest's attachmentString in quest order, which is the
     * order questChecker relies on.
     */
    public void questDataInitializer(Player player, List<QuestData> questData) {
        player.setData(attachmentType, new ArrayList<>());
        List<String> attachmentStrings = new ArrayList<>();
        for (int i = 0; i < questData.size(); i++) {
            attachmentStrings.add(questData.get(i).attachmentString);
        }
        player.setData(attachmentType, attachmentStrings);
    }

    /**
     * Holds either an item supplier or an advancement id string. getRequirement resolves the
     * supplier on each call, so callers receive either an Item or a String.
     */
    public static class QuestRequirement {
        private final Object requirement;

        public QuestRequirement(Supplier<Item> itemRequirement) {
            this.requirement = itemRequirement;
        }

        public QuestRequirement(String advancementLocationKeyRequirement) {
            this.requirement = advancementLocationKeyRequirement;
        }

        public Object getRequirement() {
            if (requirement instanceof Supplier<?> supplier) {
                return supplier.get();
            }
            return requirement;
        }
    }

    /**
     * reward may be null, in which case no item is spawned; the accessor only adds the nullable
     * annotation.
     */
    public record QuestData(String attachmentString, String successKey, String alreadyFinishedKey, QuestRequirement requirement, @Nullable Supplier<Item> reward, boolean isRepeatable, boolean consumesSubmission) {
        @Nullable
        public Supplier<Item> reward() {
            return reward;
        }
    }
}
