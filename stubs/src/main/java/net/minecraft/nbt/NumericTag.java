// Stand-in for Minecraft's NumericTag (and its byte, short, int, long, float and double tags): a number with its NBT type id.
package net.minecraft.nbt;

/**
 * One record stands for all six numeric tag types, told apart by id, where the game has a class
 * for each.
 */
public record NumericTag(byte id, Number value) implements Tag {
    public static NumericTag ofByte(byte v) { return new NumericTag((byte) 1, v); }
    public static NumericTag ofShort(short v) { return new NumericTag((byte) 2, v); }
    public static NumericTag ofInt(int v) { return new NumericTag((byte) 3, v); }
    public static NumericTag ofLong(long v) { return new NumericTag((byte) 4, v); }
    public static NumericTag ofFloat(float v) { return new NumericTag((byte) 5, v); }
    public static NumericTag ofDouble(double v) { return new NumericTag((byte) 6, v); }

    public byte m_7063_() { return value.byteValue(); }
    public short m_7053_() { return value.shortValue(); }
    public int m_7047_() { return value.intValue(); }
    public long m_7046_() { return value.longValue(); }
    public float m_7057_() { return value.floatValue(); }
    public double m_7061_() { return value.doubleValue(); }
    @Override public byte m_7060_() { return id; }
    @Override public Tag m_6426_() { return this; }
    @Override public String m_7916_() { return toString(); }
    @Override public String toString() { return value + switch (id) { case 1 -> "b"; case 2 -> "s"; case 4 -> "L"; case 5 -> "f"; case 6 -> "d"; default -> ""; }; }
}
