// Stand-in for the host's net.minecraft.server.level.ServerLevel (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** A server-side level of a {@link MinecraftServer}. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    /** Stand-in for the randomTickSpeed game rule: random ticks per 16x16x16 section per tick. */
    public int randomTickSpeed = 3;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    @Override
    public ServerLevel getLevel() { return this; }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : standInEntities()) if (e instanceof ServerPlayer p && !p.isRemoved()) out.add(p);
        return out;
    }

    /** Particles are not simulated; returns the number of players the packet went to (none). */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset,
            double yOffset, double zOffset, double speed) {
        return 0;
    }

    /**
     * Sends nothing and gives false, while the real method sends to the player when near enough.
     */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean longDistance, double x, double y,
            double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        return false;
    }

    @Override
    protected void runScheduledBlockTick(BlockPos pos, BlockState state) { state.tick(this, pos, random); }

    /**
     * Random ticks: each stored state that ticks randomly is picked with the chance a section position has,
     * {@code randomTickSpeed / 4096} per tick.
     */
    @Override
    protected void tickBlocks() {
        if (randomTickSpeed <= 0) return;
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(standInBlockStates().entrySet())) {
            BlockState state = e.getValue();
            if (!state.isRandomlyTicking()) continue;
            if (random.nextInt(4096) < randomTickSpeed && getBlockState(e.getKey()) == state) {
                state.randomTick(this, e.getKey(), random);
            }
        }
    }
}
