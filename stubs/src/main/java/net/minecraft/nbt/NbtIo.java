// Stand-in for Minecraft's NbtIo: the binary NBT format (gzip for .dat files).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
    public static CompoundTag m_128937_(File file) throws IOException { try (InputStream in = new FileInputStream(file)) { return m_128939_(in); } }
    public static CompoundTag m_128939_(InputStream in) throws IOException {
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) { return m_128928_(data); }
    }
    public static void m_128944_(CompoundTag tag, File file) throws IOException { try (OutputStream out = new FileOutputStream(file)) { m_128947_(tag, out); } }
    public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) { m_128941_(tag, data); }
    }
    public static CompoundTag m_128928_(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (CompoundTag) read(type, in, 0);
    }
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException { out.writeByte(10); out.writeUTF(""); write(tag, out); }

    private static Tag read(byte type, DataInput in, int depth) throws IOException {
        // Throws an IOException beyond depth 512, unlike Minecraft, which throws a
        // RuntimeException.
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity");
        switch (type) {
            case 1: return NumericTag.ofByte(in.readByte());
            case 2: return NumericTag.ofShort(in.readShort());
            case 3: return NumericTag.ofInt(in.readInt());
            case 4: return NumericTag.ofLong(in.readLong());
            case 5: return NumericTag.ofFloat(in.readFloat());
            case 6: return NumericTag.ofDouble(in.readDouble());
            case 8: return StringTag.m_129297_(in.readUTF());
            // Byte, int and long arrays become ListTags of numbers, unlike Minecraft's dedicated
            // array tags; write sends them back as type 9 lists, so a type 7 array that is read
            // and then saved comes out as a list of bytes.
            case 7: case 11: case 12: {
                ListTag l = new ListTag(); int n = in.readInt();
                for (int k = 0; k < n; k++) l.add(type == 7 ? NumericTag.ofByte(in.readByte()) : type == 11 ? NumericTag.ofInt(in.readInt()) : NumericTag.ofLong(in.readLong()));
                return l;
            }
            case 9: {
                byte et = in.readByte(); int n = in.readInt(); ListTag l = new ListTag();
                for (int k = 0; k < n; k++) l.add(read(et, in, depth + 1));
                return l;
            }
            case 10: {
                CompoundTag c = new CompoundTag(); byte t;
                while ((t = in.readByte()) != 0) { String k = in.readUTF(); c.m_128365_(k, read(t, in, depth + 1)); }
                return c;
            }
            default: throw new IOException("Unknown tag type " + type);
        }
    }

    private static void write(Tag tag, DataOutput out) throws IOException {
        if (tag instanceof NumericTag n) {
            switch (n.id()) {
                case 1 -> out.writeByte(n.m_7063_()); case 2 -> out.writeShort(n.m_7053_()); case 3 -> out.writeInt(n.m_7047_());
                case 4 -> out.writeLong(n.m_7046_()); case 5 -> out.writeFloat(n.m_7057_()); default -> out.writeDouble(n.m_7061_());
            }
        } else if (tag instanceof StringTag s) {
            out.writeUTF(s.value());
        } else if (tag instanceof ListTag l) {
            out.writeByte(l.m_7264_()); out.writeInt(l.size());
            for (Tag t : l) write(t, out);
        } else if (tag instanceof CompoundTag c) {
            for (String k : c.m_128431_()) { Tag t = c.m_128423_(k); out.writeByte(t.m_7060_()); out.writeUTF(k); write(t, out); }
            out.writeByte(0);
        }
    }
}
