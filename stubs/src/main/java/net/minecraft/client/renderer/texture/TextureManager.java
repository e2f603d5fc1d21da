// Stand-in for Minecraft's TextureManager: textures by location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    private final Map<String, Integer> prefixRegister = new HashMap<>();

    /** register(location, texture) */
    public void m_118495_(ResourceLocation location, AbstractTexture texture) {
        // Stores the texture without loading it, unlike Minecraft's register, which loads it
        // first.
        AbstractTexture old = byPath.put(location, texture);
        if (old != null && old != texture) {
            old.close();
        }
    }

    /** register(name, dynamicTexture): under minecraft:dynamic/<name>_<n>. */
    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        int n = prefixRegister.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("minecraft", String.format(Locale.ROOT, "dynamic/%s_%d", name, n));
        m_118495_(location, texture);
        return location;
    }

    /** getTexture, or null when none is registered there */
    public AbstractTexture m_118506_(ResourceLocation location) {
        // Minecraft instead creates, registers and returns a texture for a location it does not
        // know.
        return byPath.get(location);
    }
}
