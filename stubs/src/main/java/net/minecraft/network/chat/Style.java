// Stand-in for Minecraft's Style: a text's colour, formats and click event (immutable).
package net.minecraft.network.chat;

import javax.annotation.Nullable;

public final class Style {
    public static final Style f_131099_ = new Style(null, null, null, null, null, null);
    @Nullable private final TextColor color;
    @Nullable private final Boolean bold, italic, underlined, strikethrough;
    @Nullable private final ClickEvent clickEvent;

    private Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined, @Nullable Boolean strikethrough, @Nullable ClickEvent click) {
        this.color = color; this.bold = bold; this.italic = italic; this.underlined = underlined; this.strikethrough = strikethrough; this.clickEvent = click;
    }

    public Style m_131148_(@Nullable TextColor c) { return new Style(c, bold, italic, underlined, strikethrough, clickEvent); }
    @Override public boolean equals(Object o) {
        // This ClickEvent lacks equals, so styles with equal but distinct click events differ,
        // unlike in the game.
        return o instanceof Style s && java.util.Objects.equals(color, s.color) && java.util.Objects.equals(bold, s.bold) && java.util.Objects.equals(italic, s.italic)
                && java.util.Objects.equals(underlined, s.underlined) && java.util.Objects.equals(strikethrough, s.strikethrough) && java.util.Objects.equals(clickEvent, s.clickEvent);
    }
    @Override public int hashCode() { return java.util.Objects.hash(color, bold, italic, underlined, strikethrough, clickEvent); }
    @Override public String toString() { return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", strikethrough=" + strikethrough + ", clickEvent=" + clickEvent + "}"; }
}
