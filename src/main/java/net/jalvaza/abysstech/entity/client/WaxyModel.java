/*
 * Builds and animates the client model of the wax entity. The body carries the head and both arms
 * as children, while the two legs hang directly from the wrapper part. Anything applied to the
 * body therefore moves the head and arms too, while the legs swing on their own from the hips.
 * Each frame, setupAnim restores the baked pose and adds three layers. An idle droop and a
 * skittish head jerk each run only while their entity state is started, and a walk cycle's
 * strength follows limb movement. Both head layers rotate the head, so when both run their angles
 * add.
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
import net.jalvaza.abysstech.entity.custom.WaxyEntity;

/**
 * A wax figure: a melting head on a candle-like body with thin arms and legs. Every part hangs
 * under "waxy", the animation and render root; model y 24 is the ground.
 */
public class WaxyModel extends HierarchicalModel<WaxyEntity> {

    /** Three-second loop: the head droops and recovers. */
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(3.0F).looping()
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(1.5F, KeyframeAnimations.degreeVec(8.0F, 0.0F, -6.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(3.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM)))
            .build();

    /** The entity runs this for 60 ticks: the head jerks from side to side. */
    private static final AnimationDefinition SKITTISH = AnimationDefinition.Builder.withLength(3.0F)
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25F, KeyframeAnimations.degreeVec(0.0F, 45.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.75F, KeyframeAnimations.degreeVec(0.0F, 45.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, -45.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.degreeVec(0.0F, -45.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** One-second stiff walk. */
    private static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(-25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(-25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(-25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(25.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    private final ModelPart waxy;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart left_arm;
    private final ModelPart right_arm;
    private final ModelPart left_leg;
    private final ModelPart right_leg;

    public WaxyModel(ModelPart root) {
        this.waxy = root.getChild("waxy");
        // Head and arms are taken from body and the legs from the wrapper; getChild throws if a
        // part is sought under a different parent than createBodyLayer uses.
        this.body = waxy.getChild("body");
        this.head = body.getChild("head");
        this.left_arm = body.getChild("left_arm");
        this.right_arm = body.getChild("right_arm");
        this.left_leg = waxy.getChild("left_leg");
        this.right_leg = waxy.getChild("right_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The wrapper has no cubes; the body pivot at -12 puts the waist 12 px above the feet,
        // with the body box rising from there.
        PartDefinition waxy = partdefinition.addOrReplaceChild("waxy", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // 12 px legs, a 12 px body and a 6 px head plus a 2 px wick: 32 px, about the 1.8-block hitbox.
        PartDefinition body = waxy.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -12.0F, -3.0F, 6.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, 0.0F));

        // The head pivot at the body top acts as the neck, so both head animations rotate about
        // that point. The 7 px head overhangs the 6 px body by half a pixel on each side.
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(24, 0).addBox(-3.5F, -6.0F, -3.5F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
                .texOffs(24, 13).addBox(-0.5F, -8.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, 0.0F));

        // The shoulder pivot sits 3 px out and 1 px below the body top. The 2 px wide arm box
        // extends outward from it, so the arm hangs just outside the body's side, and its 11 px
        // length ends at waist height.
        body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 18).addBox(0.0F, 0.0F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(3.0F, -11.0F, 0.0F));

        // Mirror of the left arm: the box runs from -2 to 0, so it grows outward on the other
        // side.
        body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(8, 18).addBox(-2.0F, 0.0F, -1.0F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.0F, -11.0F, 0.0F));

        // Hip pivots at x ±1.5 with 2 px wide legs leave a 1 px gap between them, and the 12 px
        // length reaches exactly from waist to feet.
        waxy.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(16, 18).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(1.5F, -12.0F, 0.0F));

        waxy.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(24, 18).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.5F, -12.0F, 0.0F));

        // Texture space is 64 by 64 pixels for the texOffs values above.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * resetPose must run first because keyframe channels add to the current pose. SKITTISH does
     * not loop and its last keyframe is at 2.5 s, so the head stays straight for the final half
     * second. If the state stays started past 3 s, the head holds that straight pose. Between 0.75
     * s and 1.0 s the head sweeps 90°, from +45° to -45°. animateWalk times WALK at limbSwing × 50
     * ms and scales it by min(limbSwingAmount × 2.5, 1), so at an amount of 0.2 the legs swing
     * ±12.5° instead of ±25°. Each arm swings ±20°, opposite to the leg on its own side.
     */
    @Override
    public void setupAnim(WaxyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.animate(entity.idleAnimationState, IDLE, ageInTicks, 1f);
        this.animate(entity.skittishAnimationState, SKITTISH, ageInTicks, 1f);
        this.animateWalk(WALK, limbSwing, limbSwingAmount, 1f, 2.5f);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        waxy.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        // Channel names resolve among this part's descendants, so "head" and both arms are found
        // through body; unmatched names are skipped.
        return waxy;
    }
}
