// Stand-in for the host's net.minecraft.world.level.block.state.BlockState (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** One state of a block; built once per property combination by the block's {@link StateDefinition}. */
public class BlockState extends BlockBehaviour.BlockStateBase {
    /**
     * Unlike Minecraft's, this constructor takes no state codec.
     */
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    @Override
    protected BlockState asState() { return this; }
}
