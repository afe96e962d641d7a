/*
 * A small light that attaches to the face it was placed against, storing the clicked face in
 * FACING and using it to pick its outline, its support check and where its optional particle
 * appears. FACING names the direction from the supporting block toward the light, so NORTH means
 * the support sits to the south, while UP and DOWN mean a floor or a ceiling. On the client,
 * animateTick spawns the particle about one call in four, at an offset chosen by FACING and
 * particlePos. The block breaks with drops when its support face stops being sturdy, and pistons
 * destroy it.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BlockfaceLightLike extends Block {

    /**
     * The upright floor shape, used for UP and any face not listed in getShape.
     */
    public static final VoxelShape SHAPE = Block.box(6,0,6, 10,10,10);
    public static final VoxelShape SHAPE_SOUTH = Block.box(6,2,0, 10,14,4);
    /**
     * Each wall shape sits against the side opposite its name, e.g. NORTH occupies z 12 to 16,
     * next to a support on the south.
     */
    public static final VoxelShape SHAPE_NORTH = Block.box(6,2,12, 10,14,16);
    public static final VoxelShape SHAPE_WEST = Block.box(12,2,6, 16,14,10);
    public static final VoxelShape SHAPE_EAST = Block.box(0,2,6, 4,14,10);
    /**
     * Hangs from the top of the cell for a ceiling mount.
     */
    public static final VoxelShape SHAPE_DOWN = Block.box(6,6,6, 10,16,10);


    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    /**
     * May be null, in which case no particles spawn.
     */
    private final Supplier<ParticleOptions> particle;
    /**
     * 0 selects the first offset of each pair in flamePos; any other value selects the second.
     */
    private final int particlePos;

    public BlockfaceLightLike(Properties properties, @Nullable Supplier<ParticleOptions> particle, int particlePos) {
        super(properties);
        this.particle = particle;
        this.particlePos = particlePos;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face becomes FACING, so clicking the top of a block gives UP and the floor
        // shape.
        return defaultBlockState().setValue(FACING, context.getClickedFace());
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        VoxelShape shape =  switch (pState.getValue(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            case DOWN -> SHAPE_DOWN;
            default -> SHAPE;
        };

        return shape;
    }

    /**
     * Its own Random drives the 1 in 4 particle chance instead of the RandomSource passed to
     * animateTick.
     */
    Random r = new Random();

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if(particle != null){
            // Only nextInt(4) == 1 spawns, so about a quarter of display ticks show a particle,
            // always with zero velocity.
            if(r.nextInt(4) == 1){
                ParticleOptions sParticle = particle.get();
                Vec3 flamePos = flamePos(state);

                level.addParticle(sParticle, pos.getX() + flamePos.x, pos.getY() + flamePos.y, pos.getZ() + flamePos.z, 0, 0, 0);

            }
        }

        super.animateTick(state, level, pos, random);
    }

    /**
     * Returns an offset inside the block cell; for a NORTH mount with particlePos 0 the particle
     * sits at (0.5, 0.8, 0.8), high up and toward the supporting south side.
     */
    protected Vec3 flamePos(BlockState state) {
        Vec3 vec = switch (state.getValue(FACING)) {
            case NORTH -> (particlePos == 0) ? new Vec3(0.5, 0.8, 0.8) : new Vec3(0.5, 0.6, 0.6);
            case SOUTH -> (particlePos == 0) ? new Vec3(0.5, 0.8, 0.2) : new Vec3(0.5, 0.6, 0.4);
            case EAST -> (particlePos == 0) ? new Vec3(0.2, 0.8, 0.5) : new Vec3(0.4, 0.6, 0.5);
            case WEST -> (particlePos == 0) ? new Vec3(0.8, 0.8, 0.5) : new Vec3(0.6, 0.6, 0.5);
            case DOWN -> (particlePos == 0) ? new Vec3(0.5, 0.3, 0.5) : new Vec3(0.5, 0.6, 0.5);
            default -> (particlePos == 0) ? new Vec3(0.5, 0.7, 0.5) : new Vec3(0.5, 0.5, 0.5);
        };
        return vec;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if(!level.isClientSide()){
            // Losing the sturdy support face destroys the block and drops its items.
            if(!this.canSurvive(state, level, pos)){
                level.destroyBlock(pos, true);
            }
        }
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @Nullable
    @Override
    public PushReaction getPistonPushReaction(BlockState state) {return PushReaction.DESTROY;}


    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Checks the neighbour opposite FACING and requires the face that points back at the light
        // to be sturdy; e.g. EAST looks west and tests that block's EAST face, while UP falls to
        // the default and tests the top face of the block below.
        boolean faceSturdy =  switch (state.getValue(FACING)) {
            case NORTH -> (level.getBlockState(pos.south(1)).isFaceSturdy(level, pos.south(1), Direction.NORTH));
            case SOUTH -> (level.getBlockState(pos.north(1)).isFaceSturdy(level, pos.north(1), Direction.SOUTH));
            case EAST -> (level.getBlockState(pos.west(1)).isFaceSturdy(level, pos.west(1), Direction.EAST));
            case WEST -> (level.getBlockState(pos.east(1)).isFaceSturdy(level, pos.east(1), Direction.WEST));
            case DOWN -> (level.getBlockState(pos.above(1)).isFaceSturdy(level, pos.above(1), Direction.DOWN));
            default -> (level.getBlockState(pos.below(1)).isFaceSturdy(level, pos.below(1), Direction.UP));
        };

        return faceSturdy;
    }

}
