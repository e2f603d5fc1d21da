// Stand-in for Minecraft's chat Component: text with siblings.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text of this component and its siblings, without styling. */
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent literal(String text) {
        return m_237113_(text);
    }

    /** A translatable text: the key's English text (the key itself when no language file has it), %s filled with the arguments. */
    static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.translatable(key, args);
    }

    default Style m_7383_() {
        return Style.f_131099_;
    }

    default java.util.List<Component> m_7360_() {
        return java.util.List.of();
    }

    default MutableComponent m_6881_() {
        return m_237113_(getString());
    }

    default MutableComponent m_6879_() {
        return m_237113_(getString());
    }
}
