// Stand-in for Brigadier's StringReader: a cursor over a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int c) { cursor = c; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) skip(); }
    public static boolean isAllowedInUnquotedString(char c) { return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+'; }
    public String readUnquotedString() { int start = cursor; while (canRead() && isAllowedInUnquotedString(peek())) skip(); return string.substring(start, cursor); }
    public String readQuotedString() throws CommandSyntaxException {
        char q = read();
        StringBuilder b = new StringBuilder();
        boolean escaped = false;
        while (canRead()) {
            char c = read();
            // Any character after a backslash is kept, unlike Brigadier, which throws unless the
            // quote or a backslash follows.
            if (escaped) { b.append(c); escaped = false; }
            else if (c == '\\') escaped = true;
            else if (c == q) return b.toString();
            else b.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string at position " + cursor);
    }
    public String readString() throws CommandSyntaxException {
        if (!canRead()) return "";
        return peek() == '"' || peek() == '\'' ? readQuotedString() : readUnquotedString();
    }
    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '-')) skip();
        try { return Integer.parseInt(string.substring(start, cursor)); } catch (NumberFormatException e) { cursor = start; throw new CommandSyntaxException("Invalid integer at position " + start); }
    }
}
