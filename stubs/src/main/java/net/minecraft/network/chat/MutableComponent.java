// Stand-in for Minecraft's MutableComponent: literal text followed by appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality is identity here; the game's components compare by contents, style and siblings.
 */
public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    public MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    private Style style = Style.f_131099_;
    private String translationKey;
    private Object[] args = new Object[0];

    /** A translatable component: its text is the key's text in the language, with %s and %1$s filled from the arguments. */
    public static MutableComponent translatable(String key, Object... args) {
        String pattern = net.minecraft.locale.Language.m_128107_().m_6834_(key);
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        String text;
        try { text = String.format(pattern, strings); } catch (java.util.IllegalFormatException e) { text = pattern; }
        MutableComponent c = new MutableComponent(text);
        c.translationKey = key;
        c.args = args;
        return c;
    }

    /** The translation key, or null for literal text. */
    public String getKey() {
        return translationKey;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_130946_(String literal) {
        return m_7220_(Component.m_237113_(literal));
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    @Override
    public MutableComponent m_6881_() {
        // Siblings are deep-copied, where the game's copy shares them in a new list.
        MutableComponent c = m_6879_();
        siblings.forEach(s -> c.m_7220_(s.m_6881_()));
        return c;
    }

    @Override
    public MutableComponent m_6879_() {
        // Keeps key, arguments and style, while the game's plain copy keeps contents only.
        MutableComponent c = new MutableComponent(text);
        c.translationKey = translationKey;
        c.args = args;
        c.style = style;
        return c;
    }
}
