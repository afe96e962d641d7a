/*
 * A right-click on the server spawns a seat entity centred in the block and mounts the player on
 * it, unless a seat is already there. The block holds no state of its own; occupancy is found by
 * searching for seat entities inside the block's box.
 */
package net.jalvaza.abysstech.block.base;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.entity.custom.ChairEntity;

/**
 * Seat block: a click sits the player on a chair entity in the block. The entity removes itself
 * once its rider gets off.
 */
public class ChairLike extends HorizontalBlock {
    public ChairLike(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server spawns seats. A player who is already riding something is not seated
        // again.
        if (!level.isClientSide() && !player.isPassenger()) {
            // AABB(pos) covers exactly this one block, so any seat entity found inside it means
            // the chair is taken.
            List<ChairEntity> seats = level.getEntitiesOfClass(ChairEntity.class, new AABB(pos));
            if (!seats.isEmpty()) {
                return InteractionResult.FAIL;
            }
            ChairEntity seat = AbysstechEntities.CHAIR_ENTITY.get().create(level);
            // The seat is centred horizontally and placed a quarter block above the block's base.
            seat.setPos(pos.getX() + 0.5, pos.getY() + 0.25, pos.getZ() + 0.5);
            level.addFreshEntity(seat);
            player.startRiding(seat);
        }
        // SUCCESS is also returned on the client and for a player who is already riding.
        return InteractionResult.SUCCESS;
    }
}
