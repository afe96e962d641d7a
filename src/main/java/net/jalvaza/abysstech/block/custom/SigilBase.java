/*
 * A one-pixel-high floor block where a sigil is drawn by right-clicking ingredients onto it. Each
 * of eight ingredients can be added once; it is recorded in the block entity's boolean array, and
 * sigilModel goes up by one. When the main-hand item is not an ingredient and lit braziers flank
 * the block across its facing, the placed set is encoded as a decimal number and matched against
 * fixed combinations. A match either turns the block into a Sigil of the mapped type or, when an
 * Unbound Mantra is held, removes the block and drops a mantra item. Sneak-clicking refunds the
 * ingredients and resets the model.
 */
package net.jalvaza.abysstech.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.custom.SigilBaseBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class SigilBase extends BaseEntityBlock {

    //CONST
    public static final MapCodec<SigilBase> CODEC = simpleCodec(SigilBase::new);
    /**
     * Same one-pixel slab outline as Sigil.
     */
    public static final VoxelShape SHAPE =  Block.box(0, 0, 0, 16.0, 1, 16.0);

    //PROP
    public static final IntegerProperty sigilModel = IntegerProperty.create("sigil_model", 0, 8);
    /**
     * Set at placement and read by braziersLit to decide which pair of neighbours must hold lit
     * braziers. The sigilModel range 0 to 8 fits zero to eight placed ingredients.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;


    public SigilBase(BlockBehaviour.Properties properties) {
        super(properties);
        // Only sigilModel is set here; FACING keeps whatever value the state definition's any()
        // gives until getStateForPlacement sets it.
        this.registerDefaultState(this.stateDefinition.any().setValue(sigilModel, 0));

    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new SigilBaseBlockEntity(blockPos, blockState);
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(sigilModel);
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Facing is opposite the placer's horizontal look direction, so the block faces the player
        // who placed it.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }


    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // All changes happen server-side; the client still returns SUCCESS below.
        if (!level.isClientSide()) {
            // Position i here is the same slot i in the block entity's array, the digit i in the
            // combination code and the item refunded on reset, so the order must stay fixed.
            Item[] validIngredients = { AbyssTechItems.DECAYING_POWDER.get(), AbyssTechItems.SPROUTING_POWDER.get(), AbyssTechItems.STRANGE_POWDER.get(), AbyssTechItems.CHRYSANTHEMUM_PASTE.get(), AbyssTechItems.RADIANT_OOZE.get(), AbyssTechItems.STYGIAN_OOZE.get(), AbyssTechItems.DIAMOND_POWDER.get(), AbyssTechItems.DAHLIA_PASTE.get() };
            if (level.getBlockEntity(pos) instanceof SigilBaseBlockEntity sigil) {
                // The array is changed in place and then written back with setIng. Reset indexes
                // validIngredients by slot, so the array must not be longer than eight.
                boolean[] allIng = sigil.getIng();

                // CRAFTING
                if (!player.isShiftKeyDown()) {
                    // The main-hand item decides the action, not the stack passed in.
                    if (Arrays.asList(validIngredients).contains(player.getMainHandItem().getItem())) {
                        for (int i = 0; i < validIngredients.length; i++) {
                            // A slot that is already filled is skipped, so adding a second unit of
                            // the same ingredient does nothing and consumes nothing.
                            if (player.getMainHandItem().is(validIngredients[i]) && !allIng[i]) {
                                allIng[i] = true;
                                sigil.setIng(allIng);
                                player.getMainHandItem().shrink(1);
                                // One step per newly placed ingredient; eight distinct ingredients
                                // reach 8, the property's maximum.
                                level.setBlockAndUpdate(pos, state.setValue(sigilModel, (state.getValue(sigilModel) + 1)));
                                level.playSound(null, pos, AbyssTechSounds.PARCHMENT_WRITE.get(), SoundSource.BLOCKS );
                                break;
                            }
                        }
                    } else if (braziersLit(level, pos)) {

                        Item mantra = AbyssTechItems.UNBOUND_MANTRA.get();
                        // Encode the placed ingredients as decimal digits, one digit per ingredient slot
                        int x = 1;
                        // Slot i adds 10^i, so the number's digits mirror the slots. For example,
                        // SPROUTING_POWDER (slot 1) plus RADIANT_OOZE (slot 4) give 10 + 10000 =
                        // 10010, which selects STRANGE_MANTRA and type 7. All eight slots give
                        // 11111111, which still fits in an int.
                        int sigilToPlace = 0;
                        for (int i = 0; i < allIng.length; i++) {
                            if (allIng[i]) sigilToPlace += (x);
                            x = x * 10;
                        }
                        boolean sigilTypeFound = false;
                        int typeToSet = 0;
                        Item toSpawn = null;

                        //COMBINATION
                        switch (sigilToPlace) {
                            case 1010010 -> {
                                typeToSet = 2;
                                sigilTypeFound = true;
                                toSpawn = AbyssTechItems.PASSIONATE_MANTRA.get();
                            }
                            case 1010001 -> {
                                typeToSet = 1;
                                sigilTypeFound = true;
                                toSpawn = AbyssTechItems.ANGRY_MANTRA.get();
                            }
                            case 1011100 -> {
                                typeToSet = 3;
                                sigilTypeFound = true;
                                toSpawn = AbyssTechItems.SOFT_MANTRA.get();
                            }
                            case 101101 -> {
                                typeToSet = 4;
                                sigilTypeFound = true;
                                toSpawn = AbyssTechItems.STONE_MANTRA.get();
                            }
                            case 1011000 -> {
                                typeToSet = 5;
                                sigilTypeFound = true;
                                toSpawn = AbyssTechItems.CAPTIVATING_MANTRA.get();
                            }
                            case 111100 -> {
                                typeToSet = 6;
                                sigilTypeFound = true;
                                toSpawn = AbyssTechItems.WHIMSICAL_MANTRA.get();
                            }
                            case 10010 -> {
                                typeToSet = 7;
                                sigilTypeFound = true;
                                toSpawn = AbyssTechItems.STRANGE_MANTRA.get();
                            }
                            // typeToSet stays 0 here, so without a mantra in hand this combination
                            // becomes a type 0 Sigil.
                            case 10110 -> {
                                sigilTypeFound = true;
                                toSpawn = AbyssTechItems.MARATHON_MANTRA.get();
                            }
                        }
                        // An unmatched combination does nothing and leaves the ingredients in
                        // place.
                        if (sigilTypeFound) {

                            // With an Unbound Mantra in hand, the block is removed and one mantra
                            // is consumed. The placed ingredients are not refunded on this path.
                            if (player.getMainHandItem().is(mantra.asItem())) {
                                level.removeBlock(pos, false);
                                player.getMainHandItem().shrink(1);
                                AbyssTechUtility.ItemSimpleSpawn(level, pos, toSpawn);
                            }
                            else{
                                // Replaces this block with a Sigil of the chosen type and
                                // otherwise default state.
                                level.setBlockAndUpdate(pos, AbyssTechBlocks.SIGIL.get().defaultBlockState().setValue(Sigil.sigilType, typeToSet));
                                level.playSound(null, pos, SoundEvents.BOOK_PAGE_TURN, SoundSource.BLOCKS, 1f, 1f);
                                level.playSound(null, pos, AbyssTechSounds.SIGIL_CHARGE.get(), SoundSource.BLOCKS, 1f, 1f);
                            }
                        }
                    }
                }

                //RESETTING
                else {
                    // Each filled slot drops one unit of its ingredient, and every flag is
                    // cleared.
                    for (int i = 0; i < allIng.length; i++) {
                        if (allIng[i]) {
                            AbyssTechUtility.ItemSimpleSpawn(level, pos, validIngredients[i]);
                        }
                        allIng[i] = false;
                    }
                    sigil.setIng(allIng);
                    // The model returns to 0 to match the emptied array.
                    level.setBlockAndUpdate(pos, state.setValue(sigilModel, 0));
                }
            }
        }
        return ItemInteractionResult.SUCCESS;
    }


    /**
     * True only for a matching pair of lit braziers across the facing axis. East and west are
     * needed when facing north or south, and north and south when facing east or west. If east and
     * west both hold braziers, the north–south pair is never checked, even when the facing does
     * not fit.
     */
    private boolean braziersLit(Level level, BlockPos pos) {
        if(level.getBlockState(pos.east(1)).is(AbyssTechBlocks.BRAZIER.get()) && level.getBlockState(pos.west(1)).is(AbyssTechBlocks.BRAZIER.get())){
            if(level.getBlockState(pos.east(1)).getValue(LitLike.Lit) && level.getBlockState(pos.west(1)).getValue(LitLike.Lit)
                    && (level.getBlockState(pos).getValue(FACING) == Direction.NORTH || level.getBlockState(pos).getValue(FACING) == Direction.SOUTH)){
                return true;
            }
        }
        else if(level.getBlockState(pos.north(1)).is(AbyssTechBlocks.BRAZIER.get()) && level.getBlockState(pos.south(1)).is(AbyssTechBlocks.BRAZIER.get())){
            if(level.getBlockState(pos.north(1)).getValue(LitLike.Lit) && level.getBlockState(pos.south(1)).getValue(LitLike.Lit)
                    && (level.getBlockState(pos).getValue(FACING) == Direction.EAST || level.getBlockState(pos).getValue(FACING) == Direction.WEST)){
                return true;
            }
        }
        return false;
    }

}
