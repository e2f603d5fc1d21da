package com.solsanor.mod;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only helpers. HUD pictures come from PNG files outside the resource packs, so each one is
 * turned into a dynamic texture here.
 */
@OnlyIn(Dist.CLIENT)
public class IModClient {
    /**
     * Used whenever a file is missing or unreadable, so the HUD keeps drawing instead of throwing.
     */
    public static final ResourceLocation MISSING_TEXTURE = new ResourceLocation("minecraft", "missingno");

    // Keyed by the path string exactly as given, so the same file is read and registered once.
    private static final Map<String, ResourceLocation> TEXTURES = new HashMap<>();
    // Paths already reported as missing; a file that appears later is still picked up on the next call.
    private static final Set<String> MISSING = new HashSet<>();

    /**
     * Loads the PNG at path into a texture the first time and returns its location from then on.
     * A missing or broken file gives MISSING_TEXTURE and one warning.
     */
    public static synchronized ResourceLocation loadTexture(String path) {
        ResourceLocation loaded = TEXTURES.get(path);
        // A texture released by the texture manager (or a new client) is loaded again.
        if (loaded != null && Minecraft.m_91087_().m_91097_().m_118506_(loaded) != null) {
            return loaded;
        }
        Path file = Path.of(path);
        if (!Files.isRegularFile(file)) {
            if (MISSING.add(path)) {
                IMod.Warn("【%s】 HUD texture not found: %s", IMod.MODID, path);
            }
            return MISSING_TEXTURE;
        }
        try (InputStream in = Files.newInputStream(file)) {
            NativeImage image = NativeImage.m_85058_(in);
            ResourceLocation location = Minecraft.m_91087_().m_91097_().m_118490_(IMod.MODID + "_hud", new DynamicTexture(image));
            TEXTURES.put(path, location);
            MISSING.remove(path);
            return location;
        } catch (IOException e) {
            if (MISSING.add(path)) {
                IMod.Warn("【%s】 HUD texture could not be read: %s (%s)", IMod.MODID, path, e.getMessage());
            }
            return MISSING_TEXTURE;
        }
    }
}
