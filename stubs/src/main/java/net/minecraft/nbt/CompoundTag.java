// Stand-in for Minecraft's CompoundTag: a real map of named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    /**
     * Entries keep insertion order, unlike Minecraft, whose compound is backed by a hash map.
     */
    public CompoundTag() { this(new LinkedHashMap<>()); }
    protected CompoundTag(Map<String, Tag> tags) { this.tags = tags; }

    public Set<String> m_128431_() { return tags.keySet(); }
    public boolean m_128456_() { return tags.isEmpty(); }
    public Tag m_128365_(String k, Tag v) { if (v == null) throw new IllegalArgumentException("Invalid null NBT value with key " + k); return tags.put(k, v); }
    public void m_128344_(String k, byte v) { tags.put(k, NumericTag.ofByte(v)); }
    public void m_128376_(String k, short v) { tags.put(k, NumericTag.ofShort(v)); }
    public void m_128405_(String k, int v) { tags.put(k, NumericTag.ofInt(v)); }
    public void m_128356_(String k, long v) { tags.put(k, NumericTag.ofLong(v)); }
    public void m_128350_(String k, float v) { tags.put(k, NumericTag.ofFloat(v)); }
    public void m_128347_(String k, double v) { tags.put(k, NumericTag.ofDouble(v)); }
    public void m_128359_(String k, String v) { tags.put(k, StringTag.m_129297_(v)); }
    public void m_128379_(String k, boolean v) { m_128344_(k, (byte) (v ? 1 : 0)); }
    /**
     * Writes two long tags under the key plus "Most" and plus "Least", unlike Minecraft, which
     * stores one int array of four under the key itself; m_128342_ and m_128403_ read only this
     * two-long form.
     */
    public void m_128362_(String k, UUID v) { m_128356_(k + "Most", v.getMostSignificantBits()); m_128356_(k + "Least", v.getLeastSignificantBits()); }
    public UUID m_128342_(String k) { return new UUID(m_128454_(k + "Most"), m_128454_(k + "Least")); }
    public boolean m_128403_(String k) { return m_128425_(k + "Most", 99) && m_128425_(k + "Least", 99); }

    public Tag m_128423_(String k) { return tags.get(k); }
    public byte m_128435_(String k) { Tag t = tags.get(k); return t == null ? 0 : t.m_7060_(); }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    public boolean m_128425_(String k, int type) {
        int id = m_128435_(k);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }
    private Number num(String k) { return m_128425_(k, 99) ? ((NumericTag) tags.get(k)).value() : 0; }
    public byte m_128445_(String k) { return num(k).byteValue(); }
    public short m_128448_(String k) { return num(k).shortValue(); }
    public int m_128451_(String k) { return num(k).intValue(); }
    public long m_128454_(String k) { return num(k).longValue(); }
    public float m_128457_(String k) { return num(k).floatValue(); }
    public double m_128459_(String k) { return num(k).doubleValue(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return m_128425_(k, 8) ? tags.get(k).m_7916_() : ""; }
    public CompoundTag m_128469_(String k) { return m_128425_(k, 10) ? (CompoundTag) tags.get(k) : new CompoundTag(); }
    public ListTag m_128437_(String k, int type) {
        if (m_128425_(k, 9)) {
            ListTag list = (ListTag) tags.get(k);
            if (list.isEmpty() || list.m_7264_() == type) return list;
        }
        return new ListTag();
    }
    /** Copies the other compound's entries in, merging nested compounds. */
    public CompoundTag m_128391_(CompoundTag other) {
        for (String k : other.tags.keySet()) {
            Tag t = other.tags.get(k);
            if (t.m_7060_() == 10 && m_128425_(k, 10)) m_128469_(k).m_128391_((CompoundTag) t);
            else tags.put(k, t.m_6426_());
        }
        return this;
    }
    @Override public byte m_7060_() { return 10; }
    @Override public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
    @Override public String m_7916_() { return toString(); }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        // Keys are printed in insertion order, unlike Minecraft's string form, which sorts them.
        tags.forEach((k, v) -> { if (b.length() > 1) b.append(','); b.append(k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.m_129297_(k).toString()).append(':').append(v); });
        return b.append('}').toString();
    }
}
