/*
 * Shared helpers for tools and consumable items. They roll random extra drops when a tool breaks a
 * block that carries one of the listed tags, turn a clicked block into another while consuming the
 * held item, and shorten cooldowns under an effect. The drop helpers read the block at pos, so
 * they must run while the broken block is still in place. The transform helpers act only on the
 * server and return SUCCESS or FAIL for item-use hooks.
 */
package net.jalvaza.abysstech.item.custom.item_util;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class AbyssTechItemUtility {
    /**
     * Checks the tags in order and stops at the first one the block matches, so at most one roll
     * happens per call. nextInt(chanceOneIn) < 1 gives a 1-in-chanceOneIn chance, so 4 gives 25%.
     * chanceOneIn must be positive and toDrop must be non-empty, or nextInt throws.
     */
    public static void toolDropSpecialItem(Level level, BlockPos pos, List<TagKey<Block>> tagList, List<Item> toDrop, int chanceOneIn){
        for(TagKey<Block> t : tagList) {
            if (level.getBlockState(pos).is(t)) {
                if (AbyssTechUtility.RANDOM.nextInt(chanceOneIn) < 1) {
                    AbyssTechUtility.itemSimpleSpawn(level, pos, toDrop.get(AbyssTechUtility.RANDOM.nextInt(toDrop.size())));
                }
                break;
            }
        }
    }

    @SuppressWarnings("null")
    public static void toolDropBonusMined(Level level, BlockPos pos, List<TagKey<Block>> tagList, int chanceOneIn, int amountFloor, int amountCelling){
        for(TagKey<Block> t : tagList){
            if(level.getBlockState(pos).is(t)) {
                if (AbyssTechUtility.RANDOM.nextInt(chanceOneIn) < 1) {
                    ServerLevel serverLevel = ((ServerLevel) level).getLevel();
                    LootParams.Builder lootBuilder = new LootParams.Builder(serverLevel)
                            .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                            .withParameter(LootContextParams.BLOCK_STATE, level.getBlockState(pos))
                            .withParameter(LootContextParams.TOOL, AbyssTechItems.BOUNDARY_PICKAXE.get().getDefaultInstance());
                    // Only the first stack's item is used, and that stack's count is ignored.
                    List<ItemStack> drops = level.getBlockState(pos).getDrops(lootBuilder);
                    Item bonusItem = drops.isEmpty() ? null : drops.getFirst().getItem();
                    if (bonusItem != null) {
                        // The upper bound is exclusive: a floor of 1 and a ceiling of 3 spawn 1 or
                        // 2 items. The floor must be below the ceiling, or nextInt throws.
                        int numToDrop = AbyssTechUtility.RANDOM.nextInt(amountFloor, amountCelling);
                        for (int i = 0; i < numToDrop; i++) {
                            AbyssTechUtility.itemSimpleSpawn(level, pos, bonusItem);
                        }
                    }
                }
                break;
            }
        }
    }

    public static InteractionResult useAndTransformBlock(Level level, Player player, InteractionHand usedHand, BlockPos clickedPos, Block targetBlock, BlockState resultBlock, @Nullable SoundEvent sound, @Nullable SimpleParticleType particle) {
        // Fails on the client and whenever the clicked block differs from the target. On success
        // it replaces the block, consumes one item from the used hand, and plays the optional
        // sound and particles.
        if(!level.isClientSide() && level.getBlockState(clickedPos).is(targetBlock)) {
            level.setBlockAndUpdate(clickedPos, resultBlock);
            player.getItemInHand(usedHand).shrink(1);
            if(sound!=null)
                level.playSound(null, clickedPos, sound, SoundSource.BLOCKS);
            // Eight particles start at a random point within the block's footprint, raised by 0.3,
            // with zero spread and a speed of 0.02.
            if(particle!=null)
                ((ServerLevel) level).sendParticles(particle, clickedPos.getX() + AbyssTechUtility.RANDOM.nextFloat(),
                        clickedPos.getY()+ AbyssTechUtility.RANDOM.nextFloat() +0.3f,
                        clickedPos.getZ() + AbyssTechUtility.RANDOM.nextFloat(), 8,
                        0,0,0, 0.02f);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    /**
     * Map variant: the clicked block's type is the key and the mapped block's default state is
     * placed, so any properties of the clicked state are dropped.
     */
    public static InteractionResult useAndTransformBlock(Level level, Player player, InteractionHand usedHand, BlockPos clickedPos, Map<Block,Block> blockMap, @Nullable SoundEvent sound, @Nullable SimpleParticleType particle) {
        if(!level.isClientSide()) {
            Block clickedBlock = level.getBlockState(clickedPos).getBlock();
            if(blockMap.containsKey(clickedBlock)) {
                level.setBlockAndUpdate(clickedPos, blockMap.get(clickedBlock).defaultBlockState());
                player.getItemInHand(usedHand).shrink(1);
                if(sound!=null)
                    level.playSound(null, clickedPos, sound, SoundSource.BLOCKS);
                if(particle!=null)
                    ((ServerLevel) level).sendParticles(particle, clickedPos.getX() + AbyssTechUtility.RANDOM.nextFloat(),
                            clickedPos.getY()+ AbyssTechUtility.RANDOM.nextFloat() +0.3f,
                            clickedPos.getZ() + AbyssTechUtility.RANDOM.nextFloat(), 8,
                            0,0,0, 0.02f);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.FAIL;
    }

    public static void setCoolDownWithModifiers(Player player, Item item, int cooldownTicks) {
        // Under the readied effect the cooldown is halved, with a floor of 10 ticks: 40 becomes
        // 20, and 12 or 4 becomes 10.
        player.getCooldowns().addCooldown(item, player.hasEffect(AbyssTechEffects.READIED_EFFECT) ? Math.max(10, Math.max(2, cooldownTicks)/2) : cooldownTicks);
    }

}
