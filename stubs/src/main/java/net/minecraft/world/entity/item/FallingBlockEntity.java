// Stand-in for the host's net.minecraft.world.entity.item.FallingBlockEntity (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A falling block: drops one block a tick while the block below is air and lands (places its state) on the first
 * non-air block. The stand-in does not hurt entities on the way.
 */
public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.SAND.defaultBlockState();
    public int time;
    public boolean dropItem = true;
    private boolean hurtEntities;
    private float fallDamagePerDistance;
    private int fallDamageMax = 40;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> entityType, Level level) {
        super(entityType, level);
    }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(EntityType.FALLING_BLOCK, level);
        this.blockState = state;
        setPos(x, y, z);
        setOldPosAndRot();
    }

    /** Takes the block at pos out of the level (leaves air) and adds a falling entity carrying it. */
    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        level.addFreshEntity(entity);
        return entity;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setHurtsEntities(float fallDamagePerDistance, int fallDamageMax) {
        this.hurtEntities = true;
        this.fallDamagePerDistance = fallDamagePerDistance;
        this.fallDamageMax = fallDamageMax;
    }

    @Override
    public void tick() {
        super.tick();
        time++;
        if (level().isClientSide()) {
            return;
        }
        BlockPos pos = blockPosition();
        if (pos.getY() <= -64 || time > 600) {
            discard();
            return;
        }
        if (level().getBlockState(pos.below()).isAir()) {
            setPos(getX(), getY() - 1.0, getZ());
            fallDistance += 1.0F;
        } else {
            if (level().getBlockState(pos).isAir()) {
                level().setBlock(pos, blockState, 3);
            }
            discard();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        compound.putInt("Time", time);
        compound.putBoolean("DropItem", dropItem);
        compound.putBoolean("HurtEntities", hurtEntities);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        time = compound.getInt("Time");
        dropItem = compound.getBoolean("DropItem");
        hurtEntities = compound.getBoolean("HurtEntities");
    }
}
