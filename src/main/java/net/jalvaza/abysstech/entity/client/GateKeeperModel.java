/*
 * Builds and animates a two-legged humanoid mesh for GateKeeperEntity on the client.
 * createBodyLayer defines the part tree and its 64x64 texture layout, and the constructor finds
 * the baked parts by those same names. Each frame, setupAnim returns every part to its built pose.
 * It then layers the seated clip, gated by the entity's sitAnimationState, and the limb-swing walk
 * as offsets on top. renderToBuffer then draws the whole tree from the root part down.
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
import net.jalvaza.abysstech.entity.custom.GateKeeperEntity;

/**
 * Tall, thin keeper of the gate. Every part hangs under "gate_keeper", the animation and render
 * root; model y 24 is the ground.
 */
public class GateKeeperModel extends HierarchicalModel<GateKeeperEntity> {

    /**
     * Seated pose: body and legs drop ten pixels and the legs point forward. The root part itself
     * cannot be animated by name, so each child is moved.
     */
    private static final AnimationDefinition SIT = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(-90.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(-90.0F, 10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** Slow one-second stride. */
    private static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /**
     * Root part returned by root(). Clip channels are looked up by name among its descendants, so
     * a clip's part names must match those built in createBodyLayer or the channel does nothing.
     */
    private final ModelPart gate_keeper;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart left_arm;
    private final ModelPart right_arm;
    private final ModelPart left_leg;
    private final ModelPart right_leg;

    /**
     * Parts are found by name in the baked tree, and the parent chain must match createBodyLayer:
     * head and arms sit under body, and the legs sit beside it under the root.
     */
    public GateKeeperModel(ModelPart root) {
        this.gate_keeper = root.getChild("gate_keeper");
        this.body = gate_keeper.getChild("body");
        this.head = body.getChild("head");
        this.left_arm = body.getChild("left_arm");
        this.right_arm = body.getChild("right_arm");
        this.left_leg = gate_keeper.getChild("left_leg");
        this.right_leg = gate_keeper.getChild("right_leg");
    }

    /**
     * Each texOffs is the top-left of a box's unwrapped net, which spans 2*(depth+width) by
     * depth+height pixels. The 8x14x4 body at (0,0) takes u 0 to 24 and v 0 to 18, and the 8x8x8
     * head at (24,0) takes u 24 to 56 and v 0 to 16, both inside the 64x64 sheet.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition gate_keeper = partdefinition.addOrReplaceChild("gate_keeper", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // 12 px legs, a 14 px body and an 8 px head: 34 px, about the 2-block hitbox.
        PartDefinition body = gate_keeper.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -14.0F, -2.0F, 8.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, 0.0F));

        // The head pivots on the body's top edge: the body pivot at model y 12, minus 14, gives y
        // -2, and the head box runs up from there to y -10.
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(24, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -14.0F, 0.0F));

        // The arms hang from the body's top edge and reach 14 px down to hip level. The left box
        // starts at its pivot's x 0, so it sits just outside the body's x 4 edge.
        body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 18).addBox(0.0F, 0.0F, -1.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(4.0F, -14.0F, 0.0F));

        body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(12, 18).addBox(-3.0F, 0.0F, -1.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-4.0F, -14.0F, 0.0F));

        // The legs are children of the root, not the body, so moving the body in SIT does not
        // carry them. SIT moves each leg separately by the same ten pixels.
        gate_keeper.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(24, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(2.0F, -12.0F, 0.0F));

        gate_keeper.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(40, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.0F, -12.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Keyframe clips add offsets onto the current pose, so resetPose must run first or each frame
     * would stack on the last. SIT and WALK both turn the legs on x and their offsets add, so
     * seated -90 plus a -20 stride gives -110. animateWalk reads WALK at limbSwing*50 ms;
     * limbSwing 10 lands at 0.5 s, the left leg's +20 keyframe. The clip is weighted by
     * min(limbSwingAmount*2.5, 1), which is full from 0.4 and zero when standing still.
     */
    @Override
    public void setupAnim(GateKeeperEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // Nothing is applied while sitAnimationState is stopped. While it runs, the single
        // keyframe of each channel is held for the whole loop.
        this.animate(entity.sitAnimationState, SIT, ageInTicks, 1f);
        this.animateWalk(WALK, limbSwing, limbSwingAmount, 1f, 2.5f);
    }

    /**
     * Rendering the root draws its children in turn with their posed transforms, and color is
     * passed through as the tint.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        gate_keeper.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        return gate_keeper;
    }
}
