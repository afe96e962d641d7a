// Stand-in for the host's net.minecraft.client.Minecraft (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client;

import org.jetbrains.annotations.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;

/** The client singleton; {@code level} and {@code player} stay null until someone sets them. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable
    public ClientLevel level;
    @Nullable
    public LocalPlayer player;
    @Nullable
    public Screen screen;
    public final Font font = new Font();
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final SoundManager soundManager = new SoundManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(gameRenderer.getMainCamera());
    /**
     * The GUI size is fixed here, whereas Minecraft uses the window's GUI-scaled width and height.
     */
    private int guiWidth = 427;
    private int guiHeight = 240;

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    /** Opens a screen (initialising it at the stand-in GUI size) or closes the current one with null. */
    public void setScreen(@Nullable Screen newScreen) {
        if (screen != null) {
            screen.removed();
        }
        // A null screen is kept as given here; Minecraft may open another screen in its place,
        // such as the title screen when no level is loaded.
        screen = newScreen;
        if (newScreen != null) {
            newScreen.init(this, guiWidth, guiHeight);
        }
    }

    /**
     * Always true here; Minecraft checks whether the caller is on the client thread.
     */
    public boolean isSameThread() {
        return true;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
