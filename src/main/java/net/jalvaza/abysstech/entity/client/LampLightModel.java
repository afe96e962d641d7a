/*
 * Builds and animates the client model of the lamp entity. createBodyLayer lays out a pole with
 * the lamp as its child, both under one wrapper part. Once the layer is baked, the constructor
 * looks those parts up again by the same names. Every frame, setupAnim starts from the baked pose
 * and adds two layers: an idle swing while the entity's idle state runs, and a walk sway scaled by
 * limb movement. Because the lamp hangs under the pole, the pole's sway carries the lamp, and the
 * lamp's own swing adds on top.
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
import net.jalvaza.abysstech.entity.custom.LampLightEntity;

/**
 * A walking lamp post: a thin pole four blocks tall with a lamp at the top. Every part hangs
 * under "lamp_light", the animation and render root; model y 24 is the ground.
 */
public class LampLightModel extends HierarchicalModel<LampLightEntity> {

    /** Four-second loop: the lamp swings gently on the pole top. */
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(4.0F).looping()
            .addAnimation("lamp", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 6.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(3.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -6.0F), AnimationChannel.Interpolations.CATMULLROM),
                    new Keyframe(4.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.CATMULLROM)))
            .build();

    /** One-second hop: the pole sways from side to side as it moves. */
    private static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("pole", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -4.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 4.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, -4.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    private final ModelPart lamp_light;
    private final ModelPart pole;
    private final ModelPart lamp;

    public LampLightModel(ModelPart root) {
        // ModelPart.getChild throws when a name is absent, so these three names and their parent
        // chain must match createBodyLayer exactly.
        this.lamp_light = root.getChild("lamp_light");
        this.pole = lamp_light.getChild("pole");
        this.lamp = pole.getChild("lamp");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The wrapper holds no cubes of its own; its 24 px offset moves its children's y 0 down to
        // the feet.
        PartDefinition lamp_light = partdefinition.addOrReplaceChild("lamp_light", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // A 56 px pole and an 8 px lamp: 64 px, the 4-block hitbox. The foot is a small base plate.
        PartDefinition pole = lamp_light.addOrReplaceChild("pole", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -56.0F, -1.0F, 2.0F, 56.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(8, 0).addBox(-3.0F, -1.0F, -3.0F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // The lamp's pivot sits at the pole top (y -56), so the idle z-rotation tilts it about the
        // point where it rests on the pole, not about the ground.
        pole.addOrReplaceChild("lamp", CubeListBuilder.create().texOffs(8, 7).addBox(-3.0F, -7.0F, -3.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
                .texOffs(8, 20).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -56.0F, 0.0F));

        // 64 by 64 is the texture size in pixels that the texOffs values above are measured
        // against.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * resetPose runs first because keyframe channels add offsets to the current pose; without it
     * the offsets would build up frame after frame. animate applies IDLE only while
     * idleAnimationState is started. animateWalk sets the walk clock to limbSwing × 50 ms, so 20
     * units of limbSwing run one full 1 s sway. It scales strength by min(limbSwingAmount × 2.5,
     * 1): an amount of 0.2 gives ±2°, and 0.4 or more gives the full ±4°.
     */
    @Override
    public void setupAnim(LampLightEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.animate(entity.idleAnimationState, IDLE, ageInTicks, 1f);
        this.animateWalk(WALK, limbSwing, limbSwingAmount, 1f, 2.5f);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        lamp_light.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        // Animation bones are looked up among this part's descendants, so "pole" and "lamp"
        // resolve, while a channel naming anything else is skipped without error.
        return lamp_light;
    }
}
