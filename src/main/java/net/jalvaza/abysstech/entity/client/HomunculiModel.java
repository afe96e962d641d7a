/*
 * Builds and animates a hunched two-legged mesh for HomunculiEntity on the client. createBodyLayer
 * defines the part tree and a 64x64 texture layout, and the constructor finds the baked parts by
 * those names. Each frame, setupAnim resets every part to its built pose. It then adds the idle
 * head nod and the one-shot claw, each gated by its own entity AnimationState, and finally the
 * limb-swing walk. renderToBuffer draws the tree from the root part.
 */
package net.jalvaza.abysstech.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.jalvaza.abysstech.entity.custom.HomunculiEntity;

/**
 * Small hunched humanoid. Every part hangs under "homunculi", the animation and render root;
 * model y 24 is the ground.
 */
public class HomunculiModel extends HierarchicalModel<HomunculiEntity> {

    /** Two-second loop: the head nods. */
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2.0F).looping()
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(10.0F, 0.0F, 5.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** One-second claw: both arms rise and slash down. */
    private static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(1.0F)
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.3F, KeyframeAnimations.degreeVec(-120.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.3F, KeyframeAnimations.degreeVec(-120.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** Half-second scurry. */
    private static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(0.5F).looping()
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(-35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25F, KeyframeAnimations.degreeVec(35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(-35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25F, KeyframeAnimations.degreeVec(-35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(35.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /**
     * Root part returned by root(). The clips reach parts by name through it, and a channel whose
     * name matches no built part is skipped.
     */
    private final ModelPart homunculi;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart left_arm;
    private final ModelPart right_arm;
    private final ModelPart left_leg;
    private final ModelPart right_leg;

    /**
     * Parts are found by name in the baked tree: head and arms sit under body, and the legs sit
     * under the root, as createBodyLayer builds them.
     */
    public HomunculiModel(ModelPart root) {
        this.homunculi = root.getChild("homunculi");
        this.body = homunculi.getChild("body");
        this.head = body.getChild("head");
        this.left_arm = body.getChild("left_arm");
        this.right_arm = body.getChild("right_arm");
        this.left_leg = homunculi.getChild("left_leg");
        this.right_leg = homunculi.getChild("right_leg");
    }

    /**
     * Each box's texture net spans 2*(depth+width) by depth+height pixels from its offset. The
     * 8x12x5 body takes u 0 to 26 and v 0 to 17, and the 7x7x7 head at (26,0) takes u 26 to 54.
     * Each 3x10x3 leg takes 12 by 13, so the right leg at (36,17) ends at u 48.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition homunculi = partdefinition.addOrReplaceChild("homunculi", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The body leans forward about 17 degrees; head and arms lean with it.
        PartDefinition body = homunculi.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -12.0F, -2.5F, 8.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -10.0F, 0.0F, 0.3F, 0.0F, 0.0F));

        // The head pivots on the body's top edge, 1 px toward -z. As a child of body it inherits
        // the lean, so the IDLE nod turns about that tilted frame.
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(26, 0).addBox(-3.5F, -7.0F, -4.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, -1.0F));

        // The arm boxes start 1 px above their pivot at y -11, so their top lines up with the
        // body's top at -12. At 13 px long they end 1 px below the body's base.
        body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 17).addBox(0.0F, -1.0F, -1.5F, 3.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(4.0F, -11.0F, 0.0F));

        body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(12, 17).addBox(-3.0F, -1.0F, -1.5F, 3.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-4.0F, -11.0F, 0.0F));

        // The legs hang under the root, not the body, so they stay upright while the torso leans.
        // Their 10 px run from the body's pivot at model y 14 down to the ground at 24.
        homunculi.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(24, 17).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(2.0F, -10.0F, 0.0F));

        homunculi.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(36, 17).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.0F, -10.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * resetPose restores each part's built pose, including the body's lean, and must run first
     * because clips add onto the current pose. The three clips move separate parts: head, arms and
     * legs. animateWalk reads the 0.5 s loop at limbSwing*50 ms, so limbSwing 5 lands at 0.25 s
     * with the left leg at +35. The walk is weighted by min(limbSwingAmount*2.5, 1).
     */
    @Override
    public void setupAnim(HomunculiEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.animate(entity.idleAnimationState, IDLE, ageInTicks, 1f);
        // ATTACK does not loop. Past 1.0 s each channel holds its last keyframe, which is zero, so
        // the arms stay at rest until the state is stopped or restarted.
        this.animate(entity.attackAnimationState, ATTACK, ageInTicks, 1f);
        this.animateWalk(WALK, limbSwing, limbSwingAmount, 1f, 2.5f);
    }

    /**
     * Rendering the root draws its children with their posed transforms, and color is passed
     * through as the tint.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        homunculi.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        return homunculi;
    }
}
