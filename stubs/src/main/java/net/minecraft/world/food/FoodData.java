// Stand-in for the host's net.minecraft.world.food.FoodData (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;

/** A player's hunger: food level 0..20 and saturation, capped at the food level. */
public class FoodData {
    public static final int MAX_FOOD = 20;

    private int foodLevel = MAX_FOOD;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(foodLevel + nutrition, MAX_FOOD));
        saturationLevel = Math.max(0, Math.min(saturationLevel + saturation, foodLevel));
    }

    public void eat(FoodProperties food) {
        eat(food.nutrition(), food.saturation());
    }

    /**
     * Unlike the real tick, this has no difficulty check, no healing and no starvation damage.
     */
    public void tick(Player player) {
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) {
                saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean needsFood() {
        return foodLevel < MAX_FOOD;
    }
}
