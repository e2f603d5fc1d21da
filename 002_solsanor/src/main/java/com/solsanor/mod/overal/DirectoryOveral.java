/*
 * Builds file paths under the Forge game and config directories and creates folders there as
 * needed. Most paths come from joining strings onto FMLPaths.GAMEDIR. The HUD texture root is
 * fixed at class load; RegisterDirectory creates it, and GetTextures passes files under it to
 * IModClient.loadTexture.
 */
package com.solsanor.mod.overal;

import com.solsanor.mod.IModClient;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

public class DirectoryOveral {
    public static String getGameDirectory() {
        return FMLPaths.GAMEDIR.get().toString();
    }

    public static Path getGameDirectoryPath() {
        return Path.of(getGameDirectory());
    }

    public static String getModDirectory() {
        String gameDirectory = getGameDirectory();
        return gameDirectory + File.separator + "mods";
    }

    public static Path getModDirectoryPath() {
        return Path.of(getModDirectory());
    }

    public static String getConfigDirectory() {
        String gameDirectory = getGameDirectory();
        return gameDirectory + File.separator + "config";
    }

    /**
     * Resolves relativePath under FMLPaths.CONFIGDIR, not getConfigDirectory(), turning each '/'
     * into the platform separator. Existing folders are accepted; on IOException it prints the
     * trace and returns null.
     */
    public static Path ensureDirectoryExists(String relativePath) {

        Path configDir = FMLPaths.CONFIGDIR.get().toAbsolutePath();

        Path targetDir = configDir.resolve(relativePath.replace("/", File.separator));

        try {

            Files.createDirectories(targetDir);
            return targetDir;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Path getConfigDirectoryPath() {
        return Path.of(getConfigDirectory());
    }

    /**
     * Computed once when the class loads, and it ends in a slash.
     */
    public static final String RootTexturePath = getConfigDirectory() + "/solsanor/textures/hud/";

    public static void RegisterDirectory() {

        File targetDir = new File(RootTexturePath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
    }

    /**
     * Appends '/' and the image name to RootTexturePath and returns what IModClient.loadTexture
     * gives for that path.
     */
    public static ResourceLocation GetTextures(String ImageName) {

        return IModClient.loadTexture(RootTexturePath + "/" + ImageName);

    }

}
