// Stand-in for Minecraft's ResourceManager: reads data resources (data/<ns>/<path>) from the class path.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    Optional<InputStream> open(ResourceLocation id) throws IOException;

    static ResourceManager classPath() {
        return id -> {
            ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : ResourceManager.class.getClassLoader();
            // Reads only the class path, unlike Minecraft, which reads loaded packs.
            return Optional.ofNullable(cl.getResourceAsStream("data/" + id.m_135827_() + "/" + id.m_135815_()));
        };
    }
}
