// Stand-in for the host's net.minecraft.world.entity.animal.Animal (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A breedable animal: feeding it its food (see {@link #isFood}) puts it in love for 600 ticks. */
public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    public abstract boolean isFood(ItemStack stack);

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isFood(stack)) {
            if (!level().isClientSide() && getAge() == 0 && canFallInLove()) {
                if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
                }
                setInLove(player);
                return InteractionResult.SUCCESS;
            }
            // Unlike the real class, feeding a baby its food does not age it up here.
            if (level().isClientSide()) {
                return InteractionResult.CONSUME;
            }
        }
        return super.mobInteract(player, hand);
    }

    public boolean canFallInLove() {
        return inLove <= 0;
    }

    public void setInLove(Player player) {
        // The player argument is ignored here; the real class also records that player as the love
        // cause and broadcasts the love event.
        inLove = 600;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) {
            inLove = 0;
        }
        if (inLove > 0) {
            inLove--;
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("InLove", inLove);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        inLove = compound.getInt("InLove");
    }
}
