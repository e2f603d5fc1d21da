// Stand-in for Minecraft's Path: a list of nodes with the index of the next one.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's Path, it has no end node, node count, next-index setter or truncation, only
 * advancing, done and position queries.
 */
public class Path {
    private final List<Node> nodes;
    private int nextNodeIndex;
    private final BlockPos target;
    private final float distToTarget;
    private final boolean reached;

    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = nodes; this.target = target; this.reached = reached;
        this.distToTarget = nodes.isEmpty() ? Float.MAX_VALUE : nodes.get(nodes.size() - 1).m_77293_(target);
    }
    public void m_77374_() { ++nextNodeIndex; }
    public boolean m_77392_() { return nextNodeIndex >= nodes.size(); }
    public Vec3 m_77382_(Entity e, int i) { Node n = nodes.get(i); double half = (int) (e.m_20205_() + 1.0F) * 0.5; return new Vec3(n.f_77271_ + half, n.f_77272_, n.f_77273_ + half); }
    public Vec3 m_77380_(Entity e) { return m_77382_(e, nextNodeIndex); }
    public BlockPos m_77400_() { return nodes.get(nextNodeIndex).m_77288_(); }
    public boolean m_77385_(@Nullable Path other) { return other != null && other.nodes.equals(nodes); }
    public BlockPos m_77406_() { return target; }
    /** Whether the path ends within reach of its target. */
    public boolean m_77403_() { return reached; }
    @Override public String toString() { return "Path(length=" + nodes.size() + ")"; }
}
