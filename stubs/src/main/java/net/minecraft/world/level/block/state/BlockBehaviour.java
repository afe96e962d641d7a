// Stand-in for the host's net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

/** The overridable behaviour of a block; {@link BlockStateBase} forwards each call to its block. */
public abstract class BlockBehaviour {
    protected final boolean hasCollision;
    protected final float explosionResistance;
    protected final boolean isRandomlyTicking;
    protected final SoundType soundType;
    protected final float friction;
    protected final float speedFactor;
    protected final float jumpFactor;
    protected final boolean dynamicShape;
    protected final Properties properties;
    @Nullable
    protected ResourceLocation drops;

    public BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
        this.explosionResistance = properties.explosionResistance;
        this.isRandomlyTicking = properties.isRandomlyTicking;
        this.soundType = properties.soundType;
        this.friction = properties.friction;
        this.speedFactor = properties.speedFactor;
        this.jumpFactor = properties.jumpFactor;
        this.dynamicShape = properties.dynamicShape;
    }

    public Properties properties() { return properties; }

    protected final PushReaction defaultPushReaction() { return properties.pushReaction; }

    protected abstract MapCodec<? extends Block> codec();

    /** A codec that builds the block from default properties (the stand-in keeps no property data in JSON). */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return RecordCodecBuilder.mapCodec(instance -> instance.group(propertiesCodec()).apply(instance, factory));
    }

    public static <B extends Block> RecordCodecBuilder<B, Properties> propertiesCodec() {
        return Properties.CODEC.fieldOf("properties").forGetter(BlockBehaviour::properties);
    }

    // ---- overridable behaviour (1.21.1 signatures) ----

    protected void updateIndirectNeighbourShapes(BlockState state, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {}

    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        return switch (type) {
            // A null level reaches isCollisionShapeFullBlock here, where the game passes an empty
            // block getter, so a shape override that reads the level gets null; AIR repeats the
            // LAND test, as in the game.
            case LAND -> !state.isCollisionShapeFullBlock(null, BlockPos.ZERO);
            case WATER -> state.getFluidState().getType().isSame(Fluids.WATER);
            case AIR -> !state.isCollisionShapeFullBlock(null, BlockPos.ZERO);
        };
    }

    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction direction) { return false; }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
            boolean movedByPiston) {}

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    /** Removes the block entity when the block itself changes, as the host does. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    protected void onExplosionHit(BlockState state, Level level, BlockPos pos, Explosion explosion,
            java.util.function.BiConsumer<ItemStack, BlockPos> dropConsumer) {
        // The explosion and dropConsumer are ignored: the block just becomes air with no drops,
        // whereas the game feeds loot-table drops to dropConsumer and leaves the block alone when
        // the explosion only triggers blocks.
        if (!state.isAir()) level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hitResult) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected boolean isSignalSource(BlockState state) { return false; }

    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    protected boolean hasAnalogOutputSignal(BlockState state) { return false; }

    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }

    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        if (!state.canBeReplaced()) return false;
        ItemStack held = context.getItemInHand();
        return held.isEmpty() || !held.is(asItem());
    }

    protected boolean canBeReplaced(BlockState state, Fluid fluid) { return state.canBeReplaced() || !state.isSolid(); }

    /** Drops come from the block's loot table, {@code <ns>:blocks/<path>} of the loaded data; no table, no drops. */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(asBlock());
        LootTable table = properties.noLootTable ? null : LootTable.get(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()));
        return table == null ? List.of() : table.getRandomItems(params.withParameter(LootContextParams.BLOCK_STATE, state).create(null));
    }

    /**
     * The packed position is returned as is; the game scrambles the coordinates with Mth.getSeed,
     * so seeds, and any model variant chosen from them, differ.
     */
    protected long getSeed(BlockState state, BlockPos pos) { return pos.asLong(); }

    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) { return state.getShape(level, pos); }

    protected VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) {
        return getCollisionShape(state, level, pos, CollisionContext.empty());
    }

    protected VoxelShape getInteractionShape(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.empty(); }

    protected int getLightBlock(BlockState state, BlockGetter level, BlockPos pos) {
        // Non-solid states give 0 here; the game gives 1 when propagatesSkylightDown is false, for
        // example a waterlogged block that is not a full cube, whose fluid stops skylight passing.
        return state.isSolidRender(level, pos) ? 15 : 0;
    }

    @Nullable
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        return state.isCollisionShapeFullBlock(level, pos) ? 0.2F : 1.0F;
    }

    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? state.getShape(level, pos, context) : Shapes.empty();
    }

    protected boolean isCollisionShapeFullBlock(BlockState state, BlockGetter level, BlockPos pos) {
        return Block.isShapeFullBlock(state.getCollisionShape(level, pos));
    }

    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getCollisionShape(state, level, pos, context);
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        tick(state, level, pos, random);
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float speed = state.getDestroySpeed(level, pos);
        // The player is ignored: progress per tick is 1 / speed / 30, as if mining with a correct
        // tool of speed 1, whereas the game uses the player's dig speed and divides by 100 when
        // the tool cannot harvest. Example: destroy time 1.5 gives 1 / 1.5 / 30, about 0.022, so
        // about 45 ticks here whatever is held.
        return speed < 0 ? 0.0F : speed == 0 ? 1.0F : 1.0F / speed / 30.0F;
    }

    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {}

    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {}

    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}

    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        return !Block.isShapeFullBlock(state.getShape(level, pos)) && state.getFluidState().isEmpty();
    }

    protected boolean isRandomlyTicking(BlockState state) { return isRandomlyTicking; }

    protected SoundType getSoundType(BlockState state) { return soundType; }

    public float getExplosionResistance() { return explosionResistance; }

    public abstract Item asItem();

    protected abstract Block asBlock();

    /** Block settings, the builder the registry calls use. */
    public static class Properties {
        public static final Codec<Properties> CODEC = Codec.unit(Properties::of);

        Function<BlockState, MapColor> mapColor = s -> MapColor.NONE;
        boolean hasCollision = true;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        float friction = 0.6F;
        float speedFactor = 1.0F;
        float jumpFactor = 1.0F;
        boolean canOcclude = true;
        boolean isAir;
        boolean ignitedByLava;
        boolean liquid;
        boolean forceSolidOff;
        boolean forceSolidOn;
        PushReaction pushReaction = PushReaction.NORMAL;
        boolean spawnTerrainParticles = true;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        boolean replaceable;
        boolean dynamicShape;
        boolean noLootTable;
        @Nullable
        Supplier<? extends Block> lootFrom;
        /**
         * This default checks only a sturdy top face; the game also requires light emission below
         * 14 there, so a glowing full block allows spawns here but not in the game.
         */
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) -> state.isFaceSturdy(level, pos, Direction.UP);
        StatePredicate isRedstoneConductor = (state, level, pos) -> state.isCollisionShapeFullBlock(level, pos);
        StatePredicate isSuffocating = (state, level, pos) -> state.blocksMotion() && state.isCollisionShapeFullBlock(level, pos);
        StatePredicate isViewBlocking = (state, level, pos) -> state.blocksMotion() && state.isCollisionShapeFullBlock(level, pos);
        StatePredicate hasPostProcess = (state, level, pos) -> false;
        StatePredicate emissiveRendering = (state, level, pos) -> false;
        OffsetType offsetType = OffsetType.NONE;

        private Properties() {}

        public static Properties of() { return new Properties(); }

        /** Copies every setting of the given block. */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = ofLegacyCopy(block);
            Properties o = block.properties;
            p.jumpFactor = o.jumpFactor;
            p.isRedstoneConductor = o.isRedstoneConductor;
            p.isValidSpawn = o.isValidSpawn;
            p.hasPostProcess = o.hasPostProcess;
            p.isSuffocating = o.isSuffocating;
            p.isViewBlocking = o.isViewBlocking;
            p.noLootTable = o.noLootTable;
            p.lootFrom = o.lootFrom;
            p.emissiveRendering = o.emissiveRendering;
            p.offsetType = o.offsetType;
            p.spawnTerrainParticles = o.spawnTerrainParticles;
            return p;
        }

        /** Copies the main settings of the given block. */
        public static Properties ofLegacyCopy(BlockBehaviour block) {
            Properties p = new Properties();
            Properties o = block.properties;
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.hasCollision = o.hasCollision;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.lightEmission = o.lightEmission;
            p.mapColor = o.mapColor;
            p.soundType = o.soundType;
            p.friction = o.friction;
            p.speedFactor = o.speedFactor;
            p.dynamicShape = o.dynamicShape;
            p.canOcclude = o.canOcclude;
            p.isAir = o.isAir;
            p.ignitedByLava = o.ignitedByLava;
            p.liquid = o.liquid;
            p.forceSolidOff = o.forceSolidOff;
            p.forceSolidOn = o.forceSolidOn;
            p.pushReaction = o.pushReaction;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.instrument = o.instrument;
            p.replaceable = o.replaceable;
            return p;
        }

        public Properties mapColor(DyeColor color) { return mapColor(color.getMapColor()); }

        public Properties mapColor(MapColor color) {
            this.mapColor = s -> color;
            return this;
        }

        public Properties mapColor(Function<BlockState, MapColor> fn) {
            this.mapColor = fn;
            return this;
        }

        public Properties noCollission() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties friction(float v) {
            this.friction = v;
            return this;
        }

        public Properties speedFactor(float v) {
            this.speedFactor = v;
            return this;
        }

        public Properties sound(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> fn) {
            this.lightEmission = fn;
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            return destroyTime(destroyTime).explosionResistance(explosionResistance);
        }

        public Properties instabreak() { return strength(0.0F); }

        public Properties strength(float v) { return strength(v, v); }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties dynamicShape() {
            this.dynamicShape = true;
            return this;
        }

        public Properties noLootTable() {
            this.noLootTable = true;
            return this;
        }

        public Properties ignitedByLava() {
            this.ignitedByLava = true;
            return this;
        }

        public Properties liquid() {
            this.liquid = true;
            return this;
        }

        public Properties forceSolidOn() {
            this.forceSolidOn = true;
            return this;
        }

        public Properties pushReaction(PushReaction reaction) {
            this.pushReaction = reaction;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) {
            this.isValidSpawn = predicate;
            return this;
        }

        public Properties isRedstoneConductor(StatePredicate predicate) {
            this.isRedstoneConductor = predicate;
            return this;
        }

        public Properties isSuffocating(StatePredicate predicate) {
            this.isSuffocating = predicate;
            return this;
        }

        public Properties isViewBlocking(StatePredicate predicate) {
            this.isViewBlocking = predicate;
            return this;
        }

        public Properties hasPostProcess(StatePredicate predicate) {
            this.hasPostProcess = predicate;
            return this;
        }

        public Properties emissiveRendering(StatePredicate predicate) {
            this.emissiveRendering = predicate;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties destroyTime(float v) {
            this.destroyTime = v;
            return this;
        }

        public Properties explosionResistance(float v) {
            this.explosionResistance = Math.max(0.0F, v);
            return this;
        }

        public Properties instrument(NoteBlockInstrument instrument) {
            this.instrument = instrument;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }
    }

    /** How a block's model is offset inside its cell. */
    public enum OffsetType { NONE, XZ, XYZ }

    /** A test on a state at a position. */
    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    /** A test on a state at a position with one more argument. */
    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    /** The per-state view of a block: each call goes to the block. */
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        private final boolean isAir;
        private final boolean ignitedByLava;
        private final boolean liquid;
        private final PushReaction pushReaction;
        private final float destroySpeed;
        private final boolean requiresCorrectToolForDrops;
        private final boolean canOcclude;

        protected BlockStateBase(Block owner, java.util.Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
            super(owner, values);
            Properties p = owner.properties();
            this.isAir = p.isAir;
            this.ignitedByLava = p.ignitedByLava;
            this.liquid = p.liquid;
            this.pushReaction = p.pushReaction;
            this.destroySpeed = p.destroyTime;
            this.requiresCorrectToolForDrops = p.requiresCorrectToolForDrops;
            this.canOcclude = p.canOcclude;
        }

        protected abstract BlockState asState();

        public Block getBlock() { return owner; }

        public Holder<Block> getBlockHolder() { return BuiltInRegistries.BLOCK.wrapAsHolder(owner); }

        public boolean is(Block block) { return owner == block; }

        public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isInTag(tag, owner); }

        public boolean is(Holder<Block> holder) { return holder.value() == owner; }

        public boolean is(net.minecraft.core.HolderSet<Block> set) { return set.contains(getBlockHolder()); }

        public boolean is(TagKey<Block> tag, java.util.function.Predicate<BlockStateBase> predicate) {
            return is(tag) && predicate.test(this);
        }

        public java.util.stream.Stream<TagKey<Block>> getTags() {
            return BuiltInRegistries.BLOCK.getTagNames().stream().filter(this::is);
        }

        public boolean isAir() { return isAir; }

        public boolean ignitedByLava() { return ignitedByLava; }

        public boolean liquid() { return liquid; }

        public boolean canBeReplaced() { return owner.properties().replaceable; }

        public boolean canBeReplaced(BlockPlaceContext context) { return owner.canBeReplaced(asState(), context); }

        public boolean canBeReplaced(Fluid fluid) { return owner.canBeReplaced(asState(), fluid); }

        public PushReaction getPistonPushReaction() { return owner.getPistonPushReaction(asState()); }

        public MapColor getMapColor(BlockGetter level, BlockPos pos) { return owner.properties().mapColor.apply(asState()); }

        public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(asState()); }

        public int getLightEmission(BlockGetter level, BlockPos pos) { return owner.getLightEmission(asState(), level, pos); }

        public float getDestroySpeed(BlockGetter level, BlockPos pos) { return destroySpeed; }

        public boolean requiresCorrectToolForDrops() { return requiresCorrectToolForDrops; }

        public boolean hasBlockEntity() { return owner instanceof net.minecraft.world.level.block.EntityBlock; }

        public boolean isRandomlyTicking() { return owner.isRandomlyTicking(asState()); }

        public boolean isSignalSource() { return owner.isSignalSource(asState()); }

        public boolean hasAnalogOutputSignal() { return owner.hasAnalogOutputSignal(asState()); }

        public int getAnalogOutputSignal(Level level, BlockPos pos) { return owner.getAnalogOutputSignal(asState(), level, pos); }

        public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
            return owner.getSignal(asState(), level, pos, direction);
        }

        public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) {
            return owner.getDirectSignal(asState(), level, pos, direction);
        }

        public RenderShape getRenderShape() { return owner.getRenderShape(asState()); }

        public FluidState getFluidState() { return owner.getFluidState(asState()); }

        public SoundType getSoundType() { return owner.getSoundType(asState()); }

        public SoundType getSoundType(LevelReader level, BlockPos pos, @Nullable Entity entity) {
            return owner.getSoundType(asState(), level, pos, entity);
        }

        public NoteBlockInstrument instrument() { return owner.properties().instrument; }

        public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }

        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.getShape(asState(), level, pos, context);
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
            return getCollisionShape(level, pos, CollisionContext.empty());
        }

        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.getCollisionShape(asState(), level, pos, context);
        }

        public VoxelShape getBlockSupportShape(BlockGetter level, BlockPos pos) {
            return owner.getBlockSupportShape(asState(), level, pos);
        }

        public VoxelShape getVisualShape(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.getVisualShape(asState(), level, pos, context);
        }

        public VoxelShape getInteractionShape(BlockGetter level, BlockPos pos) {
            return owner.getInteractionShape(asState(), level, pos);
        }

        public VoxelShape getOcclusionShape(BlockGetter level, BlockPos pos) { return owner.getOcclusionShape(asState(), level, pos); }

        public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
            return owner.isCollisionShapeFullBlock(asState(), level, pos);
        }

        public boolean isSolidRender(BlockGetter level, BlockPos pos) {
            return canOcclude && Block.isShapeFullBlock(getOcclusionShape(level, pos));
        }

        public boolean propagatesSkylightDown(BlockGetter level, BlockPos pos) {
            return owner.propagatesSkylightDown(asState(), level, pos);
        }

        public int getLightBlock(BlockGetter level, BlockPos pos) { return owner.getLightBlock(asState(), level, pos); }

        public float getShadeBrightness(BlockGetter level, BlockPos pos) { return owner.getShadeBrightness(asState(), level, pos); }

        /** Solid unless forced, or when the collision shape is at least as big as a slab. */
        public boolean isSolid() {
            Properties p = owner.properties();
            if (p.forceSolidOn) return true;
            if (p.forceSolidOff || isAir) return false;
            VoxelShape shape = getCollisionShape(null, BlockPos.ZERO);
            if (shape.isEmpty()) return false;
            net.minecraft.world.phys.AABB b = shape.bounds();
            // The game tests the mean edge length of the bounds against 0.7291666666666666 instead
            // of the volume against 0.4375, and reads a shape cached with an empty getter instead
            // of asking with a null level. Example: a 1 x 0.4 x 1 box has volume 0.4 and fails
            // here, but mean edge 0.8 passes in the game; a bottom slab (1 x 0.5 x 1) passes both.
            return b.getXsize() * b.getYsize() * b.getZsize() >= 0.4375 || b.getYsize() >= 1.0;
        }

        /**
         * Bamboo saplings block motion here when solid; the game excludes them along with cobwebs.
         */
        public boolean blocksMotion() { return owner != Blocks.COBWEB && !isAir && isSolid(); }

        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
            VoxelShape shape = getBlockSupportShape(level, pos);
            if (shape.isEmpty()) return false;
            // Each box must cover the whole face by itself, whereas the game merges the shape's
            // face and checks that. Example: boxes spanning x 0 to 0.5 and x 0.5 to 1, both full
            // in y and z, fail for UP here but are sturdy in the game.
            for (net.minecraft.world.phys.AABB b : shape.toAabbs()) {
                boolean fullFace = switch (direction.getAxis()) {
                    case X -> b.minY <= 0 && b.maxY >= 1 && b.minZ <= 0 && b.maxZ >= 1;
                    case Y -> b.minX <= 0 && b.maxX >= 1 && b.minZ <= 0 && b.maxZ >= 1;
                    case Z -> b.minX <= 0 && b.maxX >= 1 && b.minY <= 0 && b.maxY >= 1;
                };
                double edge = direction.getAxisDirection() == Direction.AxisDirection.POSITIVE ? b.max(direction.getAxis()) : b.min(direction.getAxis());
                double want = direction.getAxisDirection() == Direction.AxisDirection.POSITIVE ? 1.0 : 0.0;
                if (fullFace && edge == want) return true;
            }
            return false;
        }

        public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
            return owner.properties().isRedstoneConductor.test(asState(), level, pos);
        }

        public boolean isSuffocating(BlockGetter level, BlockPos pos) { return owner.properties().isSuffocating.test(asState(), level, pos); }

        public boolean isViewBlocking(BlockGetter level, BlockPos pos) { return owner.properties().isViewBlocking.test(asState(), level, pos); }

        public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type) {
            return owner.properties().isValidSpawn.test(asState(), level, pos, type);
        }

        public boolean emissiveRendering(BlockGetter level, BlockPos pos) {
            return owner.properties().emissiveRendering.test(asState(), level, pos);
        }

        public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(asState(), level, pos); }

        public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return owner.updateShape(asState(), direction, neighborState, level, pos, neighborPos);
        }

        public void updateIndirectNeighbourShapes(LevelAccessor level, BlockPos pos, int flags) {
            owner.updateIndirectNeighbourShapes(asState(), level, pos, flags, 512);
        }

        public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
            owner.neighborChanged(asState(), level, pos, neighborBlock, neighborPos, movedByPiston);
        }

        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            owner.onPlace(asState(), level, pos, oldState, movedByPiston);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            owner.onRemove(asState(), level, pos, newState, movedByPiston);
        }

        public void onExplosionHit(Level level, BlockPos pos, Explosion explosion, java.util.function.BiConsumer<ItemStack, BlockPos> drops) {
            owner.onExplosionHit(asState(), level, pos, explosion, drops);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(asState(), level, pos, random); }

        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(asState(), level, pos, random); }

        public void entityInside(Level level, BlockPos pos, Entity entity) { owner.entityInside(asState(), level, pos, entity); }

        public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
            owner.spawnAfterBreak(asState(), level, pos, stack, dropExperience);
        }

        public List<ItemStack> getDrops(LootParams.Builder params) { return owner.getDrops(asState(), params); }

        public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.useItemOn(stack, asState(), level, hit.getBlockPos(), player, hand, hit);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
            return owner.useWithoutItem(asState(), level, hit.getBlockPos(), player, hit);
        }

        public void attack(Level level, BlockPos pos, Player player) { owner.attack(asState(), level, pos, player); }

        public boolean triggerEvent(Level level, BlockPos pos, int id, int param) {
            return owner.triggerEvent(asState(), level, pos, id, param);
        }

        public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) {
            return owner.getDestroyProgress(asState(), player, level, pos);
        }

        @Nullable
        public MenuProvider getMenuProvider(Level level, BlockPos pos) { return owner.getMenuProvider(asState(), level, pos); }

        public boolean isPathfindable(PathComputationType type) { return owner.isPathfindable(asState(), type); }

        public BlockState rotate(Rotation rotation) { return owner.rotate(asState(), rotation); }

        public BlockState mirror(Mirror mirror) { return owner.mirror(asState(), mirror); }

        public boolean skipRendering(BlockState adjacent, Direction direction) { return owner.skipRendering(asState(), adjacent, direction); }

        public long getSeed(BlockPos pos) { return owner.getSeed(asState(), pos); }

        public boolean hasPostProcess(BlockGetter level, BlockPos pos) { return owner.properties().hasPostProcess.test(asState(), level, pos); }

        public boolean isFlammable(BlockGetter level, BlockPos pos, Direction face) { return owner.isFlammable(asState(), level, pos, face); }
    }
}
