/*
 * Consumable oil items whose effect on the clicked block is a strategy supplied at construction.
 * useOn runs on the server only and calls the stored OilsActions with the level, the clicked
 * position and the player. Only when the action returns true does it consume one oil, play a
 * bottle sound and spawn oil bubble particles. The nested interface holds the static actions that
 * fit this signature: drilling a shaft, spreading ore, turning a tree into ash, resetting
 * threshold integrity, and dissolving soil or wood. Each action that can return false does so
 * before changing the world, so a refused use neither alters blocks nor costs an item.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.BaseDirectionalBlock;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class Oils extends Item {
    /**
     * Effect run by useOn; fixed for each item instance.
     */
    private final OilsActions action;
    /**
     * Suffix appended to "oils.abysstech." to build the tooltip key.
     */
    private final String effectTranslationKey;

    public Oils(Item.Properties properties, OilsActions action, String effectTranslationKey) {
        super(properties);
        this.action = action;
        this.effectTranslationKey = effectTranslationKey;
    }

    /**
     * An interface of functions with varying outcomes when supplied with a block, level, and player.
     * Each case takes the form:
     * Parameters: Level - Level being used in, BlockPos - Position of the Used block, Player - Player that used this item.
     */
    @FunctionalInterface
    public interface OilsActions {
        /**
         * Returns true when the oil took effect, which tells useOn to consume one item.
         */
        boolean oilUsed(Level level, BlockPos pos, Player player);

        /**
         * Works top-down from the clicked y to y=-57 inclusive, handling one block per layer in
         * the clicked column. For example, clicked at y=10 it visits 68 layers. If the clicked y
         * is -58 or lower the loop body never runs, yet the method still returns true.
         */
        static boolean cavers(Level level, BlockPos pos, Player player) {
            // Drain the column down to the cave floor
            for (int y = pos.getY(); y > -58; y--) {
                //Clear Cave
                BlockPos tPos = new BlockPos(pos.getX(), y, pos.getZ());
                BlockPos[] offsets =  {
                        new BlockPos(tPos.north(1)),
                        new BlockPos(tPos.east(1)),
                        new BlockPos(tPos.south(1)),
                        new BlockPos(tPos.west(1)),
                };
                //Destroy Block
                if(!level.getBlockState(tPos).is(AbyssTechTags.Blocks.DEFAULT_UNBREAKABLE))
                    level.destroyBlock(tPos, true);

                //Corrode nearby liquids
                for(BlockPos p : offsets){
                    // Only the four horizontal neighbours of each shaft block are checked. Lava
                    // there becomes obsidian and water becomes packed ice, sealing the liquids
                    // beside the shaft.
                    if(level.getBlockState(p).is(Blocks.LAVA))
                        level.setBlockAndUpdate(p, Blocks.OBSIDIAN.defaultBlockState());
                    else if(level.getBlockState(p).is(Blocks.WATER))
                        level.setBlockAndUpdate(p, Blocks.PACKED_ICE.defaultBlockState());
                }
                //Cavefloor logic
                if(y <= -57){
                    //Carve Floor
                    if(!level.getBlockState(tPos).is(AbyssTechTags.Blocks.DEFAULT_UNBREAKABLE)){
                        // The destroy call drops the old block before stone replaces it.
                        level.destroyBlock(tPos, true);
                        level.setBlockAndUpdate(tPos, Blocks.STONE.defaultBlockState());
                    }

                    //Infrastructure
                    BlockPos cushion = tPos.above(1);
                    // These are the four horizontal offsets around the block above the floor. Air
                    // there is filled with obsidian, forming a rim that walls in the water placed
                    // next.
                    int[][] co = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
                    for(int[] o : co){
                        BlockPos c = cushion.offset(o[0], 0, o[1]);
                        if(level.getBlockState(c).isAir())
                            level.setBlockAndUpdate(c, Blocks.OBSIDIAN.defaultBlockState());
                    }

                    //Supply Water Source block
                    if(level.getBlockState(cushion).isAir())
                        level.setBlockAndUpdate(tPos.above(1), Blocks.WATER.defaultBlockState());

                }
            }
            return true;
        }

        // Enrich ores
        static boolean fortunes(Level level, BlockPos pos, Player player) {
            // Only ore blocks are enriched; any other block returns false and the oil is kept.
            if (level.getBlockState(pos).is(Tags.Blocks.ORES)) {
                BlockState sOre = level.getBlockState(pos);
                // Number of growth steps: 2 for ores tagged RARE_ORE_BLOCK, otherwise 8, so at
                // most that many extra ore blocks are placed.
                int steps = sOre.is(AbyssTechTags.Blocks.RARE_ORE_BLOCK) ? 2 : 8;
                BlockPos dPos = pos;
                int r = 1;
                // Random walk: each step scans the 3×3×3 cube around dPos (r stays 1) for stone or
                // deepslate that ore may replace. It copies the clicked ore state onto one
                // candidate picked at random and moves dPos there, so each new ore touches the
                // previous one at least at a corner. A step with no candidates places nothing and
                // leaves dPos where it was, and the method still returns true.
                for (int i = 0; i < steps; i++) {
                    List<BlockPos> posList = new ArrayList<>();
                    for (int x = -r; x <= r; x++) {
                        for (int y = -r; y <= r; y++) {
                            for (int z = -r; z <= r; z++) {
                                BlockPos bPos = new BlockPos(dPos.offset(x, y, z));
                                if (level.getBlockState(bPos).is(BlockTags.STONE_ORE_REPLACEABLES) || level.getBlockState(bPos).is(BlockTags.DEEPSLATE_ORE_REPLACEABLES))
                                    posList.add(bPos);
                            }
                        }
                    }
                    if (!posList.isEmpty()) {
                        dPos = posList.get(AbyssTechUtility.RANDOM.nextInt(posList.size()));
                        level.setBlockAndUpdate(dPos, sOre);
                    }
                }
                return true;
            }
            return false;
        }

        static boolean putrefaction(Level level, BlockPos pos, Player player) {
            // Only logs start the effect; anything else returns false.
            if (level.getBlockState(pos).is(BlockTags.LOGS)) {
                List<List<BlockPos>> arborPos = new ArrayList<>();

                //Draw Tree mould
                for (int y = 0; y < 24; y++) {
                    List<BlockPos> slicePos = new ArrayList<>();
                    for (int x = -8; x < 8; x++) {
                        for (int z = -8; z < 8; z++) {
                            BlockPos p = pos.offset(x, y, z);
                            if (level.getBlockState(p).is(BlockTags.LOGS) || level.getBlockState(p).is(BlockTags.LEAVES)) {
                                slicePos.add(p);
                                level.removeBlock(p, false);
                                ((ServerLevel) level).sendParticles(
                                        ParticleTypes.FLAME,
                                        p.getX() + 0.5f,
                                        p.getY() + 0.5f,
                                        p.getZ() + 0.5f,
                                        1,
                                        1d, 1d, 1d, 0
                                );
                            }
                        }
                    }
                    if (!slicePos.isEmpty())
                        arborPos.add(slicePos);
                }

                // The player's facing decides the direction of the lean. getDirection gives a
                // horizontal direction, so the default case covers WEST.
                Direction d = player.getDirection();
                if (!arborPos.isEmpty()) {
                    int y = 0;
                    for (List<BlockPos> ll : arborPos) {
                        if (!ll.isEmpty()) {
                            for (BlockPos lp : ll) {
                                // Each stored layer is shifted by its index toward the facing: the
                                // lowest stored layer stays in place, the next moves one block,
                                // and so on. For example, facing east, a log in the fourth stored
                                // layer lands 3 blocks east. A shifted spot gets ashy coal, facing
                                // the player's direction, only if it is air.
                                BlockPos op = switch (d) {
                                    case NORTH -> lp.north(y);
                                    case EAST -> lp.east(y);
                                    case SOUTH -> lp.south(y);
                                    default -> lp.west(y);
                                };
                                if (level.getBlockState(op).isAir()) {
                                    level.setBlockAndUpdate(op, AbyssTechBlocks.ASHY_COAL.get().defaultBlockState().setValue(BaseDirectionalBlock.FACING, d));

                                    ((ServerLevel) level).sendParticles(
                                            ParticleTypes.SQUID_INK,
                                            op.getX() + 0.5f,
                                            op.getY() + 0.5f,
                                            op.getZ() + 0.5f,
                                            1,
                                            1d, 1d, 1d, 0.05d
                                    );
                                }
                            }
                        }
                        y++;
                    }
                }
                level.playSound(null, pos, AbyssTechSounds.SPOOKY_BANG.get(), SoundSource.BLOCKS);
                return true;
            }
            return false;
        }

        static boolean disjunction(Level level, BlockPos pos, Player player){
            // Refuses when the threshold integrity here exceeds 2000, which keeps the oil.
            // Otherwise it sets the integrity to 100 with the flag true.
            if(AbyssTechUtility.getThresholdIntegrity(level, pos) > 2000) return false;
            AbyssTechUtility.setThresholdIntegrity(level, pos, 100, true);
            return true;
        }

        static boolean dissolving(Level level, BlockPos pos, Player player){
            // Move 2 blocks out in direction and corrode
            BlockPos[] poss;
            // Picks four cells by the player's facing: the block in front, the block two ahead and
            // the two front diagonals. Facing NORTH (negative z), these are z-1 at x-1, x and x+1,
            // plus z-2. The default case uses the four horizontal neighbours.
            switch (player.getDirection()){
                case NORTH -> poss = new BlockPos[]{pos.offset(-1, 0, -1), pos.offset(1, 0, -1), pos.offset(0, 0, -1), pos.offset(0, 0, -2)};
                case EAST -> poss = new BlockPos[]{pos.offset(1, 0, -1), pos.offset(1, 0, 1), pos.offset(1, 0, 0), pos.offset(2, 0, 0)};
                case SOUTH -> poss = new BlockPos[]{pos.offset(-1, 0, 1), pos.offset(1, 0, 1), pos.offset(0, 0, 1), pos.offset(0, 0, 2)};
                case WEST -> poss = new BlockPos[]{pos.offset(-1, 0, -1), pos.offset(-1, 0, 1), pos.offset(-1, 0, 0), pos.offset(-2, 0, 0)};
                default -> poss = new BlockPos[]{pos.offset(1, 0, 0), pos.offset(-1, 0 , 0), pos.offset(0, 0, 1), pos.offset(0, 0, -1)};
            }
            BlockPos[] tPos = poss;
            // The clicked block must be dirt, a log or leaves. This check comes before any change,
            // so a refused use alters nothing.
            if(!level.getBlockState(pos).is(BlockTags.DIRT) && !level.getBlockState(pos).is(BlockTags.LOGS) && !level.getBlockState(pos).is(BlockTags.LEAVES)) return false;

            //Spread Acidity
            level.setBlockAndUpdate(pos, AbyssTechBlocks.ACID_BLOCK.get().defaultBlockState());

            //Corrode without drops
            for(int i = 0; i < tPos.length; i++){
                BlockState tS = level.getBlockState(tPos[i]);
                // Only neighbours that are themselves dirt, logs or leaves are removed.
                if(tS.is(BlockTags.DIRT) || tS.is(BlockTags.LOGS) || tS.is(BlockTags.LEAVES)) level.removeBlock(tPos[i], false);
            }
            return true;
        }
    }

    //Item Definition Stuff
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        InteractionHand usedHand = context.getHand();
        BlockPos pos = context.getClickedPos();

        if (!level.isClientSide()) {
            // The action needs a player because several actions read its facing. With a null
            // player no action runs and nothing is consumed.
            if (player != null && action.oilUsed(level, pos, player)) {
                // The stack is shrunk in the hand that used it, and only after the action has
                // succeeded.
                player.getItemInHand(usedHand).shrink(1);
                level.playSound(null, player.getOnPos(), SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS);
                AbyssTechUtility.simpleParticle(level, pos, AbyssTechParticles.OIL_BUBBLE_PARTICLES.get(), 16, 3.0f, 3.0f, 3.0f);
            }
        }

        // SUCCESS is returned on both sides, whether or not the oil worked.
        return InteractionResult.SUCCESS;
    }
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // addLast puts the effect line after any lines already in the list.
        tooltipComponents.addLast(Component.translatable("oils.abysstech." + this.effectTranslationKey));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
