/*
 * Builds and animates the client model of the wisp entity: a cube core inside a larger shell, with
 * a flat tail attached to the core, all under one wrapper part. Because the tail is the core's
 * child, the core's bob and spin carry it, and the tail's flick is applied relative to the
 * spinning core. setupAnim has one driver, the entity's idle state. While that state is stopped,
 * the model holds its baked pose.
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
import net.jalvaza.abysstech.entity.custom.WanderingWispEntity;

/**
 * A small glowing core trailing a wisp tail. Every part hangs under "wandering_wisp", the
 * animation and render root.
 */
public class WanderingWispModel extends HierarchicalModel<WanderingWispEntity> {

    /** Two-second loop: the core bobs and spins while the tail flicks. */
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2.0F).looping()
            .addAnimation("core", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(1.0F, KeyframeAnimations.posVec(0.0F, 1.5F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(2.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM)))
            .addAnimation("core", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.degreeVec(0.0F, 360.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("tail", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(-15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.5F, KeyframeAnimations.degreeVec(-15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.degreeVec(15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    private final ModelPart wandering_wisp;
    private final ModelPart core;
    private final ModelPart tail;

    public WanderingWispModel(ModelPart root) {
        this.wandering_wisp = root.getChild("wandering_wisp");
        this.core = wandering_wisp.getChild("core");
        // The tail is looked up under core, not under the wrapper, matching where createBodyLayer
        // attaches it; getChild throws on a wrong parent or name.
        this.tail = core.getChild("tail");
    }

    /**
     * The tail's pivot at z 3 lies on the back face of the shell, which spans -3 to 3, so the tail
     * flicks about the shell's surface rather than from inside the core.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The wrapper carries no cubes; its 24 px offset makes its children's y 0 the feet level.
        PartDefinition wandering_wisp = partdefinition.addOrReplaceChild("wandering_wisp", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The core is a 4 px cube inside a 6 px glow shell, centred 4 px above the ground.
        PartDefinition core = wandering_wisp.addOrReplaceChild("core", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(0, 8).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.0F, 0.0F));

        // A flat plane trailing behind the core.
        core.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(16, 0).addBox(-2.0F, 0.0F, 0.0F, 4.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 3.0F));

        // Texture space here is 32 by 32 pixels, so the texOffs values above are measured against
        // 32.
        return LayerDefinition.create(meshdefinition, 32, 32);
    }

    /**
     * IDLE gives "core" two channels under the same bone name, and both apply. Position bobs 1.5
     * px up at 1 s, while rotation runs linearly from 0 to 360° about y. At 0.5 s the core has
     * turned 90°, and the loop joins without a jump because 360° equals 0°. The tail flicks ±15°
     * twice per loop. resetPose first keeps these additive offsets from piling up across frames.
     */
    @Override
    public void setupAnim(WanderingWispEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.animate(entity.idleAnimationState, IDLE, ageInTicks, 1f);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        wandering_wisp.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        // Channel names resolve among all of this part's descendants, so the tail nested under
        // core is still found; unmatched names are skipped.
        return wandering_wisp;
    }
}
