// Stand-in for the host's net.minecraft.world.entity.SpawnPlacementTypes (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
    SpawnPlacementType IN_WATER = (level, pos, type) -> level.getBlockState(pos).is(net.minecraft.world.level.block.Blocks.WATER);
    SpawnPlacementType IN_LAVA = (level, pos, type) -> level.getBlockState(pos).is(net.minecraft.world.level.block.Blocks.LAVA);
    /**
     * This check is coarser than Minecraft's ground check.
     */
    SpawnPlacementType ON_GROUND = (level, pos, type) -> !level.getBlockState(pos.below()).isAir() && level.getBlockState(pos).isAir();
}
