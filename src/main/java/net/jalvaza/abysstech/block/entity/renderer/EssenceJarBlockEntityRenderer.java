/*
 * Draws the essence held in a jar as a solid box whose top rises with the fill level. render
 * fetches a buffer for the type returned by renderType and hands the pose matrix to renderCube.
 * renderCube reads the essence amount, its maximum and a bob offset from the jar block entity,
 * then emits six faces through AbyssTechRenderHelper.BERenderFace.
 */
package net.jalvaza.abysstech.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class EssenceJarBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {

	private static final RenderType ESSENCE_SUBSTANCE_RENDER = AbyssTechRenderHelper.renderTypeRegisterSolid("essence_substance_render", "textures/render/"+"essence_substance"+".png");
	
	public EssenceJarBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		Matrix4f matrix4f = poseStack.last().pose();
		renderCube(blockEntity, matrix4f, bufferSource.getBuffer(renderType()));
	}

	private void renderCube(T blockEntity, Matrix4f matrix4f, VertexConsumer vertexConsumer) {
		Level level = blockEntity.getLevel();
		BlockPos pos = blockEntity.getBlockPos();
		// Matching the entity at its own position by type means nothing is drawn for a non-jar
		// entity or before the entity has a level.
		if (level == null || !(level.getBlockEntity(pos) instanceof EssenceJarBlockEntity essenceJarBlockEntity)) return;
		int essence = essenceJarBlockEntity.getEssence();
		// An empty jar draws no box at all, rather than a flat one.
		if (essence <= 0) return;
		// The box spans 0.18 to 0.82 horizontally. scaleTwoHeight feeds only the height of the top
		// and the upper edges of the sides, while scaleOne sets the bottom; both are 0.18.
		float scaleOne = 0.18F;
		float scaleTwoHeight = 0.18F;
		float scaleTwo = 0.82F;
		float yPosTranslation = -0.1F;
		// Fill maps linearly onto 0.68 of height. With 0.1 taken off, the bottom sits at 0.08, so
		// a full jar tops out at 0.76 and a half-full one at 0.42, before the bob is added.
		float yRise = essence*(0.68F/essenceJarBlockEntity.getMaxEssence());
		// The bob offset is added to every top coordinate but not to the bottom, so only the
		// surface moves.
		float yBob = essenceJarBlockEntity.bobSubstance(0.0005F);
		AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation, scaleTwoHeight+yPosTranslation+yRise+yBob, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
		AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwoHeight+yPosTranslation+yRise+yBob, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
		AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo, scaleTwo, scaleTwoHeight+yPosTranslation+yRise+yBob, scaleOne+yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
		AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleOne, scaleOne+yPosTranslation, scaleTwoHeight+yPosTranslation+yRise+yBob, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
		AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
		AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwoHeight+yPosTranslation+yRise+yBob, scaleTwoHeight+yPosTranslation+yRise+yBob, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
	}

	/**
	 * Protected, so a subclass can draw the same box with another render type.
	 */
	protected RenderType renderType() {
		return ESSENCE_SUBSTANCE_RENDER;
	}
}
