// Stand-in for the host's net.neoforged.neoforge.common.util.FakePlayer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;

/** A server player that no client controls; used to act on the world on a machine's behalf. */
public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile name) {
        super(level.getServer(), level, name, ClientInformation.createDefault());
    }

    /** As in the host, nothing hurts a fake player. */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return true;
    }
}
