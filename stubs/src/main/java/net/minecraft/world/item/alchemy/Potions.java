// Stand-in for Minecraft's Potions: some vanilla potions by id.
package net.minecraft.world.item.alchemy;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Potions {
    static final Map<ResourceLocation, Potion> BY_ID = new LinkedHashMap<>();
    /**
     * Only the empty potion is registered here, so other names fall back to it.
     */
    public static final Potion f_43598_ = reg("empty", new Potion());

    private static Potion reg(String id, Potion p) { BY_ID.put(new ResourceLocation(id), p); return p; }
    public static Potion byName(String id) { ResourceLocation rl = ResourceLocation.m_135820_(id); Potion p = rl == null ? null : BY_ID.get(rl); return p == null ? f_43598_ : p; }
}
