// Stand-in for the host's net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted on the mod bus so that mods attach capability providers to blocks and block entities. */
public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    private final List<String> registrations = new ArrayList<>();

    public RegisterCapabilitiesEvent() {
    }

    public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
        if (blocks.length == 0) {
            throw new IllegalArgumentException("Must register at least one block");
        }
        for (Block block : blocks) {
            capability.registerBlock(provider, block);
            registrations.add(capability.name() + " -> " + block);
        }
    }

    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> blockEntityType,
            ICapabilityProvider<? super BE, C, T> provider) {
        // This stub keeps the provider under the block entity type, so isBlockRegistered stays
        // false for that type's blocks, whereas NeoForge adds it as a block provider to each valid
        // block of the type.
        capability.registerBlockEntity(blockEntityType, provider);
        registrations.add(capability.name() + " -> " + blockEntityType);
    }

    public boolean isBlockRegistered(BlockCapability<?, ?> capability, Block block) {
        return capability.isRegistered(block);
    }
}
