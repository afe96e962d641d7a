/*
 * A one-pixel-high floor block that, when an entity is inside it on the server, spends Essence
 * found nearby to do one thing chosen by its sigilType state (0 to 7). Types 0 to 5 act on living
 * entities with a potion effect or a lightning bolt. Type 6 turns a dropped item into a Dream Pool
 * recipe output, and type 7 consumes a fermented item or distillate to spawn a mob. Each of these
 * paths sets the cooldown property, and while cooldown is true entityInside does nothing. This
 * class never sets cooldown back to false.
 */
package net.jalvaza.abysstech.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.custom.SigilBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.jalvaza.abysstech.util.special_recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.util.special_recipe.SigilDreamPoolRecipe;

import org.jetbrains.annotations.Nullable;

public class Sigil extends BaseEntityBlock {
    //CONST
    public static final MapCodec<Sigil> CODEC = simpleCodec(Sigil::new);
    /**
     * Full-width slab one pixel tall, in block pixel units (16 x 1 x 16), used as the block's
     * outline.
     */
    public static final VoxelShape SHAPE =  Block.box(0, 0, 0, 16.0, 1, 16.0);

    //PROP
    public static final  IntegerProperty sigilType = IntegerProperty.create("sigil_type", 0, 7);
    /**
     * Once true, every sigil type is blocked, because entityInside checks it before routing.
     */
    public static final BooleanProperty cooldown = BooleanProperty.create("cooldown");

    //VAR
    Random random = new Random();


    public Sigil(BlockBehaviour.Properties properties) {
        super(properties);
        // SigilBase swaps itself for this default state with only sigilType changed, so a new
        // Sigil always starts with cooldown false.
        this.registerDefaultState(this.stateDefinition.any().setValue(sigilType, 0).setValue(cooldown,false));


    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(sigilType);
        builder.add(cooldown);

    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new SigilBlockEntity(blockPos, blockState);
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
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity  entity) {

        // Essence use, item changes and spawns run only on the server, so they are not duplicated
        // on clients.
        if(!level.isClientSide()){

            // The state is read back from the level rather than taken from the passed state, so a
            // cooldown set earlier for this position is seen.
            if(level.getBlockState(pos).getValue(cooldown)){
                //NOTHING
            }
            else {

                // Block radius handed to SearchAndTakeEssence by all three paths.
                int searchRadius = 6;
                // Routing: types 0 to 5 react only to living entities and types 6 and 7 only to
                // dropped items. Any other pairing does nothing, for example a player standing on
                // a type 6 sigil or an item dropped on a type 0 sigil.
                if(entity instanceof LivingEntity livingEntity && (level.getBlockState(pos).getValue(sigilType) != 6 && level.getBlockState(pos).getValue(sigilType) != 7) ){
                    effectEntity(level, pos, livingEntity, searchRadius);
                }
                else if(entity instanceof ItemEntity itemEntity && (level.getBlockState(pos).getValue(sigilType) == 6 || level.getBlockState(pos).getValue(sigilType) == 7 ))
                {
                    if(level.getBlockState(pos).getValue(sigilType) == 6) itemTransform(level, pos, itemEntity, searchRadius);
                    else if(level.getBlockState(pos).getValue(sigilType) == 7) summonMob(level, pos, itemEntity, searchRadius);

                }
            }

        }
        // Runs whether or not the sigil acted.
        super.entityInside(state, level, pos, entity);
    }

    private void effectEntity(Level level, BlockPos pos, LivingEntity livingEntity, int searchRadius) {
        // Cooldown is set before the Essence check, so an attempt that finds no Essence still puts
        // the sigil on cooldown.
        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(cooldown, true));
        // Re-read after the state update; only cooldown changed, so this is the same type that
        // routed here.
        int sigilType = level.getBlockState(pos).getValue(Sigil.sigilType);
        int essenceCost = 0;

        // Essence cost per type. A type without a case keeps cost 0, but routing lets only 0 to 5
        // reach this method.
        switch (sigilType) {
            case 0 -> essenceCost = 1;  // SPEED:
            case 1 -> essenceCost = 3;  // DAMAGE
            case 2 -> essenceCost = 3;  // HEAL
            case 3 -> essenceCost = 2;  // LEVITATION
            case 4 -> essenceCost = 3;  // SLOWNESS
            case 5 -> essenceCost = 5;  // THUNDER
        }

        // Takes Essence within the radius; the effect and sound happen only when this returns
        // true.
        boolean foundEssence = AbyssTechUtility.SearchAndTakeEssence(level, pos, searchRadius, essenceCost, 1);
        if (foundEssence) {
            switch (sigilType) {
                // Durations are in ticks at 20 per second and amplifiers start at 0. Speed is 400
                // ticks (20 s) at level II, levitation 40 ticks at level VI and slowness 200 ticks
                // at level X. Harm and heal are instant, so their duration of 1 is enough.
                case 0 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 400, 1)); // SPEED
                case 1 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 0)); // DAMAGE
                case 2 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.HEAL, 1, 0)); // HEAL
                case 3 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 40, 5)); // LEVITATION
                case 4 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 9)); // SLOWNESS
                // The bolt entity is created and placed at the sigil, so it strikes whatever is
                // standing on it.
                case 5 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.LIGHTNING_BOLT.create(level)); // THUNDER
            }

            // The sound is played to all nearby players (null player) only when Essence was paid.
            level.playSound(null, pos, AbyssTechSounds.SIGIL_USE.get(), SoundSource.BLOCKS, 1f, 1f);
        }
    }

    private void itemTransform(Level level, BlockPos pos, ItemEntity itemEntity, int searchRadius) {
        // Retrieve all Dream Pool recipes
        List<SigilDreamPoolRecipe> dreamRecipes = AbyssTechRecipes.getAllRecipesOfType(SigilDreamPoolRecipe.class);
        // Recipes are tried in list order. A recipe whose cost cannot be paid does not stop the
        // loop, so a later recipe with the same input can still fire. The break lets at most one
        // recipe fire per call.
        for (SigilDreamPoolRecipe r : dreamRecipes){

            // If the item matches the recipe's input and the required block (if any) is underneath,
            // try to take the recipe's Essence cost. On success, count the Threshold Normalizers on the
            // four sides, put the Sigil on cooldown, consume one input item, spawn the output and
            // remove the block underneath if the recipe needs one.
            boolean validBlockUnder = r.getBlockUnder() == null || level.getBlockState(pos.below(1)).is(r.getBlockUnder());
            if(itemEntity.getItem().is(r.getInput()) && validBlockUnder){
                if(AbyssTechUtility.SearchAndTakeEssence(level, pos, searchRadius, r.getCost(), 2)){
                    // Only the four horizontal neighbours count, so normalizers ranges from 0 to
                    // 4. For example, normalizers on the north and east sides give getOutput(2,
                    // random).
                    BlockPos[] normalizerPos = { pos.north(1), pos.south(1), pos.east(1), pos.west(1)};
                    int normalizers = 0;
                    for(int i=0; i < normalizerPos.length; i++){
                        if(level.getBlockState(normalizerPos[i]).is(AbyssTechBlocks.THRESHOLD_NORMALIZER)) normalizers++;
                    }
                    level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(cooldown, true));
                    level.playSound(null, pos, AbyssTechSounds.SIGIL_USE.get(), SoundSource.BLOCKS, 1f, 1f);
                    // Only one item is taken from a larger stack; the rest stays and can trigger
                    // again once cooldown is cleared.
                    itemEntity.getItem().shrink(1);
                    AbyssTechUtility.ItemSimpleSpawn(level, pos, r.getOutput(normalizers, random));
                    if(r.getBlockUnder() != null) level.removeBlock(pos.below(1), false);
                    break;
                }
            }
        }
    }

    private void summonMob(Level level, BlockPos pos, ItemEntity itemEntity, int searchRadius) {
        // The index into this array picks both the cost and the mob in the two switches below. A
        // new item needs a case in both, or it costs 0 Essence and spawns nothing.
        Item[] poolItem = { AbyssTechItems.MUSH_PUFFBALL_FERMENTED.get(), AbyssTechItems.GUT_PUFFBALL_FERMENTED.get(), AbyssTechItems.SOL_MOREL_FERMENTED.get(), AbyssTechItems.CREEPING_MOREL_FERMENTED.get(), AbyssTechItems.DISTILLATE_MUSH.get(), AbyssTechItems.TORPOR_CAP_FERMENTED.get(), AbyssTechItems.DISTILLATE_GUT.get(), AbyssTechItems.DISTILLATE_TORPOR.get(), AbyssTechItems.DISTILLATE_CREEPING.get(), AbyssTechItems.DISTILLATE_SOL.get(), AbyssTechItems.ROYAL_HONEY_FERMENTED.get(), AbyssTechItems.DISTILLATE_ROYAL.get() };
        for (int i = 0; i < poolItem.length; i++) {
            int essenceCost = 0;

            switch (i) {
                // Example: DISTILLATE_TORPOR is index 7, so it costs 20 Essence and spawns a
                // wither skeleton.
                case 0, 1, 2, 3, 10, 11 -> essenceCost = 5; // Pig, Cow, Sheep, Squid, Bee, Wolf
                case 4, 5, 6, 8, 9 -> essenceCost = 10;     // Creeper, Skeleton, Zombie, Enderman, Phantom
                case 7 -> essenceCost = 20;                 // Wither Skeleton
            }
            if(itemEntity.getItem().is(poolItem[i])){

                // On failure nothing changes, not even the cooldown, unlike effectEntity.
                boolean foundEssence = AbyssTechUtility.SearchAndTakeEssence(level, pos, searchRadius, essenceCost, 3);
                if(foundEssence) {

                    level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(cooldown, true));
                    level.playSound(null, pos, AbyssTechSounds.SIGIL_USE.get(), SoundSource.BLOCKS, 1f, 1f);
                    itemEntity.getItem().shrink(1);

                    switch (i) {
                        case 0 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.PIG.create(level));
                        case 1 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.COW.create(level));
                        case 2 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.SHEEP.create(level));
                        case 3 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.SQUID.create(level));
                        case 4 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.CREEPER.create(level));
                        case 5 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.SKELETON.create(level));
                        case 6 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.ZOMBIE.create(level));
                        case 7 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.WITHER_SKELETON.create(level));
                        case 8 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.ENDERMAN.create(level));
                        case 9 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.PHANTOM.create(level));
                        case 10 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.BEE.create(level));
                        case 11 -> AbyssTechUtility.MobSimpleSpawn(level, pos, EntityType.WOLF.create(level));
                    }
                }
            }
        }


    }


    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // No ticker on the client. On the server, the ticker forwards each tick to
        // SigilBlockEntity.tick.
        if(pLevel.isClientSide()) return null;
        return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.SIGIL_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(pLevel, pos, state));
    }


}
