/*
 * A floor block that collects ritual items into its block entity and turns them into a result once
 * it sits between two lit braziers. It has two modes. In ingredient mode it holds up to eight
 * ingredient flags. In distillate mode it holds two distillate slots. The mort knife switches
 * between them, and sneak-use hands back whatever the current mode holds. With the braziers lit,
 * using the block converts it into a sigil block, binds an unbound mantra, or writes the
 * distillate indices onto a heated seal press. All of this work happens on the server, and
 * SIGIL_MODEL and SIGIL_MODE mirror the block entity's contents so the model can render them.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.LitLike;
import net.jalvaza.abysstech.block.entity.block_entity.SigilBaseBlockEntity;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.particle_options.TextParticleOption;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class SigilBase extends BaseEntityBlock {
    public SigilBase(BlockBehaviour.Properties properties) {
        super(properties);
        // Starts empty and in ingredient mode (SIGIL_MODE false). FACING is left at its default
        // here because getStateForPlacement sets it when the block is placed.
        this.registerDefaultState(this.stateDefinition.any().setValue(SIGIL_MODEL, 0).setValue(SIGIL_MODE, false));
    }

    /**
     * simpleCodec rebuilds the block from its Properties alone, since the block has no other
     * constructor arguments.
     */
    public static final MapCodec<SigilBase> CODEC = simpleCodec(SigilBase::new);
    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The block entity holds the real contents: the eight ingredient flags, the two distillate
        // indices and the mode. The block state only mirrors them for rendering.
        return new SigilBaseBlockEntity(blockPos, blockState);
    }
    
    /**
     * A one-pixel-thick slab covering the whole 16 by 16 footprint.
     */
    public static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 1, 16);

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }
    
    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }
    
    /**
     * Counts the items added so far, from 0 to 8. consumeIngredientAndEffects raises it by one per
     * consumed item and stops at 8. Returning items or switching modes resets it to 0.
     */
    public static final IntegerProperty SIGIL_MODEL = IntegerProperty.create("sigil_model", 0, 8);
    
    /**
     * False means ingredient mode and true means distillate mode. switchModes flips it together
     * with the block entity's mode so the two stay in step.
     */
    public static final BooleanProperty SIGIL_MODE = BooleanProperty.create("sigil_mode");
    
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(SIGIL_MODEL);
        builder.add(SIGIL_MODE);
        builder.add(FACING);
    }
    
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context){
        // The block faces back toward the placing player. braziersLit later needs this axis to be
        // perpendicular to the brazier pair.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    /**
     * The order is part of the encoding: index i matches the i-th flag in getTypeArray,
     * setSigilInscription and getIngredientsBack. Reordering this array would change which
     * combination each sigil and mantra needs.
     */
    public static Item[] GET_SIGIL_INGREDIENTS() {
        return new Item[] {AbyssTechItems.DECAYING_POWDER.get(),
        AbyssTechItems.SPROUTING_POWDER.get(),
        AbyssTechItems.STRANGE_POWDER.get(),
        AbyssTechItems.CHRYSANTHEMUM_PASTE.get(),
        AbyssTechItems.RADIANT_OOZE.get(),
        AbyssTechItems.STYGIAN_OOZE.get(),
        AbyssTechItems.DIAMOND_POWDER.get(),
        AbyssTechItems.DAHLIA_PASTE.get()};
    }

    /**
     * A distillate at index i is stored in the block entity as i + 1, so that 0 can mean an empty
     * slot. The same 1-based numbers are what setSealPressData writes onto the seal press.
     */
    public static Item[] GET_SIGIL_DISTILLATES() {
        return new Item[] {AbyssTechItems.DISTILLATE_WEEPING.get(),
        AbyssTechItems.DISTILLATE_TORPOR.get(),
        AbyssTechItems.DISTILLATE_ROYAL.get(),
        AbyssTechItems.DISTILLATE_VIBRANT.get(),
        AbyssTechItems.DISTILLATE_SOL.get(),
        AbyssTechItems.DISTILLATE_CREEPING.get(),
        AbyssTechItems.DISTILLATE_GUT.get(),
        AbyssTechItems.DISTILLATE_MUSH.get()};
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, 
        Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Every path, including the client side and a missing block entity, falls through to
        // SUCCESS, so state only ever changes on the server.
        if (!level.isClientSide()
            && level.getBlockEntity(pos) instanceof SigilBaseBlockEntity sigil) {

            Item[] validIngredients = GET_SIGIL_INGREDIENTS();
            Item[] validDistillates = GET_SIGIL_DISTILLATES();

            // SHIFT interaction takes higher priority
            if (!player.isShiftKeyDown()) {
                // The checks run in priority order: ingredient, then distillate, then mort knife.
                // Any other held item, including an empty hand, is treated as a request to
                // transform, which needs the braziers.
                if (Arrays.asList(validIngredients).contains(player.getItemInHand(hand).getItem())) {
                    // Adding an ingredient
                    setSigilInscription(level, pos, state, sigil, player, 
                        hand, validIngredients);

                } else if (Arrays.asList(validDistillates).contains(player.getItemInHand(hand).getItem())) {
                    // Adding a distillate
                    setSealDistillates(level, pos, state, sigil, player, 
                        hand, validDistillates);

                } else if (player.getItemInHand(hand).is(AbyssTechItems.MORT_KNIFE)) {
                    // Switching modes
                    switchModes(level, pos, state, sigil, 
                        validIngredients, validDistillates);

                } else if (braziersLit(level, pos)) {
                    // Only reached with lit, correctly placed braziers. The held item decides what
                    // the transformation produces.
                    transform(level, pos, sigil, player, hand);
                } else {
                    // Failure : Braziers are not lit or correctly placed
                    sendHelpText(level, pos, "inscription.abysstech.no_braziers_help");

                }

            } else {
                // SHIFT interaction
                // Returns ingredients back.
                if (! sigil.getMode()) {
                    // Passing false makes getIngredientsBack also reset the model counter to 0.
                    getIngredientsBack(level, pos, state, sigil, 
                        validIngredients,
                        // We are not switching modes!
                        false);

                } else {
                    getDistillatesBack(level, pos, state, sigil, 
                        validDistillates,
                        // We are not switching modes!
                        false);
                }
            }

        }
        return ItemInteractionResult.SUCCESS;
    }

    /**
     * The cast to ServerLevel holds only because every caller runs after the isClientSide check.
     * One text particle is spawned at the block's centre, 0.4 above its base, and its text is
     * resolved from the translation key on the server.
     */
    private void sendHelpText(Level level, BlockPos pos, String key) {
        ((ServerLevel) level).sendParticles(
            new TextParticleOption(Component.translatable(key).getString(), 2, 300, -0.005F, 0), 
            pos.getX() + 0.5F, 
            pos.getY() + 0.4F, 
            pos.getZ() + 0.5F, 
            1, 
            0.0F, 
            0.0F, 
            0.0F, 
            0.0);
    }

    /**
     * Packs the eight flags into a decimal number, one digit per flag. For example, decay (digit
     * 0) plus imagine (digit 3) gives 1 + 1000 = 1001. With all eight set the result is 11111111,
     * which still fits in an int.
     */
    private int getTypeArray(SigilBaseBlockEntity sigil) {
        // Each present ingredient sets its own decimal digit
        int x = 1;
        int t = 0;
        boolean[] allIng = {sigil.isDecay(), 
            sigil.isGrow(), 
            sigil.isStrange(), 
            sigil.isImagine(), 
            sigil.isRadiant(), 
            sigil.isStygian(),
            sigil.isCorporeal(),
            sigil.isChange()};
        for (int i = 0; i < allIng.length; i++) {
            if (allIng[i]) t += x;
            x *= 10;
        }
        return t;
    }

    private void setSigil(Level level, BlockPos pos, int typeArray) {
        // Types of sigil
        int toSet = switch (typeArray) {
            case 10010 -> 7;
            case 10110 -> 0;
            case 101101 -> 4;
            case 111100 -> 6;
            case 1010001 -> 1;
            case 1010010 -> 2;
            case 1011000 -> 5;
            case 1011100 -> 3;
            default -> -1;
        };
        // An unrecognised combination does nothing and, unlike bindMantra, shows no help text.
        if (toSet < 0) return;

        //Set the sigil
        level.setBlockAndUpdate(pos, AbyssTechBlocks.SIGIL.get().defaultBlockState().setValue(Sigil.SIGIL_TYPE, toSet));
        level.playSound(null, pos, SoundEvents.BOOK_PAGE_TURN, SoundSource.BLOCKS, 1.0F, 1.0F);
        level.playSound(null, pos, AbyssTechSounds.SIGIL_CHARGE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);

    }

    private void bindMantra(Level level, BlockPos pos, Player player, InteractionHand hand, 
        SigilBaseBlockEntity sigil, int typeArray) {

        // Getting mantra
        if (sigil.getMode()) {
            // Mantras bind only from ingredients, so in distillate mode the player is only told to
            // switch.
            sendHelpText(level, pos, "inscription.abysstech.needs_unbound_mantra_help"); return;
        }
        // Uses the same ingredient keys as setSigil, so each combination yields either a sigil or
        // a mantra, depending on the held item.
        Item mantra = switch (typeArray) {
            case 10010 -> AbyssTechItems.STRANGE_MANTRA.get();
            case 10110 -> AbyssTechItems.MARATHON_MANTRA.get();
            case 101101 -> AbyssTechItems.STONE_MANTRA.get();
            case 111100 -> AbyssTechItems.WHIMSICAL_MANTRA.get();
            case 1010001 -> AbyssTechItems.ANGRY_MANTRA.get();
            case 1010010 -> AbyssTechItems.PASSIONATE_MANTRA.get();
            case 1011000 -> AbyssTechItems.CAPTIVATING_MANTRA.get();
            case 1011100 -> AbyssTechItems.SOFT_MANTRA.get();
            default -> null;
        };
        if (mantra == null) {
            sendHelpText(level, pos, "inscription.abysstech.incorrect_ingredient_help"); return;
        }

        // Destroy sigil
        level.removeBlock(pos, false);
        // The whole stack is converted at once: the count is read from the main-hand stack, that
        // many are removed from the used hand, and the same number of mantras is spawned.
        int itemCount = player.getMainHandItem().getCount();
        player.getItemInHand(hand).shrink(itemCount);
        AbyssTechUtility.itemSimpleSpawn(level, pos, mantra, itemCount);
        level.playSound(null, pos, AbyssTechSounds.MANTRA_BIND.get(), SoundSource.BLOCKS);
    }

    private void setSealPressData(Level level, BlockPos pos, SigilBaseBlockEntity sigil, 
        Player player, InteractionHand hand) {

        // Setting data to seal press <- 2 int values converted to abstract data

        //Needs to be in Distillation Mode to work
        if (! sigil.getMode()) {
            // Distillate indices exist only in distillate mode.
            sendHelpText(level, pos, "inscription.abysstech.needs_seal_press_help"); return;
        }

        // Set Data
        int distillateOne = sigil.getDistillateOne();
        int distillateTwo = sigil.getDistillateTwo();
        // Both slots must be filled. An index of 0 means an empty slot.
        if (distillateOne == 0 || distillateTwo == 0) 
            {sendHelpText(level, pos, "inscription.abysstech.missing_distillate_help"); return;}

        // Writes the two 1-based indices onto the held press as data components. The press itself
        // is not consumed, but the sigil base is removed below.
        player.getItemInHand(hand).set(AbyssTechDataComponentTypes.DISTILLATE_ONE.get(), distillateOne);
        player.getItemInHand(hand).set(AbyssTechDataComponentTypes.DISTILLATE_TWO.get(), distillateTwo);

        level.removeBlock(pos, false);
        level.playSound(null, pos, AbyssTechSounds.MANTRA_BIND.get(), SoundSource.BLOCKS);

    }

    private void transform(Level level, BlockPos pos, SigilBaseBlockEntity sigil, Player player, InteractionHand hand) {
        // Checks the held item to choose a mantra, a seal press or a plain sigil. Any item that is
        // neither an unbound mantra nor a heated seal press results in a sigil attempt.
        if (player.getItemInHand(hand).is(AbyssTechItems.UNBOUND_MANTRA.get())) {
            // Is a mantra transformation
            bindMantra(level, pos, player, hand, sigil, getTypeArray(sigil));

        } else if (player.getItemInHand(hand).is(AbyssTechItems.SEAL_PRESS_HEATED.get())) {
            // Is a seal press ints transformation
            setSealPressData(level, pos, sigil, player, hand);

        } else {
            // Is a sigil transformation
            setSigil(level, pos, getTypeArray(sigil));
        }
    }

    private void switchModes(Level level, BlockPos pos, BlockState state, SigilBaseBlockEntity sigil,
        Item[] ingredientArray, Item[] distillatesArray) {

        // Returns the current mode's items with modeChanged set to true. Those helpers then skip
        // their own block-state write, because the write below resets the model in the same update
        // as the mode flip.
        if (sigil.getMode()) {
            getDistillatesBack(level, pos, state, sigil, distillatesArray, true);
        } else {
            getIngredientsBack(level, pos, state, sigil, ingredientArray, true);
        }

        // The block entity's mode and the block state's SIGIL_MODE are flipped together. Updating
        // only one would let the rendered mode drift from the logical mode.
        sigil.setMode(!sigil.getMode());
        level.setBlockAndUpdate(pos, state
            .setValue(SIGIL_MODE, !state
                .getValue(SIGIL_MODE))
            .setValue(SIGIL_MODEL, 0));
        level.playSound(null, pos, SoundEvents.BOOK_PAGE_TURN, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private void setSealDistillates(Level level, BlockPos pos, BlockState state, SigilBaseBlockEntity sigil,
        Player player, InteractionHand hand, Item[] distillatesArray) {

        // Must be in distillates mode
        if (! sigil.getMode()) {
            sendHelpText(level, pos, "inscription.abysstech.switch_mode_help"); return;
        }

        int distillateOne = sigil.getDistillateOne();
        int distillateTwo = sigil.getDistillateTwo();
        
        // Exit if full
        if (distillateOne > 0 && distillateTwo > 0) return;

        // Get new typeToSet

        // Scanning all possible distillates
        int typeToSet = 0;
        for (int i = 0; i < distillatesArray.length; i++) {
            ItemStack stackInHand = player.getItemInHand(hand);
            if (stackInHand.is(distillatesArray[i])) {
                typeToSet = i+1;
                break;
            }
        }

        // Set as a distillate
        if (distillateOne == 0) sigil.setDistillateOne(typeToSet);
        else if (distillateTwo == 0) sigil.setDistillateTwo(typeToSet);

        // Compares the values read before the update. After the full-slots return above, this
        // holds on every path that reaches it, so exactly one distillate is consumed per accepted
        // use.
        if (distillateOne == 0 || distillateTwo == 0) consumeIngredientAndEffects(level, pos, state, player, hand);
    }

    /**
     * Sets the flag for the held ingredient and consumes one item. Offering an ingredient whose
     * flag is already set hits the continue, scans the remaining indices without a match, and
     * returns without consuming anything.
     */
    private void setSigilInscription(Level level, BlockPos pos, BlockState state, SigilBaseBlockEntity sigil,
        Player player, InteractionHand hand, Item[] ingredientArray) {

        // Must not be in distillates mode
        if (sigil.getMode()) {
            // Ingredients can only be added in ingredient mode.
            sendHelpText(level, pos, "inscription.abysstech.switch_mode_help"); return;
        }

        // Scanning all possible ingredients
        for (int i = 0; i < ingredientArray.length; i++) {
            ItemStack stackInHand = player.getItemInHand(hand);
            if (stackInHand.is(ingredientArray[i])) {

                // If is already set, will pass. But runs again
                // If is different, is set and exit.
                switch (i) {
                    case 0 :
                        if (!sigil.isDecay()) {
                            sigil.setDecay(true);
                        } else {
                            continue;
                        }
                        break;
                    case 1 :
                        if (!sigil.isGrow()) {
                            sigil.setGrow(true);
                        } else {
                            continue;
                        }
                        break;
                    case 2 :
                        if (!sigil.isStrange()) {
                            sigil.setStrange(true);
                        } else {
                            continue;
                        }
                        break;
                    case 3 :
                        if (!sigil.isImagine()) {
                            sigil.setImagine(true);
                        } else {
                            continue;
                        }
                        break;
                    case 4 :
                        if (!sigil.isRadiant()) {
                            sigil.setRadiant(true);
                        } else {
                            continue;
                        }
                        break;
                    case 5 :
                        if (!sigil.isStygian()) {
                            sigil.setStygian(true);
                        } else {
                            continue;
                        }
                        break;
                    case 6 :
                        if (!sigil.isCorporeal()) {
                            sigil.setCorporeal(true);
                        } else {
                            continue;
                        }
                        break;
                    case 7 :
                        if (!sigil.isChange()) {
                            sigil.setChange(true);
                        } else {
                            continue;
                        }
                        break;
                    default :
                        continue;
                }
                //Only runs when something is different
                consumeIngredientAndEffects(level, pos, state, player, hand);
                return;
            }
        }
    }

    private void getIngredientsBack(Level level, BlockPos pos, BlockState state, SigilBaseBlockEntity sigil,
        Item[] ingredientArray, boolean modeChanged) {

        // Each flag that is set is cleared and one matching item is spawned at the block. Unset
        // flags spawn nothing, so an empty sigil returns nothing.
        for (int i = 0; i < ingredientArray.length; i++) {
            // Scanning all possible ingredients
            boolean has = false;
            switch (i) {
                // If is true, set to false, return ingredient
                case 0 :
                    has = sigil.isDecay();
                    if (has) sigil.setDecay(false);
                    break;
                case 1 :
                    has = sigil.isGrow();
                    if (has) sigil.setGrow(false);
                    break;
                case 2 :
                    has = sigil.isStrange();
                    if (has) sigil.setStrange(false);
                    break;
                case 3 :
                    has = sigil.isImagine();
                    if (has) sigil.setImagine(false);
                    break;
                case 4 :
                    has = sigil.isRadiant();
                    if (has) sigil.setRadiant(false);
                    break;
                case 5 :
                    has = sigil.isStygian();
                    if (has) sigil.setStygian(false);
                    break;
                case 6 :
                    has = sigil.isCorporeal();
                    if (has) sigil.setCorporeal(false);
                    break;
                case 7 :
                    has = sigil.isChange();
                    if (has) sigil.setChange(false);
                    break;
            }
            if (has) AbyssTechUtility.itemSimpleSpawn(level, pos, ingredientArray[i]);
        }
        // During a mode switch the caller writes the new state itself. Writing the model reset
        // here would make that happen in two updates instead of one.
        if (modeChanged) return;
        level.setBlockAndUpdate(pos, state.setValue(SIGIL_MODEL, 0));

    }

    private void getDistillatesBack(Level level, BlockPos pos, BlockState state, SigilBaseBlockEntity sigil,
         Item[] distillatesArray, boolean modeChanged) {

        int distillateOne = sigil.getDistillateOne();
        int distillateTwo = sigil.getDistillateTwo();

        // Subtracting 1 converts the stored 1-based index back into an array index. For example, a
        // stored 3 returns DISTILLATE_ROYAL at index 2.
        if (distillateOne > 0) 
            AbyssTechUtility.itemSimpleSpawn(level, pos, distillatesArray[distillateOne-1]);
        
        if (distillateTwo > 0) 
            AbyssTechUtility.itemSimpleSpawn(level, pos, distillatesArray[distillateTwo-1]);

        // Both slots are cleared even if they were already empty.
        sigil.setDistillateOne(0);
        sigil.setDistillateTwo(0);

        if (modeChanged) return;
        level.setBlockAndUpdate(pos, state.setValue(SIGIL_MODEL, 0));

    }

    private void consumeIngredientAndEffects(Level level, BlockPos pos, BlockState state, 
        Player player, InteractionHand hand) {
        // Consumes exactly one item from the hand that was used.
        player.getItemInHand(hand).shrink(1);
        // The cap at 8 matches the property's range. Setting a value outside that range would make
        // setValue throw.
        if (state.getValue(SIGIL_MODEL) < 8) {
            level.setBlockAndUpdate(pos, state.setValue(SIGIL_MODEL, state.getValue(SIGIL_MODEL) + 1));
        }
        level.playSound(null, pos, AbyssTechSounds.PARCHMENT_WRITE.get(), SoundSource.BLOCKS);
    }

    /**
     * Needs a brazier on each side along one axis, both lit, with the sigil facing along the other
     * axis. For example, braziers east and west with the block facing north return true. If a pair
     * is found on the east-west axis, the north-south axis is not checked even when that pair is
     * unlit.
     */
    private boolean braziersLit(Level level, BlockPos pos) {

        if ((level.getBlockState(pos.east(1)).is(AbyssTechBlocks.BRAZIER.get()) 
            && level.getBlockState(pos.west(1)).is(AbyssTechBlocks.BRAZIER.get())))
        {
            // Reading LIT is only done after the is check confirms both neighbours are braziers,
            // which carry that property.
            if (level.getBlockState(pos.east(1)).getValue(LitLike.LIT) 
                && level.getBlockState(pos.west(1)).getValue(LitLike.LIT))
            {
                // FACING is read from the level, not from the caller's state, because useItemOn
                // does not pass a state into this method.
                if (level.getBlockState(pos).getValue(FACING) == Direction.NORTH 
                    || level.getBlockState(pos).getValue(FACING) == Direction.SOUTH)
                {   // Success: Horizontal. Braziers are lit and sigil is facing the correct direction.
                    return true;
                }
            }

        } else if ((level.getBlockState(pos.north(1)).is(AbyssTechBlocks.BRAZIER.get()) 
            && level.getBlockState(pos.south(1)).is(AbyssTechBlocks.BRAZIER.get())))
        {
            if (level.getBlockState(pos.north(1)).getValue(LitLike.LIT) 
                && level.getBlockState(pos.south(1)).getValue(LitLike.LIT))
            {
                // On the north-south axis the block must face east or west, perpendicular to the
                // braziers, mirroring the east-west case above.
                if (level.getBlockState(pos).getValue(FACING) == Direction.EAST 
                    || level.getBlockState(pos).getValue(FACING) == Direction.WEST)
                {   // Success: Vertical. Braziers are lit and sigil is facing the correct direction
                    return true;
                }
            }

        } else {
            // Failure: No Braziers
            return false;
        }

        // Failure: Not lit, or sigil facing the incorrect direction.
        return false;

    }
    
}
