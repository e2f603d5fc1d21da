// Stand-in for Minecraft's LevelResource: a named place in a world's folder.
package net.minecraft.world.level.storage;

public class LevelResource {
    public static final LevelResource f_78174_ = new LevelResource("playerdata");
    public static final LevelResource f_78182_ = new LevelResource(".");
    private final String id;

    private LevelResource(String id) { this.id = id; }
    public String m_78187_() { return id; }
    @Override public String toString() { return "/" + id; }
}
