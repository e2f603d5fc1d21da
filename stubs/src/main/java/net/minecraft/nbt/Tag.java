// Stand-in for Minecraft's NBT Tag: the common type of compound, list, string and numeric tags.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
    String m_7916_();
}
