// Stand-in for the host's net.minecraft.world.level.LevelAccessor (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;
import org.jetbrains.annotations.Nullable;

/** A level as generic code sees it. */
public interface LevelAccessor extends LevelReader, LevelSimulatedReader, LevelWriter, EntityGetter {
    @Override
    default <T extends net.minecraft.world.level.block.entity.BlockEntity> java.util.Optional<T> getBlockEntity(BlockPos pos,
            net.minecraft.world.level.block.entity.BlockEntityType<T> type) {
        net.minecraft.world.level.block.entity.BlockEntity be = getBlockEntity(pos);
        @SuppressWarnings("unchecked") T cast = (T) be;
        return be != null && be.getType() == type ? java.util.Optional.of(cast) : java.util.Optional.empty();
    }

    @Override
    default BlockPos getHeightmapPos(net.minecraft.world.level.levelgen.Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
    }

    long getGameTime();

    long getDayTime();

    LevelData getLevelData();

    RandomSource getRandom();

    @Nullable
    MinecraftServer getServer();

    void scheduleTick(BlockPos pos, Block block, int delay);

    void scheduleTick(BlockPos pos, Fluid fluid, int delay);

    void blockUpdated(BlockPos pos, Block block);

    void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    default void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(player, pos, sound, source, 1.0F, 1.0F);
    }

    void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);

    void levelEvent(@Nullable Player player, int type, BlockPos pos, int data);

    default void levelEvent(int type, BlockPos pos, int data) { levelEvent(null, type, pos, data); }
}
