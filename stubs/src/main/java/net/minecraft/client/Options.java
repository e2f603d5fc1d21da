// Stand-in for Minecraft's Options: the key mappings and the hide-GUI flag.
package net.minecraft.client;

public class Options {
    /** keyMappings (registered mappings are appended, as Forge does) */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
    /** hideGui */
    public boolean f_92063_;
}
