/*
 * A two-block-tall mirror that, on the server, teleports an entity touching its bottom half to
 * another linked mirror. The target is read from the block entity's persistent data keys tar_x,
 * tar_y and tar_z, and a jump needs the target to still be an ABYSS_MIRROR and essence to be drawn
 * from nearby through AbyssTechUtility.SearchAndTakeEssence. A successful jump sets
 * collidingCooldown on this mirror, and while that flag is true no further jump starts from it.
 * The block entity ticks only on the server.
 */
package net.jalvaza.abysstech.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.custom.AbyssMirrorBlockEntity;
import net.jalvaza.abysstech.block.entity.custom.TallEntityBlock;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class AbyssMirror extends TallEntityBlock {
    public static final MapCodec<AbyssMirror> CODEC = simpleCodec(AbyssMirror::new);
    
    /**
     * While true, entityInside skips teleporting from this mirror.
     */
    public static final BooleanProperty collidingCooldown = BooleanProperty.create("colliding_cooldown");
    public static final BooleanProperty mirrorReady = BooleanProperty.create("mirror_ready");    

    public AbyssMirror(Properties properties) {
        super(properties, false);
        // Both flags start false, so a new mirror can teleport as soon as it has a link.
        this.registerDefaultState(this.stateDefinition.any().setValue(collidingCooldown, false).setValue(mirrorReady, false));
    }
    

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new AbyssMirrorBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the parent's properties, including SEGMENT, which entityInside reads.
        super.createBlockStateDefinition(builder);
        builder.add(collidingCooldown);
        builder.add(mirrorReady);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if(!level.isClientSide()){
            // Only the bottom segment teleports, so touching the top half alone never triggers a
            // jump.
            if(state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM){
                int SearchRadius = 6;
                // A TUNING_CRYSTAL_EMBRACE two blocks above the bottom, directly over the top
                // half, widens the essence search radius from 6 to 9.
                if(level.getBlockState(pos.above(2)).getBlock() == AbyssTechBlocks.TUNING_CRYSTAL_EMBRACE.get()){
                    SearchRadius = 9;
                }

                // The cooldown is read from the live state at pos rather than the passed state.
                if(!level.getBlockState(pos).getValue(collidingCooldown)){
            
                    // The link conditions below short-circuit left to right, so essence is only
                    // taken once a non-zero link points at an existing mirror; if the essence draw
                    // fails, nothing changes and no cooldown is set.
                    BlockEntity mirrorBlockEntity = level.getBlockEntity(pos);
        
                    // Missing keys read as 0, so an unlinked mirror yields (0, 0, 0), which the
                    // check below treats as having no target.
                    int[] tp = {mirrorBlockEntity.getPersistentData().getInt("tar_x"), mirrorBlockEntity.getPersistentData().getInt("tar_y"), mirrorBlockEntity.getPersistentData().getInt("tar_z")};
                    // If a target AbyssMirror is linked and enough essence can be taken...
                    if(!((tp[0] == 0) && (tp[1] == 0) && (tp[2] == 0)) && (level.getBlockState(new BlockPos(tp[0], tp[1], tp[2])).getBlock() == AbyssTechBlocks.ABYSS_MIRROR.get()) && (AbyssTechUtility.SearchAndTakeEssence(level, pos, SearchRadius, 10, 2))){
                        // Set cooldown
                        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(collidingCooldown, true));
                        // Teleport!
                        entity.teleportTo(tp[0] + 0.5f, tp[1], tp[2] + 0.5f);

                        // SFX
                        level.playSound(null, pos, AbyssTechSounds.MIRROR_TELEPORT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                        // The sound also plays at the target, so players near either end hear the
                        // jump.
                        level.playSound(null, new BlockPos(tp[0], tp[1], tp[2]), AbyssTechSounds.MIRROR_TELEPORT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                    }
                }
            }
        }
        // The parent's entityInside runs for every entity and segment, whether or not a jump
        // happened.
        super.entityInside(state, level, pos, entity);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Returning null on the client means the block entity's tick runs only server-side.
        if(pLevel.isClientSide()){
            return null;
        }
        // createTickerHelper yields a ticker only when the entity type matches
        // ABYSS_MIRROR_BLOCK_ENTITY.
        return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ABYSS_MIRROR_BLOCK_ENTITY.get(),
                (level0, pos, state0, blockEntity0) -> blockEntity0.tick(pLevel, pos, state0));
    }

    
}
