/*
 * Checks every listed spawn egg and the natural spawn predicates of the mod's mobs. The egg test
 * puts each egg on its own stone block and matches the spawned mob's registry path against the
 * egg's path minus "_spawn_egg". The rule test writes the chunk's THRESHOLD_INSTABILITY and
 * HOMEY_VALUE attachments and asks each mob's predicate through allows(). It shows that mobs
 * unlock at different instability levels and that WAXY also needs homey value.
 */
package net.jalvaza.abysstech.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;

/** Spawn eggs, and the spawn rules that tie natural spawning to the chunk's instability. */
class SpawningTest {
	@Test
	void everySpawnEggSpawnsItsLivingMob() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		List<DeferredItem<?>> eggs = List.of(AbyssTechItems.LADYBUG_SPAWN_EGG, AbyssTechItems.WANDERING_WISP_SPAWN_EGG,
				AbyssTechItems.HUGGING_SLUDGE_SPAWN_EGG, AbyssTechItems.SLUDGE_SPORE_SPAWN_EGG, AbyssTechItems.CHATTERER_SPAWN_EGG,
				AbyssTechItems.HOMUNCULI_SPAWN_EGG, AbyssTechItems.WAXY_SPAWN_EGG, AbyssTechItems.LAMP_LIGHT_SPAWN_EGG,
				AbyssTechItems.SELF_SENTIENT_STONES_SPAWN_EGG, AbyssTechItems.GATE_KEEPER_SPAWN_EGG);
		for (int i = 0; i < eggs.size(); i++) {
			// Ten blocks per egg keep each search box (the block above the stone, grown by 1)
			// clear of the mobs spawned by earlier eggs.
			BlockPos ground = new BlockPos(i * 10, 64, 0);
			level.setBlockAndUpdate(ground, Blocks.STONE.defaultBlockState());
			ItemStack egg = new ItemStack(eggs.get(i).get());
			TestHost.useOn(player, ground, egg);
			// The fake player is itself a LivingEntity, so it is filtered out of the count.
			List<LivingEntity> spawned = level.getEntitiesOfClass(LivingEntity.class, new AABB(ground.above()).inflate(1), e -> e != player);
			assertEquals(1, spawned.size(), eggs.get(i).getId().toString());
			assertEquals(eggs.get(i).getId().getPath(),
					BuiltInRegistries.ENTITY_TYPE.getKey(spawned.getFirst().getType()).getPath() + "_spawn_egg");
			assertTrue(spawned.getFirst().getHealth() > 0);
			// Using the egg takes the stack's single item, leaving a count of 0.
			assertEquals(0, egg.getCount());
		}
	}

	@Test
	void spawnRulesFollowTheChunksInstability() {
		ServerLevel level = TestHost.level();
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
		LevelChunk chunk = level.getChunkAt(pos);
		// With no instability set on the chunk, neither the spore nor the stones may spawn.
		assertFalse(allows(level, AbysstechEntities.SLUDGE_SPORE.get(), pos));
		assertFalse(allows(level, AbysstechEntities.SELF_SENTIENT_STONES.get(), pos));

		// At an instability of 800, the chatterer and the stones pass, while the spore and waxy
		// still fail.
		chunk.setData(AbyssTechAttachmentType.THRESHOLD_INSTABILITY, 800);
		assertTrue(allows(level, AbysstechEntities.CHATTERER.get(), pos));
		assertTrue(allows(level, AbysstechEntities.SELF_SENTIENT_STONES.get(), pos));
		assertFalse(allows(level, AbysstechEntities.SLUDGE_SPORE.get(), pos));
		assertFalse(allows(level, AbysstechEntities.WAXY.get(), pos));
		// Adding a HOMEY_VALUE of 30 to the same chunk lets waxy pass, so its rule depends on both
		// values.
		chunk.setData(AbyssTechAttachmentType.HOMEY_VALUE, 30);
		assertTrue(allows(level, AbysstechEntities.WAXY.get(), pos));

		// At 3200 the spore and the hugging sludge pass as well.
		chunk.setData(AbyssTechAttachmentType.THRESHOLD_INSTABILITY, 3200);
		assertTrue(allows(level, AbysstechEntities.SLUDGE_SPORE.get(), pos));
		assertTrue(allows(level, AbysstechEntities.HUGGING_SLUDGE.get(), pos));
	}

	@SuppressWarnings("unchecked")
	private static boolean allows(ServerLevel level, EntityType<?> type, BlockPos pos) {
		// Looks up the predicate registered for the type and casts it to take Entity, so one
		// helper serves every mob type. The unchecked casts only widen the generics.
		SpawnPlacements.SpawnPredicate<Entity> rule = (SpawnPlacements.SpawnPredicate<Entity>) StandInLauncher.spawnPlacements().get(type).predicate();
		return rule.test((EntityType<Entity>) type, level, MobSpawnType.NATURAL, pos, level.getRandom());
	}
}
