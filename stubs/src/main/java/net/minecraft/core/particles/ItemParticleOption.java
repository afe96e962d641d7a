// Stand-in for the host's net.minecraft.core.particles.ItemParticleOption (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core.particles;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Particle options carrying an item stack (item crumbs). */
public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack itemStack;

    /**
     * An empty stack is accepted here, while the host's constructor throws
     * IllegalArgumentException for one.
     */
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
        this.type = type;
        this.itemStack = itemStack;
    }

    public static MapCodec<ItemParticleOption> codec(ParticleType<ItemParticleOption> type) {
        // Only the item id is kept, so the stack's count and components are dropped; the host's
        // codecs carry the stack.
        return BuiltInRegistries.ITEM.byNameCodec().xmap(i -> new ItemParticleOption(type, new ItemStack(i)), o -> o.itemStack.getItem())
                .fieldOf("item");
    }

    public static StreamCodec<? super RegistryFriendlyByteBuf, ItemParticleOption> streamCodec(ParticleType<ItemParticleOption> type) {
        StreamCodec<RegistryFriendlyByteBuf, Item> items = ByteBufCodecs.registry(Registries.ITEM);
        return items.map(i -> new ItemParticleOption(type, new ItemStack(i)), o -> o.itemStack.getItem());
    }

    @Override
    public ParticleType<ItemParticleOption> getType() {
        return type;
    }

    public ItemStack getItem() {
        return itemStack;
    }
}
