// Stand-in for Minecraft's Language: English text of translation keys, from assets/<ns>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Language {
    private static volatile Language instance;
    private final Map<String, String> map;

    private Language(Map<String, String> map) { this.map = map; }

    public static Language m_128107_() {
        if (instance == null) synchronized (Language.class) { if (instance == null) instance = load(); }
        return instance;
    }

    public String m_6834_(String key) { return map.getOrDefault(key, key); }

    private static Language load() {
        Map<String, String> out = new HashMap<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : Language.class.getClassLoader();
            for (java.net.URL url : java.util.Collections.list(cl.getResources("assets"))) {
                Path root;
                if (url.getProtocol().equals("jar")) {
                    java.nio.file.FileSystem fs;
                    try { fs = FileSystems.getFileSystem(url.toURI()); } catch (FileSystemNotFoundException e) { fs = FileSystems.newFileSystem(url.toURI(), Map.of()); }
                    root = fs.getPath("/assets");
                } else {
                    root = Path.of(url.toURI());
                }
                try (var namespaces = Files.list(root)) {
                    for (Path ns : (Iterable<Path>) namespaces::iterator) {
                        Path lang = ns.resolve("lang").resolve("en_us.json");
                        if (!Files.exists(lang)) continue;
                        try (InputStream in = Files.newInputStream(lang)) {
                            JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                            // Values are kept as written, unlike Minecraft, which rewrites %d and
                            // %f style placeholders to %s.
                            for (Map.Entry<String, JsonElement> e : json.entrySet()) out.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure throws here, unlike Minecraft, which logs the error and carries on with
            // the strings it has.
            throw new IllegalStateException("Could not load the language files", e);
        }
        return new Language(out);
    }
}
