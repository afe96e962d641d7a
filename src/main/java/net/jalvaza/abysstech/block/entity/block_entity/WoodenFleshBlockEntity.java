/*
 * On the server, every 40 ticks, spreads into nearby logs or else turns back into log items. If
 * SPREAD_SEARCH is above 0, every log tag block in the 3×3×3 cube around it becomes a new wooden
 * flesh block with one less SPREAD_SEARCH and is given the replaced log's state. If no log is
 * found, or SPREAD_SEARCH is 0, it drops two items of its stored log and removes itself.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.WoodenFlesh;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class WoodenFleshBlockEntity extends BlockEntity {
	public WoodenFleshBlockEntity(BlockPos pos, BlockState state) {
		super(AbyssTechBlockEntities.WOODEN_FLESH_BLOCK_ENTITY.get(), pos, state);
	}

	private final int tickRate = 40;
	/**
	 * A random start of 0 to 38 spreads the 40-tick checks of nearby blocks over different ticks.
	 */
	private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate-1);
	/**
	 * Used for the drop when setLogState was never called.
	 */
	private BlockState logState = AbyssTechBlocks.OLD_OAK_LOG.get().defaultBlockState();

	public void tick(Level level, BlockPos pos, BlockState state) {
		if (level.isClientSide()) {return;}
		tickCounter++;
		if (tickCounter >= tickRate){
			tickCounter = 0;
			boolean dropLogItem = false;
			// SPREAD_SEARCH is read from the live state at pos each time.
			if (level.getBlockState(pos).getValue(WoodenFlesh.SPREAD_SEARCH) > 0){
				boolean logFound = false;
				int offX = -1;
				int offY = -1;
				int offZ = -1;
				// Offsets step through x fastest, then z, then y, from (-1,-1,-1) to (1,1,1). The
				// break triggers after the 27th position.
				for (int i = 0; i < 27; i++){
					BlockPos tarPos = pos.offset(offX, offY, offZ);
					if (level.getBlockState(tarPos).is(BlockTags.LOGS)){
						logFound = true;
						BlockState logState = level.getBlockState(tarPos);
						// Each child gets the parent's value minus one. For example 2 spawns
						// children at 1, and those spawn children at 0, which then drop their
						// logs.
						level.setBlockAndUpdate(tarPos, AbyssTechBlocks.WOODEN_FLESH.get().defaultBlockState().setValue(WoodenFlesh.SPREAD_SEARCH, level.getBlockState(pos).getValue(WoodenFlesh.SPREAD_SEARCH)-1));
						if (level.getBlockEntity(tarPos) instanceof WoodenFleshBlockEntity woodenFlesh){
							// Records the replaced log, so this child later drops that log's item
							// instead of the default.
							woodenFlesh.setLogState(logState);
						}
						level.playSound(null, pos, AbyssTechSounds.WOODEN_SKIN_CONSUME.get(), SoundSource.BLOCKS);
					}
					offX++;
					if (offX > 1){offZ++; offX = -1;}
					if (offZ > 1){offY++; offZ = -1;}
					if (offY > 1){break;}
				}
				if (!logFound){
					dropLogItem = true;
				}
			}
			else{
				dropLogItem = true;
			}
			if (dropLogItem){
				for (int i = 0; i < 2; i++) { //Drop two logs
					// Both drops use the item of logState's block.
					AbyssTechUtility.itemSimpleSpawn(level, pos, logState.getBlock().asItem());
				}
				level.removeBlock(pos, false);
				level.playSound(null, pos, AbyssTechSounds.WOODEN_SKIN_CONSUME.get(), SoundSource.BLOCKS);
			}
		}
	}

	public void setLogState(BlockState logState){
		this.logState = logState;
	}
}
