// Stand-in for Minecraft's TextColor: an RGB text colour, parsed from #RRGGBB or a colour name.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    @Nullable private final String name;

    private TextColor(int value, @Nullable String name) { this.value = value & 0xFFFFFF; this.name = name; }

    public int m_131265_() { return value; }
    public static TextColor m_131266_(int rgb) { return new TextColor(rgb, null); }
    @Nullable public static TextColor m_131270_(ChatFormatting f) { Integer c = f.m_126665_(); return c == null ? null : new TextColor(c, f.m_126666_()); }
    /** #RRGGBB or a colour name such as red; anything else (0xFFFFFF too) gives null. */
    @Nullable public static TextColor m_131268_(String text) {
        if (text.startsWith("#")) {
            try { return m_131266_(Integer.parseInt(text.substring(1), 16)); } catch (NumberFormatException e) { return null; }
        }
        ChatFormatting f = ChatFormatting.m_126657_(text);
        return f == null ? null : m_131270_(f);
    }
    public String m_131274_() { return name != null ? name : String.format("#%06X", value); }
    @Override public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }
    @Override public int hashCode() { return value; }
    @Override public String toString() { return m_131274_(); }
}
