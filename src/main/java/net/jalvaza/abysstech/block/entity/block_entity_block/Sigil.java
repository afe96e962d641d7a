/*
 * Thin floor block that acts on entities touching it, chosen by its SIGIL_TYPE state and paid for
 * with essence taken from around it. Types 0–5 put an effect on a living entity or call lightning,
 * type 6 turns a dropped item into a dreaming recipe result, and type 7 consumes a catalyst item
 * to spawn copies of a mob standing above. Each attempt that gets far enough sets the COOLDOWN
 * state and/or a tick count on the SigilBlockEntity; while COOLDOWN is true, entityInside does
 * nothing. The recipe path hands its block-removal flag and cost from getRecipe to itemTransform
 * through two instance fields that itemTransform resets after each call.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.SigilBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.particle_options.TargetedParticleOption;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.DreamingInput;
import net.jalvaza.abysstech.recipe.DreamingRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class Sigil extends BaseEntityBlock {

    public static final MapCodec<Sigil> CODEC = simpleCodec(Sigil::new);
    /**
     * One pixel tall over the full block footprint, in the 0–16 pixel units of Block.box.
     */
    public static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 1, 16);
    /**
     * Values 0–5 pick an effect in effectEntity, 6 selects itemTransform and 7 selects summonMob.
     */
    public static final IntegerProperty SIGIL_TYPE = IntegerProperty.create("sigil_type", 0, 7);
    public static final BooleanProperty COOLDOWN = BooleanProperty.create("cooldown");

    public Sigil(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(SIGIL_TYPE, 0).setValue(COOLDOWN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.add(SIGIL_TYPE);
        builder.add(COOLDOWN);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec(){return CODEC;}

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState)
    {
        return new SigilBlockEntity(blockPos, blockState);
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        return SHAPE;
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState)
    {
        return RenderShape.MODEL;
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity)
    {
        if(level.isClientSide)
        {
            super.entityInside(state, level, pos, entity);
            return;
        }

        // The state is read again from the level, not from the state argument; a sigil without its
        // block entity, or one on cooldown, ignores the entity.
        if(!(level.getBlockEntity(pos) instanceof SigilBlockEntity sigilBe) || level.getBlockState(pos).getValue(COOLDOWN))
        {
            super.entityInside(state, level, pos, entity);
            return;
        }

        int searchRadius = 6;
        int sType = level.getBlockState(pos).getValue(SIGIL_TYPE);
        // Types 6 and 7 only react to item entities and types 0–5 only to living ones; any other
        // entity gets only the superclass handling.
        if(entity instanceof LivingEntity livingEntity)
        {
            if(sType == 6 || sType == 7)
            {
                super.entityInside(state, level, pos, entity);
                return;
            }
            effectEntity(level, pos, livingEntity, searchRadius, sType, sigilBe);
        }
        else if(entity instanceof ItemEntity itemEntity)
        {
            switch (sType)
            {
                case 6 -> itemTransform(level, pos, itemEntity, searchRadius, sType, sigilBe);
                case 7 -> summonMob(level, pos, itemEntity, searchRadius, sType, sigilBe);
                default -> {}
            }
        }

        super.entityInside(state, level, pos, entity);
    }

    //Lots of Mob effects
    private void effectEntity(Level level, BlockPos pos, LivingEntity livingEntity, int searchRadius, int sigilType, SigilBlockEntity sigilBe)
    {
        // COOLDOWN is set before the essence check, so it is set whether or not the effect is paid
        // for.
        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(COOLDOWN, true));
        // Costs come from getEssenceCost, e.g. type 4 (slowness) costs 3 and type 5 (lightning)
        // costs 5.
        if(AbyssTechUtility.searchAndTakeEssence(level, pos, searchRadius, getEssenceCost(sigilType), 1))
        {
            switch (sigilType)
            {
                // Durations are in ticks: 400 ticks of speed at amplifier 1 is Speed II for 20
                // seconds.
                case 0 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 400, 1));
                case 1 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.HARM, 1, 0));
                case 2 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.HEAL, 1, 0));
                case 3 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 40, 5));
                case 4 -> livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 9));
                case 5 -> AbyssTechUtility.mobSimpleSpawn(level, pos, EntityType.LIGHTNING_BOLT.create(level), 0);
            }
            level.playSound(null ,pos, AbyssTechSounds.SIGIL_USE.get(), SoundSource.BLOCKS, 1 , 1);
            setCooldown(sigilType, sigilBe);
        }
        else
        {
            // 100 matches no case in setCooldown, so an unpaid attempt falls to the default of 40
            // ticks.
            setCooldown(100, sigilBe);
        }
    }

    private void summonMob(Level level, BlockPos pos, ItemEntity itemEntity, int searchRadius, int sigilType, SigilBlockEntity sigilBe)
    {
        // The array index becomes the catalyst tier used by spawnMobs and setSummonCoolDown: 0
        // mundane, 1 wonderful, 2 strange, 3 dread.
        Item[] catalysts = new Item[]{
                AbyssTechItems.MUNDANE_CATALYST.get(),
                AbyssTechItems.WONDERFUL_CATALYST.get(),
                AbyssTechItems.STRANGE_CATALYST.get(),
                AbyssTechItems.DREAD_CATALYST.get()
        };
        for (int i = 0 ; i < catalysts.length ; i++)
        {
            if(itemEntity.getItem().is(catalysts[i]))
            {
                // The template mob is looked for four blocks above the sigil; only the first
                // entity in the returned list is used.
                List<LivingEntity> livingEntities = AbyssTechUtility.getEntitiesInArea(level, pos.above(4), LivingEntity.class, 2);
                if (livingEntities.isEmpty())
                {
                    break;
                }
                LivingEntity target = livingEntities.getFirst();
                // Tagged entity types and players are refused; each refusal breaks out of the loop
                // with no cooldown and no item used.
                if(target.getType().is(AbyssTechTags.Entities.SIGIL_CANT_SUMMON))
                {
                    break;
                }
                if(target instanceof Player)
                {
                    break;
                }
                if (AbyssTechUtility.searchAndTakeEssence(level, pos, searchRadius, getEssenceCost(sigilType), 3)) {
                    // A spawner directly below triples the output: three copies instead of one.
                    this.spawnMobs(level, pos, target, i, level.getBlockState(pos.below()).is(Blocks.SPAWNER) ? 3 : 1);
                    level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(COOLDOWN, true));
                    level.playSound(null, pos, AbyssTechSounds.SIGIL_USE.get(), SoundSource.BLOCKS, 1 , 1);
                    // Only one item of the stack is consumed, so a dropped stack of catalysts can
                    // pay for several summons, one per cooldown.
                    itemEntity.getItem().shrink(1);
                    setSummonCoolDown(i, sigilBe);
                    ((ServerLevel) level).sendParticles(new TargetedParticleOption(pos.above(4).getX(), pos.above(4).getY(), pos.above(4).getZ(), 0.1, 0.1, 0.1, 1), pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, 1, 0, 0, 0, 0);
                }
                else
                {
                    setCooldown(100, sigilBe);
                }
                // The break stops the search after the first matching catalyst, paid or not.
                break;
            }
        }
    }

    private void spawnMobs(Level level, BlockPos pos, LivingEntity target, int catalystType, int numberOfTimes)
    {
        // Math.max keeps at least one spawn even if a count of zero or less is passed.
        for (int i = 0 ; i < Math.max(1, numberOfTimes) ; i++)
        {
            switch (catalystType)
            {
                case 1 -> AbyssTechUtility.mobSimpleSpawnSetHealth(level, pos, (LivingEntity) target.getType().create(level), 0);
                case 2 -> {
                    // The strange tier picks at random, about half the time each, between the
                    // dread-tier spawn and the wonderful-tier spawn.
                    if(AbyssTechUtility.RANDOM.nextBoolean())
                    {
                        AbyssTechUtility.mobSimpleSpawnWithEffect(level, pos, (LivingEntity) target.getType().create(level), MobEffects.HEALTH_BOOST,  100000, 4);
                    }
                    else
                    {
                        AbyssTechUtility.mobSimpleSpawnSetHealth(level, pos, (LivingEntity) target.getType().create(level), 0);
                    }
                }
                // 100000 ticks of Health Boost at amplifier 4 is Health Boost V.
                case 3 -> AbyssTechUtility.mobSimpleSpawnWithEffect(level, pos, (LivingEntity) target.getType().create(level), MobEffects.HEALTH_BOOST,  100000, 4);
                default -> AbyssTechUtility.mobSimpleSpawn(level, pos, target.getType().create(level), 0);
            }
        }
    }

    private void itemTransform(Level level, BlockPos pos, ItemEntity itemEntity, int searchRadius, int sigilType, SigilBlockEntity sigilBe)
    {
        // The four diagonal neighbours at the sigil's height; each can hold one normalizer.
        BlockPos[] normalizerPos = new BlockPos[]{
                pos.offset(1,0,1),
                pos.offset(-1,0,1),
                pos.offset(1,0,-1),
                pos.offset(-1,0,-1)};
        int normalizers = 0;
        for (int i = 0 ; i < normalizerPos.length ; i++)
        {
            // Only the bottom segment of a tall normalizer counts, so each counts once; the total
            // is 0–4.
            if(level.getBlockState(normalizerPos[i]).is(AbyssTechBlocks.THRESHOLD_NORMALIZER) && level.getBlockState(normalizerPos[i]).getValue(TallBlock.SEGMENT) == MultiBlockSegment.BOTTOM)
            {
                normalizers++;
            }
        }
        Block belowBlock = level.getBlockState(pos.below(1)).getBlock();
        // The block below is passed to the recipe as an item stack, or as an empty stack when its
        // item is not a BlockItem.
        ItemStack belowItem = belowBlock.asItem().asItem()  instanceof BlockItem ? belowBlock.asItem().getDefaultInstance() : ItemStack.EMPTY;
        // The normalizer count picks the output: with three normalizers the recipe's fourth result
        // (index 3) is returned.
        ItemStack result = getRecipe(level, itemEntity.getItem(), belowItem, normalizers);
        if(result != null)
        {
            // essenceCost here is the recipe's cost, which getRecipe has just stored; it is not
            // taken from getEssenceCost.
            if(AbyssTechUtility.searchAndTakeEssence(level, pos, searchRadius, essenceCost, 1))
            {
                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(COOLDOWN, true));
                level.playSound(null, pos, AbyssTechSounds.SIGIL_USE.get(), SoundSource.BLOCKS, 1 , 1);
                itemEntity.getItem().shrink(1);
                AbyssTechUtility.itemSimpleSpawn(level, pos, result.getItem());
                // hasBlock was set by getRecipe when the recipe names a block input, so the block
                // below is consumed with the item.
                if (hasBlock) {level.removeBlock(pos.below(1), false);}
                setCooldown(sigilType, sigilBe);
            }
        }
        else
        {
            // Only a missing or too-short recipe lands here; a recipe that cannot be paid for sets
            // no cooldown.
            setCooldown(100, sigilBe);
        }
        // Both fields are reset after every call, even when no recipe matched, so the next item
        // starts with no block use and a cost of 1.
        hasBlock = false;
        essenceCost = 1;
    }

    /**
     * Type 6 has no entry and gets 0; its real cost comes from the recipe.
     */
    private int getEssenceCost(int sigilType)
    {
        return switch (sigilType)
        {
            case 0 -> 1;
            case 1,2,4 -> 3;
            case 3 -> 2;
            case 5 -> 5;
            case 7 -> 10;
            default -> 0;
        };
    }

    /**
     * The parameter is matched as a sigil type, but callers also pass 100 to reach the 40-tick
     * default.
     */
    private void setCooldown(int sigilType, SigilBlockEntity sigilBe)
    {
        switch (sigilType)
        {
            case 1,2 -> sigilBe.setOnCooldown(80);
            case 3,0 -> sigilBe.setOnCooldown(60);
            case 4 -> sigilBe.setOnCooldown(200);
            case 5 -> sigilBe.setOnCooldown(600);
            default -> sigilBe.setOnCooldown(40);
        }
    }

    /**
     * Cooldown by catalyst tier: mundane 140, wonderful 200, strange 80, dread 40 ticks.
     */
    private void setSummonCoolDown(int i, SigilBlockEntity sigilBe)
    {
        switch (i)
        {
            case 1 -> sigilBe.setOnCooldown(200);
            case 2 -> sigilBe.setOnCooldown(80);
            case 3 -> sigilBe.setOnCooldown(40);
            default -> sigilBe.setOnCooldown(140);
        }
    }

    /**
     * These fields belong to the block object, not the block entity, so every sigil placed in the
     * world shares them.
     */
    private boolean hasBlock = false;
    private int essenceCost = 1;
    private ItemStack getRecipe(Level level, ItemStack in, ItemStack blockIn, int normalizers)
    {
        Optional<RecipeHolder<DreamingRecipe>> recipe = getCurrentRecipe(level, in, blockIn);
        if (recipe.isEmpty()) { return null;}
        List<ItemStack> resultList = recipe.get().value().getAllResults();

        // Requiring at least five results makes every normalizer count from 0 to 4 a valid index
        // into the list.
        if(resultList.size() < 5) { return null;}

        ItemStack[] blockInputs = recipe.get().value().getBlockInput();
        // findAny is present whenever the array has at least one element, even if that element is
        // an empty stack.
        if(Arrays.stream(blockInputs).findAny().isPresent())
        {
            hasBlock = true;
        }

        this.essenceCost = recipe.get().value().getCost();

        return resultList.get(normalizers);
    }

    private Optional<RecipeHolder<DreamingRecipe>> getCurrentRecipe(Level level, ItemStack stack, ItemStack blockIn)
    {
        // The dropped item and the block-below stack together form the DreamingInput matched
        // against dreaming recipes.
        return level.getRecipeManager().getRecipeFor(AbyssTechRecipes.DREAMING_TYPE.get(), new DreamingInput(stack, blockIn), level);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType)
    {
        // No ticker on the client, so the block entity's cooldown tick logic runs only on the
        // server.
        if(pLevel.isClientSide())
        {
            return null;
        }
        return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.SIGIL_BLOCK_ENTITY.get(), (level, pos, state, entity) -> entity.tick(pLevel, pos, state));
    }
}
