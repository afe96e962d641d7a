// Stand-in for the host's net.minecraft.world.level.Level (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.capabilities.BlockCapability;
import org.jetbrains.annotations.Nullable;

/**
 * A plain world: block states and block entities by position (air elsewhere), entities in a list, chunk columns
 * carrying attachments, clocks and weather. {@link #tick()} advances time, runs block entity tickers and entity ticks.
 */
public abstract class Level extends AttachmentHolder implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    public static final int MAX_LEVEL_SIZE = 30000000;
    public static final int TICKS_PER_DAY = 24000;

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final StandInLevelData levelData = new StandInLevelData();
    private Holder<Biome> biome = Holder.direct(Biome.STAND_IN_DEFAULT);
    private boolean fixedTime;
    @Nullable
    private RecipeManager ownRecipeManager;
    @Nullable
    private DamageSources damageSources;

    protected Level(boolean isClientSide, ResourceKey<Level> dimension) {
        this.isClientSide = isClientSide;
        this.dimension = dimension;
        // Fixed time here comes only from the dimension key, so only the nether and end keys stop
        // the day clock and darkening; the host reads hasFixedTime from the dimension type.
        this.fixedTime = dimension == NETHER || dimension == END;
    }

    // ---- identity ----

    @Override
    public boolean isClientSide() { return isClientSide; }

    public ResourceKey<Level> dimension() { return dimension; }

    @Override
    public RandomSource getRandom() { return random; }

    @Override
    @Nullable
    public MinecraftServer getServer() { return null; }

    @Override
    public RegistryAccess registryAccess() {
        MinecraftServer server = getServer();
        return server != null ? server.registryAccess() : MinecraftServer.standInRegistryAccess();
    }

    public RecipeManager getRecipeManager() {
        MinecraftServer server = getServer();
        if (server != null) return server.getRecipeManager();
        if (ownRecipeManager == null) ownRecipeManager = new RecipeManager(registryAccess());
        return ownRecipeManager;
    }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess());
        return damageSources;
    }

    // ---- blocks ----

    private static BlockPos key(BlockPos pos) {
        return pos.getClass() == BlockPos.class ? pos : new BlockPos(pos.getX(), pos.getY(), pos.getZ());
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = states.get(key(pos));
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    @Override
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    @Override
    public boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(getBlockState(pos)); }

    @Override
    public boolean isFluidAtPosition(BlockPos pos, Predicate<FluidState> predicate) { return predicate.test(getFluidState(pos)); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    /**
     * Sets a state: the old state's {@code onRemove}, the new state's {@code onPlace}, the block entity (created through
     * {@link EntityBlock#newBlockEntity} when the block changes, kept when only the state changes), neighbour
     * notifications ({@code neighborChanged}) and neighbour shape updates ({@code updateShape}), by the flags.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockPos at = key(pos);
        BlockState old = getBlockState(at);
        if (old == state) return false;
        boolean moved = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
        if (state.isAir()) states.remove(at);
        else states.put(at, state);
        getChunkAt(at).setUnsaved(true);

        boolean sameBlock = old.is(state.getBlock());
        if (!isClientSide) old.onRemove(this, at, state, moved);
        else if (!sameBlock && old.hasBlockEntity()) removeBlockEntity(at);
        if (getBlockState(at) != state) return true;

        if (!isClientSide) state.onPlace(this, at, old, moved);
        if (state.hasBlockEntity()) {
            BlockEntity be = blockEntities.get(at);
            if (be != null && (!sameBlock || !be.getType().isValid(state))) {
                removeBlockEntity(at);
                be = null;
            }
            if (be == null) {
                createBlockEntity(at, state);
            } else {
                be.setBlockState(state);
            }
        } else if (blockEntities.containsKey(at)) {
            removeBlockEntity(at);
        }

        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(at, old, state, flags);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            blockUpdated(at, old.getBlock());
            if (!isClientSide && state.hasAnalogOutputSignal()) updateNeighbourForOutputSignal(at, state.getBlock());
        }
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            int f = flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS);
            old.updateIndirectNeighbourShapes(this, at, f);
            updateNeighbourShapes(at, state, f, recursionLeft - 1);
            state.updateIndirectNeighbourShapes(this, at, f);
        }
        return true;
    }

    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            BlockState neighbour = getBlockState(n);
            BlockState updated = neighbour.updateShape(d.getOpposite(), state, this, n, pos);
            Block.updateOrDestroy(neighbour, updated, this, n, flags, recursionLeft);
        }
    }

    @Nullable
    private BlockEntity createBlockEntity(BlockPos at, BlockState state) {
        if (!(state.getBlock() instanceof EntityBlock entityBlock)) return null;
        BlockEntity be = entityBlock.newBlockEntity(at, state);
        if (be != null) setBlockEntity(be);
        return be;
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        FluidState fluid = getFluidState(pos);
        return setBlock(pos, fluid.createLegacyBlock(), Block.UPDATE_ALL | (isMoving ? Block.UPDATE_MOVE_BY_PISTON : 0));
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        FluidState fluid = getFluidState(pos);
        if (dropBlock) {
            BlockEntity be = state.hasBlockEntity() ? getBlockEntity(pos) : null;
            Block.dropResources(state, this, pos, be, entity, net.minecraft.world.item.ItemStack.EMPTY);
        }
        return setBlock(pos, fluid.createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
    }

    /** The block entity at the position; created on demand when the state there has one, as the host does. */
    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        BlockPos at = key(pos);
        BlockEntity be = blockEntities.get(at);
        if (be != null && !be.isRemoved()) return be;
        BlockState state = getBlockState(at);
        return state.hasBlockEntity() ? createBlockEntity(at, state) : null;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos at = key(blockEntity.getBlockPos());
        if (!getBlockState(at).hasBlockEntity()) return;
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity old = blockEntities.put(at, blockEntity);
        if (old != null && old != blockEntity) old.setRemoved();
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(key(pos));
        if (be != null) be.setRemoved();
    }

    /** Stand-in: every non-air state by position (read-only view). */
    public Map<BlockPos, BlockState> standInBlockStates() { return Collections.unmodifiableMap(states); }

    public void blockEntityChanged(BlockPos pos) { getChunkAt(pos).setUnsaved(true); }

    /**
     * Any position inside the build height counts as loaded, since chunks are made on demand; the
     * host also needs the chunk to be loaded.
     */
    public boolean isLoaded(BlockPos pos) { return !isOutsideBuildHeight(pos); }

    /** Packets are not sent by the stand-in. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    @Override
    public void blockUpdated(BlockPos pos, Block block) { updateNeighborsAt(pos, block); }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction d : new Direction[] {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH})
            neighborChanged(pos.relative(d), block, pos);
    }

    public void neighborChanged(BlockPos pos, Block neighborBlock, BlockPos neighborPos) {
        if (isClientSide) return;
        getBlockState(pos).handleNeighborChanged(this, pos, neighborBlock, neighborPos, false);
    }

    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BlockPos n = pos.relative(d);
            BlockState state = getBlockState(n);
            if (!state.isAir()) state.handleNeighborChanged(this, n, block, pos, false);
        }
    }

    // ---- redstone ----

    public int getDirectSignal(BlockPos pos, Direction direction) {
        return getBlockState(pos).getDirectSignal(this, pos, direction);
    }

    public int getDirectSignalTo(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) best = Math.max(best, getDirectSignal(pos.relative(d), d));
        return best;
    }

    public int getSignal(BlockPos pos, Direction direction) {
        BlockState state = getBlockState(pos);
        int signal = state.getSignal(this, pos, direction);
        return state.isRedstoneConductor(this, pos) ? Math.max(signal, getDirectSignalTo(pos)) : signal;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) if (getSignal(pos.relative(d), d) > 0) return true;
        return false;
    }

    public int getBestNeighborSignal(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) {
            best = Math.max(best, getSignal(pos.relative(d), d));
            if (best >= 15) return 15;
        }
        return best;
    }

    // ---- light, sky, height, biome ----

    /** Block light: the strongest emitter minus its distance; sky light: 15 where the sky is visible. */
    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        // There is no light engine: sky light is 15 or 0 with no fall-off, and block light ignores
        // every block in between, so an emitter of 15 three blocks away by Manhattan distance
        // gives 12 even through stone.
        if (layer == LightLayer.SKY) return canSeeSky(pos) ? 15 : 0;
        int best = 0;
        for (Map.Entry<BlockPos, BlockState> e : states.entrySet()) {
            int emission = e.getValue().getLightEmission();
            if (emission > best) best = Math.max(best, emission - e.getKey().distManhattan(pos));
        }
        return Math.max(0, best);
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : states.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() >= pos.getY()
                    && !e.getValue().propagatesSkylightDown(this, p)) return false;
        }
        return true;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = getMinBuildHeight();
        for (Map.Entry<BlockPos, BlockState> e : states.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == x && p.getZ() == z && p.getY() + 1 > top && countsFor(type, e.getValue())) top = p.getY() + 1;
        }
        return top;
    }

    private static boolean countsFor(Heightmap.Types type, BlockState state) {
        return switch (type) {
            case WORLD_SURFACE, WORLD_SURFACE_WG -> !state.isAir();
            case OCEAN_FLOOR, OCEAN_FLOOR_WG -> state.blocksMotion();
            case MOTION_BLOCKING -> state.blocksMotion() || !state.getFluidState().isEmpty();
            case MOTION_BLOCKING_NO_LEAVES -> (state.blocksMotion() || !state.getFluidState().isEmpty())
                    && !state.is(net.minecraft.tags.BlockTags.LEAVES);
        };
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }

    /** Stand-in: the biome every position reports. */
    public void setStandInBiome(Holder<Biome> biome) { this.biome = biome; }

    // ---- chunks ----

    public LevelChunk getChunkAt(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(ChunkPos.asLong(chunkX, chunkZ), k -> new LevelChunk(this, new ChunkPos(chunkX, chunkZ)));
    }

    // ---- time and weather ----

    @Override
    public long getGameTime() { return levelData.gameTime; }

    @Override
    public long getDayTime() { return levelData.dayTime; }

    public void setDayTime(long time) { levelData.dayTime = time; }

    @Override
    public LevelData getLevelData() { return levelData; }

    public boolean isRaining() { return levelData.raining; }

    public boolean isThundering() { return levelData.thundering; }

    public void setRaining(boolean raining) { levelData.raining = raining; }

    @Override
    public int getSkyDarken() {
        // Steps between 0, 3 and 11 from isDay and rain and ignores thunder; the host derives it
        // smoothly, from 0 up to 11, from the sun angle and the rain and thunder levels.
        if (fixedTime) return 0;
        return isDay() ? (isRaining() ? 3 : 0) : 11;
    }

    public boolean isDay() {
        if (fixedTime) return false;
        // A fixed window of day time stands in for the host's skyDarken < 4 test: for example,
        // 12999 is day, 13000 to 22999 is night and 23000 is day again.
        long t = Math.floorMod(getDayTime(), (long) TICKS_PER_DAY);
        return t < 13000 || t >= 23000;
    }

    // ---- scheduled ticks ----

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(key(pos), block, null, getGameTime() + delay));
    }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        // Fluid ticks are queued, but tick() drops them when due without running anything, since
        // it acts only on entries with a block; the host ticks the fluid.
        scheduledTicks.add(new ScheduledTick(key(pos), null, fluid, getGameTime() + delay));
    }

    /** Runs the block ticks that are due; server levels override to call {@code Block.tick}. */
    protected void runScheduledBlockTick(BlockPos pos, BlockState state) {}

    record ScheduledTick(BlockPos pos, @Nullable Block block, @Nullable Fluid fluid, long due) {}

    // ---- entities ----

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity)) return false;
        if (entity.level() != this) entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    /** Stand-in: every entity in the level (read-only view). */
    public List<Entity> standInEntities() { return Collections.unmodifiableList(entities); }

    @Override
    public List<Entity> getEntities(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities)
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(area) && predicate.test(e)) out.add(e);
        return out;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(area)) {
                T t = type.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    @Override
    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.isRemoved()) out.add(p);
        return out;
    }

    @Nullable
    public Entity getEntity(int id) {
        for (Entity e : entities) if (e.getId() == id) return e;
        return null;
    }

    // ---- effects with no simulation (sound, particles, level events) ----

    @Override
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void playSound(@Nullable Player player, BlockPos pos, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {}

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void playSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {}

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source) {}

    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

    public void addParticle(ParticleOptions particle, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

    @Override
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {}

    // ---- explosions ----

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return explode(source, x, y, z, radius, false, interaction);
    }

    /**
     * Removes the blocks within the radius whose blast resistance the blast overcomes (weaker further out); with
     * TNT/BLOCK interaction a removed block drops with chance 1/radius. Entities are not pushed or hurt.
     */
    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire,
            ExplosionInteraction interaction) {
        // The mapping is fixed, while the host picks from game rules (mob griefing and the
        // drop-decay rules), so BLOCK, MOB and TNT may act differently there; the host gives
        // TRIGGER_BLOCK for TRIGGER, which here keeps blocks and triggers nothing.
        Explosion.BlockInteraction mode = switch (interaction) {
            case NONE, TRIGGER -> Explosion.BlockInteraction.KEEP;
            case BLOCK, MOB -> Explosion.BlockInteraction.DESTROY;
            case TNT -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
        };
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, mode);
        // The fire flag is only stored on the Explosion; no fire is placed, unlike the host.
        if (isClientSide || mode == Explosion.BlockInteraction.KEEP) return explosion;
        Vec3 center = new Vec3(x, y, z);
        int r = (int) Math.ceil(radius);
        BlockPos c = BlockPos.containing(x, y, z);
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-r, -r, -r), c.offset(r, r, r))) {
            BlockState state = getBlockState(p);
            if (state.isAir()) continue;
            double dist = Vec3.atCenterOf(p).distanceTo(center);
            if (dist > radius) continue;
            float resistance = Math.max(state.getBlock().getExplosionResistance(), state.getFluidState().isEmpty() ? 0.0F : 100.0F);
            // Power falls off linearly to block centres. Radius 4 at distance 2 gives 4 * 0.5 *
            // 1.3 = 2.6, which beats a resistance of 6 because (6 + 0.3) * 0.3 = 1.89. At distance
            // 3 power is 1.3, so that block stays. The host casts randomized rays instead.
            float power = (float) (radius * (1.0 - dist / radius)) * 1.3F;
            if ((resistance + 0.3F) * 0.3F >= power) continue;
            if (this instanceof ServerLevel server && state.getBlock().dropFromExplosion(explosion)) {
                LootParams.Builder params = new LootParams.Builder(server).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(p))
                        .withParameter(LootContextParams.TOOL, net.minecraft.world.item.ItemStack.EMPTY)
                        .withOptionalParameter(LootContextParams.BLOCK_ENTITY, state.hasBlockEntity() ? getBlockEntity(p) : null)
                        .withOptionalParameter(LootContextParams.THIS_ENTITY, source);
                // TNT's blast keeps only some drops: the loot tables' survives_explosion reads the radius.
                if (mode == Explosion.BlockInteraction.DESTROY_WITH_DECAY) params.withParameter(LootContextParams.EXPLOSION_RADIUS, radius);
                state.getDrops(params).forEach(stack -> Block.popResource(this, p, stack));
                state.spawnAfterBreak(server, p, net.minecraft.world.item.ItemStack.EMPTY, true);
            }
            setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            state.getBlock().wasExploded(this, p, explosion);
        }
        return explosion;
    }

    /** What an explosion caused by a given source may do to blocks. */
    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }

    // ---- capabilities ----

    @Nullable
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) {
        BlockState state = getBlockState(pos);
        BlockEntity be = state.hasBlockEntity() ? getBlockEntity(pos) : null;
        return capability.getCapability(this, pos, state, be, context);
    }

    @Nullable
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable BlockState state,
            @Nullable BlockEntity blockEntity, @Nullable C context) {
        return capability.getCapability(this, pos, state, blockEntity, context);
    }

    /**
     * No capability lookups are cached here, so this does nothing; NeoForge uses it to make cached
     * lookups refresh.
     */
    public void invalidateCapabilities(BlockPos pos) {}

    // ---- ticking ----

    /**
     * Stand-in: one game tick. Advances game and day time, runs due scheduled block ticks, runs each block entity's
     * ticker from its block's {@code getTicker}, ticks entities and drops the removed ones.
     */
    public void tick() {
        levelData.gameTime++;
        if (!fixedTime) levelData.dayTime++;

        if (!scheduledTicks.isEmpty()) {
            List<ScheduledTick> due = new ArrayList<>();
            for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
                ScheduledTick t = it.next();
                if (t.due() <= getGameTime()) {
                    due.add(t);
                    it.remove();
                }
            }
            for (ScheduledTick t : due) {
                BlockState state = getBlockState(t.pos());
                if (t.block() != null && state.is(t.block())) runScheduledBlockTick(t.pos(), state);
            }
        }

        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.isRemoved()) continue;
            BlockState state = getBlockState(be.getBlockPos());
            if (state.getBlock() instanceof EntityBlock entityBlock) runTicker(entityBlock, state, be);
        }

        tickBlocks();

        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }

    /** Hook for per-block ticking (random ticks on server levels). */
    protected void tickBlocks() {}

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void runTicker(EntityBlock block, BlockState state, T be) {
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) be.getType());
        if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
    }

    @Override
    public void close() {}

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + dimension.location() + "]"; }

    /** The level's clocks and weather. */
    private static final class StandInLevelData implements LevelData {
        long gameTime;
        long dayTime;
        boolean raining;
        boolean thundering;

        @Override public boolean isRaining() { return raining; }
        @Override public void setRaining(boolean raining) { this.raining = raining; }
        @Override public boolean isThundering() { return thundering; }
        @Override public long getGameTime() { return gameTime; }
        @Override public long getDayTime() { return dayTime; }
    }
}
