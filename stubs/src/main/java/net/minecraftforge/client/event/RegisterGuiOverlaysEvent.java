// Stand-in for Forge's RegisterGuiOverlaysEvent (mod bus): places a mod's overlays, named in its namespace, among the others.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    private final Map<ResourceLocation, IGuiOverlay> overlays;
    private final List<ResourceLocation> orderedOverlays;

    public RegisterGuiOverlaysEvent(Map<ResourceLocation, IGuiOverlay> overlays, List<ResourceLocation> orderedOverlays) {
        this.overlays = overlays;
        this.orderedOverlays = orderedOverlays;
    }

    /**
     * Forge's event also registers below an overlay and at either end; this stub only offers
     * above.
     */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        register(indexOf(other) + 1, id, overlay);
    }

    private int indexOf(ResourceLocation other) {
        int i = orderedOverlays.indexOf(other);
        if (i < 0) {
            throw new IllegalStateException("Attempted to order against an unregistered overlay: " + other);
        }
        return i;
    }

    private void register(int index, String id, IGuiOverlay overlay) {
        ModLoadingContext context = ModLoadingContext.get();
        // With no loading context, this falls back to the minecraft namespace.
        ResourceLocation key = new ResourceLocation(context == null ? "minecraft" : context.getActiveNamespace(), id);
        if (overlays.containsKey(key)) {
            throw new IllegalStateException("Overlay already registered: " + key);
        }
        overlays.put(key, overlay);
        orderedOverlays.add(index, key);
    }
}
