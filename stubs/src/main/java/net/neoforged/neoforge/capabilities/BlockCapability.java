// Stand-in for the host's net.neoforged.neoforge.capabilities.BlockCapability (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A capability that blocks can offer, identified by name. Providers registered through
 * {@link RegisterCapabilitiesEvent} are stored here and asked in registration order.
 *
 * @param <T> the type of the answer
 * @param <C> the query context (e.g. the side)
 */
public final class BlockCapability<T, C> {
    private static final Map<ResourceLocation, BlockCapability<?, ?>> REGISTRY = new ConcurrentHashMap<>();

    private final ResourceLocation name;
    private final Class<T> typeClass;
    private final Class<C> contextClass;
    private final Map<Block, List<IBlockCapabilityProvider<T, C>>> blockProviders = new HashMap<>();
    private final Map<BlockEntityType<?>, List<ICapabilityProvider<BlockEntity, C, T>>> blockEntityProviders = new HashMap<>();

    private BlockCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        this.name = name;
        this.typeClass = typeClass;
        this.contextClass = contextClass;
    }

    @SuppressWarnings("unchecked")
    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        BlockCapability<?, ?> cap = REGISTRY.computeIfAbsent(name, n -> new BlockCapability<>(n, typeClass, contextClass));
        if (cap.typeClass != typeClass || cap.contextClass != contextClass) {
            throw new IllegalArgumentException("Capability " + name + " already exists with other classes");
        }
        return (BlockCapability<T, C>) cap;
    }

    public static <T> BlockCapability<T, @Nullable Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return create(name, typeClass, Direction.class);
    }

    public ResourceLocation name() {
        return name;
    }

    void registerBlock(IBlockCapabilityProvider<T, C> provider, Block block) {
        blockProviders.computeIfAbsent(block, b -> new ArrayList<>()).add(provider);
    }

    @SuppressWarnings("unchecked")
    <BE extends BlockEntity> void registerBlockEntity(BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        blockEntityProviders.computeIfAbsent(type, t -> new ArrayList<>())
                .add((ICapabilityProvider<BlockEntity, C, T>) (ICapabilityProvider<?, C, T>) provider);
    }

    boolean isRegistered(Block block) {
        return blockProviders.containsKey(block);
    }

    boolean isRegistered(BlockEntityType<?> type) {
        return blockEntityProviders.containsKey(type);
    }

    /**
     * Asks the providers of the block at {@code pos}: first those registered for its block entity
     * type, then those registered for its block. Returns the first non-null answer.
     */
    @Nullable
    public T getCapability(Level level, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity blockEntity, C context) {
        // This stub always fetches the block entity when none is passed in, while NeoForge fetches
        // it only when the block state says the block has one.
        if (blockEntity == null) {
            blockEntity = level.getBlockEntity(pos);
        }
        if (state == null) {
            state = blockEntity != null ? blockEntity.getBlockState() : level.getBlockState(pos);
        }
        // Here every block entity provider is asked before any block provider, whereas NeoForge
        // wraps block entity providers as block providers, so both kinds are asked in one list in
        // registration order.
        if (blockEntity != null) {
            for (ICapabilityProvider<BlockEntity, C, T> provider : blockEntityProviders.getOrDefault(blockEntity.getType(), List.of())) {
                T result = provider.getCapability(blockEntity, context);
                if (result != null) {
                    return result;
                }
            }
        }
        for (IBlockCapabilityProvider<T, C> provider : blockProviders.getOrDefault(state.getBlock(), List.of())) {
            T result = provider.getCapability(level, pos, state, blockEntity, context);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "BlockCapability[" + name + "]";
    }
}
