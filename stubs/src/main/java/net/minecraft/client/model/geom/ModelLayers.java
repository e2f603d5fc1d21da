// Stand-in for Minecraft's ModelLayers: the vanilla model layers that renderers here bake.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    /** ZOMBIE */
    public static final ModelLayerLocation f_171223_ = create("zombie", "main");
    /** ZOMBIE_INNER_ARMOR */
    public static final ModelLayerLocation f_171226_ = create("zombie", "inner_armor");
    /** ZOMBIE_OUTER_ARMOR */
    public static final ModelLayerLocation f_171227_ = create("zombie", "outer_armor");

    private static ModelLayerLocation create(String model, String layer) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer);
    }
}
