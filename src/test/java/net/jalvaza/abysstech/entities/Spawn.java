package net.jalvaza.abysstech.entities;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Puts mobs and a player into a test level, as the host does when they spawn or join. */
final class Spawn {
	private Spawn() {
	}

	/**
	 * Creates, places and adds a mob, then returns it for the caller to drive and inspect.
	 */
	static <T extends Entity> T mob(ServerLevel level, EntityType<T> type, double x, double y, double z) {
		T mob = type.create(level);
		mob.moveTo(x, y, z);
		level.addFreshEntity(mob);
		return mob;
	}

	static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		// A fresh random profile id on each call, so several players can join one level.
		ServerPlayer player = new ServerPlayer(level.getServer(), level, new GameProfile(UUID.randomUUID(), "player"),
				ClientInformation.createDefault());
		player.moveTo(x, y, z);
		// Added straight to the level, with no connection.
		level.addFreshEntity(player);
		return player;
	}
}
