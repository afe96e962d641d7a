/*
 * Builds and animates a flat beetle mesh for LadybugEntity on the client. createBodyLayer hangs
 * the two shell halves and the head under body, and the two leg planes beside it under the root
 * part. The constructor looks all of them up by those names. Each frame, setupAnim resets all
 * parts, adds a head twitch and a one-shot shell flap (each gated by an entity AnimationState),
 * then the limb-swing scuttle. renderToBuffer draws the tree from the root.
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
import net.jalvaza.abysstech.entity.custom.LadybugEntity;

/**
 * Low, round beetle: a body under two shell halves, a head and two rows of flat legs. Every part
 * hangs under "ladybug", the animation and render root; model y 24 is the ground.
 */
public class LadybugModel extends HierarchicalModel<LadybugEntity> {

    /** Two-second loop: the head twitches. */
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2.0F).looping()
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.5F, KeyframeAnimations.degreeVec(0.0F, -10.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** Two-second wing flap (the entity runs it for 40 ticks): the shell halves lift and beat. */
    private static final AnimationDefinition WING = AnimationDefinition.Builder.withLength(2.0F)
            .addAnimation("left_wing", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -45.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -20.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -45.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -20.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_wing", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 45.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 45.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** Quarter-second scuttle: the leg rows rock against each other. */
    private static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(0.5F).looping()
            .addAnimation("left_legs", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25F, KeyframeAnimations.degreeVec(0.0F, -20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("right_legs", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, -20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25F, KeyframeAnimations.degreeVec(0.0F, 20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, -20.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /**
     * Root part returned by root(). Clip channels such as left_wing and left_legs reach parts by
     * name through it, and a channel does nothing if its name is not built.
     */
    private final ModelPart ladybug;
    private final ModelPart body;
    private final ModelPart left_wing;
    private final ModelPart right_wing;
    private final ModelPart head;
    private final ModelPart left_legs;
    private final ModelPart right_legs;

    /**
     * The wings and head must be found under body and the leg rows under the root, as
     * createBodyLayer builds them.
     */
    public LadybugModel(ModelPart root) {
        this.ladybug = root.getChild("ladybug");
        this.body = ladybug.getChild("body");
        this.left_wing = body.getChild("left_wing");
        this.right_wing = body.getChild("right_wing");
        this.head = body.getChild("head");
        this.left_legs = ladybug.getChild("left_legs");
        this.right_legs = ladybug.getChild("right_legs");
    }

    /**
     * The 10x3x12 body's net at (0,0) spans 44 by 15 pixels, and each 6x3x13 shell half spans 38
     * by 16, so the halves stack at v 15 and v 31. A leg plane has zero height, so its net is 26
     * by 10, running u 38 to 64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition ladybug = partdefinition.addOrReplaceChild("ladybug", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The body pivot is 1 px above the ground, and its 3 px box spans model y 20 to 23. This
        // leaves the body's underside 1 px off the ground, level with the leg planes.
        PartDefinition body = ladybug.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -3.0F, -6.0F, 10.0F, 3.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -1.0F, 0.0F));

        // The shell halves hinge on the centre line, so a z rotation lifts each one outward.
        body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(0, 15).addBox(0.0F, -3.0F, -6.0F, 6.0F, 3.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0F, 0.0F));

        // Both halves pivot on the body's top face at body y -3. They run 13 px from z -6, one
        // pixel past the body's back edge.
        body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(0, 31).addBox(-6.0F, -3.0F, -6.0F, 6.0F, 3.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0F, 0.0F));

        // The head pivots 1 px below the body's top at its front edge, z -6, and its box reaches 4
        // px further forward, so the IDLE yaw swings it about the neck.
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 0).addBox(-3.0F, -3.0F, -4.0F, 6.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -1.0F, -6.0F));

        // Each row of legs is one flat plane sticking out from the body's side.
        ladybug.addOrReplaceChild("left_legs", CubeListBuilder.create().texOffs(38, 15).addBox(0.0F, 0.0F, -5.0F, 3.0F, 0.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, -1.0F, 0.0F));

        // The leg planes pivot at the body's side edges, x 5 and -5, and WALK turns them on y, so
        // each row sweeps forward and back around that edge.
        ladybug.addOrReplaceChild("right_legs", CubeListBuilder.create().texOffs(38, 31).addBox(-3.0F, 0.0F, -5.0F, 3.0F, 0.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -1.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Clips add offsets onto the current pose, so the reset must come first. IDLE, WING and WALK
     * drive separate parts (head, shell halves, leg rows), so their offsets never combine.
     * animateWalk reads the 0.5 s loop at limbSwing*50 ms: limbSwing 5 gives 250 ms, with the left
     * legs at -20 degrees and the right at +20. The walk is weighted by min(limbSwingAmount*2.5,
     * 1).
     */
    @Override
    public void setupAnim(LadybugEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.animate(entity.idleAnimationState, IDLE, ageInTicks, 1f);
        // WING does not loop. The halves beat between 45 and 20 degrees of lift in the first
        // second and ease back to zero by 2.0 s. After that they hold zero while the state keeps
        // running.
        this.animate(entity.wingAnimationState, WING, ageInTicks, 1f);
        this.animateWalk(WALK, limbSwing, limbSwingAmount, 1f, 2.5f);
    }

    /**
     * Rendering starts at the root and proceeds down the tree, and color is passed through as the
     * tint.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        ladybug.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        return ladybug;
    }
}
