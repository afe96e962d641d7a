/*
 * Holds two movement goals for pathfinding mobs. Each looks for a block within 24 horizontally and
 * walks to it, but only starts while the mob has no attack target. Both begin their vertical scan
 * at the mob's own height, stop after 1200 ticks of trying or once the block stops qualifying, and
 * recompute their path every 160 ticks. The first goal accepts any block in a tag except one
 * excluded block. The second accepts a single block, and if that block is a
 * SingleBoolCustomShapeBlock, only while its BOOL_STATE is false.
 */
package net.jalvaza.abysstech.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.jalvaza.abysstech.block.base.SingleBoolCustomShapeBlock;

    public class AbyssTechMobGoals {

        static class MobGoToBlockTagGoal extends MoveToBlockGoal {
            private final PathfinderMob mob;
            private TagKey<Block> blockTag;
            private Block blockOmit;

            MobGoToBlockTagGoal(PathfinderMob pMob, TagKey<Block> blockTag, Block blockOmit, double pSpeedModifier) {
                super(pMob, pSpeedModifier, 24);

                this.mob = pMob;
                this.verticalSearchStart = 0;
                this.blockTag = blockTag;
                this.blockOmit = blockOmit;
            }

            @Override
            public boolean canContinueToUse() {
                // The goal ends once more than 1200 ticks of trying have passed, or as soon as the
                // block at blockPos no longer passes isValidTarget, for example when it turns into
                // blockOmit.
                return this.tryTicks <= 1200 && isValidTarget(this.mob.level(), this.blockPos);
            }

            @Override
            public boolean canUse() {
                // With an attack target set, the goal won't start. A run already under way is
                // ended only by canContinueToUse, which doesn't look at the target.
                if (this.mob.getTarget() != null) {
                    return false;
                }

                return super.canUse();
            }

            public boolean shouldRecalculatePath() {
                // This is true at tryTicks 0, 160, 320 and so on, which at 20 ticks per second is
                // about every 8 seconds.
                return this.tryTicks % 160 == 0;
            }

            protected boolean isValidTarget(LevelReader pLevel, BlockPos pPos) {
                // A block in the tag that is also blockOmit fails, which is how one member of the
                // tag is left out of the search.
                return pLevel.getBlockState(pPos).is(this.blockTag) && !pLevel.getBlockState(pPos).is(blockOmit);
            }
        }

        static class MobGoToSingleBoolBlockOrBlockGoal extends MoveToBlockGoal {
            private final PathfinderMob mob;
            private final Block block;

            MobGoToSingleBoolBlockOrBlockGoal(PathfinderMob pMob, Block block, double pSpeedModifier) {
                super(pMob, pSpeedModifier, 24);

                this.mob = pMob;
                this.verticalSearchStart = 0;
                this.block = block;
            }

            @Override
            public boolean canContinueToUse() {
                return this.tryTicks <= 1200 && isValidTarget(this.mob.level(), this.blockPos);
            }

            @Override
            public boolean canUse() {
                if (this.mob.getTarget() != null) {
                    return false;
                }

                return super.canUse();
            }

            public boolean shouldRecalculatePath() {
                return this.tryTicks % 160 == 0;
            }

            protected boolean isValidTarget(LevelReader pLevel, BlockPos pPos) {
                if (pLevel.getBlockState(pPos).getBlock() instanceof SingleBoolCustomShapeBlock)
                {
                    // A SingleBoolCustomShapeBlock qualifies only while BOOL_STATE is false and it
                    // is the wanted block. Any other block qualifies just by matching.
                    return !pLevel.getBlockState(pPos).getValue(SingleBoolCustomShapeBlock.BOOL_STATE) && pLevel.getBlockState(pPos).is(this.block);
                }
                else
                {
                    return pLevel.getBlockState(pPos).is(this.block);
                }
            }
    }
}
