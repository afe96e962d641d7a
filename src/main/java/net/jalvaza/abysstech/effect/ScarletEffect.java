/*
 * When the effect begins, it marks nearby monsters with Glowing and gives the holder Invisibility
 * and Blindness. While it lasts, each server tick puffs squid ink particles around the holder.
 */
package net.jalvaza.abysstech.effect;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ScarletEffect extends MobEffect {
    public ScarletEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        super.removeAttributeModifiers(attributeMap);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        MobEffectInstance effect = livingEntity.getEffect(AbyssTechEffects.SCARLET_EFFECT);

        // The holder's instance of this effect must be present and the level must be the server's,
        // which is also what makes the ServerLevel cast below hold.
        if (effect != null && !level.isClientSide()) {
            // Four squid ink particles are spread up to 3 blocks on each axis, centred one block
            // above the block under the holder.
            BlockPos pos = livingEntity.getOnPos();

            ((ServerLevel)level).sendParticles(ParticleTypes.SQUID_INK, pos.getX(), pos.getY() + 1.0F, pos.getZ(),
                    4, 3.0D, 3.0D, 3.0D, 0);
        }

        return super.applyEffectTick(livingEntity, amplifier);
    }

    @Override
    public void onEffectStarted(LivingEntity livingEntity, int amplifier) {
        Level level = livingEntity.level();
        BlockPos pos = livingEntity.getOnPos();

        if (!level.isClientSide()) {
            // The radius is 8 blocks per amplifier level, with a floor of one level: amplifiers 0
            // and 1 give 8, and amplifier 2 gives 16.
            int searchRadius = Math.max(amplifier, 1) * 8;

            // The box reaches radius blocks each way from the block under the holder; the holder
            // itself is included if it is a Monster.
            List<Monster> monsters = level.getEntitiesOfClass(Monster.class,
                    new AABB(pos.getX()-searchRadius, pos.getY()-searchRadius, pos.getZ()-searchRadius, pos.getX()+searchRadius, pos.getY()+searchRadius, pos.getZ()+searchRadius));

            for (Monster monster : monsters) {
                monster.addEffect(new MobEffectInstance(MobEffects.GLOWING, 160, 0));
            }

            // Glowing, Invisibility and Blindness all last 160 ticks at level I.
            livingEntity.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 160, 0));
            livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 160, 0));
        }

        super.onEffectStarted(livingEntity, amplifier);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
