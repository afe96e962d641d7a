/*
 * Draws the beam of an essence coil as two nested boxes: a solid inner one and a translucent outer
 * one. Both are rebuilt every frame from the coil's state. render passes the current pose matrix
 * to renderCube twice, once per render type, each time with its own pair of bounds. renderCube
 * reads the fire state, cooldown, beam size and beam distance from the coil block entity and
 * returns early when the beam should not show. Otherwise it emits six faces through
 * AbyssTechRenderHelper.BERenderFace, with the box stretched by the beam distance toward the
 * block's facing.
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
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceCoilBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceCoil;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.joml.Matrix4f;

/**
 * The generic T lets this renderer be registered for any block entity type, so renderCube checks
 * for the coil type itself before drawing.
 */
@OnlyIn(Dist.CLIENT)
public class EssenceCoilBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {

	/**
	 * Solid render type for the inner core, built once when the class loads.
	 */
	private static final RenderType ESSENCE_LASER_INNER_RENDER = AbyssTechRenderHelper.renderTypeRegisterSolid("essence_laser_inner_render", "textures/render/"+"essence_laser_inner"+".png");
	/**
	 * Translucent render type for the outer sheath; its box (0.1 to 0.9) encloses the inner one
	 * (0.2 to 0.8), so the core shows through it.
	 */
	private static final RenderType ESSENCE_LASER_OUTER_RENDER = AbyssTechRenderHelper.renderTypeRegisterTranslucent("essence_laser_outer_render", "textures/render/"+"essence_laser_outer"+".png");
	
	/**
	 * Accepts the context so the constructor can serve as a BlockEntityRendererProvider; nothing
	 * from it is kept.
	 */
	public EssenceCoilBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		// The pose already has the block's corner at the origin, so the bounds below are
		// block-local, with 1.0 being one block.
		Matrix4f matrix4f = poseStack.last().pose();
		// Each box takes its own buffer from bufferSource, so the inner and outer geometry go to
		// separate render types.
		renderCube(blockEntity, matrix4f, bufferSource.getBuffer(ESSENCE_LASER_INNER_RENDER), 0.2F, 0.8F);
		renderCube(blockEntity, matrix4f, bufferSource.getBuffer(ESSENCE_LASER_OUTER_RENDER), 0.1F, 0.9F);
	}

	/**
	 * Emits one box of six quads, or nothing. scaleLow and scaleHigh are the lower and upper bound
	 * shared by all three axes. The box is then lengthened by the beam distance on the facing
	 * side, while the opposite side keeps its normal bound.
	 */
	private void renderCube(T blockEntity, Matrix4f matrix4f, VertexConsumer vertexConsumer, float scaleLow, float scaleHigh) {
		Level level = blockEntity.getLevel();
		BlockPos pos = blockEntity.getBlockPos();
		// Looking the entity up again at its own position and matching by type means nothing is
		// drawn for a non-coil entity or one without a level, instead of failing on a cast.
		if (level == null || !(level.getBlockEntity(pos) instanceof EssenceCoilBlockEntity coilBe)) return;
		BlockState coilState = coilBe.getBlockState();
		// The beam only shows while FIRE_STATE equals 2 and the cooldown is 8 or less.
		if (coilState.getValue(EssenceCoil.FIRE_STATE) != 2 || coilBe.getCooldown() > 8) return;
		// nextInt(3) gives 0, 1 or 2, so the jitter is -0.03, -0.01 or 0.01, rolled anew for each
		// bound every frame. Half the beam size is added here and subtracted below, so a larger
		// beam size narrows the box from both sides: ignoring jitter, beam size 0.2 turns the
		// inner bounds 0.2 and 0.8 into 0.3 and 0.7.
		float scaleOne = scaleLow+(AbyssTechUtility.RANDOM.nextInt(3)-1.5F)*0.02F+coilBe.getBeamSize()*0.5F;
		float scaleTwo = scaleHigh+(AbyssTechUtility.RANDOM.nextInt(3)-1.5F)*0.02F-coilBe.getBeamSize()*0.5F;
		// Added to every vertical coordinate below; at 0 it shifts nothing, while another value
		// would move the whole box up or down.
		float yPosTranslation = 0F;
		// How far the box reaches past its normal bound toward the facing, in block units.
		float distScale = coilBe.getBeamDist();
		// All cases draw the same six faces and differ only in which bound carries distScale. For
		// NORTH with bounds 0.2 and 0.8 and a distance of 3, the face tagged NORTH sits at -2.8,
		// the SOUTH face stays at 0.8, and the four side faces stretch between them.
		switch (coilState.getValue(EssenceCoil.FACING)) {
		case NORTH:
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo+yPosTranslation, scaleOne+yPosTranslation, scaleOne-distScale, scaleOne-distScale, scaleOne-distScale, scaleOne-distScale, Direction.NORTH);
			// Side faces take the shifted bound for the two vertices on the beam side and scaleTwo
			// for the other two, so they cover the full stretched length.
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo, scaleTwo, scaleTwo+yPosTranslation, scaleOne+yPosTranslation, scaleOne-distScale, scaleTwo, scaleTwo, scaleOne-distScale, Direction.EAST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleOne, scaleOne+yPosTranslation, scaleTwo+yPosTranslation, scaleOne-distScale, scaleTwo, scaleTwo, scaleOne-distScale, Direction.WEST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation, scaleOne+yPosTranslation, scaleOne-distScale, scaleOne-distScale, scaleTwo, scaleTwo, Direction.DOWN);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo, scaleTwo, scaleOne-distScale, scaleOne-distScale, Direction.UP);
			break;
		// SOUTH mirrors NORTH: the SOUTH face moves out to scaleTwo+distScale and the NORTH face
		// stays at scaleOne.
		case SOUTH:
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo+distScale, scaleTwo+distScale, scaleTwo+distScale, scaleTwo+distScale, Direction.SOUTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo, scaleTwo, scaleTwo+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleTwo+distScale, scaleTwo+distScale, scaleOne, Direction.EAST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleOne, scaleOne+yPosTranslation, scaleTwo+yPosTranslation, scaleOne, scaleTwo+distScale, scaleTwo+distScale, scaleOne, Direction.WEST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleTwo+distScale, scaleTwo+distScale, Direction.DOWN);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo+distScale, scaleTwo+distScale, scaleOne, scaleOne, Direction.UP);
			break;
		case EAST:
			// EAST adds distScale to the upper horizontal bound of every face spanning that axis
			// and moves the EAST face itself out to scaleTwo+distScale.
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo+distScale, scaleOne+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo+distScale, scaleTwo+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo+distScale, scaleTwo+distScale, scaleTwo+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleOne, scaleOne+yPosTranslation, scaleTwo+yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo+distScale, scaleOne+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo+distScale, scaleTwo+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
			break;
		case WEST:
			// WEST mirrors EAST, taking distScale off the lower bound so the WEST face sits at
			// scaleOne-distScale.
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne-distScale, scaleTwo, scaleOne+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne-distScale, scaleTwo, scaleTwo+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo, scaleTwo, scaleTwo+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne-distScale, scaleOne-distScale, scaleOne+yPosTranslation, scaleTwo+yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne-distScale, scaleTwo, scaleOne+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne-distScale, scaleTwo, scaleTwo+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
			break;
		// Only the upper vertical bound gains distScale, so the box grows upward while its bottom
		// stays at scaleOne.
		case UP:
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation, scaleTwo+yPosTranslation+distScale, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo+yPosTranslation+distScale, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo, scaleTwo, scaleTwo+yPosTranslation+distScale, scaleOne+yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleOne, scaleOne+yPosTranslation, scaleTwo+yPosTranslation+distScale, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation, scaleOne+yPosTranslation, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo+yPosTranslation+distScale, scaleTwo+yPosTranslation+distScale, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
			break;
		// Handles every facing not listed above, which for a Direction is DOWN. distScale comes
		// off the lower vertical bound, so the box extends below the block.
		default:
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation-distScale, scaleTwo+yPosTranslation, scaleTwo, scaleTwo, scaleTwo, scaleTwo, Direction.SOUTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo+yPosTranslation, scaleOne+yPosTranslation-distScale, scaleOne, scaleOne, scaleOne, scaleOne, Direction.NORTH);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleTwo, scaleTwo, scaleTwo+yPosTranslation, scaleOne+yPosTranslation-distScale, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.EAST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleOne, scaleOne+yPosTranslation-distScale, scaleTwo+yPosTranslation, scaleOne, scaleTwo, scaleTwo, scaleOne, Direction.WEST);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleOne+yPosTranslation-distScale, scaleOne+yPosTranslation-distScale, scaleOne, scaleOne, scaleTwo, scaleTwo, Direction.DOWN);
			AbyssTechRenderHelper.BERenderFace(blockEntity, matrix4f, vertexConsumer, scaleOne, scaleTwo, scaleTwo+yPosTranslation, scaleTwo+yPosTranslation, scaleTwo, scaleTwo, scaleOne, scaleOne, Direction.UP);
		}
	}

}
