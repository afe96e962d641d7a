// Stand-in for the host's net.minecraft.world.item.SpawnEggItem (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/** Spawns its entity type on the clicked face. */
public class SpawnEggItem extends Item {
    private static final Map<EntityType<?>, SpawnEggItem> BY_ID = new IdentityHashMap<>();
    private final int backgroundColor;
    private final int highlightColor;
    @Nullable
    private final EntityType<?> defaultType;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        if (defaultType != null) {
            BY_ID.put(defaultType, this);
        }
    }

    @Nullable
    public static SpawnEggItem byId(@Nullable EntityType<?> type) {
        return BY_ID.get(type);
    }

    protected EntityType<?> getDefaultType() {
        return defaultType;
    }

    /**
     * The stack is ignored here; the game first reads an entity id from the stack's entity data
     * and uses the default type only when none is stored.
     */
    public EntityType<?> getType(ItemStack stack) {
        return getDefaultType();
    }

    public int getColor(int tintIndex) {
        return tintIndex == 0 ? backgroundColor : highlightColor;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.getItemInHand();
        // Always spawns beside the clicked face; the game also sets a clicked spawner's entity and
        // spawns inside a clicked block that has no collision shape.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        EntityType<?> type = getType(stack);
        if (type != null && type.spawn(serverLevel, pos, MobSpawnType.SPAWN_EGG) != null) {
            stack.shrink(1);
        }
        return InteractionResult.CONSUME;
    }
}
