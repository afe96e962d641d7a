/*
 * Extra-drop helpers for tools. Each fires only when the block at the given position carries the
 * given tag and a one-in-chanceOneIn roll succeeds. Both read the block from the level, so they
 * must run while the block is still in place.
 */
package net.jalvaza.abysstech.util;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.item.AbyssTechItems;

public class AbyssTechToolUtility {

    private static Random random = new Random();

    public static void toolDropSpecialItem(Level level, BlockPos pos, TagKey<Block> tag, Item toDrop, int chanceOneIn) {
        if (level.getBlockState(pos).is(tag)) {
            // nextInt(n) < 1 holds only for 0, which is a 1/n chance; chanceOneIn must be positive
            // or nextInt throws.
            if (random.nextInt(chanceOneIn) < 1) {
                AbyssTechUtility.itemSimpleSpawn(level, pos, toDrop);
            }
        }
    }

    public static void toolDropBonusMined(Level level, BlockPos pos, TagKey<Block> tag, int chanceOneIn, int amountFloor, int amountCelling) {
        if (level.getBlockState(pos).is(tag)) {
            if (random.nextInt(chanceOneIn) < 1) {
                // The cast fails on a client level, so this path is for server calls only.
                ServerLevel serverLevel = ((ServerLevel) level).getLevel();

                LootParams.Builder lootBuilder = new LootParams.Builder(serverLevel)
                        .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                        .withParameter(LootContextParams.BLOCK_STATE, level.getBlockState(pos))
                        .withParameter(LootContextParams.TOOL, AbyssTechItems.BOUNDARY_PICKAXE.get().getDefaultInstance());

                List<ItemStack> drops = level.getBlockState(pos).getDrops(lootBuilder);
                // Only the first drop's item is used, and its stack size is ignored.
                Item bonusItem = drops.isEmpty() ? null : drops.getFirst().getItem();

                if (bonusItem != null) {
                    // Floor is inclusive and ceiling exclusive, so (1, 3) yields 1 or 2 items;
                    // floor must be below ceiling or nextInt throws.
                    int numToDrop = random.nextInt(amountFloor, amountCelling);

                    for (int i = 0; i < numToDrop; i++) {
                        AbyssTechUtility.itemSimpleSpawn(level, pos, bonusItem);
                    }
                }
            }
        }

    }
}
