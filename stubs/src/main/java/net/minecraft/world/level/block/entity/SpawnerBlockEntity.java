// Stand-in for Minecraft's SpawnerBlockEntity: a block entity holding a BaseSpawner.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a plain BaseSpawner and ticks through an instance method, unlike Minecraft's static
 * ticker, and has no NBT load or save.
 */
public class SpawnerBlockEntity extends BlockEntity {
    private final BaseSpawner spawner = new BaseSpawner();

    public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public BaseSpawner m_59801_() { return spawner; }
    @Override public void serverTick() { if (f_58857_ instanceof ServerLevel level) spawner.m_151311_(level, f_58858_); }
}
