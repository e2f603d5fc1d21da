// Stand-in for Minecraft's PathFinder: a straight-line path over the level's blocks, each node placed by the evaluator.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

public class PathFinder {
    private final NodeEvaluator f_77421_;
    private final int f_77422_;

    public PathFinder(NodeEvaluator evaluator, int maxVisitedNodes) { this.f_77421_ = evaluator; this.f_77422_ = maxVisitedNodes; }

    @Nullable public Path m_77427_(PathNavigationRegion region, Mob mob, Set<BlockPos> targets, float maxRange, int reach, float multiplier) {
        f_77421_.m_6028_(region, mob);
        try {
            // Only the first target is used, unlike Minecraft, which searches toward every target
            // in the set.
            BlockPos goal = targets.iterator().next();
            BlockPos start = mob.m_20183_();
            List<Node> nodes = new ArrayList<>();
            double dx = goal.m_123341_() - start.m_123341_(), dz = goal.m_123343_() - start.m_123343_();
            int steps = (int) Math.ceil(Math.max(Math.abs(dx), Math.abs(dz)));
            if (steps > maxRange * 2 || steps > f_77422_) steps = (int) Math.min(maxRange * 2, f_77422_);
            int y = start.m_123342_();
            Node last = new Node(start.m_123341_(), y, start.m_123343_());
            // No search happens: nodes follow the straight line to the goal, so walls are not
            // routed around as in Minecraft's search.
            for (int i = 1; i <= steps; i++) {
                int x = start.m_123341_() + (int) Math.round(dx * i / Math.max(1, Math.ceil(Math.max(Math.abs(dx), Math.abs(dz))))) ;
                int z = start.m_123343_() + (int) Math.round(dz * i / Math.max(1, Math.ceil(Math.max(Math.abs(dx), Math.abs(dz)))));
                double goalY = goal.m_123342_();
                y = f_77421_.nodeY(x, y, z, goalY);
                Node n = new Node(x, y, z);
                if (!n.equals(last)) nodes.add(n);
                last = n;
            }
            if (f_77421_ instanceof FlyNodeEvaluator) {
                int dy = goal.m_123342_() - y;
                for (int i = 1; i <= Math.abs(dy) && i <= 32; i++) { y = f_77421_.nodeY(last.f_77271_, y, last.f_77273_, goal.m_123342_()); Node n = new Node(last.f_77271_, y, last.f_77273_); if (!n.equals(last)) nodes.add(n); last = n; }
            }
            if (nodes.isEmpty()) nodes.add(new Node(goal.m_123341_(), goal.m_123342_(), goal.m_123343_()));
            Node end = nodes.get(nodes.size() - 1);
            return new Path(nodes, goal, end.m_77293_(goal) <= Math.max(1, reach));
        } finally {
            f_77421_.m_6802_();
        }
    }
}
