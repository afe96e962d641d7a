/*
 * A see-through block that EtherealEmitter places and removes; it holds only a color in
 * MODEL_COLOR and renders as a normal model.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class EtherealPlatform extends TransparentBlock {
    /**
     * Same 0 to 9 range as EtherealEmitter.MODEL_COLOR, whose value is copied here unchanged; the
     * default is 2.
     */
    public static final IntegerProperty MODEL_COLOR = IntegerProperty.create("model_color", 0, 9);

    public EtherealPlatform(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(MODEL_COLOR, 2));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MODEL_COLOR);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }
}
