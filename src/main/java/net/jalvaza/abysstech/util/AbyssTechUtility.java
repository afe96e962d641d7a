/*
 * Static helpers for the mod's blocks, items and entities, with no instance state. The essence
 * methods scan a cube around a block for conducting pillars or essence jars, subtract essence from
 * the first one with enough, and show the transfer with particles and a ring sound. Their
 * instability overloads then raise the chunk's threshold instability through
 * setThresholdIntegrity, and valueAddFromInstability and valueSubtractFromInstability read that
 * value back to scale numbers by tier. The remaining helpers cover crystal tier lookups, entity,
 * item and potion spawning, look-ray block searches, cube scans, dimension travel, random effects
 * and advancement awards. State is shared only through the static RANDOM and the chunk data
 * attachments, and every method that casts the level to ServerLevel must run server-side.
 */
package net.jalvaza.abysstech.util;

import com.mojang.authlib.GameProfile;

import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.TuningCrystal;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.particle.particle_options.TargetedParticleOption;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.custom.AbyssEssenceSource;
import net.jalvaza.abysstech.util.custom.CustomLootLoader;

public class AbyssTechUtility {
    /**
     * One shared java.util.Random used for sound pitch, particle jitter, effect choice and spawn
     * scatter; it is separate from the level's RandomSource.
     */
    public static final Random RANDOM = new Random();
    /**
     * Upper bound on a chunk's threshold instability; setThresholdIntegrity clamps to it, and the
     * top tier in the value-scaling methods starts at MAX_INSTABILITY - 1000, which is 10000.
     */
    public static final int MAX_INSTABILITY = 11000;
    /**
     * Dimension keys that abyssalModifier compares against the current level's dimension to decide
     * whether to apply its multiplier.
     */
    public static final ResourceKey<Level> VERDANT_ABYSS = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.parse("abysstech:the_verdant_abyss"));
    public static final ResourceKey<Level> GRAVE_ABYSS = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.parse("abysstech:the_grave_abyss"));


    /**
     * Spawns one targeted particle at the centre of tarPos and passes centerPos's coordinates
     * inside the particle options, so a particle is created at the source end. The level must be a
     * ServerLevel or the cast throws.
     */
    public static void sendTargetedEssenceParticles(Level level, BlockPos centerPos, BlockPos tarPos) {
        ((ServerLevel) level).sendParticles(new TargetedParticleOption(centerPos.getX(), centerPos.getY(),
                centerPos.getZ(), 0.1, 0.1, 0.1, 0),
                tarPos.getX() + 0.5F, tarPos.getY() + 0.5F, tarPos.getZ() + 0.5F, 1,
                0.0, 0.0, 0.0, 0.0);
    }

    /**
     * Takes essenceCost from a cached source if it still holds a pillar or jar with enough
     * essence, and otherwise scans the cube of offsets -searchRadius..searchRadius on each axis.
     * The returned source is what the caller should store for the next call: its hasEssence flag
     * reports whether this call paid. Example: the cached jar has 3 essence and the cost is 5, so
     * the flag is cleared and the scan runs. If the scan finds nothing, that same jar is returned
     * with hasEssence false rather than null.
     */
    public static AbyssEssenceSource gatherEssence(Level level, BlockPos pos, AbyssEssenceSource essenceTarget, int searchRadius, int essenceCost){
        boolean search = true;
        // A null target skips straight to the scan, which is how a caller starts with no cached
        // source.
        if (essenceTarget != null) {
            // Clear the flag first so a cached source that can no longer pay is reported as empty
            // even if it is kept.
            essenceTarget.setHasEssence(false);
            if (level.getBlockEntity(essenceTarget) instanceof PillarConductingBlockEntity pillarConductingBlock) {
                if (pillarConductingBlock.getEssence() >= essenceCost) {
                    pillarConductingBlock.setEssence(pillarConductingBlock.getEssence() - essenceCost);
                    essenceTarget.setHasEssence(true);
                    search = false;
                }
            } else if (level.getBlockEntity(essenceTarget) instanceof EssenceJarBlockEntity essenceJarBlock) {
                if (essenceJarBlock.getEssence() >= essenceCost) {
                    essenceJarBlock.setEssence(essenceJarBlock.getEssence() - essenceCost);
                    essenceTarget.setHasEssence(true);
                    search = false;
                }
            } else {
                // The block at the cached position is no longer a pillar or jar, so the cache is
                // dropped; if the scan also finds nothing, the method returns null.
                essenceTarget = null;
            }
            if (essenceTarget != null && essenceTarget.hasEssence()) {
                sendTargetedEssenceParticles(level,pos,essenceTarget);
                level.playSound(null,pos, AbyssTechSounds.ESSENCE_RING.get(),
                        SoundSource.BLOCKS,1F, RANDOM.nextFloat(2));
            }
        }
        // Scan order is x, then y, then z from the negative corner, so the first qualifying block
        // in that order pays, and the cached position itself is checked again along the way.
        if (search) {
            for (int x = -searchRadius; x <= searchRadius; x++) {
                for (int y = -searchRadius; y <= searchRadius; y++) {
                    for (int z = -searchRadius; z <= searchRadius; z++) {
                        BlockPos tarBlockPos = pos.offset(x, y, z);
                        // A fresh source object with its flag false is built for each position, so
                        // a failed candidate never overwrites essenceTarget.
                        AbyssEssenceSource newEssenceTarget = new AbyssEssenceSource(tarBlockPos.getX(),
                                tarBlockPos.getY(), tarBlockPos.getZ(), false);
                        if (level.getBlockEntity(newEssenceTarget) instanceof PillarConductingBlockEntity pillarConductingBlock) {
                            if (pillarConductingBlock.getEssence() >= essenceCost) {
                                pillarConductingBlock.setEssence(pillarConductingBlock.getEssence() - essenceCost);
                                newEssenceTarget.setHasEssence(true);
                                essenceTarget = newEssenceTarget;
                            }
                        } else if (level.getBlockEntity(newEssenceTarget) instanceof EssenceJarBlockEntity essenceJarBlock) {
                            if (essenceJarBlock.getEssence() >= essenceCost) {
                                essenceJarBlock.setEssence(essenceJarBlock.getEssence() - essenceCost);
                                newEssenceTarget.setHasEssence(true);
                                essenceTarget = newEssenceTarget;
                            }
                        }
                        if (newEssenceTarget.hasEssence()) {
                            sendTargetedEssenceParticles(level,pos,tarBlockPos);
                            level.playSound(null,pos, AbyssTechSounds.ESSENCE_RING.get(),
                                    SoundSource.BLOCKS,1F, RANDOM.nextFloat(2));
                            // Return at the first paying block so at most one block loses essence
                            // per call.
                            return essenceTarget;
                        }
                    }
                }
            }
        }
        return essenceTarget;
    }

    public static AbyssEssenceSource gatherEssence(Level level, BlockPos pos, AbyssEssenceSource essenceTarget,
                                                     int searchRadius, int essenceCost, int instabilityAmount) {
        // Instability is added only when a source actually paid, so a failed gather leaves the
        // chunk unchanged.
        essenceTarget = gatherEssence(level, pos, essenceTarget, searchRadius, essenceCost);
        if (essenceTarget != null && essenceTarget.hasEssence()) {
            setThresholdIntegrity(level, pos, instabilityAmount, true);
        }
        return essenceTarget;
    }

    /**
     * Stateless form of gatherEssence: it scans the whole cube each time with no cached source and
     * reports only whether some pillar or jar in range paid essenceCost. Its first paying block in
     * x, y, z order ends the search, and a radius of 0 checks pos alone.
     */
    public static boolean searchAndTakeEssence(Level level, BlockPos pos, int searchRadius, int essenceCost) {
        boolean essenceFound = false;
        for (int x = -searchRadius; x <= searchRadius; x++) {
            for (int y = -searchRadius; y <= searchRadius; y++) {
                for (int z = -searchRadius; z <= searchRadius; z++) {
                    BlockPos tarBlockPos = pos.offset(x, y, z);
                    if (level.getBlockEntity(tarBlockPos) instanceof PillarConductingBlockEntity pillarConductingBlock) {
                        if (pillarConductingBlock.getEssence() >= essenceCost) {
                            pillarConductingBlock.setEssence(pillarConductingBlock.getEssence() - essenceCost);
                            essenceFound = true;
                        }
                    } else if (level.getBlockEntity(tarBlockPos) instanceof EssenceJarBlockEntity essenceJarBlock) {
                        if (essenceJarBlock.getEssence() >= essenceCost) {
                            essenceJarBlock.setEssence(essenceJarBlock.getEssence() - essenceCost);
                            essenceFound = true;
                        }
                    }
                    // The flag becomes true only in the iteration that paid, so the effects point
                    // at the block that supplied the essence.
                    if (essenceFound) {
                        sendTargetedEssenceParticles(level,pos,tarBlockPos);
                        level.playSound(null,pos, AbyssTechSounds.ESSENCE_RING.get(),
                                SoundSource.BLOCKS,1F, RANDOM.nextFloat(2));
                        return essenceFound;
                    }
                }
            }
        }
        return essenceFound;
    }

    public static boolean searchAndTakeEssence(Level level, BlockPos pos, int searchRadius, int essenceCost, int instabilityAmount) {
        // The instability increase is applied to pos's chunk, not to the chunk of the block that
        // paid.
        boolean essenceFound = searchAndTakeEssence(level, pos, searchRadius, essenceCost);
        if (essenceFound) {
            setThresholdIntegrity(level, pos, instabilityAmount,true);
        }
        return essenceFound;
    }

    /**
     * Moves essenceCost from a conducting pillar into the essence jar at pos, with the jar capped
     * at 500. Only pillars are accepted as sources; a cached target that is not a pillar is
     * dropped. If pos is not a jar nothing moves and the scan runs without effect. Example: cost
     * 10 with the jar at 495 gives 505, which is over 500, so no transfer happens even if the
     * pillar has plenty.
     */
    public static AbyssEssenceSource gatherEssenceFromPillar(Level level, BlockPos pos, AbyssEssenceSource essenceTarget,
                                                               int searchRadius, int essenceCost) {
        boolean search = true;
        if (essenceTarget != null) {
            essenceTarget.setHasEssence(false);
            if (level.getBlockEntity(essenceTarget) instanceof PillarConductingBlockEntity pillarConductingBlock) {
                int pillarEssence = pillarConductingBlock.getEssence();
                if (level.getBlockEntity(pos) instanceof EssenceJarBlockEntity essenceJarBlock) {
                    // Both checks come before any change, so a refused transfer leaves both blocks
                    // untouched.
                    if (pillarEssence >= essenceCost && essenceJarBlock.getEssence() + essenceCost <= 500) {
                        pillarConductingBlock.setEssence(pillarEssence - essenceCost);
                        essenceJarBlock.setEssence(essenceJarBlock.getEssence() + essenceCost);
                        essenceTarget.setHasEssence(true);
                        search = false;
                        sendTargetedEssenceParticles(level,pos,essenceTarget);
                        level.playSound(null,pos, AbyssTechSounds.ESSENCE_RING.get(),
                                SoundSource.BLOCKS,1F, RANDOM.nextFloat(2));
                    }
                }
            } else {
                essenceTarget = null;
            }
        }
        // If the cached pillar could not pay, search stays true and the whole cube is scanned; the
        // first pillar in x, y, z order that can pay replaces the cache and the method returns.
        if (search) {
            for (int x = -searchRadius; x <= searchRadius; x++) {
                for (int y = -searchRadius; y <= searchRadius; y++) {
                    for (int z = -searchRadius; z <= searchRadius; z++) {
                        BlockPos tarBlockPos = pos.offset(x, y, z);
                        AbyssEssenceSource newEssenceTarget = new AbyssEssenceSource(tarBlockPos.getX(),
                                tarBlockPos.getY(), tarBlockPos.getZ(), false);
                        if (level.getBlockEntity(newEssenceTarget) instanceof PillarConductingBlockEntity pillarConductingBlock) {
                            int pillarEssence = pillarConductingBlock.getEssence();
                            if (level.getBlockEntity(pos) instanceof EssenceJarBlockEntity essenceJarBlock) {
                                if (pillarEssence >= essenceCost && essenceJarBlock.getEssence() + essenceCost <= 500) {
                                    pillarConductingBlock.setEssence(pillarEssence - essenceCost);
                                    essenceJarBlock.setEssence(essenceJarBlock.getEssence() + essenceCost);
                                    newEssenceTarget.setHasEssence(true);
                                    essenceTarget = newEssenceTarget;
                                    sendTargetedEssenceParticles(level,pos,tarBlockPos);
                                    level.playSound(null,pos, AbyssTechSounds.ESSENCE_RING.get(),
                                            SoundSource.BLOCKS,1F, RANDOM.nextFloat(2));
                                    return essenceTarget;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when no transfer happened in the scan: a kept cached pillar whose flag is false,
        // null, or the cached pillar that already paid above.
        return essenceTarget;
    }

    /**
     * Reads the facing stored in state under directionProperty and destroys the neighbouring block
     * in that direction, with drops, only if it is the given block; used to break a paired block
     * together with its partner.
     */
    public static void breakOnOffsetByDirection(Level level, BlockPos pos, BlockState state, Block block, DirectionProperty directionProperty) {
        Direction direction = state.getValue(directionProperty);
        BlockPos tPos = pos.relative(direction);
        if (level.getBlockState(tPos).is(block)) {
            level.destroyBlock(tPos, true);
        }
    }

    /**
     * Draws beam particles and a ring sound from pos to matching blocks nearby, and what counts as
     * a match depends on centerType. A conducting pillar centre looks for coalescing pillars and
     * draws to every one in range. An essence jar centre looks for a conducting pillar and stops
     * after the first. Any other centre accepts a conducting pillar or a jar and stops after the
     * first.
     */
    public static void drawPathToEssence(Level level, BlockPos pos, int searchRadius, BlockState centerType) {
        Block validConduct = AbyssTechBlocks.PILLAR_CONDUCTING.get();
        Block validJar = AbyssTechBlocks.ESSENCE_JAR.get();
        Block validCoalesce = AbyssTechBlocks.PILLAR_COALESCING.get();

        boolean validFound = false;
        for (int x = -searchRadius; x <= searchRadius; x++) {
            for (int y = -searchRadius; y <= searchRadius; y++) {
                for (int z = -searchRadius; z <= searchRadius; z++) {
                    BlockPos tarBlockPos = pos.offset(x, y, z);
                    BlockState checkBlock = level.getBlockState(tarBlockPos);
                    validFound = centerType.is(AbyssTechBlocks.PILLAR_CONDUCTING) ? checkBlock.is(validCoalesce) :
                            centerType.is(AbyssTechBlocks.ESSENCE_JAR) ? checkBlock.is(validConduct) :
                                    checkBlock.is(validConduct) || checkBlock.is(validJar);

                    if (validFound) {
                        drawPathToTarget(level,pos,tarBlockPos, 0.05F,AbyssTechParticles.ESSENCE_BEAM_PARTICLES.get());
                        level.playSound(null,pos, AbyssTechSounds.ESSENCE_RING.get(),
                                SoundSource.BLOCKS,1F, RANDOM.nextFloat(2));
                        // Only a conducting-pillar centre keeps scanning after a match; every
                        // other centre links to a single block.
                        if (!centerType.is(AbyssTechBlocks.PILLAR_CONDUCTING)) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends particles along the straight line between the two block centres at fractions d = 0,
     * step, 2*step, ... below 1. A step of 0.05 gives about 20 particles, and the step must be
     * positive or the loop never ends. The target end itself, d = 1, is not drawn.
     */
    public static void drawPathToTarget(Level level, BlockPos pos, BlockPos tarBlockPos, float particleSpacingStep,
                                        SimpleParticleType particleType) {
        for (float d = 0; d < 1; d += particleSpacingStep) {
            ((ServerLevel) level).sendParticles(particleType,
                    pos.getX() + (tarBlockPos.getX() - pos.getX()) * d + 0.5F,
                    pos.getY() + (tarBlockPos.getY() - pos.getY()) * d + 0.5F,
                    pos.getZ() + (tarBlockPos.getZ() - pos.getZ()) * d + 0.5F, 1,
                    0.0, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Maps the entity's full look vector, pitch included, to the nearest of the six directions, so
     * looking steeply down gives DOWN rather than a horizontal facing.
     */
    public static Direction getFullDirectionOf(Entity entity) {
        Vec3 lookAngle = entity.getLookAngle();
        return Direction.getNearest(lookAngle.x, lookAngle.y, lookAngle.z);
    }

    /**
     * Returns the position dist blocks along direction; a negative dist moves the opposite way.
     */
    public static BlockPos getOffsetPosFromDirection(BlockPos pos, Direction direction, int dist) {
        BlockPos offsetPos;
        switch (direction) {
            case UP -> offsetPos = pos.above(dist);
            case DOWN -> offsetPos = pos.below(dist);
            case NORTH -> offsetPos = pos.north(dist);
            case EAST -> offsetPos = pos.east(dist);
            case SOUTH -> offsetPos = pos.south(dist);
            case WEST -> offsetPos = pos.west(dist);
            // Unreachable for the six Direction constants; it only satisfies the switch's need to
            // assign offsetPos on every path.
            default -> throw new MatchException(null, null);
        }
        return offsetPos;
    }

    /**
     * Adds to or subtracts from the per-chunk instability attachment, keeping it within
     * 0..MAX_INSTABILITY. Example: 10950 plus 100 stores 11000, and 50 minus 100 stores 0. The
     * value lives on the chunk containing pos, so every block in that chunk shares it.
     */
    public static void setThresholdIntegrity(Level level, BlockPos pos, int amount, boolean addingOrSubtracting) {
        LevelChunk chunk = level.getChunkAt(pos);
        if (addingOrSubtracting) {
            chunk.setData(AbyssTechAttachmentType.THRESHOLD_INSTABILITY,
                    Math.min(chunk.getData(AbyssTechAttachmentType.THRESHOLD_INSTABILITY) + amount,
                            MAX_INSTABILITY));
        } else {
            chunk.setData(AbyssTechAttachmentType.THRESHOLD_INSTABILITY,
                    Math.max(chunk.getData(AbyssTechAttachmentType.THRESHOLD_INSTABILITY) - amount,
                            0));
        }
    }

    public static int getThresholdIntegrity(Level level, BlockPos pos) {
        return level.getChunkAt(pos).getData(AbyssTechAttachmentType.THRESHOLD_INSTABILITY);
    }

    /**
     * Reads the per-chunk homey value stored on the chunk containing pos.
     */
    public static int getHomeyValue(Level level, BlockPos pos) {
        return level.getChunkAt(pos).getData(AbyssTechAttachmentType.HOMEY_VALUE);
    }

    /**
     * Adds to the chunk's homey value with no upper cap, unlike instability.
     */
    public static void addHomeyValue(Level level, BlockPos pos, int amount) {
        LevelChunk chunk = level.getChunkAt(pos);
        chunk.setData(AbyssTechAttachmentType.HOMEY_VALUE,
                chunk.getData(AbyssTechAttachmentType.HOMEY_VALUE) + amount);
    }

    /**
     * Subtracts from the chunk's homey value but never goes below 0.
     */
    public static void subtractHomeyValue(Level level, BlockPos pos, int amount) {
        LevelChunk chunk = level.getChunkAt(pos);
        chunk.setData(AbyssTechAttachmentType.HOMEY_VALUE,
                Math.max(0, chunk.getData(AbyssTechAttachmentType.HOMEY_VALUE) - amount));
    }

    /**
     * Spawns a splash potion of a potion picked uniformly from the whole potion registry, at the
     * block's corner coordinates rather than its centre. With randomlyThrown the horizontal speeds
     * are each in -0.5..0.5 and the vertical speed is 0.5 + 0.2 * amplifier, so an amplifier of 2
     * gives 0.9 upward. Without it no velocity is set. Nothing spawns if the entity cannot be
     * created or the registry list is empty.
     */
    public static void thrownPotionSimpleSpawn(Level level, BlockPos pos, boolean randomlyThrown, double amplifier) {
        ThrownPotion thrownPotion = EntityType.POTION.create(level);
        List<Holder<Potion>> potionList = getRandomPotion();
        if (thrownPotion != null && !potionList.isEmpty()) {
            ItemStack potionItem = PotionContents.createItemStack(Items.SPLASH_POTION, (potionList.get(RANDOM.nextInt(potionList.size()))));
            thrownPotion.setItem(potionItem);
            thrownPotion.moveTo(pos.getX(), pos.getY(), pos.getZ());
            if (randomlyThrown) {
                thrownPotion.setDeltaMovement(RANDOM.nextDouble(1.0) - 0.5, 0.5 + amplifier * 0.2,
                        RANDOM.nextDouble(1.0) - 0.5);
            }
            level.addFreshEntity(thrownPotion);
        }
    }

    /**
     * Despite its name, returns every registered potion holder in registry order; the random pick
     * is made by the caller.
     */
    public static List<Holder<Potion>> getRandomPotion() {
        Registry<Potion> potionRegistry = BuiltInRegistries.POTION;
        List<Holder<Potion>> potionList = new ArrayList<>();
        for (Holder<Potion> potion : potionRegistry.holders().toList()) {
            potionList.add(potion);
        }
        return potionList;
    }

    /**
     * Places the entity at the centre of the block above pos and sets rotation, head and body yaw
     * to the same value so it faces that way from its first tick. Null level or entity spawns
     * nothing.
     */
    public static void mobSimpleSpawn(Level level, BlockPos pos, Entity entity, float yaw) {
        if (level != null && entity != null) {
            entity.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
            entity.setYRot(yaw);
            entity.setYHeadRot(yaw);
            entity.setYBodyRot(yaw);
            level.addFreshEntity(entity);
        }
    }

    /**
     * Spawns the mob above pos already aggressive and targeting angryAt, so it does not first have
     * to notice the target on its own.
     */
    public static void mobSpawnAggressiveTowards(Level level, BlockPos pos, PathfinderMob pathfinderMob, LivingEntity angryAt) {
        if (level != null && pathfinderMob != null && angryAt != null) {
            pathfinderMob.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
            pathfinderMob.setAggressive(true);
            pathfinderMob.setTarget(angryAt);
            level.addFreshEntity(pathfinderMob);
        }
    }

    /**
     * The effect is added before the entity joins the level, so it is already present on the
     * entity's first tick. Duration is in ticks, and amplifier 0 means level I.
     */
    public static void mobSimpleSpawnWithEffect(Level level, BlockPos pos, LivingEntity livingEntity,
                                                Holder<MobEffect> effect, int duration, int amplifier) {
        if (level != null && livingEntity != null) {
            livingEntity.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
            livingEntity.addEffect(new MobEffectInstance(effect, duration, amplifier));
            level.addFreshEntity(livingEntity);
        }
    }

    /**
     * Stores health + 1, so passing 4 gives 5 health; setHealth also clamps the value to the
     * entity's maximum health.
     */
    public static void mobSimpleSpawnSetHealth(Level level, BlockPos pos, LivingEntity livingEntity, int health) {
        if (level != null && livingEntity != null) {
            livingEntity.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
            livingEntity.setHealth(1 + health);
            level.addFreshEntity(livingEntity);
        }
    }

    /**
     * Spawns a single item at the block centre with a 10-tick pickup delay, so it cannot be
     * collected the instant it appears.
     */
    public static void itemSimpleSpawn(Level level, BlockPos pos, Item item) {
        ItemEntity spawnExtraItem = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                new ItemStack(item));
        spawnExtraItem.setPickUpDelay(10);
        level.addFreshEntity(spawnExtraItem);
    }

    /**
     * Spawns amount separate entities of one item each rather than one stack of amount; zero or a
     * negative count spawns nothing.
     */
    public static void itemSimpleSpawn(Level level, BlockPos pos, Item item, int amount) {
        for (int i = 0; i < amount; i++) {
            ItemEntity spawnExtraItem = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    new ItemStack(item));
            spawnExtraItem.setPickUpDelay(10);
            level.addFreshEntity(spawnExtraItem);
        }
    }

    /**
     * The offsets are added to the block centre, so 0, 0, 0 matches the plain overload.
     */
    public static void itemSimpleSpawn(Level level, BlockPos pos, Item item, double xOffset, double yOffset, double zOffset) {
        ItemEntity spawnExtraItem = new ItemEntity(level,
                pos.getX() + xOffset + 0.5, pos.getY() + yOffset + 0.5, pos.getZ() + zOffset + 0.5,
                new ItemStack(item));
        spawnExtraItem.setPickUpDelay(10);
        level.addFreshEntity(spawnExtraItem);
    }

    /**
     * Chooses a rate from the flow crystal yOffset blocks above pos, in priority order: enchanted
     * crystal, then upgraded tuning crystal, then plain tuning crystal, then baseRate when neither
     * crystal is present. The UPGRADED property is read only after the state is known to be a
     * tuning crystal, which carries that property.
     */
    public static int flowTuneDetect(Level level, BlockPos pos, int yOffset, int baseRate,
                                      int tunedRate, int upgradedRate, int enchantedRate) {
        BlockState state = level.getBlockState(pos.offset(0, yOffset, 0));
        return state.is(AbyssTechBlocks.ENCHANTED_CRYSTAL_FLOW) ? enchantedRate :
                state.is(AbyssTechBlocks.TUNING_CRYSTAL_FLOW) ? (state.getValue(TuningCrystal.UPGRADED) ? upgradedRate :
                        tunedRate) : baseRate;
    }

    /**
     * Scales value up by chunk instability, truncating toward zero: at 10000 or more it is
     * multiplied by 1.6, at 5000 by 1.4, at 1000 by 1.2, and below 1000 it is unchanged. Example:
     * value 10 at instability 6000 gives 14.
     */
    public static int valueAddFromInstability(Level level, BlockPos pos, int value) {
        int thresholdIntegrity = getThresholdIntegrity(level, pos);
        return (int) (thresholdIntegrity >= MAX_INSTABILITY - 1000 ? value * 1.6 :
                thresholdIntegrity >= 5000 ? value * 1.4 :
                        thresholdIntegrity >= 1000 ? value * 1.2 : value);
    }

    /**
     * Scales value down by the same tiers, using 0.4, 0.6 and 0.8, with a floor of 2. Example:
     * value 10 at 10500 gives 4, and value 3 at 10500 gives 1.2, which the floor raises to 2. A
     * value of 1 also comes back as 2.
     */
    public static int valueSubtractFromInstability(Level level, BlockPos pos, int value) {
        int thresholdIntegrity = getThresholdIntegrity(level, pos);
        return (int) Math.max(2, thresholdIntegrity >= MAX_INSTABILITY - 1000 ? value * 0.4 :
                thresholdIntegrity >= 5000 ? value * 0.6 :
                        thresholdIntegrity >= 1000 ? value * 0.8 : value);
    }

    /**
     * Multiplies value by modifier, truncating, only when the level is one of the two abyss
     * dimensions; everywhere else value is returned unchanged.
     */
    public static int abyssalModifier(Level level, int value, double modifier) {
        return level.dimension() == VERDANT_ABYSS || level.dimension() == GRAVE_ABYSS ?
                (int)(value * modifier) : value;
    }

    /**
     * Same tier lookup as flowTuneDetect but for the embrace crystals, returning a radius.
     */
    public static int embraceTuneDetect(Level level, BlockPos pos, int yOffset, int baseRadius,
                                        int tunedRadius, int upgradedRadius, int enchantedRate) {
        BlockState state = level.getBlockState(pos.offset(0, yOffset, 0));
        return state.is(AbyssTechBlocks.ENCHANTED_CRYSTAL_EMBRACE) ? enchantedRate :
                state.is(AbyssTechBlocks.TUNING_CRYSTAL_EMBRACE) ? (state.getValue(TuningCrystal.UPGRADED) ? upgradedRadius :
                        tunedRadius) : baseRadius;
    }

    /**
     * Same tier lookup for the vigor crystals.
     */
    public static int vigorTuneDetect(Level level, BlockPos pos, int yOffset, int baseInt,
                                      int tunedInt, int upgradedInt, int enchantedInt) {
        BlockState state = level.getBlockState(pos.offset(0, yOffset, 0));
        return state.is(AbyssTechBlocks.ENCHANTED_CRYSTAL_VIGOR) ? enchantedInt :
                state.is(AbyssTechBlocks.TUNING_CRYSTAL_VIGOR) ? (state.getValue(TuningCrystal.UPGRADED) ? upgradedInt :
                        tunedInt) : baseInt;
    }

    /**
     * Checks only for the plain tuning vigor crystal, whether or not it is upgraded; an enchanted
     * vigor crystal returns false here.
     */
    public static boolean vigorTuneDetect(Level level, BlockPos pos, int yOffset) {
        BlockState state = level.getBlockState(pos.offset(0, yOffset, 0));
        return state.is(AbyssTechBlocks.TUNING_CRYSTAL_VIGOR);
    }

    /**
     * Adds one point of damage to the held item only if it is the given item and not already at
     * maximum damage. When that point reaches the maximum the stack shrinks by one and the break
     * sound plays. Example: max damage 64 and damage 63 gives 64, so the item breaks on this call.
     */
    public static void simpleDamageHeldItem(Level level, BlockPos pos, Player player, InteractionHand hand, Item item) {
        if (player.getItemInHand(hand).is(item) &&
                player.getItemInHand(hand).getDamageValue() < player.getItemInHand(hand).getMaxDamage()) {
            player.getItemInHand(hand).setDamageValue(player.getItemInHand(hand).getDamageValue() + 1);

            if (player.getItemInHand(hand).getDamageValue() >= player.getItemInHand(hand).getMaxDamage()) {
                player.getItemInHand(hand).shrink(1);
                level.playSound(null, pos, SoundEvents.ITEM_BREAK, SoundSource.BLOCKS);
            }
        }
    }

    /**
     * Single-slot pedestal exchange using slot 0. An empty container with a non-empty stack takes
     * one item from it, played at pitch 2. An empty hand with a filled container moves the stored
     * item into the main hand, played at pitch 1, whichever hand the stack came from. When both or
     * neither are empty nothing moves.
     */
    public static void playerPlaceTakeItem(Level level, BlockPos pos, BlockState state,
                                           Container container, ItemStack stack, Player player) {
        if (container.isEmpty() && !stack.isEmpty()) {
            container.setItem(0, stack.copyWithCount(1));
            stack.shrink(1);
            level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 1, 2);
        } else if (stack.isEmpty() && !container.isEmpty()) {
            ItemStack stackInPedestal = container.getItem(0);
            container.clearContent();
            player.setItemInHand(InteractionHand.MAIN_HAND, stackInPedestal);
            level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 1, 1);
        }
        // Sent on every path so clients redraw the block's contents after any change.
        level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
    }

    /**
     * Applies one of five buffs with equal chance; durations are in ticks at 20 per second, so
     * 2400 is two minutes, and regeneration's amplifier of 1 is level II.
     */
    public static void randomPositiveEffect(Player player) {
        switch (RANDOM.nextInt(5)) {
            case 0 ->
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2400, 0));
            case 1 ->
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 1));
            case 2 ->
                    player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 100, 0));
            case 3 ->
                    player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 2400, 0));
            case 4 ->
                    player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600, 0));
        }
    }

    /**
     * Applies one of five debuffs with equal chance; levitation is short at 60 ticks, or three
     * seconds, but strong at amplifier 4, which is level V.
     */
    public static void randomNegativeEffect(Player player) {
        switch (RANDOM.nextInt(5)) {
            case 0 ->
                    player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 1200, 0));
            case 1 ->
                    player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200, 0));
            case 2 ->
                    player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 0));
            case 3 ->
                    player.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 0));
            case 4 ->
                    player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 60, 4));
        }
    }

    /**
     * Point distance blocks along the entity's look direction from its eyes.
     */
    public static Vec3 getLookPos(LivingEntity livingEntity, float distance) {
        return livingEntity.getEyePosition().add(livingEntity.getLookAngle().scale(distance));
    }

    /**
     * Walks the look ray from the eyes in collisionCheckStep increments and returns the first
     * block that is not air. If none is hit within distance, it returns the last sampled block. If
     * distance is 0 or less it returns the block under the entity's feet. The step must be
     * positive.
     */
    public static BlockPos getLookBlockPosCollider(Level level, LivingEntity livingEntity, float collisionCheckStep, int distance) {
        BlockPos targetBlockPos = livingEntity.getOnPos();
        Vec3 eyePos = livingEntity.getEyePosition();
        Vec3 lookAngle = livingEntity.getLookAngle();

        for (float i = 0; i < distance; i += collisionCheckStep) {
            Vec3 vecPos = eyePos.add(lookAngle.scale(i));
            targetBlockPos = BlockPos.containing(vecPos);
            if (!level.getBlockState(targetBlockPos).isAir()) {
                return targetBlockPos;
            }
        }
        return targetBlockPos;
    }

    /**
     * Like getLookBlockPosCollider, but it checks one whole block ahead of each sample, at i + 1,
     * and returns the sampled position, giving the spot about one block in front of the first
     * solid block along the look ray.
     */
    public static BlockPos getLastAirPosLookCollider(Level level, Entity entity, float collisionCheckStep, int distance) {
        BlockPos targetBlockPos = entity.getOnPos();
        Vec3 eyePos = entity.getEyePosition();
        Vec3 lookAngle = entity.getLookAngle();

        for (float i = 0; i < distance; i += collisionCheckStep) {
            Vec3 vecPos = eyePos.add(lookAngle.scale(i));
            Vec3 checkVecPos = eyePos.add(lookAngle.scale(i + 1F));
            targetBlockPos = BlockPos.containing(vecPos);
            BlockPos tempCheckPos;
            tempCheckPos = BlockPos.containing(checkVecPos);
            if (!level.getBlockState(tempCheckPos).isAir()) {
                return targetBlockPos;
            }
        }
        return targetBlockPos;
    }

    /**
     * Emits particleCount particles at the block's horizontal centre at the given height, plus a
     * sound with pitch between 0.5 and 1.5; server-side only because of the cast.
     */
    public static void sendSimpleEffects(Level level, BlockPos pos, int particleCount, double yOffset,
                                   SimpleParticleType particleType, SoundEvent soundEvent) {
        ((ServerLevel) level).sendParticles(particleType,
                pos.getX() + 0.5, pos.getY() + yOffset, pos.getZ() + 0.5, particleCount,
                0.0, 0.0, 0.0, 0.0);
        level.playSound(null, pos, soundEvent, SoundSource.BLOCKS,1, 0.5F + RANDOM.nextFloat());
    }

    /**
     * Each axis gets the offset -radius/2 + nextInt(radius) + 1. Radius 4 gives -1..2 and radius 5
     * gives -1..3, so the range leans to the positive side. A radius of 0 or less throws from
     * nextInt.
     */
    public static BlockPos getRandomPosAroundBlock(BlockPos pos, int radius) {
        return new BlockPos(pos.getX() - radius / 2 + RANDOM.nextInt(radius) + 1,
                pos.getY() - radius / 2 + RANDOM.nextInt(radius) + 1,
                pos.getZ() - radius / 2 + RANDOM.nextInt(radius) + 1);
    }

    /**
     * Fixed identity so every call uses the same fake player profile.
     */
    private static final UUID DUMMY_UUID = UUID.fromString("a8a8a8a8-0000-0000-0000-000000000000");
    private static final GameProfile DUMMY_PROFILE = new GameProfile(DUMMY_UUID, "abyssTechDummy");
    /**
     * Has a fake player right-click tarPos with its main-hand item, as if a player at pos used it,
     * then discards the fake player. The hit is on the DOWN face with a hit location of Vec3.ZERO.
     * The level must be a ServerLevel.
     */
    public static void dummyPlayerInteract(Level level, BlockPos pos, BlockPos tarPos) {
        ServerLevel serverLevel = (ServerLevel) level;
        {
            FakePlayer dummyPlayer = FakePlayerFactory.get(serverLevel, DUMMY_PROFILE);
            dummyPlayer.setPos(pos.getX(), pos.getY(), pos.getZ());
            BlockHitResult hitResult = new BlockHitResult(Vec3.ZERO, Direction.DOWN, tarPos, false);
            dummyPlayer.gameMode.useItemOn(dummyPlayer, serverLevel, dummyPlayer.getMainHandItem(),
                    InteractionHand.MAIN_HAND, hitResult);
            dummyPlayer.discard();
        }
    }

    /**
     * Finds entities of the class inside a cube reaching radius blocks from pos's corner, not its
     * centre, so the box is offset half a block from the block centre.
     */
    public static <T extends Entity> List<T> getEntitiesInArea(Level level, BlockPos pos, Class<T> entity, int radius) {
        return level.getEntitiesOfClass(entity,
                new AABB(pos.getX() - radius, pos.getY() - radius, pos.getZ() - radius,
                        pos.getX() + radius, pos.getY() + radius, pos.getZ() + radius));
    }

    /**
     * Vec3 form centred exactly on the given point.
     */
    public static <T extends Entity> List<T> getEntitiesInArea(Level level, Vec3 pos, Class<T> entity, float radius) {
        return level.getEntitiesOfClass(entity,
                new AABB(pos.x() - radius, pos.y() - radius, pos.z() - radius,
                        pos.x() + radius, pos.y() + radius, pos.z() + radius));
    }

    /**
     * Sends the server-side velocity to the player's own client, which is needed after changing a
     * player's motion on the server; a non-server player is ignored.
     */
    public static void syncMovement(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.connection.send(new ClientboundSetEntityMotionPacket(serverPlayer));
        }
    }

    /**
     * Straight-line distance truncated to an int: (0,0,0) to (3,4,0) gives 5, and (0,0,0) to
     * (1,1,0) gives 1.414, which becomes 1.
     */
    public static int getDistOfTwoTargets(BlockPos posOne, BlockPos posTwo) {
        return (int) Math.sqrt(Math.pow((posOne.getX() - posTwo.getX()), 2) + Math.pow((posOne.getY() - posTwo.getY()), 2) +
                Math.pow((posOne.getZ() - posTwo.getZ()), 2));
    }

    /**
     * Collects positions whose block matches any entry in targetBlock. Offsets run from -radius to
     * radius - 1 on each axis, so radius 2 covers 4 x 4 x 4 = 64 positions and leans toward the
     * negative side. singleSearch returns as soon as one position is found. A block listed twice
     * in the array is added twice.
     */
    public static List<BlockPos> getBlocksPosInCube(Level level, BlockPos pos, int radius,
                                                    Block[] targetBlock, boolean singleSearch, boolean omitOriginPos) {
        List<BlockPos> posList = new ArrayList<>();
        for (int x = -radius; x < radius; x++) {
            for (int y = -radius; y < radius; y++) {
                for (int z = -radius; z < radius; z++) {
                    for (Block block : targetBlock) {
                        if (level.getBlockState(pos.offset(x, y, z)).is(block) &&
                                (!omitOriginPos || !(pos.offset(x, y, z) == pos))) {
                            posList.add(pos.offset(x, y, z));
                            if (singleSearch) {
                                return posList;
                            }
                        }
                    }
                }
            }
        }
        return posList;
    }

    /**
     * Tag-based form of the cube scan over the same -radius..radius-1 range, with no option to
     * skip the origin.
     */
    public static List<BlockPos> getBlocksPosInCube(Level level, BlockPos pos, int radius,
                                                    TagKey<Block> targetBlocks, boolean singleSearch) {
        List<BlockPos> posList = new ArrayList<>();
        for (int x = -radius; x < radius; x++) {
            for (int y = -radius; y < radius; y++) {
                for (int z = -radius; z < radius; z++) {
                    if (level.getBlockState(pos.offset(x, y, z)).is(targetBlocks)) {
                        posList.add(pos.offset(x, y, z));
                        if (singleSearch) {
                            return posList;
                        }
                    }
                }
            }
        }
        return posList;
    }

    /**
     * Builds checks random positions, each axis offset by nextInt(n) - n/2; n = 5 gives -2..2 and
     * n = 4 gives -2..1. Duplicates are possible, and each of x, y and z must be positive.
     */
    public static List<BlockPos> getRandomBlockPosList(BlockPos pos, RandomSource random, int x, int y, int z, int checks) {
        List<BlockPos> pList = new ArrayList<>();
        for (int i = 0; i < checks; i++) {
            pList.add(pos.offset(random.nextInt(x) - x / 2, random.nextInt(y) - y / 2, random.nextInt(z) - z / 2));
        }
        return pList;
    }

    /**
     * Returns every position in the same -radius..radius-1 cube, (2 * radius)^3 of them, so radius
     * 2 gives 64; radius 0 or less gives an empty list.
     */
    public static List<BlockPos> getAllBlockPosInArea(BlockPos centPos, int radius) {
        List<BlockPos> positions = new ArrayList<>();

        for (int x = -radius; x < radius; x++) {
            for (int y = -radius; y < radius; y++) {
                for (int z = -radius; z < radius; z++) {
                    positions.add(centPos.offset(x, y, z));
                }
            }
        }
        return positions;
    }

    /**
     * Moves the player to the dimension's level at the same x and z, with y raised by yOffset,
     * keeping the yaw and negating the pitch when abyssFlip is set. It returns silently if there
     * is no server or the target level is not loaded.
     */
    public static void sendPlayerToDimension(ResourceKey<Level> levelKey, ServerPlayer player,
                                             int yOffset, boolean abyssFlip) {
        MinecraftServer server = player.getServer();
        if (server == null) {
            return;
        }
        ServerLevel destination = server.getLevel(levelKey);
        if (destination == null) {
            return;
        }
        // Sent before the teleport, with value 0.
        player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
        player.teleportTo(destination, player.getX(),
                player.getY() + yOffset,player.getZ(), player.getYRot(),
                abyssFlip ? -player.getXRot() : player.getXRot());
        // Abilities and each active effect are sent again after the move so the client's copies
        // match the server in the new dimension.
        player.connection.send(new ClientboundPlayerAbilitiesPacket(player.getAbilities()));
        for (MobEffectInstance effectInstance : player.getActiveEffects()) {
            player.connection.send(new ClientboundUpdateMobEffectPacket(player.getId(), effectInstance, false));
        }
        if (!abyssFlip) {
            // This level event is sent only on non-flipped trips.
            player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
        }
    }

    /**
     * Uses the server machine's local date; on the client it returns empty.
     */
    public static Optional<Month> monthGetter(Level level) {
        return !level.isClientSide() ? Optional.of(LocalDate.now().getMonth()) : Optional.empty();
    }

    /**
     * Always false on the client, because monthGetter gives no month there.
     */
    public static boolean isMonth(Level level, Month month) {
        Optional<Month> cMonth = monthGetter(level);
        if (cMonth.isEmpty()) {
            return false;
        }
        return cMonth.get().equals(month);
    }

    /**
     * Picks a uniform random item from the loot list loaded under the abysstech namespace and
     * fileName path; returns null when the list is empty, so callers must check.
     */
    public static Item getRandomCustomLootItem(String fileName) {
        List<Item> items = CustomLootLoader.getItems(ResourceLocation.fromNamespaceAndPath("abysstech", fileName));
        return !items.isEmpty() ? items.get(RANDOM.nextInt(items.size())) : null;
    }

    /**
     * Checks each map entry, whose key is an offset from formedFromPos. A BlockState value must
     * equal the world state exactly, properties included, while a Block value accepts any state of
     * that block. The first mismatch returns false, and an empty map returns true. A value that is
     * neither type prints the map and returns false, but only if iteration reaches it before a
     * mismatch.
     */
    public static boolean multiBlockCheck(Level level, BlockPos formedFromPos, Map<Vec3i, ?> multiBlockMap) {
        for (Map.Entry<Vec3i, ?> entry : multiBlockMap.entrySet()) {
            if (!(entry.getValue() instanceof BlockState) && !(entry.getValue() instanceof Block)) {
                System.out.println(multiBlockMap + " MULTI BLOCK MAP CONTAINS VALUES THAT ARE INVALID.");
                return false;
            }
            BlockPos blockPos = new BlockPos(formedFromPos.offset(entry.getKey()));
            if (entry.getValue() instanceof BlockState) {
                if (!level.getBlockState(blockPos).equals(entry.getValue())) {
                    return false;
                }
            } else {
                if (!level.getBlockState(blockPos).is((Block) entry.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The six axis neighbours at the given distance, in the order up, down, +z, -z, +x, -x.
     */
    public static Vec3i[] vec3IAdjacentBlockPosByOffset(int offset) {
        return new Vec3i[] {
                new Vec3i(0, offset, 0), new Vec3i(0, -offset, 0),
                new Vec3i(0,0,offset), new Vec3i(0,0,-offset),
                new Vec3i(offset,0,0), new Vec3i(-offset,0,0), };
    }

    /**
     * Sends amount particles, each at a random point inside the block's unit cube.
     */
    public static void simpleParticle(Level level, BlockPos pos, SimpleParticleType particle, int amount) {
        for (int i = 0; i < amount; i++) {
            ((ServerLevel) level).sendParticles(particle,
                    pos.getX() + RANDOM.nextFloat(), pos.getY() + RANDOM.nextFloat(),
                    pos.getZ() + RANDOM.nextFloat(), 1,
                    0.0, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Sends each particle at a random point in a box of the given size centred on the block
     * centre; radiusX 2 gives x from centre - 1 up to centre + 1. Each size must be positive,
     * because nextFloat(bound) rejects 0.
     */
    public static void simpleParticle(Level level, BlockPos pos, SimpleParticleType particle, int amount, float radiusX, float radiusY, float radiusZ) {
        for (int i = 0; i < amount; i++) {
            ((ServerLevel) level).sendParticles(particle,
                    pos.getX() + 0.5F + (RANDOM.nextFloat(radiusX) - (radiusX / 2F)),
                    pos.getY() + 0.5F + (RANDOM.nextFloat(radiusY) - (radiusY / 2F)),
                    pos.getZ() + 0.5F + (RANDOM.nextFloat(radiusZ) - (radiusZ / 2F)), 1,
                    0.0, 0.0, 0.0, 0.0);
        }
    }

    /**
     * One particle at the block corner plus the given offsets, so 0.5, 0.5, 0.5 is the centre.
     */
    public static void simpleParticle(Level level, BlockPos pos, SimpleParticleType particle, float offX, float offY, float offZ) {
        ((ServerLevel) level).sendParticles(particle,
                pos.getX() + offX, pos.getY() + offY,
                pos.getZ() + offZ, 1,
                0.0, 0.0, 0.0, 0.0);
    }

    /**
     * Completes the advancement by awarding every criterion it still lacks. Nothing happens for a
     * non-server player, an id that matches no loaded advancement, or an advancement already done.
     * The string must parse as a resource location, or parse throws.
     */
    public static void simpleAwardAdvancement(Player player, String parsLocation) {
        if (player instanceof ServerPlayer serverPlayer) {
            AdvancementHolder advancementHolder = serverPlayer.server.getAdvancements().get(ResourceLocation.parse(parsLocation));
            if (advancementHolder != null) {
                AdvancementProgress advancementProgress = serverPlayer.getAdvancements().getOrStartProgress(advancementHolder);
                if (!advancementProgress.isDone()) {
                    for (String criterion : advancementProgress.getRemainingCriteria()) {
                        serverPlayer.getAdvancements().award(advancementHolder, criterion);
                    }
                }
            }
        }
    }
}
