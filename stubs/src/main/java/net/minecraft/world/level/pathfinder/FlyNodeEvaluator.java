// Stand-in for Minecraft's FlyNodeEvaluator: path nodes in the air, on the straight line to the goal, lifted until the mob (f_77316_ high) fits.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

public class FlyNodeEvaluator extends NodeEvaluator {
    @Override public void m_6028_(PathNavigationRegion level, Mob mob) { super.m_6028_(level, mob); }
    @Override protected int nodeY(int x, int y, int z, double goalY) {
        int ny = y + (int) Math.signum(Math.round(goalY) - y);
        int tries = 0;
        while (!fits(new BlockPos(x, ny, z)) && tries++ < 8) ny++;
        return ny;
    }
}
