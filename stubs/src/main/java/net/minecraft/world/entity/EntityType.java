// Stand-in for the host's net.minecraft.world.entity.EntityType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * An entity kind: a factory, a category and a size. Vanilla constants are registered under minecraft:<id>; the vanilla
 * mobs among them are built as plain mobs of the matching base class (no vanilla behaviour).
 */
public class EntityType<T extends Entity> {
    /**
     * Unlike vanilla, no constant here sets a tracking range or update interval, so all keep the
     * builder defaults of 5 and 3. Vanilla gives the player 32 and 2 and marks it noSave and
     * noSummon, both of which stay true here.
     */
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>of(ExperienceOrb::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = register("falling_block", Builder.<FallingBlockEntity>of(FallingBlockEntity::new, MobCategory.MISC).sized(0.98F, 0.98F));
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F));
    public static final EntityType<ThrownPotion> POTION = register("potion", Builder.<ThrownPotion>of(ThrownPotion::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<PathfinderMob> BEE = register("bee", creature(0.7F, 0.6F));
    public static final EntityType<PathfinderMob> COW = register("cow", creature(0.9F, 1.4F));
    public static final EntityType<PathfinderMob> PIG = register("pig", creature(0.9F, 0.9F));
    public static final EntityType<PathfinderMob> SHEEP = register("sheep", creature(0.9F, 1.3F));
    public static final EntityType<PathfinderMob> WOLF = register("wolf", creature(0.6F, 0.85F));
    public static final EntityType<PathfinderMob> SQUID = register("squid", Builder.<PathfinderMob>of((type, level) -> new PathfinderMob(type, level) {
    }, MobCategory.WATER_CREATURE).sized(0.8F, 0.8F));
    public static final EntityType<Monster> CREEPER = register("creeper", monster(0.6F, 1.7F));
    public static final EntityType<Monster> ENDERMAN = register("enderman", monster(0.6F, 2.9F));
    public static final EntityType<Monster> PHANTOM = register("phantom", monster(0.9F, 0.5F));
    public static final EntityType<Monster> SKELETON = register("skeleton", monster(0.6F, 1.99F));
    public static final EntityType<Monster> SLIME = register("slime", monster(0.52F, 0.52F));
    /**
     * Vanilla builds the wither skeleton as fire immune; here fireImmune() is never called, so it
     * stays false.
     */
    public static final EntityType<Monster> WITHER_SKELETON = register("wither_skeleton", monster(0.7F, 2.4F));
    public static final EntityType<Monster> ZOMBIE = register("zombie", monster(0.6F, 1.95F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final boolean canSummon;
    private final boolean serialize;
    private final int clientTrackingRange;
    private final int updateInterval;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean canSummon, boolean fireImmune,
                      EntityDimensions dimensions, int clientTrackingRange, int updateInterval) {
        this.factory = factory;
        this.category = category;
        this.serialize = serialize;
        this.canSummon = canSummon;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id), builder.build(id));
    }

    private static Builder<PathfinderMob> creature(float width, float height) {
        return Builder.<PathfinderMob>of((type, level) -> new PathfinderMob(type, level) {
        }, MobCategory.CREATURE).sized(width, height);
    }

    private static Builder<Monster> monster(float width, float height) {
        return Builder.<Monster>of((type, level) -> new Monster(type, level) {
        }, MobCategory.MONSTER).sized(width, height);
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    /** Makes a new entity of this type in the level (not added to it), or null for types that cannot be made. */
    @Nullable
    public T create(Level level) {
        // Vanilla returns null when the type is not enabled by the level's feature flags; this
        // stub always calls the factory.
        return factory.create(this, level);
    }

    /** Makes the entity, places it at the block's bottom centre and adds it to the level. */
    @Nullable
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = create(level);
        if (entity == null) {
            return null;
        }
        // Unlike vanilla, mobs get no finalizeSpawn call, and passengers are not added along with
        // the entity.
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return BuiltInRegistries.ENTITY_TYPE.isInTag(tag, this);
    }

    public MobCategory getCategory() {
        return category;
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public float getWidth() {
        return dimensions.width();
    }

    public float getHeight() {
        return dimensions.height();
    }

    public boolean fireImmune() {
        return fireImmune;
    }

    public int clientTrackingRange() {
        return clientTrackingRange;
    }

    public int updateInterval() {
        return updateInterval;
    }

    public String getDescriptionId() {
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return key == null ? "entity.unregistered_sadface" : "entity." + key.getNamespace() + "." + key.getPath().replace('/', '.');
    }

    public Component getDescription() {
        return Component.translatable(getDescriptionId());
    }

    public String toShortString() {
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return key == null ? "unregistered" : key.getPath();
    }

    @Override
    public String toString() {
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return key == null ? "EntityType[unregistered]" : key.toString();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        @Nullable
        T create(EntityType<T> entityType, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private boolean canSummon = true;
        private boolean fireImmune;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
            this.canSummon = category == MobCategory.CREATURE || category == MobCategory.MISC || category == MobCategory.MONSTER
                    || category == MobCategory.AMBIENT || category == MobCategory.WATER_CREATURE || category == MobCategory.WATER_AMBIENT
                    || category == MobCategory.UNDERGROUND_WATER_CREATURE || category == MobCategory.AXOLOTLS;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> sized(float width, float height) {
            this.dimensions = EntityDimensions.scalable(width, height);
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            this.dimensions = dimensions.withEyeHeight(eyeHeight);
            return this;
        }

        public Builder<T> fireImmune() {
            this.fireImmune = true;
            return this;
        }

        public Builder<T> clientTrackingRange(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public Builder<T> updateInterval(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public EntityType<T> build(String id) {
            // The id is ignored here; vanilla uses it to look up a data-fixer type for types that
            // are saved.
            return new EntityType<>(factory, category, serialize, canSummon, fireImmune, dimensions, clientTrackingRange, updateInterval);
        }
    }
}
