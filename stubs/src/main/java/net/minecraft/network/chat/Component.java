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
}
