// Stand-in for the host's net.minecraft.world.item.Item (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.BlockPos;
import org.jetbrains.annotations.Nullable;

/**
 * An item kind. Its properties (stack size, durability, food, default components) are the defaults of every stack of
 * it; the overridable methods are the hooks a stack calls when it is used.
 */
public class Item implements ItemLike {
    /** Block to item, filled by each BlockItem when it is made; {@code Block.asItem()} reads it through {@link #byBlock}. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final int DEFAULT_MAX_STACK_SIZE = 64;
    public static final int ABSOLUTE_MAX_STACK_SIZE = 99;
    public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");

    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final FoodProperties foodProperties;
    private final boolean fireResistant;
    private final ItemAttributeModifiers attributeModifiers;
    private final Map<DataComponentType<?>, Object> components;
    @Nullable
    private final Item craftingRemainingItem;
    private final Rarity rarity;
    @Nullable
    private String descriptionId;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
        this.fireResistant = properties.fireResistant;
        this.attributeModifiers = properties.attributeModifiers;
        this.components = Map.copyOf(properties.components);
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.rarity = properties.rarity;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    @Override
    public Item asItem() {
        return this;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /** The default value of a component for stacks of this item, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getDefaultComponent(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    /**
     * The stack is ignored, so a stack whose max-stack-size component was set still gets the
     * item's value; the host reads that component from the stack.
     */
    public int getMaxStackSize(ItemStack stack) {
        return maxStackSize;
    }

    /**
     * The stack is ignored here too; the host reads the stack's max-damage component.
     */
    public int getMaxDamage(ItemStack stack) {
        return maxDamage;
    }

    /**
     * This depends on the item alone, while the host checks the stack's max-damage, damage and
     * unbreakable components.
     */
    public boolean isDamageable(ItemStack stack) {
        return maxDamage > 0;
    }

    /**
     * This always gives the item's own food, while the host returns the stack's food component, so
     * a stack that had food set or removed behaves differently here.
     */
    @Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return foodProperties;
    }

    public ItemAttributeModifiers getDefaultAttributeModifiers() {
        return attributeModifiers;
    }

    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem != null;
    }

    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.EMPTY : new ItemStack(craftingRemainingItem);
    }

    // --- names

    protected String getOrCreateDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation key = BuiltInRegistries.ITEM.getKey(this);
            descriptionId = key == null ? "item.unregistered" : "item." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public String getDescriptionId() {
        return getOrCreateDescriptionId();
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    public Component getDescription() {
        return Component.translatable(getDescriptionId());
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId(stack));
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
    }

    /**
     * Always false here, while the host's items glint when the stack is enchanted.
     */
    public boolean isFoil(ItemStack stack) {
        return false;
    }

    // --- use hooks

    /** Right click in the air: food starts being eaten when the player can eat; anything else passes. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        FoodProperties food = getFoodProperties(stack, player);
        if (food != null) {
            if (player.canEat(food.canAlwaysEat())) {
                player.startUsingItem(hand);
                return InteractionResultHolder.consume(stack);
            }
            return InteractionResultHolder.fail(stack);
        }
        return InteractionResultHolder.pass(stack);
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity interactionTarget, InteractionHand usedHand) {
        return InteractionResult.PASS;
    }

    /** Finishes eating: the player gains the food and its effects (by chance), and one item is used up. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        FoodProperties food = getFoodProperties(stack, livingEntity);
        if (food != null) {
            if (livingEntity instanceof Player player) {
                player.getFoodData().eat(food);
            }
            if (!level.isClientSide()) {
                for (FoodProperties.PossibleEffect effect : food.effects()) {
                    if (level.getRandom().nextFloat() < effect.probability()) {
                        livingEntity.addEffect(effect.effect());
                    }
                }
            }
            // No eating sound, statistic or game event comes with this, unlike the host, where the
            // entity's eat method handles them.
            stack.consume(1, livingEntity);
        }
        return stack;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        FoodProperties food = getFoodProperties(stack, entity);
        return food != null ? food.eatDurationTicks() : 0;
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return getFoodProperties(stack, null) != null ? UseAnim.EAT : UseAnim.NONE;
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
    }

    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        return false;
    }

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    /**
     * Tool components are not read here or in isCorrectToolForDrops; the host takes mining speed
     * and correct drops from the stack's tool component.
     */
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }

    /** Whether repair (an anvil's right slot) can mend toRepair; plain items take none. */
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    /** Fuel burn time in ticks for the recipe type; -1 leaves it to the data maps (the stand-in has none). */
    public int getBurnTime(ItemStack stack, @Nullable net.minecraft.world.item.crafting.RecipeType<?> recipeType) {
        return -1;
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity, InteractionHand hand) {
        return false;
    }

    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return false;
    }

    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        return true;
    }

    @Override
    public String toString() {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(this);
        return key == null ? getClass().getSimpleName() : key.toString();
    }

    /** The builder of an item's properties. */
    public static class Properties {
        int maxStackSize = DEFAULT_MAX_STACK_SIZE;
        int maxDamage;
        @Nullable
        FoodProperties foodProperties;
        boolean fireResistant;
        ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        @Nullable
        Item craftingRemainingItem;
        Rarity rarity = Rarity.COMMON;

        public Properties stacksTo(int maxStackSize) {
            if (maxDamage > 0 && maxStackSize > 1) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties food(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }

        public Properties attributes(ItemAttributeModifiers attributes) {
            this.attributeModifiers = attributes;
            return this;
        }

        public Properties craftRemainder(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public <T> Properties component(java.util.function.Supplier<? extends DataComponentType<T>> type, T value) {
            return component(type.get(), value);
        }
    }

    /** What a tooltip may look up. */
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };

        @Nullable
        default HolderLookup.Provider registries() {
            return null;
        }

        default float tickRate() {
            return 20.0F;
        }

        static TooltipContext of(@Nullable Level level) {
            // The level's tick rate is not read, so tickRate stays 20 for any level; the host's
            // context reports the level's own tick rate.
            return level == null ? EMPTY : new TooltipContext() {
                @Override
                public HolderLookup.Provider registries() {
                    return level.registryAccess();
                }
            };
        }
    }
}
