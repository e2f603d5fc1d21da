// Stand-in for Minecraft's TagParser: parses SNBT text ({a:1b,b:"x",c:[...]}) into tags.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    private final String s;
    private int i;

    public TagParser(String s) { this.s = s; }

    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser p = new TagParser(text);
        CompoundTag tag = p.m_129373_();
        p.ws();
        if (p.i < p.s.length()) throw p.error("Unexpected trailing data");
        return tag;
    }

    private CommandSyntaxException error(String msg) { return new CommandSyntaxException(msg + " at position " + i + ": " + s); }
    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
    private void expect(char c) throws CommandSyntaxException { ws(); if (i >= s.length() || s.charAt(i) != c) throw error("Expected '" + c + "'"); i++; }
    private boolean peek(char c) { ws(); return i < s.length() && s.charAt(i) == c; }

    public CompoundTag m_129373_() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        while (!peek('}')) {
            String key = key();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            tag.m_128365_(key, value());
            if (!peek(',')) break;
            i++;
        }
        expect('}');
        return tag;
    }

    private String key() throws CommandSyntaxException { ws(); return i < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'') ? quoted() : unquoted(); }

    private String quoted() throws CommandSyntaxException {
        char q = s.charAt(i++);
        StringBuilder b = new StringBuilder();
        while (i < s.length() && s.charAt(i) != q) {
            char c = s.charAt(i++);
            // Any escaped character is kept, whereas the game accepts only the quote or a
            // backslash after a backslash and throws on others.
            if (c == '\\' && i < s.length()) c = s.charAt(i++);
            b.append(c);
        }
        if (i >= s.length()) throw error("Unclosed quoted string");
        i++;
        return b.toString();
    }

    private String unquoted() {
        int start = i;
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_-.+".indexOf(s.charAt(i)) >= 0)) i++;
        return s.substring(start, i);
    }

    public Tag value() throws CommandSyntaxException {
        ws();
        if (i >= s.length()) throw error("Expected value");
        char c = s.charAt(i);
        if (c == '{') return m_129373_();
        if (c == '[') return list();
        if (c == '"' || c == '\'') return StringTag.m_129297_(quoted());
        String raw = unquoted();
        if (raw.isEmpty()) throw error("Expected value");
        return scalar(raw);
    }

    private Tag list() throws CommandSyntaxException {
        expect('[');
        // The B;, I; and L; prefixes are skipped, giving a plain list where the game gives byte,
        // int or long array tags.
        if (i + 1 < s.length() && s.charAt(i + 1) == ';' && "BIL".indexOf(s.charAt(i)) >= 0) i += 2;
        ListTag list = new ListTag();
        while (!peek(']')) {
            list.add(value());
            if (!peek(',')) break;
            i++;
        }
        expect(']');
        return list;
    }

    private static Tag scalar(String raw) {
        try {
            char last = Character.toLowerCase(raw.charAt(raw.length() - 1));
            String body = raw.substring(0, raw.length() - 1);
            if (raw.matches("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?[bslfdBSLFD]")) {
                switch (last) {
                    case 'b': return NumericTag.ofByte(Byte.parseByte(body));
                    case 's': return NumericTag.ofShort(Short.parseShort(body));
                    case 'l': return NumericTag.ofLong(Long.parseLong(body));
                    case 'f': return NumericTag.ofFloat(Float.parseFloat(body));
                    default: return NumericTag.ofDouble(Double.parseDouble(body));
                }
            }
            if (raw.matches("[-+]?(?:0|[1-9][0-9]*)")) return NumericTag.ofInt(Integer.parseInt(raw));
            if (raw.matches("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?")) return NumericTag.ofDouble(Double.parseDouble(raw));
        } catch (NumberFormatException ignored) {
        }
        if (raw.equalsIgnoreCase("true")) return NumericTag.ofByte((byte) 1);
        if (raw.equalsIgnoreCase("false")) return NumericTag.ofByte((byte) 0);
        return StringTag.m_129297_(raw);
    }
}
