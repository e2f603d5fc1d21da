// Stand-in for blaze3d's PoseStack: a stack of poses (translation and scale only); records nothing by itself.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** One pose: x' = t + s * x on each axis. */
    public static final class Pose {
        public double tx, ty, tz;
        public double sx = 1, sy = 1, sz = 1;

        Pose copy() {
            Pose p = new Pose();
            p.tx = tx; p.ty = ty; p.tz = tz;
            p.sx = sx; p.sy = sy; p.sz = sz;
            return p;
        }

        public double x(double x) {
            return tx + sx * x;
        }

        public double y(double y) {
            return ty + sy * y;
        }
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose());
    }

    /** pushPose */
    public void m_85836_() {
        poses.push(poses.peek().copy());
    }

    /** popPose */
    public void m_85849_() {
        if (poses.size() == 1) {
            throw new IllegalStateException("popPose without pushPose");
        }
        poses.pop();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        Pose p = poses.peek();
        p.tx += p.sx * x;
        p.ty += p.sy * y;
        p.tz += p.sz * z;
    }

    /** translate (float form) */
    public void m_252880_(float x, float y, float z) {
        m_85837_(x, y, z);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        Pose p = poses.peek();
        p.sx *= x;
        p.sy *= y;
        p.sz *= z;
    }

    /** last */
    public Pose m_85850_() {
        return poses.peek();
    }

    public int depth() {
        return poses.size();
    }
}
