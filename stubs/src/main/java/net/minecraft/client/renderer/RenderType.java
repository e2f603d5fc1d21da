// Stand-in for Minecraft's RenderType: a named way of drawing, with the texture it binds.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public String name() {
        return name;
    }

    public ResourceLocation texture() {
        return texture;
    }

    /** entitySolid */
    public static RenderType m_110452_(ResourceLocation texture) {
        // Each call makes a new RenderType with no equals, unlike the game, which memoizes these
        // per texture, so the same texture gives the same instance.
        return new RenderType("entity_solid", texture);
    }

    /** entityCutout */
    public static RenderType m_110446_(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    /** armorCutoutNoCull */
    public static RenderType m_110431_(ResourceLocation texture) {
        return new RenderType("armor_cutout_no_cull", texture);
    }

    /** lines */
    public static RenderType m_110504_() {
        return new RenderType("lines", null);
    }

    @Override
    public String toString() {
        return name + (texture == null ? "" : "[" + texture + "]");
    }
}
