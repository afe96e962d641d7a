/*
 * Builds and animates the mesh of the self-sentient stones mob. createBodyLayer defines a tree on
 * a 128x128 texture, rooted at "stones": an upper group holds the body with its eyes, jaw and eye
 * lids, and a lower group holds the four limbs. The constructor then fetches those same parts by
 * name, so the names in both places must match. On each frame, setupAnim resets every part and
 * then layers the entity's keyframe animations and a walk cycle on top, and rendering draws
 * everything from the stones part down.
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
import net.jalvaza.abysstech.entity.custom.SelfSentientStonesEntity;

public class SelfSentientStonesModel extends HierarchicalModel<SelfSentientStonesEntity> {
    private final ModelPart stones;
    private final ModelPart upper_body_group;
    private final ModelPart body;
    private final ModelPart eyes;
    private final ModelPart jaw;
    private final ModelPart eye_lids;
    private final ModelPart lower_body_group;
    private final ModelPart left_leg;
    private final ModelPart right_leg;
    private final ModelPart left_arm;
    private final ModelPart right_arm;

    /**
     * Parts are looked up along the same parent chain that createBodyLayer builds, so renaming or
     * moving a part there means changing the matching getChild call here.
     */
    public SelfSentientStonesModel(ModelPart root) {
        this.stones = root.getChild("stones");
        this.upper_body_group = stones.getChild("upper_body_group");
        this.body = upper_body_group.getChild("body");
        this.eyes = body.getChild("eyes");
        this.jaw = body.getChild("jaw");
        this.eye_lids = body.getChild("eye_lids");
        // The arms hang from lower_body_group beside the legs, not from the body, so animating the
        // upper group leaves them in place.
        this.lower_body_group = stones.getChild("lower_body_group");
        this.left_leg = lower_body_group.getChild("left_leg");
        this.right_leg = lower_body_group.getChild("right_leg");
        this.left_arm = lower_body_group.getChild("left_arm");
        this.right_arm = lower_body_group.getChild("right_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Offsets add up down the tree: stones sits at y 8 and both groups at y 7 under it, which
        // puts each group's pivot at y 15 in model units.
        PartDefinition stones = partdefinition.addOrReplaceChild("stones", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, 0.0F));

        PartDefinition upper_body_group = stones.addOrReplaceChild("upper_body_group", CubeListBuilder.create(), PartPose.offset(0.0F, 7.0F, 0.0F));

        PartDefinition body = upper_body_group.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-9.0F, -29.0F, -6.0F, 11.0F, 31.0F, 12.0F, new CubeDeformation(0.0F))
                .texOffs(30, 43).addBox(-9.0F, -29.0F, -4.0F, 11.0F, 31.0F, 0.0F, new CubeDeformation(0.0F))
                .texOffs(0, 43).addBox(2.0F, -22.0F, -4.0F, 7.0F, 24.0F, 8.0F, new CubeDeformation(0.0F))
                .texOffs(46, 0).addBox(0.0F, -41.0F, -3.0F, 6.0F, 19.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // Eyes, jaw and eye lids are zero-depth planes. The jaw plane lands at z -6 + 0.25 =
        // -5.75, the lids at -7 + 1.25 = -5.75, and the eyes at -5.
        body.addOrReplaceChild("eyes", CubeListBuilder.create().texOffs(74, 26).addBox(-4.5F, -4.0F, 0.0F, 9.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.5F, -14.0F, -5.0F));

        body.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(74, 17).addBox(-4.5F, -9.0F, 0.25F, 9.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.5F, -3.0F, -6.0F));

        body.addOrReplaceChild("eye_lids", CubeListBuilder.create().texOffs(98, 13).addBox(-4.5F, -3.0F, 1.25F, 9.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.5F, -15.0F, -7.0F));

        PartDefinition lower_body_group = stones.addOrReplaceChild("lower_body_group", CubeListBuilder.create(), PartPose.offset(0.0F, 7.0F, 0.0F));

        // The legs sit at z +4 and the arms at z -4, so the arms are the front pair. The left
        // limbs are offset to +x and the right limbs to -x.
        lower_body_group.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(52, 59).addBox(-2.0F, -1.0F, -2.0F, 7.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 0.0F, 4.0F));

        lower_body_group.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(70, 0).addBox(-4.0F, -1.0F, -2.0F, 7.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(-6.0F, 0.0F, 4.0F));

        lower_body_group.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(52, 42).addBox(-2.0F, -1.0F, -5.0F, 7.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 0.0F, -4.0F));

        lower_body_group.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(46, 25).addBox(-5.0F, -1.0F, -5.0F, 7.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, 0.0F, -4.0F));

        // Every texOffs value above is a pixel position read against this 128x128 texture size.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    @Override
    public void setupAnim(SelfSentientStonesEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // animate adds keyframe values onto the current pose, so the reset must come first.
        // Without it, last frame's transforms would stack up.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Each animation plays only while its AnimationState is started, so the entity chooses
        // which ones run. Any that run together add their transforms.
        this.animate(pEntity.sleepingAnimationState, SelfSentientStonesAnimations.sleeping, pAgeInTicks, 1f);
        this.animate(pEntity.wakeAnimationState, SelfSentientStonesAnimations.wake, pAgeInTicks, 1f);
        this.animate(pEntity.idleAnimationState, SelfSentientStonesAnimations.idle, pAgeInTicks, 1f);
        this.animate(pEntity.attackAnimationState, SelfSentientStonesAnimations.attack, pAgeInTicks, 1f);
        this.animate(pEntity.smashAnimationState, SelfSentientStonesAnimations.smash, pAgeInTicks, 1f);
        // The walk strength is min(limbSwingAmount * 2.5, 1). For example, a swing amount of 0.2
        // gives half strength, and the walk reaches full strength at 0.4.
        this.animateWalk(SelfSentientStonesAnimations.walk, pLimbSwing, pLimbSwingAmount, 1f, 2.5f);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {

        // Only stones is drawn, and its children render through it. It is also the part root()
        // returns, so animation and rendering share one top.
        stones.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    /**
     * Returning stones makes getAllParts in setupAnim, and the part-name lookups done by the
     * animations, start from stones rather than from the mesh root.
     */
    @Override
    public ModelPart root() { return stones; }
}
