/*
 * Checks the mod's mob effects on zombies and a cow that are spawned into the test level and
 * advanced with TestHost.tick. Attribute effects must change SCALE and MOVEMENT_SPEED while active
 * and restore the exact base values once their duration runs out. Tick effects must move nearby
 * entities, cure nausea and raise threshold integrity. The anchored and null-pull effects must
 * undo their changes when they end or are removed. Each test reads the baseline attributes before
 * adding effects, so every comparison is against the mob's own starting value rather than a fixed
 * number.
 */
package net.jalvaza.abysstech.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Attribute, per-tick, timed and complex effects on a mob that ticks in the level. */
class EffectsTest {
	private static Monster mob(ServerLevel level, double x, double z) {
		// The zombie is created at y 64 and added with addFreshEntity so that the level ticks it;
		// without that, no effect would ever run on it.
		Monster mob = EntityType.ZOMBIE.create(level);
		mob.moveTo(x, 64, z);
		level.addFreshEntity(mob);
		return mob;
	}

	@Test
	void attributeEffectsModifyWhileActiveAndClearAtTheEnd() {
		ServerLevel level = TestHost.level();
		Monster mob = mob(level, 0.5, 0.5);
		double scale = mob.getAttributeValue(Attributes.SCALE);
		double speed = mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
		mob.addEffect(new MobEffectInstance(AbyssTechEffects.GIANT_EFFECT, 10, 0));
		mob.addEffect(new MobEffectInstance(AbyssTechEffects.STEAD_EFFECT, 10, 0));
		// Two ticks give both effects time to apply before the attributes are read; SCALE must
		// come out at exactly double the base, within 1e-6 for floating error.
		TestHost.tick(level, 2);
		assertEquals(scale * 2, mob.getAttributeValue(Attributes.SCALE), 1e-6);
		assertTrue(mob.getAttributeValue(Attributes.MOVEMENT_SPEED) > speed);
		// The 2 ticks already run plus 10 more make 12, which passes the 10-tick duration, so both
		// effects have expired and their modifiers must be gone.
		TestHost.tick(level, 10);
		assertFalse(mob.hasEffect(AbyssTechEffects.GIANT_EFFECT));
		assertEquals(scale, mob.getAttributeValue(Attributes.SCALE), 1e-6);
		assertEquals(speed, mob.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
	}

	@Test
	void tickEffectsPushPullCureAndShiftInstability() {
		ServerLevel level = TestHost.level();
		Monster wearer = mob(level, 0.5, 0.5);
		Monster other = mob(level, 2.5, 0.5);
		// The item starts at (3.5, 3.5), a squared distance of 9 + 9 = 18 from the wearer; after
		// one tick it must be under 4, that is, within two blocks.
		ItemEntity item = new ItemEntity(level, 3.5, 64, 3.5, new ItemStack(Items.COAL));
		level.addFreshEntity(item);
		wearer.addEffect(new MobEffectInstance(AbyssTechEffects.REPULSIVE_EFFECT, 100, 0));
		wearer.addEffect(new MobEffectInstance(AbyssTechEffects.GREEDY_GRASP_EFFECT, 100, 0));
		// Iron stomach is given at amplifier 1; the test expects the vanilla CONFUSION added next
		// to be removed within a single tick.
		wearer.addEffect(new MobEffectInstance(AbyssTechEffects.IRON_STOMACH_EFFECT, 100, 1));
		wearer.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0));
		wearer.addEffect(new MobEffectInstance(AbyssTechEffects.DESECRATING_EFFECT, 100, 0));
		// Health is set 5 below max so that desecrating's healing has room to show.
		wearer.setHealth(wearer.getMaxHealth() - 5);
		TestHost.tick(level, 1);
		// The other zombie starts two blocks east at x 2.5, so the push counts as either a larger
		// x or an eastward velocity not yet applied.
		assertTrue(other.getX() > 2.5 || other.getDeltaMovement().x > 0, "pushed away");
		assertTrue(item.distanceToSqr(wearer) < 4, "item pulled in");
		assertFalse(wearer.hasEffect(MobEffects.CONFUSION));
		// desecrating heals 1 and raises instability once every 60 ticks at amplifier 0
		TestHost.tick(level, 59);
		// The 1 tick above plus 59 here make exactly 60, so one desecrating step has run and the
		// integrity under the wearer's feet is 1.
		assertEquals(1, AbyssTechUtility.getThresholdIntegrity(level, wearer.getOnPos()));
	}

	@Test
	void anchorTeleportsBackWhenItEnds() {
		ServerLevel level = TestHost.level();
		Monster mob = mob(level, 0.5, 0.5);
		// The anchor takes its return point when the effect is applied at (0.5, 0.5); the teleport
		// comes after one tick so that point is already fixed.
		mob.addEffect(new MobEffectInstance(AbyssTechEffects.ANCHORED_EFFECT, 20, 0));
		TestHost.tick(level, 1);
		mob.teleportTo(30.5, 64, 30.5);
		// Twenty-five ticks pass the 20-tick duration, and on expiry the mob must land back at x
		// 0.5, z 0.5.
		TestHost.tick(level, 25);
		assertFalse(mob.hasEffect(AbyssTechEffects.ANCHORED_EFFECT));
		assertEquals(0.5, mob.getX(), 1e-6);
		assertEquals(0.5, mob.getZ(), 1e-6);
	}

	@Test
	void nullPullTakenOffEarlyGivesGravityBack() {
		ServerLevel level = TestHost.level();
		Monster mob = mob(level, 0.5, 0.5);
		mob.addEffect(new MobEffectInstance(AbyssTechEffects.NULL_PULL_EFFECT, 100, 0));
		TestHost.tick(level, 2);
		assertTrue(mob.isNoGravity());
		// No tick runs between removal and the check, so gravity must come back inside
		// removeEffect itself, not on the next effect tick.
		mob.removeEffect(AbyssTechEffects.NULL_PULL_EFFECT);
		assertFalse(mob.isNoGravity());
	}

	/** An animal has no attack damage, attack speed or break speed, so those bonuses are skipped. */
	@Test
	void attributeEffectsOnAnAnimalSkipTheAttributesItLacks() {
		ServerLevel level = TestHost.level();
		LivingEntity cow = EntityType.COW.create(level);
		cow.moveTo(0.5, 64, 0.5);
		level.addFreshEntity(cow);
		double speed = cow.getAttributeValue(Attributes.MOVEMENT_SPEED);
		cow.addEffect(new MobEffectInstance(AbyssTechEffects.SPITE_EFFECT, 10, 0));
		cow.addEffect(new MobEffectInstance(AbyssTechEffects.DWELLER_EFFECT, 10, 0));
		cow.addEffect(new MobEffectInstance(AbyssTechEffects.WITH_THE_WIND_EFFECT, 10, 0));
		cow.addEffect(new MobEffectInstance(AbyssTechEffects.RAGE_EFFECT, 10, 0));
		TestHost.tick(level, 2);
		assertTrue(cow.getAttributeValue(Attributes.MOVEMENT_SPEED) != speed, "dweller still changes speed");
		// The 2 ticks plus 10 exceed the 10-tick duration; once the effects end, the cow's speed
		// must return exactly to the baseline read before they were added.
		TestHost.tick(level, 10);
		assertFalse(cow.hasEffect(AbyssTechEffects.DWELLER_EFFECT));
		assertEquals(speed, cow.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
	}
}
