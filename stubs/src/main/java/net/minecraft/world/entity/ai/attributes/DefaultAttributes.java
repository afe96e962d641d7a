// Stand-in for the host's net.minecraft.world.entity.ai.attributes.DefaultAttributes (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

/**
 * The attribute suppliers per entity type. The launcher fills it from EntityAttributeCreationEvent through
 * {@link #put}; a living entity reads its type's supplier when it is made.
 */
public class DefaultAttributes {
    /**
     * Starts empty, whereas Minecraft's already holds every vanilla living type.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    /** Stand-in hook for the launcher: the supplier for a type (replaces an earlier one). */
    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    @Nullable
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        return SUPPLIERS.get(type);
    }
}
