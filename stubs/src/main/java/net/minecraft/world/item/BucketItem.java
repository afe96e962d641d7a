// Stand-in for the host's net.minecraft.world.item.BucketItem (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** A bucket holding a fluid: a full one pours its source in front of the block face looked at, an empty one takes up a source. */
public class BucketItem extends Item {
    /** The face a ray enters a block through, per axis, when it steps towards negative and positive. */
    private static final Direction[][] ENTERED = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
    public final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }

    public Fluid getFluid() {
        return content;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        BlockHitResult hit = pick(level, player, content == Fluids.EMPTY);
        if (hit.getType() != HitResult.Type.BLOCK) return InteractionResultHolder.pass(stack);
        if (content != Fluids.EMPTY) {
            // Overwrites whatever is there, and hands back an empty bucket even in creative mode.
            // The real bucket checks that the target can take the fluid and keeps a creative
            // player's bucket.
            level.setBlock(hit.getBlockPos().relative(hit.getDirection()), content.defaultFluidState().createLegacyBlock(), 11);
            return InteractionResultHolder.sidedSuccess(new ItemStack(Items.BUCKET), level.isClientSide());
        }
        FluidState fluid = level.getFluidState(hit.getBlockPos());
        if (!fluid.isSource()) return InteractionResultHolder.fail(stack);
        // Only fluid source blocks are emptied here; the real bucket also drains waterlogged
        // blocks.
        level.setBlock(hit.getBlockPos(), Blocks.AIR.defaultBlockState(), 11);
        ItemStack filled = new ItemStack(fluid.getType().getBucket());
        if (stack.getCount() == 1) return InteractionResultHolder.sidedSuccess(filled, level.isClientSide());
        stack.shrink(1);
        if (!player.getInventory().add(filled)) player.drop(filled, false);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Walks the player's look ray, block by block, to the first block within reach that is not air
     * and holds no fluid, or (with {@code sources}) holds a fluid source; the face is the one the ray
     * entered it through.
     */
    private static BlockHitResult pick(Level level, Player player, boolean sources) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        double[] from = {eye.x, eye.y, eye.z};
        double[] dir = {look.x, look.y, look.z};
        int[] cell = new int[3];
        double[] next = new double[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = Mth.floor(from[a]);
            next[a] = dir[a] == 0 ? Double.MAX_VALUE : ((dir[a] > 0 ? cell[a] + 1 : cell[a]) - from[a]) / dir[a];
        }
        double reach = player.blockInteractionRange();
        for (double t = 0; t <= reach; ) {
            int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[a];
            cell[a] += dir[a] > 0 ? 1 : -1;
            next[a] += Math.abs(1 / dir[a]);
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = level.getBlockState(pos);
            if (t <= reach && (state.getFluidState().isEmpty() ? !state.isAir() : sources && state.getFluidState().isSource())) {
                return new BlockHitResult(eye.add(look.scale(t)), ENTERED[a][dir[a] > 0 ? 1 : 0], pos, false);
            }
        }
        return BlockHitResult.miss(eye.add(look.scale(reach)), Direction.UP, BlockPos.containing(eye.add(look.scale(reach))));
    }
}
