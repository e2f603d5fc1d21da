package com.solsanor.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SpawnerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SpawnerBlock.class)
public abstract class SpawnerBlockMixin extends Block {
    private SpawnerBlockMixin(Properties properties) {
        super(properties);
    }

    /**
     * A spawner gets a scheduled tick only from PlaceSpawnerGoal, after its lifetime; the tick
     * removes it.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_46961_(pos, false);
    }
}
