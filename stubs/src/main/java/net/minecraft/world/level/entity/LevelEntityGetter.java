// Stand-in for Minecraft's LevelEntityGetter: the entities a level holds.
package net.minecraft.world.level.entity;

import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.world.phys.AABB;

public interface LevelEntityGetter<T> {
    T m_142597_(int id);
    T m_142694_(UUID uuid);
    Iterable<T> m_142273_();
    void m_142232_(AABB box, Consumer<T> consumer);
}
