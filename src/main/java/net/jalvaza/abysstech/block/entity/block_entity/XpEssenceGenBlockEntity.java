/*
 * Drains stored XP from a nearby XP machine and turns it into essence on the server. Every 20
 * ticks, if validPillar passes, it searches a cube whose radius comes from embraceTuneDetect and
 * looks at the first XP_MACHINE found. When that machine holds at least 20 XP and pushEssence
 * succeeds, it removes 20 XP, draws a beam and plays a hum. It also sets ACTIVE, which activeTick
 * turns off again 30 ticks after the last push.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.XpEssenceGen;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class XpEssenceGenBlockEntity extends AbstractEssenceGen {
	public XpEssenceGenBlockEntity(BlockPos pos, BlockState state) {
		super(AbyssTechBlockEntities.XP_ESSENCE_GEN_BLOCK_ENTITY.get(), pos, state);
	}

	private int tickRate = 20; //Ticks between scans
	private int currentTick = 0;
	private int activeTick = 0;

	public void tick(Level level, BlockPos pos, BlockState state) {
		if (level.isClientSide()) {return;}
		if (state.getValue(XpEssenceGen.ACTIVE)){
			// Counts down on every tick while ACTIVE and clears it at 0. A push every 20 ticks
			// resets the count to 30, so ACTIVE stays on.
			activeTick--;
			if (activeTick <= 0){level.setBlockAndUpdate(pos, state.setValue(XpEssenceGen.ACTIVE, false));}
		}
		if (currentTick >= tickRate){
			currentTick = 0;
			if (!validPillar(level, pos)){
				// Increments before returning early so that every path leaves currentTick at 1,
				// keeping the scan period at 20 ticks.
				currentTick++;
				return;
			}
			int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 4, 3, 6, 9, 12);
			List<BlockPos> tarPosList = AbyssTechUtility.getBlocksPosInCube(level, pos, searchRadius, new Block[]{AbyssTechBlocks.XP_MACHINE.get()}, true, false);
			if (tarPosList.isEmpty()){
				currentTick++;
				return;
			}
			// Only the first machine in the list is used.
			BlockPos tarPos = tarPosList.getFirst();
			if (level.getBlockEntity(tarPos) instanceof XpMachineBlockEntity xpMachineBlockEntity) {
				int xpAmount = xpMachineBlockEntity.getXpAmount();
				if (xpAmount >= 20){
					// XP is deducted only after pushEssence returns true, so a failed push costs
					// no XP.
					if (pushEssence(level, pos, 2)) {
						//Enough XP stored, essence pushed
						xpMachineBlockEntity.addXpAmount(-20);
						AbyssTechUtility.drawPathToTarget(level, pos, tarPos, 0.1f, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());
						activeTick = 30;
						// Writes the state only when ACTIVE is off, which avoids a redundant block
						// update.
						if (!(state.getValue(XpEssenceGen.ACTIVE))){
							level.setBlockAndUpdate(pos, state.setValue(XpEssenceGen.ACTIVE, true));
						}
						level.playSound(null, pos, AbyssTechSounds.GEN_HUM.get(), SoundSource.BLOCKS);
					}
				}
			}
		}
		currentTick++;
	}
}
