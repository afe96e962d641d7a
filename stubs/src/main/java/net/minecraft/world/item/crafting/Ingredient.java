// Stand-in for the host's net.minecraft.world.item.crafting.Ingredient (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * A test on item stacks: any of a list of items and item tags. Tags are looked up when tested, so an ingredient made
 * before the tags load sees them afterwards. JSON: {"item": id}, {"tag": id}, or a list of those.
 */
public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());

    private static final Codec<Value> ITEM_VALUE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ItemStack.SINGLE_ITEM_CODEC.fieldOf("item").forGetter(value -> ((ItemValue) value).item())
    ).apply(instance, ItemValue::new));

    private static final Codec<Value> TAG_VALUE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("tag").forGetter(value -> ((TagValue) value).tag().location().toString())
    ).apply(instance, id -> new TagValue(TagKey.create(Registries.ITEM, ResourceLocation.parse(id)))));

    private static final Codec<Value> VALUE_CODEC = Codec.either(ITEM_VALUE_CODEC, TAG_VALUE_CODEC).xmap(
            either -> either.map(left -> left, right -> right),
            value -> value instanceof TagValue ? Either.right(value) : Either.left(value));

    private static Codec<Ingredient> codec(boolean allowEmpty) {
        Codec<List<Value>> listCodec = VALUE_CODEC.listOf().validate(values -> !allowEmpty && values.isEmpty()
                ? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined")
                : DataResult.success(values));
        return Codec.either(listCodec, VALUE_CODEC).xmap(
                either -> either.map(Ingredient::new, value -> new Ingredient(List.of(value))),
                ingredient -> ingredient.values.size() == 1 ? Either.right(ingredient.values.getFirst()) : Either.left(ingredient.values));
    }

    public static final Codec<Ingredient> CODEC = codec(true);
    public static final Codec<Ingredient> CODEC_NONEMPTY = codec(false);

    /** The ingredient's current items, sent as a list of stacks. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ItemStack.STREAM_CODEC
            .apply(ByteBufCodecs.list())
            .map(stacks -> Ingredient.of(stacks.stream()), ingredient -> Arrays.asList(ingredient.getItems()));

    private final List<Value> values;

    private Ingredient(List<Value> values) {
        this.values = List.copyOf(values);
    }

    public static Ingredient of() {
        return EMPTY;
    }

    public static Ingredient of(ItemLike... items) {
        return of(Arrays.stream(items).map(ItemStack::new));
    }

    public static Ingredient of(ItemStack... stacks) {
        return of(Arrays.stream(stacks));
    }

    public static Ingredient of(Stream<ItemStack> stacks) {
        List<Value> values = new ArrayList<>();
        stacks.filter(stack -> !stack.isEmpty()).forEach(stack -> values.add(new ItemValue(stack)));
        return values.isEmpty() ? EMPTY : new Ingredient(values);
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(new TagValue(tag)));
    }

    /** The stacks this ingredient accepts (tag members as registered now). */
    public ItemStack[] getItems() {
        // This stub rebuilds the array on every call, reading tag members afresh each time, while
        // the real Ingredient caches the array the first time getItems runs.
        Set<Item> seen = new LinkedHashSet<>();
        List<ItemStack> stacks = new ArrayList<>();
        for (Value value : values) {
            for (ItemStack stack : value.getItems()) {
                if (seen.add(stack.getItem()) || value instanceof ItemValue) {
                    stacks.add(stack);
                }
            }
        }
        return stacks.toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (isEmpty()) {
            return stack.isEmpty();
        }
        // In this stub a tag value is checked directly with stack.is(tag), while the real test
        // compares the stack's item against the cached getItems array.
        for (Value value : values) {
            if (value.test(stack)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public List<Value> getValues() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ingredient other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Ingredient" + values;
    }

    public interface Value {
        List<ItemStack> getItems();

        boolean test(ItemStack stack);
    }

    public record ItemValue(ItemStack item) implements Value {
        @Override
        public List<ItemStack> getItems() {
            return List.of(item);
        }

        @Override
        public boolean test(ItemStack stack) {
            return stack.is(item.getItem());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ItemValue other && other.item.getItem() == item.getItem() && other.item.getCount() == item.getCount();
        }

        @Override
        public int hashCode() {
            return item.getItem().hashCode();
        }
    }

    public record TagValue(TagKey<Item> tag) implements Value {
        @Override
        public List<ItemStack> getItems() {
            List<ItemStack> stacks = new ArrayList<>();
            for (Item item : BuiltInRegistries.ITEM.getTagValues(tag)) {
                stacks.add(new ItemStack(item));
            }
            return stacks;
        }

        @Override
        public boolean test(ItemStack stack) {
            return stack.is(tag);
        }
    }
}
