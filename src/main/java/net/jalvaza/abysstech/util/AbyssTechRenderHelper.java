package net.jalvaza.abysstech.util;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**Helper class for rendering*/
public class AbyssTechRenderHelper {
    //Make sure this is right!!!
    private static final String NAME_SPACE = "abysstech";

    /**Generates a RenderType that is a glowing, translucent type.*/
    public static RenderType renderTypeRegisterTranslucent(String renderTypeName, String texturePath) {
        // The path is resolved under the fixed namespace, so callers pass only the path part, such
        // as a texture file path, and never a full "namespace:path" id.
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(NAME_SPACE, texturePath);
        // Uses a translucent shader with a colour-only write mask, so depth is not written. Faces
        // drawn behind it later still show through instead of being cut away.
        return RenderType.create(
                renderTypeName,
                DefaultVertexFormat.POSITION_COLOR_TEX_LIGHTMAP,
                VertexFormat.Mode.QUADS,
                256,
                false,
                false,
                RenderType.CompositeState.builder()
                        .setShaderState(RenderStateShard.RENDERTYPE_TRANSLUCENT_SHADER)
                        .setTextureState(new RenderStateShard.TextureStateShard(texture, false, false))
                        .setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
                        .setLightmapState(RenderStateShard.LIGHTMAP)
                        .setWriteMaskState(RenderStateShard.COLOR_WRITE)
                        .createCompositeState(false));
    }

    /**Generates a RenderType that is a solid block.*/
    public static RenderType renderTypeRegisterSolid(String renderTypeName, String texturePath) {
        // The same vertex format and quad mode as the translucent type, so the face helpers below
        // can feed either buffer.
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(NAME_SPACE, texturePath);
        return RenderType.create(
                renderTypeName,
                DefaultVertexFormat.POSITION_COLOR_TEX_LIGHTMAP,
                VertexFormat.Mode.QUADS,
                256,
                false,
                false,
                RenderType.CompositeState.builder()
                        .setShaderState(RenderStateShard.RENDERTYPE_SOLID_SHADER)
                        .setTextureState(new RenderStateShard.TextureStateShard(texture, false, false))
                        .setLightmapState(RenderStateShard.LIGHTMAP)
                        .createCompositeState(false));
    }

    /**Generates a RenderType that is a see-through solid block. Used for pixelated items.*/
    public static RenderType renderTypeRegisterCutout(String renderTypeName, String texturePath) {
        // The cutout shader discards pixels whose alpha is below its cutoff rather than blending
        // them, so no transparency state is set here.
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(NAME_SPACE, texturePath);
        return RenderType.create(
                renderTypeName,
                DefaultVertexFormat.POSITION_COLOR_TEX_LIGHTMAP,
                VertexFormat.Mode.QUADS,
                256,
                false,
                false,
                RenderType.CompositeState.builder()
                        .setShaderState(RenderStateShard.RENDERTYPE_CUTOUT_SHADER)
                        .setTextureState(new RenderStateShard.TextureStateShard(texture, false, false))
                        .setLightmapState(RenderStateShard.LIGHTMAP)
                        .createCompositeState(false));
    }

    /**Generates a RenderType that uses the End Portal{@link net.minecraft.client.renderer.blockentity.TheEndPortalRenderer}
     * shader.*/
    public static RenderType renderTypeRegisterGateWay(String renderTypeName, String texturePath) {
        // The same texture is added twice because the end portal shader samples two texture slots.
        // The vertex format is POSITION only, so the face helpers that also write colour, UV and
        // light do not match this type.
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(NAME_SPACE, texturePath);
        return RenderType.create(
                renderTypeName,
                DefaultVertexFormat.POSITION,
                VertexFormat.Mode.QUADS,
                256,
                false,
                false,
                RenderType.CompositeState.builder()
                        .setShaderState(RenderStateShard.RENDERTYPE_END_PORTAL_SHADER)
                        .setTextureState(RenderStateShard.MultiTextureStateShard.builder()
                                .add(texture, false, false)
                                .add(texture, false, false)
                                .build())
                        .createCompositeState(false));
    }

    /**Render function for a {@link net.minecraft.client.renderer.blockentity.BlockEntityRenderer},
     * mutating a {@link VertexConsumer} {@code vertexConsumer} by drawing a face defined by the
     * four corners at full brightness, drawing on a {@code matrix}*/
    public static void BERenderFace(BlockEntity blockEntity, Matrix4f matrix, VertexConsumer vertexConsumer, float xStart, float xEnd, float yStart, float yEnd, float z1, float z2, float z3, float z4, Direction direction) {
        // The light argument, LightTexture.FULL_BRIGHT (15728880), is the packed full-bright
        // value: 15 << 4 = 240 for block light plus 15 << 20 = 15728640 for sky light. That is why
        // the face ignores world lighting.
        int skyLight = 15;
        int light = LightTexture.FULL_BRIGHT;

        // The four corners go counter-clockwise from (xStart, yStart), with UV (0,0) to (1,1)
        // stretching the whole texture over the face. Reversing the order flips which side gets
        // culled. The z values are per corner, so a face can be sloped.
        vertexConsumer.addVertex(matrix, xStart, yStart, z1).setUv(0, 0).setColor(255, 255, 255, 255).setUv2(light, skyLight);
        vertexConsumer.addVertex(matrix, xEnd, yStart, z2).setUv(1, 0).setColor(255, 255, 255, 255).setUv2(light, skyLight);
        vertexConsumer.addVertex(matrix, xEnd, yEnd, z3).setUv(1, 1).setColor(255, 255, 255, 255).setUv2(light, skyLight);
        vertexConsumer.addVertex(matrix, xStart, yEnd, z4).setUv(0, 1).setColor(255, 255, 255, 255).setUv2(light, skyLight);
    }

    /**Render function for normal entity renderers (does not take a {@link BlockEntity}),
     * mutating a {@link VertexConsumer} {@code vertexConsumer} by drawing a face defined by the
     * four corners at full brightness, drawing on a {@code matrix}*/
    public static void renderFace(Matrix4f matrix, VertexConsumer vertexConsumer, float xStart, float xEnd, float yStart, float yEnd, float z1, float z2, float z3, float z4) {
        // Same full-bright packed value as BERenderFace; see the arithmetic there.
        int skyLight = 15;
        int light = LightTexture.FULL_BRIGHT;

        // The corner order and UV layout match BERenderFace, so the two stay interchangeable.
        vertexConsumer.addVertex(matrix, xStart, yStart, z1).setUv(0, 0).setColor(255, 255, 255, 255).setUv2(light, skyLight);
        vertexConsumer.addVertex(matrix, xEnd, yStart, z2).setUv(1, 0).setColor(255, 255, 255, 255).setUv2(light, skyLight);
        vertexConsumer.addVertex(matrix, xEnd, yEnd, z3).setUv(1, 1).setColor(255, 255, 255, 255).setUv2(light, skyLight);
        vertexConsumer.addVertex(matrix, xStart, yEnd, z4).setUv(0, 1).setColor(255, 255, 255, 255).setUv2(light, skyLight);
    }

    /**Helper function to retrieve light levels
     * @param pos The BlockPos that the light will be determined from*/
    public static int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.getBrightness(LightLayer.BLOCK, pos);
        int sLight = level.getBrightness(LightLayer.SKY, pos);
        // Packs block light and sky light (each 0–15) into one int, in the form the vertex light
        // fields expect.
        return LightTexture.pack(bLight, sLight);
    }

    /**Splits text into components of at most {@code sliceSize} characters, breaking after whitespace where possible.
     * If {@code obfuscated} is set, each component is prefixed with the obfuscated formatting code.*/
    public static List<Component> textSplitter(String text, int sliceSize, boolean obfuscated) {
        List<Component> rText = new ArrayList<>();

        // Each pass removes at least one character, so the loop always ends.
        while (!text.isEmpty()) {
            // If sliceSize is zero or negative, take becomes 0 and the loop stops, so an empty
            // list is returned.
            int take = Math.min(sliceSize, text.length());
            if (take == 0) {
                break;
            }

            // Searches backwards from the last character that fits for a break point. Example: "ab
            // cd ef" with sliceSize 4 gives "ab ", then "cd ", then "ef".
            int lastWhitespace = -1;
            for (int i = take - 1; i >= 0 && take < text.length(); i--) {
                if (Character.isWhitespace(text.charAt(i))) {
                    lastWhitespace = i;
                    break;
                }
            }

            // The whitespace stays at the end of the slice it closes. If it sits at index 0, the
            // slice is that single character.
            if (lastWhitespace != -1) {
                // The §k code is repeated on every component because each literal is styled on its
                // own; formatting does not carry over from the previous one.
                rText.add(Component.literal(obfuscated
                        ? "§k" + text.substring(0, lastWhitespace + 1)
                        : text.substring(0, lastWhitespace + 1)));
                text = text.substring(lastWhitespace + 1);
            } else {
                // With no whitespace in range, the word is cut hard at sliceSize characters.
                rText.add(Component.literal(obfuscated
                        ? "§k" + text.substring(0, take)
                        : text.substring(0, take)));
                text = text.substring(take);
            }
        }
        return rText;
    }

    /** Cycles through RGB values based on time and speed.
     * @param time world/gametime continuously increasing time value
     * @param speed multiplier - larger values, faster cycling
     * @return RGB integer for use in rendering*/
    public static int RGBCycle(long time, float speed) {
        // Only the fractional part is used as the hue. Example: time 150 at speed 0.01 gives 1.5 %
        // 1 = 0.5. A negative product gives a negative remainder.
        float hue = (time * speed) % 1f;
        return Mth.hsvToRgb(hue, 1f, 1f);
    }

    /**Cycles through RGB values, bounded to just a section of the RGB color wheel, based on time and speed.
     * @param time world/gametime continuously increasing time value
     * @param speed multiplier - larger values, faster cycling
     * @param min bounding of color at minimum
     * @param max bounding of color at maximum
     * @return RGB integer for use in rendering*/
    public static int RGBCycle(long time, float speed, float min, float max) {
        // The sine maps the phase into 0..1, so the hue swings back and forth between min and max
        // instead of wrapping round the wheel. Example: phase 0.25 gives sin 1, so t = 1 and hue =
        // max.
        float t = (float) (0.5 + 0.5 * Math.sin((time * speed) % 1f * Math.PI * 2));
        float hue = min + t * (max - min);

        return Mth.hsvToRgb(hue, 1f, 1f);
    }

    /**Class for creating a rendered cube for use in {@link net.minecraft.client.model.EntityModel}
     * and {@link net.minecraft.client.renderer.blockentity.BlockEntityRenderer} implementations*/
    public static class RenderedCube {
        private float translationX;
        private float translationY;
        private float translationZ;
        private float scaleOne;
        private float scaleTwo;

        public RenderedCube(float translationX, float translationY, float translationZ, float scaleOne, float scaleTwo) {
            this.translationX = translationX;
            this.translationY = translationY;
            this.translationZ = translationZ;
            this.scaleOne = scaleOne;
            this.scaleTwo = scaleTwo;
        }

        /**
         * Each bob offset is kept per axis together with its direction flag (true means
         * increasing), so the state carries over between update calls.
         */
        public float cubeBobX = 0f;
        public float cubeBobY = 0f;
        public float cubeBobZ = 0f;
        public boolean marginX = true;
        public boolean marginY = true;
        public boolean marginZ = true;

        public float getTranslationX() {
            return this.translationX;
        }
        public float getTranslationY() {
            return this.translationY;
        }
        public float getTranslationZ() {
            return this.translationZ;
        }
        public float getScaleOne() {
            return this.scaleOne;
        }
        public float getScaleTwo() {
            return this.scaleTwo;
        }

        public void setTranslationX(float translationX) {
            this.translationX = translationX;
        }
        public void setTranslationY(float translationY) {
            this.translationY = translationY;
        }
        public void setTranslationZ(float translationZ) {
            this.translationZ = translationZ;
        }
        public void setScaleOne(float scaleOne) {
            this.scaleOne = scaleOne;
        }
        public void setScaleTwo(float scaleTwo) {
            this.scaleTwo = scaleTwo;
        }
        public void setCubeBobX(float cubeBobX) {
            this.cubeBobX = cubeBobX;
        }
        public void setCubeBobY(float cubeBobY) {
            this.cubeBobY = cubeBobY;
        }
        public void setCubeBobZ(float cubeBobZ) {
            this.cubeBobZ = cubeBobZ;
        }

        /**Bobs the cube back and forth along one of the axis by continuously increasing and decreasing its X/Z/Y offset,
         * moving faster in the middle of the range and slower towards its edges.
         * Don't call in render; use it only in update methods.
         * @param bobSpeed given speed - what is used near the edges of the range
         * @param marginCeiling top bound for cube bobbing
         * @param marginFloor bottom bound for cube bobbing
         * @param intensity offset subtracted from the bob value
         * @param axis animation axis of the cube (0 = x, 1 = z, otherwise y)
         * @return the bob offset along the axis, ready to be passed into rendering*/
        public float bobRenderedCube(float bobSpeed, float marginCeiling, float marginFloor, float intensity, int axis) {
            //initialization
            float cubeBob = axis == 0 ? cubeBobX : axis == 1 ? cubeBobZ : cubeBobY;
            // Axis 1 selects Z and any other value selects Y, the same mapping as the switch
            // below.
            boolean margin = axis == 0 ? marginX : axis == 1 ? marginZ : marginY;
            //automatically determined speed
            float speed = (!(cubeBob < marginCeiling * 0.3) && !(cubeBob > marginCeiling * 0.7)) ? bobSpeed * 4 :
                    (!(cubeBob < marginCeiling * 0.2) && !(cubeBob > marginCeiling * 0.8)) ? bobSpeed * 3 :
                            (!(cubeBob < marginCeiling * 0.1) && !(cubeBob > marginCeiling * 0.9)) ? bobSpeed * 2 :
                                    bobSpeed;

            //actual manipulation of bob
            cubeBob = margin ? cubeBob + speed : cubeBob - speed;

            //changing margin booleans to switch the increase and decrease bob (so much for naming conventions...)
            margin = cubeBob > marginCeiling ? false : cubeBob < marginFloor ? true : margin;

            //updating fields and returning
            switch (axis) {
                case 0: {
                    cubeBobX = cubeBob;
                    marginX = margin;
                    break;
                }
                case 1: {
                    cubeBobZ = cubeBob;
                    marginZ = margin;
                    break;
                }
                default: {
                    cubeBobY = cubeBob;
                    marginY = margin;
                    break;
                }
            }
            // The stored state keeps the bob without intensity; the offset is applied only to the
            // returned value.
            return cubeBob - intensity;
        }

        //All these methods should only be as used for updating the BE, for availability in the render's partial ticks!!!

        //index of the path point the cube is currently moving toward
        private int pathIndex = 0;
        /**Path cube along the list of position vectors given by {@code path}.
         * @param path list of positions to render
         * @param accuracy margin for error in pathing
         * @param speed speed of cube movement*/
        public void pathCube(List<Vec3> path, float accuracy, float speed) {
            // An empty path, or a pathIndex past the end of a shorter list than before, throws
            // here.
            Vec3 tPos = path.get(pathIndex);

            // Each axis is tested against a box of ±accuracy around the target and steps by a
            // fixed speed. Axes already inside the box stay where they are.
            boolean sX = translationX < tPos.x - accuracy;
            boolean lX = translationX > tPos.x + accuracy;
            boolean sY = translationY < tPos.y - accuracy;
            boolean lY = translationY > tPos.y + accuracy;
            boolean sZ = translationZ < tPos.z - accuracy;
            boolean lZ = translationZ > tPos.z + accuracy;

            //Moving cube toward the designated position for each pathIndex
            if (sX) {
                translationX += speed;
            } else if (lX) {
                translationX -= speed;
            }
            if (sY) {
                translationY += speed;
            } else if (lY) {
                translationY -= speed;
            }
            if (sZ) {
                translationZ += speed;
            } else if (lZ) {
                translationZ -= speed;
            }

            //checking if the cube can advance to the next point of the path
            if (!sX && !lX && !sY && !lY && !sZ && !lZ) {
                pathIndex++;
                if (pathIndex >= path.size()) pathIndex = 0;
            }
        }

        /**Jumps cube to the path point at {@code indexToJump} when pathIndex is equal to it: strictly for use with {@code pathCube}*/
        public void jumpToTarget(List<Vec3> path, int indexToJump) {
            // Only jumps while the cube is heading toward indexToJump. pathIndex is left
            // unchanged, so the next pathCube call finds the cube in range and advances.
            if (pathIndex == indexToJump) {
                jumpToTarget(path.get(indexToJump));
            }
        }

        /**Jumps the rendered cube to the given target vector
         * @param target Vector3 position to be jumped as*/
        public void jumpToTarget(Vec3 target) {
            // The double coordinates are narrowed to float, matching the stored translation
            // fields.
            this.translationX = (float) target.x;
            this.translationY = (float) target.y;
            this.translationZ = (float) target.z;
        }
    }

    /**Returns the position vector relative to the camera's position
     *
     * @param camPos CAMERA's position vector
     * @param worldPos OBJECT's position vector
     *
     * @return the camera-relative position vector*/
    public static Vec3 getPosWorldCamaraRelative(
            Vec3 camPos,
            Vec3 worldPos) {

    /* Camera-relative = worldPos - camPos
       This works because camPos = position where the camera
       is currently rendering */
        return new Vec3(
                worldPos.x - camPos.x,
                worldPos.y - camPos.y,
                worldPos.z - camPos.z
        );
    }

    /**
     * The quad is a unit square (±0.5) on the z = 0 plane, transformed by the matrix on the CPU.
     * The normal stays fixed at +Z and is not transformed.
     */
    public static void renderQuadMatrix(VertexConsumer buffer, Matrix4f matrix, int light, int alpha, int r, int g, int b, float U0, float U1, float V0, float V1, int overlay) {
        final float size = 0.5f;

        // The corners run from bottom-left to bottom-right, going up through the top corners. The
        // U range is reversed against x, so U1 sits on the left side.
        Vector3f v1 = new Vector3f(-size, -size, 0).mulPosition(matrix);
        Vector3f v2 = new Vector3f(-size, size, 0).mulPosition(matrix);
        Vector3f v3 = new Vector3f(size, size, 0).mulPosition(matrix);
        Vector3f v4 = new Vector3f(size, -size, 0).mulPosition(matrix);

        final int color =
                (alpha << 24) |
                        (r << 16) |
                        (g << 8) |
                        b;

        // The normal is not passed through the matrix, so lighting always treats the quad as
        // facing +Z.
        float nx = 0.0f, ny = 0.0f, nz = 1.0f;

        buffer.addVertex(v1.x(), v1.y(), v1.z(), color, U1, V1, overlay, light, nx, ny, nz);
        buffer.addVertex(v2.x(), v2.y(), v2.z(), color, U1, V0, overlay, light, nx, ny, nz);
        buffer.addVertex(v3.x(), v3.y(), v3.z(), color, U0, V0, overlay, light, nx, ny, nz);
        buffer.addVertex(v4.x(), v4.y(), v4.z(), color, U0, V1, overlay, light, nx, ny, nz);
    }
}
