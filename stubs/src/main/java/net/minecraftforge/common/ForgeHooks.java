// Stand-in for Forge's ForgeHooks: the hooks that the code calls.
package net.minecraftforge.common;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ForgeHooks {
    /** The ladder the entity climbs: the block at pos if it is one, else any ladder its box touches (none for spectators). */
    public static Optional<BlockPos> isLivingOnLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        if (entity instanceof Player p && p.m_5833_()) return Optional.empty();
        if (state.isLadder(level, pos, entity)) return Optional.of(pos);
        AABB bb = entity.m_20191_();
        for (int y = (int) Math.floor(bb.f_82289_); y < bb.f_82292_; y++)
            for (int x = (int) Math.floor(bb.f_82288_); x < bb.f_82291_; x++)
                for (int z = (int) Math.floor(bb.f_82290_); z < bb.f_82293_; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (level.m_8055_(p).isLadder(level, p, entity)) return Optional.of(p);
                }
        return Optional.empty();
    }
}
