// Stand-in for Minecraft's TagKey: a named tag of a registry, filled from data/<ns>/tags/<folder>/<path>.json on the class path.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Filled from class-path JSON and cached for the whole process, unlike Minecraft, which binds tags
 * from the loaded data packs and rebinds them on each reload.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> RESOLVED = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { return new TagKey<>(registry, id); }
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { return m_203882_(registry, id); }

    public ResourceKey<? extends Registry<T>> registry() { return f_203867_; }
    public ResourceLocation location() { return f_203868_; }

    /** Whether a holder with a key is in this tag (the tag JSONs on the class path, merged, nested tags followed). */
    public boolean contains(Holder<T> holder) {
        return holder.m_203543_().map(k -> m_ids().contains(k.m_135782_())).orElse(false);
    }

    /** The entry ids of this tag. */
    public Set<ResourceLocation> m_ids() { return RESOLVED.computeIfAbsent(this, k -> resolve(f_203868_, new HashSet<>())); }

    /** The folder below tags/ for a registry: the plural for blocks, items, entity types, fluids and game events. */
    public static String folder(ResourceKey<?> registry) {
        String p = registry.m_135782_().m_135815_();
        return switch (p) { case "block", "item", "entity_type", "fluid", "game_event" -> p + "s"; default -> p; };
    }

    private Set<ResourceLocation> resolve(ResourceLocation tag, Set<ResourceLocation> seen) {
        Set<ResourceLocation> out = new HashSet<>();
        if (!seen.add(tag)) return out;
        String file = "data/" + tag.m_135827_() + "/tags/" + folder(f_203867_) + "/" + tag.m_135815_() + ".json";
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : TagKey.class.getClassLoader();
            // A tag with no file on the class path resolves to an empty set here, while
            // Minecraft's tag loader reports the missing reference and skips the tag that names
            // it.
            Enumeration<java.net.URL> urls = cl.getResources(file);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // An object entry's required flag is ignored and ids are not checked
                        // against the registry, whereas Minecraft drops missing optional entries
                        // and rejects tags naming missing required ones.
                        String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (id.startsWith("#")) out.addAll(resolve(new ResourceLocation(id.substring(1)), seen));
                        else out.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }

    /** Every tag of a registry that the class path holds (data/<ns>/tags/<folder>/...json, in directories and jars). */
    public static <T> java.util.stream.Stream<TagKey<T>> all(ResourceKey<? extends Registry<T>> registry) {
        return ALL.computeIfAbsent(registry, TagKey::scan).stream().map(id -> new TagKey<T>(registry, id));
    }
    private static final Map<ResourceKey<?>, Set<ResourceLocation>> ALL = new ConcurrentHashMap<>();
    private static Set<ResourceLocation> scan(ResourceKey<?> registry) {
        Set<ResourceLocation> ids = new java.util.TreeSet<>();
        String folder = folder(registry);
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : TagKey.class.getClassLoader();
            for (java.net.URL url : java.util.Collections.list(cl.getResources("data"))) {
                java.nio.file.Path root;
                if (url.getProtocol().equals("jar")) {
                    java.nio.file.FileSystem fs;
                    java.net.URI uri = url.toURI();
                    try { fs = java.nio.file.FileSystems.getFileSystem(uri); } catch (java.nio.file.FileSystemNotFoundException e) { fs = java.nio.file.FileSystems.newFileSystem(uri, Map.of()); }
                    root = fs.getPath("/data");
                } else {
                    root = java.nio.file.Path.of(url.toURI());
                }
                try (var namespaces = java.nio.file.Files.list(root)) {
                    for (java.nio.file.Path ns : (Iterable<java.nio.file.Path>) namespaces::iterator) {
                        java.nio.file.Path dir = ns.resolve("tags").resolve(folder);
                        if (!java.nio.file.Files.isDirectory(dir)) continue;
                        try (var files = java.nio.file.Files.walk(dir)) {
                            files.filter(f -> f.toString().endsWith(".json")).forEach(f -> {
                                String rel = dir.relativize(f).toString().replace('\\', '/');
                                ids.add(new ResourceLocation(ns.getFileName().toString().replace("/", ""), rel.substring(0, rel.length() - 5)));
                            });
                        }
                    }
                }
            }
        } catch (java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    @Override public String toString() { return "TagKey[" + f_203867_.m_135782_() + " / " + f_203868_ + "]"; }
}
