/*
 * Renders the contents of several blocks that share SingleItemContainerBlockEntity, choosing a
 * layout by which block the state belongs to. The single stack in slot 0 is drawn in one of four
 * ways. In the mixer chamber it appears four times around the sides. In the tear vat it is either
 * a flat colored surface or a full-size item. On the hanging hook it is offset toward the facing
 * side, and above any other block it floats, bobbing and rotating. The tear surface picks its
 * texture through RENDER_TYPES, keyed by item, while every other layout goes through renderItem,
 * which wraps one item draw in its own pushed pose.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.SingleItemContainerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.SingleItemContainer;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import net.jalvaza.abysstech.util.AbyssTechTags;

import org.joml.Matrix4f;

import static java.util.Map.entry;

public class SingleItemContainerBlockEntityRenderer implements BlockEntityRenderer<SingleItemContainerBlockEntity> {
    /**
     * Maps each tear item to the translucent render type for its liquid surface. The map is built
     * once at class initialization and cannot be changed afterward. Map.ofEntries throws if two
     * entries share a key, so each tear item may appear only once.
     */
    private static final Map<Item, RenderType> RENDER_TYPES = Map.ofEntries
        (
                entry(AbyssTechItems.FLOURISHING_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "flourishing_tear_substance_render", "textures/render/flourishing.png"
                        )
                ),
                entry(AbyssTechItems.SANGUINE_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "sanguine_tear_substance_render", "textures/render/sanguine.png"
                        )
                ),
                entry(AbyssTechItems.STRANGE_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                                "strange_tear_substance_render", "textures/render/strange.png"
                        )
                ),
                entry(AbyssTechItems.MUNDANE_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "mundane_tear_substance_render", "textures/render/mundane.png"
                        )
                ),
                entry(AbyssTechItems.INFERNAL_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "infernal_tear_substance_render", "textures/render/infernal.png"
                        )
                ),
                entry(AbyssTechItems.EPHEMERAL_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "ephemeral_tear_substance_render", "textures/render/ephemeral.png"
                        )
                ),
                entry(AbyssTechItems.DEEP_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "deep_tear_substance_render", "textures/render/deep.png"
                        )
                ),
                entry(AbyssTechItems.MAGIC_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "magic_tear_substance_render", "textures/render/magic.png"
                        )
                ),
                entry(AbyssTechItems.ALIEN_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "alien_tear_substance_render", "textures/render/alien.png"
                        )
                ),
                entry(AbyssTechItems.AVARICE_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "avarice_tear_substance_render", "textures/render/avarice.png"
                        )
                ),
                entry(AbyssTechItems.MAD_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                            "mad_tear_substance_render", "textures/render/mad.png"
                        )
                ),
                entry(AbyssTechItems.DEVOID_TEAR.get(),
                        AbyssTechRenderHelper.renderTypeRegisterTranslucent
                        (
                           "devoid_tear_substance_render", "textures/render/devoid.png"
                        )
                )
        );

    public SingleItemContainerBlockEntityRenderer(BlockEntityRendererProvider.Context context)
    {
    }

    @Override
    public void render(SingleItemContainerBlockEntity singleItemContainerBlockEntity,
                       float partialTick,
                       PoseStack poseStack,
                       MultiBufferSource multiBufferSource,
                       int packedLight,
                       int packedOverlay)
    {
        // The matrix is read before any push, so renderTears draws in the block's own space.
        Matrix4f matrix4f = poseStack.last().pose();
        if (singleItemContainerBlockEntity.getLevel() == null)
            return;

        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        // Only slot 0 is read, and an empty stack is passed on without a check.
        ItemStack stack = singleItemContainerBlockEntity.getItem( 0);
        BlockState state = singleItemContainerBlockEntity.getBlockState();

        switch (getBlockType(state))
        {
            // Mixer chamber: four copies at scale 0.4, each centered at mid-height on one side.
            // The copies on the x = 0 and x = 1 sides are turned 90 degrees about Y.
            case 1:
                for (int i = 0; i < 4; i++) {
                    renderItem(poseStack, multiBufferSource, itemRenderer, singleItemContainerBlockEntity, stack,
                            fourSidesTranslations(i)[0], 0.5f, fourSidesTranslations(i)[1],
                            0.4F, 0.4F, 0.4F, 0.0F, 0.0F, 0.0F, 0.0F,
                            fourSidesTranslations(i)[2]);
                }

                break;
            case 2:

                // Stacks tagged TEAR_LIKE become a colored surface instead of an item model. Other
                // stacks are drawn full size, just above mid-height.
                if (stack.is(AbyssTechTags.Items.TEAR_LIKE))
                {
                    renderTears(singleItemContainerBlockEntity, matrix4f, multiBufferSource, stack);
                    break;
                }
                else renderItem(poseStack, multiBufferSource, itemRenderer, singleItemContainerBlockEntity, stack,
                            0.5f, 0.6F, 0.5f,
                            1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                break;
            // Hanging hook: a larger item at scale 0.8, low in the block at height 0.1, shifted
            // and turned according to the facing.
            case 3:
                renderItem(poseStack, multiBufferSource, itemRenderer, singleItemContainerBlockEntity, stack,
                        translationByFace(state)[0], 0.1F, translationByFace(state)[1],
                        0.8F, 0.8F, 0.8F, 0.0F, 0.0F, 0.0F, 0.0F,
                        translationByFace(state)[2]);
                break;
            // Any other block: the item floats at 1.2 plus the block entity's bob value, above the
            // block, and turns by the block entity's rotation value.
            default:
                renderItem(poseStack, multiBufferSource, itemRenderer, singleItemContainerBlockEntity, stack,
                        0.5f, 1.2F + singleItemContainerBlockEntity.bobRender(), 0.5F,
                        0.4F, 0.4F, 0.4F, 0.0F, 0.0F, 0.0F, 0.0F, singleItemContainerBlockEntity.rotateRenderedItem());
            break;
        }
    }

    private void renderTears(SingleItemContainerBlockEntity ent, Matrix4f m4, MultiBufferSource bufferSource, ItemStack stack)
    {
        // The surface spans 0.18 to 0.82 on both horizontal axes. Its height is 0.82 - 0.15 = 0.67
        // plus the bob value, so a bob of 0.05 puts it at 0.72.
        float scaleOne = 0.18F;
        float scaleTwo = 0.82F;
        float yTranslation = 0.15F;
        float yBob = ent.bobRender();
        // The texture is chosen from the stack's item, so each tear kind has its own buffer.
        VertexConsumer vertexConsumer = bufferSource.getBuffer(renderType(stack));

        // Only the upward face is drawn, so the tear shows as a flat surface.
        AbyssTechRenderHelper.BERenderFace(ent, m4, vertexConsumer, scaleOne, scaleTwo,
                scaleTwo - yTranslation + yBob, scaleTwo - yTranslation + yBob, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
    }

    private RenderType renderType(ItemStack stack)
    {
        // Tear-like items with no entry in the map fall back to the mundane tear's render type.
        return RENDER_TYPES.containsKey(stack.getItem()) ?
                RENDER_TYPES.get(stack.getItem()) :
                RENDER_TYPES.get(AbyssTechItems.MUNDANE_TEAR.asItem());
    }

    /**
     * The codes are 1 for the mixer chamber, 2 for the tear vat, 3 for the hanging hook and 0 for
     * anything else. The switch in render relies on these exact numbers.
     */
    private int getBlockType(BlockState state)
    {
        if (state.is(AbyssTechBlocks.MIXER_CHAMBER))
            return 1;
        if (state.is(AbyssTechBlocks.TEAR_VAT))
            return 2;
        if (state.is(AbyssTechBlocks.HANGING_HOOK))
            return 3;
        return 0;
    }

    /**
     * Index 0 gives the z = 0 edge and index 1 the z = 1 edge. Index 2 gives the x = 0 edge, and
     * any other index gives the x = 1 edge.
     */
    private float[] fourSidesTranslations(int i)
    {
        // {x offset, z offset, Y rotation} for each of the four sides
        float[] fs;
        switch (i) {
            case 0:
                fs = new float[] {0.5F, 0.0F, 0.0F};
            break;
            case 1:
                fs = new float[] {0.5F, 1.0F, 0.0F};
            break;
            case 2:
                fs = new float[] {0.0F, 0.5F, 90.0F};
            break;
            default:
                fs = new float[] {1.0F, 0.5F, 90.0F};
            break;
        }

        return fs;
    }

    /**
     * Returns {x, z, Y rotation}, defaulting to the block center with no turn. On the hook, the
     * item moves 0.2 from center toward the facing side. North gives z 0.3, south gives z 0.7,
     * east gives x 0.7 turned 90 degrees, and any other facing gives x 0.3 turned 90 degrees.
     */
    private float[] translationByFace(BlockState state) {
        float[] toReturn = {0.5f, 0.5F, 0.0F};
        if (state.is(AbyssTechBlocks.HANGING_HOOK))
        {
            // FACING is read only after the hook check, because getValue throws for a property the
            // state does not have.
            Direction direction = state.getValue(SingleItemContainer.FACING);

            switch (direction) {
                case NORTH:
                    toReturn[1] = 0.3F;
                    break;
                case EAST:
                    toReturn[2] = 90.0F;
                    toReturn[0] = 0.7F;
                    break;
                case SOUTH:
                    toReturn[1] = 0.7F;
                    break;
                default:
                    toReturn[2] = 90.0F;
                    toReturn[0] = 0.3F;
                    break;
            }
        }
        return toReturn;
    }

    /**
     * The transforms are applied in order: translate to the position, scale, rotate XPd degrees
     * about X around the point (XPx, XPy, XPz), then turn YPd degrees about Y. Every caller in
     * this file passes a zero X angle, so only the Y turn takes effect.
     */
    private void renderItem(PoseStack poseStack,
                            MultiBufferSource multiBufferSource,
                            ItemRenderer itemRenderer,
                            SingleItemContainerBlockEntity singleItemContainerBlockEntity,
                            ItemStack stack,
                            float transX, float transY, float transZ,
                            float scaleX, float scaleY, float scaleZ,
                            float XPd, float XPx, float XPy, float XPz,
                            float YPd)
    {
        // The push and the matching pop keep this item's transforms from leaking into later draws
        // or into the caller's pose.
        poseStack.pushPose();

        poseStack.translate(transX, transY, transZ);
        poseStack.scale(scaleX, scaleY, scaleZ);
        poseStack.rotateAround(Axis.XP.rotationDegrees(XPd), XPx, XPy, XPz);
        poseStack.mulPose(Axis.YP.rotationDegrees(YPd));

        // Light comes from the helper at the block position rather than from packedLight. The
        // final 1 is the seed passed to the item renderer.
        itemRenderer.renderStatic(
                stack,
                ItemDisplayContext.FIXED,
                AbyssTechRenderHelper.getLightLevel(singleItemContainerBlockEntity.getLevel(), singleItemContainerBlockEntity.getBlockPos()),
                OverlayTexture.NO_OVERLAY,
                poseStack,
                multiBufferSource,
                singleItemContainerBlockEntity.getLevel(),
                1
        );

        poseStack.popPose();
    }
}
