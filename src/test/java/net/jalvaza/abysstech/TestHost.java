package net.jalvaza.abysstech;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;

/** Starts the mod once through the launcher, as the host would, and gives each test a fresh level and player. */
public final class TestHost {
	/**
	 * This is shared by every test in the JVM and set once by server().
	 */
	private static MinecraftServer server;
	/**
	 * This counter gives each new level its own id. It is only touched under the class lock in
	 * level().
	 */
	private static int levels;

	private TestHost() {
	}

	/**
	 * The server launches lazily on the first call. Being synchronized, concurrent callers never
	 * launch it twice.
	 */
	public static synchronized MinecraftServer server() {
		if (server == null) {
			server = StandInLauncher.launch(true);
		}
		return server;
	}

	/**
	 * A new empty level of its own, so that tests do not see each other's blocks. Random ticks are off (as with the
	 * randomTickSpeed game rule at 0) unless a test turns them on.
	 */
	public static synchronized ServerLevel level() {
		ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION,
				ResourceLocation.fromNamespaceAndPath("test", "level_" + levels++));
		ServerLevel level = server().createLevel(key);
		level.randomTickSpeed = 0;
		return level;
	}

	public static FakePlayer player(ServerLevel level) {
		// A fresh random UUID on each call gives every call its own profile.
		return FakePlayerFactory.get(level, new GameProfile(UUID.randomUUID(), "tester"));
	}

	/** The player right-clicks the top face of the block at pos with the stack in the main hand. */
	public static InteractionResult useOn(FakePlayer player, BlockPos pos, ItemStack stack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The hit is at the block's centre on its top face, with the inside flag false.
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
		return player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND, hit);
	}

	/** An oak button placed at pos and pressed by a player: it powers its neighbours for 30 ticks. */
	public static void pressButton(ServerLevel level, BlockPos pos) {
		level.setBlockAndUpdate(pos, Blocks.OAK_BUTTON.defaultBlockState());
		// The button is pressed with an empty hand.
		useOn(player(level), pos, ItemStack.EMPTY);
	}

	/** Ticks the level n times. */
	public static void tick(ServerLevel level, int n) {
		for (int i = 0; i < n; i++) {
			level.tick();
		}
	}

	/** An essence jar placed at pos, holding the given essence. */
	public static EssenceJarBlockEntity jar(ServerLevel level, BlockPos pos, int essence) {
		level.setBlockAndUpdate(pos, AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
		// The cast relies on the jar block creating an EssenceJarBlockEntity at pos.
		EssenceJarBlockEntity jar = (EssenceJarBlockEntity) level.getBlockEntity(pos);
		jar.setEssence(essence);
		return jar;
	}

	/** Total count of the item lying dropped in the level. */
	public static int dropped(ServerLevel level, Item item) {
		// Removed entities are skipped, and counts from all stacks are summed, so two stacks of 3
		// give 6.
		return level.standInEntities().stream().filter(e -> e instanceof ItemEntity i && !i.isRemoved() && i.getItem().is(item))
				.mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
	}
}
