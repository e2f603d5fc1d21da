// Stand-in for Minecraft's KeyMapping (with Forge's getKey): a named, rebindable key with its pressed state and clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String name;
    private final String category;
    private final InputConstants.Key defaultKey;
    private InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.defaultKey = type.m_84895_(keyCode);
        this.key = defaultKey;
    }

    /** Forge's getKey: the key currently bound. */
    public InputConstants.Key getKey() {
        return key;
    }

    /** getCategory */
    public String m_90858_() {
        return category;
    }

    /** getTranslatedKeyMessage */
    public Component m_90863_() {
        return key.m_84875_();
    }

    /** matches(keysym, scancode) */
    public boolean m_90832_(int keysym, int scancode) {
        return keysym == -1 ? key.m_84868_() == InputConstants.Type.SCANCODE && key.m_84873_() == scancode
                : key.m_84868_() == InputConstants.Type.KEYSYM && key.m_84873_() == keysym;
    }

    /** setDown */
    public void m_7249_(boolean down) {
        this.isDown = down;
    }

    /** A press of the bound key: one click more, held down. */
    public void press() {
        clickCount++;
        isDown = true;
    }
}
