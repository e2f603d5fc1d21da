// Stand-in for blaze3d's VertexConsumer: counts the vertices sent to it.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** Takes one vertex of a model part. */
    void vertex(double x, double y, double z, float red, float green, float blue, float alpha, int packedLight, int packedOverlay);
}
