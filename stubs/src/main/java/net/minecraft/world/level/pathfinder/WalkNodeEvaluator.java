// Stand-in for Minecraft's WalkNodeEvaluator: path nodes that stand on the ground, stepping up one block or dropping down.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class WalkNodeEvaluator extends NodeEvaluator {
    @Override protected int nodeY(int x, int y, int z, double goalY) {
        BlockPos pos = new BlockPos(x, y, z);
        if (!fits(pos)) return fits(pos.m_7494_()) ? y + 1 : y;
        int ny = y;
        while (ny > y - 4 && !solid(new BlockPos(x, ny - 1, z)) && ny > f_77312_.m_141937_()) ny--;
        return solid(new BlockPos(x, ny - 1, z)) ? ny : y;
    }
}
