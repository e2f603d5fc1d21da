// Stand-in for Minecraft's Frustum: the camera's view as a box; what it does not touch is culled.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    private final AABB view;

    public Frustum(AABB view) {
        this.view = view;
    }

    /** isVisible */
    public boolean m_113029_(AABB box) {
        return view.m_82381_(box);
    }
}
