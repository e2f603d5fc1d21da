// Stand-in for Minecraft's ListTag: a real list of tags of one type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); }
    @Override public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = 0; return t; }
    private void check(Tag t) {
        // The game refuses END too, but with the type-mismatch message below.
        if (t.m_7060_() == 0) throw new UnsupportedOperationException("Invalid tag type END");
        if (type == 0) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }
    public byte m_7264_() { return type; }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public String m_128778_(int i) { return i >= 0 && i < size() ? (get(i) instanceof StringTag s ? s.value() : get(i).toString()) : ""; }
    @Override public byte m_7060_() { return 9; }
    /**
     * Copies every element; the game shares value-type elements such as strings and numbers.
     */
    @Override public ListTag m_6426_() { ListTag c = new ListTag(); forEach(t -> c.add(t.m_6426_())); return c; }
    @Override public String m_7916_() { return toString(); }
    @Override public String toString() { StringBuilder b = new StringBuilder("["); for (Tag t : list) { if (b.length() > 1) b.append(','); b.append(t); } return b.append(']').toString(); }
}
