/*
 * Defines a decorative, horizontally facing plush block with two model variants held in modelType.
 * On the server, using it with the configured special item in the main hand turns variant 0 into
 * variant 1 and plays an optional sound. Once in variant 1, each further use runs the configured
 * special effect, where 1 is an explosion. A null item supplier leaves the plush unable to change
 * variant.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PlushLike extends HorizontalBlock {
    /**
     * An 8 by 8 pixel footprint centred in the block, 14 pixels tall.
     */
    public static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 14, 12);
    /**
     * 0 is the plain model and 1 the changed one; nothing in this class sets it back to 0.
     */
    public static final IntegerProperty modelType = IntegerProperty.create("model_type", 0, 1);
    /**
     * Resolved through the supplier on each use; null turns off the variant change.
     */
    private final @Nullable Supplier<Item> specialItem;
    private final int specialEffect;
    /**
     * Null means the variant change makes no sound.
     */
    private final @Nullable Supplier<SoundEvent> soundEvent;

    public PlushLike(Properties properties, @Nullable Supplier<Item> specialItem, @Nullable Supplier<SoundEvent> soundEvents, int specialEffect) {
        super(properties);
        this.specialItem = specialItem;
        this.specialEffect = specialEffect;
        this.soundEvent = soundEvents;
        this.registerDefaultState(this.stateDefinition.any().setValue(modelType, 0));
    }
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        builder.add(modelType);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if(!level.isClientSide()){
            // A variant 0 plush with no special item is left as it is.
            if(state.getValue(modelType) == 0 && specialItem != null){
                if(player.getMainHandItem().is(specialItem.get())){
                    level.setBlockAndUpdate(pos, state.setValue(modelType, 1));
                    if(soundEvent != null){
                        level.playSound(null, pos, soundEvent.get(), SoundSource.BLOCKS);
                    }
                }
            } else if(state.getValue(modelType) == 1 && specialEffect > 0) {
                specialInteraction(level, pos, specialEffect);
            }
        }
        // Returns SUCCESS on both sides even when the main-hand item does not match and nothing
        // happens.
        return InteractionResult.SUCCESS;
    }

    /**
     * 0 -> no specialEffect
     * 1 -> explode
     *
     */
    private void specialInteraction(Level level, BlockPos pos, int specialEffect) {
        // The default branch covers 0 and any code without a case.
        switch (specialEffect) {
            default -> {
                //no-op
            }
            case 1 -> {
                // The blast is centred on the block's minimum corner, since the integer
                // coordinates are passed without a 0.5 offset, with power 8, no source entity and
                // TNT block interaction.
                level.explode(null, pos.getX(), pos.getY(), pos.getZ(), 8f, Level.ExplosionInteraction.TNT);
            }
        }
    }
}
