// Stand-in for the host's net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import org.jetbrains.annotations.Nullable;

/** Who is asking for a shape. */
public interface CollisionContext {
    static CollisionContext empty() { return EntityCollisionContext.EMPTY; }

    static CollisionContext of(Entity entity) { return new EntityCollisionContext(entity); }

    boolean isDescending();

    boolean isHoldingItem(Item item);

    /** The stand-in's plain context: remembers the entity, if any. */
    final class EntityCollisionContext implements CollisionContext {
        static final EntityCollisionContext EMPTY = new EntityCollisionContext(null);
        @Nullable
        private final Entity entity;

        EntityCollisionContext(@Nullable Entity entity) { this.entity = entity; }

        @Nullable
        public Entity getEntity() { return entity; }

        @Override
        public boolean isDescending() { return entity != null && entity.isShiftKeyDown(); }

        @Override
        public boolean isHoldingItem(Item item) {
            return entity instanceof net.minecraft.world.entity.LivingEntity living && living.getMainHandItem().is(item);
        }
    }
}
