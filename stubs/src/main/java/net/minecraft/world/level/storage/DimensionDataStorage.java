// Stand-in for Minecraft's DimensionDataStorage: a level's saved data, cached by name and read from and written to <data folder>/<name>.dat.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final File dataFolder;

    public DimensionDataStorage(File dataFolder) { this.dataFolder = dataFolder; }

    private File m_78156_(String name) { return new File(dataFolder, name + ".dat"); }

    /** The cached data, else the data read from its file, else null. */
    @Nullable @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) {
        SavedData cached = cache.get(name);
        if (cached == null && !cache.containsKey(name)) {
            cached = readSavedData(load, name);
            cache.put(name, cached);
        }
        return (T) cached;
    }

    @Nullable private <T extends SavedData> T readSavedData(Function<CompoundTag, T> load, String name) {
        File file = m_78156_(name);
        if (!file.exists()) return null;
        try {
            return load.apply(NbtIo.m_128937_(file).m_128469_("data"));
        } catch (IOException e) {
            throw new IllegalStateException("Error loading saved data: " + name, e);
        }
    }

    public void m_164855_(String name, SavedData data) { cache.put(name, data); }

    /** Writes every dirty data to its file. */
    public void m_78151_() { cache.forEach((name, data) -> { if (data != null) data.m_77757_(m_78156_(name)); }); }
}
