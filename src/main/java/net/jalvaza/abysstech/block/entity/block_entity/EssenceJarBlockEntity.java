/*
 * Stores an essence count, which tick keeps in check against 500, and runs only on the server.
 * Each tick advances any running steam particle effect. Once tickCounter reaches currentTickRate,
 * the jar may start a new steam effect and recomputes its interval from flowTuneDetect and
 * valueAddFromInstability. It then refreshes clients and either searches for essence within radius
 * 4 or, when full, calls destabilizedJarExplode. The count is saved under "jar_essence_amount" and
 * reaches clients through getUpdateTag, while bobSubstance is a separate oscillator with its own
 * state.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EssenceJarBlockEntity extends AbstractEssenceMachine {

	public EssenceJarBlockEntity(BlockPos pPos, BlockState pBlockState) {
		super(AbyssTechBlockEntities.ESSENCE_JAR_BLOCK_ENTITY.get(), pPos, pBlockState);
	}

	/**
	 * Essence Storage Vars
	 **/
	private int jarEssenceAmount = 0;
	/**
	 * At this amount or more, tick stops collecting and takes the explode branch.
	 */
	private final int maxEssence = 500;

	/**
	 * Storage
	 */
	@Override
	protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
		// getInt yields 0 when the key is absent, so a jar without saved data starts empty.
		jarEssenceAmount = pTag.getInt("jar_essence_amount");
		super.loadAdditional(pTag, pRegistries);
	}

	@Override
	protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
		pTag.putInt("jar_essence_amount", this.jarEssenceAmount);
		super.saveAdditional(pTag, pRegistries);
	}

	@Override
	@Nullable
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// Full saved data, so clients receive jarEssenceAmount with each block update.
		return saveWithoutMetadata(registries);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
		super.onDataPacket(connection, packet, registries);
	}

	/**
	 * Block Entity Logic
	 */
	// Base Tick Rate
	private final int tickRate = 20;
	/**
	 * Interval between full updates; it starts at the base rate and is replaced on each full
	 * update.
	 */
	private int currentTickRate = 20;
	/**
	 * The random starting value spreads the full updates of many jars over different ticks.
	 */
	private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, 19);
	/**
	 * Remaining ticks of steam particles; 0 means no effect is running and a new one may start.
	 */
	private int animateTick = 0;
	/**
	 * Offset of the top corner where steam appears, relative to pPos.
	 */
	private Vec3 corner = new Vec3(0, 1, 0);

	public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
		if (pLevel.isClientSide()) return;

		// Runs every tick, unlike the rest of tick, so a steam effect lasts 20 ticks regardless of
		// the interval.
		this.animateSteam(pLevel, pPos);

		// The counter rises before the check, so with currentTickRate 20 the full update runs on
		// every 20th tick.
		tickCounter++;

		// Do primary block functions on tick rate
		if (tickCounter >= currentTickRate) {
			this.animateSteamStart(pLevel, pPos);
			tickCounter = 0;
			// The two calls differ only in the third argument: 2 when an ESSENCE_FUNNEL sits
			// directly above the jar, 1 otherwise.
			int tune = (pLevel.getBlockState(pPos.above(1)).is(AbyssTechBlocks.ESSENCE_FUNNEL.get())) ?
				AbyssTechUtility.flowTuneDetect(pLevel, pPos, 2, 20, 12, 6, 2) :
				AbyssTechUtility.flowTuneDetect(pLevel, pPos, 1, 20, 12, 6, 2);

			// Take the base tick rate and add from the instability formula
			currentTickRate = AbyssTechUtility.valueAddFromInstability(pLevel, pPos, tune);

			// A CREATIVE_JAR_STABILIZER below fills the jar to 500 on each interval, which sends
			// it into the explode branch below.
			if (pLevel.getBlockState(pPos.below()).is(AbyssTechBlocks.CREATIVE_JAR_STABILIZER.get())) {
				this.setEssence(maxEssence);
			}

			// Do full logic
			this.getLevel().sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);

			// Collecting and exploding exclude each other: below 500 the jar searches pillars
			// within 4 blocks, and at 500 or above it tries to explode.
			if (this.getEssence() < maxEssence) {
				int searchRadius = 4;
				searchTakeEssencePillar(pLevel, pPos, searchRadius, 1);
			} else {
				// Jar breaks from too much power
				destabilizedJarExplode(pLevel, pPos);
			}
		}
	}

	private void destabilizedJarExplode(Level pLevel, BlockPos pPos) {
		BlockState blockBelow = pLevel.getBlockState(pPos.below(1));

		// Any JAR_STABILIZER_LIKE block under the jar prevents the explosion, so a full jar there
		// simply stays full.
		if (blockBelow.is(AbyssTechTags.Blocks.JAR_STABILIZER_LIKE)) return;

		// The jar is removed before the blast and the broken jar placed after it, so the explosion
		// does not act on the jar and cannot destroy its replacement.
		pLevel.removeBlock(pPos, false);
		pLevel.explode(null, pPos.getX(), pPos.getY(), pPos.getZ(), 2.0F, Level.ExplosionInteraction.TNT);
		pLevel.setBlockAndUpdate(pPos, AbyssTechBlocks.BROKEN_JAR.get().defaultBlockState());

		// must check for y limit of level
		for (int i = 0; i < 4; i++) {
			// Place displaced void in the first air block above the jar
			if (pLevel.getBlockState(pPos.above(i + 1)).isAir()) {
				// Only the first air block among the four above receives the void; if none of them
				// is air, none is placed.
				pLevel.setBlockAndUpdate(pPos.above(i + 1), AbyssTechBlocks.DISPLACED_VOID.get().defaultBlockState());
				break;
			}
		}
	}

	private void animateSteamStart(Level pLevel, BlockPos pPos) {
		// Only one steam effect runs at a time.
		if (this.animateTick >= 1) return;
		// A 1 in 200 chance per full update.
		if (AbyssTechUtility.RANDOM.nextInt(200) != 1) return;

		// Get essence and max essence, scale it to a random int, if it's not greater than the amount of essence, then spawn particles
		BlockEntity blockEntity = pLevel.getBlockEntity(pPos);

		if (!(blockEntity instanceof EssenceJarBlockEntity essenceJarBlock)) return;

		int essence = essenceJarBlock.getEssence();
		int maxEssence = essenceJarBlock.getMaxEssence();

		// Fuller jars steam more often. The roll is 0 to 1499 and passes when it is at most the
		// essence, so a full jar with 500 passes about a third of the time and an empty one only
		// on a roll of 0.
		if (AbyssTechUtility.RANDOM.nextInt(maxEssence * 3) > essence) return;

		this.animateTick = 20;

		// Determine Hot Corner
		Vec3 vec;
		// Case 0 and the default both give the (0,1,0) corner, so the four outcomes pick the four
		// top corners of the block evenly.
		switch (AbyssTechUtility.RANDOM.nextInt(4)) {
			case 1:
				vec = new Vec3(1, 1, 1);
				break;
			case 2:
				vec = new Vec3(0, 1, 1);
				break;
			case 3:
				vec = new Vec3(1, 1, 0);
				break;
			default:
				vec = new Vec3(0, 1, 0);
				break;
		};

		// The corner is kept in a field because animateSteam reads it on later ticks. The pitch of
		// the sound that follows is the sum of two random floats, between 0 and 2.
		corner = vec;

		// Random Pitch
		pLevel.playSound(null, pPos, AbyssTechSounds.ESSENCE_STEAM.get(), SoundSource.BLOCKS, 1, AbyssTechUtility.RANDOM.nextFloat() + AbyssTechUtility.RANDOM.nextFloat());
	}

	private void animateSteam(Level pLevel, BlockPos pPos) {
		if (this.animateTick <= 0) return;

		// The ServerLevel cast holds because tick returns early on the client. Each call emits one
		// particle at pPos plus the corner, with no spread or speed.
		this.animateTick--;

		((ServerLevel) pLevel).sendParticles(
			AbyssTechParticles.ESSENCE_STEAM_PARTICLES.get(),
			pPos.getX() + this.corner.x,
			pPos.getY() + this.corner.y,
			pPos.getZ() + this.corner.z,
			1,
			0.0,
			0.0,
			0.0,
			0.0
		);
	}

	/**
	 * Essence Functions
	 */
	public int getEssence() {
		return this.jarEssenceAmount;
	}

	public void setEssence(int amount) {
		// There is no clamping, so amounts of 500 or more send tick into the explode branch.
		// setChanged marks the data for saving.
		this.jarEssenceAmount = amount;
		this.setChanged();
	}

	public int getMaxEssence() {
		return maxEssence;
	}

	private float cubeBobY = 0.0F;
	private boolean marginY = true;

	/**
	 * Moves cubeBobY by bobSpeed, faster near the middle of its 0 to 0.05 travel: four times
	 * within 0.02 to 0.03, three times within 0.01 to 0.04, and twice within 0.005 to 0.045. For
	 * example, bobSpeed 0.001 at 0.025 while rising gives 0.029.
	 */
	public float bobSubstance(float bobSpeed) {
		float speed = bobSpeed;

		if (!(cubeBobY < 0.02F || cubeBobY > 0.03F)) {
			speed *= 4F;
		} else if (!(cubeBobY < 0.01F || cubeBobY > 0.04F)) {
			speed *= 3F;
		} else if (!(cubeBobY < 0.005F || cubeBobY > 0.045F)) {
			speed *= 2F;
		}

		cubeBobY = (marginY) ? cubeBobY + speed : cubeBobY - speed;
		// The direction flips to down once the value passes 0.05 and to up once it drops below 0,
		// so it overshoots each end by at most one step.
		marginY = (cubeBobY > 0.05F) ? false : (cubeBobY < 0.0F) ? true : marginY;

		return cubeBobY;
	}
}
