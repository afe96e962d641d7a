/*
 * Builds and animates the client model of the spore entity: a sac and a pair of tendril planes,
 * both direct children of one wrapper part. Because of that layout, the sac's bobbing and swelling
 * never move or scale the tendrils. The constructor fetches the parts by the names createBodyLayer
 * gives them. Each frame, setupAnim layers up to four animations on the baked pose, one for each
 * animation state the entity exposes. Whether the inflate, hold or deflate stage shows depends
 * only on which of those states the entity has started; the model just reads them.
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
import net.jalvaza.abysstech.entity.custom.SludgeSporeEntity;

/**
 * A floating spore sac with hanging tendrils. Every part hangs under "sludge_spore", the
 * animation and render root. The sac scales about its centre, so inflating swells it evenly.
 */
public class SludgeSporeModel extends HierarchicalModel<SludgeSporeEntity> {

    /** Two-second loop: the sac bobs and the tendrils sway. */
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2.0F).looping()
            .addAnimation("sac", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(1.0F, KeyframeAnimations.posVec(0.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(2.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM)))
            .addAnimation("tendrils", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(-5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.degreeVec(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** Ten ticks of swelling from normal size to one and a half times. */
    private static final AnimationDefinition INFLATE = AnimationDefinition.Builder.withLength(0.5F)
            .addAnimation("sac", new AnimationChannel(AnimationChannel.Targets.SCALE,
                    new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.scaleVec(1.5F, 1.5F, 1.5F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /** The swollen pose, throbbing; the entity restarts it every 29 ticks. */
    private static final AnimationDefinition INFLATE_HOLD = AnimationDefinition.Builder.withLength(1.45F).looping()
            .addAnimation("sac", new AnimationChannel(AnimationChannel.Targets.SCALE,
                    new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.5F, 1.5F, 1.5F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(0.7F, KeyframeAnimations.scaleVec(1.6F, 1.55F, 1.6F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(1.45F, KeyframeAnimations.scaleVec(1.5F, 1.5F, 1.5F), AnimationChannel.Interpolations.CATMULLROM)))
            .build();

    /** Forty ticks of shrinking back to normal size. */
    private static final AnimationDefinition DEFLATE = AnimationDefinition.Builder.withLength(2.0F)
            .addAnimation("sac", new AnimationChannel(AnimationChannel.Targets.SCALE,
                    new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.5F, 1.5F, 1.5F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(2.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    private final ModelPart sludge_spore;
    private final ModelPart sac;
    private final ModelPart tendrils;

    public SludgeSporeModel(ModelPart root) {
        // getChild throws when a name is missing, so these names must match the ones created in
        // createBodyLayer.
        this.sludge_spore = root.getChild("sludge_spore");
        this.sac = sludge_spore.getChild("sac");
        this.tendrils = sludge_spore.getChild("tendrils");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Offsetting the wrapper 24 px down puts its children's y 0 at the feet, so the sac centre
        // at -7 sits 7 px above them.
        PartDefinition sludge_spore = partdefinition.addOrReplaceChild("sludge_spore", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The sac's pivot is its centre, 7 px up, so scaling keeps it centred.
        sludge_spore.addOrReplaceChild("sac", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.0F, 0.0F));

        // Two crossed flat planes under the sac.
        sludge_spore.addOrReplaceChild("tendrils", CubeListBuilder.create().texOffs(0, 20).addBox(-4.0F, 0.0F, 0.0F, 8.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                .texOffs(0, 23).addBox(0.0F, 0.0F, -4.0F, 0.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, 0.0F));

        // Texture space is 64 by 64 pixels for the texOffs values above.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * resetPose runs first because keyframe channels add to the current pose; without it,
     * positions, rotations and scales would accumulate every frame. Each animate call does nothing
     * unless its state is started. A non-looping definition whose state stays started holds its
     * last keyframe, so INFLATE keeps the sac at 1.5 until the entity stops that state. Scale
     * keyframes add their excess over 1, so two scale stages running together stack rather than
     * replace each other.
     */
    @Override
    public void setupAnim(SludgeSporeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.animate(entity.idleAnimationState, IDLE, ageInTicks, 1f);
        // INFLATE is linear from 1 to 1.5 over 0.5 s: five ticks in, the sac is 1.25 times its
        // size and spans 12.5 px instead of 10. At full swell it reaches 7.5 px each way, so its
        // lower face drops from 2 px above the feet to half a pixel below them, covering the
        // tendril tops.
        this.animate(entity.inflateAnimationState, INFLATE, ageInTicks, 1f);
        // The hold loop peaks at 0.7 s, widening to 1.6 while rising only to 1.55 in height, so
        // the sac bulges more sideways than upward as it throbs.
        this.animate(entity.inflateHoldAnimationState, INFLATE_HOLD, ageInTicks, 1f);
        // DEFLATE falls linearly, so one second in the sac is back at 1.25, and it reaches 1.0 at
        // two seconds.
        this.animate(entity.deflateAnimationState, DEFLATE, ageInTicks, 1f);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        sludge_spore.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        // Channel names resolve among this part's descendants; "sac" and "tendrils" are found
        // there, and a name matching none is skipped silently.
        return sludge_spore;
    }
}
