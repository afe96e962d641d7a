package net.jalvaza.abysstech.entities;

import net.jalvaza.abysstech.TestHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.util.FakePlayer;

/** Puts mobs and a player into a test level, as the host does when they spawn or join. */
final class Spawn {
	private Spawn() {
	}

	static <T extends Entity> T mob(ServerLevel level, EntityType<T> type, double x, double y, double z) {
		T mob = type.create(level);
		mob.moveTo(x, y, z);
		level.addFreshEntity(mob);
		return mob;
	}

	static FakePlayer player(ServerLevel level, double x, double y, double z) {
		FakePlayer player = TestHost.player(level);
		player.moveTo(x, y, z);
		level.addFreshEntity(player);
		return player;
	}
}
