/*
 * Defines a thin wall hanging that cycles through up to four pages of translated lore when used
 * with an empty hand. The constructor clamps the page count, and useWithoutItem advances PAGE
 * modulo that count on the server. getLore caps the current PAGE to the last page and turns it
 * into a translation key. FACING comes from HorizontalBlock and picks one of four two-pixel slab
 * shapes.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Thin wall hanging that carries lore text. PAGE (0..pages-1) picks which of its lore lines it
 * shows; a use turns to the next one. The text is the translation of loreKey + "." + page.
 */
public class TapestryLike extends HorizontalBlock {
    /**
     * The property always spans 0..3 whatever the page count, so a state can hold a page beyond
     * this block's last one; getLore caps it.
     */
    public static final IntegerProperty PAGE = IntegerProperty.create("page", 0, 3);
    /**
     * Each slab is two sixteenths thick against one edge. FACING NORTH puts it at z 14..16, the
     * south edge of the block space.
     */
    private static final VoxelShape SHAPE_NORTH = Block.box(0, 0, 14, 16, 16, 16);
    private static final VoxelShape SHAPE_SOUTH = Block.box(0, 0, 0, 16, 16, 2);
    private static final VoxelShape SHAPE_EAST = Block.box(0, 0, 0, 2, 16, 16);
    private static final VoxelShape SHAPE_WEST = Block.box(14, 0, 0, 16, 16, 16);
    private final String loreKey;
    private final int pages;

    /**
     * pages is clamped to 1..4.
     */
    public TapestryLike(Properties properties, String loreKey, int pages) {
        super(properties);
        this.loreKey = loreKey;
        // For example, 0 or a negative value becomes 1, and 7 becomes 4.
        this.pages = Math.max(1, Math.min(4, pages));
        registerDefaultState(stateDefinition.any().setValue(PAGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps FACING from HorizontalBlock alongside PAGE.
        super.createBlockStateDefinition(builder);
        builder.add(PAGE);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (pages > 1) {
            if (!level.isClientSide()) {
                // Wraps round: with pages 3, PAGE goes 0, 1, 2, 0.
                level.setBlockAndUpdate(pos, state.setValue(PAGE, (state.getValue(PAGE) + 1) % pages));
                level.playSound(null, pos, SoundEvents.BOOK_PAGE_TURN, SoundSource.BLOCKS);
            }
            return InteractionResult.SUCCESS;
        }
        // A single-page tapestry ignores the use and lets other handling run.
        return InteractionResult.PASS;
    }

    /**
     * The lore text of the given state of this block, resolved through the language file.
     */
    public String getLore(BlockState state) {
        // For example, PAGE 3 on a two-page tapestry reads page 1, which is the key loreKey +
        // ".1".
        int page = Math.min(state.getValue(PAGE), pages - 1);
        return Component.translatable(loreKey + "." + page).getString();
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            // FACING holds only horizontal values, so this branch covers NORTH.
            default -> SHAPE_NORTH;
        };
    }
}
