// Stand-in for the host's net.minecraft.server.Bootstrap (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server;

/**
 * Initialises the vanilla constant classes so that their entries are in the built-in registries before the mod's
 * registration runs (a class's constants are registered by its static initialiser). Classes the stand-in lacks are skipped.
 */
public final class Bootstrap {
    private static final String[] CONSTANT_CLASSES = {
            "net.minecraft.sounds.SoundEvents",
            "net.minecraft.world.level.material.Fluids",
            "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.item.Items",
            "net.minecraft.world.item.alchemy.Potions",
            "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.item.crafting.RecipeType",
            "net.minecraft.world.item.crafting.RecipeSerializer",
            "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.core.component.DataComponents",
    };
    private static volatile boolean isBootstrapped;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (isBootstrapped) {
            return;
        }
        isBootstrapped = true;
        ClassLoader loader = Bootstrap.class.getClassLoader();
        for (String name : CONSTANT_CLASSES) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException ignored) {
                // not part of the stand-in
            }
        }
    }
}
