/*
 * Builds and animates a legless, two-armed heap for HuggingSludgeEntity on the client.
 * createBodyLayer puts the head and both arms under a single body part, so every body motion
 * carries them along. setupAnim resets the parts, then adds a scale pulse and a one-shot arm
 * swing, each gated by an entity AnimationState, plus a limb-swing rocking. renderToBuffer draws
 * the tree from the root.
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
import net.jalvaza.abysstech.entity.custom.HuggingSludgeEntity;

/**
 * A standing heap of sludge with two long arms. Every part hangs under "hugging_sludge", the
 * animation and render root; model y 24 is the ground.
 */
public class HuggingSludgeModel extends HierarchicalModel<HuggingSludgeEntity> {

    /** Four-second loop: the heap sags and swells. */
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(4.0F).looping()
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.SCALE,
                    new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(2.0F, KeyframeAnimations.scaleVec(1.05F, 0.95F, 1.05F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(4.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), AnimationChannel.Interpolations.CATMULLROM)))
            .build();

    /** One-second hug: both arms swing forward and close in. */
    private static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(1.0F)
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.4F, KeyframeAnimations.degreeVec(-90.0F, -30.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.4F, KeyframeAnimations.degreeVec(-90.0F, 30.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** One-second shuffle: the heap rocks from side to side. */
    private static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -8.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 8.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -8.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /**
     * Root part returned by root(). Clip channels reach body and the arms by name through it.
     */
    private final ModelPart hugging_sludge;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart left_arm;
    private final ModelPart right_arm;

    /**
     * The head and both arms are looked up under body, matching createBodyLayer.
     */
    public HuggingSludgeModel(ModelPart root) {
        this.hugging_sludge = root.getChild("hugging_sludge");
        this.body = hugging_sludge.getChild("body");
        this.head = body.getChild("head");
        this.left_arm = body.getChild("left_arm");
        this.right_arm = body.getChild("right_arm");
    }

    /**
     * The base's 12x6x12 net at (0,0) spans 48 by 18 pixels, so the trunk starts below it at v 18
     * and spans 36 by 22. The 4x18x4 left arm at (48,18) spans 16 by 22 and ends at u 64, the
     * sheet's edge.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition hugging_sludge = partdefinition.addOrReplaceChild("hugging_sludge", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // A wide base under a narrower trunk; the body pivots at the ground so it rocks in place.
        PartDefinition body = hugging_sludge.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -6.0F, -6.0F, 12.0F, 6.0F, 12.0F, new CubeDeformation(0.0F))
                .texOffs(0, 18).addBox(-5.0F, -20.0F, -4.0F, 10.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // The head pivot sits on the trunk's top at y -20, so the mob stands 28 px tall.
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(16, 40).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -20.0F, 0.0F));

        // Each arm box runs from -1 to 17 below a pivot at -19, spanning body y -20 to -2 and
        // ending 2 px above the ground. The pivots sit on the trunk's side faces at x 5 and -5, so
        // attack rotations swing the arms from the shoulder.
        body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(48, 18).addBox(0.0F, -1.0F, -2.0F, 4.0F, 18.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -19.0F, 0.0F));

        body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 40).addBox(-4.0F, -1.0F, -2.0F, 4.0F, 18.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -19.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * The reset must come first because clips add onto the current pose. IDLE's scale and WALK's
     * rotation both act on body and stack; scaleVec(1,1,1) leaves the size unchanged, and at 2 s
     * the heap is 5% wider and deeper and 5% shorter. Through body, both clips also move the head
     * and arms, so during a hug the arms rock with the trunk. With limbSwingAmount 0.2 the rock is
     * weighted 0.5 and reaches only 4 degrees.
     */
    @Override
    public void setupAnim(HuggingSludgeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.animate(entity.idleAnimationState, IDLE, ageInTicks, 1f);
        // ATTACK does not loop. After 1.0 s its channels hold their last keyframe, which is zero,
        // until the state is stopped or restarted.
        this.animate(entity.attackAnimationState, ATTACK, ageInTicks, 1f);
        this.animateWalk(WALK, limbSwing, limbSwingAmount, 1f, 2.5f);
    }

    /**
     * Rendering starts at the root and proceeds down the tree, and color is passed through as the
     * tint.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        hugging_sludge.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        return hugging_sludge;
    }
}
