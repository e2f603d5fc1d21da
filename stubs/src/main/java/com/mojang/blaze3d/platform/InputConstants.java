// Stand-in for blaze3d's InputConstants: GLFW key codes and the Key objects that key mappings hold.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public static final int KEY_J = 74;
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_F9 = 298;
    public static final int PRESS = 1;
    public static final int RELEASE = 0;
    public static final int REPEAT = 2;
    public static final Key UNKNOWN = Type.KEYSYM.m_84895_(-1);

    public enum Type {
        KEYSYM("key.keyboard"), SCANCODE("scancode"), MOUSE("key.mouse");

        private final String prefix;
        private final Map<Integer, Key> keys = new HashMap<>();

        Type(String prefix) {
            this.prefix = prefix;
        }

        /** getOrCreate */
        public Key m_84895_(int value) {
            return keys.computeIfAbsent(value, v -> new Key(prefix + "." + keyName(this, v), this, v));
        }

        private static String keyName(Type type, int v) {
            if (type == MOUSE) {
                return v == 0 ? "left" : v == 1 ? "right" : v == 2 ? "middle" : String.valueOf(v + 1);
            }
            if (v == -1) {
                return "unknown";
            }
            if (type == KEYSYM) {
                if (v >= 'A' && v <= 'Z' || v >= '0' && v <= '9') {
                    return String.valueOf((char) v).toLowerCase(Locale.ROOT);
                }
                if (v >= 290 && v <= 314) {
                    return "f" + (v - 289);
                }
                switch (v) {
                    case 32: return "space";
                    case 256: return "escape";
                    case 257: return "enter";
                    case 258: return "tab";
                    case 340: return "left.shift";
                    case 341: return "left.control";
                    default: break;
                }
            }
            // Keyboard codes with no case above get a bare number in this stub, so backspace
            // becomes key.keyboard.259. The game's InputConstants instead names each GLFW key it
            // knows, for example key.keyboard.backspace.
            return String.valueOf(v);
        }
    }

    public static final class Key {
        private final String name;
        private final Type type;
        private final int value;

        Key(String name, Type type, int value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        /** getType */
        public Type m_84868_() {
            return type;
        }

        /** getValue */
        public int m_84873_() {
            return value;
        }

        /** getDisplayName: a printable key shows its character in upper case, others their translation key. */
        public Component m_84875_() {
            if (type == Type.KEYSYM && (value >= 'A' && value <= 'Z' || value >= '0' && value <= '9')) {
                return Component.m_237113_(String.valueOf((char) value));
            }
            return Component.m_237115_(name);
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
