/*
 * Builds and animates the chatterer's cuboid model on the client. createBodyLayer describes a tree
 * of named parts, and the constructor fetches those same names from the baked root, so renaming a
 * part means changing both places. Each frame, setupAnim resets every part to its built pose, sets
 * a clamped head look, and then layers the entity's idle, attack, coffin-open, coffin-close and
 * walk animations on top. Drawing and animation both start from the "chatterer" part, so
 * everything hangs beneath it.
 */
package net.jalvaza.abysstech.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.jalvaza.abysstech.entity.custom.ChattererEntity;

public class ChattererModel extends HierarchicalModel<ChattererEntity> {

	/**
	 * Root of the drawable tree; every other stored part descends from it, so moving it moves the
	 * whole figure.
	 */
	private final ModelPart chatterer;
	private final ModelPart upper_body_group;
	private final ModelPart staff;
	private final ModelPart body;
	private final ModelPart chain;
	private final ModelPart chain_two;
	private final ModelPart chain_three;
	private final ModelPart chain_four;
	private final ModelPart left_arm;
	private final ModelPart left_lower_arm;
	private final ModelPart right_arm;
	private final ModelPart right_lower_arm;
	private final ModelPart head;
	private final ModelPart jaw;
	private final ModelPart coffin;
	private final ModelPart coffin_lid;
	private final ModelPart lower_body_group;
	private final ModelPart left_leg;
	private final ModelPart left_lower_leg;
	private final ModelPart right_leg;
	private final ModelPart right_lower_leg;

	/**
	 * Looks each part up under its parent, in the same hierarchy createBodyLayer builds; getChild
	 * fails if a name is missing from the baked layer. The helper children cube_r1 to cube_r6 are
	 * not stored, because they only carry rotated boxes and follow their parents.
	 */
	public ChattererModel(ModelPart root) {
		this.chatterer = root.getChild("chatterer");
		this.upper_body_group = this.chatterer.getChild("upper_body_group");
		this.staff = this.upper_body_group.getChild("staff");
		this.body = this.upper_body_group.getChild("body");
		this.chain = this.body.getChild("chain");
		this.chain_two = this.chain.getChild("chain_two");
		this.chain_three = this.chain_two.getChild("chain_three");
		this.chain_four = this.chain_three.getChild("chain_four");
		this.left_arm = this.body.getChild("left_arm");
		this.left_lower_arm = this.left_arm.getChild("left_lower_arm");
		this.right_arm = this.body.getChild("right_arm");
		this.right_lower_arm = this.right_arm.getChild("right_lower_arm");
		this.head = this.body.getChild("head");
		this.jaw = this.head.getChild("jaw");
		this.coffin = this.body.getChild("coffin");
		this.coffin_lid = this.coffin.getChild("coffin_lid");
		this.lower_body_group = this.chatterer.getChild("lower_body_group");
		this.left_leg = this.lower_body_group.getChild("left_leg");
		this.left_lower_leg = this.left_leg.getChild("left_lower_leg");
		this.right_leg = this.lower_body_group.getChild("right_leg");
		this.right_lower_leg = this.right_leg.getChild("right_lower_leg");
	}

	/**
	 * Offsets and box sizes are in model pixels and rotations are in radians; for example, 0.3491
	 * is about 20 degrees and 0.1745 about 10. texOffs are pixel positions in the 128 by 128
	 * texture declared at the end. A box with one size of zero is a flat plane.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Model y grows downward, so -1 lifts the whole figure by one pixel.
		PartDefinition chatterer = partdefinition.addOrReplaceChild("chatterer", CubeListBuilder.create(), PartPose.offset(0.0F, -1.0F, 0.0F));

		// Turns 0.3491 rad (about 20 degrees) about x and shifts 3 pixels on z. The staff, body,
		// arms, head, chain and coffin all inherit this, while the legs sit in a separate group.
		PartDefinition upper_body_group = chatterer.addOrReplaceChild("upper_body_group", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, -3.0F, 0.3491F, 0.0F, 0.0F));

		// The staff hangs from the group rather than from body, so animations that move body leave
		// it in place. It is a 2 by 2 by 34 shaft plus a flat 12 by 20 plane, turned -1.9199 rad
		// (about -110 degrees) about x.
		upper_body_group.addOrReplaceChild("staff", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, 8.0631F, -12.7738F, 2.0F, 2.0F, 34.0F, new CubeDeformation(0.0F))
				.texOffs(0, 36).addBox(-12.0F, 9.0631F, -22.7738F, 12.0F, 0.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 4.0F, -1.0F, -1.9199F, 0.0F, 0.0F));

		PartDefinition body = upper_body_group.addOrReplaceChild("body", CubeListBuilder.create().texOffs(74, 71).addBox(-4.0F, -1.9F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(38, 56).addBox(-6.0F, -1.9F, -3.0F, 12.0F, 24.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Each chain part is a child of the one before it, so turning one link swings every link
		// after it. Each link is drawn as two crossed zero-thickness strips, one lying flat and
		// one standing upright.
		PartDefinition chain = body.addOrReplaceChild("chain", CubeListBuilder.create().texOffs(-3, 123).addBox(-7.0F, 2.1F, -5.0F, 14.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(3, 121).addBox(-7.0F, 1.1F, -4.0F, 14.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		PartDefinition chain_two = chain.addOrReplaceChild("chain_two", CubeListBuilder.create(), PartPose.offset(6.0F, 2.0F, -4.0F));

		// Separate children give each strip its own small yaw, which the parent's pose cannot do:
		// 0.0873 rad (about 5 degrees) here and 0.1309 (about 7.5) on the next strip.
		chain_two.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(-19, 0).addBox(-1.0F, 0.0F, -15.0F, 2.0F, 0.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 0.1F, 17.0F, 0.0F, 0.0873F, 0.0F));

		chain_two.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -1.0F, -19.0F, 0.0F, 2.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 0.1F, 17.0F, 0.0F, 0.1309F, 0.0F));

		PartDefinition chain_three = chain_two.addOrReplaceChild("chain_three", CubeListBuilder.create().texOffs(0, 117).addBox(-17.0F, -0.9F, 0.0F, 18.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(-2, 115).addBox(-17.0F, 0.1F, -1.0F, 18.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(2.0F, 0.0F, 17.0F));

		PartDefinition chain_four = chain_three.addOrReplaceChild("chain_four", CubeListBuilder.create(), PartPose.offset(-16.0F, 0.0F, 0.0F));

		chain_four.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -1.0F, -17.0F, 0.0F, 2.0F, 19.0F, new CubeDeformation(0.0F))
				.texOffs(-19, 0).addBox(-1.0F, 0.0F, -17.0F, 2.0F, 0.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.1F, 0.0F, 0.0F, -0.0873F, 0.0F));

		// Each arm is a 4 by 8 by 4 box inside a larger 6 by 10 by 6 one, pivoting 4 pixels out
		// from body on x. The two arms differ in rest pitch: -0.1752 rad for the left against
		// -0.9606 for the right.
		PartDefinition left_arm = body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(56, 103).addBox(0.0F, -1.9F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(62, 87).addBox(-1.0F, -2.9F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 0.0F, 0.0F, -0.1752F, 0.0151F, -0.0859F));

		// The lower arm pivots 6 pixels below the arm pivot, near the bottom of the 8-tall box,
		// and is bent -0.8727 rad (about -50 degrees); the right lower arm is bent -0.5236 (about
		// -30).
		left_arm.addOrReplaceChild("left_lower_arm", CubeListBuilder.create().texOffs(104, 12).addBox(-1.9F, 0.1F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 6.0F, 0.0F, -0.8727F, 0.0F, 0.0F));

		PartDefinition right_arm = body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(72, 103).addBox(-4.0F, -1.9F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(38, 86).addBox(-5.0F, -2.9F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 0.0F, 0.0F, -0.9606F, -0.0151F, 0.0859F));

		right_arm.addOrReplaceChild("right_lower_arm", CubeListBuilder.create().texOffs(104, 103).addBox(-2.1F, 0.1F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, 6.0F, 0.0F, -0.5236F, 0.0F, 0.0F));

		// This rest pitch of -0.2182 does not survive animation, because applyHeadRotation
		// overwrites head.xRot and yRot from the look angles every frame.
		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(74, 55).addBox(-4.0F, -9.5671F, -3.9526F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				.texOffs(108, 68).addBox(-3.5F, -2.8171F, -3.7026F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(108, 68).addBox(-3.6F, -2.3171F, -1.7026F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(108, 68).addBox(3.6F, -2.5671F, -1.7026F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(108, 68).addBox(3.5F, -2.5671F, -3.7026F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(108, 69).addBox(-1.5F, -3.0671F, -3.7026F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(108, 69).addBox(0.5F, -2.0671F, -3.7026F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(108, 69).addBox(2.5F, -2.5671F, -3.7026F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(108, 69).addBox(-3.5F, -2.8171F, -3.7026F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(72, 30).addBox(-4.5F, -10.0671F, -4.4526F, 9.0F, 16.0F, 9.0F, new CubeDeformation(0.0F))
				.texOffs(98, 77).addBox(-4.0F, -1.5671F, 0.0474F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -2.0F, 0.0F, -0.2182F, 0.0F, 0.0F));

		head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(38, 0).addBox(-4.0F, -11.0F, -5.0F, 9.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.5F, -0.0671F, -0.4526F, 0.0F, 0.7854F, 0.0F));

		head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(38, 8).addBox(5.0F, -11.0F, -5.0F, 0.0F, 16.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.5F, -0.0671F, -0.4526F, 0.0F, 0.7854F, 0.0F));

		head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(95, 58).addBox(-6.0F, -11.0F, -7.0F, 11.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.7F, 0.8329F, 0.1974F, 0.0F, -0.7854F, 0.0F));

		// Because jaw is a child of head, it follows the head look. It hangs from the bottom of
		// the head cube, at y -1.5671, pitched 0.4363 rad (about 25 degrees).
		head.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(98, 71).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(106, 69).addBox(-3.6F, -1.5F, -3.75F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(106, 69).addBox(-1.5F, -1.25F, -3.75F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(106, 69).addBox(0.5F, -0.75F, -3.75F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(106, 69).addBox(2.6F, -1.5F, -3.75F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(106, 68).addBox(-3.5F, -1.0F, -1.75F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(106, 68).addBox(3.5F, -1.25F, -1.75F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(106, 68).addBox(-3.6F, -1.5F, -3.75F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(106, 68).addBox(3.6F, -1.5F, -3.75F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.5671F, 0.0474F, 0.4363F, 0.0F, 0.0F));

		// The coffin sits 5 pixels behind body's pivot, and its box spans x -7 to 7 and z 0 to 5.
		PartDefinition coffin = body.addOrReplaceChild("coffin", CubeListBuilder.create().texOffs(0, 56).addBox(-7.0F, -9.9F, 0.0F, 14.0F, 28.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 5.0F, -0.2182F, 0.0F, 0.0F));

		// The lid's pivot lands on the coffin's x = 7 edge, and its box runs x -14 to 0 from
		// there, covering the coffin's full width. Turning the lid's yRot therefore swings it
		// about that edge like a hinge. The z offset of 5 sets it on the coffin's back face.
		coffin.addOrReplaceChild("coffin_lid", CubeListBuilder.create().texOffs(72, 0).addBox(-14.0F, -12.9F, 0.0F, 14.0F, 28.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(7.0F, 3.0F, 5.0F));

		// No rotation here, so the legs stay upright however the upper body group is tilted.
		PartDefinition lower_body_group = chatterer.addOrReplaceChild("lower_body_group", CubeListBuilder.create(), PartPose.offset(0.0F, 10.0F, 0.0F));

		// The right leg mirrors this one, with its x offset, yaw and roll signs flipped.
		PartDefinition left_leg = lower_body_group.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(40, 102).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(0, 89).addBox(-3.0F, -1.0F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 0.0F, 0.0F, -0.2624F, -0.1272F, -0.0844F));

		// The lower leg pivots 8 pixels down, at the bottom of the inner 8-tall box, and is bent
		// 0.4363 rad (about 25 degrees).
		left_leg.addOrReplaceChild("left_lower_leg", CubeListBuilder.create().texOffs(104, 0).addBox(-1.9F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 8.0F, 0.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition right_leg = lower_body_group.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(24, 102).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(86, 87).addBox(-3.0F, -1.0F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, 0.0F, 0.0F, -0.2624F, 0.1272F, 0.0844F));

		right_leg.addOrReplaceChild("right_lower_leg", CubeListBuilder.create().texOffs(88, 103).addBox(-2.1F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 8.0F, 0.0F, 0.4363F, 0.0F, 0.0F));
		// Texture coordinates are scaled by these sizes, so they must match the texture's pixel
		// dimensions for the texOffs above to land correctly.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * resetPose runs first because animate adds keyframe offsets to the current pose; without it,
	 * those offsets would pile up frame after frame. Each later call adds to the result of the
	 * earlier ones, so any keyframes on the head add to the clamped look. The attack plays at 1.5
	 * times speed. The walk's weight follows limbSwingAmount capped at 1, so a standing mob gets
	 * none of it, and 2.5 scales how fast limbSwing advances the cycle.
	 */
	@Override
	public void setupAnim(ChattererEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.root().getAllParts().forEach(ModelPart::resetPose);
		this.applyHeadRotation(netHeadYaw, headPitch);
		this.animate(entity.idleAnimationState, ChattererAnimations.idle, ageInTicks, 1f);
		this.animate(entity.attackAnimationState, ChattererAnimations.attack, ageInTicks, 1.5f);
		this.animate(entity.openAnimationState, ChattererAnimations.coffin, ageInTicks, 1f);
		this.animate(entity.closeAnimationState, ChattererAnimations.coffin_close, ageInTicks, 1f);
		this.animateWalk(ChattererAnimations.walk, limbSwing, limbSwingAmount, 1f, 2.5f);
	}

	/**
	 * Angles arrive in degrees, are clamped, and are then converted to radians. For example, a yaw
	 * of 50 becomes 30 and then 0.5236, and a pitch of -40 becomes -25 and then -0.4363.
	 */
	private void applyHeadRotation (float headYaw, float headPitch) {
		headYaw = Mth.clamp(headYaw, -30f, 30f);
		headPitch = Mth.clamp(headPitch, -25f, 45f);

		this.head.yRot = headYaw * ((float) Math.PI / 180f);
		this.head.xRot = headPitch * ((float) Math.PI / 180f);
	}

	/**
	 * Rendering the root part draws all of its children with the same light, overlay and color.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		chatterer.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

	/**
	 * Both getAllParts in setupAnim and animate's lookups of parts by name start from this part.
	 */
	@Override
	public ModelPart root() {
		return chatterer;
	}

}
