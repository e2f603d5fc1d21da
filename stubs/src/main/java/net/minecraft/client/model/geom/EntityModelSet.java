// Stand-in for Minecraft's EntityModelSet: bakes model layers (and remembers which were baked).
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;

public class EntityModelSet {
    private final List<ModelLayerLocation> baked = new ArrayList<>();

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        baked.add(layer);
        return ModelPart.bakedRoot();
    }

    public List<ModelLayerLocation> baked() {
        return baked;
    }
}
