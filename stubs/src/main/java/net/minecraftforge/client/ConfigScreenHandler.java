// Stand-in for Forge's ConfigScreenHandler: the extension point through which a mod gives the mods list its config
// screen, and the mods list's lookup of it (the Config button).
package net.minecraftforge.client;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModLoader;

public class ConfigScreenHandler {
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {
    }

    /** The config screen factory a loaded mod registered, if any. */
    public static Optional<BiFunction<Minecraft, Screen, Screen>> getScreenFactoryFor(ModLoader loader, String modId) {
        return Optional.ofNullable(loader.extensionPoint(modId, ConfigScreenFactory.class)).map(ConfigScreenFactory::screenFunction);
    }
}
