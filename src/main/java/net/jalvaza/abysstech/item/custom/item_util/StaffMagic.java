/*
 * Enumerates the staff dispositions. Each one bundles a base damage, an integer code that
 * getDamageSource turns into a vanilla DamageSource, an optional mob effect, a supplied tear
 * block, a numeric value and a string key. Every value is fixed by the constructor and read back
 * through getters. Only getTargetBlock resolves something at call time. getDamageSource needs a
 * living entity because each source comes from that entity's damageSources().
 */
package net.jalvaza.abysstech.item.custom.item_util;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.effect.AbyssTechEffects;

/**
 * dataComponentValue equals each constant's ordinal, from 0 for MUNDANE to 10 for DEVOID, so
 * reordering the constants would break that equality.
 */
public enum StaffMagic {
    /**
     * MUNDANE, MAGIC and ALIEN pass a null effect, so getEffect returns null for those three.
     */
    MUNDANE(4, 0,null, AbyssTechBlocks.MUNDANE_TEAR_BLOCK,0, "staff_disposition.abysstech.reset"),
    INFERNAL(4, 1,AbyssTechEffects.INCINERATION_EFFECT, AbyssTechBlocks.INFERNAL_TEAR_BLOCK,1, "staff_disposition.abysstech.infernal"),
    EPHEMERAL(3, 2,AbyssTechEffects.CORONA_EFFECT, AbyssTechBlocks.EPHEMERAL_TEAR_BLOCK,2, "staff_disposition.abysstech.ephemeral"),
    AVARICE(4, 6, AbyssTechEffects.MIDAS_EFFECT, AbyssTechBlocks.AVARICE_TEAR_BLOCK,3, "staff_disposition.abysstech.avarice"),
    MAGIC(5, 0,null, AbyssTechBlocks.MAGIC_TEAR_BLOCK,4, "staff_disposition.abysstech.magic"),
    FLOURISHING(0, 0, AbyssTechEffects.GREEN_STEP_EFFECT, AbyssTechBlocks.FLOURISHING_TEAR_BLOCK,5, "staff_disposition.abysstech.flourishing"),
    SANGUINE(2, 3, AbyssTechEffects.SACRIFICIAL_EFFECT, AbyssTechBlocks.SANGUINE_TEAR_BLOCK,6, "staff_disposition.abysstech.sanguine"),
    ALIEN(1, 4,null, AbyssTechBlocks.ALIEN_TEAR_BLOCK,7, "staff_disposition.abysstech.alien"),
    DEEP(2, 5, AbyssTechEffects.TRENCH_EFFECT, AbyssTechBlocks.DEEP_TEAR_BLOCK,8, "staff_disposition.abysstech.deep"),
    /**
     * MAD has the highest base damage, 8, and damage code 0, which getDamageSource maps to magic.
     */
    MAD(8, 0, MobEffects.BLINDNESS, AbyssTechBlocks.MAD_TEAR_BLOCK,9, "staff_disposition.abysstech.mad"),
    DEVOID(2,4, AbyssTechEffects.GRAVITY_WELL_EFFECT, AbyssTechBlocks.DEVOID_TEAR_BLOCK,10, "staff_disposition.abysstech.devoid");


    private final int baseDamage;
    /**
     * Codes 1 to 6 each select a specific source in getDamageSource. Code 0, used by MUNDANE,
     * MAGIC, FLOURISHING and MAD, falls back to magic, as does any other unlisted value.
     */
    private final int damageType;
    private final Holder<MobEffect> effect;
    /**
     * Kept as a Supplier so the block is looked up only when getTargetBlock runs, not while the
     * enum constants are being created.
     */
    private final Supplier<Block> targetBlock;
    private final int dataComponentValue;

    private final String dispositionKey;


    StaffMagic(int baseDamage, int damageType, Holder<MobEffect> effect, Supplier<Block> targetBlock, int dataComponentValue, String dispositionKey) {
        this.baseDamage = baseDamage;
        this.damageType = damageType;
        this.effect = effect;
        this.targetBlock = targetBlock;
        this.dataComponentValue = dataComponentValue;
        this.dispositionKey = dispositionKey;
    }

    public int getBaseDamage() {
        return baseDamage;
    }


    /**
     * Calls the supplier on every invocation instead of caching the resulting block.
     */
    public Block getTargetBlock() {
        return targetBlock.get();
    }

    public int getDataComponentValue() {
        return dataComponentValue;
    }

    public String getDispositionKey() {
        return dispositionKey;
    }
    public Holder<MobEffect> getEffect() {
        return effect;
    }
    /**
     * Example: ALIEN and DEVOID both carry code 4 and get fellOutOfWorld, and AVARICE carries 6
     * and gets cramming. A code without a case here silently becomes magic damage.
     */
    public DamageSource getDamageSource(LivingEntity livingEntity){
        DamageSource damageSource;
        damageSource = switch (damageType) {
            case 1 -> livingEntity.damageSources().onFire();
            case 2 -> livingEntity.damageSources().lightningBolt();
            case 3 -> livingEntity.damageSources().wither();
            case 4 -> livingEntity.damageSources().fellOutOfWorld();
            case 5 -> livingEntity.damageSources().drown();
            case 6 -> livingEntity.damageSources().cramming();
            default -> livingEntity.damageSources().magic();
        };
        return damageSource;
    }
}
