// Stand-in for Minecraft's Direction: the six block faces with their unit normals.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum Direction {
    DOWN(0, -1, 0, "down"), UP(0, 1, 0, "up"), NORTH(0, 0, -1, "north"), SOUTH(0, 0, 1, "south"), WEST(-1, 0, 0, "west"), EAST(1, 0, 0, "east");

    private final Vec3i normal;
    private final String name;

    Direction(int x, int y, int z, String name) { this.normal = new Vec3i(x, y, z); this.name = name; }

    public Vec3i m_122436_() { return normal; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public int m_122429_() { return normal.x; }
    public int m_122430_() { return normal.y; }
    public int m_122431_() { return normal.z; }
    public Axis m_122434_() { return normal.x != 0 ? Axis.X : normal.y != 0 ? Axis.Y : Axis.Z; }
    public static Direction m_122407_(int index) { return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.abs(index % 4)]; }
    /** The horizontal direction a yaw in degrees faces. */
    public static Direction m_122364_(double yaw) { return m_122407_((int) Math.floor(yaw / 90.0 + 0.5) & 3); }
    public static Direction m_122372_(float x, float y, float z) {
        Direction best = NORTH; float max = Float.MIN_VALUE;
        for (Direction d : values()) { float dot = x * d.normal.x + y * d.normal.y + z * d.normal.z; if (dot > max) { max = dot; best = d; } }
        return best;
    }
    @Override public String toString() { return name; }

    public enum Axis implements Predicate<Direction> {
        X, Y, Z;
        @Override public boolean test(Direction d) { return d != null && d.m_122434_() == this; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        @Override public boolean test(Direction d) { return d != null && Arrays.asList(faces).contains(d); }
        @Override public Iterator<Direction> iterator() { return List.of(faces).iterator(); }
    }
}
