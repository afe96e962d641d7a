// Stand-in for the host's net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

/** An entity's attribute instances, made on first use from the type's supplier. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Set<AttributeInstance> dirtyAttributes = new HashSet<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    @Nullable
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        AttributeInstance existing = attributes.get(attribute.value());
        if (existing != null) {
            return existing;
        }
        // The host's dirty callback also queues syncable attributes to be sent to clients; here it
        // only records the instance in dirtyAttributes.
        AttributeInstance created = supplier.createInstance(dirtyAttributes::add, attribute);
        if (created != null) {
            attributes.put(attribute.value(), created);
        }
        return created;
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return attributes.containsKey(attribute.value()) || supplier.hasAttribute(attribute);
    }

    public boolean hasModifier(Holder<Attribute> attribute, ResourceLocation id) {
        AttributeInstance instance = attributes.get(attribute.value());
        // With no instance made yet this gives false, whereas the host asks the supplier about its
        // default modifiers.
        return instance != null ? instance.getModifier(id) != null : false;
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.get(attribute.value());
        return instance != null ? instance.getValue() : supplier.getValue(attribute);
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.get(attribute.value());
        return instance != null ? instance.getBaseValue() : supplier.getBaseValue(attribute);
    }
}
