// Stand-in for the host's net.minecraft.world.level.block.FlowerPotBlock (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/** A flower pot, empty or holding one plant; the empty pot keeps the plant → potted-block table. */
public class FlowerPotBlock extends Block {
    public static final MapCodec<FlowerPotBlock> CODEC = simpleCodec(p -> { throw new UnsupportedOperationException("FlowerPotBlock is built in code"); });
    private static final VoxelShape SHAPE = Block.box(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> potted;

    /** The vanilla form: an AIR plant makes the empty pot; any other plant registers itself with the empty pot. */
    public FlowerPotBlock(Block potted, BlockBehaviour.Properties properties) {
        this(potted == Blocks.AIR ? null : () -> (FlowerPotBlock) Blocks.FLOWER_POT, () -> potted, properties);
        ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(potted);
        if (emptyPot != null && id != null) emptyPot.get().addPlant(id, () -> this);
    }

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> potted, BlockBehaviour.Properties properties) {
        super(properties);
        this.potted = potted;
        if (emptyPot == null) {
            this.fullPots = new HashMap<>();
            this.emptyPot = null;
        } else {
            this.fullPots = Map.of();
            this.emptyPot = emptyPot;
        }
    }

    @Override
    protected MapCodec<? extends FlowerPotBlock> codec() { return CODEC; }

    /**
     * This stub has no use handler, so using a plant on the pot changes nothing, unlike the real
     * pot, which swaps in the potted block.
     */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    /** Registers the potted block for a plant id (only on the empty pot). */
    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        if (emptyPot != null) throw new IllegalStateException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(flower, fullPot);
    }

    public Map<ResourceLocation, Supplier<? extends Block>> getFullPotsView() { return java.util.Collections.unmodifiableMap(fullPots); }
}
