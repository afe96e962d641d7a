// Stand-in for the host's net.minecraft.client.particle.ParticleEngine (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.particle;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.jetbrains.annotations.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** Holds the particle providers per type and the live particles, which {@link #tick()} advances. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new IdentityHashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider.Sprite<T> sprite) {
        register(type, (SpriteParticleRegistration<T>) sprites -> (options, level, x, y, z, xd, yd, zd) -> {
            TextureSheetParticle particle = sprite.createParticle(options, level, x, y, z, xd, yd, zd);
            if (particle != null) {
                particle.pickSprite(sprites);
            }
            return particle;
        });
    }

    /** Binds a provider made from the type's sprite set, read from {@code assets/<ns>/particles/<path>.json} when present. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // The sprite set is read from the classpath JSON right away at registration, whereas the
        // game creates an empty set here and fills it when resources reload.
        register(type, registration.create(MutableSpriteSet.load(type)));
    }

    public boolean hasProvider(ParticleType<?> type) {
        return providers.containsKey(type);
    }

    public int getProviderCount() {
        return providers.size();
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z,
                                                               double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        if (provider == null) {
            return null;
        }
        Particle particle = provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            add(particle);
        }
        return particle;
    }

    public void add(Particle particle) {
        // The particle joins the live list at once, unlike the game, which queues new particles
        // and moves them into the live lists during the next tick.
        particles.add(particle);
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) {
            particle.tick();
        }
        particles.removeIf(p -> !p.isAlive());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** Sprites of one particle type, in the order the particle JSON lists them. */
    public static class MutableSpriteSet implements SpriteSet {
        private List<TextureAtlasSprite> sprites = List.of();

        @Override
        public TextureAtlasSprite get(int age, int lifetime) {
            // Math.max turns a lifetime of 0 into 1 instead of dividing by zero; the game's sprite
            // set divides by lifetime directly and would throw.
            return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
        }

        @Override
        public TextureAtlasSprite get(RandomSource random) {
            return sprites.get(random.nextInt(sprites.size()));
        }

        public void rebind(List<TextureAtlasSprite> sprites) {
            this.sprites = List.copyOf(sprites);
        }

        public int size() {
            return sprites.size();
        }

        static MutableSpriteSet load(ParticleType<?> type) {
            MutableSpriteSet set = new MutableSpriteSet();
            ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(type);
            if (id == null) {
                return set;
            }
            String path = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            try (InputStream in = loader == null ? null : loader.getResourceAsStream(path)) {
                if (in == null) {
                    return set;
                }
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                List<TextureAtlasSprite> list = new ArrayList<>();
                if (json.has("textures")) {
                    for (JsonElement e : json.getAsJsonArray("textures")) {
                        list.add(new TextureAtlasSprite(TextureAtlas.LOCATION_PARTICLES, ResourceLocation.parse(e.getAsString()),
                                0.0F, 1.0F, 0.0F, 1.0F));
                    }
                }
                set.rebind(list);
            } catch (java.io.IOException | RuntimeException e) {
                // unreadable particle description: the set stays empty
            }
            return set;
        }
    }
}
