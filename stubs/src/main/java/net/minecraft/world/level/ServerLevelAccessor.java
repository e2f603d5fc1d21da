// Stand-in for Minecraft's ServerLevelAccessor: a server level as seen by spawning code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();
    DifficultyInstance m_6436_(BlockPos pos);
    boolean m_7967_(Entity entity);
    void m_47205_(Entity entity);
    RandomSource m_213780_();
}
