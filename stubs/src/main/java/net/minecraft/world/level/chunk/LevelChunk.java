// Stand-in for the host's net.minecraft.world.level.chunk.LevelChunk (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.chunk;

import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/** A loaded column of a level: a view on the level's blocks in its 16x16 area plus the column's attachments. */
public class LevelChunk extends ChunkAccess {
    private final Level level;

    public LevelChunk(Level level, ChunkPos pos) {
        super(pos);
        this.level = level;
    }

    public Level getLevel() { return level; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return level.getBlockEntity(pos); }

    @Override
    public String toString() { return "LevelChunk" + chunkPos; }
}
