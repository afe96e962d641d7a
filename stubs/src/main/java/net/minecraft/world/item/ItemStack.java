// Stand-in for the host's net.minecraft.world.item.ItemStack (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import io.netty.buffer.ByteBuf;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * A count of an item with a damage value and a data component patch over the item's default components.
 * {@link #EMPTY} is the one shared empty stack (callers compare against it by identity).
 */
public final class ItemStack {
    /** Item id (string, registry key) to Item, for codecs. */
    public static final Codec<Item> ITEM_CODEC = Codec.STRING.flatXmap(
            id -> {
                ResourceLocation key = ResourceLocation.tryParse(id);
                // A registered air id passes this check, so CODEC can decode an air stack; the
                // host's stack codecs reject air.
                if (key == null || !BuiltInRegistries.ITEM.containsKey(key)) {
                    return DataResult.error(() -> "Unknown item: " + id);
                }
                return DataResult.success(BuiltInRegistries.ITEM.get(key));
            },
            item -> {
                ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
                return key == null ? DataResult.error(() -> "Unregistered item: " + item) : DataResult.success(key.toString());
            });

    /** {"id": "ns:path", "count": n (default 1)}. */
    public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ITEM_CODEC.fieldOf("id").forGetter(ItemStack::getItem),
            Codec.intRange(1, 99).optionalFieldOf("count", 1).forGetter(ItemStack::getCount)
    ).apply(instance, ItemStack::new));

    /**
     * This is a bare id string with no components, and CODEC above carries no components either;
     * the host's single-item codec is an object with an id field and optional components.
     */
    public static final Codec<ItemStack> SINGLE_ITEM_CODEC = ITEM_CODEC.xmap(ItemStack::new, ItemStack::getItem);

    /** Item id (or "" for empty), count and damage; components are not sent by the stand-in. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            ItemStack::writeToBuffer, ItemStack::readFromBuffer);

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> {
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("Empty ItemStack not allowed");
                }
                writeToBuffer(buf, stack);
            },
            buf -> {
                ItemStack stack = readFromBuffer(buf);
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("Empty ItemStack not allowed");
                }
                return stack;
            });

    public static final ItemStack EMPTY = new ItemStack((Void) null);

    @Nullable
    private final Item item;
    private int count;
    private int damage;
    /** Component overrides: a present value replaces the item's default, an empty Optional removes it. */
    private final Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack(Holder<Item> item) {
        this(item.value(), 1);
    }

    public ItemStack(Holder<Item> item, int count) {
        this(item.value(), count);
    }

    private ItemStack(@Nullable Void nothing) {
        this.item = null;
    }

    // --- basic state

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(Holder<Item> holder) {
        return getItem() == holder.value();
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && BuiltInRegistries.ITEM.isInTag(tag, getItem());
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void limitSize(int max) {
        if (!isEmpty() && count > max) {
            setCount(max);
        }
    }

    public void grow(int amount) {
        setCount(getCount() + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    /** Uses up items unless the entity is a player in creative mode. */
    public void consume(int amount, @Nullable LivingEntity entity) {
        if (entity == null || !(entity instanceof Player player && player.getAbilities().instabuild)) {
            shrink(amount);
        }
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.patch.putAll(patch);
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public ItemStack copyAndClear() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        setCount(0);
        return copy;
    }

    public int getMaxStackSize() {
        return isEmpty() ? 1 : item.getMaxStackSize(this);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged());
    }

    // --- damage

    public boolean isDamageableItem() {
        return !isEmpty() && item.isDamageable(this);
    }

    public boolean isDamaged() {
        return isDamageableItem() && damage > 0;
    }

    public int getDamageValue() {
        // Damage sits in its own field outside the component patch, so the damage data component
        // neither sets nor shows it; in the host, damage is that component.
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = Math.max(0, Math.min(damage, getMaxDamage()));
    }

    public int getMaxDamage() {
        return isEmpty() ? 0 : item.getMaxDamage(this);
    }

    /** Adds damage; a stack that reaches its max damage breaks (count goes to 0). */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // This works on either side and applies the amount as given, with no Unbreaking reduction
        // and no break callback to the entity; the host acts only on a server level, lets
        // enchantments change the amount and tells the entity that its equipped item broke.
        if (!isDamageableItem() || entity instanceof Player player && player.getAbilities().instabuild) {
            return;
        }
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            damage = 0;
        }
    }

    public void hurtAndBreak(int amount, net.minecraft.server.level.ServerLevel level, @Nullable LivingEntity entity, Consumer<Item> onBreak) {
        if (!isDamageableItem() || entity instanceof Player player && player.getAbilities().instabuild) {
            return;
        }
        // The level is unused, so enchantments do not change the amount as they do in the host.
        damage += amount;
        if (damage >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            damage = 0;
            onBreak.accept(broken);
        }
    }

    // --- components

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> override = patch.get(type);
        if (override != null) {
            return (T) override.orElse(null);
        }
        // Item defaults hold only what Properties.component put there; stack size, max damage,
        // rarity, food and attributes live in fields and are not returned, while the host's items
        // carry them as components.
        return isEmpty() ? null : item.getDefaultComponent(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        @SuppressWarnings("unchecked")
        T previous = (T) get((DataComponentType<?>) type);
        if (this != EMPTY) {
            patch.put(type, Optional.ofNullable(value));
        }
        return previous;
    }

    @Nullable
    public <T> T remove(DataComponentType<? extends T> type) {
        T previous = get(type);
        if (this != EMPTY) {
            patch.put(type, Optional.empty());
        }
        return previous;
    }

    @Nullable
    public <T> T update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) {
        return set(type, updater.apply(getOrDefault(type, defaultValue)));
    }

    // NeoForge's holder forms (DeferredHolder of a component type)

    @Nullable
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) {
        return get(type.get());
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
        return getOrDefault(type.get(), defaultValue);
    }

    public boolean has(Supplier<? extends DataComponentType<?>> type) {
        return has(type.get());
    }

    @Nullable
    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, @Nullable T value) {
        return set(type.get(), value);
    }

    @Nullable
    public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) {
        return remove(type.get());
    }

    @Nullable
    public <T> T update(Supplier<? extends DataComponentType<T>> type, T defaultValue, UnaryOperator<T> updater) {
        return update(type.get(), defaultValue, updater);
    }

    // --- names

    public String getDescriptionId() {
        return getItem().getDescriptionId(this);
    }

    public Component getHoverName() {
        // Custom-name and item-name components are not read, so a renamed stack shows the item's
        // own name; the host uses those components first.
        return getItem().getName(this);
    }

    public Component getDisplayName() {
        // Plain brackets with no rarity colour or hover text, unlike the host.
        return Component.literal("[").append(getHoverName()).append("]");
    }

    // --- use

    public InteractionResult useOn(UseOnContext context) {
        return getItem().useOn(context);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity entity, InteractionHand hand) {
        return getItem().interactLivingEntity(this, player, entity, hand);
    }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        if (!isEmpty()) {
            getItem().inventoryTick(this, level, entity, slot, selected);
        }
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }

    public UseAnim getUseAnimation() {
        return getItem().getUseAnimation(this);
    }

    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return getItem().getFoodProperties(this, entity);
    }

    // --- comparison

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) {
            return false;
        }
        if (a.isEmpty() && b.isEmpty()) {
            return true;
        }
        return a.damage == b.damage && Objects.equals(a.effectivePatch(), b.effectivePatch());
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    private Map<DataComponentType<?>, Object> effectivePatch() {
        Map<DataComponentType<?>, Object> result = new LinkedHashMap<>();
        patch.forEach((type, value) -> {
            Object defaultValue = item == null ? null : item.getDefaultComponent(type);
            if (!Objects.equals(value.orElse(null), defaultValue)) {
                result.put(type, value.orElse(null));
            }
        });
        return result;
    }

    // --- saving

    /**
     * Saves to {"id", "count", "damage", "components": {type id: JSON text}}; components are kept when their type has
     * a persistent codec.
     */
    public CompoundTag saveToTag() {
        CompoundTag tag = new CompoundTag();
        if (isEmpty()) {
            return tag;
        }
        tag.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(item)));
        tag.putInt("count", count);
        // Damage gets its own key and components are written as JSON text; the host keeps damage
        // among the components and writes all of them as NBT, so the two layouts differ.
        if (damage != 0) {
            tag.putInt("damage", damage);
        }
        CompoundTag components = new CompoundTag();
        patch.forEach((type, value) -> saveComponent(components, type, value));
        if (!components.isEmpty()) {
            tag.put("components", components);
        }
        return tag;
    }

    @SuppressWarnings("unchecked")
    private static <T> void saveComponent(CompoundTag components, DataComponentType<T> type, Optional<?> value) {
        ResourceLocation key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
        Codec<T> codec = type.codec();
        if (key == null || codec == null) {
            return;
        }
        if (value.isEmpty()) {
            components.putString("!" + key, "");
            return;
        }
        codec.encodeStart(JsonOps.INSTANCE, (T) value.get()).result()
                .ifPresent(json -> components.putString(key.toString(), json.toString()));
    }

    /** Reads what {@link #saveToTag()} wrote; unknown items give {@link #EMPTY}. */
    public static ItemStack loadFromTag(CompoundTag tag) {
        ResourceLocation id = ResourceLocation.tryParse(tag.getString("id"));
        if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) {
            return EMPTY;
        }
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(id), tag.contains("count") ? tag.getInt("count") : 1);
        stack.damage = tag.getInt("damage");
        CompoundTag components = tag.getCompound("components");
        for (String key : components.getAllKeys()) {
            boolean removed = key.startsWith("!");
            ResourceLocation typeId = ResourceLocation.tryParse(removed ? key.substring(1) : key);
            DataComponentType<?> type = typeId == null ? null : BuiltInRegistries.DATA_COMPONENT_TYPE.get(typeId);
            if (type == null) {
                continue;
            }
            if (removed) {
                stack.patch.put(type, Optional.empty());
            } else {
                loadComponent(stack, type, components.getString(key));
            }
        }
        return stack.isEmpty() ? EMPTY : stack;
    }

    private static <T> void loadComponent(ItemStack stack, DataComponentType<T> type, String json) {
        Codec<T> codec = type.codec();
        if (codec != null) {
            JsonElement element = JsonParser.parseString(json);
            codec.parse(JsonOps.INSTANCE, element).result().ifPresent(value -> stack.patch.put(type, Optional.of(value)));
        }
    }

    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        return saveToTag();
    }

    public Tag save(HolderLookup.Provider registries, Tag prefix) {
        // An empty stack does not throw here; it writes nothing and returns the prefix or an empty
        // tag, while the host throws IllegalStateException as the one-argument save does.
        CompoundTag tag = saveToTag();
        if (prefix instanceof CompoundTag compound) {
            for (String key : tag.getAllKeys()) {
                compound.put(key, tag.get(key));
            }
            return compound;
        }
        return tag;
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        if (tag instanceof CompoundTag compound) {
            ItemStack stack = loadFromTag(compound);
            return stack.isEmpty() ? Optional.empty() : Optional.of(stack);
        }
        return Optional.empty();
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : loadFromTag(tag);
    }

    private static void writeToBuffer(ByteBuf buf, ItemStack stack) {
        String id = stack.isEmpty() ? "" : String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        byte[] bytes = id.getBytes(StandardCharsets.UTF_8);
        // The id is written as a length-prefixed UTF-8 string followed by plain ints; the host
        // writes a var-int count first, zero for empty, then the item's registry id and the
        // components.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        if (!stack.isEmpty()) {
            buf.writeInt(stack.getCount());
            buf.writeInt(stack.getDamageValue());
        }
    }

    private static ItemStack readFromBuffer(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        String id = new String(bytes, StandardCharsets.UTF_8);
        if (id.isEmpty()) {
            return EMPTY;
        }
        ResourceLocation key = ResourceLocation.parse(id);
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(key), buf.readInt());
        stack.damage = buf.readInt();
        return stack;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
