// Stand-in for Forge's GuiOverlayManager: the vanilla overlays, then the mods' (from RegisterGuiOverlaysEvent), in drawing order.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.Event;

public final class GuiOverlayManager {
    private static List<NamedGuiOverlay> overlays = vanilla();

    private GuiOverlayManager() {
    }

    private static List<NamedGuiOverlay> vanilla() {
        List<NamedGuiOverlay> list = new ArrayList<>();
        for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) {
            list.add(new NamedGuiOverlay(v.id(), v.overlay()));
        }
        return List.copyOf(list);
    }

    /** Posts the registration event through post (each mod bus) and keeps the resulting order. */
    public static void init(Consumer<Event> post) {
        Map<ResourceLocation, IGuiOverlay> map = new HashMap<>();
        List<ResourceLocation> order = new ArrayList<>();
        for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) {
            map.put(v.id(), v.overlay());
            order.add(v.id());
        }
        post.accept(new RegisterGuiOverlaysEvent(map, order));
        overlays = order.stream().map(id -> new NamedGuiOverlay(id, map.get(id))).toList();
    }

    public static List<NamedGuiOverlay> getOverlays() {
        return overlays;
    }

    public static NamedGuiOverlay findOverlay(ResourceLocation id) {
        return overlays.stream().filter(o -> o.id().equals(id)).findFirst().orElse(null);
    }
}
