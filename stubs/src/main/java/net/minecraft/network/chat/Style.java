// Stand-in for Minecraft's Style: a text's colour, formats and click event (immutable).
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null, null, null, null, null, null);
    @Nullable private final TextColor color;
    @Nullable private final Boolean bold, italic, underlined, strikethrough;
    @Nullable private final ClickEvent clickEvent;

    private Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined, @Nullable Boolean strikethrough, @Nullable ClickEvent click) {
        this.color = color; this.bold = bold; this.italic = italic; this.underlined = underlined; this.strikethrough = strikethrough; this.clickEvent = click;
    }

    public Style m_131148_(@Nullable TextColor c) { return new Style(c, bold, italic, underlined, strikethrough, clickEvent); }
    public Style m_131140_(@Nullable ChatFormatting f) { return m_131148_(f == null ? null : TextColor.m_131270_(f)); }
    public Style m_131136_(@Nullable Boolean v) { return new Style(color, v, italic, underlined, strikethrough, clickEvent); }
    public Style m_131155_(@Nullable Boolean v) { return new Style(color, bold, v, underlined, strikethrough, clickEvent); }
    public Style m_131162_(@Nullable Boolean v) { return new Style(color, bold, italic, v, strikethrough, clickEvent); }
    public Style m_178522_(@Nullable Boolean v) { return new Style(color, bold, italic, underlined, v, clickEvent); }
    /** This style with a format (or colour) applied. */
    public Style m_131157_(ChatFormatting f) {
        return switch (f) {
            case BOLD -> m_131136_(true); case ITALIC -> m_131155_(true); case UNDERLINE -> m_131162_(true); case STRIKETHROUGH -> m_178522_(true);
            case RESET -> f_131099_; case OBFUSCATED -> this; default -> m_131140_(f);
        };
    }
    /** Fills this style's unset parts from a parent style. */
    public Style m_131146_(Style parent) {
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold, italic != null ? italic : parent.italic,
                underlined != null ? underlined : parent.underlined, strikethrough != null ? strikethrough : parent.strikethrough, clickEvent != null ? clickEvent : parent.clickEvent);
    }
    @Override public boolean equals(Object o) {
        return o instanceof Style s && java.util.Objects.equals(color, s.color) && java.util.Objects.equals(bold, s.bold) && java.util.Objects.equals(italic, s.italic)
                && java.util.Objects.equals(underlined, s.underlined) && java.util.Objects.equals(strikethrough, s.strikethrough) && java.util.Objects.equals(clickEvent, s.clickEvent);
    }
    @Override public int hashCode() { return java.util.Objects.hash(color, bold, italic, underlined, strikethrough, clickEvent); }
    @Override public String toString() { return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", strikethrough=" + strikethrough + ", clickEvent=" + clickEvent + "}"; }
}
