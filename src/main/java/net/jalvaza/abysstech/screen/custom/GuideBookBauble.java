/*
 * Moves one item sprite around the guide book screen. followCursor adds its velocity, bounces it
 * off a box sized from gl and gr, and steers it toward the mouse. cursorHunt notices when the
 * mouse touches it, then grows its render scale and respawns it at a random spot. Both methods
 * change the same position, velocity and tScale fields, which the getters expose for drawing.
 */
package net.jalvaza.abysstech.screen.custom;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;

public class GuideBookBauble {
    private float baubleXV;
    private float baubleYV;

    private float baubleX;
    private float baubleY;
    private final float baubleScale;
    private final Item baubleItem;
    /**
     * Current render scale, starting at baubleScale; cursorHunt grows it while a capture is
     * running and then resets it to baubleScale.
     */
    private float tScale;

    Random random = new Random();

    public GuideBookBauble(float baubleX, float baubleY, float baubleXV, float baubleYV, float baubleScale, Item baubleItem){

        this.baubleX = baubleX;
        this.baubleY = baubleY;
        this.baubleXV = baubleXV;
        this.baubleYV = baubleYV;
        this.baubleScale = baubleScale;
        this.baubleItem = baubleItem;
        tScale = baubleScale;

    }

    public float getBaubleX(){
        return baubleX;
    }

    public float getBaubleY(){
        return baubleY;
    }

    public float getBaubleXV(){
        return baubleXV;
    }

    public float getBaubleYV(){
        return baubleYV;
    }

    public void setBaubleX(float baubleX){
        this.baubleX = baubleX;
    }

    public void setBaubleY(float baubleY){
        this.baubleY = baubleY;
    }

    public void setBaubleXV(float baubleXV){
        this.baubleXV = baubleXV;
    }

    public void setBaubleYV(float baubleYV){
        this.baubleYV = baubleYV;
    }

    public Item getBaubleItem(){
        return this.baubleItem;
    }

    public float getTScale(){
        return tScale;
    }

    /**
     * Velocity is added before the bounds check and the steering change comes after it, so a new
     * velocity moves the bauble only on the next call. With gl = 100 the X range is -25 to 200,
     * and an X of -30 is set to -24 with its velocity flipped.
     */
    public void followCursor(float gl, float gr, int mx, int my){
        if (baubleXV != 0.0f){
            baubleX += baubleXV;
        }
        if (baubleYV != 0.0f){
            baubleY += baubleYV;
        }

        //Maintain Bauble position within ranges near the Guide Book
        if (baubleX < -(gl / 4)){
            baubleX = -(gl / 4) + 1.0f;
            if (baubleXV != 0.0f){
                baubleXV *= -1.0f;
            }
        } else if (baubleX > gl * 2){
            baubleX = gl * 2 - 1.0f;
            if (baubleXV != 0.0f){
                baubleXV *= -1.0f;
            }
        }
        if (baubleY < -(gr / 4)){
            baubleY = -(gr / 4) + 1.0f;
            if (baubleYV != 0.0f){
                baubleYV *= -1.0f;
            }
        } else if (baubleY > gr * 2){
            baubleY = gr * 2 - 1.0f;
            if (baubleYV != 0.0f){
                baubleYV *= -1.0f;
            }
        }

        // Steering adds 0.2 per call toward the mouse, capped at ±3. At velocity 2.9 with the
        // mouse to the right it becomes 3.0, not 3.1. An equal coordinate leaves that axis's
        // velocity unchanged.
        if (baubleX < mx){
            baubleXV = Math.min(baubleXV + 0.2f, 3.0f);
        } else if (baubleX > mx){
            baubleXV = Math.max(baubleXV - 0.2f, -3.0f);
        }
        if (baubleY < my){
            baubleYV = Math.min(baubleYV + 0.2f, 3.0f);
        } else if (baubleY > my){
            baubleYV = Math.max(baubleYV - 0.2f, -3.0f);
        }
    }

    /**
     * Set when the mouse enters the hit box and cleared after the grow-and-respawn, so the sound
     * plays once per capture rather than on every call while the mouse stays over it.
     */
    private boolean detected = false;
    public void cursorHunt(float gl, float gr, int mx, int my){

        if (!detected){
            // The hit box is a 20 by 20 square with the bauble position as its top-left corner,
            // and its edges are exclusive.
            if (mx > baubleX && mx < baubleX + 20.0f){
                if (my > baubleY && my < baubleY + 20.0f){
                    detected = true;
                    Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.SKELETON_AMBIENT, 1.0f, 1.0f));

                }
            }
        }
        if (detected){
            // Starting from a baubleScale of 1.0, this takes roughly 40 calls to pass 5.0.
            tScale += 0.1f;
            if (tScale > 5.0f){
                detected = false;
                tScale = baubleScale;
                // The respawn point lies in [0, gl*1.5) and [0, gr*1.5), inside the followCursor
                // box, and velocity is kept. nextInt throws IllegalArgumentException unless the
                // truncated bound is at least 1.
                baubleX = random.nextInt(0,(int) (gl * 1.5));
                baubleY =  random.nextInt(0,(int) (gr * 1.5));
            }
        }
    }
}
